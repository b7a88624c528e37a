/*
 * Holds fixed integer ids for resources, grouped into three nested holder classes for layouts,
 * views and strings, so that other code can name a resource by a constant instead of a bare
 * number. Nothing here computes values or keeps mutable state. The only code that runs is each
 * holder's static initializer, which assigns the few ids declared without a value when that holder
 * is first initialized. Within one holder every id has the same upper 16 bits: 0x700D for layouts,
 * 0x700A for views and 0x7012 for strings. Only the lower 16 bits tell entries apart.
 */
package com.miui.hybrid.features.internal;

/**
 * Resource ids of the features module: layouts, views and strings.
 */
public final class FeatureResourceIds {
    /**
     * The private constructor keeps the outer class from being instantiated, so it serves only as
     * a namespace for the three holders.
     */
    private FeatureResourceIds() {
    }

    /**
     * Layout ids, each beginning with 0x700D. Most fields here are compile-time constants, so Java
     * copies their values into every class that reads them when that class is compiled. Changing a
     * value here therefore also requires recompiling its callers, or they keep the old number. Do
     * not rename a field casually either, because names such as surface_view also appear in
     * ViewIds and must be told apart by the holder name.
     */
    public static final class LayoutIds {
        /**
         * The lower half starts at 0x0000 and rises with each entry in declaration order through
         * abc_tooltip at 0x001b.
         */
        public static final int abc_action_bar_title_item = 0x700D0000;
        public static final int abc_action_bar_up_container = 0x700D0001;
        public static final int abc_action_menu_item_layout = 0x700D0002;
        public static final int abc_action_menu_layout = 0x700D0003;
        public static final int abc_action_mode_bar = 0x700D0004;
        public static final int abc_action_mode_close_item_material = 0x700D0005;
        public static final int abc_activity_chooser_view = 0x700D0006;
        public static final int abc_activity_chooser_view_list_item = 0x700D0007;
        public static final int abc_alert_dialog_button_bar_material = 0x700D0008;
        public static final int abc_alert_dialog_material = 0x700D0009;
        public static final int abc_alert_dialog_title_material = 0x700D000a;
        public static final int abc_cascading_menu_item_layout = 0x700D000b;
        public static final int abc_dialog_title_material = 0x700D000c;
        public static final int abc_expanded_menu_layout = 0x700D000d;
        public static final int abc_list_menu_item_checkbox = 0x700D000e;
        public static final int abc_list_menu_item_icon = 0x700D000f;
        public static final int abc_list_menu_item_layout = 0x700D0010;
        public static final int abc_list_menu_item_radio = 0x700D0011;
        public static final int abc_popup_menu_header_item_layout = 0x700D0012;
        public static final int abc_popup_menu_item_layout = 0x700D0013;
        public static final int abc_screen_content_include = 0x700D0014;
        public static final int abc_screen_simple = 0x700D0015;
        public static final int abc_screen_simple_overlay_action_mode = 0x700D0016;
        public static final int abc_screen_toolbar = 0x700D0017;
        public static final int abc_search_dropdown_item_icons_2line = 0x700D0018;
        public static final int abc_search_view = 0x700D0019;
        public static final int abc_select_dialog_material = 0x700D001a;
        public static final int abc_tooltip = 0x700D001b;
        /**
         * The lower half jumps from 0x001b to 0x001d here, and later from 0x001d to 0x002c. Ids
         * are therefore not consecutive, and no caller should compute a layout id as a neighbour's
         * value plus one.
         */
        public static final int activity_launcher_page_not_found_layout = 0x700D001d;
        public static final int alert_dialog = 0x700D002c;
        public static final int app_name_view = 0x700D002d;
        public static final int audio_notification = 0x700D002e;
        public static final int audio_notification_text_artist = 0x700D002f;
        public static final int audio_notification_text_play_state = 0x700D0030;
        public static final int audio_notification_text_title = 0x700D0031;
        public static final int bottom_layout = 0x700D0032;
        public static final int capture = 0x700D0033;
        public static final int card_default_layout = 0x700D0034;
        public static final int choose_location_layout = 0x700D0035;
        public static final int choose_location_poi_item = 0x700D0036;
        public static final int choose_location_poi_search_item = 0x700D0037;
        public static final int choose_navi_map_layout = 0x700D0038;
        public static final int crop_image_activity = 0x700D0039;
        public static final int crop_image_view = 0x700D003a;
        public static final int custom_dialog = 0x700D003b;
        public static final int design_bottom_navigation_item = 0x700D003c;
        public static final int design_bottom_sheet_dialog = 0x700D003d;
        public static final int design_layout_snackbar = 0x700D003e;
        public static final int design_layout_snackbar_include = 0x700D003f;
        public static final int design_layout_tab_icon = 0x700D0040;
        public static final int design_layout_tab_text = 0x700D0041;
        public static final int design_menu_item_action_area = 0x700D0042;
        public static final int design_navigation_item = 0x700D0043;
        public static final int design_navigation_item_header = 0x700D0044;
        public static final int design_navigation_item_separator = 0x700D0045;
        public static final int design_navigation_item_subheader = 0x700D0046;
        public static final int design_navigation_menu = 0x700D0047;
        public static final int design_navigation_menu_item = 0x700D0048;
        public static final int design_text_input_password_icon = 0x700D0049;
        public static final int dialog_item_view = 0x700D004a;
        /**
         * The lower half runs 0x004a, 0x004b, then 0x004d on the next-but-one line. The field
         * declared between them gets 0x004e only in the static block, so declaration order and
         * value order differ here.
         */
        public static final int dialog_preview = 0x700D004b;
        /**
         * This is a blank final with no initializer, so Java requires it to be assigned exactly
         * once, which the static block at the end of this class does. Because its value does not
         * come from a constant expression, it is not a compile-time constant. It cannot be used as
         * a switch case label, and callers read it at run time, which also triggers initialization
         * of LayoutIds, instead of having it inlined.
         */
        public static final int dlg_user_permission_layout;
        public static final int dialog_title_view = 0x700D004d;
        public static final int exception_activity = 0x700D004f;
        public static final int hybrid_main = 0x700D0054;
        public static final int item_phone_list = 0x700D0055;
        public static final int item_preview_photo = 0x700D0056;
        public static final int loading = 0x700D005a;
        public static final int loading_nonretriable_fail = 0x700D005c;
        public static final int loading_retriable_fail = 0x700D005d;
        public static final int media_controller = 0x700D0060;
        public static final int media_dialog_brightness = 0x700D0061;
        public static final int media_dialog_progress = 0x700D0062;
        public static final int media_dialog_volume = 0x700D0063;
        /**
         * The lower half jumps from 0x0063 to 0x008f, and the next block, from notification_action
         * on, starts at 0x00b8. Neighbouring names do not have neighbouring values.
         */
        public static final int mtrl_layout_snackbar = 0x700D008f;
        public static final int mtrl_layout_snackbar_include = 0x700D0090;
        public static final int notification_action = 0x700D00b8;
        public static final int notification_action_tombstone = 0x700D00b9;
        public static final int notification_media_action = 0x700D00ba;
        public static final int notification_media_cancel_action = 0x700D00bb;
        public static final int notification_template_big_media = 0x700D00bc;
        public static final int notification_template_big_media_custom = 0x700D00bd;
        public static final int notification_template_big_media_narrow = 0x700D00be;
        public static final int notification_template_big_media_narrow_custom = 0x700D00bf;
        public static final int notification_template_custom_big = 0x700D00c0;
        public static final int notification_template_icon_group = 0x700D00c1;
        public static final int notification_template_lines_media = 0x700D00c2;
        public static final int notification_template_media = 0x700D00c3;
        public static final int notification_template_media_custom = 0x700D00c4;
        public static final int notification_template_part_chronometer = 0x700D00c5;
        public static final int notification_template_part_time = 0x700D00c6;
        public static final int open_location_layout = 0x700D00c7;
        public static final int permission_dialog = 0x700D00c8;
        public static final int prompt_loading_layout = 0x700D00ca;
        public static final int resident_notify_remotes = 0x700D00cb;
        /**
         * The lower half jumps from 0x00cb to 0x00e2 and then rises by one per entry up to 0x00f0
         * on the last layout field.
         */
        public static final int select_dialog_item_material = 0x700D00e2;
        public static final int select_dialog_multichoice_material = 0x700D00e3;
        public static final int select_dialog_singlechoice_material = 0x700D00e4;
        public static final int select_text = 0x700D00e5;
        public static final int shortcut_dialog_content = 0x700D00e7;
        public static final int slider = 0x700D00e8;
        public static final int splash = 0x700D00e9;
        public static final int support_simple_spinner_dropdown_item = 0x700D00ea;
        /**
         * ViewIds also declares a surface_view field, with the different value 0x700A0248.
         * Importing both statically would make the simple name ambiguous, so refer to this one as
         * LayoutIds.surface_view.
         */
        public static final int surface_view = 0x700D00eb;
        public static final int titlebar_dialog_view = 0x700D00ec;
        public static final int titlebar_view = 0x700D00ed;
        public static final int video_error_msg_layout = 0x700D00ee;
        public static final int video_layout = 0x700D00ef;
        public static final int web_download_dialog = 0x700D00f0;

        static {
            // 0x700D004e fits in value order between dialog_title_view at 0x004d and
            // exception_activity at 0x004f, even though the field is declared before
            // dialog_title_view.
            dlg_user_permission_layout = 0x700D004e;
        }

        /**
         * The private constructor stops instantiation; LayoutIds exists only to hold constants.
         */
        private LayoutIds() {
        }
    }

    /**
     * View ids, each beginning with 0x700A. Several names repeat names in the other holders:
     * surface_view and design_menu_item_action_area also appear in LayoutIds, and app_name and the
     * crop_image_menu entries also appear in StringIds. Each of these has a different number in
     * each holder, so a value taken from one holder must not be used where another holder's id is
     * expected. Five fields here are blank finals filled in by the static block below.
     */
    public static final class ViewIds {
        public static final int CropOverlayView = 0x700A0002;
        public static final int CropProgressBar = 0x700A0003;
        public static final int ImageView_image = 0x700A0005;
        /**
         * The lower half starts at 0x0009 for this first accessibility entry, and the 32 custom
         * action ids follow directly from 0x000a.
         */
        public static final int accessibility_action_clickable_span = 0x700A0009;
        /**
         * The custom action ids for suffixes 0 to 31 are numbered in the text order of their
         * names, not in numeric order. For example, _0 is 0x000a, _1 is 0x000b, _10 is 0x000c and
         * _2 is 0x0016. An action index n therefore cannot be turned into an id by adding n to the
         * value of _0. For n = 2 that sum gives 0x700A000c, which is the id of _10, not _2.
         */
        public static final int accessibility_custom_action_0 = 0x700A000a;
        public static final int accessibility_custom_action_1 = 0x700A000b;
        public static final int accessibility_custom_action_10 = 0x700A000c;
        public static final int accessibility_custom_action_11 = 0x700A000d;
        public static final int accessibility_custom_action_12 = 0x700A000e;
        public static final int accessibility_custom_action_13 = 0x700A000f;
        public static final int accessibility_custom_action_14 = 0x700A0010;
        public static final int accessibility_custom_action_15 = 0x700A0011;
        public static final int accessibility_custom_action_16 = 0x700A0012;
        public static final int accessibility_custom_action_17 = 0x700A0013;
        public static final int accessibility_custom_action_18 = 0x700A0014;
        public static final int accessibility_custom_action_19 = 0x700A0015;
        /**
         * The suffix falls back from 19 to 2 at 0x0016, and later from 29 to 3 at 0x0021, because
         * names sort as text: "2" comes after "19" and "3" after "29".
         */
        public static final int accessibility_custom_action_2 = 0x700A0016;
        public static final int accessibility_custom_action_20 = 0x700A0017;
        public static final int accessibility_custom_action_21 = 0x700A0018;
        public static final int accessibility_custom_action_22 = 0x700A0019;
        public static final int accessibility_custom_action_23 = 0x700A001a;
        public static final int accessibility_custom_action_24 = 0x700A001b;
        public static final int accessibility_custom_action_25 = 0x700A001c;
        public static final int accessibility_custom_action_26 = 0x700A001d;
        public static final int accessibility_custom_action_27 = 0x700A001e;
        public static final int accessibility_custom_action_28 = 0x700A001f;
        public static final int accessibility_custom_action_29 = 0x700A0020;
        public static final int accessibility_custom_action_3 = 0x700A0021;
        public static final int accessibility_custom_action_30 = 0x700A0022;
        public static final int accessibility_custom_action_31 = 0x700A0023;
        public static final int accessibility_custom_action_4 = 0x700A0024;
        public static final int accessibility_custom_action_5 = 0x700A0025;
        public static final int accessibility_custom_action_6 = 0x700A0026;
        public static final int accessibility_custom_action_7 = 0x700A0027;
        public static final int accessibility_custom_action_8 = 0x700A0028;
        public static final int accessibility_custom_action_9 = 0x700A0029;
        /**
         * After the last custom action id at 0x0029, the lower half continues with action0 at
         * 0x002a, then skips 0x002e between action_bar_container and action_bar_root.
         */
        public static final int action0 = 0x700A002a;
        public static final int action_bar = 0x700A002b;
        public static final int action_bar_activity_content = 0x700A002c;
        public static final int action_bar_container = 0x700A002d;
        public static final int action_bar_root = 0x700A002f;
        public static final int action_bar_spinner = 0x700A0030;
        public static final int action_bar_subtitle = 0x700A0031;
        public static final int action_bar_title = 0x700A0032;
        public static final int action_container = 0x700A0033;
        public static final int action_context_bar = 0x700A0034;
        public static final int action_divider = 0x700A0035;
        public static final int action_image = 0x700A0036;
        public static final int action_menu_divider = 0x700A0037;
        public static final int action_menu_presenter = 0x700A0038;
        public static final int action_mode_bar = 0x700A0039;
        public static final int action_mode_bar_stub = 0x700A003a;
        public static final int action_mode_close_button = 0x700A003b;
        public static final int action_text = 0x700A003c;
        public static final int actions = 0x700A003d;
        public static final int activity_chooser_view_content = 0x700A003e;
        public static final int activity_launcher_page_not_found = 0x700A003f;
        /**
         * The lower half jumps from 0x003f to 0x006e here, so values cannot be inferred from a
         * field's position in the list.
         */
        public static final int add = 0x700A006e;
        public static final int alertTitle = 0x700A006f;
        public static final int always = 0x700A0071;
        /**
         * app_logo and app_name have no initializer and get their values, 0x0075 and 0x0076, in
         * the static block below. Unlike the fields around them, they are not compile-time
         * constants and cannot be used as switch case labels.
         */
        public static final int app_logo;
        public static final int app_name;
        /**
         * appName (0x0073) is a separate field from app_name above (0x0076). The two names differ
         * only by underscore and case, so a typo silently selects the other view.
         */
        public static final int appName = 0x700A0073;
        public static final int appNameStub = 0x700A0074;
        public static final int async = 0x700A0078;
        public static final int audio_artist = 0x700A0079;
        public static final int audio_title = 0x700A007a;
        public static final int auto = 0x700A007b;
        public static final int back_arrow = 0x700A007c;
        public static final int back_btn = 0x700A007d;
        public static final int beginning = 0x700A007f;
        public static final int blocking = 0x700A0080;
        public static final int bottom = 0x700A0081;
        public static final int brightness_progressbar = 0x700A0082;
        public static final int bt_choose_done = 0x700A0083;
        public static final int btnClose = 0x700A0084;
        public static final int btnCopy = 0x700A0085;
        /**
         * Both button ids are blank finals assigned in the static block, as 0x0086 and 0x0087.
         * They sit between btnCopy at 0x0085 and btn_retry at 0x0089.
         */
        public static final int btn_allow;
        public static final int btn_cancel;
        public static final int btn_retry = 0x700A0089;
        public static final int buttonGroup = 0x700A008b;
        public static final int buttonPanel = 0x700A008c;
        public static final int cancel_action = 0x700A008e;
        public static final int center = 0x700A0090;
        public static final int centerCrop = 0x700A0091;
        public static final int centerInside = 0x700A0092;
        public static final int checkbox = 0x700A0096;
        public static final int checkboxPanel = 0x700A0097;
        public static final int choose_location_status_bar = 0x700A009b;
        public static final int chronometer = 0x700A009c;
        public static final int collapseActionView = 0x700A00a2;
        public static final int container = 0x700A00a3;
        public static final int content = 0x700A00a4;
        public static final int contentPanel = 0x700A00a5;
        public static final int controller_layout = 0x700A00a8;
        public static final int controls_layout = 0x700A00a9;
        public static final int coordinator = 0x700A00aa;
        public static final int cropImageView = 0x700A00ab;
        /**
         * StringIds declares fields with these same six crop_image_menu names, but with values
         * beginning 0x7012. The view id and the string id for the same name are different numbers.
         */
        public static final int crop_image_menu_crop = 0x700A00ac;
        public static final int crop_image_menu_flip = 0x700A00ad;
        public static final int crop_image_menu_flip_horizontally = 0x700A00ae;
        public static final int crop_image_menu_flip_vertically = 0x700A00af;
        public static final int crop_image_menu_rotate_left = 0x700A00b0;
        public static final int crop_image_menu_rotate_right = 0x700A00b1;
        public static final int custom = 0x700A00b2;
        public static final int customPanel = 0x700A00b3;
        public static final int decode = 0x700A00b8;
        public static final int decode_failed = 0x700A00b9;
        public static final int decode_succeeded = 0x700A00ba;
        public static final int decor_content_parent = 0x700A00bb;
        public static final int default_activity_button = 0x700A00bc;
        public static final int delete_btn = 0x700A00bd;
        public static final int design_bottom_sheet = 0x700A00be;
        /**
         * LayoutIds has a field with this same name, valued 0x700D0042, which is a different
         * number from this view id.
         */
        public static final int design_menu_item_action_area = 0x700A00bf;
        public static final int design_menu_item_action_area_stub = 0x700A00c0;
        public static final int design_menu_item_text = 0x700A00c1;
        public static final int design_navigation_view = 0x700A00c2;
        public static final int dialog_button = 0x700A00c4;
        public static final int disableHome = 0x700A00c7;
        public static final int duration_image_tip = 0x700A00cb;
        public static final int duration_progressbar = 0x700A00cc;
        public static final int edit_query = 0x700A00cd;
        public static final int end = 0x700A00cf;
        public static final int end_padder = 0x700A00d0;
        public static final int error_app_icon = 0x700A00d3;
        public static final int error_app_name = 0x700A00d4;
        public static final int error_btn_bottom = 0x700A00d5;
        public static final int error_btn_top = 0x700A00d6;
        public static final int error_layout = 0x700A00d7;
        public static final int error_message = 0x700A00d8;
        public static final int error_msg = 0x700A00d9;
        public static final int et_search_input = 0x700A00da;
        public static final int expand_activities_button = 0x700A00dc;
        public static final int expanded_menu = 0x700A00dd;
        public static final int file_name = 0x700A00de;
        public static final int file_size = 0x700A00df;
        public static final int fill = 0x700A00e0;
        public static final int filled = 0x700A00e3;
        public static final int fitBottomStart = 0x700A00e4;
        public static final int fitCenter = 0x700A00e5;
        public static final int fitEnd = 0x700A00e6;
        public static final int fitStart = 0x700A00e7;
        public static final int fitXY = 0x700A00e8;
        public static final int fixed = 0x700A00e9;
        public static final int fl_choose_location_map_view = 0x700A00ea;
        public static final int fl_open_location_map_view = 0x700A00eb;
        public static final int focusCrop = 0x700A00ec;
        public static final int forever = 0x700A00ed;
        public static final int full_screen = 0x700A00ef;
        public static final int ghost_view = 0x700A00fb;
        public static final int group_divider = 0x700A00fd;
        public static final int home = 0x700A00ff;
        public static final int homeAsUp = 0x700A0100;
        public static final int hybrid_view = 0x700A0102;
        public static final int icon = 0x700A0103;
        public static final int icon_group = 0x700A0104;
        public static final int ifRoom = 0x700A0105;
        public static final int image = 0x700A0106;
        public static final int img_back = 0x700A0107;
        public static final int img_choose_location_loading = 0x700A0108;
        public static final int img_choose_location_move_to_location = 0x700A0109;
        /**
         * The declaration order is broken here: this field is 0x010e but comes before
         * img_choose_poi at 0x010a. Order in the source carries no meaning, and values must be
         * read from each field.
         */
        public static final int img_open_location_move_to_location = 0x700A010e;
        public static final int img_choose_poi = 0x700A010a;
        public static final int img_choose_search = 0x700A010b;
        public static final int img_input_cancel = 0x700A010c;
        public static final int img_navigation_destination = 0x700A010d;
        public static final int info = 0x700A010f;
        public static final int italic = 0x700A0111;
        public static final int item_touch_helper_previous_elevation = 0x700A0113;
        public static final int iv_resident_close = 0x700A0118;
        public static final int jsExceptionView = 0x700A0119;
        public static final int labeled = 0x700A011a;
        public static final int largeLabel = 0x700A011b;
        public static final int launch_product_query = 0x700A011c;
        public static final int layout_notification = 0x700A011f;
        public static final int left = 0x700A0120;
        public static final int left_cutout_view = 0x700A0121;
        public static final int left_menu_iv = 0x700A0122;
        public static final int left_menu_layout = 0x700A0123;
        public static final int line1 = 0x700A0124;
        public static final int line3 = 0x700A0125;
        public static final int listMode = 0x700A0126;
        public static final int list_item = 0x700A0127;
        public static final int ll_map_view_list = 0x700A0128;
        public static final int loadingMsg = 0x700A012c;
        public static final int loading_failed_view = 0x700A012f;
        public static final int loading_layout = 0x700A0130;
        public static final int loading_progress_bar = 0x700A0132;
        public static final int loading_text_view = 0x700A0136;
        public static final int lv_list_dialog = 0x700A0139;
        public static final int masked = 0x700A013a;
        public static final int media_actions = 0x700A013b;
        public static final int mediacontroller_progress = 0x700A013c;
        public static final int menubar_about_icon = 0x700A013d;
        public static final int menubar_dialog_left_container = 0x700A0140;
        public static final int menubar_tips_bottom_container = 0x700A0146;
        public static final int menubar_tips_top_img = 0x700A0147;
        public static final int message = 0x700A0148;
        public static final int middle = 0x700A014a;
        public static final int middle_view = 0x700A014b;
        public static final int middle_view_container = 0x700A014c;
        public static final int mini = 0x700A014d;
        public static final int mtrl_child_content_container = 0x700A0159;
        public static final int mtrl_internal_children_alpha_tag = 0x700A015a;
        public static final int multiply = 0x700A015b;
        public static final int navigation_bar_view = 0x700A01d5;
        public static final int navigation_header_container = 0x700A01d6;
        public static final int never = 0x700A01d8;
        public static final int next = 0x700A01d9;
        public static final int none = 0x700A01da;
        public static final int normal = 0x700A01db;
        public static final int notification_background = 0x700A01dc;
        public static final int notification_main_column = 0x700A01dd;
        public static final int notification_main_column_container = 0x700A01de;
        public static final int off = 0x700A01e0;
        public static final int on = 0x700A01e1;
        public static final int onTouch = 0x700A01e2;
        public static final int open_location_status_bar = 0x700A01e4;
        public static final int outline = 0x700A01e5;
        public static final int oval = 0x700A01e6;
        public static final int parallax = 0x700A01e8;
        public static final int parentPanel = 0x700A01ea;
        public static final int parent_matrix = 0x700A01eb;
        public static final int pause = 0x700A01ec;
        /**
         * perm_message (0x01ee) and the next field, permission_message, are two different ids. The
         * second is a blank final that the static block sets to 0x01ef.
         */
        public static final int perm_message = 0x700A01ee;
        /**
         * This field is not a compile-time constant, because it is assigned in the static block
         * rather than here. A switch over view ids can use perm_message as a case label but not
         * this field.
         */
        public static final int permission_message;
        public static final int phone_text = 0x700A01f0;
        public static final int pin = 0x700A01f2;
        public static final int play = 0x700A01f3;
        public static final int play_layout = 0x700A01f4;
        public static final int play_state = 0x700A01f5;
        public static final int poster_layout = 0x700A01f8;
        public static final int preview_item_pre_photo_view = 0x700A01f9;
        public static final int preview_tv_indicator = 0x700A01fa;
        public static final int preview_view = 0x700A01fb;
        public static final int preview_vp_image = 0x700A01fc;
        public static final int previous = 0x700A01fd;
        public static final int progress_bar_view = 0x700A01fe;
        public static final int progress_circular = 0x700A01ff;
        public static final int progress_horizontal = 0x700A0200;
        public static final int quit = 0x700A0202;
        public static final int radio = 0x700A0203;
        public static final int rectangle = 0x700A0204;
        public static final int refresh_btn = 0x700A0205;
        public static final int restart_preview = 0x700A0206;
        public static final int return_scan_result = 0x700A0207;
        public static final int right = 0x700A0208;
        public static final int right_close_layout = 0x700A0209;
        public static final int right_icon = 0x700A020a;
        public static final int right_menu_iv = 0x700A020b;
        public static final int right_side = 0x700A020c;
        public static final int rv_list_poi = 0x700A020d;
        public static final int rv_list_search_result = 0x700A020e;
        public static final int save_image_matrix = 0x700A020f;
        public static final int save_non_transition_alpha = 0x700A0210;
        public static final int save_scale_type = 0x700A0211;
        public static final int scan_flashlight = 0x700A0212;
        public static final int screen = 0x700A0213;
        public static final int scrollIndicatorDown = 0x700A0215;
        public static final int scrollIndicatorUp = 0x700A0216;
        public static final int scrollView = 0x700A0217;
        public static final int scrollable = 0x700A0218;
        public static final int search_badge = 0x700A0219;
        public static final int search_bar = 0x700A021a;
        public static final int search_button = 0x700A021b;
        public static final int search_close_btn = 0x700A021c;
        public static final int search_edit_frame = 0x700A021d;
        public static final int search_go_btn = 0x700A021e;
        public static final int search_mag_icon = 0x700A021f;
        public static final int search_plate = 0x700A0220;
        public static final int search_src_text = 0x700A0221;
        public static final int search_voice_btn = 0x700A0222;
        public static final int select_dialog_listview = 0x700A0224;
        public static final int selected = 0x700A0225;
        public static final int shortcut = 0x700A0227;
        public static final int showCustom = 0x700A0228;
        public static final int showHome = 0x700A0229;
        public static final int showTitle = 0x700A022a;
        public static final int smallLabel = 0x700A022b;
        public static final int snackbar_action = 0x700A022c;
        public static final int snackbar_text = 0x700A022d;
        public static final int spacer = 0x700A0230;
        public static final int splash_root = 0x700A0232;
        public static final int split_action_bar = 0x700A0233;
        public static final int src_atop = 0x700A0236;
        public static final int src_in = 0x700A0237;
        public static final int src_over = 0x700A0238;
        public static final int start = 0x700A023a;
        public static final int status_bar_bg = 0x700A023b;
        public static final int status_bar_latest_event_content = 0x700A023c;
        public static final int status_bar_view = 0x700A023d;
        public static final int status_view = 0x700A023e;
        public static final int stretch = 0x700A023f;
        public static final int stub_controller_layout = 0x700A0240;
        public static final int stub_error_layout = 0x700A0241;
        public static final int stub_loading_layout = 0x700A0242;
        public static final int stub_play_layout = 0x700A0243;
        public static final int stub_poster_layout = 0x700A0244;
        public static final int stub_texture_view_layout = 0x700A0245;
        public static final int submenuarrow = 0x700A0246;
        public static final int submit_area = 0x700A0247;
        /**
         * This is the view id, 0x700A0248. LayoutIds.surface_view, at 0x700D00eb, is the layout
         * with the same name, and the two are not interchangeable.
         */
        public static final int surface_view = 0x700A0248;
        public static final int tabMode = 0x700A024a;
        public static final int tag_accessibility_actions = 0x700A024b;
        public static final int tag_accessibility_clickable_spans = 0x700A024c;
        public static final int tag_accessibility_heading = 0x700A024d;
        public static final int tag_accessibility_pane_title = 0x700A024e;
        public static final int tag_screen_reader_focusable = 0x700A0251;
        public static final int tag_transition_group = 0x700A0254;
        public static final int tag_unhandled_key_event_manager = 0x700A0255;
        public static final int tag_unhandled_key_listeners = 0x700A0256;
        public static final int text = 0x700A0257;
        public static final int text2 = 0x700A0258;
        public static final int textLinearLayout = 0x700A0259;
        public static final int textSpacerNoButtons = 0x700A025a;
        public static final int textSpacerNoTitle = 0x700A025b;
        public static final int text_input_password_toggle = 0x700A025e;
        public static final int textinput_counter = 0x700A025f;
        public static final int textinput_error = 0x700A0260;
        public static final int textinput_helper_text = 0x700A0261;
        public static final int texture_view_layout = 0x700A0262;
        public static final int time = 0x700A0263;
        public static final int time_current = 0x700A0266;
        public static final int tip = 0x700A0267;
        public static final int title = 0x700A0268;
        public static final int titleDividerNoCustom = 0x700A0269;
        public static final int title_bar_container = 0x700A026a;
        public static final int title_container = 0x700A026b;
        public static final int title_item_tv = 0x700A026c;
        public static final int title_rpk_icon = 0x700A026e;
        public static final int title_template = 0x700A026f;
        public static final int title_tv = 0x700A0270;
        public static final int titlebar_dialog_bottom_layout = 0x700A0271;
        public static final int titlebar_dialog_bottom_line = 0x700A0272;
        public static final int titlebar_dialog_bottomlistview = 0x700A0273;
        public static final int titlebar_dialog_cancel_layout = 0x700A0274;
        public static final int titlebar_dialog_cancel_textview = 0x700A0275;
        public static final int titlebar_dialog_container = 0x700A0276;
        public static final int titlebar_dialog_item_container = 0x700A0277;
        public static final int titlebar_dialog_item_image = 0x700A0278;
        public static final int titlebar_dialog_status_image = 0x700A0279;
        public static final int titlebar_dialog_status_textview = 0x700A027a;
        public static final int titlebar_dialog_top_layout = 0x700A027b;
        public static final int titlebar_dialog_toplistview = 0x700A027c;
        /**
         * titlebar_frame (0x027d) and titlebarview (0x027e) are separate ids whose names differ
         * only by an underscore and a suffix.
         */
        public static final int titlebar_frame = 0x700A027d;
        public static final int titlebarview = 0x700A027e;
        public static final int top = 0x700A0280;
        public static final int topPanel = 0x700A0281;
        public static final int top_cutout_view = 0x700A0282;
        public static final int touch_outside = 0x700A0283;
        public static final int transition_current_scene = 0x700A0284;
        public static final int transition_layout_save = 0x700A0285;
        public static final int transition_position = 0x700A0286;
        public static final int transition_scene_layoutid_cache = 0x700A0287;
        public static final int transition_transform = 0x700A0288;
        public static final int tv_address_detail = 0x700A028c;
        public static final int tv_address_name = 0x700A028d;
        public static final int tv_brightness = 0x700A028e;
        public static final int tv_choose_location_title = 0x700A028f;
        public static final int tv_current = 0x700A0290;
        public static final int tv_duration = 0x700A0292;
        public static final int tv_navi_map = 0x700A0295;
        public static final int tv_poi_address = 0x700A0297;
        public static final int tv_poi_name = 0x700A0298;
        public static final int tv_resident_notify_features = 0x700A0299;
        public static final int tv_resident_notify_tips = 0x700A029a;
        public static final int tv_volume = 0x700A029c;
        public static final int uniform = 0x700A029e;
        public static final int unlabeled = 0x700A029f;
        public static final int up = 0x700A02a0;
        public static final int useLogo = 0x700A02a1;
        public static final int view_offset_helper = 0x700A02a2;
        public static final int viewfinder_view = 0x700A02a4;
        public static final int visible = 0x700A02a5;
        public static final int volume_image_tip = 0x700A02a6;
        public static final int volume_progressbar = 0x700A02a7;
        public static final int withText = 0x700A02a9;
        /**
         * This is the last view field, at 0x02ab. The lower half still skips values before it, for
         * example 0x02aa.
         */
        public static final int wrap_content = 0x700A02ab;

        static {
            // 0x0075 follows appNameStub at 0x0074, and app_name's 0x0076 follows it on the next
            // line.
            app_logo = 0x700A0075;
            app_name = 0x700A0076;
            // 0x0086 and 0x0087 fall right after btnCopy at 0x0085. btn_retry follows at 0x0089.
            btn_allow = 0x700A0086;
            btn_cancel = 0x700A0087;
            // 0x01ef is one above perm_message at 0x01ee.
            permission_message = 0x700A01ef;
        }

        /**
         * The private constructor stops instantiation; ViewIds exists only to hold constants.
         */
        private ViewIds() {
        }
    }

    /**
     * String ids, each beginning with 0x7012. One field, dlg_permission_user_info, is a blank
     * final set in the static block. All the others are compile-time constants, which other
     * classes inline when compiled.
     */
    public static final class StringIds {
        /**
         * The lower half starts at 0x0004 here and rises with declaration order, though with
         * jumps, for example from 0x001f to 0x0034 at app_name.
         */
        public static final int a_map = 0x70120004;
        public static final int abc_action_bar_home_description = 0x70120005;
        public static final int abc_action_bar_up_description = 0x70120006;
        public static final int abc_action_menu_overflow_description = 0x70120007;
        public static final int abc_action_mode_done = 0x70120008;
        public static final int abc_activity_chooser_view_see_all = 0x70120009;
        public static final int abc_activitychooserview_choose_application = 0x7012000a;
        public static final int abc_capital_off = 0x7012000b;
        public static final int abc_capital_on = 0x7012000c;
        public static final int abc_menu_alt_shortcut_label = 0x7012000d;
        public static final int abc_menu_ctrl_shortcut_label = 0x7012000e;
        public static final int abc_menu_delete_shortcut_label = 0x7012000f;
        public static final int abc_menu_enter_shortcut_label = 0x70120010;
        public static final int abc_menu_function_shortcut_label = 0x70120011;
        public static final int abc_menu_meta_shortcut_label = 0x70120012;
        public static final int abc_menu_shift_shortcut_label = 0x70120013;
        public static final int abc_menu_space_shortcut_label = 0x70120014;
        public static final int abc_menu_sym_shortcut_label = 0x70120015;
        public static final int abc_prepend_shortcut_label = 0x70120016;
        public static final int abc_search_hint = 0x70120017;
        public static final int abc_searchview_description_clear = 0x70120018;
        public static final int abc_searchview_description_query = 0x70120019;
        public static final int abc_searchview_description_search = 0x7012001a;
        public static final int abc_searchview_description_submit = 0x7012001b;
        public static final int abc_searchview_description_voice = 0x7012001c;
        public static final int abc_shareactionprovider_share_with = 0x7012001d;
        public static final int abc_shareactionprovider_share_with_application = 0x7012001e;
        public static final int abc_toolbar_collapse_description = 0x7012001f;
        /**
         * This string id is unrelated to ViewIds.app_name (0x700A0076) apart from the shared name.
         * Passing one where the other is expected compiles, because both are plain ints.
         */
        public static final int app_name = 0x70120034;
        public static final int appbar_scrolling_view_behavior = 0x70120036;
        public static final int audio_paused_label = 0x70120037;
        public static final int audio_playing_label = 0x70120038;
        public static final int baidu_map = 0x70120039;
        public static final int bottom_sheet_behavior = 0x7012003a;
        public static final int button_ok = 0x7012003c;
        public static final int card_load_failed = 0x7012003d;
        public static final int card_loading = 0x7012003e;
        public static final int card_outdated = 0x7012003f;
        public static final int character_counter_content_description = 0x70120040;
        public static final int character_counter_pattern = 0x70120041;
        public static final int choose_done_btn = 0x70120088;
        public static final int choose_location_title = 0x70120089;
        public static final int choose_search_hint = 0x7012008a;
        public static final int common_google_play_services_unknown_issue = 0x7012008c;
        public static final int create_shortcut = 0x70120094;
        public static final int crop_image_activity_no_permissions = 0x70120095;
        public static final int crop_image_activity_title = 0x70120096;
        /**
         * These six strings share their names with the crop_image_menu view ids in ViewIds, but
         * their values (0x0097 to 0x009c here) are separate numbers.
         */
        public static final int crop_image_menu_crop = 0x70120097;
        public static final int crop_image_menu_flip = 0x70120098;
        public static final int crop_image_menu_flip_horizontally = 0x70120099;
        public static final int crop_image_menu_flip_vertically = 0x7012009a;
        public static final int crop_image_menu_rotate_left = 0x7012009b;
        public static final int crop_image_menu_rotate_right = 0x7012009c;
        public static final int dlg_btn_continue = 0x701200a1;
        public static final int dlg_btn_quit = 0x701200a2;
        public static final int dlg_btn_user_info_permission_allow = 0x701200a3;
        public static final int dlg_btn_user_info_permission_cancel = 0x701200a4;
        public static final int dlg_page_error_message = 0x701200a5;
        public static final int dlg_page_error_title = 0x701200a6;
        public static final int dlg_permission_accept = 0x701200a7;
        public static final int dlg_permission_ok = 0x701200a8;
        public static final int dlg_permission_reject = 0x701200a9;
        public static final int dlg_permission_remind = 0x701200aa;
        /**
         * This is a blank final, set to 0x701200ab in the static block below. In value order it
         * sits between dlg_permission_remind (0x00aa) and dlg_shortcut_cancel (0x00af). Because it
         * is not a compile-time constant, it cannot be a switch case label.
         */
        public static final int dlg_permission_user_info;
        public static final int dlg_shortcut_cancel = 0x701200af;
        public static final int dlg_shortcut_message_on_count = 0x701200b0;
        public static final int dlg_shortcut_message_on_exit = 0x701200b1;
        public static final int dlg_shortcut_message_on_timing = 0x701200b2;
        public static final int dlg_shortcut_ok = 0x701200b3;
        public static final int dlg_shortcut_silent = 0x701200b4;
        public static final int dlg_shortcut_title = 0x701200b5;
        public static final int exception_activity_label = 0x701200c8;
        public static final int exception_btn_close = 0x701200c9;
        public static final int exception_btn_copy = 0x701200ca;
        public static final int fab_transformation_scrim_behavior = 0x701200cb;
        public static final int fab_transformation_sheet_behavior = 0x701200cc;
        public static final int feature_barcode_flight = 0x701200cd;
        /**
         * The features_dlg_shortcut_ fields (0x00ce to 0x00d1) are separate strings from the
         * dlg_shortcut_ fields above (0x00af to 0x00b5). Choosing one name over the other selects
         * a different id.
         */
        public static final int features_dlg_shortcut_cancel = 0x701200ce;
        public static final int features_dlg_shortcut_message = 0x701200cf;
        public static final int features_dlg_shortcut_ok = 0x701200d0;
        public static final int features_dlg_shortcut_title = 0x701200d1;
        public static final int features_media_ringtone_msg = 0x701200d7;
        public static final int features_notification_channel_audio = 0x701200d8;
        public static final int features_notification_channel_default = 0x701200d9;
        /**
         * The lower half jumps from 0x00d9 to 0x011f, so string ids cannot be computed from a
         * neighbour's value.
         */
        public static final int get_contactlist_tip = 0x7012011f;
        public static final int hap_permission_ringtone_desc = 0x70120120;
        public static final int hap_permission_step_counter_desc = 0x70120121;
        public static final int hide_bottom_view_on_scroll_behavior = 0x7012012c;
        public static final int inspector_unready = 0x7012012d;
        public static final int install_baidu_map_tip = 0x7012012e;
        public static final int loading_fail_back = 0x7012012f;
        public static final int loading_fail_btn_continue = 0x70120130;
        public static final int loading_fail_btn_reinstall = 0x70120131;
        public static final int loading_fail_message_incompatible_platform = 0x70120133;
        public static final int loading_fail_message_install_error = 0x70120134;
        public static final int loading_fail_message_no_network = 0x70120135;
        public static final int loading_fail_message_package_certificate_changed = 0x70120136;
        public static final int loading_fail_message_package_unavailable = 0x70120137;
        public static final int loading_fail_refresh = 0x70120138;
        public static final int loading_hint = 0x7012013f;
        public static final int loading_message = 0x70120140;
        public static final int loading_slogan = 0x70120142;
        public static final int location_warn_allow = 0x70120143;
        public static final int location_warn_message = 0x70120144;
        public static final int location_warn_reject = 0x70120145;
        public static final int location_warn_remember_pref = 0x70120146;
        public static final int location_warn_title = 0x70120147;
        public static final int media_contorls_restart = 0x70120148;
        public static final int media_contorls_retry = 0x70120149;
        public static final int menubar_dlg_about = 0x7012014d;
        public static final int menubar_dlg_background_run = 0x7012014e;
        public static final int menubar_dlg_cancel = 0x7012014f;
        public static final int menubar_dlg_create_shortcut = 0x70120150;
        public static final int menubar_dlg_menu = 0x70120152;
        public static final int menubar_dlg_share = 0x70120154;
        public static final int menubar_dlg_using_location = 0x70120156;
        public static final int menubar_dlg_using_record = 0x70120157;
        public static final int menubar_share_default_description = 0x70120158;
        public static final int menubar_tips = 0x70120159;
        public static final int msg_camera_framework_bug = 0x70120187;
        public static final int msg_default_status = 0x70120188;
        public static final int mtrl_chip_close_icon_content_description = 0x70120189;
        /**
         * The lower half jumps from 0x0189 to 0x0231 here, then rises by one for most of the
         * following entries.
         */
        public static final int no_canvas = 0x70120231;
        public static final int no_map = 0x70120232;
        public static final int notification_creating_shortcut_for = 0x70120234;
        public static final int open_location_title = 0x70120235;
        public static final int password_toggle_content_description = 0x70120236;
        public static final int path_password_eye = 0x70120237;
        public static final int path_password_eye_mask_strike_through = 0x70120238;
        public static final int path_password_eye_mask_visible = 0x70120239;
        public static final int path_password_strike_through = 0x7012023a;
        public static final int permission_desc_location = 0x7012023b;
        public static final int permission_desc_read_phone_state = 0x7012023c;
        public static final int permission_desc_record_audio = 0x7012023d;
        public static final int permission_dialog_allow = 0x7012023e;
        public static final int permission_dialog_block = 0x7012023f;
        public static final int permission_dialog_message = 0x70120240;
        public static final int permission_request_location_service = 0x70120241;
        public static final int pick_image_intent_chooser_title = 0x70120242;
        public static final int platform_incompatible = 0x70120243;
        public static final int platform_notification_channel_service = 0x70120244;
        public static final int preview_save_failed = 0x70120247;
        public static final int preview_save_successfully = 0x70120248;
        public static final int preview_share_failed = 0x70120249;
        public static final int preview_share_to = 0x7012024a;
        public static final int qq_map = 0x7012024b;
        public static final int resident_notification_channel_name = 0x7012024d;
        public static final int resident_notification_desc = 0x7012024e;
        public static final int search_menu_title = 0x70120261;
        public static final int send_sms_tip = 0x70120262;
        public static final int set_alarm_tip = 0x70120263;
        public static final int share_title = 0x70120268;
        public static final int status_bar_notification_info_overflow = 0x70120289;
        public static final int text_cancel = 0x7012028d;
        public static final int text_ok = 0x7012028e;
        /**
         * The lower half jumps from 0x028e to 0x02bd, and the last string field ends at 0x02d0.
         */
        public static final int toast_error_debug_core_not_install = 0x701202bd;
        public static final int toast_error_debugger_too_old = 0x701202be;
        public static final int toast_error_detail_copied = 0x701202bf;
        public static final int unsupported_element_tip = 0x701202c8;
        public static final int web_dialog_file_name = 0x701202c9;
        public static final int web_dialog_file_size = 0x701202ca;
        public static final int web_dialog_save_file = 0x701202cb;
        public static final int web_download_invalid_url = 0x701202cc;
        public static final int web_download_no_file_name = 0x701202cd;
        public static final int web_download_no_permission = 0x701202ce;
        public static final int web_loading_name = 0x701202cf;
        public static final int webview_loading = 0x701202d0;

        static {
            // 0x701200ab is one above dlg_permission_remind (0x701200aa).
            dlg_permission_user_info = 0x701200ab;
        }

        /**
         * The private constructor stops instantiation; StringIds exists only to hold constants.
         */
        private StringIds() {
        }
    }
}
