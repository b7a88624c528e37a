package com.miui.hybrid.resources2;

// Resource ID constants, grouped by resource type.
public final class ResourceIds {

    /**
     * Dimen mixes two kinds of field. Those given a literal are compile-time constants, so javac
     * copies the number into every class that reads them, and changing one means recompiling those
     * readers. The blank ones get their value in the static block below and are read at run time.
     */
    public static final class Dimen {
        /**
         * These blank finals must each be assigned exactly once in the static block, or the class
         * does not compile. As non-constants they cannot serve as switch case labels or annotation
         * element values, and the first read of any of them runs Dimen's static initializer.
         */
        public static final int bottom_margin;
        public static final int game_info_margin_top_landscape;
        public static final int game_info_margin_top_portrait;
        public static final int snackbar_height;
        public static final int snackbar_icon_margin;
        public static final int snackbar_icon_padding;
        public static final int snackbar_icon_size;
        public static final int snackbar_text_size;
        /**
         * From here down the values run one apart in list order, 1879507535 through 1879507554,
         * which is 20 names for 20 numbers. Reading any of these fields never triggers Dimen's
         * class initialization, since the value is already inlined at the call site.
         */
        public static final int tooltip_vertical_padding = 1879507535;
        public static final int tooltip_y_offset_non_touch = 1879507536;
        public static final int tooltip_y_offset_touch = 1879507537;
        public static final int video_button_height = 1879507538;
        public static final int video_controls_height = 1879507539;
        public static final int video_controls_restry_bg_radius = 1879507540;
        public static final int video_controls_seekbar_height = 1879507541;
        public static final int video_default_padding = 1879507542;
        public static final int video_default_text_size = 1879507543;
        public static final int video_dialog_bg_radius = 1879507544;
        public static final int video_dialog_height = 1879507545;
        public static final int video_dialog_pg_height = 1879507546;
        public static final int video_dialog_progress_height = 1879507547;
        public static final int video_dialog_progress_radius = 1879507548;
        public static final int video_dialog_width = 1879507549;
        public static final int video_error_text_padding = 1879507550;
        public static final int video_error_text_size = 1879507551;
        public static final int video_title_text_size = 1879507552;
        public static final int viewpager_indicator_margin = 1879507553;
        public static final int viewpager_page_margin = 1879507554;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each assignment stores an independent literal, so their order inside the block has
            // no effect. The values still rise down the list, from 1879507042 up to 1879507521.
            bottom_margin = 1879507042;
            game_info_margin_top_landscape = 1879507118;
            game_info_margin_top_portrait = 1879507119;
            snackbar_height = 1879507516;
            snackbar_icon_margin = 1879507517;
            // The sequence skips 1879507518 here, so no shown Dimen field holds that value.
            snackbar_icon_padding = 1879507519;
            snackbar_icon_size = 1879507520;
            snackbar_text_size = 1879507521;
        }

        /**
         * The private constructor keeps this holder from being instantiated. It carries only
         * static IDs and no instance state.
         */
        private Dimen() {}
    }

    /**
     * Every literal in Color lies between 1879441408 and 1879441697. Every Dimen value is
     * 1879507042 or higher, so no Color value equals a Dimen value. Within Color the numbers rise
     * down the list, one per name except where gaps are noted.
     */
    public static final class Color {
        /**
         * First value of the run. Each following name adds one, so abc_tint_switch_track at
         * 1879441431 is the 24th entry counted from here.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 1879441408;
        public static final int abc_background_cache_hint_selector_material_light = 1879441409;
        public static final int abc_btn_colored_borderless_text_material = 1879441410;
        public static final int abc_btn_colored_text_material = 1879441411;
        public static final int abc_color_highlight_material = 1879441412;
        public static final int abc_hint_foreground_material_dark = 1879441413;
        public static final int abc_hint_foreground_material_light = 1879441414;
        public static final int abc_input_method_navigation_guard = 1879441415;
        public static final int abc_primary_text_disable_only_material_dark = 1879441416;
        public static final int abc_primary_text_disable_only_material_light = 1879441417;
        public static final int abc_primary_text_material_dark = 1879441418;
        public static final int abc_primary_text_material_light = 1879441419;
        public static final int abc_search_url_text = 1879441420;
        public static final int abc_search_url_text_normal = 1879441421;
        public static final int abc_search_url_text_pressed = 1879441422;
        public static final int abc_search_url_text_selected = 1879441423;
        public static final int abc_secondary_text_material_dark = 1879441424;
        public static final int abc_secondary_text_material_light = 1879441425;
        public static final int abc_tint_btn_checkable = 1879441426;
        public static final int abc_tint_default = 1879441427;
        public static final int abc_tint_edittext = 1879441428;
        public static final int abc_tint_seek_thumb = 1879441429;
        public static final int abc_tint_spinner = 1879441430;
        public static final int abc_tint_switch_track = 1879441431;
        public static final int accent_material_dark = 1879441432;
        public static final int accent_material_light = 1879441433;
        /**
         * The sequence jumps from 1879441433 to 1879441440, so no shown field holds 1879441434
         * through 1879441439.
         */
        public static final int anim_loading_line_color = 1879441440;
        public static final int app_icon_disable_filter = 1879441441;
        public static final int audio_background_color = 1879441442;
        public static final int audio_primary_color = 1879441443;
        public static final int audio_secondary_color = 1879441444;
        public static final int background_floating_material_dark = 1879441445;
        public static final int background_floating_material_light = 1879441446;
        public static final int background_material_dark = 1879441447;
        public static final int background_material_light = 1879441448;
        public static final int bright_foreground_disabled_material_dark = 1879441449;
        public static final int bright_foreground_disabled_material_light = 1879441450;
        public static final int bright_foreground_inverse_material_dark = 1879441451;
        public static final int bright_foreground_inverse_material_light = 1879441452;
        public static final int bright_foreground_material_dark = 1879441453;
        public static final int bright_foreground_material_light = 1879441454;
        public static final int button_material_dark = 1879441455;
        public static final int button_material_light = 1879441456;
        public static final int button_text_color_guide_disabled_light = 1879441457;
        public static final int button_text_color_guide_light = 1879441458;
        public static final int button_text_color_guide_normal_light = 1879441459;
        public static final int cardview_dark_background = 1879441460;
        public static final int cardview_light_background = 1879441461;
        public static final int cardview_shadow_end_color = 1879441462;
        public static final int cardview_shadow_start_color = 1879441463;
        public static final int colorAccent = 1879441464;
        public static final int colorPrimary = 1879441465;
        public static final int colorPrimaryDark = 1879441466;
        public static final int contents_text = 1879441467;
        /**
         * 1879441468 and 1879441469 are skipped between contents_text and this field.
         */
        public static final int design_bottom_navigation_shadow_color = 1879441470;
        public static final int design_default_color_primary = 1879441471;
        public static final int design_default_color_primary_dark = 1879441472;
        public static final int design_error = 1879441473;
        public static final int design_fab_shadow_end_color = 1879441474;
        public static final int design_fab_shadow_mid_color = 1879441475;
        public static final int design_fab_shadow_start_color = 1879441476;
        public static final int design_fab_stroke_end_inner_color = 1879441477;
        public static final int design_fab_stroke_end_outer_color = 1879441478;
        public static final int design_fab_stroke_top_inner_color = 1879441479;
        public static final int design_fab_stroke_top_outer_color = 1879441480;
        public static final int design_snackbar_background_color = 1879441481;
        public static final int design_tint_password_toggle = 1879441482;
        public static final int dialog_message_text_color = 1879441483;
        public static final int dialog_text_color = 1879441484;
        public static final int dialog_title_text_color = 1879441485;
        public static final int dim_foreground_disabled_material_dark = 1879441486;
        public static final int dim_foreground_disabled_material_light = 1879441487;
        public static final int dim_foreground_material_dark = 1879441488;
        public static final int dim_foreground_material_light = 1879441489;
        /**
         * 1879441490 and 1879441491 are skipped after dim_foreground_material_light.
         */
        public static final int encode_view = 1879441492;
        public static final int error_color_material_dark = 1879441493;
        public static final int error_color_material_light = 1879441494;
        /**
         * 1879441495 through 1879441499 are skipped after error_color_material_light.
         */
        public static final int foreground_material_dark = 1879441500;
        public static final int foreground_material_light = 1879441501;
        public static final int highlighted_text_material_dark = 1879441502;
        public static final int highlighted_text_material_light = 1879441503;
        public static final int image_placeholder_color = 1879441504;
        public static final int image_placeholder_color_dark = 1879441505;
        public static final int link_text_light = 1879441506;
        public static final int loading_error_btn_color1 = 1879441507;
        public static final int loading_error_btn_color2 = 1879441508;
        public static final int marquee_progress_end_color;
        public static final int marquee_progress_start_color;
        public static final int material_blue_grey_800 = 1879441511;
        public static final int material_blue_grey_900 = 1879441512;
        public static final int material_blue_grey_950 = 1879441513;
        public static final int material_deep_teal_200 = 1879441514;
        public static final int material_deep_teal_500 = 1879441515;
        public static final int material_grey_100 = 1879441516;
        public static final int material_grey_300 = 1879441517;
        public static final int material_grey_50 = 1879441518;
        public static final int material_grey_600 = 1879441519;
        public static final int material_grey_800 = 1879441520;
        public static final int material_grey_850 = 1879441521;
        public static final int material_grey_900 = 1879441522;
        /**
         * The miuix_appcompat names run unbroken from 1879441523 to 1879441697, which is 175
         * consecutive values for 175 names. Inserting or deleting a name inside this run without
         * renumbering breaks the one-apart pattern.
         */
        public static final int miuix_appcompat_accent_color_dark = 1879441523;
        public static final int miuix_appcompat_accent_color_light = 1879441524;
        public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_dark = 1879441525;
        public static final int miuix_appcompat_action_bar_overlay_mask_color_oled_light = 1879441526;
        public static final int miuix_appcompat_action_bar_subtitle_text_dark = 1879441527;
        public static final int miuix_appcompat_action_bar_subtitle_text_light = 1879441528;
        public static final int miuix_appcompat_action_bar_tab_text_color_disable_dark = 1879441529;
        public static final int miuix_appcompat_action_bar_tab_text_color_disable_light = 1879441530;
        public static final int miuix_appcompat_action_bar_tab_text_color_normal_dark = 1879441531;
        public static final int miuix_appcompat_action_bar_tab_text_color_normal_light = 1879441532;
        public static final int miuix_appcompat_action_bar_tab_text_color_pressed_dark = 1879441533;
        public static final int miuix_appcompat_action_bar_tab_text_color_pressed_light = 1879441534;
        public static final int miuix_appcompat_action_bar_tab_text_color_selected_dark = 1879441535;
        public static final int miuix_appcompat_action_bar_tab_text_color_selected_light = 1879441536;
        public static final int miuix_appcompat_action_bar_tab_text_dark = 1879441537;
        public static final int miuix_appcompat_action_bar_tab_text_light = 1879441538;
        public static final int miuix_appcompat_action_bar_title_settings_text_color_light = 1879441539;
        public static final int miuix_appcompat_action_bar_title_text_color_dark = 1879441540;
        public static final int miuix_appcompat_action_bar_title_text_color_disabled_dark = 1879441541;
        public static final int miuix_appcompat_action_bar_title_text_color_disabled_light = 1879441542;
        public static final int miuix_appcompat_action_bar_title_text_color_light = 1879441543;
        public static final int miuix_appcompat_action_bar_title_text_dark = 1879441544;
        public static final int miuix_appcompat_action_bar_title_text_light = 1879441545;
        public static final int miuix_appcompat_action_button_main_color = 1879441546;
        public static final int miuix_appcompat_action_button_text_color_disable_dark = 1879441547;
        public static final int miuix_appcompat_action_button_text_color_disable_light = 1879441548;
        public static final int miuix_appcompat_action_button_text_color_normal_dark = 1879441549;
        public static final int miuix_appcompat_action_button_text_color_normal_light = 1879441550;
        public static final int miuix_appcompat_action_button_text_color_pressed_dark = 1879441551;
        public static final int miuix_appcompat_action_button_text_color_pressed_light = 1879441552;
        public static final int miuix_appcompat_action_button_text_color_selected_dark = 1879441553;
        public static final int miuix_appcompat_action_button_text_color_selected_light = 1879441554;
        public static final int miuix_appcompat_action_button_text_dark = 1879441555;
        public static final int miuix_appcompat_action_button_text_light = 1879441556;
        public static final int miuix_appcompat_activated_text_dark = 1879441557;
        public static final int miuix_appcompat_activated_text_light = 1879441558;
        public static final int miuix_appcompat_alphabet_indexer_activated_text_color = 1879441559;
        public static final int miuix_appcompat_alphabet_indexer_activated_text_color_dark = 1879441560;
        public static final int miuix_appcompat_alphabet_indexer_bg_color_dark = 1879441561;
        public static final int miuix_appcompat_alphabet_indexer_bg_color_light = 1879441562;
        public static final int miuix_appcompat_alphabet_indexer_highlight_text_color = 1879441563;
        public static final int miuix_appcompat_alphabet_indexer_highlight_text_color_dark = 1879441564;
        public static final int miuix_appcompat_alphabet_indexer_overlay_bg_color_dark = 1879441565;
        public static final int miuix_appcompat_alphabet_indexer_overlay_bg_color_light = 1879441566;
        public static final int miuix_appcompat_alphabet_indexer_overlay_dark = 1879441567;
        public static final int miuix_appcompat_alphabet_indexer_overlay_light = 1879441568;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_color = 1879441569;
        public static final int miuix_appcompat_alphabet_indexer_overlay_text_color_dark = 1879441570;
        public static final int miuix_appcompat_alphabet_indexer_text_color = 1879441571;
        public static final int miuix_appcompat_alphabet_indexer_text_color_dark = 1879441572;
        public static final int miuix_appcompat_alphabet_indexer_text_dark = 1879441573;
        public static final int miuix_appcompat_alphabet_indexer_text_light = 1879441574;
        public static final int miuix_appcompat_arrow_popup_triangle_color_dark = 1879441575;
        public static final int miuix_appcompat_arrow_popup_triangle_color_light = 1879441576;
        public static final int miuix_appcompat_arrow_right_disable_fill_color_dark = 1879441577;
        public static final int miuix_appcompat_arrow_right_disable_fill_color_light = 1879441578;
        public static final int miuix_appcompat_arrow_right_fill_color_dark = 1879441579;
        public static final int miuix_appcompat_arrow_right_fill_color_light = 1879441580;
        public static final int miuix_appcompat_arrow_right_normal_fill_color_dark = 1879441581;
        public static final int miuix_appcompat_arrow_right_normal_fill_color_light = 1879441582;
        public static final int miuix_appcompat_arrow_right_pressed_fill_color_dark = 1879441583;
        public static final int miuix_appcompat_arrow_right_pressed_fill_color_light = 1879441584;
        public static final int miuix_appcompat_background_dark = 1879441585;
        public static final int miuix_appcompat_background_light = 1879441586;
        public static final int miuix_appcompat_black = 1879441587;
        public static final int miuix_appcompat_bright_foreground_dark = 1879441588;
        public static final int miuix_appcompat_bright_foreground_dark_disabled = 1879441589;
        public static final int miuix_appcompat_bright_foreground_light = 1879441590;
        public static final int miuix_appcompat_bright_foreground_light_disabled = 1879441591;
        public static final int miuix_appcompat_btn_bg_color_dark = 1879441592;
        public static final int miuix_appcompat_btn_bg_color_light = 1879441593;
        public static final int miuix_appcompat_btn_bg_primary_color_dark = 1879441594;
        public static final int miuix_appcompat_btn_bg_primary_color_light = 1879441595;
        public static final int miuix_appcompat_button_bg_color_normal_dark = 1879441596;
        public static final int miuix_appcompat_button_bg_color_normal_light = 1879441597;
        public static final int miuix_appcompat_button_bg_color_pressed_dark = 1879441598;
        public static final int miuix_appcompat_button_bg_color_pressed_light = 1879441599;
        public static final int miuix_appcompat_button_bg_color_warn_disabled_dark = 1879441600;
        public static final int miuix_appcompat_button_bg_color_warn_disabled_light = 1879441601;
        public static final int miuix_appcompat_button_bg_color_warn_normal_dark = 1879441602;
        public static final int miuix_appcompat_button_bg_color_warn_normal_light = 1879441603;
        public static final int miuix_appcompat_button_bg_color_warn_pressed_dark = 1879441604;
        public static final int miuix_appcompat_button_bg_color_warn_pressed_light = 1879441605;
        public static final int miuix_appcompat_button_bg_primary_color_normal_dark = 1879441606;
        public static final int miuix_appcompat_button_bg_primary_color_normal_light = 1879441607;
        public static final int miuix_appcompat_button_bg_primary_color_pressed_dark = 1879441608;
        public static final int miuix_appcompat_button_bg_primary_color_pressed_light = 1879441609;
        public static final int miuix_appcompat_button_border_color_dark = 1879441610;
        public static final int miuix_appcompat_button_text_color_dark = 1879441611;
        public static final int miuix_appcompat_button_text_color_guide_dark = 1879441612;
        public static final int miuix_appcompat_button_text_color_guide_disabled_dark = 1879441613;
        public static final int miuix_appcompat_button_text_color_guide_disabled_light = 1879441614;
        public static final int miuix_appcompat_button_text_color_guide_light = 1879441615;
        public static final int miuix_appcompat_button_text_color_guide_normal_dark = 1879441616;
        public static final int miuix_appcompat_button_text_color_guide_normal_light = 1879441617;
        public static final int miuix_appcompat_button_text_color_light = 1879441618;
        public static final int miuix_appcompat_button_text_color_negative_dark = 1879441619;
        public static final int miuix_appcompat_button_text_color_negative_light = 1879441620;
        public static final int miuix_appcompat_button_text_color_positive_disabled_dark = 1879441621;
        public static final int miuix_appcompat_button_text_color_positive_disabled_light = 1879441622;
        public static final int miuix_appcompat_button_text_color_positive_normal_dark = 1879441623;
        public static final int miuix_appcompat_button_text_color_positive_normal_light = 1879441624;
        public static final int miuix_appcompat_button_text_color_warning_disabled_dark = 1879441625;
        public static final int miuix_appcompat_button_text_color_warning_disabled_light = 1879441626;
        public static final int miuix_appcompat_button_text_color_warning_normal_dark = 1879441627;
        public static final int miuix_appcompat_button_text_color_warning_normal_light = 1879441628;
        public static final int miuix_appcompat_button_text_dark = 1879441629;
        public static final int miuix_appcompat_button_text_light = 1879441630;
        public static final int miuix_appcompat_checkable_btn_text_color_stable_dark = 1879441631;
        public static final int miuix_appcompat_checkable_btn_text_color_stable_light = 1879441632;
        public static final int miuix_appcompat_checkable_btn_text_dark = 1879441633;
        public static final int miuix_appcompat_checkable_btn_text_light = 1879441634;
        public static final int miuix_appcompat_checkbox_btn_disable_background_color_dark = 1879441635;
        public static final int miuix_appcompat_checkbox_btn_disable_background_color_light = 1879441636;
        public static final int miuix_appcompat_checkbox_btn_on_background_color_dark = 1879441637;
        public static final int miuix_appcompat_checkbox_btn_on_background_color_light = 1879441638;
        public static final int miuix_appcompat_checkbox_btn_on_foreground_color_dark = 1879441639;
        public static final int miuix_appcompat_checkbox_btn_on_foreground_color_light = 1879441640;
        public static final int miuix_appcompat_checkbox_btn_stroke_color_dark = 1879441641;
        public static final int miuix_appcompat_checkbox_btn_stroke_color_light = 1879441642;
        public static final int miuix_appcompat_checked_disabled_text_light = 1879441643;
        public static final int miuix_appcompat_checked_text_dark = 1879441644;
        public static final int miuix_appcompat_checked_text_light = 1879441645;
        public static final int miuix_appcompat_cloud_arrow_color_dark = 1879441646;
        public static final int miuix_appcompat_cloud_arrow_color_light = 1879441647;
        public static final int miuix_appcompat_cloud_count_normal_text_color_dark = 1879441648;
        public static final int miuix_appcompat_cloud_count_normal_text_color_light = 1879441649;
        public static final int miuix_appcompat_cloud_state_message_bg_color_disabled = 1879441650;
        public static final int miuix_appcompat_cloud_state_message_bg_color_enabled = 1879441651;
        public static final int miuix_appcompat_cloud_state_message_bg_color_normal_dark = 1879441652;
        public static final int miuix_appcompat_cloud_state_message_bg_color_normal_light = 1879441653;
        public static final int miuix_appcompat_cloud_state_message_textcolor_unsynced = 1879441654;
        public static final int miuix_appcompat_cloud_status_disabled_text_color_dark = 1879441655;
        public static final int miuix_appcompat_cloud_status_disabled_text_color_light = 1879441656;
        public static final int miuix_appcompat_cloud_status_highlight_text_color_dark = 1879441657;
        public static final int miuix_appcompat_cloud_status_highlight_text_color_light = 1879441658;
        public static final int miuix_appcompat_cloud_status_normal_text_color_dark = 1879441659;
        public static final int miuix_appcompat_cloud_status_normal_text_color_light = 1879441660;
        public static final int miuix_appcompat_context_menu_item_bg_color_normal_dark = 1879441661;
        public static final int miuix_appcompat_context_menu_item_bg_color_normal_light = 1879441662;
        public static final int miuix_appcompat_context_menu_item_bg_color_pressed_dark = 1879441663;
        public static final int miuix_appcompat_context_menu_item_bg_color_pressed_light = 1879441664;
        public static final int miuix_appcompat_context_menu_separate_item_bg_color_dark = 1879441665;
        public static final int miuix_appcompat_context_menu_separate_item_bg_color_light = 1879441666;
        public static final int miuix_appcompat_date_picker_lunar_text_color = 1879441667;
        public static final int miuix_appcompat_dialog_bg_color_dark = 1879441668;
        public static final int miuix_appcompat_dialog_bg_color_light = 1879441669;
        public static final int miuix_appcompat_dialog_button_divider_line_light = 1879441670;
        public static final int miuix_appcompat_dialog_checkbox_text_color_dark = 1879441671;
        public static final int miuix_appcompat_dialog_checkbox_text_color_light = 1879441672;
        public static final int miuix_appcompat_dialog_list_text_color_disabled_dark = 1879441673;
        public static final int miuix_appcompat_dialog_list_text_color_disabled_light = 1879441674;
        public static final int miuix_appcompat_dialog_list_text_color_normal_dark = 1879441675;
        public static final int miuix_appcompat_dialog_list_text_color_normal_light = 1879441676;
        public static final int miuix_appcompat_dialog_list_text_color_pressed_dark = 1879441677;
        public static final int miuix_appcompat_dialog_list_text_color_pressed_light = 1879441678;
        public static final int miuix_appcompat_dialog_list_text_dark = 1879441679;
        public static final int miuix_appcompat_dialog_list_text_dark_single_choice = 1879441680;
        public static final int miuix_appcompat_dialog_list_text_light = 1879441681;
        public static final int miuix_appcompat_dialog_list_text_light_single_choice = 1879441682;
        public static final int miuix_appcompat_dialog_message_text_color_dark = 1879441683;
        public static final int miuix_appcompat_dialog_message_text_color_light = 1879441684;
        public static final int miuix_appcompat_dialog_simple_list_title_color_dark = 1879441685;
        public static final int miuix_appcompat_dialog_simple_list_title_color_light = 1879441686;
        public static final int miuix_appcompat_dialog_title_text_color = 1879441687;
        public static final int miuix_appcompat_dialog_title_text_color_dark = 1879441688;
        public static final int miuix_appcompat_dim_foreground_dark = 1879441689;
        public static final int miuix_appcompat_dim_foreground_dark_disabled = 1879441690;
        public static final int miuix_appcompat_dim_foreground_light = 1879441691;
        public static final int miuix_appcompat_dim_foreground_light_disabled = 1879441692;
        public static final int miuix_appcompat_disabled_text_dark = 1879441693;
        public static final int miuix_appcompat_disabled_text_light = 1879441694;
        public static final int miuix_appcompat_divider_line_dark = 1879441695;
        public static final int miuix_appcompat_divider_line_light = 1879441696;
        public static final int miuix_appcompat_dropdown_popup_backgroud_color_dark = 1879441697;
    }
}
