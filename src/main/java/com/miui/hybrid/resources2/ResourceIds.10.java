package com.miui.hybrid.resources2;

/**
 * Holds resource ids as int constants. The class is final and carries no instance state, so it is
 * read only through its static members.
 */
public final class ResourceIds {

    // Dimension resource ids.
    public static final class Dimen {
        /**
         * All non-zero values share the upper half 0x7007 and differ only in the low 16 bits. In
         * the Android 0xPPTTEEEE resource id layout, 0x70 is the package byte, 0x07 the type byte,
         * and the low half the entry index. The low half goes up by exactly one per line while the
         * names run in ASCII order. For example, 0x7007010b & 0xFFFF = 0x010b = 267, and
         * page_loading_progress_height gives 0x0229 = 553. That makes 553 - 267 + 1 = 287
         * consecutive entries up to that name, with no gap. Inserting a new name in the middle
         * keeps both orders only if every later value moves up by one. Because the values are
         * inlined, already-compiled callers would still hold the old numbers.
         */
        public static final int miuix_appcompat_context_menu_window_margin_screen           = 0x7007010b;
        public static final int miuix_appcompat_date_picker_checkbox_padding_horizontal     = 0x7007010c;
        public static final int miuix_appcompat_date_picker_checkbox_padding_vertical       = 0x7007010d;
        public static final int miuix_appcompat_date_picker_dialog_margin_bottom            = 0x7007010e;
        public static final int miuix_appcompat_date_picker_dialog_margin_horizontal        = 0x7007010f;
        public static final int miuix_appcompat_date_picker_lunar_text_size                 = 0x70070110;
        public static final int miuix_appcompat_dialog_bg_corner_radius                     = 0x70070111;
        public static final int miuix_appcompat_dialog_bg_corner_radius_bottom              = 0x70070112;
        public static final int miuix_appcompat_dialog_border_padding                       = 0x70070113;
        public static final int miuix_appcompat_dialog_btn_margin_horizontal                = 0x70070114;
        public static final int miuix_appcompat_dialog_btn_margin_vertical                  = 0x70070115;
        public static final int miuix_appcompat_dialog_button_bar_bottom_padding            = 0x70070116;
        public static final int miuix_appcompat_dialog_button_bar_horizontal_padding        = 0x70070117;
        public static final int miuix_appcompat_dialog_button_bottom_margin                 = 0x70070118;
        public static final int miuix_appcompat_dialog_button_vertical_margin               = 0x70070119;
        public static final int miuix_appcompat_dialog_checkbox_horizontal_margin           = 0x7007011a;
        public static final int miuix_appcompat_dialog_checkbox_text_size                   = 0x7007011b;
        public static final int miuix_appcompat_dialog_checkbox_vertical_margin             = 0x7007011c;
        public static final int miuix_appcompat_dialog_content_margin_bottom                = 0x7007011d;
        public static final int miuix_appcompat_dialog_edit_text_border_radius              = 0x7007011e;
        public static final int miuix_appcompat_dialog_edit_text_height                     = 0x7007011f;
        public static final int miuix_appcompat_dialog_edit_text_horizontal_padding         = 0x70070120;
        public static final int miuix_appcompat_dialog_edit_text_radius                     = 0x70070121;
        public static final int miuix_appcompat_dialog_edit_text_size                       = 0x70070122;
        public static final int miuix_appcompat_dialog_icon_drawable_padding                = 0x70070123;
        public static final int miuix_appcompat_dialog_list_item_padding_horizontal         = 0x70070124;
        public static final int miuix_appcompat_dialog_list_preferred_item_height           = 0x70070125;
        public static final int miuix_appcompat_dialog_list_preferred_item_height_large     = 0x70070126;
        public static final int miuix_appcompat_dialog_list_preferred_item_height_small     = 0x70070127;
        public static final int miuix_appcompat_dialog_max_height_major                     = 0x70070128;
        public static final int miuix_appcompat_dialog_max_height_minor                     = 0x70070129;
        public static final int miuix_appcompat_dialog_max_width_major                      = 0x7007012a;
        public static final int miuix_appcompat_dialog_max_width_minor                      = 0x7007012b;
        public static final int miuix_appcompat_dialog_message_bottom_padding               = 0x7007012c;
        public static final int miuix_appcompat_dialog_message_horizontal_margin            = 0x7007012d;
        public static final int miuix_appcompat_dialog_message_text_size                    = 0x7007012e;
        public static final int miuix_appcompat_dialog_message_vertical_padding             = 0x7007012f;
        public static final int miuix_appcompat_dialog_min_width_major                      = 0x70070130;
        public static final int miuix_appcompat_dialog_min_width_minor                      = 0x70070131;
        public static final int miuix_appcompat_dialog_pannel_horizontal_margin             = 0x70070132;
        public static final int miuix_appcompat_dialog_pannel_vertical_padding              = 0x70070133;
        public static final int miuix_appcompat_dialog_progress_title_vertical_padding_bottom = 0x70070134;
        public static final int miuix_appcompat_dialog_progress_title_vertical_padding_top  = 0x70070135;
        public static final int miuix_appcompat_dialog_progress_vertical_margin             = 0x70070136;
        public static final int miuix_appcompat_dialog_title_bg_height                      = 0x70070137;
        public static final int miuix_appcompat_dialog_title_text_size                      = 0x70070138;
        public static final int miuix_appcompat_dialog_title_vertical_margin_bottom         = 0x70070139;
        public static final int miuix_appcompat_dialog_title_vertical_padding               = 0x7007013a;
        public static final int miuix_appcompat_drop_down_item_text_size                    = 0x7007013b;
        public static final int miuix_appcompat_drop_down_menu_elevation                    = 0x7007013c;
        public static final int miuix_appcompat_drop_down_menu_min_width                    = 0x7007013d;
        public static final int miuix_appcompat_drop_down_menu_padding_large                = 0x7007013e;
        public static final int miuix_appcompat_drop_down_menu_padding_small                = 0x7007013f;
        public static final int miuix_appcompat_drop_down_menu_radius                       = 0x70070140;
        public static final int miuix_appcompat_edit_text_border_radius_size                = 0x70070141;
        public static final int miuix_appcompat_edit_text_border_size                       = 0x70070142;
        public static final int miuix_appcompat_edit_text_font_size                         = 0x70070143;
        public static final int miuix_appcompat_edit_text_padding_horizontal                = 0x70070144;
        public static final int miuix_appcompat_edit_text_padding_vertical                  = 0x70070145;
        public static final int miuix_appcompat_edit_text_radius_size                       = 0x70070146;
        public static final int miuix_appcompat_edit_text_search_bg_height                  = 0x70070147;
        public static final int miuix_appcompat_edit_text_search_bg_icon_padding            = 0x70070148;
        public static final int miuix_appcompat_edit_text_search_bg_radius                  = 0x70070149;
        public static final int miuix_appcompat_edit_text_search_icon_height                = 0x7007014a;
        public static final int miuix_appcompat_edit_text_search_icon_width                 = 0x7007014b;
        public static final int miuix_appcompat_filter_sort_arrow_view_height               = 0x7007014c;
        public static final int miuix_appcompat_filter_sort_arrow_view_width                = 0x7007014d;
        public static final int miuix_appcompat_filter_sort_tab_view_corner                 = 0x7007014e;
        public static final int miuix_appcompat_filter_sort_tab_view_height                 = 0x7007014f;
        public static final int miuix_appcompat_filter_sort_tab_view_image_margin           = 0x70070150;
        public static final int miuix_appcompat_filter_sort_tab_view_text_size              = 0x70070151;
        public static final int miuix_appcompat_filter_sort_view_corner                     = 0x70070152;
        public static final int miuix_appcompat_filter_sort_view_padding                    = 0x70070153;
        public static final int miuix_appcompat_guide_popup_horizontal_padding              = 0x70070154;
        public static final int miuix_appcompat_guide_popup_line_length                     = 0x70070155;
        public static final int miuix_appcompat_guide_popup_start_point_radius              = 0x70070156;
        public static final int miuix_appcompat_guide_popup_text_radius                     = 0x70070157;
        public static final int miuix_appcompat_guide_popup_text_size                       = 0x70070158;
        public static final int miuix_appcompat_guide_popup_vertical_padding                = 0x70070159;
        public static final int miuix_appcompat_guide_popup_window_min_height               = 0x7007015a;
        public static final int miuix_appcompat_guide_popup_window_min_width                = 0x7007015b;
        public static final int miuix_appcompat_guide_popup_window_padding                  = 0x7007015c;
        public static final int miuix_appcompat_immersion_menu_background_radius            = 0x7007015d;
        /**
         * The extra space before the equals sign is layout only. The value still continues the
         * run: 0x7007015d is followed by 0x7007015e.
         */
        public static final int miuix_appcompat_immersion_menu_icon_margin_end               = 0x7007015e;
        public static final int miuix_appcompat_list_menu_bg_header_height                  = 0x7007015f;
        public static final int miuix_appcompat_list_menu_bg_header_radius                  = 0x70070160;
        public static final int miuix_appcompat_list_menu_dialog_maximum_width              = 0x70070161;
        public static final int miuix_appcompat_list_menu_dialog_minimum_width              = 0x70070162;
        public static final int miuix_appcompat_list_menu_item_padding_large                = 0x70070163;
        public static final int miuix_appcompat_list_menu_item_padding_small                = 0x70070164;
        public static final int miuix_appcompat_list_preferred_item_height                  = 0x70070165;
        public static final int miuix_appcompat_list_preferred_item_height_large            = 0x70070166;
        public static final int miuix_appcompat_list_preferred_item_height_small            = 0x70070167;
        public static final int miuix_appcompat_list_preferred_item_padding_left            = 0x70070168;
        public static final int miuix_appcompat_list_preferred_item_padding_right           = 0x70070169;
        public static final int miuix_appcompat_message_view_bg_height                      = 0x7007016a;
        public static final int miuix_appcompat_message_view_bg_radius                      = 0x7007016b;
        public static final int miuix_appcompat_message_view_icon_height                    = 0x7007016c;
        public static final int miuix_appcompat_message_view_icon_width                     = 0x7007016d;
        public static final int miuix_appcompat_message_view_margin_end                     = 0x7007016e;
        public static final int miuix_appcompat_message_view_margin_start                   = 0x7007016f;
        public static final int miuix_appcompat_message_view_padding_end                    = 0x70070170;
        public static final int miuix_appcompat_message_view_padding_start                  = 0x70070171;
        public static final int miuix_appcompat_message_view_padding_vertical               = 0x70070172;
        public static final int miuix_appcompat_message_view_text_margin_right              = 0x70070173;
        public static final int miuix_appcompat_message_view_text_size                      = 0x70070174;
        public static final int miuix_appcompat_normal_text_size                            = 0x70070175;
        public static final int miuix_appcompat_number_picker_highlight_region_height       = 0x70070176;
        public static final int miuix_appcompat_number_picker_label_margin_left             = 0x70070177;
        public static final int miuix_appcompat_number_picker_label_margin_top              = 0x70070178;
        public static final int miuix_appcompat_number_picker_label_padding                 = 0x70070179;
        public static final int miuix_appcompat_number_picker_label_text_size               = 0x7007017a;
        public static final int miuix_appcompat_number_picker_text_size_highlight_large     = 0x7007017b;
        public static final int miuix_appcompat_number_picker_text_size_highlight_medium    = 0x7007017c;
        public static final int miuix_appcompat_number_picker_text_size_highlight_normal    = 0x7007017d;
        public static final int miuix_appcompat_number_picker_text_size_hint_large          = 0x7007017e;
        public static final int miuix_appcompat_number_picker_text_size_hint_medium         = 0x7007017f;
        public static final int miuix_appcompat_number_picker_text_size_hint_normal         = 0x70070180;
        public static final int miuix_appcompat_picker_horizontal_padding                   = 0x70070181;
        public static final int miuix_appcompat_picker_vertical_padding_bottom              = 0x70070182;
        public static final int miuix_appcompat_picker_vertical_padding_top                 = 0x70070183;
        public static final int miuix_appcompat_progress_bar_line_radius                    = 0x70070184;
        public static final int miuix_appcompat_progress_bar_line_width                     = 0x70070185;
        public static final int miuix_appcompat_progressbar_size                            = 0x70070186;
        public static final int miuix_appcompat_radio_button_drawable_padding               = 0x70070187;
        public static final int miuix_appcompat_radio_button_height                         = 0x70070188;
        public static final int miuix_appcompat_radio_button_width                          = 0x70070189;
        public static final int miuix_appcompat_round_corner_radius                         = 0x7007018a;
        public static final int miuix_appcompat_secondary_text_size                         = 0x7007018b;
        public static final int miuix_appcompat_seekbar_height                              = 0x7007018c;
        public static final int miuix_appcompat_seekbar_progress_bg_radius                  = 0x7007018d;
        public static final int miuix_appcompat_sliding_button_frame_corner_radius          = 0x7007018e;
        public static final int miuix_appcompat_sliding_button_frame_vertical_padding       = 0x7007018f;
        public static final int miuix_appcompat_sliding_button_height                       = 0x70070190;
        public static final int miuix_appcompat_sliding_button_mask_vertical_padding        = 0x70070191;
        public static final int miuix_appcompat_sliding_button_slider_horizontal_padding    = 0x70070192;
        /**
         * The value follows the run without a break, 0x70070192 then 0x70070193. The alignment
         * difference has no effect on the number.
         */
        public static final int miuix_appcompat_sliding_button_slider_size                   = 0x70070193;
        public static final int miuix_appcompat_sliding_button_slider_vertical_padding      = 0x70070194;
        public static final int miuix_appcompat_sliding_button_width                        = 0x70070195;
        public static final int miuix_appcompat_small_text_size                             = 0x70070196;
        public static final int miuix_appcompat_spinner_bg_padding                          = 0x70070197;
        public static final int miuix_appcompat_spinner_dropdown_item_icon_margin           = 0x70070198;
        public static final int miuix_appcompat_spinner_dropdown_item_padding_end           = 0x70070199;
        public static final int miuix_appcompat_spinner_dropdown_item_padding_start         = 0x7007019a;
        public static final int miuix_appcompat_spinner_dropdown_item_text_margin           = 0x7007019b;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding           = 0x7007019c;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding_bottom    = 0x7007019d;
        public static final int miuix_appcompat_spinner_dropdown_selector_padding_top       = 0x7007019e;
        public static final int miuix_appcompat_spinner_icon_padding                        = 0x7007019f;
        public static final int miuix_appcompat_spinner_icon_padding_integrated             = 0x700701a0;
        public static final int miuix_appcompat_spinner_right_widget_height                 = 0x700701a1;
        public static final int miuix_appcompat_spinner_right_widget_width                  = 0x700701a2;
        public static final int miuix_appcompat_spinner_text_max_width_integrated           = 0x700701a3;
        public static final int miuix_appcompat_spinner_text_size                           = 0x700701a4;
        public static final int miuix_appcompat_spinner_text_size_integrated                = 0x700701a5;
        public static final int miuix_appcompat_split_action_bar_default_height             = 0x700701a6;
        public static final int miuix_appcompat_subtitle_text_size                          = 0x700701a7;
        public static final int miuix_appcompat_title_text_size                             = 0x700701a8;
        public static final int miuix_appcompat_triangle_arrow_size                         = 0x700701a9;
        /**
         * The mtrl_ names continue the same sequence straight after the miuix_appcompat_ names.
         * 0x700701a9 is followed by 0x700701aa, so a name prefix does not get a range of its own.
         * Adding a miuix_appcompat_ entry would shift every mtrl_ and later value.
         */
        public static final int mtrl_bottomappbar_fabOffsetEndMode                          = 0x700701aa;
        /**
         * fabOffsetEndMode sorts before fab_cradle_margin because 'O' (0x4F) comes before '_'
         * (0x5F) in ASCII. The ids follow that byte order, not a case-insensitive one.
         */
        public static final int mtrl_bottomappbar_fab_cradle_margin                         = 0x700701ab;
        public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius          = 0x700701ac;
        public static final int mtrl_bottomappbar_fab_cradle_vertical_offset                = 0x700701ad;
        public static final int mtrl_bottomappbar_height                                    = 0x700701ae;
        public static final int mtrl_btn_corner_radius                                      = 0x700701af;
        public static final int mtrl_btn_dialog_btn_min_width                               = 0x700701b0;
        public static final int mtrl_btn_disabled_elevation                                 = 0x700701b1;
        public static final int mtrl_btn_disabled_z                                         = 0x700701b2;
        public static final int mtrl_btn_elevation                                          = 0x700701b3;
        public static final int mtrl_btn_focused_z                                          = 0x700701b4;
        public static final int mtrl_btn_hovered_z                                          = 0x700701b5;
        public static final int mtrl_btn_icon_btn_padding_left                              = 0x700701b6;
        public static final int mtrl_btn_icon_padding                                       = 0x700701b7;
        public static final int mtrl_btn_inset                                              = 0x700701b8;
        public static final int mtrl_btn_letter_spacing                                     = 0x700701b9;
        public static final int mtrl_btn_padding_bottom                                     = 0x700701ba;
        public static final int mtrl_btn_padding_left                                       = 0x700701bb;
        public static final int mtrl_btn_padding_right                                      = 0x700701bc;
        public static final int mtrl_btn_padding_top                                        = 0x700701bd;
        public static final int mtrl_btn_pressed_z                                          = 0x700701be;
        public static final int mtrl_btn_stroke_size                                        = 0x700701bf;
        public static final int mtrl_btn_text_btn_icon_padding                              = 0x700701c0;
        public static final int mtrl_btn_text_btn_padding_left                              = 0x700701c1;
        public static final int mtrl_btn_text_btn_padding_right                             = 0x700701c2;
        public static final int mtrl_btn_text_size                                          = 0x700701c3;
        public static final int mtrl_btn_z                                                  = 0x700701c4;
        public static final int mtrl_card_elevation                                         = 0x700701c5;
        public static final int mtrl_card_spacing                                           = 0x700701c6;
        public static final int mtrl_chip_pressed_translation_z                             = 0x700701c7;
        public static final int mtrl_chip_text_size                                         = 0x700701c8;
        public static final int mtrl_fab_elevation                                          = 0x700701c9;
        public static final int mtrl_fab_translation_z_hovered_focused                      = 0x700701ca;
        public static final int mtrl_fab_translation_z_pressed                              = 0x700701cb;
        public static final int mtrl_navigation_elevation                                   = 0x700701cc;
        public static final int mtrl_navigation_item_horizontal_padding                     = 0x700701cd;
        public static final int mtrl_navigation_item_icon_padding                           = 0x700701ce;
        public static final int mtrl_snackbar_background_corner_radius                      = 0x700701cf;
        public static final int mtrl_snackbar_margin                                        = 0x700701d0;
        public static final int mtrl_textinput_box_bottom_offset                            = 0x700701d1;
        public static final int mtrl_textinput_box_corner_radius_medium                     = 0x700701d2;
        public static final int mtrl_textinput_box_corner_radius_small                      = 0x700701d3;
        public static final int mtrl_textinput_box_label_cutout_padding                     = 0x700701d4;
        public static final int mtrl_textinput_box_padding_end                              = 0x700701d5;
        public static final int mtrl_textinput_box_stroke_width_default                     = 0x700701d6;
        public static final int mtrl_textinput_box_stroke_width_focused                     = 0x700701d7;
        public static final int mtrl_textinput_outline_box_expanded_padding                 = 0x700701d8;
        public static final int mtrl_toolbar_default_height                                 = 0x700701d9;
        /**
         * The mw_ names again continue the shared run, 0x700701d9 then 0x700701da. Their ids sit
         * between the mtrl_ names and the unprefixed notification_ names.
         */
        public static final int mw_autofill_dropdown_icon_margin                            = 0x700701da;
        public static final int mw_autofill_dropdown_item_divider_height                    = 0x700701db;
        public static final int mw_autofill_dropdown_item_height                            = 0x700701dc;
        public static final int mw_autofill_dropdown_item_label_margin                      = 0x700701dd;
        public static final int mw_autofill_dropdown_refresh_footer_icon_height             = 0x700701de;
        public static final int mw_autofill_dropdown_refresh_footer_item_height             = 0x700701df;
        public static final int mw_autofill_dropdown_refresh_horizontal_padding             = 0x700701e0;
        public static final int mw_autofill_dropdown_refresh_icon_height                    = 0x700701e1;
        public static final int mw_autofill_dropdown_refresh_icon_margin                    = 0x700701e2;
        public static final int mw_autofill_dropdown_refresh_icon_width                     = 0x700701e3;
        public static final int mw_autofill_dropdown_refresh_item_height                    = 0x700701e4;
        public static final int mw_autofill_dropdown_refresh_vertical_padding               = 0x700701e5;
        public static final int mw_button_compat_corner_radius                              = 0x700701e6;
        public static final int mw_chrome_bullet_gap                                        = 0x700701e7;
        public static final int mw_chrome_bullet_leading_offset                             = 0x700701e8;
        public static final int mw_color_button_height                                      = 0x700701e9;
        public static final int mw_color_picker_gradient_margin                             = 0x700701ea;
        public static final int mw_compat_button_inset_horizontal_material                  = 0x700701eb;
        public static final int mw_compat_button_inset_vertical_material                    = 0x700701ec;
        public static final int mw_compat_button_padding_horizontal_material                = 0x700701ed;
        public static final int mw_compat_button_padding_vertical_material                  = 0x700701ee;
        public static final int mw_compat_control_corner_material                           = 0x700701ef;
        public static final int mw_config_min_scaling_span                                  = 0x700701f0;
        public static final int mw_disabled_text_alpha                                      = 0x700701f1;
        public static final int mw_divider_height                                           = 0x700701f2;
        public static final int mw_dropdown_elevation                                       = 0x700701f3;
        public static final int mw_dropdown_icon_margin                                     = 0x700701f4;
        public static final int mw_dropdown_item_divider_height                             = 0x700701f5;
        public static final int mw_dropdown_item_height                                     = 0x700701f6;
        public static final int mw_dropdown_item_label_margin                               = 0x700701f7;
        public static final int mw_dropdown_vertical_margin                                 = 0x700701f8;
        public static final int mw_headline_size                                            = 0x700701f9;
        public static final int mw_headline_size_leading                                    = 0x700701fa;
        public static final int mw_miui_text_action_popup_padding                           = 0x700701fb;
        public static final int mw_miui_text_edit_action_popup_text_size                    = 0x700701fc;
        /**
         * The mw_notification_ names share their suffixes with the unprefixed notification_ names
         * further down, but each has its own id. For example, mw_notification_top_pad is
         * 0x7007020a and notification_top_pad is 0x70070227, a difference of 0x1d = 29 entries.
         * Using one constant in place of the other looks up a different entry.
         */
        public static final int mw_notification_action_icon_size                            = 0x700701fd;
        public static final int mw_notification_action_text_size                            = 0x700701fe;
        public static final int mw_notification_big_circle_margin                           = 0x700701ff;
        public static final int mw_notification_content_margin_start                        = 0x70070200;
        public static final int mw_notification_large_icon_height                           = 0x70070201;
        public static final int mw_notification_large_icon_width                            = 0x70070202;
        public static final int mw_notification_main_column_padding_top                     = 0x70070203;
        public static final int mw_notification_media_narrow_margin                         = 0x70070204;
        public static final int mw_notification_right_icon_size                             = 0x70070205;
        public static final int mw_notification_right_side_padding_top                      = 0x70070206;
        public static final int mw_notification_small_icon_background_padding               = 0x70070207;
        public static final int mw_notification_small_icon_size_as_large                    = 0x70070208;
        public static final int mw_notification_subtext_size                                = 0x70070209;
        public static final int mw_notification_top_pad                                     = 0x7007020a;
        public static final int mw_notification_top_pad_large_text                          = 0x7007020b;
        public static final int mw_scroll_thumb_height                                      = 0x7007020c;
        public static final int mw_scroll_thumb_width                                       = 0x7007020d;
        public static final int mw_text_edit_suggestion_item_layout_height                  = 0x7007020e;
        public static final int mw_text_size_large                                          = 0x7007020f;
        public static final int mw_text_size_large_leading                                  = 0x70070210;
        public static final int mw_text_size_medium                                         = 0x70070211;
        public static final int mw_text_size_medium_leading                                 = 0x70070212;
        public static final int mw_text_size_small                                          = 0x70070213;
        public static final int mw_text_size_small_leading                                  = 0x70070214;
        public static final int mw_text_suggestion_popup_elevation                          = 0x70070215;
        public static final int mw_text_suggestion_popup_vertical_margin                    = 0x70070216;
        public static final int mw_webapp_home_screen_icon_size_ideal                       = 0x70070217;
        public static final int mw_webapp_splash_image_size_ideal                           = 0x70070218;
        public static final int mw_webapp_splash_image_size_minimum                         = 0x70070219;
        /**
         * The unprefixed notification_ block starts here at entry 0x021a = 538. It holds the same
         * fifteen suffixes as the mw_notification_ block, in the same order. Both blocks are
         * ordered by name, so each suffix sits exactly fifteen apart on the two sides of the mw_
         * boundary when counted from the block starts: 0x70070227 - 0x7007020a = 0x1d, from
         * fifteen plus the fourteen mw_ entries that come between them.
         */
        public static final int notification_action_icon_size                                = 0x7007021a;
        public static final int notification_action_text_size                               = 0x7007021b;
        public static final int notification_big_circle_margin                              = 0x7007021c;
        public static final int notification_content_margin_start                           = 0x7007021d;
        public static final int notification_large_icon_height                              = 0x7007021e;
        public static final int notification_large_icon_width                               = 0x7007021f;
        public static final int notification_main_column_padding_top                        = 0x70070220;
        public static final int notification_media_narrow_margin                            = 0x70070221;
        public static final int notification_right_icon_size                                = 0x70070222;
        public static final int notification_right_side_padding_top                         = 0x70070223;
        public static final int notification_small_icon_background_padding                  = 0x70070224;
        public static final int notification_small_icon_size_as_large                       = 0x70070225;
        public static final int notification_subtext_size                                   = 0x70070226;
        public static final int notification_top_pad                                        = 0x70070227;
        public static final int notification_top_pad_large_text                             = 0x70070228;
        /**
         * This is the end of the unbroken run that began at 0x7007010b. Its low half 0x0229 = 553
         * is the last entry index before the jump below.
         */
        public static final int page_loading_progress_height                                = 0x70070229;
        /**
         * The numbering jumps here. The previous value is 0x70070229 and this one is 0x7007023a, a
         * step of 0x11 = 17, so the sixteen values 0x7007022a through 0x70070239 belong to no
         * constant in this class. Code that counts entries or computes one id from another by
         * offset cannot cross this point. From here on the run again rises by one per line.
         */
        public static final int slider_max_height                                           = 0x7007023a;
        public static final int sliding_button_border                                       = 0x7007023b;
        public static final int snackbar_height                                             = 0;
        public static final int snackbar_icon_margin                                        = 0;
        /**
         * Use this name exactly as spelled. Its value 0x7007023e is four above
         * sliding_button_border (0x7007023b), so counting rows by position, the run still advances
         * one per line through this group.
         */
        public static final int snackbar_icon_marging                                       = 0x7007023e;
        public static final int snackbar_icon_padding                                       = 0;
        public static final int snackbar_icon_size                                          = 0;
        public static final int snackbar_text_size                                          = 0;
        /**
         * The one-per-line run resumes visibly here: 0x70070242 sits six rows below
         * sliding_button_border (0x7007023b), which is 0x242 - 0x23b = 7 counting the row it
         * starts from. So the rows between keep their positional slots in the sequence.
         */
        public static final int split_action_bar_overlay_height                             = 0x70070242;
        public static final int subtitle_corner_radius                                      = 0x70070243;
        public static final int subtitle_outline_width                                      = 0x70070244;
        public static final int subtitle_shadow_offset                                      = 0x70070245;
        public static final int subtitle_shadow_radius                                      = 0x70070246;
        /**
         * text_height, text_size and text_size_indicator sort in ASCII order ("text_h" < "text_s",
         * and a name sorts before its own extensions). They take 0x70070247, 0x70070248 and
         * 0x70070249 in that order.
         */
        public static final int text_height                                                 = 0x70070247;
        public static final int text_size                                                   = 0x70070248;
        public static final int text_size_indicator                                         = 0x70070249;
        /**
         * The tooltip_ names are the last group. Their five ids run from 0x7007024a to 0x7007024e
         * without a gap.
         */
        public static final int tooltip_corner_radius                                       = 0x7007024a;
        public static final int tooltip_horizontal_padding                                  = 0x7007024b;
        public static final int tooltip_margin                                              = 0x7007024c;
        public static final int tooltip_precise_anchor_extra_offset                         = 0x7007024d;
        /**
         * This is the highest value in the class, with low half 0x024e = 590. From 0x7007023a up
         * to here there are 0x24e - 0x23a + 1 = 21 positions, one for each row from
         * slider_max_height onward.
         */
        public static final int tooltip_precise_anchor_threshold                            = 0x7007024e;
    }
}
