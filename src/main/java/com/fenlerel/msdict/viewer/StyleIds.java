/*
 * Holds 98 int style IDs as static finals, with values from 2131427328 (0x7F0B0000, entry 0) to
 * 2131427425 (0x7F0B0061, entry 97). All but one carry their value at the declaration and so are
 * compile-time constants that callers compile in. MSDict_Segment_TextAppearance alone is a blank
 * final set in the static block, so it is the only field here that is read at run time and can't
 * be a switch case label. Fields are declared in name order, which does not follow value order.
 */
package com.fenlerel.msdict.viewer;

public final class StyleIds {
  /**
   * 2131427379 minus the base 2131427328 gives entry 51 (0x7F0B0033), and the Light variant on the
   * next line is entry 52.
   */
  public final static int DialogWindowTitle_Sherlock = 2131427379;
  public final static int DialogWindowTitle_Sherlock_Light = 2131427380;
  /**
   * The MSDict fields take entries 90 to 97. ActionBar is 90, Spinner 91, ListView_DropDown 92,
   * TabView 93, ListView 94 and MainActivity_ListView 95, so their declaration order is not their
   * value order.
   */
  public final static int MSDict_ActionBar = 2131427418;
  public final static int MSDict_ActionBar_TabView = 2131427421;
  public final static int MSDict_ListView = 2131427422;
  public final static int MSDict_ListView_DropDown = 2131427420;
  public final static int MSDict_MainActivity_ListView = 2131427423;
  /**
   * The only blank final in this class; the static block sets it to entry 96 (2131427424). Until
   * that block runs, it has no usable value, and its value can never be inlined into other
   * classes.
   */
  public final static int MSDict_Segment_TextAppearance;
  public final static int MSDict_Spinner = 2131427419;
  /**
   * The triple-underscore Sherlock fields are spread across the whole range: TextAppearance_Small
   * is entry 71, Theme is 74, and Widget_ActionBar is 1.
   */
  public final static int Sherlock___TextAppearance_Small = 2131427399;
  public final static int Sherlock___Theme = 2131427402;
  public final static int Sherlock___Theme_DarkActionBar = 2131427404;
  public final static int Sherlock___Theme_Dialog = 2131427405;
  public final static int Sherlock___Theme_Light = 2131427403;
  public final static int Sherlock___Widget_ActionBar = 2131427329;
  public final static int Sherlock___Widget_ActionMode = 2131427350;
  public final static int Sherlock___Widget_ActivityChooserView = 2131427358;
  public final static int Sherlock___Widget_Holo_DropDownItem = 2131427369;
  public final static int Sherlock___Widget_Holo_ListView = 2131427366;
  public final static int Sherlock___Widget_Holo_Spinner = 2131427363;
  public final static int TextAppearance_Sherlock_DialogWindowTitle = 2131427397;
  public final static int TextAppearance_Sherlock_Light_DialogWindowTitle = 2131427398;
  public final static int TextAppearance_Sherlock_Light_Small = 2131427401;
  public final static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131427392;
  public final static int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131427394;
  public final static int TextAppearance_Sherlock_Small = 2131427400;
  public final static int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131427381;
  public final static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131427384;
  public final static int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131427385;
  public final static int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131427382;
  public final static int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131427383;
  public final static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131427388;
  public final static int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131427389;
  public final static int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131427386;
  public final static int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131427387;
  public final static int TextAppearance_Sherlock_Widget_DropDownItem = 2131427396;
  public final static int TextAppearance_Sherlock_Widget_PopupMenu = 2131427390;
  public final static int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131427391;
  public final static int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131427393;
  public final static int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131427395;
  /**
   * Theme is entry 88 (2131427416) and Theme_MSDict is entry 89, placed just below the MSDict run
   * that starts at 90.
   */
  public final static int Theme = 2131427416;
  public final static int Theme_MSDict = 2131427417;
  public final static int Theme_Sherlock = 2131427406;
  public final static int Theme_Sherlock_Dialog = 2131427414;
  public final static int Theme_Sherlock_ForceOverflow = 2131427411;
  public final static int Theme_Sherlock_Light = 2131427407;
  public final static int Theme_Sherlock_Light_DarkActionBar = 2131427408;
  public final static int Theme_Sherlock_Light_DarkActionBar_ForceOverflow = 2131427413;
  public final static int Theme_Sherlock_Light_Dialog = 2131427415;
  public final static int Theme_Sherlock_Light_ForceOverflow = 2131427412;
  public final static int Theme_Sherlock_Light_NoActionBar = 2131427410;
  public final static int Theme_Sherlock_NoActionBar = 2131427409;
  /**
   * Widget holds the base value 2131427328 itself, so it is entry 0 and the lowest value in this
   * class.
   */
  public final static int Widget = 2131427328;
  /**
   * Entry 97 (2131427425), the highest value here, even though it is declared in the middle of the
   * Widget_ fields.
   */
  public final static int Widget_MSDict_ActionButton_CloseMode = 2131427425;
  /**
   * Entry 2 (2131427330); the ActionBar variants that follow use entries 2 to 4 and 6 to 7.
   */
  public final static int Widget_Sherlock_ActionBar = 2131427330;
  public final static int Widget_Sherlock_ActionBar_Solid = 2131427331;
  public final static int Widget_Sherlock_ActionBar_TabBar = 2131427338;
  public final static int Widget_Sherlock_ActionBar_TabText = 2131427341;
  public final static int Widget_Sherlock_ActionBar_TabView = 2131427335;
  public final static int Widget_Sherlock_ActionButton = 2131427344;
  public final static int Widget_Sherlock_ActionButton_CloseMode = 2131427346;
  public final static int Widget_Sherlock_ActionButton_Overflow = 2131427348;
  public final static int Widget_Sherlock_ActionMode = 2131427351;
  public final static int Widget_Sherlock_ActivityChooserView = 2131427359;
  public final static int Widget_Sherlock_Button_Small = 2131427361;
  public final static int Widget_Sherlock_DropDownItem_Spinner = 2131427370;
  public final static int Widget_Sherlock_Light_ActionBar = 2131427332;
  public final static int Widget_Sherlock_Light_ActionBar_Solid = 2131427333;
  public final static int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131427334;
  public final static int Widget_Sherlock_Light_ActionBar_TabBar = 2131427339;
  public final static int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131427340;
  public final static int Widget_Sherlock_Light_ActionBar_TabText = 2131427342;
  public final static int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131427343;
  public final static int Widget_Sherlock_Light_ActionBar_TabView = 2131427336;
  public final static int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131427337;
  public final static int Widget_Sherlock_Light_ActionButton = 2131427345;
  public final static int Widget_Sherlock_Light_ActionButton_CloseMode = 2131427347;
  public final static int Widget_Sherlock_Light_ActionButton_Overflow = 2131427349;
  public final static int Widget_Sherlock_Light_ActionMode = 2131427352;
  public final static int Widget_Sherlock_Light_ActionMode_Inverse = 2131427353;
  public final static int Widget_Sherlock_Light_ActivityChooserView = 2131427360;
  public final static int Widget_Sherlock_Light_Button_Small = 2131427362;
  public final static int Widget_Sherlock_Light_DropDownItem_Spinner = 2131427371;
  public final static int Widget_Sherlock_Light_ListPopupWindow = 2131427355;
  public final static int Widget_Sherlock_Light_ListView_DropDown = 2131427368;
  public final static int Widget_Sherlock_Light_PopupMenu = 2131427357;
  public final static int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131427373;
  public final static int Widget_Sherlock_Light_ProgressBar = 2131427375;
  public final static int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131427377;
  public final static int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131427365;
  public final static int Widget_Sherlock_ListPopupWindow = 2131427354;
  public final static int Widget_Sherlock_ListView_DropDown = 2131427367;
  public final static int Widget_Sherlock_PopupMenu = 2131427356;
  public final static int Widget_Sherlock_PopupWindow_ActionMode = 2131427372;
  public final static int Widget_Sherlock_ProgressBar = 2131427374;
  public final static int Widget_Sherlock_ProgressBar_Horizontal = 2131427376;
  public final static int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131427364;
  public final static int Widget_Sherlock_TextView_SpinnerItem = 2131427378;
  
  static {
    // Sets the one blank final to entry 96, the gap left between MainActivity_ListView at 95 and
    // Widget_MSDict_ActionButton_CloseMode at 97.
    MSDict_Segment_TextAppearance = 2131427424;
  }
}
