package com.miui.hybrid.resources2;

/**
 * Holds int ids grouped by resource kind in nested classes. Every member is static, so the class
 * only serves as a namespace. All values shown are positive and well below Integer.MAX_VALUE
 * (2147483647), so stepping from one id to the next, such as 1879442010 + 1 = 1879442011, cannot
 * overflow.
 */
public final class ResourceIds {
    /**
     * Color ids. Fields are listed in ascending name order. Apart from the four assigned in the
     * static block, the values rise by one down the list, so a new entry must be placed by name
     * and given a value that keeps the listing and the values in the same order. Every value in
     * this class is distinct; a repeated value would make two names refer to the same id.
     */
    public static final class Color {
        /**
         * Blank final: it gets its value in the static block, not here, so it is not a
         * compile-time constant. Other classes read it at run time instead of copying the number
         * into their own bytecode, and that read forces Color to initialize. It cannot be used as
         * a case label in a switch.
         */
        public static final int marquee_progress_end_color;
        public static final int marquee_progress_start_color;
        /**
         * From here on each initializer is a constant expression, so the Java compiler inlines the
         * value at every use site. Changing one means recompiling every class that reads it, or
         * those classes keep the old number.
         */
        public static final int miuix_appcompat_dropdown_popup_backgroud_color_light = 1879441698;
        public static final int miuix_appcompat_edit_text_border_color = 1879441699;
        public static final int miuix_appcompat_edit_text_dialog_bg_solid_dark = 1879441700;
        public static final int miuix_appcompat_edit_text_dialog_bg_solid_light = 1879441701;
        public static final int miuix_appcompat_edit_text_dialog_bg_stroke_dark = 1879441702;
        public static final int miuix_appcompat_edit_text_dialog_bg_stroke_light = 1879441703;
        public static final int miuix_appcompat_edit_text_dialog_color_disabled_dark = 1879441704;
        public static final int miuix_appcompat_edit_text_dialog_color_disabled_light = 1879441705;
        public static final int miuix_appcompat_edit_text_dialog_color_normal_dark = 1879441706;
        public static final int miuix_appcompat_edit_text_dialog_color_normal_light = 1879441707;
        public static final int miuix_appcompat_edit_text_dialog_dark = 1879441708;
        public static final int miuix_appcompat_edit_text_dialog_light = 1879441709;
        public static final int miuix_appcompat_edit_text_search_bg_color_dark = 1879441710;
        public static final int miuix_appcompat_edit_text_search_bg_color_light = 1879441711;
        public static final int miuix_appcompat_edit_text_search_color_dark = 1879441712;
        public static final int miuix_appcompat_edit_text_search_color_light = 1879441713;
        public static final int miuix_appcompat_edit_text_search_hint_color_dark = 1879441714;
        public static final int miuix_appcompat_edit_text_search_hint_color_light = 1879441715;
        public static final int miuix_appcompat_filter_sort_arrow_view_color_dark = 1879441716;
        public static final int miuix_appcompat_filter_sort_arrow_view_color_light = 1879441717;
        public static final int miuix_appcompat_filter_sort_tab_view_background_normal_dark = 1879441718;
        public static final int miuix_appcompat_filter_sort_tab_view_background_normal_light = 1879441719;
        public static final int miuix_appcompat_filter_sort_tab_view_background_pressed_dark = 1879441720;
        public static final int miuix_appcompat_filter_sort_tab_view_background_pressed_light = 1879441721;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_color_dark = 1879441722;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_color_light = 1879441723;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_dark = 1879441724;
        public static final int miuix_appcompat_filter_sort_tab_view_bg_light = 1879441725;
        public static final int miuix_appcompat_filter_sort_tab_view_text_dark = 1879441726;
        public static final int miuix_appcompat_filter_sort_tab_view_text_light = 1879441727;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal = 1879441728;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal_dark = 1879441729;
        public static final int miuix_appcompat_filter_sort_tab_view_text_normal_light = 1879441730;
        public static final int miuix_appcompat_filter_sort_tab_view_text_pressed_dark = 1879441731;
        public static final int miuix_appcompat_filter_sort_tab_view_text_pressed_light = 1879441732;
        public static final int miuix_appcompat_filter_sort_tab_view_text_selected = 1879441733;
        public static final int miuix_appcompat_filter_sort_view_bg_color_dark = 1879441734;
        public static final int miuix_appcompat_filter_sort_view_bg_color_light = 1879441735;
        public static final int miuix_appcompat_guide_popup_background_dark = 1879441736;
        public static final int miuix_appcompat_guide_popup_background_light = 1879441737;
        public static final int miuix_appcompat_guide_popup_item_text_dark = 1879441738;
        public static final int miuix_appcompat_guide_popup_item_text_light = 1879441739;
        public static final int miuix_appcompat_guide_popup_paint_dark = 1879441740;
        public static final int miuix_appcompat_guide_popup_paint_light = 1879441741;
        public static final int miuix_appcompat_guide_popup_text_dark = 1879441742;
        public static final int miuix_appcompat_guide_popup_text_light = 1879441743;
        public static final int miuix_appcompat_highlight_disabled_light = 1879441744;
        public static final int miuix_appcompat_highlight_normal_dark = 1879441745;
        public static final int miuix_appcompat_highlight_normal_light = 1879441746;
        public static final int miuix_appcompat_highlight_pressed_light = 1879441747;
        public static final int miuix_appcompat_hint_edit_text_color_dark = 1879441748;
        public static final int miuix_appcompat_hint_edit_text_color_light = 1879441749;
        public static final int miuix_appcompat_hint_edit_text_dialog_color_dark = 1879441750;
        public static final int miuix_appcompat_hint_edit_text_dialog_color_light = 1879441751;
        public static final int miuix_appcompat_icon_foreground_color = 1879441752;
        public static final int miuix_appcompat_immersion_text_color_disable_dark = 1879441753;
        public static final int miuix_appcompat_immersion_text_color_disable_light = 1879441754;
        public static final int miuix_appcompat_immersion_text_color_normal_dark = 1879441755;
        public static final int miuix_appcompat_immersion_text_color_normal_light = 1879441756;
        public static final int miuix_appcompat_immersion_text_color_pressed_dark = 1879441757;
        public static final int miuix_appcompat_immersion_text_color_pressed_light = 1879441758;
        public static final int miuix_appcompat_immersion_text_dark = 1879441759;
        public static final int miuix_appcompat_immersion_text_light = 1879441760;
        public static final int miuix_appcompat_integrated_spinner_text_color_dark = 1879441761;
        public static final int miuix_appcompat_integrated_spinner_text_color_light = 1879441762;
        public static final int miuix_appcompat_list_item_bg_color_checked_dark = 1879441763;
        public static final int miuix_appcompat_list_item_bg_color_checked_light = 1879441764;
        public static final int miuix_appcompat_list_item_bg_color_dark = 1879441765;
        public static final int miuix_appcompat_list_item_bg_color_light = 1879441766;
        public static final int miuix_appcompat_list_item_bg_color_pressed_dark = 1879441767;
        public static final int miuix_appcompat_list_item_bg_color_pressed_light = 1879441768;
        public static final int miuix_appcompat_list_item_bg_dialog_color_dark = 1879441769;
        public static final int miuix_appcompat_list_item_bg_dialog_color_light = 1879441770;
        public static final int miuix_appcompat_list_menu_bg_color_dark = 1879441771;
        public static final int miuix_appcompat_list_menu_bg_color_light = 1879441772;
        public static final int miuix_appcompat_list_secondary_text_color_checked_dark = 1879441773;
        public static final int miuix_appcompat_list_secondary_text_color_checked_light = 1879441774;
        public static final int miuix_appcompat_list_secondary_text_color_disable_dark = 1879441775;
        public static final int miuix_appcompat_list_secondary_text_color_disable_light = 1879441776;
        public static final int miuix_appcompat_list_secondary_text_color_normal_dark = 1879441777;
        public static final int miuix_appcompat_list_secondary_text_color_normal_light = 1879441778;
        public static final int miuix_appcompat_list_secondary_text_color_pressed_dark = 1879441779;
        public static final int miuix_appcompat_list_secondary_text_color_pressed_light = 1879441780;
        public static final int miuix_appcompat_list_secondary_text_dark = 1879441781;
        public static final int miuix_appcompat_list_secondary_text_light = 1879441782;
        public static final int miuix_appcompat_list_text_color_checked_dark = 1879441783;
        public static final int miuix_appcompat_list_text_color_checked_light = 1879441784;
        public static final int miuix_appcompat_list_text_color_disable_dark = 1879441785;
        public static final int miuix_appcompat_list_text_color_disable_light = 1879441786;
        public static final int miuix_appcompat_list_text_color_normal_dark = 1879441787;
        public static final int miuix_appcompat_list_text_color_normal_light = 1879441788;
        public static final int miuix_appcompat_list_text_color_pressed_dark = 1879441789;
        public static final int miuix_appcompat_list_text_color_pressed_light = 1879441790;
        public static final int miuix_appcompat_list_text_dark = 1879441791;
        public static final int miuix_appcompat_list_text_light = 1879441792;
        public static final int miuix_appcompat_list_view_item_group_header_text_dark = 1879441793;
        public static final int miuix_appcompat_list_view_item_group_header_text_light = 1879441794;
        public static final int miuix_appcompat_menu_list_text_color_disabled_dark = 1879441795;
        public static final int miuix_appcompat_menu_list_text_color_disabled_light = 1879441796;
        public static final int miuix_appcompat_menu_list_text_color_normal_dark = 1879441797;
        public static final int miuix_appcompat_menu_list_text_color_normal_light = 1879441798;
        public static final int miuix_appcompat_menu_list_text_color_pressed_dark = 1879441799;
        public static final int miuix_appcompat_menu_list_text_color_pressed_light = 1879441800;
        public static final int miuix_appcompat_menu_list_text_dark = 1879441801;
        public static final int miuix_appcompat_menu_list_text_light = 1879441802;
        public static final int miuix_appcompat_message_view_error_bg_color_dark = 1879441803;
        public static final int miuix_appcompat_message_view_error_bg_color_light = 1879441804;
        public static final int miuix_appcompat_message_view_guide_bg_color_dark = 1879441805;
        public static final int miuix_appcompat_message_view_guide_bg_color_light = 1879441806;
        public static final int miuix_appcompat_message_view_text_color_error_light = 1879441807;
        public static final int miuix_appcompat_message_view_text_color_light = 1879441808;
        public static final int miuix_appcompat_message_view_text_color_warning_light = 1879441809;
        public static final int miuix_appcompat_message_view_warning_bg_color_dark = 1879441810;
        public static final int miuix_appcompat_message_view_warning_bg_color_light = 1879441811;
        public static final int miuix_appcompat_normal_text_dark = 1879441812;
        public static final int miuix_appcompat_normal_text_light = 1879441813;
        public static final int miuix_appcompat_number_picker_highlight_color = 1879441814;
        public static final int miuix_appcompat_number_picker_highlight_color_dark = 1879441815;
        public static final int miuix_appcompat_number_picker_highlight_region_bg_color = 1879441816;
        public static final int miuix_appcompat_number_picker_highlight_region_bg_color_dark = 1879441817;
        public static final int miuix_appcompat_number_picker_hint_color = 1879441818;
        public static final int miuix_appcompat_number_picker_hint_color_dark = 1879441819;
        public static final int miuix_appcompat_number_picker_label_color = 1879441820;
        public static final int miuix_appcompat_number_picker_label_color_dark = 1879441821;
        public static final int miuix_appcompat_pressed_text_dark = 1879441822;
        public static final int miuix_appcompat_pressed_text_light = 1879441823;
        /**
         * progressBackground sorts ahead of progress_background because uppercase 'B' (66) comes
         * before '_' (95) in character order. The ids follow that order: 1879441824 here and
         * 1879441826 two lines down.
         */
        public static final int miuix_appcompat_progressBackground_dark = 1879441824;
        public static final int miuix_appcompat_progressBackground_light = 1879441825;
        public static final int miuix_appcompat_progress_background_dark = 1879441826;
        public static final int miuix_appcompat_progress_background_light = 1879441827;
        public static final int miuix_appcompat_progress_disable_color_dark = 1879441828;
        public static final int miuix_appcompat_progress_disable_color_light = 1879441829;
        public static final int miuix_appcompat_progress_primary_color_dark = 1879441830;
        public static final int miuix_appcompat_progress_primary_color_light = 1879441831;
        public static final int miuix_appcompat_progress_primary_colors_dark = 1879441832;
        public static final int miuix_appcompat_progress_primary_colors_light = 1879441833;
        public static final int miuix_appcompat_progressbar_color_dark = 1879441834;
        public static final int miuix_appcompat_progressbar_color_light = 1879441835;
        public static final int miuix_appcompat_secondary_text_dark = 1879441836;
        public static final int miuix_appcompat_secondary_text_light = 1879441837;
        public static final int miuix_appcompat_seekbar_progress_color = 1879441838;
        public static final int miuix_appcompat_selected_text_dark = 1879441839;
        public static final int miuix_appcompat_selected_text_light = 1879441840;
        public static final int miuix_appcompat_sliding_btn_slider_off_normal_color_light = 1879441841;
        public static final int miuix_appcompat_sliding_btn_slider_off_pressed_color_light = 1879441842;
        public static final int miuix_appcompat_sliding_btn_slider_on_normal_color_light = 1879441843;
        public static final int miuix_appcompat_sliding_btn_slider_on_pressed_color_light = 1879441844;
        public static final int miuix_appcompat_sliding_button_bar_off_dark = 1879441845;
        public static final int miuix_appcompat_sliding_button_bar_off_light = 1879441846;
        public static final int miuix_appcompat_sliding_button_bar_on_dark = 1879441847;
        public static final int miuix_appcompat_sliding_button_bar_on_light = 1879441848;
        public static final int miuix_appcompat_sliding_button_bg_border_color = 1879441849;
        public static final int miuix_appcompat_spinner_dropdown_selector_text_color = 1879441850;
        public static final int miuix_appcompat_spinner_dropdown_selector_text_color_dark = 1879441851;
        public static final int miuix_appcompat_spinner_item_checked_bg_color_dark = 1879441852;
        public static final int miuix_appcompat_spinner_item_checked_bg_color_light = 1879441853;
        public static final int miuix_appcompat_spinner_item_normal_bg_color_dark = 1879441854;
        public static final int miuix_appcompat_spinner_item_normal_bg_color_light = 1879441855;
        public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_dark = 1879441856;
        public static final int miuix_appcompat_spinner_popup_checkable_item_bg_color_light = 1879441857;
        public static final int miuix_appcompat_spinner_text_color_dark = 1879441858;
        public static final int miuix_appcompat_spinner_text_color_light = 1879441859;
        public static final int miuix_appcompat_svg_icon_color_disable_dark = 1879441860;
        public static final int miuix_appcompat_svg_icon_color_normal_dark = 1879441861;
        public static final int miuix_appcompat_svg_icon_color_pressed_dark = 1879441862;
        public static final int miuix_appcompat_text_color_primary_dark = 1879441863;
        public static final int miuix_appcompat_text_color_primary_light = 1879441864;
        public static final int miuix_appcompat_transparent = 1879441865;
        public static final int miuix_appcompat_white = 1879441866;
        public static final int miuix_folme_color_touch_tint = 1879441867;
        public static final int miuix_folme_color_touch_tint_dark = 1879441868;
        public static final int mtrl_bottom_nav_colored_item_tint = 1879441869;
        public static final int mtrl_bottom_nav_item_tint = 1879441870;
        public static final int mtrl_btn_bg_color_disabled = 1879441871;
        public static final int mtrl_btn_bg_color_selector = 1879441872;
        public static final int mtrl_btn_ripple_color = 1879441873;
        public static final int mtrl_btn_stroke_color_selector = 1879441874;
        public static final int mtrl_btn_text_btn_ripple_color = 1879441875;
        public static final int mtrl_btn_text_color_disabled = 1879441876;
        public static final int mtrl_btn_text_color_selector = 1879441877;
        public static final int mtrl_btn_transparent_bg_color = 1879441878;
        public static final int mtrl_chip_background_color = 1879441879;
        public static final int mtrl_chip_close_icon_tint = 1879441880;
        public static final int mtrl_chip_ripple_color = 1879441881;
        public static final int mtrl_chip_text_color = 1879441882;
        public static final int mtrl_fab_ripple_color = 1879441883;
        public static final int mtrl_scrim_color = 1879441884;
        public static final int mtrl_tabs_colored_ripple_color = 1879441885;
        public static final int mtrl_tabs_icon_color_selector = 1879441886;
        public static final int mtrl_tabs_icon_color_selector_colored = 1879441887;
        public static final int mtrl_tabs_legacy_text_color_selector = 1879441888;
        public static final int mtrl_tabs_ripple_color = 1879441889;
        public static final int mtrl_text_btn_text_color_selector = 1879441890;
        public static final int mtrl_textinput_default_box_stroke_color = 1879441891;
        public static final int mtrl_textinput_disabled_color = 1879441892;
        public static final int mtrl_textinput_filled_box_default_background_color = 1879441893;
        public static final int mtrl_textinput_hovered_box_stroke_color = 1879441894;
        public static final int mw_black_alpha_38 = 1879441895;
        public static final int mw_blue_when_enabled = 1879441896;
        public static final int mw_color_picker_background_color = 1879441897;
        public static final int mw_color_picker_border_color = 1879441898;
        public static final int mw_dark_miui_text_edit_action_popup_text = 1879441899;
        public static final int mw_dark_miui_text_edit_action_popup_text_normal = 1879441900;
        public static final int mw_dark_miui_text_edit_action_popup_text_pressed = 1879441901;
        public static final int mw_default_icon_color = 1879441902;
        public static final int mw_default_icon_color_white = 1879441903;
        public static final int mw_default_text_color = 1879441904;
        public static final int mw_default_text_color_link = 1879441905;
        public static final int mw_default_text_color_list = 1879441906;
        public static final int mw_default_text_color_secondary = 1879441907;
        public static final int mw_default_text_color_secondary_list = 1879441908;
        public static final int mw_disabled_text_color = 1879441909;
        public static final int mw_dropdown_dark_divider_color = 1879441910;
        public static final int mw_dropdown_divider_color = 1879441911;
        public static final int mw_hairline_stroke_color = 1879441912;
        public static final int mw_insecure_context_payment_disabled_message_text = 1879441913;
        public static final int mw_miui_text_edit_action_popup_text = 1879441914;
        public static final int mw_miui_text_edit_action_popup_text_normal = 1879441915;
        public static final int mw_miui_text_edit_action_popup_text_pressed = 1879441916;
        public static final int mw_modern_blue_300 = 1879441917;
        public static final int mw_modern_blue_600 = 1879441918;
        public static final int mw_modern_grey_100 = 1879441919;
        public static final int mw_modern_grey_200 = 1879441920;
        public static final int mw_modern_grey_300 = 1879441921;
        public static final int mw_modern_grey_400 = 1879441922;
        /**
         * grey_50 sits between grey_400 and grey_500 because names are ordered as text, not by
         * number. "50" beats "400" at its first character ('5' after '4') and is a prefix of
         * "500", so it takes 1879441923, right after grey_400's 1879441922.
         */
        public static final int mw_modern_grey_50 = 1879441923;
        public static final int mw_modern_grey_500 = 1879441924;
        public static final int mw_modern_grey_600 = 1879441925;
        public static final int mw_modern_grey_700 = 1879441926;
        public static final int mw_modern_grey_800 = 1879441927;
        public static final int mw_modern_grey_900 = 1879441928;
        public static final int mw_notification_action_color_filter = 1879441929;
        public static final int mw_notification_icon_bg_color = 1879441930;
        public static final int mw_notification_material_background_media_default_color = 1879441931;
        public static final int mw_primary_text_default_material_dark = 1879441932;
        public static final int mw_ripple_material_light = 1879441933;
        public static final int mw_secondary_text_default_material_dark = 1879441934;
        public static final int mw_secondary_text_default_material_light = 1879441935;
        public static final int mw_white_alpha_70 = 1879441936;
        public static final int notification_action_color_filter = 1879441937;
        public static final int notification_icon_bg_color = 1879441938;
        public static final int notification_material_background_media_default_color = 1879441939;
        public static final int possible_result_points = 1879441940;
        public static final int primary_dark_material_dark = 1879441941;
        public static final int primary_dark_material_light = 1879441942;
        public static final int primary_material_dark = 1879441943;
        public static final int primary_material_light = 1879441944;
        public static final int primary_text_default_material_dark = 1879441945;
        public static final int primary_text_default_material_light = 1879441946;
        public static final int primary_text_disabled_material_dark = 1879441947;
        public static final int primary_text_disabled_material_light = 1879441948;
        public static final int prompt_loading_color = 1879441949;
        public static final int prompt_loading_view_bg_color = 1879441950;
        public static final int result_minor_text = 1879441951;
        public static final int result_points = 1879441952;
        public static final int result_text = 1879441953;
        public static final int result_view = 1879441954;
        public static final int ripple_material_dark = 1879441955;
        public static final int ripple_material_light = 1879441956;
        /**
         * The run jumps here. ripple_material_light is 1879441956 and this is 1879441973, so the
         * 16 values 1879441957 through 1879441972 belong to no field in this class.
         */
        public static final int secondary_text_default_material_dark = 1879441973;
        public static final int secondary_text_default_material_light = 1879441974;
        public static final int secondary_text_disabled_material_dark = 1879441975;
        public static final int secondary_text_disabled_material_light = 1879441976;
        /**
         * Also blank finals, set in the static block to 1879441977 and 1879441978. Those two
         * values fit between secondary_text_disabled_material_light (1879441976) and
         * source_control_dialog_bg_color (1879441979), so the values still ascend by one across
         * them in name order.
         */
        public static final int snackbar_background_color;
        public static final int snackbar_text_color;
        public static final int source_control_dialog_bg_color = 1879441979;
        public static final int source_control_dialog_checkbox_txt_color = 1879441980;
        public static final int source_control_dialog_checkbox_unchecked_fill_color = 1879441981;
        public static final int source_control_dialog_checkbox_unchecked_stroke_color = 1879441982;
        public static final int source_control_dialog_message_txt_color = 1879441983;
        public static final int source_control_dialog_negative_btn_bg_color = 1879441984;
        public static final int source_control_dialog_negative_txt_bg_color = 1879441985;
        public static final int source_control_dialog_positive_btn_bg_color = 1879441986;
        public static final int source_control_dialog_positive_txt_bg_color = 1879441987;
        public static final int source_control_dialog_title_txt_color = 1879441988;
        public static final int status_text = 1879441989;
        public static final int switch_thumb_disabled_material_dark = 1879441990;
        public static final int switch_thumb_disabled_material_light = 1879441991;
        public static final int switch_thumb_material_dark = 1879441992;
        public static final int switch_thumb_material_light = 1879441993;
        public static final int switch_thumb_normal_material_dark = 1879441994;
        public static final int switch_thumb_normal_material_light = 1879441995;
        public static final int titlebar_bg = 1879441996;
        public static final int titlebar_bg_light = 1879441997;
        public static final int titlebar_large_text_color = 1879441998;
        public static final int titlebar_small_text_color = 1879441999;
        public static final int tooltip_background_dark = 1879442000;
        public static final int tooltip_background_light = 1879442001;
        public static final int transparent = 1879442002;
        public static final int video_contorls_retry_bg_color = 1879442003;
        public static final int video_pg_background_color = 1879442004;
        public static final int video_primary_color = 1879442005;
        public static final int video_secondary_color = 1879442006;
        public static final int video_secondary_pressed_color = 1879442007;
        public static final int viewfinder_laser = 1879442008;
        public static final int viewfinder_mask = 1879442009;
        public static final int webview_title_background_color = 1879442010;
        public static final int webview_title_text_color = 1879442011;

        static {
            // Runs once, when Color is first initialized, and must assign every blank final above
            // exactly once; dropping or repeating an assignment here is a compile error. The
            // assignments do not depend on each other, so their order is free. The two marquee
            // ids, 1879441509 and 1879441510, are lower than any inline value in this class (the
            // smallest is 1879441698), so they sit outside the run that the listing follows.
            marquee_progress_end_color = 1879441509;
            marquee_progress_start_color = 1879441510;
            snackbar_background_color = 1879441977;
            snackbar_text_color = 1879441978;
        }

        /**
         * Private, so Color cannot be instantiated from outside ResourceIds; it only carries
         * static fields.
         */
        private Color() {
        }
    }

}
