/*
 * Holds a fixed table of int identifiers, each a public static final field named like a string
 * resource key, with no behaviour of its own. Callers read them through PushResources.Ids, and
 * neither class can be instantiated. Every field except one is a constant variable initialized
 * inline, so under Java's rules its value is copied into each class that references it.
 * platform_notification_name is the exception and is read from Ids at run time. Changing it
 * therefore reaches its users without rebuilding them, while changing any other value does not.
 */
package com.miui.hybrid.features.service.push;

public final class PushResources {
    /**
     * The private constructor stops this holder from being instantiated; only its nested class
     * carries data.
     */
    private PushResources() {}

    /**
     * Nested holder of the identifiers; it also has a private constructor, so it is used only
     * through its static fields.
     */
    public static final class Ids {
        private Ids() {}

        public static final int create_shortcut = 1880227988;

        public static final int app_notification_channel_push = 1880227893;

        public static final int app_name = 1880227892;

        public static final int dlg_page_error_message = 1880228005;

        public static final int dlg_page_error_title = 1880228006;

        public static final int menubar_dlg_background_run = 1880228174;

        public static final int menubar_dlg_about = 1880228173;

        public static final int menubar_dlg_create_shortcut = 1880228176;

        public static final int menubar_dlg_using_location = 1880228182;

        public static final int menubar_dlg_using_record = 1880228183;

        public static final int platform_incompatible = 1880228419;

        public static final int platform_notification_channel_service = 1880228420;

        /**
         * This field has no initializer, so it is a blank final that must be assigned exactly once
         * in the static block below. Because it is not a constant expression, it cannot serve as a
         * switch case label the way the other fields can.
         */
        public static final int platform_notification_name;

        public static final int resident_notification_channel_name = 1880228429;

        public static final int resident_notification_desc = 1880228430;

        public static final int features_notification_channel_audio = 1880228056;

        public static final int features_notification_channel_default = 1880228057;

        public static final int hap_permission_ringtone_desc = 1880228128;

        public static final int hap_permission_step_counter_desc = 1880228129;

        public static final int exception_activity_label = 1880228040;

        /**
         * These values do not follow declaration order: copy is 1880228042, while close, declared
         * after it, is 1880228041.
         */
        public static final int exception_btn_copy = 1880228042;

        public static final int exception_btn_close = 1880228041;

        public static final int status_bar_notification_info_overflow = 1880228489;

        /**
         * The abc_ group runs in steps of one with no gaps, from 1880227845 to 1880227871, one
         * value per field in declaration order.
         */
        public static final int abc_action_bar_home_description = 1880227845;

        public static final int abc_action_bar_up_description = 1880227846;

        public static final int abc_action_menu_overflow_description = 1880227847;

        public static final int abc_action_mode_done = 1880227848;

        public static final int abc_activity_chooser_view_see_all = 1880227849;

        public static final int abc_activitychooserview_choose_application = 1880227850;

        public static final int abc_capital_off = 1880227851;

        public static final int abc_capital_on = 1880227852;

        public static final int abc_menu_alt_shortcut_label = 1880227853;

        public static final int abc_menu_ctrl_shortcut_label = 1880227854;

        public static final int abc_menu_delete_shortcut_label = 1880227855;

        public static final int abc_menu_enter_shortcut_label = 1880227856;

        public static final int abc_menu_function_shortcut_label = 1880227857;

        public static final int abc_menu_meta_shortcut_label = 1880227858;

        public static final int abc_menu_shift_shortcut_label = 1880227859;

        public static final int abc_menu_space_shortcut_label = 1880227860;

        public static final int abc_menu_sym_shortcut_label = 1880227861;

        public static final int abc_prepend_shortcut_label = 1880227862;

        public static final int abc_search_hint = 1880227863;

        public static final int abc_searchview_description_clear = 1880227864;

        public static final int abc_searchview_description_query = 1880227865;

        public static final int abc_searchview_description_search = 1880227866;

        public static final int abc_searchview_description_submit = 1880227867;

        public static final int abc_searchview_description_voice = 1880227868;

        public static final int abc_shareactionprovider_share_with = 1880227869;

        public static final int abc_shareactionprovider_share_with_application = 1880227870;

        public static final int abc_toolbar_collapse_description = 1880227871;

        public static final int inspector_unready = 1880228141;

        public static final int unsupported_element_tip = 1880228552;

        public static final int search_menu_title = 1880228449;

        /**
         * The permission values 1880228411 through 1880228416 are consecutive, in the same order
         * as the fields.
         */
        public static final int permission_desc_location = 1880228411;

        public static final int permission_desc_read_phone_state = 1880228412;

        public static final int permission_desc_record_audio = 1880228413;

        public static final int permission_dialog_allow = 1880228414;

        public static final int permission_dialog_block = 1880228415;

        public static final int permission_dialog_message = 1880228416;

        public static final int dlg_btn_continue = 1880228001;

        public static final int dlg_btn_quit = 1880228002;

        public static final int dlg_permission_accept = 1880228007;

        public static final int dlg_permission_reject = 1880228009;

        public static final int dlg_permission_remind = 1880228010;

        public static final int menubar_tips = 1880228185;

        public static final int menubar_dlg_menu = 1880228178;

        public static final int menubar_dlg_cancel = 1880228175;

        public static final int menubar_dlg_share = 1880228180;

        public static final int menubar_share_default_description = 1880228184;

        public static final int notification_creating_shortcut_for = 1880228404;

        public static final int toast_error_detail_copied = 1880228543;

        public static final int toast_error_debug_core_not_install = 1880228541;

        public static final int toast_error_debugger_too_old = 1880228542;

        static {
            // This is the only assignment of platform_notification_name and runs once when Ids is
            // first initialized. It sets 1880228421, which falls between
            // platform_notification_channel_service (1880228420) and
            // resident_notification_channel_name (1880228429).
            platform_notification_name = 1880228421;
        }
    }
}
