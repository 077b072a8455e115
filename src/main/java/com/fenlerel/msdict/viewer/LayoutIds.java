/*
 * Holds fifty int layout IDs as static finals, from 2130903040 (0x7F030000, entry 0) through
 * 2130903089 (0x7F030031, entry 49), so every value shares the high half 0x7F03 and differs only
 * in its low entry number. Fields given a value where they are declared are compile-time
 * constants. The rest are blank finals filled in by the static block, so they can't be switch case
 * labels and are read from this class at run time rather than compiled into callers.
 */
package com.fenlerel.msdict.viewer;

public final class LayoutIds {
  public final static int about;
  public final static int about_dict;
  /**
   * Declared with its value, so this is a constant expression: code that reads it gets 2130903042
   * (entry 2) compiled in and must be rebuilt if this number changes.
   */
  public final static int abs__action_bar_home = 2130903042;
  public final static int abs__action_bar_tab = 2130903043;
  public final static int abs__action_bar_tab_bar_view = 2130903044;
  public final static int abs__action_bar_title_item = 2130903045;
  public final static int abs__action_menu_item_layout = 2130903046;
  public final static int abs__action_menu_layout = 2130903047;
  public final static int abs__action_mode_bar = 2130903048;
  public final static int abs__action_mode_close_item = 2130903049;
  public final static int abs__activity_chooser_view = 2130903050;
  public final static int abs__activity_chooser_view_list_item = 2130903051;
  public final static int abs__dialog_title_holo = 2130903052;
  public final static int abs__list_menu_item_checkbox = 2130903053;
  public final static int abs__list_menu_item_icon = 2130903054;
  public final static int abs__list_menu_item_layout = 2130903055;
  public final static int abs__list_menu_item_radio = 2130903056;
  public final static int abs__popup_menu_item_layout = 2130903057;
  public final static int abs__screen_action_bar = 2130903058;
  public final static int abs__screen_action_bar_overlay = 2130903059;
  public final static int abs__screen_simple = 2130903060;
  public final static int abs__screen_simple_overlay_action_mode = 2130903061;
  /**
   * Blank final, so Java requires exactly one assignment in the static block below; dropping that
   * assignment or adding a second one fails to compile.
   */
  public final static int ad_bar_inmobi;
  public final static int app_widget;
  public final static int article;
  public final static int article_preview;
  public final static int bookmarks;
  public final static int download;
  public final static int download_prompt;
  public final static int edit_bookmark;
  /**
   * 2130903070 minus the base 2130903040 gives 30, so this is entry 30 (0x7F03001E). It sits
   * between edit_bookmark at 29 and extras at 31, which get their values in the static block.
   */
  public final static int enter_key_fragment = 2130903070;
  public final static int extras;
  public final static int extras_item;
  public final static int flashcard;
  public final static int flashcard_bg = 2130903074;
  public final static int get_full;
  public final static int history;
  public final static int icon_text_list_item;
  public final static int main_activity;
  public final static int search_mode_selector = 2130903079;
  public final static int search_results_fragment;
  public final static int search_small_app;
  public final static int search_view;
  public final static int searching;
  public final static int sherlock_spinner_dropdown_item = 2130903084;
  public final static int sherlock_spinner_item = 2130903085;
  public final static int simple_list_item_activated_1 = 2130903086;
  public final static int test_results_fragment;
  public final static int text_input_dialog;
  public final static int toc_list = 2130903089;
  
  static {
    // Assigns entries 0, 1, 22 to 29, 31 to 33, 35 to 38, 40 to 43, 47 and 48. Together with the
    // declared entries 2 to 21, 30, 34, 39, 44 to 46 and 49, this covers 0 to 49 once each, so any
    // new entry should start at 2130903090.
    about = 2130903040;
    about_dict = 2130903041;
    ad_bar_inmobi = 2130903062;
    app_widget = 2130903063;
    article = 2130903064;
    article_preview = 2130903065;
    bookmarks = 2130903066;
    download = 2130903067;
    download_prompt = 2130903068;
    edit_bookmark = 2130903069;
    extras = 2130903071;
    extras_item = 2130903072;
    flashcard = 2130903073;
    get_full = 2130903075;
    history = 2130903076;
    icon_text_list_item = 2130903077;
    main_activity = 2130903078;
    search_results_fragment = 2130903080;
    search_small_app = 2130903081;
    search_view = 2130903082;
    searching = 2130903083;
    test_results_fragment = 2130903087;
    text_input_dialog = 2130903088;
  }
}
