package com.miui.hybrid.resources2;

// Nested holders of resource ids for strings, layouts and view ids.
public final class ResourceIds {

    // define a inner class to store string res.
    public static final class StringRes {
        
        /**
         * The private constructor keeps this holder from being instantiated outside the class. It
         * is used only through its static fields.
         */
        private StringRes() {}

        /**
         * This is a blank final. It must be assigned exactly once in the static block below, or
         * the class does not compile. Reading it from another class first runs that block.
         */
        public static final int HIPS_Perm_Read_Steps_Desc;

        public static final int HIPS_Perm_Get_User_Info_Desc;

        public static final int core_impl_dlg_shortcut_cancel;
        
        public static final int activity_create_shortcut_failed;

        public static final int activity_launch_checkbox_from_web;

        public static final int activity_launch_message_from_web;

        public static final int activity_launch_title_from_web;

        public static final int activity_shortcut_message_from_web;

        public static final int activity_shortcut_title_from_web;

        public static final int btn_close;

        public static final int dlg_shortcut_cancel;

        public static final int dlg_shortcut_ok;

        public static final int dlg_shortcut_silent;

        public static final int double_click_exit_tips;

        public static final int loading_fail_jump_to_update;

        public static final int loading_fail_title_incompatible_platform;

        public static final int loading_fail_title_package_certificate_changed;

        public static final int loading_fail_title_package_unavailable;

        public static final int loading_fail_update_unsupport;

        public static final int menubar_dlg_about;

        public static final int menubar_dlg_cancel;

        public static final int menubar_dlg_create_shortcut;

        public static final int menubar_dlg_help_and_feedback;

        public static final int menubar_dlg_settings;

        public static final int menubar_dlg_share;

        public static final int menubar_dlg_to_quickapp_center;

        public static final int snackbar_prompt;

        public static final int toast_shortcut_add_success;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // In the Android resource id layout 0xPPTTEEEE, 0x70120001 splits into package 0x70,
            // type 0x12 and entry 0x0001. Every string id in this class shares the top 16 bits
            // 0x7012, and only the entry part differs. The assignments run in id order rather than
            // declaration order. No assignment reads another field, so reordering them changes
            // nothing.
            HIPS_Perm_Get_User_Info_Desc = 0x70120001;
            HIPS_Perm_Read_Steps_Desc = 0x70120003;
            activity_create_shortcut_failed = 0x70120021;
            activity_launch_checkbox_from_web = 0x70120022;
            activity_launch_message_from_web = 0x70120023;
            activity_launch_title_from_web = 0x70120024;
            activity_shortcut_message_from_web = 0x70120025;
            activity_shortcut_title_from_web = 0x70120026;
            btn_close = 0x7012003b;
            core_impl_dlg_shortcut_cancel = 0x7012008d;
            dlg_shortcut_cancel = 0x701200af;
            dlg_shortcut_ok = 0x701200b3;
            dlg_shortcut_silent = 0x701200b4;
            double_click_exit_tips = 0x701200b6;
            loading_fail_jump_to_update = 0x70120132;
            loading_fail_title_incompatible_platform = 0x70120139;
            // 0x7012013c, like every value here, has to equal the entry the packaged resource
            // table holds under this name. Otherwise a lookup returns another string or fails.
            loading_fail_title_package_certificate_changed = 0x7012013c;
            loading_fail_title_package_unavailable = 0x7012013d;
            loading_fail_update_unsupport = 0x7012013e;
            menubar_dlg_about = 0x7012014d;
            menubar_dlg_cancel = 0x7012014f;
            menubar_dlg_create_shortcut = 0x70120150;
            menubar_dlg_help_and_feedback = 0x70120151;
            menubar_dlg_settings = 0x70120153;
            menubar_dlg_share = 0x70120154;
            menubar_dlg_to_quickapp_center = 0x70120155;
            snackbar_prompt = 0x7012026d;
            // 0x701202c1 falls between toast_shortcut_add_failed (0x701202c0) and
            // toast_shortcut_already_exist (0x701202c2). The static-block fields and the
            // initialized constants share one entry sequence, so any new value has to be checked
            // against both groups for a clash.
            toast_shortcut_add_success = 0x701202c1;
        }

        /**
         * From here on, fields with an initializer are compile-time constants. Their values are
         * copied into each calling class when that class is compiled, so changing a value here
         * needs every caller rebuilt. The static-block fields above are read at run time instead.
         * Only these constant fields can serve as switch case labels.
         */
        public static final int qq_map = 0x7012024b;

        public static final int quickapp = 0x7012024c;

        public static final int resident_notification_channel_name = 0x7012024d;

        public static final int resident_notification_desc = 0x7012024e;

        /**
         * Because of name sorting, each day's three forms sit in adjacent entries: saturday
         * 0x7012024f, saturday_short 0x70120250 and saturday_shortest 0x70120251.
         */
        public static final int saturday = 0x7012024f;

        public static final int saturday_short = 0x70120250;

        public static final int saturday_shortest = 0x70120251;

        public static final int search_menu_title = 0x70120261;

        public static final int send_sms_tip = 0x70120262;

        public static final int set_alarm_tip = 0x70120263;

        public static final int share_title = 0x70120268;

        /**
         * Entries in this range follow alphabetical name order, not calendar order. For example,
         * solar_term_autumn_begins is 0x7012026e and solar_term_autumn_equinox is 0x7012026f.
         * Stepping by offset from the first entry walks the names alphabetically.
         */
        public static final int solar_term_autumn_begins = 0x7012026e;

        public static final int solar_term_autumn_equinox = 0x7012026f;

        public static final int solar_term_clear_and_bright = 0x70120270;

        public static final int solar_term_cold_dews = 0x70120271;

        public static final int solar_term_grain_buds = 0x70120272;

        public static final int solar_term_grain_in_ear = 0x70120273;

        public static final int solar_term_grain_rain = 0x70120274;

        public static final int solar_term_great_cold = 0x70120275;

        public static final int solar_term_great_heat = 0x70120276;

        public static final int solar_term_heavy_snow = 0x70120277;

        public static final int solar_term_hoar_frost_falls = 0x70120278;

        public static final int solar_term_insects_awaken = 0x70120279;

        public static final int solar_term_light_snow = 0x7012027a;

        public static final int solar_term_slight_cold = 0x7012027b;

        public static final int solar_term_slight_heat = 0x7012027c;

        public static final int solar_term_spring_begins = 0x7012027d;

        public static final int solar_term_stopping_the_heat = 0x7012027e;

        public static final int solar_term_summer_begins = 0x7012027f;

        public static final int solar_term_summer_solstice = 0x70120280;

        public static final int solar_term_the_rains = 0x70120281;

        public static final int solar_term_vernal_equinox = 0x70120282;

        public static final int solar_term_white_dews = 0x70120283;

        public static final int solar_term_winter_begins = 0x70120284;

        public static final int solar_term_winter_solstice = 0x70120285;

        public static final int source_cloud_control_dialog_cancel = 0x70120286;

        public static final int source_cloud_control_dialog_confirm = 0x70120287;

        public static final int source_cloud_control_dialog_title = 0x70120288;

        public static final int status_bar_notification_info_overflow = 0x70120289;

        public static final int sunday = 0x7012028a;

        public static final int sunday_short = 0x7012028b;

        public static final int sunday_shortest = 0x7012028c;

        public static final int text_cancel = 0x7012028d;

        public static final int text_ok = 0x7012028e;

        /**
         * These entries are sorted by name too. the_anniversary_of_lifting_martial_law
         * (0x7012028f) comes before the_arbor_day (0x70120291), so the order of the ids says
         * nothing about the order of the dates.
         */
        public static final int the_anniversary_of_lifting_martial_law = 0x7012028f;

        public static final int the_anti_aggression_day = 0x70120290;

        public static final int the_arbor_day = 0x70120291;

        public static final int the_armed_forces_day = 0x70120292;

        public static final int the_armys_day = 0x70120293;

        public static final int the_childrens_day = 0x70120294;

        public static final int the_chinese_youth_day = 0x70120295;

        public static final int the_christmas_day = 0x70120296;

        public static final int the_double_ninth_festival = 0x70120297;

        public static final int the_dragon_boat_festival = 0x70120298;

        public static final int the_easter_day = 0x70120299;

        public static final int the_eve_of_the_spring_festival = 0x7012029a;

        public static final int the_fifth_day = 0x7012029b;

        public static final int the_fools_day = 0x7012029c;

        public static final int the_forth_day = 0x7012029d;

        public static final int the_hksar_establishment_day = 0x7012029e;

        public static final int the_international_womens_day = 0x7012029f;

        public static final int the_laba_festival = 0x701202a0;

        public static final int the_labour_day = 0x701202a1;

        public static final int the_lantern_festival = 0x701202a2;

        public static final int the_mid_autumn_festival = 0x701202a3;

        public static final int the_national_day = 0x701202a4;

        public static final int the_national_father_day = 0x701202a5;

        public static final int the_new_years_day = 0x701202a6;

        public static final int the_night_of_sevens = 0x701202a7;

        public static final int the_partys_day = 0x701202a8;

        public static final int the_peace_day = 0x701202a9;

        public static final int the_retrocession_day = 0x701202aa;

        public static final int the_second_day = 0x701202ab;

        public static final int the_seventh_day = 0x701202ac;

        public static final int the_sixth_day = 0x701202ad;

        public static final int the_spirit_festival = 0x701202ae;

        public static final int the_spring_festival = 0x701202af;

        public static final int the_teachers_day = 0x701202b0;

        public static final int the_third_day = 0x701202b1;

        public static final int the_tw_childrens_day = 0x701202b2;

        public static final int the_tw_youth_day = 0x701202b3;

        public static final int the_united_nations_day = 0x701202b4;

        public static final int the_valentines_day = 0x701202b5;

        public static final int the_water_lantern_festival = 0x701202b6;

        public static final int thursday = 0x701202b7;

        public static final int thursday_short = 0x701202b8;

        public static final int thursday_shortest = 0x701202b9;

        public static final int time_picker_dialog_title = 0x701202ba;

        public static final int time_picker_label_hour = 0x701202bb;

        public static final int time_picker_label_minute = 0x701202bc;

        public static final int toast_error_debug_core_not_install = 0x701202bd;

        public static final int toast_error_debugger_too_old = 0x701202be;

        public static final int toast_error_detail_copied = 0x701202bf;

        public static final int toast_shortcut_add_failed = 0x701202c0;

        public static final int toast_shortcut_already_exist = 0x701202c2;

        /**
         * today (0x701202c3) and tomorrow (0x701202c4) are neighbours only through name sorting.
         * yesterday sits far off at 0x701202dc, so no arithmetic between the three is valid.
         */
        public static final int today = 0x701202c3;

        public static final int tomorrow = 0x701202c4;

        public static final int tuesday = 0x701202c5;

        public static final int tuesday_short = 0x701202c6;

        public static final int tuesday_shortest = 0x701202c7;

        public static final int unsupported_element_tip = 0x701202c8;

        public static final int web_dialog_file_name = 0x701202c9;

        public static final int web_dialog_file_size = 0x701202ca;

        public static final int web_dialog_save_file = 0x701202cb;

        public static final int web_download_invalid_url = 0x701202cc;

        public static final int web_download_no_file_name = 0x701202cd;

        public static final int web_download_no_permission = 0x701202ce;

        public static final int web_loading_name = 0x701202cf;

        public static final int webview_loading = 0x701202d0;

        public static final int wednesday = 0x701202d1;

        public static final int wednesday_short = 0x701202d2;

        public static final int wednesday_shortest = 0x701202d3;

        public static final int xiaomi_update_sdk_bytes_unit = 0x701202d4;

        public static final int xiaomi_update_sdk_connect_download_manager_fail = 0x701202d5;

        public static final int xiaomi_update_sdk_dialog_message = 0x701202d6;

        public static final int xiaomi_update_sdk_dialog_message_diff = 0x701202d7;

        public static final int xiaomi_update_sdk_dialog_title = 0x701202d8;

        public static final int xiaomi_update_sdk_external_storage_unavailable = 0x701202d9;

        public static final int xiaomi_update_sdk_kilobytes_unit = 0x701202da;

        public static final int xiaomi_update_sdk_megabytes_unit = 0x701202db;

        public static final int yesterday = 0x701202dc;
    }

    // define a inner class to store layout res.
    public static final class LayoutRes {
        
        /**
         * The private constructor keeps this holder from being instantiated outside the class. It
         * is used only through its static fields.
         */
        private LayoutRes() {}
        
        /**
         * This is a blank final. It must be assigned exactly once in the static block below, and
         * reading it from another class first runs that block.
         */
        public static final int layout_float_bar;
        
        public static final int loading_horizontal;

        public static final int loading_with_ad;

        public static final int menu_dialog;

        public static final int menubar_dialog;

        public static final int menubar_dialog_item;

        public static final int miui_permission_dialog;

        public static final int shortcut_dialog;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // 0x700d0058 splits into package 0x70, type 0x0d and entry 0x0058. Every layout id in
            // this class carries the type 0x0d, which sets layouts apart from the strings (0x12)
            // and view ids (0x0a) in the sibling classes.
            layout_float_bar = 0x700d0058;
            // 0x700d005b falls between loading (0x700d005a) and loading_nonretriable_fail
            // (0x700d005c). The static-block layouts share one entry sequence with the initialized
            // constants below, so a new value must be checked against both.
            loading_horizontal = 0x700d005b;
            loading_with_ad = 0x700d005e;
            menu_dialog = 0x700d0064;
            menubar_dialog = 0x700d0065;
            menubar_dialog_item = 0x700d0066;
            miui_permission_dialog = 0x700d0067;
            // 0x700d00e6 falls between select_text (0x700d00e5) and shortcut_dialog_content
            // (0x700d00e7), both of which are initialized constants further down.
            shortcut_dialog = 0x700d00e6;
        }

        /**
         * Fields with an initializer from here on are compile-time constants. They are copied into
         * callers at compile time, so a changed value needs callers rebuilt. They can be used as
         * switch case labels, unlike the static-block fields above.
         */
        public static final int abc_action_bar_title_item = 0x700d0000;

        public static final int abc_action_bar_up_container = 0x700d0001;

        public static final int abc_action_menu_item_layout = 0x700d0002;

        public static final int abc_action_menu_layout = 0x700d0003;

        public static final int abc_action_mode_bar = 0x700d0004;

        public static final int abc_action_mode_close_item_material = 0x700d0005;

        public static final int abc_activity_chooser_view = 0x700d0006;

        public static final int abc_activity_chooser_view_list_item = 0x700d0007;

        public static final int abc_alert_dialog_button_bar_material = 0x700d0008;

        public static final int abc_alert_dialog_material = 0x700d0009;

        public static final int abc_alert_dialog_title_material = 0x700d000a;

        public static final int abc_cascading_menu_item_layout = 0x700d000b;

        public static final int abc_dialog_title_material = 0x700d000c;

        public static final int abc_expanded_menu_layout = 0x700d000d;

        public static final int abc_list_menu_item_checkbox = 0x700d000e;

        public static final int abc_list_menu_item_icon = 0x700d000f;

        public static final int abc_list_menu_item_layout = 0x700d0010;

        public static final int abc_list_menu_item_radio = 0x700d0011;

        public static final int abc_popup_menu_header_item_layout = 0x700d0012;

        public static final int abc_popup_menu_item_layout = 0x700d0013;

        public static final int abc_screen_content_include = 0x700d0014;

        public static final int abc_screen_simple = 0x700d0015;

        public static final int abc_screen_simple_overlay_action_mode = 0x700d0016;

        public static final int abc_screen_toolbar = 0x700d0017;

        public static final int abc_search_dropdown_item_icons_2line = 0x700d0018;

        public static final int abc_search_view = 0x700d0019;

        public static final int abc_select_dialog_material = 0x700d001a;

        public static final int abc_tooltip = 0x700d001b;

        public static final int activity_launcher_page_not_found_layout = 0x700d001d;

        public static final int alert_dialog = 0x700d002c;

        public static final int app_name_view = 0x700d002d;

        public static final int audio_notification = 0x700d002e;

        public static final int audio_notification_text_artist = 0x700d002f;

        public static final int audio_notification_text_play_state = 0x700d0030;

        public static final int audio_notification_text_title = 0x700d0031;

        public static final int bottom_layout = 0x700d0032;

        public static final int capture = 0x700d0033;

        public static final int card_default_layout = 0x700d0034;

        public static final int choose_location_layout = 0x700d0035;

        public static final int choose_location_poi_item = 0x700d0036;

        public static final int choose_location_poi_search_item = 0x700d0037;

        public static final int choose_navi_map_layout = 0x700d0038;

        public static final int crop_image_activity = 0x700d0039;

        public static final int crop_image_view = 0x700d003a;

        public static final int custom_dialog = 0x700d003b;

        public static final int design_bottom_navigation_item = 0x700d003c;

        public static final int design_bottom_sheet_dialog = 0x700d003d;

        public static final int design_layout_snackbar = 0x700d003e;

        public static final int design_layout_snackbar_include = 0x700d003f;

        public static final int design_layout_tab_icon = 0x700d0040;

        public static final int design_layout_tab_text = 0x700d0041;

        public static final int design_menu_item_action_area = 0x700d0042;

        public static final int design_navigation_item = 0x700d0043;

        public static final int design_navigation_item_header = 0x700d0044;

        public static final int design_navigation_item_separator = 0x700d0045;

        public static final int design_navigation_item_subheader = 0x700d0046;

        public static final int design_navigation_menu = 0x700d0047;

        public static final int design_navigation_menu_item = 0x700d0048;

        public static final int design_text_input_password_icon = 0x700d0049;

        public static final int dialog_item_view = 0x700d004a;

        public static final int dialog_preview = 0x700d004b;

        public static final int dialog_source_control = 0x700d004c;

        public static final int dialog_title_view = 0x700d004d;

        public static final int exception_activity = 0x700d004f;

        public static final int game_performance_panel = 0x700d0052;

        public static final int h5webview = 0x700d0053;

        public static final int hybrid_main = 0x700d0054;

        public static final int item_phone_list = 0x700d0055;

        public static final int item_preview_photo = 0x700d0056;

        public static final int loading = 0x700d005a;

        public static final int loading_nonretriable_fail = 0x700d005c;

        public static final int loading_retriable_fail = 0x700d005d;

        public static final int main = 0x700d005f;

        public static final int media_controller = 0x700d0060;

        public static final int media_dialog_brightness = 0x700d0061;

        public static final int media_dialog_progress = 0x700d0062;

        public static final int media_dialog_volume = 0x700d0063;

        public static final int miuix_appcompat_action_bar_expanded_menu_layout = 0x700d0068;

        public static final int miuix_appcompat_action_bar_home = 0x700d0069;

        public static final int miuix_appcompat_action_bar_list_menu_item_layout = 0x700d006a;

        public static final int miuix_appcompat_action_bar_tab = 0x700d006b;

        public static final int miuix_appcompat_action_bar_tabbar = 0x700d006c;

        public static final int miuix_appcompat_action_bar_title_item = 0x700d006d;

        public static final int miuix_appcompat_action_bar_title_up = 0x700d006e;

        public static final int miuix_appcompat_action_menu_item_layout = 0x700d006f;

        public static final int miuix_appcompat_action_menu_layout = 0x700d0070;

        public static final int miuix_appcompat_alert_dialog = 0x700d0071;

        public static final int miuix_appcompat_arrow_popup_view = 0x700d0072;

        public static final int miuix_appcompat_date_picker = 0x700d0073;

        public static final int miuix_appcompat_date_picker_dialog = 0x700d0074;

        public static final int miuix_appcompat_date_time_picker = 0x700d0075;

        public static final int miuix_appcompat_expanded_menu_layout = 0x700d0076;

        public static final int miuix_appcompat_filter_sort_tab_view = 0x700d0077;

        public static final int miuix_appcompat_guide_popup_content_view = 0x700d0078;

        public static final int miuix_appcompat_guide_popup_text_view = 0x700d0079;

        public static final int miuix_appcompat_guide_popup_view = 0x700d007a;

        public static final int miuix_appcompat_list_menu_item_checkbox = 0x700d007b;

        public static final int miuix_appcompat_list_menu_item_icon = 0x700d007c;

        public static final int miuix_appcompat_list_menu_item_layout = 0x700d007d;

        public static final int miuix_appcompat_list_menu_item_radio = 0x700d007e;

        public static final int miuix_appcompat_micloud_state_view = 0x700d007f;

        public static final int miuix_appcompat_number_picker_layout = 0x700d0080;

        public static final int miuix_appcompat_popup_menu_item = 0x700d0081;

        public static final int miuix_appcompat_screen_action_bar = 0x700d0082;

        public static final int miuix_appcompat_screen_simple = 0x700d0083;

        public static final int miuix_appcompat_select_dialog = 0x700d0084;

        public static final int miuix_appcompat_select_dialog_item = 0x700d0085;

        public static final int miuix_appcompat_select_dialog_multichoice = 0x700d0086;

        public static final int miuix_appcompat_select_dialog_singlechoice = 0x700d0087;

        public static final int miuix_appcompat_simple_spinner_dropdown_item = 0x700d0088;

        public static final int miuix_appcompat_simple_spinner_layout = 0x700d0089;

        public static final int miuix_appcompat_simple_spinner_layout_integrated = 0x700d008a;

        public static final int miuix_appcompat_spiner_dropdown_view_double_line = 0x700d008b;

        public static final int miuix_appcompat_spinner_dropdown_checkable_item = 0x700d008c;

        public static final int miuix_appcompat_time_picker = 0x700d008d;

        public static final int miuix_appcompat_time_picker_dialog = 0x700d008e;

        public static final int mtrl_layout_snackbar = 0x700d008f;

        public static final int mtrl_layout_snackbar_include = 0x700d0090;

        public static final int mw_autofill_dropdown_footer_item_refresh = 0x700d0091;

        public static final int mw_autofill_dropdown_item = 0x700d0092;

        public static final int mw_autofill_dropdown_item_refresh = 0x700d0093;

        public static final int mw_color_picker_advanced_component = 0x700d0094;

        public static final int mw_color_picker_dialog_content = 0x700d0095;

        public static final int mw_color_picker_dialog_title = 0x700d0096;

        public static final int mw_date_time_picker_dialog = 0x700d0097;

        public static final int mw_date_time_suggestion = 0x700d0098;

        public static final int mw_dropdown_footer_wrapper_jellybean = 0x700d0099;

        public static final int mw_dropdown_item = 0x700d009a;

        public static final int mw_dropdown_window = 0x700d009b;

        public static final int mw_float_video_view_container = 0x700d009c;

        public static final int mw_inline_video_view_container = 0x700d009d;

        public static final int mw_inline_video_view_controls = 0x700d009e;

        public static final int mw_js_prompt = 0x700d009f;

        public static final int mw_miui_text_edit_action_popup_text = 0x700d00a0;

        public static final int mw_multi_field_time_picker_dialog = 0x700d00a1;

        public static final int mw_notification_action = 0x700d00a2;

        public static final int mw_notification_action_tombstone = 0x700d00a3;

        public static final int mw_notification_media_action = 0x700d00a4;

        public static final int mw_notification_media_cancel_action = 0x700d00a5;

        public static final int mw_notification_template_big_media = 0x700d00a6;

        public static final int mw_notification_template_big_media_custom = 0x700d00a7;

        public static final int mw_notification_template_big_media_narrow = 0x700d00a8;

        public static final int mw_notification_template_big_media_narrow_custom = 0x700d00a9;

        public static final int mw_notification_template_custom_big = 0x700d00aa;

        public static final int mw_notification_template_icon_group = 0x700d00ab;

        public static final int mw_notification_template_lines_media = 0x700d00ac;

        public static final int mw_notification_template_media = 0x700d00ad;

        public static final int mw_notification_template_media_custom = 0x700d00ae;

        public static final int mw_notification_template_part_chronometer = 0x700d00af;

        public static final int mw_notification_template_part_time = 0x700d00b0;

        public static final int mw_save_password_dialog = 0x700d00b1;

        public static final int mw_text_edit_suggestion_container = 0x700d00b2;

        public static final int mw_text_edit_suggestion_item = 0x700d00b3;

        public static final int mw_text_edit_suggestion_list_footer = 0x700d00b4;

        public static final int mw_two_field_date_picker = 0x700d00b5;

        public static final int mw_video_data_network_shadow = 0x700d00b6;

        public static final int mw_webview_find = 0x700d00b7;

        public static final int notification_action = 0x700d00b8;

        public static final int notification_action_tombstone = 0x700d00b9;

        public static final int notification_media_action = 0x700d00ba;

        public static final int notification_media_cancel_action = 0x700d00bb;

        public static final int notification_template_big_media = 0x700d00bc;

        public static final int notification_template_big_media_custom = 0x700d00bd;

        public static final int notification_template_big_media_narrow = 0x700d00be;

        public static final int notification_template_big_media_narrow_custom = 0x700d00bf;

        public static final int notification_template_custom_big = 0x700d00c0;

        public static final int notification_template_icon_group = 0x700d00c1;

        public static final int notification_template_lines_media = 0x700d00c2;

        public static final int notification_template_media = 0x700d00c3;

        public static final int notification_template_media_custom = 0x700d00c4;

        public static final int notification_template_part_chronometer = 0x700d00c5;

        public static final int notification_template_part_time = 0x700d00c6;

        public static final int open_location_layout = 0x700d00c7;

        public static final int permission_dialog = 0x700d00c8;

        public static final int popup_dialog = 0x700d00c9;

        public static final int prompt_loading_layout = 0x700d00ca;

        public static final int resident_notify_remotes = 0x700d00cb;

        public static final int select_dialog_item_material = 0x700d00e2;

        public static final int select_dialog_multichoice_material = 0x700d00e3;

        public static final int select_dialog_singlechoice_material = 0x700d00e4;

        public static final int select_text = 0x700d00e5;

        public static final int shortcut_dialog_content = 0x700d00e7;

        public static final int slider = 0x700d00e8;

        public static final int splash = 0x700d00e9;

        public static final int support_simple_spinner_dropdown_item = 0x700d00ea;

        public static final int surface_view = 0x700d00eb;

        public static final int titlebar_dialog_view = 0x700d00ec;

        public static final int titlebar_view = 0x700d00ed;

        public static final int video_error_msg_layout = 0x700d00ee;

        public static final int video_layout = 0x700d00ef;

        public static final int web_download_dialog = 0x700d00f0;
    }

    // define a inner class to store view ids.
    public static final class Id {
        
        /**
         * View ids carry the type 0x0a. For example, 0x700a0002 splits into package 0x70, type
         * 0x0a and entry 0x0002.
         */
        public static final int CropOverlayView = 0x700a0002;

        public static final int CropProgressBar = 0x700a0003;

        public static final int ImageView_image = 0x700a0005;

        public static final int accessibility_action_clickable_span = 0x700a0009;

        /**
         * The numbered actions are sorted as text, not as numbers. After _0 and _1 come _10
         * through _19, then _2 and _20.
         */
        public static final int accessibility_custom_action_0 = 0x700a000a;

        public static final int accessibility_custom_action_1 = 0x700a000b;

        public static final int accessibility_custom_action_10 = 0x700a000c;

        public static final int accessibility_custom_action_11 = 0x700a000d;

        public static final int accessibility_custom_action_12 = 0x700a000e;

        public static final int accessibility_custom_action_13 = 0x700a000f;

        public static final int accessibility_custom_action_14 = 0x700a0010;

        public static final int accessibility_custom_action_15 = 0x700a0011;

        public static final int accessibility_custom_action_16 = 0x700a0012;

        public static final int accessibility_custom_action_17 = 0x700a0013;

        public static final int accessibility_custom_action_18 = 0x700a0014;

        public static final int accessibility_custom_action_19 = 0x700a0015;

        /**
         * Because of text sorting, _2 is 0x700a0016 and not 0x700a000c. Computing an id as
         * accessibility_custom_action_0 plus n gives the wrong field for every n from 2 upward;
         * for example, n = 2 lands on _10.
         */
        public static final int accessibility_custom_action_2 = 0x700a0016;

        /**
         * _20 is 0x700a0017, right after _2. An offset built from a numeric suffix only matches
         * for _0 and _1.
         */
        public static final int accessibility_custom_action_20 = 0x700a0017;
    }
}
