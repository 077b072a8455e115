/*
 * Holds integer identifiers for drawable images as public static final int fields, which other
 * code reads by name, for example DrawableIds.ic_launcher. Most fields get their number in the
 * declaration and so are compile-time constants. The rest are declared blank and receive their
 * number once in the static initializer at the bottom, which makes them plain values read at run
 * time after the class is initialized. The two kinds interleave in one numbering that runs from
 * 2130837504 to 2130837729, with the static block filling the gaps left between the declared
 * literals. There are no methods and no instance state.
 */
package com.fenlerel.msdict.viewer;

/**
 * The class is final, and because it declares no constructor Java supplies a public no-argument
 * one; an instance would carry no data, since every field is static.
 */
public final class DrawableIds {
    /**
     * about is a blank final: it has no initializer here and gets 2130837506 in the static block.
     * javac therefore cannot inline it, and it cannot be a case label in a switch, so callers read
     * the field at run time. Deleting its assignment below, or assigning it twice, is a compile
     * error.
     */
    public static final int about;
    /**
     * a, e and i are assigned 2130837727, 2130837728 and 2130837729 in the static block, the three
     * highest values in the class, just above wn_about at 2130837726.
     */
    public static final int a;
    public static final int e;
    public static final int i;
    public static final int ad_banner_phone;
    public static final int ad_banner_tablet;
    /**
     * Worked numbering at the start of the table: ab_stacked_solid_dark_holo gets 2130837504 in
     * the static block, the next field holds the literal 2130837505, about gets 2130837506 in the
     * static block and abs__ab_bottom_solid_dark_holo holds 2130837507, so the two sources
     * together form one unbroken run.
     */
    public static final int ab_stacked_solid_dark_holo;
    /**
     * A field with a literal initializer like this one is a constant variable. javac copies the
     * number into every class that uses it, so a class compiled against an older value keeps that
     * value until it is recompiled. Such fields are also legal switch case labels.
     */
    public static final int ab_stacked_solid_light_holo = 2130837505;
    public static final int abs__ab_bottom_solid_dark_holo = 2130837507;
    public static final int abs__ab_bottom_solid_inverse_holo = 2130837508;
    public static final int abs__ab_bottom_solid_light_holo = 2130837509;
    public static final int abs__ab_bottom_transparent_dark_holo = 2130837510;
    public static final int abs__ab_bottom_transparent_light_holo = 2130837511;
    public static final int abs__ab_share_pack_holo_dark = 2130837512;
    public static final int abs__ab_share_pack_holo_light = 2130837513;
    public static final int abs__ab_solid_dark_holo = 2130837514;
    public static final int abs__ab_solid_light_holo = 2130837515;
    public static final int abs__ab_solid_shadow_holo = 2130837516;
    /**
     * Declaration order does not follow the numbers: this light entry holds 2130837518 while the
     * dark entry on the next line holds 2130837517, so the order of the source lines cannot be
     * used to infer value order.
     */
    public static final int abs__ab_stacked_solid_light_holo = 2130837518;
    public static final int abs__ab_stacked_solid_dark_holo = 2130837517;
    public static final int abs__ab_stacked_transparent_dark_holo = 2130837519;
    public static final int abs__ab_stacked_transparent_light_holo = 2130837520;
    public static final int abs__ab_transparent_dark_holo = 2130837521;
    public static final int abs__ab_transparent_light_holo = 2130837522;
    public static final int abs__activated_background_holo_dark = 2130837523;
    public static final int abs__activated_background_holo_light = 2130837524;
    public static final int abs__btn_cab_done_default_holo_dark = 2130837525;
    public static final int abs__btn_cab_done_default_holo_light = 2130837526;
    public static final int abs__btn_cab_done_focused_holo_dark = 2130837527;
    public static final int abs__btn_cab_done_focused_holo_light = 2130837528;
    public static final int abs__btn_cab_done_holo_dark = 2130837529;
    public static final int abs__btn_cab_done_holo_light = 2130837530;
    public static final int abs__btn_cab_done_pressed_holo_dark = 2130837531;
    public static final int abs__btn_cab_done_pressed_holo_light = 2130837532;
    public static final int abs__cab_background_bottom_holo_dark = 2130837533;
    public static final int abs__cab_background_bottom_holo_light = 2130837534;
    public static final int abs__cab_background_top_holo_dark = 2130837535;
    public static final int abs__cab_background_top_holo_light = 2130837536;
    public static final int abs__dialog_full_holo_dark = 2130837537;
    public static final int abs__dialog_full_holo_light = 2130837538;
    public static final int abs__ic_ab_back_holo_dark = 2130837539;
    public static final int abs__ic_ab_back_holo_light = 2130837540;
    public static final int abs__ic_cab_done_holo_dark = 2130837541;
    public static final int abs__ic_cab_done_holo_light = 2130837542;
    public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837543;
    public static final int abs__ic_menu_moreoverflow_holo_light = 2130837544;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837545;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837546;
    public static final int abs__ic_menu_share_holo_dark = 2130837547;
    public static final int abs__ic_menu_share_holo_light = 2130837548;
    public static final int abs__item_background_holo_dark = 2130837549;
    public static final int abs__item_background_holo_light = 2130837550;
    public static final int abs__list_activated_holo = 2130837551;
    public static final int abs__list_divider_holo_dark = 2130837552;
    public static final int abs__list_divider_holo_light = 2130837553;
    public static final int abs__list_focused_holo = 2130837554;
    public static final int abs__list_longpressed_holo = 2130837555;
    public static final int abs__list_pressed_holo_dark = 2130837556;
    public static final int abs__list_pressed_holo_light = 2130837557;
    public static final int abs__list_selector_background_transition_holo_dark = 2130837558;
    public static final int abs__list_selector_background_transition_holo_light = 2130837559;
    public static final int abs__list_selector_disabled_holo_dark = 2130837560;
    public static final int abs__list_selector_disabled_holo_light = 2130837561;
    public static final int abs__list_selector_holo_dark = 2130837562;
    public static final int abs__list_selector_holo_light = 2130837563;
    public static final int abs__menu_dropdown_panel_holo_dark = 2130837564;
    public static final int abs__menu_dropdown_panel_holo_light = 2130837565;
    public static final int abs__progress_bg_holo_dark = 2130837566;
    public static final int abs__progress_bg_holo_light = 2130837567;
    public static final int abs__progress_horizontal_holo_dark = 2130837568;
    public static final int abs__progress_horizontal_holo_light = 2130837569;
    public static final int abs__progress_medium_holo = 2130837570;
    public static final int abs__progress_primary_holo_dark = 2130837571;
    public static final int abs__progress_primary_holo_light = 2130837572;
    public static final int abs__progress_secondary_holo_dark = 2130837573;
    public static final int abs__progress_secondary_holo_light = 2130837574;
    public static final int abs__spinner_48_inner_holo = 2130837575;
    public static final int abs__spinner_48_outer_holo = 2130837576;
    public static final int abs__spinner_ab_default_holo_dark = 2130837577;
    public static final int abs__spinner_ab_default_holo_light = 2130837578;
    public static final int abs__spinner_ab_disabled_holo_dark = 2130837579;
    public static final int abs__spinner_ab_disabled_holo_light = 2130837580;
    public static final int abs__spinner_ab_focused_holo_dark = 2130837581;
    public static final int abs__spinner_ab_focused_holo_light = 2130837582;
    public static final int abs__spinner_ab_holo_dark = 2130837583;
    public static final int abs__spinner_ab_holo_light = 2130837584;
    public static final int abs__spinner_ab_pressed_holo_dark = 2130837585;
    public static final int abs__spinner_ab_pressed_holo_light = 2130837586;
    public static final int abs__tab_indicator_ab_holo = 2130837587;
    public static final int abs__tab_selected_focused_holo = 2130837588;
    public static final int abs__tab_selected_holo = 2130837589;
    public static final int abs__tab_selected_pressed_holo = 2130837590;
    public static final int abs__tab_unselected_pressed_holo = 2130837591;
    public static final int activated_background_holo_light = 2130837592;
    /**
     * app_widget_preview holds 2130837595 and activated_background_holo_light above holds
     * 2130837592; the two ad_banner fields take 2130837593 and 2130837594 between them in the
     * static block.
     */
    public static final int app_widget_preview = 2130837595;
    public static final int btn_cab_done_default_holo_light = 2130837598;
    public static final int btn_cab_done_focused_holo_light = 2130837599;
    public static final int btn_cab_done_holo_light = 2130837600;
    public static final int btn_cab_done_pressed_holo_light = 2130837601;
    public static final int btn_random_word = 2130837602;
    public static final int btn_word_of_the_day = 2130837603;
    public static final int cab_background_top_holo_light = 2130837604;
    /**
     * category_background receives 2130837607 in the static block, between catalana_about at
     * 2130837606 and category_pointer at 2130837608 on the next line.
     */
    public static final int category_background;
    public static final int category_pointer = 2130837608;
    public static final int common_signin_btn_icon_dark = 2130837610;
    public static final int common_signin_btn_icon_disabled_dark = 2130837611;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837612;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837613;
    public static final int common_signin_btn_icon_disabled_light = 2130837614;
    public static final int common_signin_btn_icon_focus_dark = 2130837615;
    public static final int common_signin_btn_icon_focus_light = 2130837616;
    public static final int common_signin_btn_icon_light = 2130837617;
    public static final int common_signin_btn_icon_normal_dark = 2130837618;
    public static final int common_signin_btn_icon_normal_light = 2130837619;
    public static final int common_signin_btn_icon_pressed_dark = 2130837620;
    public static final int common_signin_btn_icon_pressed_light = 2130837621;
    public static final int common_signin_btn_text_dark = 2130837622;
    public static final int common_signin_btn_text_disabled_dark = 2130837623;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837624;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837625;
    public static final int common_signin_btn_text_disabled_light = 2130837626;
    public static final int common_signin_btn_text_focus_dark = 2130837627;
    public static final int common_signin_btn_text_focus_light = 2130837628;
    public static final int common_signin_btn_text_light = 2130837629;
    public static final int common_signin_btn_text_normal_dark = 2130837630;
    public static final int common_signin_btn_text_normal_light = 2130837631;
    public static final int common_signin_btn_text_pressed_dark = 2130837632;
    public static final int common_signin_btn_text_pressed_light = 2130837633;
    public static final int dialog_bottom_holo_light = 2130837634;
    public static final int dialog_full_holo_light = 2130837635;
    public static final int dialog_middle_holo_light = 2130837636;
    public static final int dialog_top_holo_light = 2130837637;
    /**
     * ebook_icon gets 2130837639 in the static block, filling the gap between duden_about at
     * 2130837638 and extras_background at 2130837640.
     */
    public static final int ebook_icon;
    public static final int extras_background = 2130837640;
    public static final int extras_item = 2130837641;
    /**
     * extras_item_2 receives 2130837642 in the static block. Its _enabled, _focused and _pressed
     * variants, declared further down, hold 2130837643 to 2130837645, so they are numbered before
     * extras_item_enabled at 2130837646 even though they are listed after it.
     */
    public static final int extras_item_2;
    public static final int extras_item_enabled = 2130837646;
    public static final int extras_item_focused = 2130837647;
    public static final int extras_item_focused_pressed = 2130837648;
    public static final int extras_item_pressed = 2130837649;
    public static final int extras_item_2_enabled = 2130837643;
    public static final int extras_item_2_focused = 2130837644;
    public static final int extras_item_2_pressed = 2130837645;
    /**
     * info_icon takes 2130837650 in the static block, one below ic_add_to_bookmarks at 2130837651,
     * so the numbers do not follow the alphabetical order of the names either.
     */
    public static final int info_icon;
	/**
	 * The ic_ block mixes blank finals with constants: ic_clear_search_api_holo_light,
	 * ic_extras_hangman and ic_extras_remove_ads hold literals, and the blank ones take the
	 * remaining values from 2130837651 to 2130837663 around them. Only the literal ones can be
	 * switch case labels.
	 */
	public static final int ic_add_to_bookmarks;
	public static final int ic_clear_search_api_holo_light = 2130837652;
	public static final int ic_document;
	public static final int ic_edit_bookmark;
	public static final int ic_extras_about;
	public static final int ic_extras_daily;
	public static final int ic_extras_hangman = 2130837657;
	public static final int ic_extras_remove_ads = 2130837658;
	public static final int ic_extras_shop;
	public static final int ic_extras_userguide;
	public static final int ic_folder;
    public static final int ic_launcher;
	public static final int ic_menu_back;
    public static final int ic_menu_copy_holo_light = 2130837664;
    public static final int ic_menu_download_database = 2130837665;
	public static final int ic_menu_new_folder = 2130837666;
	public static final int ic_menu_register = 2130837667;
	public static final int ic_menu_remove_ads = 2130837668;
	public static final int ic_menu_search = 2130837669;
    public static final int ic_plusone_medium_off_client = 2130837670;
    public static final int ic_plusone_small_off_client = 2130837671;
    public static final int ic_plusone_standard_off_client = 2130837672;
    public static final int ic_plusone_tall_off_client = 2130837673;
	/**
	 * This field is blank and gets 2130837674 in the static block, between the field just above at
	 * 2130837673 and the one just below at 2130837675.
	 */
	public static final int ic_search_api_holo_light;
	public static final int ic_voice_search_api_holo_light = 2130837675;
	public static final int item_background_holo_light = 2130837676;
    public static final int list_activated_holo = 2130837677;
    public static final int list_focused_holo = 2130837678;
    public static final int list_longpressed_holo = 2130837679;
    public static final int list_pressed_holo_dark = 2130837680;
    public static final int list_pressed_holo_light = 2130837681;
    public static final int list_selector_background_transition_holo_light = 2130837682;
    public static final int list_selector_disabled_holo_light = 2130837683;
    public static final int list_selector_holo_light = 2130837684;
    /**
     * missing_image gets 2130837685 in the static block, directly before noads at 2130837686.
     */
    public static final int missing_image;
    public static final int noads = 2130837686;
    public static final int offline = 2130837687;
    public static final int pattern_extras = 2130837688;
    public static final int pattern_widget = 2130837689;
	/**
	 * play is blank and is assigned 2130837690, between pattern_widget at 2130837689 and refresh
	 * at 2130837691.
	 */
	public static final int play;
	public static final int refresh = 2130837691;
	public static final int scope_bar_background = 2130837692;
	/**
	 * segment_background is assigned 2130837693, between scope_bar_background at 2130837692 and
	 * segment_selected at 2130837694.
	 */
	public static final int segment_background;
	public static final int segment_selected = 2130837694;
	public static final int segment_selected_focused = 2130837695;
	public static final int segment_selected_pressed = 2130837696;
	public static final int segment_unselected = 2130837697;
	public static final int segment_unselected_focused = 2130837698;
	public static final int segment_unselected_pressed = 2130837699;
    public static final int spinner_background_holo_light = 2130837700;
    public static final int spinner_default_holo_light = 2130837701;
    public static final int spinner_disabled_holo_light = 2130837702;
    public static final int spinner_focused_holo_light = 2130837703;
    public static final int spinner_pressed_holo_light = 2130837704;
    public static final int tab_indicator_ab_holo = 2130837705;
    public static final int tab_selected_focused_holo = 2130837706;
    public static final int tab_selected_holo = 2130837707;
    public static final int tab_selected_pressed_holo = 2130837708;
    public static final int tab_unselected_focused_holo = 2130837709;
    public static final int tab_unselected_holo = 2130837710;
    public static final int tab_unselected_pressed_holo = 2130837711;
    public static final int text_select_handle_left = 2130837712;
    public static final int text_select_handle_middle = 2130837713;
    public static final int text_select_handle_right = 2130837714;
    public static final int textfield_search_default_holo_light = 2130837715;
    public static final int textfield_search_right_default_holo_light = 2130837716;
    public static final int textfield_search_right_selected_holo_light = 2130837717;
    public static final int textfield_search_selected_holo_light = 2130837718;
    public static final int textfield_searchview_holo_light = 2130837719;
    public static final int textfield_searchview_right_holo_light = 2130837720;
	public static final int unlock = 2130837721;
	/**
	 * vox_about and widget_background take 2130837722 and 2130837723 in the static block, so
	 * together with widget_bottom and widget_top the run continues without gaps up to wn_about at
	 * 2130837726.
	 */
	public static final int vox_about;
    public static final int widget_background;
	public static final int widget_bottom = 2130837724;
	public static final int widget_top = 2130837725;
    public static final int wn_about;
    /**
     * From here to the end of the declarations every field is blank. Their values, 2130837596 to
     * 2130837609 and 2130837638, sit far from their place in this list, so the static block is the
     * only place that shows which number each one holds.
     */
    public static final int cambridge_about;
    public static final int auk;
    public static final int aus;
    public static final int catalana_about;
    public static final int duden_about;
    public static final int collins_about;

    static {
        // The static initializer runs once, when the class is first initialized, and must assign
        // every blank final exactly once. The order of the assignments inside it has no effect,
        // because none of them reads another field.
        a = 2130837727;
        e = 2130837728;
        i = 2130837729;
        ab_stacked_solid_dark_holo = 2130837504;
        about = 2130837506;
        ad_banner_phone = 2130837593;
        ad_banner_tablet = 2130837594;
        extras_item_2 = 2130837642;
        info_icon = 2130837650;
		ic_add_to_bookmarks = 2130837651;
		ic_document = 2130837653;
		ic_edit_bookmark = 2130837654;
		ic_extras_about = 2130837655;
		ic_extras_daily = 2130837656;
		ic_extras_shop = 2130837659;
		ic_extras_userguide = 2130837660;
		ic_folder = 2130837661;
        // ic_launcher is assigned 2130837662, one below ic_menu_back at 2130837663 on the next
        // line.
        ic_launcher = 2130837662;
		ic_menu_back = 2130837663;
		ic_search_api_holo_light = 2130837674;
        missing_image = 2130837685;
		play = 2130837690;
        segment_background = 2130837693;
		vox_about = 2130837722;
        widget_background = 2130837723;
        wn_about = 2130837726;
        // The assignments from here on are out of numeric order (2130837605, 2130837596,
        // 2130837597 and so on), which has no effect since each one only stores a literal.
        cambridge_about = 2130837605;
        auk = 2130837596;
        aus = 2130837597;
        catalana_about = 2130837606;
        category_background = 2130837607;
        duden_about = 2130837638;
        collins_about = 2130837609;
        // ebook_icon is the last blank final assigned; once this line has run, every field in the
        // class holds its value.
        ebook_icon = 2130837639;
    }
}
