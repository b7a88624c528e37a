package com.miui.hybrid.resources2;

/**
 * Drawable and dimension resource identifiers.
 */
public final class ResourceIds {

    /**
     * R资源里的 @drawable符号
     */
    public static final class Drawable2 {
        /**
         * These nine fields have no initializer and get their values in the static block below.
         * That makes them not compile-time constants, so they cannot be used as switch case labels
         * or annotation values. Callers read them at run time, and the first such read initializes
         * Drawable2. Any field added without an initializer must be assigned exactly once in that
         * block, or the class will not compile.
         */
        public static final int ic_menubar_desktop;
        public static final int ic_menubar_help_feedback;
        public static final int ic_menubar_quickapp;
        public static final int ic_menubar_settings;
        public static final int ic_menubar_share;
        public static final int ic_menubar_title_arrow;
        public static final int ic_resident_close;
        public static final int ic_setting;
        public static final int ic_shut_down;
        /**
         * From here on the values are compile-time constants, so javac copies them into every
         * caller. If one of these numbers changes, the classes that use it must be recompiled, or
         * they keep the old id. As an example, 1879573072 is 0x70080250 in hex. In Android's
         * packed resource-id layout, the top byte is the package, the next byte is the type and
         * the low 16 bits are the entry, so this is type 0x08, entry 0x250.
         */
        public static final int mw_video_exit_fullscreen_p = 1879573072;
        public static final int mw_video_fullscreen_pause = 1879573073;
        public static final int mw_video_fullscreen_pause_n = 1879573074;
        public static final int mw_video_fullscreen_pause_p = 1879573075;
        public static final int mw_video_loading = 1879573076;
        public static final int mw_video_pause = 1879573077;
        public static final int mw_video_pause_n = 1879573078;
        public static final int mw_video_pause_p = 1879573079;
        public static final int mw_video_play = 1879573080;
        public static final int mw_video_play_n = 1879573081;
        public static final int mw_video_play_p = 1879573082;
        public static final int mw_video_progress_bar = 1879573083;
        public static final int mw_video_progress_indicator = 1879573084;
        public static final int mw_video_seekbar_bg = 1879573085;
        public static final int mw_video_seekbar_fr = 1879573086;
        public static final int mw_video_seekbar_layer = 1879573087;
        public static final int mw_video_seekbar_sec = 1879573088;
        public static final int mw_video_thumb = 1879573089;
        public static final int mw_video_thumb_n = 1879573090;
        public static final int mw_video_thumb_p = 1879573091;
        /**
         * Every value in Drawable2 shares the upper half 0x7008, so a new drawable entry only
         * varies the low 16 bits. It must not reuse an entry number already in this class.
         */
        public static final int navigation_empty_icon = 1879573092;
        public static final int notification_action_background = 1879573093;
        public static final int notification_bg = 1879573094;
        public static final int notification_bg_low = 1879573095;
        public static final int notification_bg_low_normal = 1879573096;
        public static final int notification_bg_low_pressed = 1879573097;
        public static final int notification_bg_normal = 1879573098;
        public static final int notification_bg_normal_pressed = 1879573099;
        public static final int notification_icon_background = 1879573100;
        public static final int notification_small = 1879573101;
        public static final int notification_template_icon_bg = 1879573102;
        public static final int notification_template_icon_low_bg = 1879573103;
        public static final int notification_tile_bg = 1879573104;
        public static final int notify_panel_notification_icon_bg = 1879573105;
        public static final int page_loading_progress = 1879573106;
        public static final int page_not_found = 1879573107;
        public static final int pg_media_dialog_progress = 1879573108;
        public static final int pg_media_loading = 1879573109;
        public static final int popup_background = 1879573110;
        public static final int progress_indeterminate_circle = 1879573111;
        public static final int progress_refresh = 1879573112;
        public static final int progress_refresh_light = 1879573113;
        public static final int progressbar_indeterminate_circle = 1879573114;
        /**
         * The ids jump from 1879573114 to 1879573144 here, so neighbouring entries are not always
         * one apart. Never compute an id as an offset from the field above or below it.
         */
        public static final int select_background = 1879573144;
        public static final int selector_choose_done_btn = 1879573145;
        public static final int shape_media_title_background = 1879573146;
        public static final int shortcut_dialog_first_button_bg = 1879573147;
        public static final int shortcut_dialog_first_button_bg_normal = 1879573148;
        public static final int shortcut_dialog_first_button_bg_pressed = 1879573149;
        public static final int shortcut_dialog_last_button_bg = 1879573150;
        public static final int shortcut_dialog_last_button_bg_normal = 1879573151;
        public static final int shortcut_dialog_last_button_bg_pressed = 1879573152;
        public static final int skb_media_contorls_progress = 1879573153;
        public static final int skb_media_contorls_thumb_normal = 1879573154;
        public static final int skb_media_contorls_thumb_pressed = 1879573155;
        public static final int skb_media_controls_thumb = 1879573156;
        public static final int splash_loading_bg = 1879573157;
        public static final int splash_loading_dot1 = 1879573158;
        public static final int splash_loading_dot2 = 1879573159;
        public static final int splash_loading_dot3 = 1879573160;
        /**
         * Another jump here, from 1879573160 to 1879573166. Take each id from its own field.
         */
        public static final int titlebar_bg = 1879573166;
        public static final int titlebar_bg_left = 1879573167;
        public static final int titlebar_bg_left_click_selector = 1879573168;
        public static final int titlebar_bg_left_light = 1879573169;
        public static final int titlebar_bg_left_light_click_selector = 1879573170;
        public static final int titlebar_bg_light = 1879573171;
        public static final int titlebar_bg_right = 1879573172;
        public static final int titlebar_bg_right_click_selector = 1879573173;
        public static final int titlebar_bg_right_light = 1879573174;
        public static final int titlebar_bg_right_light_click_selector = 1879573175;
        public static final int titlebar_dialog_bg = 1879573176;
        public static final int titlebar_item_bg = 1879573177;
        public static final int tooltip_frame_dark = 1879573178;
        public static final int tooltip_frame_light = 1879573179;
        public static final int white_round_bottom_bg = 1879573180;

        static {
            // Each blank final above is assigned once, here. These values, 1879572715 to
            // 1879572729 (0x700800EB to 0x700800F9), are smaller than every constant-valued
            // drawable id, and they carry the same 0x7008 prefix.
            ic_menubar_desktop = 1879572715;
            ic_menubar_help_feedback = 1879572716;
            ic_menubar_quickapp = 1879572717;
            ic_menubar_settings = 1879572718;
            ic_menubar_share = 1879572719;
            ic_menubar_title_arrow = 1879572720;
            // The ids skip from 1879572720 to 1879572727 between these two assignments. The
            // assignments are not a consecutive run.
            ic_resident_close = 1879572727;
            ic_setting = 1879572728;
            ic_shut_down = 1879572729;
        }

        /**
         * This class only holds static ids. The private constructor keeps anyone from creating an
         * instance.
         */
        private Drawable2() {
        }
    }

    /**
     * Dimension resource ids. Each value here has the upper half 0x7007, one type value below
     * Drawable2's 0x7008. Because of that, no id in this class can equal one in Drawable2, even
     * when the low 16 bits match.
     */
    public static final class Dimen {
        /**
         * This is the first entry: 1879506944 is 0x70070000, entry 0. Within this class the ids
         * rise in the same order as the names, one step per field where there is no gap. The next
         * field, 1879506945, is entry 1.
         */
        public static final int abc_action_bar_content_inset_material = 1879506944;
        public static final int abc_action_bar_content_inset_with_nav = 1879506945;
        public static final int abc_action_bar_default_height_material = 1879506946;
        public static final int abc_action_bar_default_padding_end_material = 1879506947;
        public static final int abc_action_bar_default_padding_start_material = 1879506948;
        public static final int abc_action_bar_elevation_material = 1879506949;
        public static final int abc_action_bar_icon_vertical_padding_material = 1879506950;
        public static final int abc_action_bar_overflow_padding_end_material = 1879506951;
        public static final int abc_action_bar_overflow_padding_start_material = 1879506952;
        public static final int abc_action_bar_stacked_max_height = 1879506953;
        public static final int abc_action_bar_stacked_tab_max_width = 1879506954;
        public static final int abc_action_bar_subtitle_bottom_margin_material = 1879506955;
        public static final int abc_action_bar_subtitle_top_margin_material = 1879506956;
        public static final int abc_action_button_min_height_material = 1879506957;
        public static final int abc_action_button_min_width_material = 1879506958;
        public static final int abc_action_button_min_width_overflow_material = 1879506959;
        public static final int abc_alert_dialog_button_bar_height = 1879506960;
        public static final int abc_alert_dialog_button_dimen = 1879506961;
        public static final int abc_button_inset_horizontal_material = 1879506962;
        public static final int abc_button_inset_vertical_material = 1879506963;
        public static final int abc_button_padding_horizontal_material = 1879506964;
        public static final int abc_button_padding_vertical_material = 1879506965;
        public static final int abc_cascading_menus_min_smallest_width = 1879506966;
        public static final int abc_config_prefDialogWidth = 1879506967;
        public static final int abc_control_corner_material = 1879506968;
        public static final int abc_control_inset_material = 1879506969;
        public static final int abc_control_padding_material = 1879506970;
        public static final int abc_dialog_corner_radius_material = 1879506971;
        public static final int abc_dialog_fixed_height_major = 1879506972;
        public static final int abc_dialog_fixed_height_minor = 1879506973;
        public static final int abc_dialog_fixed_width_major = 1879506974;
        public static final int abc_dialog_fixed_width_minor = 1879506975;
        public static final int abc_dialog_list_padding_bottom_no_buttons = 1879506976;
        public static final int abc_dialog_list_padding_top_no_title = 1879506977;
        public static final int abc_dialog_min_width_major = 1879506978;
        public static final int abc_dialog_min_width_minor = 1879506979;
        public static final int abc_dialog_padding_material = 1879506980;
        public static final int abc_dialog_padding_top_material = 1879506981;
        public static final int abc_dialog_title_divider_material = 1879506982;
        /**
         * Each field holds the id used to look a resource up, not the resource's value. That is
         * true even for names such as *_alpha_*, which still hold an int id here.
         */
        public static final int abc_disabled_alpha_material_dark = 1879506983;
        public static final int abc_disabled_alpha_material_light = 1879506984;
        public static final int abc_dropdownitem_icon_width = 1879506985;
        public static final int abc_dropdownitem_text_padding_left = 1879506986;
        public static final int abc_dropdownitem_text_padding_right = 1879506987;
        public static final int abc_edit_text_inset_bottom_material = 1879506988;
        public static final int abc_edit_text_inset_horizontal_material = 1879506989;
        public static final int abc_edit_text_inset_top_material = 1879506990;
        public static final int abc_floating_window_z = 1879506991;
        public static final int abc_list_item_height_large_material = 1879506992;
        public static final int abc_list_item_height_material = 1879506993;
        public static final int abc_list_item_height_small_material = 1879506994;
        public static final int abc_list_item_padding_horizontal_material = 1879506995;
        public static final int abc_panel_menu_list_width = 1879506996;
        public static final int abc_progress_bar_height_material = 1879506997;
        public static final int abc_search_view_preferred_height = 1879506998;
        public static final int abc_search_view_preferred_width = 1879506999;
        public static final int abc_seekbar_track_background_height_material = 1879507000;
        public static final int abc_seekbar_track_progress_height_material = 1879507001;
        public static final int abc_select_dialog_padding_start_material = 1879507002;
        public static final int abc_switch_padding = 1879507003;
        public static final int abc_text_size_body_1_material = 1879507004;
        public static final int abc_text_size_body_2_material = 1879507005;
        public static final int abc_text_size_button_material = 1879507006;
        public static final int abc_text_size_caption_material = 1879507007;
        public static final int abc_text_size_display_1_material = 1879507008;
        public static final int abc_text_size_display_2_material = 1879507009;
        public static final int abc_text_size_display_3_material = 1879507010;
        public static final int abc_text_size_display_4_material = 1879507011;
        public static final int abc_text_size_headline_material = 1879507012;
        public static final int abc_text_size_large_material = 1879507013;
        public static final int abc_text_size_medium_material = 1879507014;
        public static final int abc_text_size_menu_header_material = 1879507015;
        public static final int abc_text_size_menu_material = 1879507016;
        public static final int abc_text_size_small_material = 1879507017;
        public static final int abc_text_size_subhead_material = 1879507018;
        public static final int abc_text_size_subtitle_material_toolbar = 1879507019;
        public static final int abc_text_size_title_material = 1879507020;
        public static final int abc_text_size_title_material_toolbar = 1879507021;
        /**
         * The ids skip 1879507022 between the previous field and this one. Order by name still
         * matches order by id, but a count of fields does not give the id.
         */
        public static final int action_bar_subtitle_bottom_margin = 1879507023;
        public static final int action_bar_subtitle_top_margin = 1879507024;
        public static final int action_button_drawable_padding = 1879507025;
        public static final int activity_horizontal_margin = 1879507026;
        public static final int activity_vertical_margin = 1879507027;
        /**
         * The ids jump from 1879507027 to 1879507036 here, so any mapping from position to id
         * breaks at this point.
         */
        public static final int anim_loading_line_height = 1879507036;
        public static final int anim_loading_line_space = 1879507037;
        public static final int anim_loading_line_width = 1879507038;
        /**
         * The ids jump again, from 1879507038 to 1879507041.
         */
        public static final int bg_radius = 1879507041;
        public static final int bottom_margin;
        public static final int cardview_compat_inset_shadow = 1879507043;
        public static final int cardview_default_elevation = 1879507044;
        public static final int cardview_default_radius = 1879507045;
        public static final int compat_button_inset_horizontal_material = 1879507046;
        public static final int compat_button_inset_vertical_material = 1879507047;
        public static final int compat_button_padding_horizontal_material = 1879507048;
        public static final int compat_button_padding_vertical_material = 1879507049;
        public static final int compat_control_corner_material = 1879507050;
        public static final int compat_notification_large_icon_max_height = 1879507051;
        public static final int compat_notification_large_icon_max_width = 1879507052;
        public static final int date_picker_layout_padding = 1879507053;
        public static final int design_appbar_elevation = 1879507054;
        public static final int design_bottom_navigation_active_item_max_width = 1879507055;
        public static final int design_bottom_navigation_active_item_min_width = 1879507056;
        public static final int design_bottom_navigation_active_text_size = 1879507057;
        public static final int design_bottom_navigation_elevation = 1879507058;
        public static final int design_bottom_navigation_height = 1879507059;
        public static final int design_bottom_navigation_icon_size = 1879507060;
        public static final int design_bottom_navigation_item_max_width = 1879507061;
        public static final int design_bottom_navigation_item_min_width = 1879507062;
        public static final int design_bottom_navigation_margin = 1879507063;
        public static final int design_bottom_navigation_shadow_height = 1879507064;
        public static final int design_bottom_navigation_text_size = 1879507065;
        public static final int design_bottom_sheet_modal_elevation = 1879507066;
        public static final int design_bottom_sheet_peek_height_min = 1879507067;
        public static final int design_fab_border_width = 1879507068;
        public static final int design_fab_elevation = 1879507069;
        public static final int design_fab_image_size = 1879507070;
        public static final int design_fab_size_mini = 1879507071;
        public static final int design_fab_size_normal = 1879507072;
        public static final int design_fab_translation_z_hovered_focused = 1879507073;
        public static final int design_fab_translation_z_pressed = 1879507074;
        public static final int design_navigation_elevation = 1879507075;
        public static final int design_navigation_icon_padding = 1879507076;
        public static final int design_navigation_icon_size = 1879507077;
        public static final int design_navigation_item_horizontal_padding = 1879507078;
        public static final int design_navigation_item_icon_padding = 1879507079;
        public static final int design_navigation_max_width = 1879507080;
        public static final int design_navigation_padding_bottom = 1879507081;
        public static final int design_navigation_separator_vertical_padding = 1879507082;
        public static final int design_snackbar_action_inline_max_width = 1879507083;
        public static final int design_snackbar_background_corner_radius = 1879507084;
        public static final int design_snackbar_elevation = 1879507085;
        public static final int design_snackbar_extra_spacing_horizontal = 1879507086;
        public static final int design_snackbar_max_width = 1879507087;
        public static final int design_snackbar_min_width = 1879507088;
        public static final int design_snackbar_padding_horizontal = 1879507089;
        public static final int design_snackbar_padding_vertical = 1879507090;
        public static final int design_snackbar_padding_vertical_2lines = 1879507091;
        public static final int design_snackbar_text_size = 1879507092;
        public static final int design_tab_max_width = 1879507093;
        public static final int design_tab_scrollable_min_width = 1879507094;
        public static final int design_tab_text_size = 1879507095;
        public static final int design_tab_text_size_2line = 1879507096;
        public static final int design_textinput_caption_translate_y = 1879507097;
        public static final int dialog_checkbox_horizontal_padding = 1879507098;
        public static final int dialog_checkbox_vertical_padding = 1879507099;
        public static final int dialog_custom_horizontal_padding = 1879507100;
        public static final int dialog_custom_vertical_padding = 1879507101;
        public static final int dialog_icon_drawable_padding = 1879507102;
        public static final int dialog_message_horizontal_padding = 1879507103;
        public static final int dialog_message_vertical_padding = 1879507104;
        public static final int dialog_text_size = 1879507105;
        public static final int dialog_title_horizontal_padding = 1879507106;
        public static final int dialog_title_vertical_padding = 1879507107;
        public static final int disabled_alpha_material_dark = 1879507108;
        public static final int disabled_alpha_material_light = 1879507109;
        public static final int divider_height = 1879507110;
        public static final int drop_down_menu_shadow_alpha = 1879507111;
        public static final int edit_text_clear_icon_padding = 1879507112;
        public static final int fastscroll_default_thickness = 1879507113;
        public static final int fastscroll_margin = 1879507114;
        public static final int fastscroll_minimum_range = 1879507115;
        public static final int game_info_margin_top_landscape;
        public static final int game_info_margin_top_portrait;
        public static final int highlight_alpha_material_colored = 1879507120;
        public static final int highlight_alpha_material_dark = 1879507121;
        public static final int highlight_alpha_material_light = 1879507122;
        public static final int hint_alpha_material_dark = 1879507123;
        public static final int hint_alpha_material_light = 1879507124;
        public static final int hint_pressed_alpha_material_dark = 1879507125;
        public static final int hint_pressed_alpha_material_light = 1879507126;
        public static final int image_size = 1879507127;
        public static final int image_size_small = 1879507128;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 1879507129;
        public static final int item_touch_helper_swipe_escape_max_velocity = 1879507130;
        public static final int item_touch_helper_swipe_escape_velocity = 1879507131;
        public static final int js_exception_view_padding = 1879507132;
        /**
         * Names with the miuix_appcompat_ prefix continue the same numbering. 1879507133 is
         * 0x700700BD, entry 189, right after js_exception_view_padding at 1879507132.
         */
        public static final int miuix_appcompat_action_bar_default_height = 1879507133;
        public static final int miuix_appcompat_action_bar_horizontal_padding = 1879507134;
        public static final int miuix_appcompat_action_bar_stacked_tab_max_width = 1879507135;
        public static final int miuix_appcompat_action_bar_tab_bg_height = 1879507136;
        public static final int miuix_appcompat_action_bar_tab_bg_padding_horizontal = 1879507137;
        public static final int miuix_appcompat_action_bar_tab_layout_width = 1879507138;
        public static final int miuix_appcompat_action_bar_tab_text_size = 1879507139;
        public static final int miuix_appcompat_action_button_bg_bottom_padding = 1879507140;
        public static final int miuix_appcompat_action_button_bg_top_padding = 1879507141;
        public static final int miuix_appcompat_action_button_main_height = 1879507142;
        public static final int miuix_appcompat_action_button_main_width = 1879507143;
        public static final int miuix_appcompat_action_button_max_width = 1879507144;
        public static final int miuix_appcompat_action_button_min_width = 1879507145;
        public static final int miuix_appcompat_action_button_size = 1879507146;
        public static final int miuix_appcompat_action_menu_item_view_padding_horizontal = 1879507147;
        public static final int miuix_appcompat_action_mode_title_button_size = 1879507148;
        public static final int miuix_appcompat_actionbar_progressbar_horizontal_padding = 1879507149;
        public static final int miuix_appcompat_alert_dialog_title_min_height = 1879507150;
        public static final int miuix_appcompat_alphabet_indexer_bg_corners = 1879507151;
        public static final int miuix_appcompat_alphabet_indexer_item_height = 1879507152;
        public static final int miuix_appcompat_alphabet_indexer_item_margin = 1879507153;
        public static final int miuix_appcompat_alphabet_indexer_margin_end = 1879507154;
        public static final int miuix_appcompat_alphabet_indexer_min_width = 1879507155;
        public static final int miuix_appcompat_alphabet_indexer_overlay_offset = 1879507156;
        public static final int miuix_appcompat_alphabet_indexer_overlay_padding_top = 1879507157;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_size = 1879507158;
        public static final int miuix_appcompat_alphabet_indexer_padding_vertical = 1879507159;
        public static final int miuix_appcompat_alphabet_indexer_text_highlight_size = 1879507160;
        public static final int miuix_appcompat_alphabet_indexer_text_size = 1879507161;
        public static final int miuix_appcompat_alphabet_overlay_height = 1879507162;
        public static final int miuix_appcompat_alphabet_overlay_width = 1879507163;
        public static final int miuix_appcompat_arrow_popup_triangle_corners = 1879507164;
        public static final int miuix_appcompat_arrow_popup_triangle_padding = 1879507165;
        public static final int miuix_appcompat_arrow_popup_triangle_padding_adjust = 1879507166;
        public static final int miuix_appcompat_arrow_popup_view_min_height = 1879507167;
        public static final int miuix_appcompat_arrow_popup_view_paddingBottom = 1879507168;
        public static final int miuix_appcompat_arrow_popup_view_paddingEnd = 1879507169;
        public static final int miuix_appcompat_arrow_popup_view_paddingStart = 1879507170;
        public static final int miuix_appcompat_arrow_popup_view_paddingTop = 1879507171;
        public static final int miuix_appcompat_arrow_popup_view_round_corners = 1879507172;
        public static final int miuix_appcompat_arrow_popup_window_elevation = 1879507173;
        public static final int miuix_appcompat_arrow_popup_window_list_max_height = 1879507174;
        public static final int miuix_appcompat_arrow_popup_window_min_border = 1879507175;
        public static final int miuix_appcompat_btn_radio_height = 1879507176;
        public static final int miuix_appcompat_btn_radio_width = 1879507177;
        public static final int miuix_appcompat_button_bg_corner_radius = 1879507178;
        public static final int miuix_appcompat_button_height = 1879507179;
        public static final int miuix_appcompat_button_right_widget_height = 1879507180;
        public static final int miuix_appcompat_button_right_widget_width = 1879507181;
        public static final int miuix_appcompat_button_text_size = 1879507182;
        public static final int miuix_appcompat_check_widget_height = 1879507183;
        public static final int miuix_appcompat_check_widget_height_v19 = 1879507184;
        public static final int miuix_appcompat_check_widget_width = 1879507185;
        public static final int miuix_appcompat_check_widget_width_v19 = 1879507186;
        public static final int miuix_appcompat_cloud_btn_height = 1879507187;
        public static final int miuix_appcompat_cloud_btn_padding = 1879507188;
        public static final int miuix_appcompat_cloud_btn_width = 1879507189;
        public static final int miuix_appcompat_cloud_panel_text_size = 1879507190;
        public static final int miuix_appcompat_cloud_state_bg_padding_bottom = 1879507191;
        public static final int miuix_appcompat_cloud_state_bg_padding_horizontal = 1879507192;
        public static final int miuix_appcompat_cloud_state_content_margin_end = 1879507193;
        public static final int miuix_appcompat_cloud_state_content_margin_start = 1879507194;
        public static final int miuix_appcompat_cloud_state_content_padding_end = 1879507195;
        public static final int miuix_appcompat_cloud_state_content_padding_start = 1879507196;
        public static final int miuix_appcompat_cloud_state_content_padding_vertical = 1879507197;
        public static final int miuix_appcompat_cloud_state_message_bg_radius = 1879507198;
        public static final int miuix_appcompat_cloud_state_message_height = 1879507199;
        public static final int miuix_appcompat_cloud_state_primary_text_size = 1879507200;
        public static final int miuix_appcompat_cloud_state_secondary_text_size = 1879507201;
        public static final int miuix_appcompat_cloud_state_text_margin = 1879507202;
        public static final int miuix_appcompat_cloud_state_text_padding = 1879507203;
        public static final int miuix_appcompat_cloud_state_text_width = 1879507204;
        public static final int miuix_appcompat_cloud_state_view_height = 1879507205;
        public static final int miuix_appcompat_config_prefDialogWidth = 1879507206;
        public static final int miuix_appcompat_context_menu_separate_item_horizontal_padding = 1879507207;
        public static final int miuix_appcompat_context_menu_separate_item_margin_top = 1879507208;
        public static final int miuix_appcompat_context_menu_separate_item_padding_bottom = 1879507209;
        /**
         * This is the highest id shown in Dimen: 1879507210 is 0x7007010A, entry 266. The whole
         * block stays well inside the 16-bit entry range of type 0x07.
         */
        public static final int miuix_appcompat_context_menu_separate_item_padding_top = 1879507210;
    }
}
