package com.miui.hybrid.resources2;

/**
 * Resource identifiers of the hybrid runtime, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * View IDs. Two kinds of field live here. Fields set at their declaration are compile-time
     * constants that javac copies into every class that reads them. The blank finals assigned in
     * the static block below are read from this class at run time. Editing a value of the first
     * kind does not reach callers that are already compiled until they are rebuilt.
     */
    public static final class Id {
        /**
         * Declared without a value and assigned in the static block, so this is not a constant
         * variable. It cannot serve as a switch case label or an annotation element, and reading
         * it triggers initialisation of Id. The same holds for every blank final in this class,
         * and each must be assigned exactly once in the static block or compilation fails.
         */
        public static final int checkbox;
        public static final int divider;
        public static final int error_btn_bottom;
        public static final int frame;
        public static final int game_icon;
        public static final int game_icon_2;
        public static final int game_info;
        public static final int game_tip;
        public static final int game_title;
        public static final int icon;
        public static final int iv_add;
        public static final int iv_close;
        public static final int layout_ad;
        public static final int layout_bottom;
        public static final int ll_menu_add;
        public static final int ll_menu_info;
        public static final int ll_menu_share;
        public static final int loading_err_back;
        public static final int loading_err_title;
        public static final int loading_failed_view;
        public static final int loading_progress_bar;
        public static final int loading_progress_bar_2;
        public static final int loading_progress_number;
        public static final int loading_progress_number_2;
        public static final int menubar_dialog_item_icon;
        public static final int menubar_dialog_item_title;
        public static final int menubar_dialog_list;
        public static final int menubar_dlg_title_arrow;
        public static final int menubar_dlg_title_icon;
        public static final int menubar_dlg_title_layout;
        public static final int menubar_dlg_title_tv;
        public static final int message;
        public static final int perm_message;
        public static final int quick_game_logo;
        /**
         * From here on values are assigned inline. Across the whole class, names are in ASCII
         * order, with digits and uppercase before underscore and underscore before lowercase, so
         * text2 < textLinearLayout < text_group. IDs ascend in that same order, including the ones
         * set in the static block. Keeping both orders makes a misplaced or duplicated value easy
         * to spot.
         */
        public static final int submenuarrow = 1879704134;
        public static final int submit_area = 1879704135;
        public static final int surface_view = 1879704136;
        /**
         * The sequence has gaps: tabMode is 1879704138 although surface_view is 1879704136. An ID
         * therefore cannot be worked out by adding one to its neighbour's and has to be taken from
         * the resource table.
         */
        public static final int tabMode = 1879704138;
        public static final int tag_accessibility_actions = 1879704139;
        public static final int tag_accessibility_clickable_spans = 1879704140;
        public static final int tag_accessibility_heading = 1879704141;
        public static final int tag_accessibility_pane_title = 1879704142;
        public static final int tag_alphabet_indexer_item = 1879704143;
        public static final int tag_popup_menu_item = 1879704144;
        public static final int tag_screen_reader_focusable = 1879704145;
        public static final int tag_spinner_dropdown_view = 1879704146;
        public static final int tag_spinner_dropdown_view_double_line = 1879704147;
        public static final int tag_transition_group = 1879704148;
        public static final int tag_unhandled_key_event_manager = 1879704149;
        public static final int tag_unhandled_key_listeners = 1879704150;
        public static final int text = 1879704151;
        public static final int text2 = 1879704152;
        public static final int textLinearLayout = 1879704153;
        public static final int textSpacerNoButtons = 1879704154;
        public static final int textSpacerNoTitle = 1879704155;
        public static final int text_group = 1879704157;
        public static final int text_input_password_toggle = 1879704158;
        public static final int textinput_counter = 1879704159;
        public static final int textinput_error = 1879704160;
        public static final int textinput_helper_text = 1879704161;
        public static final int texture_view_layout = 1879704162;
        public static final int time = 1879704163;
        public static final int timePicker = 1879704164;
        public static final int timePickerLayout = 1879704165;
        public static final int time_current = 1879704166;
        public static final int tip = 1879704167;
        /**
         * title is a blank final. Its value, 1879704168, is set in the static block and sits
         * between tip (1879704167) and titleDividerNoCustom (1879704169), which keeps the
         * ascending order.
         */
        public static final int title;
        public static final int titleDividerNoCustom = 1879704169;
        public static final int title_bar_container = 1879704170;
        public static final int title_container = 1879704171;
        public static final int title_item_tv = 1879704172;
        public static final int title_layout = 1879704173;
        public static final int title_rpk_icon = 1879704174;
        public static final int title_template = 1879704175;
        public static final int title_tv = 1879704176;
        public static final int titlebar_dialog_bottom_layout = 1879704177;
        public static final int titlebar_dialog_bottom_line = 1879704178;
        public static final int titlebar_dialog_bottomlistview = 1879704179;
        public static final int titlebar_dialog_cancel_layout = 1879704180;
        public static final int titlebar_dialog_cancel_textview = 1879704181;
        public static final int titlebar_dialog_container = 1879704182;
        public static final int titlebar_dialog_item_container = 1879704183;
        public static final int titlebar_dialog_item_image = 1879704184;
        public static final int titlebar_dialog_status_image = 1879704185;
        public static final int titlebar_dialog_status_textview = 1879704186;
        public static final int titlebar_dialog_top_layout = 1879704187;
        public static final int titlebar_dialog_toplistview = 1879704188;
        public static final int titlebar_frame = 1879704189;
        public static final int titlebarview = 1879704190;
        public static final int toolbar = 1879704191;
        public static final int top = 1879704192;
        public static final int topPanel = 1879704193;
        public static final int top_cutout_view = 1879704194;
        public static final int touch_outside = 1879704195;
        public static final int transition_current_scene = 1879704196;
        public static final int transition_layout_save = 1879704197;
        public static final int transition_position = 1879704198;
        public static final int transition_scene_layoutid_cache = 1879704199;
        public static final int transition_transform = 1879704200;
        public static final int transparentDark = 1879704201;
        public static final int transparentLight = 1879704202;
        /**
         * tv_add gets 1879704203 in the static block, between transparentLight (1879704202) and
         * tv_address_detail (1879704204).
         */
        public static final int tv_add;
        public static final int tv_address_detail = 1879704204;
        public static final int tv_address_name = 1879704205;
        public static final int tv_brightness = 1879704206;
        public static final int tv_choose_location_title = 1879704207;
        public static final int tv_current = 1879704208;
        public static final int tv_duration = 1879704210;
        public static final int tv_menu_add = 1879704211;
        public static final int tv_navi_map = 1879704213;
        public static final int tv_poi_address = 1879704215;
        public static final int tv_poi_name = 1879704216;
        public static final int tv_resident_notify_features = 1879704217;
        public static final int tv_resident_notify_tips = 1879704218;
        public static final int tv_volume = 1879704220;
        public static final int unchecked = 1879704221;
        public static final int uniform = 1879704222;
        public static final int unlabeled = 1879704223;
        public static final int up = 1879704224;
        public static final int useLogo = 1879704225;
        public static final int view_offset_helper = 1879704226;
        public static final int view_pager = 1879704227;
        public static final int viewfinder_view = 1879704228;
        public static final int visible = 1879704229;
        public static final int volume_image_tip = 1879704230;
        public static final int volume_progressbar = 1879704231;
        public static final int webview = 1879704232;
        public static final int withText = 1879704233;
        public static final int wrap = 1879704234;
        public static final int wrap_content = 1879704235;
        public static final int year = 1879704236;

        static {
            // Runs once, when Id is first initialised, and assigns the blank finals declared
            // above. These values follow the same ascending order as the inline constants. They
            // run from checkbox (1879703702) up to quick_game_logo (1879704065), which stays below
            // submenuarrow (1879704134), while title and tv_add slot into the inline run as noted
            // at their declarations.
            checkbox = 1879703702;
            divider = 1879703752;
            error_btn_bottom = 1879703765;
            frame = 1879703790;
            game_icon = 1879703793;
            game_icon_2 = 1879703794;
            game_info = 1879703795;
            game_tip = 1879703801;
            game_title = 1879703802;
            icon = 1879703811;
            iv_add = 1879703828;
            iv_close = 1879703830;
            layout_ad = 1879703837;
            layout_bottom = 1879703838;
            ll_menu_add = 1879703849;
            ll_menu_info = 1879703850;
            ll_menu_share = 1879703851;
            loading_err_back = 1879703853;
            loading_err_title = 1879703854;
            loading_failed_view = 1879703855;
            loading_progress_bar = 1879703858;
            loading_progress_bar_2 = 1879703859;
            loading_progress_number = 1879703860;
            loading_progress_number_2 = 1879703861;
            menubar_dialog_item_icon = 1879703870;
            menubar_dialog_item_title = 1879703871;
            menubar_dialog_list = 1879703873;
            menubar_dlg_title_arrow = 1879703874;
            menubar_dlg_title_icon = 1879703875;
            menubar_dlg_title_layout = 1879703876;
            menubar_dlg_title_tv = 1879703877;
            message = 1879703880;
            perm_message = 1879704046;
            quick_game_logo = 1879704065;
            title = 1879704168;
            tv_add = 1879704203;
        }

        /**
         * Private so that Id is never instantiated; it only groups static fields.
         */
        private Id() {
        }
    }


    /**
     * Drawable IDs. As in Id, names are in ASCII order and values ascend with them. Each field
     * with a value at its declaration is a compile-time constant inlined into its readers, so a
     * changed value only reaches callers after they are recompiled.
     */
    public static final class Drawable2 {
        /**
         * Each value must equal the ID of the drawable with the same name in the packaged
         * resources. A number that names no resource fails at lookup, and one that names a
         * different resource loads that resource without any error.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 1879572503;
        public static final int abc_action_bar_item_background_material = 1879572504;
        public static final int abc_btn_borderless_material = 1879572505;
        public static final int abc_btn_check_material = 1879572506;
        public static final int abc_btn_check_material_anim = 1879572507;
        public static final int abc_btn_check_to_on_mtrl_000 = 1879572508;
        public static final int abc_btn_check_to_on_mtrl_015 = 1879572509;
        public static final int abc_btn_colored_material = 1879572510;
        public static final int abc_btn_default_mtrl_shape = 1879572511;
        public static final int abc_btn_radio_material = 1879572512;
        public static final int abc_btn_radio_material_anim = 1879572513;
        public static final int abc_btn_radio_to_on_mtrl_000 = 1879572514;
        public static final int abc_btn_radio_to_on_mtrl_015 = 1879572515;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 1879572516;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 1879572517;
        public static final int abc_cab_background_internal_bg = 1879572518;
        public static final int abc_cab_background_top_material = 1879572519;
        public static final int abc_cab_background_top_mtrl_alpha = 1879572520;
        public static final int abc_control_background_material = 1879572521;
        public static final int abc_dialog_material_background = 1879572522;
        public static final int abc_edit_text_material = 1879572523;
        public static final int abc_ic_ab_back_material = 1879572524;
        public static final int abc_ic_arrow_drop_right_black_24dp = 1879572525;
        public static final int abc_ic_clear_material = 1879572526;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 1879572527;
        public static final int abc_ic_go_search_api_material = 1879572528;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 1879572529;
        public static final int abc_ic_menu_cut_mtrl_alpha = 1879572530;
        public static final int abc_ic_menu_overflow_material = 1879572531;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 1879572532;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 1879572533;
        public static final int abc_ic_menu_share_mtrl_alpha = 1879572534;
        public static final int abc_ic_search_api_material = 1879572535;
        public static final int abc_ic_star_black_16dp = 1879572536;
        public static final int abc_ic_star_black_36dp = 1879572537;
        public static final int abc_ic_star_black_48dp = 1879572538;
        public static final int abc_ic_star_half_black_16dp = 1879572539;
        public static final int abc_ic_star_half_black_36dp = 1879572540;
        public static final int abc_ic_star_half_black_48dp = 1879572541;
        public static final int abc_ic_voice_search_api_material = 1879572542;
        public static final int abc_item_background_holo_dark = 1879572543;
        public static final int abc_item_background_holo_light = 1879572544;
        public static final int abc_list_divider_material = 1879572545;
        public static final int abc_list_divider_mtrl_alpha = 1879572546;
        public static final int abc_list_focused_holo = 1879572547;
        public static final int abc_list_longpressed_holo = 1879572548;
        public static final int abc_list_pressed_holo_dark = 1879572549;
        public static final int abc_list_pressed_holo_light = 1879572550;
        public static final int abc_list_selector_background_transition_holo_dark = 1879572551;
        public static final int abc_list_selector_background_transition_holo_light = 1879572552;
        public static final int abc_list_selector_disabled_holo_dark = 1879572553;
        public static final int abc_list_selector_disabled_holo_light = 1879572554;
        public static final int abc_list_selector_holo_dark = 1879572555;
        public static final int abc_list_selector_holo_light = 1879572556;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 1879572557;
        public static final int abc_popup_background_mtrl_mult = 1879572558;
        public static final int abc_ratingbar_indicator_material = 1879572559;
        public static final int abc_ratingbar_material = 1879572560;
        public static final int abc_ratingbar_small_material = 1879572561;
        public static final int abc_scrubber_control_off_mtrl_alpha = 1879572562;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 1879572563;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 1879572564;
        public static final int abc_scrubber_primary_mtrl_alpha = 1879572565;
        public static final int abc_scrubber_track_mtrl_alpha = 1879572566;
        public static final int abc_seekbar_thumb_material = 1879572567;
        public static final int abc_seekbar_tick_mark_material = 1879572568;
        public static final int abc_seekbar_track_material = 1879572569;
        public static final int abc_spinner_mtrl_am_alpha = 1879572570;
        public static final int abc_spinner_textfield_background_material = 1879572571;
        public static final int abc_switch_thumb_material = 1879572572;
        public static final int abc_switch_track_mtrl_alpha = 1879572573;
        public static final int abc_tab_indicator_material = 1879572574;
        public static final int abc_tab_indicator_mtrl_alpha = 1879572575;
        public static final int abc_text_cursor_material = 1879572576;
        public static final int abc_text_select_handle_left_mtrl_dark = 1879572577;
        public static final int abc_text_select_handle_left_mtrl_light = 1879572578;
        public static final int abc_text_select_handle_middle_mtrl_dark = 1879572579;
        public static final int abc_text_select_handle_middle_mtrl_light = 1879572580;
        public static final int abc_text_select_handle_right_mtrl_dark = 1879572581;
        public static final int abc_text_select_handle_right_mtrl_light = 1879572582;
        public static final int abc_textfield_activated_mtrl_alpha = 1879572583;
        public static final int abc_textfield_default_mtrl_alpha = 1879572584;
        public static final int abc_textfield_search_activated_mtrl_alpha = 1879572585;
        public static final int abc_textfield_search_default_mtrl_alpha = 1879572586;
        public static final int abc_textfield_search_material = 1879572587;
        public static final int abc_vector_test = 1879572588;
        /**
         * Jumps by 20, from abc_vector_test (1879572588) to 1879572608, so IDs are not contiguous
         * across this class.
         */
        public static final int avd_hide_password = 1879572608;
        public static final int avd_show_password = 1879572609;
        public static final int barcode_flash_off_normal = 1879572610;
        public static final int barcode_flash_on_normal = 1879572611;
        public static final int barcode_flash_selector = 1879572612;
        public static final int bg_float_bar = 1879572613;
        public static final int bg_source_control_dialog = 1879572614;
        public static final int bg_source_control_dialog_negative_btn = 1879572615;
        public static final int bg_source_control_dialog_positive_btn = 1879572616;
        public static final int btn_bg_dark = 1879572617;
        public static final int btn_bg_dialog_first = 1879572618;
        public static final int btn_bg_dialog_first_normal_light = 1879572619;
        public static final int btn_bg_dialog_first_pressed_light = 1879572620;
        public static final int btn_bg_dialog_last = 1879572621;
        public static final int btn_bg_dialog_last_normal_light = 1879572622;
        public static final int btn_bg_dialog_last_pressed_light = 1879572623;
        public static final int btn_bg_dialog_middle = 1879572624;
        public static final int btn_bg_dialog_middle_normal_light = 1879572625;
        public static final int btn_bg_dialog_middle_pressed_light = 1879572626;
        public static final int btn_bg_dialog_single = 1879572627;
        public static final int btn_bg_dialog_single_normal_light = 1879572628;
        public static final int btn_bg_dialog_single_pressed_light = 1879572629;
        public static final int btn_bg_light = 1879572630;
        public static final int btn_checkbox_checked_mtrl = 1879572631;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 1879572632;
        public static final int btn_checkbox_dialog_light = 1879572633;
        public static final int btn_checkbox_dialog_off_disabled_light = 1879572634;
        public static final int btn_checkbox_dialog_off_normal_light = 1879572635;
        public static final int btn_checkbox_dialog_on_disabled_light = 1879572636;
        public static final int btn_checkbox_dialog_on_normal_light = 1879572637;
        public static final int btn_checkbox_unchecked_mtrl = 1879572638;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 1879572639;
        public static final int btn_default_bg_selector = 1879572640;
        public static final int btn_media_controls_retry_bg = 1879572641;
        public static final int btn_radio_off_mtrl = 1879572642;
        public static final int btn_radio_off_to_on_mtrl_animation = 1879572643;
        public static final int btn_radio_on_mtrl = 1879572644;
        public static final int btn_radio_on_to_off_mtrl_animation = 1879572645;
        public static final int card_bg = 1879572646;
        public static final int card_indicator = 1879572647;
        public static final int choose_search_bg = 1879572648;
        public static final int crop_image_menu_flip = 1879572650;
        public static final int crop_image_menu_rotate_left = 1879572651;
        public static final int crop_image_menu_rotate_right = 1879572652;
        public static final int design_bottom_navigation_item_background = 1879572653;
        public static final int design_fab_background = 1879572654;
        public static final int design_ic_visibility = 1879572655;
        public static final int design_ic_visibility_off = 1879572656;
        public static final int design_password_eye = 1879572657;
        public static final int design_snackbar_background = 1879572658;
        public static final int dialog_button_bar_bg = 1879572659;
        /**
         * Gap of 14, from dialog_button_bar_bg (1879572659) to 1879572673.
         */
        public static final int flag = 1879572673;
        public static final int gam_performance_button_bg = 1879572674;
        public static final int gradient_progress = 1879572675;
        public static final int gradient_progress_yellow = 1879572676;
        public static final int ic_back = 1879572682;
        public static final int ic_bar_add = 1879572683;
        public static final int ic_bar_close = 1879572684;
        public static final int ic_checkbox_checked = 1879572685;
        public static final int ic_checkbox_unchecked_night = 1879572686;
        public static final int ic_clear = 1879572687;
        public static final int ic_dialog_alert = 1879572688;
        public static final int ic_disabled = 1879572689;
        public static final int ic_load_fail = 1879572690;
        public static final int ic_media_back = 1879572691;
        public static final int ic_media_close = 1879572692;
        public static final int ic_media_controls_bg = 1879572693;
        public static final int ic_media_dialog_add_volume = 1879572694;
        public static final int ic_media_dialog_backward = 1879572695;
        public static final int ic_media_dialog_brightness = 1879572696;
        public static final int ic_media_dialog_close_volume = 1879572697;
        public static final int ic_media_dialog_forward = 1879572698;
        public static final int ic_media_enter_fullscreen = 1879572699;
        public static final int ic_media_exit_fullscreen = 1879572700;
        public static final int ic_media_loading_bg = 1879572701;
        public static final int ic_media_notification_next = 1879572702;
        public static final int ic_media_notification_pause = 1879572703;
        public static final int ic_media_notification_play = 1879572704;
        public static final int ic_media_notification_previous = 1879572705;
        public static final int ic_media_pause = 1879572706;
        public static final int ic_media_play = 1879572707;
        public static final int ic_media_restart_video = 1879572708;
        public static final int ic_media_star_video = 1879572709;
        public static final int ic_menu = 1879572710;
        public static final int ic_menu_add = 1879572711;
        /**
         * ic_menu_info is 1879572713, two above ic_menu_add (1879572711). No field here uses
         * 1879572712.
         */
        public static final int ic_menu_info = 1879572713;
        public static final int ic_menu_share = 1879572714;
        public static final int ic_menubar_desktop;
        public static final int ic_menubar_help_feedback;
        public static final int ic_menubar_quickapp;
        public static final int ic_menubar_settings;
        public static final int ic_menubar_share;
        public static final int ic_menubar_title_arrow;
        public static final int ic_mtrl_chip_checked_black = 1879572721;
        public static final int ic_mtrl_chip_checked_circle = 1879572722;
        public static final int ic_mtrl_chip_close_circle = 1879572723;
        public static final int ic_no_network = 1879572724;
        public static final int ic_rating_background = 1879572725;
        public static final int ic_rating_foreground = 1879572726;
        public static final int ic_resident_close;
        public static final int ic_setting;
        public static final int ic_shut_down;
        public static final int ic_source_control_dialog_checkbox = 1879572730;
        public static final int icon_quick_game = 1879572733;
        public static final int loading_error_back = 1879572734;
        public static final int loading_error_btn_bg1 = 1879572735;
        public static final int loading_error_btn_bg2 = 1879572736;
        public static final int loading_progress_horizontal = 1879572737;
        public static final int location_loading = 1879572738;
        public static final int media_dialog_bg = 1879572739;
        public static final int menu_close = 1879572740;
        public static final int menu_close_light = 1879572741;
        public static final int menu_dot = 1879572742;
        public static final int menu_dot_light = 1879572743;
        public static final int menu_location = 1879572744;
        public static final int menu_location_light = 1879572745;
        public static final int menu_voice = 1879572746;
        public static final int menu_voice_light = 1879572747;
        public static final int menubar_about_img = 1879572748;
        public static final int menubar_about_img_white = 1879572749;
        public static final int menubar_map_img = 1879572750;
        public static final int menubar_menu_img = 1879572751;
        public static final int menubar_share_img = 1879572752;
        public static final int menubar_shortcut_img = 1879572753;
        public static final int menubar_tips_bg = 1879572754;
        public static final int menubar_tips_top_arrow = 1879572755;
        public static final int menubar_voice_img = 1879572756;
        public static final int miui10_dialog_bg = 1879572757;
        public static final int miui10_dialog_inner_bg = 1879572758;
        public static final int miuix_appcompat_action_bar_back = 1879572759;
        public static final int miuix_appcompat_action_bar_bg_dark = 1879572760;
        public static final int miuix_appcompat_action_bar_bg_light = 1879572761;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_dark = 1879572762;
        public static final int miuix_appcompat_action_bar_embeded_tabs_bg_light = 1879572763;
        public static final int miuix_appcompat_action_bar_split_bg_dark = 1879572764;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_dark = 1879572765;
        public static final int miuix_appcompat_action_bar_split_bg_expanded_light = 1879572766;
        public static final int miuix_appcompat_action_bar_split_bg_light = 1879572767;
        public static final int miuix_appcompat_action_bar_tab_bg = 1879572768;
        public static final int miuix_appcompat_action_bar_title_stack_bg_dark = 1879572769;
        public static final int miuix_appcompat_action_bar_title_stack_bg_light = 1879572770;
        public static final int miuix_appcompat_action_button_bg = 1879572771;
        public static final int miuix_appcompat_action_button_main_bg = 1879572772;
        public static final int miuix_appcompat_action_button_main_delete = 1879572773;
        public static final int miuix_appcompat_action_button_main_edit = 1879572774;
        public static final int miuix_appcompat_action_button_main_new = 1879572775;
        public static final int miuix_appcompat_action_button_more = 1879572776;
        public static final int miuix_appcompat_alphabet_indexer_bg = 1879572777;
        public static final int miuix_appcompat_alphabet_indexer_bg_dark = 1879572778;
        public static final int miuix_appcompat_alphabet_indexer_overlay = 1879572779;
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_dark = 1879572780;
        public static final int miuix_appcompat_arrow_filter_sort_tab_view_light = 1879572781;
        public static final int miuix_appcompat_arrow_popup_bg_dark = 1879572782;
        public static final int miuix_appcompat_arrow_popup_bg_light = 1879572783;
        public static final int miuix_appcompat_arrow_popup_bottom_dark = 1879572784;
    }
}
