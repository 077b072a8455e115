/*
 * Holds integer identifiers for views, menu items and option flags as public static final int
 * fields, all in the range 2131099648 to 2131099794, which does not overlap the drawable numbers
 * in DrawableIds. As in that class, a field with a literal initializer is a compile-time constant
 * that javac inlines into callers and that can be a switch case label. The blank finals get their
 * numbers in the static initializer and are read at run time. The class has no methods and no
 * instance state.
 */
package com.fenlerel.msdict.viewer;

public final class ViewIds {

    /**
     * The first group holds 2131099648 to 2131099661, one value per field. disableHome has
     * 2131099661 although it is listed before showHome at 2131099657, and hybrid, satellite and
     * terrain are also numbered out of their listed order.
     */
    public static final int none = 2131099648;
    public static final int normal = 2131099649;
    public static final int  wrap_content = 2131099653;
    public static final int  listMode = 2131099654;
    public static final int  tabMode = 2131099655;
    public static final int  useLogo = 2131099656;
    public static final int  disableHome = 2131099661;
    public static final int  showHome = 2131099657;
    public static final int  homeAsUp = 2131099658;
    public static final int  showTitle = 2131099659;
    public static final int  showCustom = 2131099660;
    public static final int  hybrid = 2131099652;
    public static final int  satellite = 2131099650;
    public static final int  terrain = 2131099651;

    /**
     * The abs__ group runs from 2131099662 (abs__home) to 2131099695 (abs__action_mode_bar), but
     * it shares that range with fields declared elsewhere, such as about_dict at 2131099672 and
     * about_title, version and two other blank finals at 2131099668 to 2131099671.
     */
    public static final int abs__action_bar = 2131099691;
    public static final int abs__action_bar_container = 2131099690;
    public static final int abs__action_bar_subtitle = 2131099674;
    public static final int abs__action_bar_title = 2131099673;
    public static final int abs__action_context_bar = 2131099692;
    public static final int abs__action_menu_divider = 2131099664;
    public static final int abs__action_menu_presenter = 2131099665;
    public static final int abs__action_mode_bar = 2131099695;
    public static final int abs__action_mode_bar_stub = 2131099694;
    public static final int abs__action_mode_close_button = 2131099677;
    public static final int abs__activity_chooser_view_content = 2131099678;
    public static final int abs__checkbox = 2131099687;
    public static final int abs__content = 2131099686;
    public static final int abs__default_activity_button = 2131099681;
    public static final int abs__expand_activities_button = 2131099679;
    public static final int abs__home = 2131099662;
    public static final int abs__icon = 2131099683;
    public static final int abs__image = 2131099680;
    public static final int abs__imageButton = 2131099675;
    public static final int abs__list_item = 2131099682;
    public static final int abs__progress_circular = 2131099666;
    public static final int abs__progress_horizontal = 2131099667;
    public static final int abs__radio = 2131099689;
    public static final int abs__shortcut = 2131099688;
    public static final int abs__split_action_bar = 2131099693;
    public static final int abs__textButton = 2131099676;
    public static final int abs__title = 2131099684;
    public static final int abs__titleDivider = 2131099685;
    public static final int abs__up = 2131099663;

	/**
	 * search is blank. Like every field here without an initializer, it gets its number in the
	 * static block, so a switch on a view id cannot use it as a case label and has to compare
	 * against it with if statements.
	 */
	public static final int search;
    public static final int text;
    public static final int image;
    public static final int progress;
    public static final int content;
    public static final int random_word;
    public static final int word_of_the_day;
	/**
	 * search_bar holds the literal 2131099757, just below search_badge at 2131099758, which is
	 * declared at the end of the class.
	 */
	public static final int search_bar = 2131099757;
	public static final int widget = 2131099698;
    public static final int TextView02 = 2131099721;
    public static final int textView1 = 2131099710;
    public static final int title;
    public static final int icon;
    public static final int name;
    public static final int location;
    public static final int folder;
    public static final int deviceIdLayout = 2131099716;
    public static final int registrationLayout = 2131099715;
    public static final int deviceIdLable = 2131099717;
    public static final int deviceId = 2131099718;
    public static final int keyInputLayout = 2131099719;
    public static final int keyInputEdit1 = 2131099720;
    public static final int keyInputEdit2 = 2131099722;
    public static final int extras_container;
    public static final int app_icon = 2131099732;
    public static final int check_box;
    public static final int search_close_btn;
    public static final int search_mag_icon;
    public static final int search_plate;
    public static final int submit_area;
    public static final int search_voice_btn;
    public static final int search_results;
    public static final int is_answer_correct_lbl;
    public static final int answers_skipped_lbl;
    public static final int answers_correct_lbl;
    public static final int answers_incorrect_lbl;
    public static final int answers_percent_lbl;
    public static final int yes_no_group;
    /**
     * no_radio_btn gets 2131099731 and yes_radio_btn gets 2131099730, so the numeric order of the
     * pair is the reverse of their listing.
     */
    public static final int no_radio_btn ;
    public static final int yes_radio_btn;
    public static final int flashcard_view;
    public static final int question_view;
    public static final int main_view;
    public static final int details_pane;
    public static final int category_pointer;
    public static final int category_pager;
    public static final int category_pane;
    public static final int scope_bar;
    public static final int scope_segments;
    public static final int category;
    public static final int scope_spinner;
    public static final int dictionary_selector;
    public static final int dictionary1;
    public static final int dictionary2;
    public static final int search_field;
    /**
     * label_benefits and the icon_/label_ pairs below are constants from 2131099736 to 2131099742,
     * directly after the blank redeem_code at 2131099735.
     */
    public static final int label_benefits = 2131099736;
    public static final int redeem_code;
    public static final int buy_button;
    public static final int trial_days;
    public static final int icon_unlock = 2131099737;
    public static final int label_unlock = 2131099738;
    public static final int icon_offline = 2131099739;
    public static final int label_offline = 2131099740;
    public static final int icon_noads = 2131099741;
    public static final int label_noads = 2131099742;
    /**
     * ad_bar is the constant 2131099696, while the next field is blank and gets 2131099697 in the
     * static block.
     */
    public static final int ad_bar = 2131099696;
    public static final int ad_view_inmobi;
    public static final int fenlerel_site;
    public static final int for_more_products;
    public static final int about_dict = 2131099672;
    public static final int version;
    public static final int about_title;
    public static final int text_input_label;
    public static final int text_input_edit;
    public static final int open;
    public static final int copy;
    public static final int copy_all;
    public static final int add_bookmark;
    public static final int new_folder;
    public static final int openBookmarksItem;
    public static final int editBookmarksItem;
    public static final int deleteBookmarksItem;
    public static final int openHistoryItem;
    public static final int deleteHistoryItem;
    public static final int clear_history;
    public static final int menu_previous_card;
    public static final int menu_next_card;
    public static final int menu_flip_card;
    public static final int menu_end_test;
    public static final int menu_search;
    public static final int menu_settings;
    public static final int download_database;
    public static final int menu_buy;
    public static final int menu_register;
    public static final int menu_test;
    /**
     * test_results_layout holds 2131099767, and the blank answers_*_lbl fields take the following
     * values, 2131099768 to 2131099771.
     */
    public static final int test_results_layout = 2131099767;
    public static final int search_button;
    public static final int search_edit_frame;
    public static final int search_src_text;
    public static final int btn_download;
    public static final int article;
    public static final int article_preview;

    /**
     * description is blank and is assigned 2131099707 in the static block, between article_preview
     * at 2131099706 and progress at 2131099708.
     */
    public static final int description;
    public static final int search_badge = 2131099758;

    static {
        // The static initializer runs once, on first initialization, and must assign each blank
        // final exactly once; a field that is left out or assigned twice stops compilation. The
        // order of the assignments inside the block does not matter, since each line stores only a
        // literal.
        random_word = 2131099701;
        word_of_the_day = 2131099700;

        title = 2131099725;
        icon = 2131099724;
        name = 2131099712;
        location = 2131099713;
        folder = 2131099714;
        extras_container = 2131099723;
        check_box = 2131099711;
        search_close_btn = 2131099764;
        search_mag_icon = 2131099761;
        search_plate = 2131099762;
        submit_area = 2131099765;
        search_voice_btn = 2131099766;
        search_results = 2131099752;
        is_answer_correct_lbl = 2131099728;
        answers_skipped_lbl = 2131099770;
        answers_correct_lbl = 2131099768;
        answers_incorrect_lbl = 2131099769;
        answers_percent_lbl = 2131099771;
        yes_no_group = 2131099729;
        no_radio_btn = 2131099731;
        yes_radio_btn = 2131099730;
        flashcard_view = 2131099726;
        question_view = 2131099727;
        main_view = 2131099744;
        details_pane = 2131099747;
        category_pointer = 2131099743;
        category_pager = 2131099746;
        category_pane = 2131099745;
        scope_bar = 2131099748;
        scope_segments = 2131099749;
        category = 2131099751;
        scope_spinner = 2131099750;
        dictionary_selector = 2131099754;
        dictionary1 = 2131099755;
        dictionary2 = 2131099756;
        search_field = 2131099753;
        redeem_code = 2131099735;
        buy_button = 2131099734;
        trial_days = 2131099733;
        ad_view_inmobi = 2131099697;
        fenlerel_site = 2131099671;
        for_more_products = 2131099670;
        version = 2131099669;
        about_title = 2131099668;
        text_input_label = 2131099772;
        text_input_edit = 2131099773;
        open = 2131099777;
        copy = 2131099775;
        copy_all = 2131099776;
        add_bookmark = 2131099774;
        new_folder = 2131099778;
        openBookmarksItem = 2131099779;
        editBookmarksItem = 2131099780;
        deleteBookmarksItem = 2131099781;
        openHistoryItem = 2131099787;
        deleteHistoryItem = 2131099788;
        clear_history = 2131099786;
        menu_previous_card = 2131099782;
        menu_next_card = 2131099783;
        menu_flip_card = 2131099784;
        menu_end_test = 2131099785;
        menu_search = 2131099789;
        menu_settings = 2131099790;
        download_database = 2131099791;
        menu_buy = 2131099792;
        menu_register = 2131099793;
        menu_test = 2131099794;
        // search gets 2131099699 here, directly after the widget constant at 2131099698 and before
        // word_of_the_day at 2131099700.
        search = 2131099699;
        search_button = 2131099759;
        search_edit_frame = 2131099760;
        search_src_text = 2131099763;
        btn_download = 2131099709;
        article = 2131099705;
        article_preview = 2131099706;

        description = 2131099707;


        // The four assignments below are the last in the block. Once they run, every field in the
        // class has its value, with content at 2131099702, text at 2131099703 and image at
        // 2131099704 filling the run that article continues at 2131099705.
        text = 2131099703;
        image = 2131099704;
        progress = 2131099708;
        content = 2131099702;
    }

}
