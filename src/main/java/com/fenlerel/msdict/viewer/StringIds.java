/*
 * Holds 192 int string IDs as static finals, with values from 2131165184 (0x7F070000, entry 0) to
 * 2131165375 (0x7F0700BF, entry 191). The fields are declared in name order, not value order, so
 * neighbouring fields can hold entries far apart. Fields with a value at their declaration are
 * compile-time constants that callers compile in. Blank finals get their value only when the
 * static block runs at class initialization, and they can't serve as switch case labels.
 */
package com.fenlerel.msdict.viewer;

public final class StringIds {
  /**
   * 2131165210 minus the base 2131165184 gives entry 26 (0x7F07001A); the abs__ fields together
   * take entries 26 to 35.
   */
  public final static int abs__action_bar_home_description = 2131165210;
  public final static int abs__action_bar_up_description = 2131165211;
  public final static int abs__action_menu_overflow_description = 2131165212;
  public final static int abs__action_mode_done = 2131165213;
  /**
   * Name order beats value order here: this field is entry 31 (2131165215) but is declared before
   * see_all, entry 30 (2131165214).
   */
  public final static int abs__activity_chooser_view_dialog_title_default = 2131165215;
  public final static int abs__activity_chooser_view_see_all = 2131165214;
  /**
   * Entry 33 (2131165217) is declared ahead of entry 32 (2131165216) on the next line, because of
   * name order again.
   */
  public final static int abs__activitychooserview_choose_application = 2131165217;
  public final static int abs__share_action_provider_share_with = 2131165216;
  public final static int abs__shareactionprovider_share_with = 2131165218;
  public final static int abs__shareactionprovider_share_with_application = 2131165219;
  /**
   * Blank final assigned 2131165375 in the static block, which is entry 191 and the highest value
   * here.
   */
  public final static int activation_check_message;
  public final static int activation_title;
  public final static int app_full_name;
  public final static int app_name;
  /**
   * The auth_client fields take entries 21 to 25 in this run, and using_bad_version further down
   * takes entry 20 (2131165204), the lowest of the group.
   */
  public final static int auth_client_needs_enabling_title = 2131165205;
  public final static int auth_client_needs_installation_title = 2131165206;
  public final static int auth_client_needs_update_title = 2131165207;
  public final static int auth_client_play_services_err_notification_msg = 2131165208;
  public final static int auth_client_requested_by_msg = 2131165209;
  public final static int auth_client_using_bad_version_title = 2131165204;
  /**
   * Location is entry 151 (2131165335) and name is entry 150 (2131165334), so this pair also runs
   * against declaration order.
   */
  public final static int bookmark_location = 2131165335;
  public final static int bookmark_name = 2131165334;
  public final static int bookmarks_title;
  public final static int btn_accept;
  public final static int btn_buy;
  public final static int btn_cancel;
  public final static int btn_close;
  public final static int btn_decline;
  public final static int btn_do_not_download;
  public final static int btn_download;
  /**
   * Constant and blank fields interleave within one run of entries: this is entry 143
   * (2131165327), between btn_download at 142 and btn_do_not_download at 144, both of which are
   * set in the static block.
   */
  public final static int btn_download_later = 2131165327;
  public final static int btn_exit = 2131165355;
  public final static int btn_go_premium = 2131165354;
  public final static int btn_ok;
  public final static int btn_register;
  public final static int btn_remove_bookmark;
  public final static int btn_retry;
  public final static int btn_save_bookmark;
  /**
   * The four buy_link fields take entries 172 to 175; the market field at 2131165356 is the lowest
   * of them even though it is declared third.
   */
  public final static int buy_link_officesuite_premium_amazon_market = 2131165358;
  public final static int buy_link_officesuite_premium_amazon_web = 2131165359;
  public final static int buy_link_officesuite_premium_market = 2131165356;
  public final static int buy_link_officesuite_premium_web = 2131165357;
  public final static int clear_cache_dialog_description;
  public final static int clear_cache_dialog_title;
  public final static int clear_cache_preference_description = 2131165290;
  public final static int clear_history_dialog_description;
  public final static int clear_history_dialog_title;
  public final static int clear_history_preference_description = 2131165291;
  /**
   * The common_google_play_services fields fill entries 0 to 17 (2131165184 to 2131165201), and
   * the two signin fields that follow take 18 and 19. Entry 0 is install_title, six lines down.
   */
  public final static int common_google_play_services_enable_button = 2131165190;
  public final static int common_google_play_services_enable_text = 2131165189;
  public final static int common_google_play_services_enable_title = 2131165188;
  public final static int common_google_play_services_install_button = 2131165187;
  public final static int common_google_play_services_install_text_phone = 2131165185;
  public final static int common_google_play_services_install_text_tablet = 2131165186;
  public final static int common_google_play_services_install_title = 2131165184;
  public final static int common_google_play_services_invalid_account_text = 2131165196;
  public final static int common_google_play_services_invalid_account_title = 2131165195;
  public final static int common_google_play_services_network_error_text = 2131165194;
  public final static int common_google_play_services_network_error_title = 2131165193;
  public final static int common_google_play_services_unknown_issue = 2131165197;
  public final static int common_google_play_services_unsupported_date_text = 2131165200;
  public final static int common_google_play_services_unsupported_text = 2131165199;
  public final static int common_google_play_services_unsupported_title = 2131165198;
  public final static int common_google_play_services_update_button = 2131165201;
  public final static int common_google_play_services_update_text = 2131165192;
  public final static int common_google_play_services_update_title = 2131165191;
  public final static int common_signin_button_text = 2131165202;
  public final static int common_signin_button_text_long = 2131165203;
  public final static int description_daily;
  public final static int description_flashcards = 2131165306;
  public final static int description_hangman = 2131165312;
  public final static int description_more_products;
  public final static int description_networdk_error;
  public final static int document_not_found;
  public final static int enter_key;
  public final static int error_title;
  public final static int external_storage;
  public final static int filter_fuzzy;
  public final static int filter_keyword;
  public final static int filter_none;
  public final static int filter_wild_card;
  public final static int flascards_random_test = 2131165273;
  public final static int flashcards_answers_correct;
  public final static int flashcards_answers_incorrect;
  public final static int flashcards_answers_percent;
  public final static int flashcards_answers_skipped;
  public final static int flashcards_history_test = 2131165271;
  public final static int flashcards_topics_dialog_title = 2131165272;
  /**
   * Entry 184 (2131165368) is a compile-time constant, while its neighbour external_storage, entry
   * 185, is a blank final. Callers therefore see the first value inlined and read the second at
   * run time.
   */
  public final static int internal_storage = 2131165368;
  public final static int is_answer_correct_lbl;
  public final static int label_about_for_more_products_visit = 2131165254;
  public final static int label_about_no_trial;
  public final static int label_about_registered_product;
  public final static int label_about_trial_period;
  public final static int label_benefits = 2131165263;
  public final static int label_device_id = 2131165257;
  public final static int label_do_not_ask_again = 2131165336;
  public final static int label_full;
  public final static int label_loading;
  public final static int label_noads = 2131165266;
  public final static int label_offline = 2131165265;
  public final static int label_preview_error;
  public final static int label_project_homepage = 2131165338;
  public final static int label_searching = 2131165329;
  public final static int label_the_product_includes = 2131165337;
  public final static int label_unlock = 2131165264;
  public final static int label_version;
  public final static int license_agreement_title;
  public final static int link_try_again;
  public final static int menu_about_msdict;
  public final static int menu_about_this_title;
  public final static int menu_add_bookmark = 2131165226;
  public final static int menu_all_categories;
  public final static int menu_buy_dictionary = 2131165279;
  public final static int menu_clear_cache = 2131165292;
  public final static int menu_clear_history = 2131165225;
  public final static int menu_copy;
  public final static int menu_copy_all;
  public final static int menu_daily;
  public final static int menu_download_database = 2131165276;
  public final static int menu_edit_bookmark;
  public final static int menu_flashcards = 2131165305;
  public final static int menu_hangman = 2131165311;
  public final static int menu_more_products;
  public final static int menu_new_folder = 2131165298;
  public final static int menu_open_article;
  public final static int menu_register = 2131165277;
  public final static int menu_remove_ads = 2131165342;
  public final static int menu_remove_from_bookmarks;
  public final static int menu_remove_from_history;
  public final static int menu_search = 2131165333;
  public final static int menu_settings = 2131165275;
  public final static int menu_user_guide;
  public final static int message_dictionary_changed;
  public final static int message_download_whole_dict = 2131165323;
  public final static int message_no_sd_card;
  public final static int msdict_copyright = 2131165253;
  public final static int msg_audio_error;
  public final static int msg_audio_player_notinitialized = 2131165239;
  public final static int msg_branding_notice;
  public final static int msg_disabled_officeprem_funcitionality = 2131165361;
  public final static int msg_disabled_trial_funcitionality;
  /**
   * 2131165259 minus 2131165184 gives entry 75 (0x7F07004B).
   */
  public final static int msg_invalid_key = 2131165259;
  public final static int msg_network_unavailable;
  /**
   * Entry 162 (2131165346), declared with its value like the neighbouring menu and msg constants
   * it sits among.
   */
  public final static int msg_no_results_found = 2131165346;
  public final static int msg_sdcard_not_mounted;
  public final static int msg_sdcard_shared;
  public final static int msg_unsupported_file_format;
  /**
   * Message is entry 169 (2131165353) and title is entry 168 (2131165352); the value order is the
   * reverse of declaration order.
   */
  public final static int needs_officesuite_premium_message = 2131165353;
  public final static int needs_officesuite_premium_title = 2131165352;
  public final static int no_items_in_bookmarks = 2131165246;
  public final static int no_items_in_history = 2131165223;
  public final static int notification_download_complete;
  public final static int notification_download_failed;
  public final static int notification_download_started;
  public final static int notification_downloading;
  public final static int prompt_bookmark_name = 2131165249;
  public final static int reg_code_not_valid;
  public final static int reg_enter_key;
  public final static int reg_enter_key_hint;
  public final static int reg_no_more_license;
  public final static int reg_no_valid_license;
  public final static int reg_not_valid_device;
  public final static int reg_not_valid_product;
  public final static int search_field_hint;
  public final static int searchable_description = 2131165296;
  public final static int searchview_description_clear = 2131165316;
  public final static int searchview_description_query = 2131165315;
  public final static int searchview_description_search = 2131165314;
  public final static int searchview_description_voice = 2131165317;
  public final static int tab_bookmarks;
  public final static int tab_extras;
  public final static int tab_history;
  public final static int tab_toc;
  public final static int tab_word_list;
  public final static int test_results_dialog_title;
  /**
   * Large, normal and small are entries 111, 110 and 109, counting down as declared, so the order
   * of these fields says nothing about the order of their values.
   */
  public final static int text_size_large = 2131165295;
  public final static int text_size_normal = 2131165294;
  public final static int text_size_small = 2131165293;
  public final static int title_branding_notice;
  public final static int title_disabled_officeprem_funcitionality = 2131165360;
  public final static int title_disabled_trial_funcitionality;
  public final static int title_download_whole_dict;
  public final static int title_edit_bookmark;
  public final static int title_enter_key = 2131165258;
  public final static int title_new_folder;
  public final static int title_no_sd_card;
  public final static int title_sdcard_not_available;
  public final static int title_settings = 2131165297;
  public final static int title_text_size = 2131165289;
  public final static int title_user_guide = 2131165345;
  public final static int word_not_found;
  
  static {
    // Assigns every blank final above in declaration order. Each must be set exactly once here or
    // the class doesn't compile, and none of these values is visible until this class has been
    // initialized.
    activation_check_message = 2131165375;
    activation_title = 2131165374;
    app_full_name = 2131165221;
    app_name = 2131165220;
    bookmarks_title = 2131165230;
    btn_accept = 2131165341;
    btn_buy = 2131165268;
    btn_cancel = 2131165363;
    btn_close = 2131165255;
    btn_decline = 2131165340;
    btn_do_not_download = 2131165328;
    btn_download = 2131165326;
    btn_ok = 2131165362;
    btn_register = 2131165269;
    btn_remove_bookmark = 2131165252;
    btn_retry = 2131165238;
    btn_save_bookmark = 2131165251;
    clear_cache_dialog_description = 2131165286;
    clear_cache_dialog_title = 2131165285;
    clear_history_dialog_description = 2131165288;
    clear_history_dialog_title = 2131165287;
    description_daily = 2131165310;
    description_more_products = 2131165304;
    description_networdk_error = 2131165343;
    document_not_found = 2131165232;
    enter_key = 2131165364;
    error_title = 2131165233;
    external_storage = 2131165369;
    filter_fuzzy = 2131165300;
    filter_keyword = 2131165301;
    filter_none = 2131165299;
    filter_wild_card = 2131165302;
    flashcards_answers_correct = 2131165281;
    flashcards_answers_incorrect = 2131165283;
    flashcards_answers_percent = 2131165284;
    flashcards_answers_skipped = 2131165282;
    is_answer_correct_lbl = 2131165270;
    label_about_no_trial = 2131165260;
    label_about_registered_product = 2131165262;
    label_about_trial_period = 2131165261;
    label_full = 2131165267;
    label_loading = 2131165330;
    label_preview_error = 2131165331;
    label_version = 2131165256;
    license_agreement_title = 2131165339;
    link_try_again = 2131165344;
    menu_about_msdict = 2131165307;
    menu_about_this_title = 2131165308;
    menu_all_categories = 2131165278;
    menu_copy = 2131165228;
    menu_copy_all = 2131165229;
    menu_daily = 2131165309;
    menu_edit_bookmark = 2131165227;
    menu_more_products = 2131165303;
    menu_open_article = 2131165222;
    menu_remove_from_bookmarks = 2131165250;
    menu_remove_from_history = 2131165224;
    menu_user_guide = 2131165313;
    message_dictionary_changed = 2131165332;
    message_no_sd_card = 2131165325;
    msg_audio_error = 2131165240;
    msg_branding_notice = 2131165351;
    msg_disabled_trial_funcitionality = 2131165349;
    msg_network_unavailable = 2131165234;
    msg_sdcard_not_mounted = 2131165237;
    msg_sdcard_shared = 2131165235;
    msg_unsupported_file_format = 2131165347;
    notification_download_complete = 2131165319;
    notification_download_failed = 2131165320;
    notification_download_started = 2131165318;
    notification_downloading = 2131165321;
    reg_code_not_valid = 2131165367;
    reg_enter_key = 2131165365;
    reg_enter_key_hint = 2131165366;
    reg_no_more_license = 2131165373;
    reg_no_valid_license = 2131165370;
    reg_not_valid_device = 2131165371;
    reg_not_valid_product = 2131165372;
    search_field_hint = 2131165274;
    tab_bookmarks = 2131165243;
    tab_extras = 2131165245;
    tab_history = 2131165241;
    tab_toc = 2131165242;
    tab_word_list = 2131165244;
    test_results_dialog_title = 2131165280;
    title_branding_notice = 2131165350;
    title_disabled_trial_funcitionality = 2131165348;
    title_download_whole_dict = 2131165322;
    title_edit_bookmark = 2131165248;
    title_new_folder = 2131165247;
    title_no_sd_card = 2131165324;
    title_sdcard_not_available = 2131165236;
    // The last assignment is entry 47 (2131165231); it lies inside the range already used, so it
    // doesn't extend the table.
    word_not_found = 2131165231;
  }
}
