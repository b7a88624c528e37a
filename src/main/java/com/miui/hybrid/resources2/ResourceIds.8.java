package com.miui.hybrid.resources2;

/**
 * Every field here is a static final int with a constant initializer, so Java copies its value
 * into each class that reads it at compile time. A changed value reaches already-compiled callers
 * only after they are rebuilt; until then they keep using the old number.
 */
public final class ResourceIds {
    // Drawable resource ids.
    public static final class Drawable2 {
        /**
         * The values go up by one per line, from 0x70080131 here to 0x7008024f on the last line.
         * That is 0x24f - 0x131 + 1 = 287 entries, one per line, with no gaps and no repeats. All
         * share the upper half 0x7008 and lie below 0x80000000, so each one is a positive Java
         * int.
         */
        public static final int miuix_appcompat_arrow_popup_bottom_light = 0x70080131;
        /**
         * The values follow the character order of the field names, with '_' sorting before any
         * lowercase letter. So a shorter name comes before its longer extensions, as
         * arrow_popup_top_dark does before arrow_popup_top_with_title_dark. Under this pattern,
         * adding or removing a name in the middle shifts the value of every later name by one.
         */
        public static final int miuix_appcompat_arrow_popup_left_dark = 0x70080132;
        public static final int miuix_appcompat_arrow_popup_left_light = 0x70080133;
        public static final int miuix_appcompat_arrow_popup_right_dark = 0x70080134;
        public static final int miuix_appcompat_arrow_popup_right_light = 0x70080135;
        public static final int miuix_appcompat_arrow_popup_top_dark = 0x70080136;
        public static final int miuix_appcompat_arrow_popup_top_light = 0x70080137;
        public static final int miuix_appcompat_arrow_popup_top_with_title_dark = 0x70080138;
        public static final int miuix_appcompat_arrow_popup_top_with_title_light = 0x70080139;
        public static final int miuix_appcompat_arrow_right = 0x7008013a;
        public static final int miuix_appcompat_arrow_up_down = 0x7008013b;
        public static final int miuix_appcompat_arrow_up_down_integrated = 0x7008013c;
        public static final int miuix_appcompat_btn_bg_dialog_dark = 0x7008013d;
        public static final int miuix_appcompat_btn_bg_dialog_light = 0x7008013e;
        public static final int miuix_appcompat_btn_bg_primary_dark = 0x7008013f;
        public static final int miuix_appcompat_btn_bg_primary_light = 0x70080140;
        /**
         * A light id is not always the dark id plus one. btn_checkbox_dark is 0x70080141, but
         * btn_checkbox_light is 0x7008014c, 11 further on, because the dialog variants sort
         * between the two names.
         */
        public static final int miuix_appcompat_btn_checkbox_dark = 0x70080141;
        public static final int miuix_appcompat_btn_checkbox_dialog_dark = 0x70080142;
        public static final int miuix_appcompat_btn_checkbox_dialog_light = 0x70080143;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_dark = 0x70080144;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_disabled_light = 0x70080145;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_dark = 0x70080146;
        public static final int miuix_appcompat_btn_checkbox_dialog_off_normal_light = 0x70080147;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_dark = 0x70080148;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_disabled_light = 0x70080149;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_dark = 0x7008014a;
        public static final int miuix_appcompat_btn_checkbox_dialog_on_normal_light = 0x7008014b;
        public static final int miuix_appcompat_btn_checkbox_light = 0x7008014c;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_dark = 0x7008014d;
        public static final int miuix_appcompat_btn_checkbox_off_disabled_light = 0x7008014e;
        public static final int miuix_appcompat_btn_checkbox_off_normal_dark = 0x7008014f;
        public static final int miuix_appcompat_btn_checkbox_off_normal_light = 0x70080150;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_dark = 0x70080151;
        public static final int miuix_appcompat_btn_checkbox_off_to_on_light = 0x70080152;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_dark = 0x70080153;
        public static final int miuix_appcompat_btn_checkbox_on_disabled_light = 0x70080154;
        public static final int miuix_appcompat_btn_checkbox_on_normal_dark = 0x70080155;
        public static final int miuix_appcompat_btn_checkbox_on_normal_light = 0x70080156;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_dark = 0x70080157;
        public static final int miuix_appcompat_btn_checkbox_on_to_off_light = 0x70080158;
        public static final int miuix_appcompat_btn_radio_arrow = 0x70080159;
        public static final int miuix_appcompat_btn_radio_arrow_off = 0x7008015a;
        public static final int miuix_appcompat_btn_radio_arrow_on = 0x7008015b;
        public static final int miuix_appcompat_btn_radio_dark = 0x7008015c;
        public static final int miuix_appcompat_btn_radio_light = 0x7008015d;
        public static final int miuix_appcompat_btn_radio_off_disabled_dark = 0x7008015e;
        public static final int miuix_appcompat_btn_radio_off_disabled_light = 0x7008015f;
        public static final int miuix_appcompat_btn_radio_off_normal_dark = 0x70080160;
        public static final int miuix_appcompat_btn_radio_off_normal_light = 0x70080161;
        public static final int miuix_appcompat_btn_radio_off_to_on_dark = 0x70080162;
        public static final int miuix_appcompat_btn_radio_off_to_on_light = 0x70080163;
        /**
         * Here radio_on_dark is 0x70080164 and radio_on_light is 0x70080167, 3 apart. The
         * on_disabled pair sorts between them.
         */
        public static final int miuix_appcompat_btn_radio_on_dark = 0x70080164;
        public static final int miuix_appcompat_btn_radio_on_disabled_dark = 0x70080165;
        public static final int miuix_appcompat_btn_radio_on_disabled_light = 0x70080166;
        public static final int miuix_appcompat_btn_radio_on_light = 0x70080167;
        public static final int miuix_appcompat_btn_radio_on_normal_dark = 0x70080168;
        public static final int miuix_appcompat_btn_radio_on_normal_light = 0x70080169;
        public static final int miuix_appcompat_btn_radio_on_to_off_dark = 0x7008016a;
        public static final int miuix_appcompat_btn_radio_on_to_off_light = 0x7008016b;
        public static final int miuix_appcompat_cloud_arrow_right = 0x7008016c;
        public static final int miuix_appcompat_cloud_state_view_bg_dark = 0x7008016d;
        public static final int miuix_appcompat_cloud_state_view_bg_light = 0x7008016e;
        public static final int miuix_appcompat_context_menu_separate_item_bg_dark = 0x7008016f;
        public static final int miuix_appcompat_context_menu_separate_item_bg_light = 0x70080170;
        public static final int miuix_appcompat_dialog_bg_dark = 0x70080171;
        public static final int miuix_appcompat_dialog_bg_light = 0x70080172;
        public static final int miuix_appcompat_dialog_round_bg_dark = 0x70080173;
        public static final int miuix_appcompat_dialog_round_bg_light = 0x70080174;
        public static final int miuix_appcompat_dialog_title_bg_dark = 0x70080175;
        public static final int miuix_appcompat_dialog_title_bg_light = 0x70080176;
        public static final int miuix_appcompat_divider_line_dark = 0x70080177;
        public static final int miuix_appcompat_divider_line_light = 0x70080178;
        public static final int miuix_appcompat_dropdown_indicator_down = 0x70080179;
        public static final int miuix_appcompat_dropdown_indicator_down_n = 0x7008017a;
        public static final int miuix_appcompat_dropdown_indicator_down_p = 0x7008017b;
        public static final int miuix_appcompat_edit_text_bg_dark = 0x7008017c;
        public static final int miuix_appcompat_edit_text_bg_dialog_dark = 0x7008017d;
        public static final int miuix_appcompat_edit_text_bg_dialog_light = 0x7008017e;
        public static final int miuix_appcompat_edit_text_bg_light = 0x7008017f;
        public static final int miuix_appcompat_edit_text_clear_btn_dark = 0x70080180;
        public static final int miuix_appcompat_edit_text_clear_btn_light = 0x70080181;
        public static final int miuix_appcompat_edit_text_clear_btn_on_dark = 0x70080182;
        public static final int miuix_appcompat_edit_text_clear_btn_on_light = 0x70080183;
        public static final int miuix_appcompat_edit_text_search_bg_dark = 0x70080184;
        public static final int miuix_appcompat_edit_text_search_bg_light = 0x70080185;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 0x70080186;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 0x70080187;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_normal = 0x70080188;
        public static final int miuix_appcompat_filter_sort_view_bg_dark = 0x70080189;
        public static final int miuix_appcompat_filter_sort_view_bg_light = 0x7008018a;
        /**
         * Each mask_n equals mask_1 + (n - 1), for example mask_4 = 0x7008018b + 3 = 0x7008018e.
         * The popup masks from 0x700801c0 follow the same pattern.
         */
        public static final int miuix_appcompat_floating_window_mask_1 = 0x7008018b;
        public static final int miuix_appcompat_floating_window_mask_2 = 0x7008018c;
        public static final int miuix_appcompat_floating_window_mask_3 = 0x7008018d;
        public static final int miuix_appcompat_floating_window_mask_4 = 0x7008018e;
        public static final int miuix_appcompat_ic_edit_text_search = 0x7008018f;
        public static final int miuix_appcompat_ic_edit_text_search_dark = 0x70080190;
        public static final int miuix_appcompat_ic_message_view_close_error_light = 0x70080191;
        public static final int miuix_appcompat_ic_message_view_close_guide_light = 0x70080192;
        public static final int miuix_appcompat_ic_message_view_close_warning_light = 0x70080193;
        public static final int miuix_appcompat_immersion_item_bg_dark = 0x70080194;
        public static final int miuix_appcompat_immersion_item_bg_first_dark = 0x70080195;
        public static final int miuix_appcompat_immersion_item_bg_first_light = 0x70080196;
        public static final int miuix_appcompat_immersion_item_bg_last_dark = 0x70080197;
        public static final int miuix_appcompat_immersion_item_bg_last_light = 0x70080198;
        public static final int miuix_appcompat_immersion_item_bg_light = 0x70080199;
        public static final int miuix_appcompat_immersion_item_bg_middle_dark = 0x7008019a;
        public static final int miuix_appcompat_immersion_item_bg_middle_light = 0x7008019b;
        public static final int miuix_appcompat_immersion_item_bg_single_dark = 0x7008019c;
        public static final int miuix_appcompat_immersion_item_bg_single_light = 0x7008019d;
        public static final int miuix_appcompat_immersion_window_bg_dark = 0x7008019e;
        public static final int miuix_appcompat_immersion_window_bg_light = 0x7008019f;
        /**
         * The list item pair is spread the same way as the checkbox pair. list_item_bg_dark is
         * 0x700801a0 and list_item_bg_light is 0x700801ab, 11 apart, with all the dialog variants
         * in between.
         */
        public static final int miuix_appcompat_list_item_bg_dark = 0x700801a0;
        public static final int miuix_appcompat_list_item_bg_dialog_dark = 0x700801a1;
        public static final int miuix_appcompat_list_item_bg_dialog_first_dark = 0x700801a2;
        public static final int miuix_appcompat_list_item_bg_dialog_first_light = 0x700801a3;
        public static final int miuix_appcompat_list_item_bg_dialog_last_dark = 0x700801a4;
        public static final int miuix_appcompat_list_item_bg_dialog_last_light = 0x700801a5;
        public static final int miuix_appcompat_list_item_bg_dialog_light = 0x700801a6;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_dark = 0x700801a7;
        public static final int miuix_appcompat_list_item_bg_dialog_middle_light = 0x700801a8;
        public static final int miuix_appcompat_list_item_bg_dialog_single_dark = 0x700801a9;
        public static final int miuix_appcompat_list_item_bg_dialog_single_light = 0x700801aa;
        public static final int miuix_appcompat_list_item_bg_light = 0x700801ab;
        public static final int miuix_appcompat_list_item_bg_normal_dark = 0x700801ac;
        public static final int miuix_appcompat_list_item_bg_normal_light = 0x700801ad;
        public static final int miuix_appcompat_list_item_bg_pressed_dark = 0x700801ae;
        public static final int miuix_appcompat_list_item_bg_pressed_light = 0x700801af;
        public static final int miuix_appcompat_list_item_bg_selected_dark = 0x700801b0;
        public static final int miuix_appcompat_list_item_bg_selected_light = 0x700801b1;
        public static final int miuix_appcompat_list_menu_bg_dark = 0x700801b2;
        public static final int miuix_appcompat_list_menu_bg_light = 0x700801b3;
        public static final int miuix_appcompat_list_menu_item_bg_dark = 0x700801b4;
        public static final int miuix_appcompat_list_menu_item_bg_light = 0x700801b5;
        public static final int miuix_appcompat_message_view_bg_error_dark = 0x700801b6;
        public static final int miuix_appcompat_message_view_bg_error_light = 0x700801b7;
        public static final int miuix_appcompat_message_view_bg_guide_dark = 0x700801b8;
        public static final int miuix_appcompat_message_view_bg_guide_light = 0x700801b9;
        public static final int miuix_appcompat_message_view_bg_warning_dark = 0x700801ba;
        public static final int miuix_appcompat_message_view_bg_warning_light = 0x700801bb;
        public static final int miuix_appcompat_number_picker_bg = 0x700801bc;
        public static final int miuix_appcompat_number_picker_bg_dark = 0x700801bd;
        public static final int miuix_appcompat_number_picker_bg_normal = 0x700801be;
        public static final int miuix_appcompat_number_picker_bg_normal_dark = 0x700801bf;
        public static final int miuix_appcompat_popup_mask_1 = 0x700801c0;
        public static final int miuix_appcompat_popup_mask_2 = 0x700801c1;
        public static final int miuix_appcompat_popup_mask_3 = 0x700801c2;
        public static final int miuix_appcompat_popup_mask_4 = 0x700801c3;
        public static final int miuix_appcompat_progressbar_horizontal = 0x700801c4;
        public static final int miuix_appcompat_progressbar_horizontal_bg = 0x700801c5;
        public static final int miuix_appcompat_progressbar_horizontal_primary = 0x700801c6;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_dark = 0x700801c7;
        public static final int miuix_appcompat_progressbar_indeterminate_bg_light = 0x700801c8;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_dark = 0x700801c9;
        public static final int miuix_appcompat_progressbar_indeterminate_circle_light = 0x700801ca;
        public static final int miuix_appcompat_progressbar_indeterminate_dark = 0x700801cb;
        public static final int miuix_appcompat_progressbar_indeterminate_light = 0x700801cc;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_dark = 0x700801cd;
        public static final int miuix_appcompat_scrollbar_thumb_vertical_light = 0x700801ce;
        public static final int miuix_appcompat_seekbar_progress_dark = 0x700801cf;
        public static final int miuix_appcompat_seekbar_progress_light = 0x700801d0;
        public static final int miuix_appcompat_sliding_btn_bar_off_dark = 0x700801d1;
        public static final int miuix_appcompat_sliding_btn_bar_off_light = 0x700801d2;
        public static final int miuix_appcompat_sliding_btn_bar_on_dark = 0x700801d3;
        public static final int miuix_appcompat_sliding_btn_bar_on_light = 0x700801d4;
        public static final int miuix_appcompat_sliding_btn_bg_dark = 0x700801d5;
        public static final int miuix_appcompat_sliding_btn_bg_light = 0x700801d6;
        public static final int miuix_appcompat_sliding_btn_frame_dark = 0x700801d7;
        public static final int miuix_appcompat_sliding_btn_frame_light = 0x700801d8;
        public static final int miuix_appcompat_sliding_btn_mask_dark = 0x700801d9;
        public static final int miuix_appcompat_sliding_btn_mask_light = 0x700801da;
        public static final int miuix_appcompat_sliding_btn_slider_off_dark = 0x700801db;
        public static final int miuix_appcompat_sliding_btn_slider_off_light = 0x700801dc;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_dark = 0x700801dd;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_light = 0x700801de;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_dark = 0x700801df;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_light = 0x700801e0;
        public static final int miuix_appcompat_sliding_btn_slider_on_dark = 0x700801e1;
        public static final int miuix_appcompat_sliding_btn_slider_on_light = 0x700801e2;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_dark = 0x700801e3;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_light = 0x700801e4;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_dark = 0x700801e5;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_light = 0x700801e6;
        public static final int miuix_appcompat_sliding_btn_slider_shadow = 0x700801e7;
        public static final int miuix_appcompat_sliding_btn_slider_stroke_light = 0x700801e8;
        public static final int miuix_appcompat_spinner_bg = 0x700801e9;
        public static final int miuix_appcompat_spinner_popup_item_bg_dark = 0x700801ea;
        public static final int miuix_appcompat_spinner_popup_item_bg_light = 0x700801eb;
        public static final int miuix_appcompat_window_bg_dark = 0x700801ec;
        public static final int miuix_appcompat_window_bg_light = 0x700801ed;
        public static final int miuix_appcompat_window_content_mask_oled = 0x700801ee;
        /**
         * The sequence runs on without a gap across the change of name prefix. Only a name's place
         * in character order sets its value, not its prefix.
         */
        public static final int mtrl_snackbar_background = 0x700801ef;
        public static final int mtrl_tabs_default_indicator = 0x700801f0;
        public static final int mw_button_borderless_compat = 0x700801f1;
        public static final int mw_button_compat = 0x700801f2;
        public static final int mw_button_compat_shape = 0x700801f3;
        public static final int mw_color_button_background = 0x700801f4;
        public static final int mw_color_picker_advanced_select_handle = 0x700801f5;
        public static final int mw_color_picker_border = 0x700801f6;
        /**
         * The 26 mw_dark_miui_text_* names, 0x700801f7 to 0x70080210, match the 26 mw_miui_text_*
         * names, 0x70080218 to 0x70080231, one for one and in the same order. Each pair is 0x21
         * (33) apart, for example search 0x700801f7 against 0x70080218. That offset holds only
         * while both runs keep the same members in the same order.
         */
        public static final int mw_dark_miui_text_action_search = 0x700801f7;
        public static final int mw_dark_miui_text_action_search_normal = 0x700801f8;
        public static final int mw_dark_miui_text_action_search_pressed = 0x700801f9;
        public static final int mw_dark_miui_text_action_share = 0x700801fa;
        public static final int mw_dark_miui_text_action_share_normal = 0x700801fb;
        public static final int mw_dark_miui_text_action_share_pressed = 0x700801fc;
        public static final int mw_dark_miui_text_action_translate = 0x700801fd;
        public static final int mw_dark_miui_text_action_translate_normal = 0x700801fe;
        public static final int mw_dark_miui_text_action_translate_pressed = 0x700801ff;
        public static final int mw_dark_miui_text_action_url = 0x70080200;
        public static final int mw_dark_miui_text_action_url_normal = 0x70080201;
        public static final int mw_dark_miui_text_action_url_pressed = 0x70080202;
        public static final int mw_dark_miui_text_edit_action_popup_text = 0x70080203;
        public static final int mw_dark_miui_text_select_bg = 0x70080204;
        public static final int mw_dark_miui_text_select_button_bg_left_normal = 0x70080205;
        public static final int mw_dark_miui_text_select_button_bg_left_pressed = 0x70080206;
        public static final int mw_dark_miui_text_select_button_bg_middle_normal = 0x70080207;
        public static final int mw_dark_miui_text_select_button_bg_middle_pressed = 0x70080208;
        public static final int mw_dark_miui_text_select_button_bg_right_normal = 0x70080209;
        public static final int mw_dark_miui_text_select_button_bg_right_pressed = 0x7008020a;
        public static final int mw_dark_miui_text_select_button_bg_single_normal = 0x7008020b;
        public static final int mw_dark_miui_text_select_button_bg_single_pressed = 0x7008020c;
        public static final int mw_dark_miui_text_select_button_first_bg = 0x7008020d;
        public static final int mw_dark_miui_text_select_button_last_bg = 0x7008020e;
        public static final int mw_dark_miui_text_select_button_middle_bg = 0x7008020f;
        public static final int mw_dark_miui_text_select_button_single_bg = 0x70080210;
        public static final int mw_floating_popup_background_light = 0x70080211;
        public static final int mw_ic_find_next_holo_dark = 0x70080212;
        public static final int mw_ic_find_previous_holo_dark = 0x70080213;
        public static final int mw_ic_launcher_browser = 0x70080214;
        public static final int mw_ic_menu_share_holo_light = 0x70080215;
        public static final int mw_ic_play_circle_outline_black_48dp = 0x70080216;
        public static final int mw_ic_search = 0x70080217;
        public static final int mw_miui_text_action_search = 0x70080218;
        public static final int mw_miui_text_action_search_normal = 0x70080219;
        public static final int mw_miui_text_action_search_pressed = 0x7008021a;
        public static final int mw_miui_text_action_share = 0x7008021b;
        public static final int mw_miui_text_action_share_normal = 0x7008021c;
        public static final int mw_miui_text_action_share_pressed = 0x7008021d;
        public static final int mw_miui_text_action_translate = 0x7008021e;
        public static final int mw_miui_text_action_translate_normal = 0x7008021f;
        public static final int mw_miui_text_action_translate_pressed = 0x70080220;
        public static final int mw_miui_text_action_url = 0x70080221;
        public static final int mw_miui_text_action_url_normal = 0x70080222;
        public static final int mw_miui_text_action_url_pressed = 0x70080223;
        public static final int mw_miui_text_edit_action_popup_text = 0x70080224;
        public static final int mw_miui_text_select_bg = 0x70080225;
        public static final int mw_miui_text_select_button_bg_left_normal = 0x70080226;
        public static final int mw_miui_text_select_button_bg_left_pressed = 0x70080227;
        public static final int mw_miui_text_select_button_bg_middle_normal = 0x70080228;
        public static final int mw_miui_text_select_button_bg_middle_pressed = 0x70080229;
        public static final int mw_miui_text_select_button_bg_right_normal = 0x7008022a;
        public static final int mw_miui_text_select_button_bg_right_pressed = 0x7008022b;
        public static final int mw_miui_text_select_button_bg_single_normal = 0x7008022c;
        public static final int mw_miui_text_select_button_bg_single_pressed = 0x7008022d;
        public static final int mw_miui_text_select_button_first_bg = 0x7008022e;
        public static final int mw_miui_text_select_button_last_bg = 0x7008022f;
        public static final int mw_miui_text_select_button_middle_bg = 0x70080230;
        public static final int mw_miui_text_select_button_single_bg = 0x70080231;
        /**
         * The three select handles come right after the mw_miui_text_* run, and no
         * mw_dark_miui_text_* name matches them. So they lie outside the 0x21 pairing, and
         * mw_notification_action_background starts at 0x70080235.
         */
        public static final int mw_miui_text_select_handle_center = 0x70080232;
        public static final int mw_miui_text_select_handle_left = 0x70080233;
        public static final int mw_miui_text_select_handle_right = 0x70080234;
        public static final int mw_notification_action_background = 0x70080235;
        public static final int mw_notification_bg = 0x70080236;
        public static final int mw_notification_bg_low = 0x70080237;
        public static final int mw_notification_bg_low_normal = 0x70080238;
        public static final int mw_notification_bg_low_pressed = 0x70080239;
        public static final int mw_notification_bg_normal = 0x7008023a;
        public static final int mw_notification_bg_normal_pressed = 0x7008023b;
        public static final int mw_notification_icon_background = 0x7008023c;
        public static final int mw_notification_template_icon_bg = 0x7008023d;
        public static final int mw_notification_template_icon_low_bg = 0x7008023e;
        public static final int mw_notification_tile_bg = 0x7008023f;
        public static final int mw_notify_panel_notification_icon_bg = 0x70080240;
        public static final int mw_popup_bg = 0x70080241;
        public static final int mw_scroll_thumb = 0x70080242;
        public static final int mw_scroll_thumb_night_mode = 0x70080243;
        public static final int mw_video_btn_close = 0x70080244;
        public static final int mw_video_btn_enterfullscreen = 0x70080245;
        public static final int mw_video_btn_float = 0x70080246;
        public static final int mw_video_btn_scale = 0x70080247;
        public static final int mw_video_download = 0x70080248;
        public static final int mw_video_download_n = 0x70080249;
        public static final int mw_video_download_p = 0x7008024a;
        public static final int mw_video_enter_fullscreen = 0x7008024b;
        public static final int mw_video_error = 0x7008024c;
        public static final int mw_video_error_n = 0x7008024d;
        public static final int mw_video_exit_fullscreen = 0x7008024e;
        /**
         * This is the highest value in the class. A name sorting after it would take 0x70080250.
         */
        public static final int mw_video_exit_fullscreen_n = 0x7008024f;
    }
}
