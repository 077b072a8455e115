package com.fenlerel.msdict.viewer;

/**
 * All eight menu IDs are assigned in the static block, so none is a constant expression or usable
 * as a switch case label. The first, 2131558400, is 0x7F0D0000 (entry 0), and the rest follow as
 * entries 1 to 7.
 */
public final class MenuIds {
  public final static int article;
  public final static int article_context;
  public final static int bookmarks;
  public final static int bookmarks_context;
  public final static int flashcard_activity;
  public final static int history;
  public final static int history_context;
  public final static int main_activity;

  static {
    article = 2131558400;
    article_context = 2131558401;
    bookmarks = 2131558402;
    bookmarks_context = 2131558403;
    flashcard_activity = 2131558404;
    history = 2131558405;
    history_context = 2131558406;
    main_activity = 2131558407;
  }
}
