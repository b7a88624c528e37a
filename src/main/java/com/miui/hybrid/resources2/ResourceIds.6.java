package com.miui.hybrid.resources2;

/**
 * Resource identifiers; {@link Id} holds the view identifiers.
 */
public final class ResourceIds {

    /**
     * Each initialized int field here is a compile-time constant. The compiler copies its value
     * into every class that reads it, so changing a number only takes effect in callers after they
     * are recompiled too. Every initialized value is distinct. This lets them serve together as
     * case labels in one switch, where a duplicate label is a compile error.
     */
    public static final class Id {

        /**
         * These fields have no initializer, so they are not constant expressions. Unlike the
         * numbered ids below, they cannot be used as switch case labels. Callers read them from
         * the field at run time instead of having a value copied in at compile time.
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
        public static final int loading_err_back;
        public static final int loading_err_title;
        public static final int loading_failed_view;
        public static final int loading_progress_bar;
        public static final int loading_progress_bar_2;
        public static final int loading_progress_number;
        public static final int loading_progress_number_2;
        public static final int ll_menu_add;
        public static final int ll_menu_info;
        public static final int ll_menu_share;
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
         * From here the values mostly rise by one per name, and the names run in plain string
         * order rather than numeric order. Inserting a name in the middle would shift every later
         * value if the numbering were redone. So callers must use the names and never stored
         * numbers.
         */
        public static final int accessibility_custom_action_21 = 1879703576;
        public static final int accessibility_custom_action_22 = 1879703577;
        public static final int accessibility_custom_action_23 = 1879703578;
        public static final int accessibility_custom_action_24 = 1879703579;
        public static final int accessibility_custom_action_25 = 1879703580;
        public static final int accessibility_custom_action_26 = 1879703581;
        public static final int accessibility_custom_action_27 = 1879703582;
        public static final int accessibility_custom_action_28 = 1879703583;
        public static final int accessibility_custom_action_29 = 1879703584;
        /**
         * String order puts "_3" after "_29". That is why accessibility_custom_action_3 is
         * 1879703585, one more than _29 at 1879703584, and _30 follows at 1879703586. The numeric
         * suffix does not predict the value.
         */
        public static final int accessibility_custom_action_3 = 1879703585;
        public static final int accessibility_custom_action_30 = 1879703586;
        public static final int accessibility_custom_action_31 = 1879703587;
        public static final int accessibility_custom_action_4 = 1879703588;
        public static final int accessibility_custom_action_5 = 1879703589;
        public static final int accessibility_custom_action_6 = 1879703590;
        public static final int accessibility_custom_action_7 = 1879703591;
        public static final int accessibility_custom_action_8 = 1879703592;
        public static final int accessibility_custom_action_9 = 1879703593;
        /**
         * Numbering carries straight on from accessibility_custom_action_9 (1879703593). action0
         * is therefore 1879703594, not a fresh series.
         */
        public static final int action0 = 1879703594;
        public static final int action_bar = 1879703595;
        public static final int action_bar_activity_content = 1879703596;
        public static final int action_bar_container = 1879703597;
        public static final int action_bar_overlay_layout = 1879703598;
        public static final int action_bar_root = 1879703599;
        public static final int action_bar_spinner = 1879703600;
        public static final int action_bar_subtitle = 1879703601;
        public static final int action_bar_title = 1879703602;
        public static final int action_container = 1879703603;
        public static final int action_context_bar = 1879703604;
        public static final int action_divider = 1879703605;
        public static final int action_image = 1879703606;
        public static final int action_menu_divider = 1879703607;
        public static final int action_menu_presenter = 1879703608;
        public static final int action_mode_bar = 1879703609;
        public static final int action_mode_bar_stub = 1879703610;
        public static final int action_mode_close_button = 1879703611;
        public static final int action_text = 1879703612;
        public static final int actions = 1879703613;
        public static final int activity_chooser_view_content = 1879703614;
        public static final int activity_launcher_page_not_found = 1879703615;
        /**
         * The sequence is not contiguous. activity_launcher_page_not_found is 1879703615, and add
         * jumps to 1879703662, a step of 47. Ids must not be computed by adding an offset to a
         * neighbour. Smaller skips recur throughout, such as 1879703663 to 1879703665 between
         * alertTitle and always.
         */
        public static final int add = 1879703662;
        public static final int alertTitle = 1879703663;
        public static final int always = 1879703665;
        public static final int amPm = 1879703666;
        public static final int appName = 1879703667;
        public static final int appNameStub = 1879703668;
        public static final int app_logo = 1879703669;
        public static final int app_name = 1879703670;
        public static final int arrow = 1879703671;
        public static final int async = 1879703672;
        public static final int audio_artist = 1879703673;
        public static final int audio_title = 1879703674;
        public static final int auto = 1879703675;
        public static final int back_arrow = 1879703676;
        public static final int back_btn = 1879703677;
        public static final int beginning = 1879703679;
        public static final int blocking = 1879703680;
        public static final int bottom = 1879703681;
        public static final int brightness_progressbar = 1879703682;
        public static final int bt_choose_done = 1879703683;
        public static final int btnClose = 1879703684;
        public static final int btnCopy = 1879703685;
        public static final int btn_retry = 1879703689;
        public static final int button = 1879703690;
        public static final int buttonGroup = 1879703691;
        public static final int buttonPanel = 1879703692;
        public static final int cancel_action = 1879703694;
        public static final int center = 1879703696;
        public static final int centerCrop = 1879703697;
        public static final int centerInside = 1879703698;
        public static final int checkboxPanel = 1879703703;
        /**
         * checkbox_state_checked (1879703704) and checked (1879703706) are separate ids. A lookup
         * by one will not match the other.
         */
        public static final int checkbox_state_checked = 1879703704;
        public static final int checkbox_state_normal = 1879703705;
        public static final int checked = 1879703706;
        public static final int choose_location_status_bar = 1879703707;
        public static final int chronometer = 1879703708;
        public static final int close = 1879703711;
        public static final int cloud_count = 1879703712;
        public static final int cloud_status = 1879703713;
        public static final int collapseActionView = 1879703714;
        public static final int container = 1879703715;
        public static final int content = 1879703716;
        public static final int contentPanel = 1879703717;
        public static final int content_mask = 1879703718;
        public static final int content_wrapper = 1879703719;
        public static final int controller_layout = 1879703720;
        public static final int controls_layout = 1879703721;
        public static final int coordinator = 1879703722;
        public static final int cropImageView = 1879703723;
        public static final int crop_image_menu_crop = 1879703724;
        public static final int crop_image_menu_flip = 1879703725;
        public static final int crop_image_menu_flip_horizontally = 1879703726;
        public static final int crop_image_menu_flip_vertically = 1879703727;
        public static final int crop_image_menu_rotate_left = 1879703728;
        public static final int crop_image_menu_rotate_right = 1879703729;
        public static final int custom = 1879703730;
        public static final int customPanel = 1879703731;
        public static final int custom_view = 1879703732;
        public static final int datePicker = 1879703733;
        public static final int datePickerLunar = 1879703734;
        public static final int day = 1879703735;
        public static final int decode = 1879703736;
        public static final int decode_failed = 1879703737;
        public static final int decode_succeeded = 1879703738;
        public static final int decor_content_parent = 1879703739;
        public static final int default_activity_button = 1879703740;
        public static final int delete_btn = 1879703741;
        public static final int design_bottom_sheet = 1879703742;
        public static final int design_menu_item_action_area = 1879703743;
        public static final int design_menu_item_action_area_stub = 1879703744;
        public static final int design_menu_item_text = 1879703745;
        public static final int design_navigation_view = 1879703746;
        public static final int dialog = 1879703747;
        public static final int dialog_button = 1879703748;
        public static final int disableHome = 1879703751;
        public static final int do_not_remind_again_cb = 1879703753;
        public static final int dropdown = 1879703754;
        public static final int duration_image_tip = 1879703755;
        public static final int duration_progressbar = 1879703756;
        public static final int edit_query = 1879703757;
        public static final int end = 1879703759;
        public static final int end_padder = 1879703760;
        public static final int error_app_icon = 1879703763;
        public static final int error_app_name = 1879703764;
        public static final int error_btn_top = 1879703766;
        public static final int error_layout = 1879703767;
        public static final int error_message = 1879703768;
        public static final int error_msg = 1879703769;
        public static final int et_search_input = 1879703770;
        public static final int expand_activities_button = 1879703772;
        public static final int expanded_menu = 1879703773;
        public static final int file_name = 1879703774;
        public static final int file_size = 1879703775;
        public static final int fill = 1879703776;
        public static final int filled = 1879703779;
        public static final int fitBottomStart = 1879703780;
        public static final int fitCenter = 1879703781;
        public static final int fitEnd = 1879703782;
        public static final int fitStart = 1879703783;
        public static final int fitXY = 1879703784;
        public static final int fixed = 1879703785;
        public static final int fl_choose_location_map_view = 1879703786;
        public static final int fl_open_location_map_view = 1879703787;
        public static final int focusCrop = 1879703788;
        public static final int forever = 1879703789;
        public static final int full_screen = 1879703791;
        public static final int game_banner_frame_layout = 1879703792;
        public static final int game_performance_base_cpu = 1879703796;
        public static final int game_performance_base_mem = 1879703797;
        public static final int game_performance_launch_time = 1879703798;
        public static final int game_performance_panel = 1879703799;
        public static final int game_performance_render_fps = 1879703800;
        public static final int ghost_view = 1879703803;
        public static final int gone = 1879703804;
        public static final int group_divider = 1879703805;
        public static final int home = 1879703807;
        public static final int homeAsUp = 1879703808;
        public static final int hour = 1879703809;
        public static final int hybrid_view = 1879703810;
        public static final int icon_group = 1879703812;
        public static final int ifRoom = 1879703813;
        public static final int image = 1879703814;
        public static final int img_back = 1879703815;
        public static final int img_choose_location_loading = 1879703816;
        public static final int img_choose_location_move_to_location = 1879703817;
        public static final int img_choose_poi = 1879703818;
        public static final int img_choose_search = 1879703819;
        public static final int img_input_cancel = 1879703820;
        public static final int img_navigation_destination = 1879703821;
        public static final int img_open_location_move_to_location = 1879703822;
        public static final int info = 1879703823;
        public static final int invisible = 1879703824;
        public static final int italic = 1879703825;
        public static final int item_touch_helper_previous_elevation = 1879703827;
        public static final int iv_resident_close = 1879703832;
        public static final int jsExceptionView = 1879703833;
        public static final int labeled = 1879703834;
        public static final int largeLabel = 1879703835;
        public static final int launch_product_query = 1879703836;
        public static final int layout_notification = 1879703839;
        public static final int left = 1879703840;
        public static final int left_cutout_view = 1879703841;
        public static final int left_menu_iv = 1879703842;
        public static final int left_menu_layout = 1879703843;
        public static final int line1 = 1879703844;
        public static final int line3 = 1879703845;
        public static final int listMode = 1879703846;
        public static final int list_item = 1879703847;
        public static final int ll_map_view_list = 1879703848;
        public static final int loadingMsg = 1879703852;
        public static final int loading_layout = 1879703856;
        public static final int loading_progress = 1879703857;
        public static final int loading_text_view = 1879703862;
        public static final int lunarModePanel = 1879703863;
        public static final int lv_list_dialog = 1879703865;
        public static final int masked = 1879703866;
        public static final int media_actions = 1879703867;
        public static final int mediacontroller_progress = 1879703868;
        public static final int menubar_about_icon = 1879703869;
        public static final int menubar_dialog_left_container = 1879703872;
        public static final int menubar_tips_bottom_container = 1879703878;
        public static final int menubar_tips_top_img = 1879703879;
        public static final int message_tv = 1879703881;
        public static final int middle = 1879703882;
        public static final int middle_view = 1879703883;
        public static final int middle_view_container = 1879703884;
        public static final int mini = 1879703885;
        public static final int minute = 1879703886;
        public static final int mirrored_text_group = 1879703887;
        public static final int miuix_animation_tag_foreground_color = 1879703888;
        public static final int miuix_animation_tag_init_layout = 1879703889;
        public static final int miuix_animation_tag_is_dragging = 1879703890;
        public static final int miuix_animation_tag_listview_pos = 1879703891;
        public static final int miuix_animation_tag_set_height = 1879703892;
        public static final int miuix_animation_tag_set_width = 1879703893;
        public static final int miuix_animation_tag_touch_listener = 1879703894;
        public static final int month = 1879703895;
        public static final int more = 1879703896;
        public static final int mtrl_child_content_container = 1879703897;
        public static final int mtrl_internal_children_alpha_tag = 1879703898;
        public static final int multiply = 1879703899;
        /**
         * The mw_ prefixed names carry their own values, apart from the unprefixed names of the
         * same stem. For example, mw_async is 1879703909 while async is 1879703672, and mw_divider
         * is 1879703924 while divider has no initializer. The two forms are not interchangeable.
         */
        public static final int mw_action0 = 1879703900;
        public static final int mw_action_container = 1879703901;
        public static final int mw_action_divider = 1879703902;
        public static final int mw_action_image = 1879703903;
        public static final int mw_action_text = 1879703904;
        public static final int mw_actions = 1879703905;
        public static final int mw_addToDictionaryButton = 1879703906;
        public static final int mw_ampm = 1879703907;
        public static final int mw_apart = 1879703908;
        /**
         * mw_async and mw_blocking are consecutive (1879703909, 1879703910), like async and
         * blocking (1879703672, 1879703680) are not. Adjacency of values says nothing about a
         * relationship between names.
         */
        public static final int mw_async = 1879703909;
        public static final int mw_blocking = 1879703910;
        public static final int mw_cancel_action = 1879703911;
        public static final int mw_chronometer = 1879703912;
        public static final int mw_color_button_swatch = 1879703913;
        public static final int mw_color_picker_advanced = 1879703914;
        public static final int mw_color_picker_simple = 1879703915;
        public static final int mw_content_shadow = 1879703916;
        public static final int mw_content_shadow_text = 1879703917;
        public static final int mw_currentTime = 1879703918;
        public static final int mw_date_picker = 1879703919;
        public static final int mw_date_time_suggestion = 1879703920;
        public static final int mw_date_time_suggestion_label = 1879703921;
        public static final int mw_date_time_suggestion_value = 1879703922;
        public static final int mw_deleteButton = 1879703923;
        public static final int mw_divider = 1879703924;
        public static final int mw_download = 1879703925;
        public static final int mw_dropdown_body_footer_divider = 1879703926;
        public static final int mw_dropdown_body_list = 1879703927;
        public static final int mw_dropdown_footer = 1879703928;
        public static final int mw_dropdown_icon = 1879703929;
        public static final int mw_dropdown_label = 1879703930;
        public static final int mw_dropdown_label_wrapper = 1879703931;
        public static final int mw_dropdown_layout = 1879703932;
        public static final int mw_dropdown_popup_window = 1879703933;
        public static final int mw_dropdown_sublabel = 1879703934;
        public static final int mw_edit = 1879703935;
        public static final int mw_end = 1879703936;
        public static final int mw_end_dropdown_icon = 1879703937;
        public static final int mw_end_padder = 1879703938;
        public static final int mw_find_next = 1879703939;
        public static final int mw_find_prev = 1879703940;
        public static final int mw_forever = 1879703941;
        public static final int mw_fullscreen = 1879703942;
        public static final int mw_gradient = 1879703943;
        public static final int mw_gradient_border = 1879703944;
        /**
         * mw_hour, mw_minute, mw_second and mw_milli are ordered by name, not by time unit.
         * mw_milli (1879703955) comes before mw_minute (1879703956) and mw_second (1879703971).
         */
        public static final int mw_hour = 1879703945;
        public static final int mw_icon = 1879703946;
        public static final int mw_icon_group = 1879703947;
        public static final int mw_info = 1879703948;
        public static final int mw_italic = 1879703949;
        public static final int mw_line1 = 1879703950;
        public static final int mw_line3 = 1879703951;
        public static final int mw_matches = 1879703952;
        public static final int mw_media_actions = 1879703953;
        public static final int mw_message = 1879703954;
        public static final int mw_milli = 1879703955;
        public static final int mw_minute = 1879703956;
        public static final int mw_more_colors_button = 1879703957;
        public static final int mw_more_colors_button_border = 1879703958;
        public static final int mw_never = 1879703959;
        public static final int mw_normal = 1879703960;
        public static final int mw_not_now = 1879703961;
        public static final int mw_notification_background = 1879703962;
        public static final int mw_notification_main_column = 1879703963;
        public static final int mw_notification_main_column_container = 1879703964;
        public static final int mw_pickers = 1879703965;
        public static final int mw_play = 1879703966;
        public static final int mw_position_in_year = 1879703967;
        public static final int mw_right_icon = 1879703968;
        public static final int mw_right_side = 1879703969;
        public static final int mw_save = 1879703970;
        public static final int mw_second = 1879703971;
        public static final int mw_second_colon = 1879703972;
        public static final int mw_second_dot = 1879703973;
        public static final int mw_seek_bar = 1879703974;
        public static final int mw_select_action_menu_assist_items = 1879703975;
        public static final int mw_select_action_menu_copy = 1879703976;
        public static final int mw_select_action_menu_cut = 1879703977;
        public static final int mw_select_action_menu_default_items = 1879703978;
        public static final int mw_select_action_menu_paste = 1879703979;
        public static final int mw_select_action_menu_paste_as_plain_text = 1879703980;
        public static final int mw_select_action_menu_select_all = 1879703981;
        public static final int mw_select_action_menu_share = 1879703982;
        public static final int mw_select_action_menu_text_processing_menus = 1879703983;
        public static final int mw_select_action_menu_web_search = 1879703984;
        public static final int mw_selected_color_view = 1879703985;
        public static final int mw_selected_color_view_border = 1879703986;
        public static final int mw_shadow_bottom_warpper = 1879703987;
        public static final int mw_shadow_center_warpper = 1879703988;
        public static final int mw_shadow_cer_warpper = 1879703989;
        public static final int mw_shadow_header_warpper = 1879703990;
        public static final int mw_start = 1879703991;
        public static final int mw_start_dropdown_icon = 1879703992;
        public static final int mw_status_bar_latest_event_content = 1879703993;
        public static final int mw_suggestionContainer = 1879703994;
        public static final int mw_sumTime = 1879703995;
        public static final int mw_tag_transition_group = 1879703996;
        public static final int mw_text = 1879703997;
        public static final int mw_text2 = 1879703998;
        public static final int mw_time = 1879703999;
        public static final int mw_time_picker = 1879704000;
        public static final int mw_title = 1879704001;
        public static final int mw_value = 1879704002;
        public static final int mw_video_bottom = 1879704003;
        public static final int mw_video_buffering_percent_text = 1879704004;
        public static final int mw_video_close_float_window = 1879704005;
        public static final int mw_video_close_top_mode = 1879704006;
        public static final int mw_video_content_container = 1879704007;
        public static final int mw_video_control_panel = 1879704008;
        public static final int mw_video_data_network_exit = 1879704009;
        public static final int mw_video_data_network_play = 1879704010;
        public static final int mw_video_data_network_text = 1879704011;
        public static final int mw_video_enter_float_window = 1879704012;
        public static final int mw_video_enter_fullscreen = 1879704013;
        public static final int mw_video_fullscreen_playbtn = 1879704014;
        public static final int mw_video_mask = 1879704015;
        public static final int mw_video_message = 1879704016;
        public static final int mw_video_play_error_text = 1879704017;
        public static final int mw_video_scale_drag_view = 1879704018;
        public static final int mw_video_seekbar = 1879704019;
        public static final int mw_year = 1879704020;
        /**
         * Unprefixed names resume here at 1879704021, one after mw_year (1879704020). Both groups
         * share one numbering sequence, which is why an unprefixed id never equals an mw_ id.
         */
        public static final int navigation_bar_view = 1879704021;
        public static final int navigation_header_container = 1879704022;
        public static final int negative_btn = 1879704023;
        public static final int never = 1879704024;
        public static final int next = 1879704025;
        public static final int none = 1879704026;
        public static final int normal = 1879704027;
        public static final int notification_background = 1879704028;
        public static final int notification_main_column = 1879704029;
        public static final int notification_main_column_container = 1879704030;
        public static final int number_picker_input = 1879704031;
        public static final int off = 1879704032;
        public static final int on = 1879704033;
        public static final int onTouch = 1879704034;
        public static final int opaque = 1879704035;
        public static final int open_location_status_bar = 1879704036;
        public static final int outline = 1879704037;
        public static final int oval = 1879704038;
        public static final int packed = 1879704039;
        public static final int parallax = 1879704040;
        public static final int parent = 1879704041;
        public static final int parentPanel = 1879704042;
        public static final int parent_matrix = 1879704043;
        public static final int pause = 1879704044;
        public static final int percent = 1879704045;
        public static final int phone_text = 1879704048;
        public static final int pickers = 1879704049;
        public static final int pin = 1879704050;
        public static final int play = 1879704051;
        public static final int play_layout = 1879704052;
        public static final int play_state = 1879704053;
        public static final int popup_arrow = 1879704054;
        public static final int positive_btn = 1879704055;
        public static final int poster_layout = 1879704056;
        public static final int preview_item_pre_photo_view = 1879704057;
        public static final int preview_tv_indicator = 1879704058;
        public static final int preview_view = 1879704059;
        public static final int preview_vp_image = 1879704060;
        public static final int previous = 1879704061;
        public static final int progress_bar_view = 1879704062;
        public static final int progress_circular = 1879704063;
        public static final int progress_horizontal = 1879704064;
        public static final int quit = 1879704066;
        public static final int radio = 1879704067;
        public static final int rectangle = 1879704068;
        public static final int refresh_btn = 1879704069;
        public static final int restart_preview = 1879704070;
        public static final int return_scan_result = 1879704071;
        public static final int right = 1879704072;
        public static final int right_close_layout = 1879704073;
        public static final int right_icon = 1879704074;
        public static final int right_menu_iv = 1879704075;
        public static final int right_side = 1879704076;
        public static final int rv_list_poi = 1879704077;
        public static final int rv_list_search_result = 1879704078;
        public static final int save_image_matrix = 1879704079;
        public static final int save_non_transition_alpha = 1879704080;
        public static final int save_scale_type = 1879704081;
        public static final int scan_flashlight = 1879704082;
        public static final int screen = 1879704083;
        public static final int scrollIndicatorDown = 1879704085;
        public static final int scrollIndicatorUp = 1879704086;
        public static final int scrollView = 1879704087;
        public static final int scrollable = 1879704088;
        public static final int search_badge = 1879704089;
        public static final int search_bar = 1879704090;
        public static final int search_button = 1879704091;
        public static final int search_close_btn = 1879704092;
        public static final int search_edit_frame = 1879704093;
        public static final int search_go_btn = 1879704094;
        public static final int search_mag_icon = 1879704095;
        public static final int search_plate = 1879704096;
        public static final int search_src_text = 1879704097;
        public static final int search_voice_btn = 1879704098;
        public static final int seekbar_background_semicircle = 1879704099;
        public static final int select_dialog_listview = 1879704100;
        public static final int selected = 1879704101;
        public static final int shortcut = 1879704103;
        public static final int showCustom = 1879704104;
        public static final int showHome = 1879704105;
        public static final int showTitle = 1879704106;
        public static final int smallLabel = 1879704107;
        public static final int snackbar_action = 1879704108;
        public static final int snackbar_text = 1879704109;
        public static final int spacer = 1879704112;
        public static final int spinner_dropdown_container = 1879704113;
        public static final int splash_root = 1879704114;
        public static final int split_action_bar = 1879704115;
        public static final int spread = 1879704116;
        public static final int spread_inside = 1879704117;
        public static final int src_atop = 1879704118;
        public static final int src_in = 1879704119;
        public static final int src_over = 1879704120;
        public static final int start = 1879704122;
        public static final int status_bar_bg = 1879704123;
        public static final int status_bar_latest_event_content = 1879704124;
        public static final int status_bar_view = 1879704125;
        public static final int status_view = 1879704126;
        public static final int stretch = 1879704127;
        /**
         * The stub_ ids are their own values, separate from the layouts they are named after.
         * stub_controller_layout is 1879704128 while controller_layout is 1879703720, and
         * stub_error_layout is 1879704129 while error_layout is 1879703767. Code that looks up one
         * must not assume the other.
         */
        public static final int stub_controller_layout = 1879704128;
        public static final int stub_error_layout = 1879704129;
        public static final int stub_loading_layout = 1879704130;
        public static final int stub_play_layout = 1879704131;
        public static final int stub_poster_layout = 1879704132;
        /**
         * This is the largest value, 1879704133. It is below Integer.MAX_VALUE (2147483647) by
         * 267779514. All ids in the class therefore stay positive in an int, and comparisons or
         * sorting on them do not wrap.
         */
        public static final int stub_texture_view_layout = 1879704133;

    }

}
