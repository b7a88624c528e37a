package com.miui.hybrid.resources2;

/**
 * Holds only int constants, and the class is final, so nothing here has state or behavior. Every
 * value written in the file is distinct. Code that receives only the int can tell entries apart by
 * that number alone.
 */
public final class ResourceIds {

    /**
     * Names are declared in alphabetical order, and the written values rise by exactly one per
     * declaration. For example, fmt_date_long_year_month_day is 1880228067 and
     * fmt_date_numeric_day is 1880228068. Adding a name in the middle with a fresh number would
     * break that pattern. Reusing a neighbour's number would make two names identical to any
     * caller.
     */
    public static final class StringRes {
        /**
         * This field is static final and has a constant initializer, so it is a compile-time
         * constant. Java copies its value into every class that reads it when those classes are
         * compiled. If the number here changes, callers built earlier keep the old number until
         * they are recompiled. Constants like this one can also serve as case labels in a switch.
         */
        public static final int fmt_date_long_year_month_day = 1880228067;

        public static final int fmt_date_numeric_day = 1880228068;

        public static final int fmt_date_numeric_month = 1880228069;

        public static final int fmt_date_numeric_month_day = 1880228070;

        public static final int fmt_date_numeric_year = 1880228071;

        public static final int fmt_date_numeric_year_month = 1880228072;

        public static final int fmt_date_numeric_year_month_day = 1880228073;

        public static final int fmt_date_short_month = 1880228074;

        public static final int fmt_date_short_month_day = 1880228075;

        public static final int fmt_date_short_year_month = 1880228076;

        public static final int fmt_date_short_year_month_day = 1880228077;

        public static final int fmt_date_time = 1880228078;

        public static final int fmt_date_time_timezone = 1880228079;

        public static final int fmt_date_timezone = 1880228080;

        public static final int fmt_date_year = 1880228081;

        public static final int fmt_time = 1880228082;

        public static final int fmt_time_12hour = 1880228083;

        public static final int fmt_time_12hour_minute = 1880228084;

        public static final int fmt_time_12hour_minute_pm = 1880228085;

        public static final int fmt_time_12hour_minute_second = 1880228086;

        public static final int fmt_time_12hour_minute_second_millis = 1880228087;

        public static final int fmt_time_12hour_minute_second_millis_pm = 1880228088;

        public static final int fmt_time_12hour_minute_second_pm = 1880228089;

        public static final int fmt_time_12hour_pm = 1880228090;

        public static final int fmt_time_24hour = 1880228091;

        public static final int fmt_time_24hour_minute = 1880228092;

        public static final int fmt_time_24hour_minute_second = 1880228093;

        public static final int fmt_time_24hour_minute_second_millis = 1880228094;

        public static final int fmt_time_millis = 1880228095;

        public static final int fmt_time_minute = 1880228096;

        public static final int fmt_time_minute_second = 1880228097;

        public static final int fmt_time_minute_second_millis = 1880228098;

        public static final int fmt_time_second = 1880228099;

        public static final int fmt_time_second_millis = 1880228100;

        public static final int fmt_time_timezone = 1880228101;

        public static final int fmt_timezone = 1880228102;

        public static final int fmt_weekday = 1880228103;

        public static final int fmt_weekday_date = 1880228104;

        public static final int fmt_weekday_date_time = 1880228105;

        public static final int fmt_weekday_date_time_timezone = 1880228106;

        public static final int fmt_weekday_date_timezone = 1880228107;

        public static final int fmt_weekday_long = 1880228108;

        public static final int fmt_weekday_short = 1880228109;

        public static final int fmt_weekday_time = 1880228110;

        public static final int fmt_weekday_time_timezone = 1880228111;

        public static final int fmt_weekday_timezone = 1880228112;

        /**
         * The day names come in groups of three, full name then _short then _shortest, on
         * consecutive values. For friday these are 1880228113, 1880228114 and 1880228115. Code
         * that picks a form by name does not depend on this spacing. Only code that does
         * arithmetic on the ints would notice if it changed.
         */
        public static final int friday = 1880228113;

        public static final int friday_short = 1880228114;

        public static final int friday_shortest = 1880228115;

        /**
         * The game_performance entries run from 1880228116 to 1880228125 without gaps. That
         * contiguity comes only from the alphabetical order of their names, so renaming one of
         * them could move it out of the run.
         */
        public static final int game_performance = 1880228116;

        public static final int game_performance_base_cpu = 1880228117;

        public static final int game_performance_base_mem = 1880228118;

        public static final int game_performance_button_close = 1880228119;

        public static final int game_performance_button_open = 1880228120;

        public static final int game_performance_launch_time = 1880228121;

        public static final int game_performance_render_fps = 1880228122;

        public static final int game_performance_title_base = 1880228123;

        public static final int game_performance_title_launch = 1880228124;

        public static final int game_performance_title_render = 1880228125;

        public static final int game_tip = 1880228126;

        public static final int get_contactlist_tip = 1880228127;

        public static final int hap_permission_ringtone_desc = 1880228128;

        public static final int hap_permission_step_counter_desc = 1880228129;

        /**
         * These ten entries are listed alphabetically by their last word, from bing at 1880228130
         * to yi at 1880228139. Their numeric order therefore follows that spelling and no other
         * sequence. Code that needs a different order must map names explicitly rather than adding
         * an offset to the first value.
         */
        public static final int heavenly_stems_bing = 1880228130;

        public static final int heavenly_stems_ding = 1880228131;

        public static final int heavenly_stems_geng = 1880228132;

        public static final int heavenly_stems_gui = 1880228133;

        public static final int heavenly_stems_ji = 1880228134;

        public static final int heavenly_stems_jia = 1880228135;

        public static final int heavenly_stems_ren = 1880228136;

        public static final int heavenly_stems_wu = 1880228137;

        public static final int heavenly_stems_xin = 1880228138;

        public static final int heavenly_stems_yi = 1880228139;

        public static final int hide_bottom_view_on_scroll_behavior = 1880228140;

        public static final int inspector_unready = 1880228141;

        public static final int install_baidu_map_tip = 1880228142;

        public static final int loading_fail_back = 1880228143;

        public static final int loading_fail_btn_continue = 1880228144;

        public static final int loading_fail_btn_reinstall = 1880228145;

        public static final int loading_fail_jump_to_update;

        public static final int loading_fail_message_incompatible_platform = 1880228147;

        public static final int loading_fail_message_install_error = 1880228148;

        public static final int loading_fail_message_no_network = 1880228149;

        public static final int loading_fail_message_package_certificate_changed = 1880228150;

        public static final int loading_fail_message_package_unavailable = 1880228151;

        public static final int loading_fail_refresh = 1880228152;

        public static final int loading_fail_title_incompatible_platform;

        public static final int loading_fail_title_install_error = 1880228154;

        public static final int loading_fail_title_no_network = 1880228155;

        public static final int loading_fail_title_package_certificate_changed;

        public static final int loading_fail_title_package_unavailable;

        public static final int loading_fail_update_unsupport;

        public static final int loading_hint = 1880228159;

        public static final int loading_message = 1880228160;

        public static final int loading_progress_message = 1880228161;

        public static final int loading_slogan = 1880228162;

        public static final int location_warn_allow = 1880228163;

        public static final int location_warn_message = 1880228164;

        public static final int location_warn_reject = 1880228165;

        public static final int location_warn_remember_pref = 1880228166;

        public static final int location_warn_title = 1880228167;

        public static final int media_contorls_restart = 1880228168;

        public static final int media_contorls_retry = 1880228169;

        public static final int menu_tv_add_shortcut = 1880228170;

        public static final int menu_tv_info = 1880228171;

        public static final int menu_tv_share = 1880228172;

        public static final int menubar_dlg_about;

        public static final int menubar_dlg_background_run = 1880228174;

        public static final int menubar_dlg_cancel;

        public static final int menubar_dlg_create_shortcut;

        public static final int menubar_dlg_help_and_feedback;

        public static final int menubar_dlg_menu = 1880228178;

        public static final int menubar_dlg_settings;

        public static final int menubar_dlg_share;

        public static final int menubar_dlg_to_quickapp_center;

        public static final int menubar_dlg_using_location = 1880228182;

        public static final int menubar_dlg_using_record = 1880228183;

        public static final int menubar_share_default_description = 1880228184;

        public static final int menubar_tips = 1880228185;

        public static final int midnight = 1880228186;

        public static final int miuix_appcompat_cloud_state_disabled = 1880228187;

        public static final int miuix_appcompat_cloud_state_finished = 1880228188;

        public static final int miuix_appcompat_cloud_state_syncing = 1880228189;

        /**
         * Like the other day names, monday, monday_short and monday_shortest take three
         * consecutive values, 1880228190 to 1880228192.
         */
        public static final int monday = 1880228190;

        public static final int monday_short = 1880228191;

        public static final int monday_shortest = 1880228192;

        /**
         * Months also come in triples of full, _short and _shortest forms. They are sorted
         * alphabetically, so april comes first at 1880228193 and september comes last. Within each
         * month the three forms differ by one. Across the whole block the months do not follow
         * calendar order, so an index from 1 to 12 cannot be turned into a value by adding a
         * multiple of three to the first entry.
         */
        public static final int month_april = 1880228193;

        public static final int month_april_short = 1880228194;

        public static final int month_april_shortest = 1880228195;

        public static final int month_august = 1880228196;

        public static final int month_august_short = 1880228197;

        public static final int month_august_shortest = 1880228198;

        public static final int month_december = 1880228199;

        public static final int month_december_short = 1880228200;

        public static final int month_december_shortest = 1880228201;

        public static final int month_february = 1880228202;

        public static final int month_february_short = 1880228203;

        public static final int month_february_shortest = 1880228204;

        public static final int month_january = 1880228205;

        public static final int month_january_short = 1880228206;

        public static final int month_january_shortest = 1880228207;

        public static final int month_july = 1880228208;

        public static final int month_july_short = 1880228209;

        public static final int month_july_shortest = 1880228210;

        public static final int month_june = 1880228211;

        public static final int month_june_short = 1880228212;

        public static final int month_june_shortest = 1880228213;

        public static final int month_march = 1880228214;

        public static final int month_march_short = 1880228215;

        public static final int month_march_shortest = 1880228216;

        public static final int month_may = 1880228217;

        public static final int month_may_short = 1880228218;

        public static final int month_may_shortest = 1880228219;

        public static final int month_november = 1880228220;

        public static final int month_november_short = 1880228221;

        public static final int month_november_shortest = 1880228222;

        public static final int month_october = 1880228223;

        public static final int month_october_short = 1880228224;

        public static final int month_october_shortest = 1880228225;

        public static final int month_september = 1880228226;

        public static final int month_september_short = 1880228227;

        public static final int month_september_shortest = 1880228228;

        /**
         * The single-word entries more, morning, midnight, night and noon sit wherever their
         * spelling places them among the prefixed names. For example, morning is 1880228230,
         * directly after more at 1880228229.
         */
        public static final int more = 1880228229;

        public static final int morning = 1880228230;

        public static final int msg_camera_framework_bug = 1880228231;

        public static final int msg_default_status = 1880228232;

        public static final int mtrl_chip_close_icon_content_description = 1880228233;

        /**
         * Every entry from here through mw_week_picker_dialog_title shares the mw_ prefix and
         * occupies one continuous run of values. The run starts at 1880228234 and ends at
         * 1880228399.
         */
        public static final int mw_accessibility_date_picker_month = 1880228234;

        public static final int mw_accessibility_date_picker_week = 1880228235;

        public static final int mw_accessibility_date_picker_year = 1880228236;

        public static final int mw_accessibility_datetime_picker_date = 1880228237;

        public static final int mw_accessibility_datetime_picker_time = 1880228238;

        public static final int mw_accessibility_time_picker_ampm = 1880228239;

        public static final int mw_accessibility_time_picker_hour = 1880228240;

        public static final int mw_accessibility_time_picker_milli = 1880228241;

        public static final int mw_accessibility_time_picker_minute = 1880228242;

        public static final int mw_accessibility_time_picker_second = 1880228243;

        public static final int mw_actionbar_share = 1880228244;

        public static final int mw_actionbar_textselection_title = 1880228245;

        public static final int mw_actionbar_web_search = 1880228246;

        public static final int mw_add_to_dictionary = 1880228247;

        public static final int mw_autofill_popup_content_description = 1880228248;

        public static final int mw_color_picker_button_black = 1880228249;

        public static final int mw_color_picker_button_blue = 1880228250;

        public static final int mw_color_picker_button_cancel = 1880228251;

        public static final int mw_color_picker_button_cyan = 1880228252;

        public static final int mw_color_picker_button_green = 1880228253;

        public static final int mw_color_picker_button_magenta = 1880228254;

        public static final int mw_color_picker_button_more = 1880228255;

        public static final int mw_color_picker_button_red = 1880228256;

        public static final int mw_color_picker_button_set = 1880228257;

        public static final int mw_color_picker_button_white = 1880228258;

        public static final int mw_color_picker_button_yellow = 1880228259;

        public static final int mw_color_picker_dialog_title = 1880228260;

        public static final int mw_color_picker_hue = 1880228261;

        public static final int mw_color_picker_saturation = 1880228262;

        public static final int mw_color_picker_value = 1880228263;

        public static final int mw_config_webSettingsDefaultTextEncoding = 1880228264;

        public static final int mw_copy_to_clipboard_failure_message = 1880228265;

        public static final int mw_current_detected_ui_locale_name = 1880228266;

        public static final int mw_data_traffic_prompt_change = 1880228267;

        public static final int mw_data_traffic_prompt_message = 1880228268;

        public static final int mw_data_traffic_prompt_message_short = 1880228269;

        public static final int mw_data_traffic_prompt_title = 1880228270;

        public static final int mw_date_picker_dialog_clear = 1880228271;

        public static final int mw_date_picker_dialog_other_button_label = 1880228272;

        public static final int mw_date_picker_dialog_set = 1880228273;

        public static final int mw_date_picker_dialog_title = 1880228274;

        public static final int mw_date_time_picker_dialog_title = 1880228275;

        public static final int mw_delete_suggestion_text = 1880228276;

        public static final int mw_find_next = 1880228277;

        public static final int mw_find_previous = 1880228278;

        public static final int mw_js_dialog_before_unload = 1880228279;

        public static final int mw_js_dialog_before_unload_negative_button = 1880228280;

        public static final int mw_js_dialog_before_unload_positive_button = 1880228281;

        public static final int mw_js_dialog_before_unload_title = 1880228282;

        public static final int mw_js_dialog_title = 1880228283;

        public static final int mw_js_dialog_title_default = 1880228284;

        public static final int mw_last_month = 1880228285;

        public static final int mw_license_activity_title = 1880228286;

        public static final int mw_low_memory_error = 1880228287;

        public static final int mw_miui_content_copy = 1880228288;

        public static final int mw_miui_content_cut = 1880228289;

        public static final int mw_miui_content_extent_select = 1880228290;

        public static final int mw_miui_content_open_url = 1880228291;

        public static final int mw_miui_content_paste = 1880228292;

        public static final int mw_miui_content_select = 1880228293;

        public static final int mw_miui_content_select_all = 1880228294;

        public static final int mw_miui_content_share = 1880228295;

        public static final int mw_miui_content_translate = 1880228296;

        public static final int mw_miui_content_web_search = 1880228297;

        /**
         * The error-page strings share one long prefix. Their suffixes give the grouping that the
         * alphabetical order follows, for example problem_..._reason_... and suggestion_.... This
         * is why related problem and suggestion texts are not next to each other numerically.
         */
        public static final int mw_miuichromium_error_page_airplane_mode = 1880228298;

        public static final int mw_miuichromium_error_page_airplane_mode_on = 1880228299;

        public static final int mw_miuichromium_error_page_btn_close = 1880228300;

        public static final int mw_miuichromium_error_page_btn_refresh = 1880228301;

        public static final int mw_miuichromium_error_page_btn_report_issue = 1880228302;

        public static final int mw_miuichromium_error_page_description_no_connection = 1880228303;

        public static final int mw_miuichromium_error_page_diagnose = 1880228304;

        public static final int mw_miuichromium_error_page_diagnose_banner = 1880228305;

        public static final int mw_miuichromium_error_page_diagnose_certificate = 1880228306;

        public static final int mw_miuichromium_error_page_diagnose_connection = 1880228307;

        public static final int mw_miuichromium_error_page_diagnose_dns = 1880228308;

        public static final int mw_miuichromium_error_page_diagnose_protocol = 1880228309;

        public static final int mw_miuichromium_error_page_diagnose_proxy_server = 1880228310;

        public static final int mw_miuichromium_error_page_diagnose_success = 1880228311;

        public static final int mw_miuichromium_error_page_diagnose_timeout = 1880228312;

        public static final int mw_miuichromium_error_page_diagnose_website = 1880228313;

        public static final int mw_miuichromium_error_page_diagnosing = 1880228314;

        public static final int mw_miuichromium_error_page_homepage = 1880228315;

        public static final int mw_miuichromium_error_page_mobile = 1880228316;

        public static final int mw_miuichromium_error_page_network_hijack = 1880228317;

        public static final int mw_miuichromium_error_page_network_off = 1880228318;

        public static final int mw_miuichromium_error_page_no_network = 1880228319;

        public static final int mw_miuichromium_error_page_problem_access_denied = 1880228320;

        public static final int mw_miuichromium_error_page_problem_cache_miss = 1880228321;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page = 1880228322;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response = 1880228323;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_closed = 1880228324;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_refused = 1880228325;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_reset = 1880228326;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_invalid_url = 1880228327;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable = 1880228328;

        public static final int mw_miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect = 1880228329;

        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_collision = 1880228330;

        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved = 1880228331;

        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address = 1880228332;

        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_timed_out = 1880228333;

        public static final int mw_miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port = 1880228334;

        public static final int mw_miuichromium_error_page_problem_connection_interrupted_reason_device_slept = 1880228335;

        public static final int mw_miuichromium_error_page_problem_connection_interrupted_reason_network_changed = 1880228336;

        public static final int mw_miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted = 1880228337;

        public static final int mw_miuichromium_error_page_problem_file_not_readable_reason_access_denied = 1880228338;

        public static final int mw_miuichromium_error_page_problem_gateway_timed_out = 1880228339;

        public static final int mw_miuichromium_error_page_problem_network_access_denied = 1880228340;

        public static final int mw_miuichromium_error_page_problem_no_internet_connection_reason_proxy_error = 1880228341;

        public static final int mw_miuichromium_error_page_problem_page_moved = 1880228342;

        public static final int mw_miuichromium_error_page_problem_page_not_found = 1880228343;

        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_connection_closed = 1880228344;

        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_empty_response = 1880228345;

        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_invalid_response = 1880228346;

        public static final int mw_miuichromium_error_page_problem_page_not_working_reason_too_many_redirects = 1880228347;

        public static final int mw_miuichromium_error_page_problem_security_error_reason_bad_client_cert = 1880228348;

        public static final int mw_miuichromium_error_page_problem_security_error_reason_bad_server_cert = 1880228349;

        public static final int mw_miuichromium_error_page_problem_security_error_reason_invalid_response = 1880228350;

        public static final int mw_miuichromium_error_page_problem_security_error_reason_unsupported_protocol = 1880228351;

        public static final int mw_miuichromium_error_page_problem_server_fault = 1880228352;

        public static final int mw_miuichromium_error_page_reload = 1880228353;

        public static final int mw_miuichromium_error_page_safe_network = 1880228354;

        public static final int mw_miuichromium_error_page_server_error = 1880228355;

        public static final int mw_miuichromium_error_page_suggestion_check_app_proxy = 1880228356;

        public static final int mw_miuichromium_error_page_suggestion_check_connetion = 1880228357;

        public static final int mw_miuichromium_error_page_suggestion_check_mobile_proxy = 1880228358;

        public static final int mw_miuichromium_error_page_suggestion_check_url = 1880228359;

        public static final int mw_miuichromium_error_page_suggestion_check_wifi_proxy = 1880228360;

        public static final int mw_miuichromium_error_page_suggestion_clear_cache = 1880228361;

        public static final int mw_miuichromium_error_page_suggestion_clear_cache_and_cookies = 1880228362;

        public static final int mw_miuichromium_error_page_suggestion_connect_and_retry = 1880228363;

        public static final int mw_miuichromium_error_page_suggestion_contact_admin = 1880228364;

        public static final int mw_miuichromium_error_page_suggestion_correct_url = 1880228365;

        public static final int mw_miuichromium_error_page_suggestion_grant_permission = 1880228366;

        public static final int mw_miuichromium_error_page_suggestion_title = 1880228367;

        public static final int mw_miuichromium_error_page_title = 1880228368;

        public static final int mw_miuichromium_error_page_unknown_error = 1880228369;

        public static final int mw_miuichromium_error_page_wlan = 1880228370;

        public static final int mw_month_picker_dialog_title = 1880228371;

        public static final int mw_no_matches = 1880228372;

        public static final int mw_older = 1880228373;

        public static final int mw_opening_file_error = 1880228374;

        public static final int mw_permission_alert_window = 1880228375;

        public static final int mw_permission_unknown = 1880228376;

        public static final int mw_private_browsing_warning = 1880228377;

        public static final int mw_profiler_error_toast = 1880228378;

        public static final int mw_profiler_no_storage_toast = 1880228379;

        public static final int mw_profiler_started_toast = 1880228380;

        public static final int mw_profiler_stopped_toast = 1880228381;

        public static final int mw_save_password_message = 1880228382;

        public static final int mw_save_password_never = 1880228383;

        public static final int mw_save_password_notnow = 1880228384;

        public static final int mw_save_password_remember = 1880228385;

        /**
         * The value of this constant is 1880228386. Any text or formatting the string carries is
         * not visible from this file.
         */
        public static final int mw_status_bar_notification_info_overflow = 1880228386;

        /**
         * The am entry is 1880228387 and the pm entry is 1880228390. The separator entries fall
         * between them only because of their spelling.
         */
        public static final int mw_time_picker_dialog_am = 1880228387;

        public static final int mw_time_picker_dialog_hour_minute_separator = 1880228388;

        public static final int mw_time_picker_dialog_minute_second_separator = 1880228389;

        public static final int mw_time_picker_dialog_pm = 1880228390;

        public static final int mw_time_picker_dialog_second_subsecond_separator = 1880228391;

        public static final int mw_time_picker_dialog_title = 1880228392;

        public static final int mw_video_buffering_percent = 1880228393;

        public static final int mw_video_float_window = 1880228394;

        public static final int mw_video_float_window_playing = 1880228395;

        public static final int mw_video_play_error = 1880228396;

        public static final int mw_webview_find_on_page = 1880228397;

        public static final int mw_webviewchromium_private_browsing_warning = 1880228398;

        public static final int mw_week_picker_dialog_title = 1880228399;

        /**
         * Another run of plain names appears here: night, noon, pm and others, with 1880228400 for
         * night and 1880228403 for noon.
         */
        public static final int night = 1880228400;

        public static final int no_canvas = 1880228401;

        public static final int no_map = 1880228402;

        public static final int noon = 1880228403;

        public static final int notification_creating_shortcut_for = 1880228404;

        public static final int open_location_title = 1880228405;

        public static final int password_toggle_content_description = 1880228406;

        public static final int path_password_eye = 1880228407;

        public static final int path_password_eye_mask_strike_through = 1880228408;

        public static final int path_password_eye_mask_visible = 1880228409;

        public static final int path_password_strike_through = 1880228410;

        public static final int permission_desc_location = 1880228411;

        public static final int permission_desc_read_phone_state = 1880228412;

        public static final int permission_desc_record_audio = 1880228413;

        public static final int permission_dialog_allow = 1880228414;

        public static final int permission_dialog_block = 1880228415;

        public static final int permission_dialog_message = 1880228416;

        public static final int permission_request_location_service = 1880228417;

        public static final int pick_image_intent_chooser_title = 1880228418;

        public static final int platform_incompatible = 1880228419;

        public static final int platform_notification_channel_service = 1880228420;

        public static final int platform_notification_name = 1880228421;

        /**
         * pm is 1880228422 and lies far from the mw_time_picker_dialog_pm entry. Each name has its
         * own value even where the wording looks alike.
         */
        public static final int pm = 1880228422;

        public static final int preview_save_failed = 1880228423;

        public static final int preview_save_successfully = 1880228424;

        public static final int preview_share_failed = 1880228425;

        /**
         * This is the highest value written in the class, 1880228426. The run of written values
         * starts at 1880228067, and none of them repeat. A new name added after this one keeps the
         * ascending pattern only if it takes a number above 1880228426 that no other entry uses.
         */
        public static final int preview_share_to = 1880228426;

    }
}
