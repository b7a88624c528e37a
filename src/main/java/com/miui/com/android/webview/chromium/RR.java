/*
 * Gives the library's Android resource IDs short names. Every field copies one entry of
 * com.mi.webview.R, whose names carry an extra mw_ prefix, so callers write RR.string.find_next
 * instead of R.string.mw_find_next. There is one nested class per resource type, and the JVM
 * initializes each nested class on its first access, independently of the others. There are no
 * methods and no state beyond these static fields, so no call order applies.
 */
package com.miui.com.android.webview.chromium;

import com.mi.webview.R;

/**
 * Serves only as a namespace for the nested classes and has no fields of its own. Fields are
 * reached as RR.<type>.<name>, so the same short name can sit in two nested classes without
 * clashing.
 */
public final class RR {
    /**
     * Holds string resource IDs, read with Context.getString or Resources.getString. Each field
     * name is the R.string name with the leading mw_ removed; for example, RR.string.no_matches
     * holds R.string.mw_no_matches. The fields are static but not final, so they are not
     * compile-time constants and cannot be used as switch case labels. Their values are read from
     * R when RR.string is first touched.
     */
    public static final class string {
        /**
         * Like every field here, this is an ID and not the text, so the encoding name itself must
         * still be fetched through Resources.
         */
        public static int config_webSettingsDefaultTextEncoding = R.string.mw_config_webSettingsDefaultTextEncoding;

        /**
         * The four data_traffic_prompt_ entries are independent IDs, and nothing in this class
         * links a short message to its full one. A caller picks one by referring to its field.
         */
        public static int data_traffic_prompt_change = R.string.mw_data_traffic_prompt_change;
        public static int data_traffic_prompt_message = R.string.mw_data_traffic_prompt_message;
        public static int data_traffic_prompt_message_short = R.string.mw_data_traffic_prompt_message_short;
        public static int data_traffic_prompt_title = R.string.mw_data_traffic_prompt_title;

        /**
         * RR.string.find_next and RR.id.find_next share a name but hold IDs of different resource
         * types. Only the enclosing class decides which one a caller gets, so passing the wrong
         * one to getString or findViewById is not caught at compile time.
         */
        public static int find_next = R.string.mw_find_next;
        public static int find_previous = R.string.mw_find_previous;

        /**
         * The js_dialog_ fields are plain int IDs. Mixing them up, such as passing the title ID
         * where a button label is expected, still compiles and only shows up as wrong text at run
         * time.
         */
        public static int js_dialog_before_unload = R.string.mw_js_dialog_before_unload;
        public static int js_dialog_before_unload_negative_button = R.string.mw_js_dialog_before_unload_negative_button;
        public static int js_dialog_before_unload_positive_button = R.string.mw_js_dialog_before_unload_positive_button;
        public static int js_dialog_before_unload_title = R.string.mw_js_dialog_before_unload_title;
        public static int js_dialog_title = R.string.mw_js_dialog_title;
        public static int js_dialog_title_default = R.string.mw_js_dialog_title_default;

        public static int last_month = R.string.mw_last_month;

        /**
         * The miuichromium_error_page_ strings keep the R names exactly, apart from mw_, including
         * spellings such as reason_reason and check_connetion. Renaming a field on the left breaks
         * every caller, and renaming the R entry breaks this line at compile time.
         */
        public static int miuichromium_error_page_airplane_mode = R.string.mw_miuichromium_error_page_airplane_mode;
        public static int miuichromium_error_page_airplane_mode_on = R.string.mw_miuichromium_error_page_airplane_mode_on;
        public static int miuichromium_error_page_btn_close = R.string.mw_miuichromium_error_page_btn_close;
        public static int miuichromium_error_page_btn_refresh = R.string.mw_miuichromium_error_page_btn_refresh;
        public static int miuichromium_error_page_btn_report_issue = R.string.mw_miuichromium_error_page_btn_report_issue;
        public static int miuichromium_error_page_description_no_connection = R.string.mw_miuichromium_error_page_description_no_connection;
        public static int miuichromium_error_page_diagnose = R.string.mw_miuichromium_error_page_diagnose;
        public static int miuichromium_error_page_diagnose_banner = R.string.mw_miuichromium_error_page_diagnose_banner;
        public static int miuichromium_error_page_diagnose_certificate = R.string.mw_miuichromium_error_page_diagnose_certificate;
        public static int miuichromium_error_page_diagnose_connection = R.string.mw_miuichromium_error_page_diagnose_connection;
        public static int miuichromium_error_page_diagnose_dns = R.string.mw_miuichromium_error_page_diagnose_dns;
        public static int miuichromium_error_page_diagnose_protocol = R.string.mw_miuichromium_error_page_diagnose_protocol;
        public static int miuichromium_error_page_diagnose_proxy_server = R.string.mw_miuichromium_error_page_diagnose_proxy_server;
        public static int miuichromium_error_page_diagnose_success = R.string.mw_miuichromium_error_page_diagnose_success;
        public static int miuichromium_error_page_diagnose_timeout = R.string.mw_miuichromium_error_page_diagnose_timeout;
        public static int miuichromium_error_page_diagnose_website = R.string.mw_miuichromium_error_page_diagnose_website;
        public static int miuichromium_error_page_diagnosing = R.string.mw_miuichromium_error_page_diagnosing;
        public static int miuichromium_error_page_homepage = R.string.mw_miuichromium_error_page_homepage;
        public static int miuichromium_error_page_mobile = R.string.mw_miuichromium_error_page_mobile;
        public static int miuichromium_error_page_network_hijack = R.string.mw_miuichromium_error_page_network_hijack;
        public static int miuichromium_error_page_network_off = R.string.mw_miuichromium_error_page_network_off;
        public static int miuichromium_error_page_no_network = R.string.mw_miuichromium_error_page_no_network;
        public static int miuichromium_error_page_problem_access_denied = R.string.mw_miuichromium_error_page_problem_access_denied;
        public static int miuichromium_error_page_problem_cache_miss = R.string.mw_miuichromium_error_page_problem_cache_miss;
        public static int miuichromium_error_page_problem_cannot_open_page = R.string.mw_miuichromium_error_page_problem_cannot_open_page;
        /**
         * The _reason_ suffixes are part of the resource names and are used as they stand. Each
         * one is a separate string ID with no grouping expressed in code.
         */
        public static int miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_blocked_by_response;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_closed = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_closed;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_refused = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_refused;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_connection_reset = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_connection_reset;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_invalid_url = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_invalid_url;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_site_unreachable;
        public static int miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect = R.string.mw_miuichromium_error_page_problem_cannot_open_page_reason_unsafe_redirect;
        public static int miuichromium_error_page_problem_cannot_reach_site_reason_name_collision = R.string.mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_collision;
        public static int miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved = R.string.mw_miuichromium_error_page_problem_cannot_reach_site_reason_name_not_resolved;
        public static int miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address = R.string.mw_miuichromium_error_page_problem_cannot_reach_site_reason_reason_invalid_address;
        public static int miuichromium_error_page_problem_cannot_reach_site_reason_timed_out = R.string.mw_miuichromium_error_page_problem_cannot_reach_site_reason_timed_out;
        public static int miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port = R.string.mw_miuichromium_error_page_problem_cannot_reach_site_reason_unsafe_port;
        public static int miuichromium_error_page_problem_connection_interrupted_reason_device_slept = R.string.mw_miuichromium_error_page_problem_connection_interrupted_reason_device_slept;
        public static int miuichromium_error_page_problem_connection_interrupted_reason_network_changed = R.string.mw_miuichromium_error_page_problem_connection_interrupted_reason_network_changed;
        public static int miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted = R.string.mw_miuichromium_error_page_problem_file_not_found_reason_moved_or_deleted;
        public static int miuichromium_error_page_problem_file_not_readable_reason_access_denied = R.string.mw_miuichromium_error_page_problem_file_not_readable_reason_access_denied;
        public static int miuichromium_error_page_problem_gateway_timed_out = R.string.mw_miuichromium_error_page_problem_gateway_timed_out;
        public static int miuichromium_error_page_problem_network_access_denied = R.string.mw_miuichromium_error_page_problem_network_access_denied;
        public static int miuichromium_error_page_problem_no_internet_connection_reason_proxy_error = R.string.mw_miuichromium_error_page_problem_no_internet_connection_reason_proxy_error;
        public static int miuichromium_error_page_problem_page_moved = R.string.mw_miuichromium_error_page_problem_page_moved;
        public static int miuichromium_error_page_problem_page_not_found = R.string.mw_miuichromium_error_page_problem_page_not_found;
        public static int miuichromium_error_page_problem_page_not_working_reason_connection_closed = R.string.mw_miuichromium_error_page_problem_page_not_working_reason_connection_closed;
        public static int miuichromium_error_page_problem_page_not_working_reason_empty_response = R.string.mw_miuichromium_error_page_problem_page_not_working_reason_empty_response;
        public static int miuichromium_error_page_problem_page_not_working_reason_invalid_response = R.string.mw_miuichromium_error_page_problem_page_not_working_reason_invalid_response;
        public static int miuichromium_error_page_problem_page_not_working_reason_too_many_redirects = R.string.mw_miuichromium_error_page_problem_page_not_working_reason_too_many_redirects;
        public static int miuichromium_error_page_problem_security_error_reason_bad_client_cert = R.string.mw_miuichromium_error_page_problem_security_error_reason_bad_client_cert;
        public static int miuichromium_error_page_problem_security_error_reason_bad_server_cert = R.string.mw_miuichromium_error_page_problem_security_error_reason_bad_server_cert;
        public static int miuichromium_error_page_problem_security_error_reason_invalid_response = R.string.mw_miuichromium_error_page_problem_security_error_reason_invalid_response;
        public static int miuichromium_error_page_problem_security_error_reason_unsupported_protocol = R.string.mw_miuichromium_error_page_problem_security_error_reason_unsupported_protocol;
        public static int miuichromium_error_page_problem_server_fault = R.string.mw_miuichromium_error_page_problem_server_fault;
        public static int miuichromium_error_page_reload = R.string.mw_miuichromium_error_page_reload;
        public static int miuichromium_error_page_safe_network = R.string.mw_miuichromium_error_page_safe_network;
        public static int miuichromium_error_page_server_error = R.string.mw_miuichromium_error_page_server_error;
        public static int miuichromium_error_page_suggestion_check_app_proxy = R.string.mw_miuichromium_error_page_suggestion_check_app_proxy;
        public static int miuichromium_error_page_suggestion_check_connetion = R.string.mw_miuichromium_error_page_suggestion_check_connetion;
        public static int miuichromium_error_page_suggestion_check_mobile_proxy = R.string.mw_miuichromium_error_page_suggestion_check_mobile_proxy;
        public static int miuichromium_error_page_suggestion_check_url = R.string.mw_miuichromium_error_page_suggestion_check_url;
        public static int miuichromium_error_page_suggestion_check_wifi_proxy = R.string.mw_miuichromium_error_page_suggestion_check_wifi_proxy;
        public static int miuichromium_error_page_suggestion_clear_cache = R.string.mw_miuichromium_error_page_suggestion_clear_cache;
        public static int miuichromium_error_page_suggestion_clear_cache_and_cookies = R.string.mw_miuichromium_error_page_suggestion_clear_cache_and_cookies;
        public static int miuichromium_error_page_suggestion_connect_and_retry = R.string.mw_miuichromium_error_page_suggestion_connect_and_retry;
        public static int miuichromium_error_page_suggestion_contact_admin = R.string.mw_miuichromium_error_page_suggestion_contact_admin;
        public static int miuichromium_error_page_suggestion_correct_url = R.string.mw_miuichromium_error_page_suggestion_correct_url;
        public static int miuichromium_error_page_suggestion_grant_permission = R.string.mw_miuichromium_error_page_suggestion_grant_permission;
        public static int miuichromium_error_page_suggestion_title = R.string.mw_miuichromium_error_page_suggestion_title;
        public static int miuichromium_error_page_title = R.string.mw_miuichromium_error_page_title;
        public static int miuichromium_error_page_unknown_error = R.string.mw_miuichromium_error_page_unknown_error;
        public static int miuichromium_error_page_wlan = R.string.mw_miuichromium_error_page_wlan;

        /**
         * Only the single-string form lives here. The count-dependent text matches_found is in
         * RR.plurals and must be read with getQuantityString instead.
         */
        public static int no_matches = R.string.mw_no_matches;

        public static int older = R.string.mw_older;

        public static int permission_alert_window = R.string.mw_permission_alert_window;
        public static int permission_unknown = R.string.mw_permission_unknown;

        /**
         * The save_password_ strings share their suffixes with the view IDs never, not_now and
         * save in RR.id, but the two sets are different resource types.
         */
        public static int save_password_message = R.string.mw_save_password_message;
        public static int save_password_never = R.string.mw_save_password_never;
        public static int save_password_notnow = R.string.mw_save_password_notnow;
        public static int save_password_remember = R.string.mw_save_password_remember;

        /**
         * The video_ string IDs are distinct from the video_ view IDs and drawables that share
         * several of these names in the other nested classes.
         */
        public static int video_buffering_percent = R.string.mw_video_buffering_percent;
        public static int video_float_window = R.string.mw_video_float_window;
        public static int video_float_window_playing = R.string.mw_video_float_window_playing;
        public static int video_play_error = R.string.mw_video_play_error;

        public static int webview_find_on_page = R.string.mw_webview_find_on_page;
        public static int webviewchromium_private_browsing_warning = R.string.mw_webviewchromium_private_browsing_warning;
    }

    /**
     * Holds view IDs for findViewById or View.getId comparisons, each equal to the R.id entry with
     * mw_ removed. Like the other fields they are not final, so a switch on a view ID cannot use
     * them as case labels and needs an if chain instead.
     */
    public static final class id {
        public static int content_shadow = R.id.mw_content_shadow;
        public static int content_shadow_text = R.id.mw_content_shadow_text;

        public static int currentTime = R.id.mw_currentTime;

        /**
         * These short generic names are only field names. The ID values they copy come from the
         * mw_-prefixed entries, so RR.id.edit is R.id.mw_edit, not an android.R.id constant.
         */
        public static int edit = R.id.mw_edit;
        public static int download = R.id.mw_download;
        public static int value = R.id.mw_value;

        public static int find_next = R.id.mw_find_next;
        public static int find_prev = R.id.mw_find_prev;
        public static int matches = R.id.mw_matches;

        public static int fullscreen = R.id.mw_fullscreen;

        public static int message = R.id.mw_message;

        public static int never = R.id.mw_never;
        public static int not_now = R.id.mw_not_now;
        public static int save = R.id.mw_save;

        public static int play = R.id.mw_play;

        /**
         * The warpper spelling follows R.id. Only the right-hand R reference must match an
         * existing entry; the left name is kept equal apart from mw_ so the mapping stays
         * greppable.
         */
        public static int shadow_bottom_warpper = R.id.mw_shadow_bottom_warpper;

        public static int shadow_center_warpper = R.id.mw_shadow_center_warpper;

        public static int shadow_cer_warpper = R.id.mw_shadow_cer_warpper;

        public static int shadow_header_warpper = R.id.mw_shadow_header_warpper;

        public static int sumTime = R.id.mw_sumTime;

        /**
         * The video_ view IDs include video_enter_fullscreen, which also exists in RR.drawable.
         * The two hold a view ID and an image ID respectively and are not interchangeable.
         */
        public static int video_bottom = R.id.mw_video_bottom;
        public static int video_buffering_percent_text = R.id.mw_video_buffering_percent_text;
        public static int video_close_float_window = R.id.mw_video_close_float_window;
        public static int video_close_top_mode = R.id.mw_video_close_top_mode;
        public static int video_content_container = R.id.mw_video_content_container;
        public static int video_control_panel = R.id.mw_video_control_panel;
        public static int video_data_network_exit = R.id.mw_video_data_network_exit;
        public static int video_data_network_play = R.id.mw_video_data_network_play;
        public static int video_data_network_text = R.id.mw_video_data_network_text;
        public static int video_enter_float_window = R.id.mw_video_enter_float_window;
        public static int video_enter_fullscreen = R.id.mw_video_enter_fullscreen;
        public static int video_fullscreen_playbtn = R.id.mw_video_fullscreen_playbtn;
        public static int video_mask = R.id.mw_video_mask;
        public static int video_message = R.id.mw_video_message;
        public static int video_play_error_text = R.id.mw_video_play_error_text;
        public static int video_scale_drag_view = R.id.mw_video_scale_drag_view;
        public static int video_seekbar = R.id.mw_video_seekbar;
    }

    /**
     * Holds array resource IDs, read with the Resources array getters such as getStringArray or
     * getIntArray, depending on how the entry is declared.
     */
    public static final class array {
        public static int config_keySystemUuidMapping = R.array.mw_config_keySystemUuidMapping;
    }

    /**
     * Holds drawable IDs for Resources.getDrawable, setImageResource or setBackgroundResource.
     * Every name is the R.drawable name minus mw_, as in the other classes.
     */
    public static final class drawable {
        public static int ic_find_next_holo_dark = R.drawable.mw_ic_find_next_holo_dark;
        public static int ic_find_previous_holo_dark = R.drawable.mw_ic_find_previous_holo_dark;
        public static int scroll_thumb = R.drawable.mw_scroll_thumb;
        public static int scroll_thumb_night_mode = R.drawable.mw_scroll_thumb_night_mode;
        public static int ic_launcher_browser = R.drawable.mw_ic_launcher_browser;

        /**
         * Each video_ drawable is its own ID. Nothing here ties a base image to others that share
         * its prefix, so a view shows exactly the ID the caller passes.
         */
        public static int video_btn_close = R.drawable.mw_video_btn_close;
        public static int video_btn_enterfullscreen = R.drawable.mw_video_btn_enterfullscreen;
        public static int video_btn_float = R.drawable.mw_video_btn_float;
        public static int video_btn_scale = R.drawable.mw_video_btn_scale;
        public static int video_loading = R.drawable.mw_video_loading;

        /**
         * The _n and _p suffixes mark separate drawables with separate IDs. Whether they are
         * combined into one stateful image is decided in the drawable resources, not in this
         * class.
         */
        public static int video_download = R.drawable.mw_video_download;
        public static int video_download_n = R.drawable.mw_video_download_n;
        public static int video_download_p = R.drawable.mw_video_download_p;

        public static int video_enter_fullscreen = R.drawable.mw_video_enter_fullscreen;

        public static int video_error = R.drawable.mw_video_error;
        public static int video_error_n = R.drawable.mw_video_error_n;

        public static int video_exit_fullscreen = R.drawable.mw_video_exit_fullscreen;
        public static int video_exit_fullscreen_n = R.drawable.mw_video_exit_fullscreen_n;
        public static int video_exit_fullscreen_p = R.drawable.mw_video_exit_fullscreen_p;

        public static int video_fullscreen_pause = R.drawable.mw_video_fullscreen_pause;
        public static int video_fullscreen_pause_n = R.drawable.mw_video_fullscreen_pause_n;
        public static int video_fullscreen_pause_p = R.drawable.mw_video_fullscreen_pause_p;

        public static int video_pause = R.drawable.mw_video_pause;
        public static int video_pause_n = R.drawable.mw_video_pause_n;
        public static int video_pause_p = R.drawable.mw_video_pause_p;

        public static int video_play = R.drawable.mw_video_play;
        public static int video_play_n = R.drawable.mw_video_play_n;
        public static int video_play_p = R.drawable.mw_video_play_p;

        public static int video_progress_bar = R.drawable.mw_video_progress_bar;
        public static int video_progress_indicator = R.drawable.mw_video_progress_indicator;

        public static int video_seekbar_bg = R.drawable.mw_video_seekbar_bg;
        public static int video_seekbar_fr = R.drawable.mw_video_seekbar_fr;
        public static int video_seekbar_layer = R.drawable.mw_video_seekbar_layer;
        public static int video_seekbar_sec = R.drawable.mw_video_seekbar_sec;

        public static int video_thumb = R.drawable.mw_video_thumb;
        public static int video_thumb_n = R.drawable.mw_video_thumb_n;
        public static int video_thumb_p = R.drawable.mw_video_thumb_p;
    }

    /**
     * Holds raw resource IDs, opened as an InputStream with Resources.openRawResource; the caller
     * owns and closes that stream.
     */
    public static final class raw {
        public static int miuichromium_error_page = R.raw.mw_miuichromium_error_page;
    }

    /**
     * Describes the attribute set of the VideoPlayButton view. Unlike every other field in RR,
     * these names drop two mw_ prefixes, one before the styleable name and one before the
     * attribute name.
     */
    public static final class styleable {
        /**
         * Pass this array to obtainStyledAttributes. The field holds a reference to the R array,
         * not a copy, so both names see the same elements.
         */
        public static int[] VideoPlayButton = R.styleable.mw_VideoPlayButton;
        /**
         * The four int fields below are not resource IDs but positions in the VideoPlayButton
         * array. For example, a TypedArray from obtainStyledAttributes is read with
         * getDrawable(RR.styleable.VideoPlayButton_play_icon_src).
         */
        public static int VideoPlayButton_play_icon_src = R.styleable.mw_VideoPlayButton_mw_play_icon_src;
        public static int VideoPlayButton_pause_icon_src = R.styleable.mw_VideoPlayButton_mw_pause_icon_src;
        public static int VideoPlayButton_loading_icon_src = R.styleable.mw_VideoPlayButton_mw_loading_icon_src;
        public static int VideoPlayButton_error_icon_src = R.styleable.mw_VideoPlayButton_mw_error_icon_src;
    }

    /**
     * Holds style IDs, usable as the defStyleRes argument of obtainStyledAttributes or of a view
     * constructor, where they supply defaults for the attributes listed in RR.styleable.
     */
    public static final class style {
        public static int CenterPlayButtonStyle = R.style.mw_CenterPlayButtonStyle;
        public static int VideoPlayButtonStyle = R.style.mw_VideoPlayButtonStyle;
        public static int VideoSeekBarStyle = R.style.mw_VideoSeekBarStyle;
        public static int VideoSeekBarIconStyle = R.style.mw_VideoSeekBarIconStyle;
    }

    /**
     * Holds a menu resource for MenuInflater.inflate. It shares the name webview_find with
     * RR.layout.webview_find but is a different resource type with its own ID.
     */
    public static final class menu {
        public static int webview_find = R.menu.mw_webview_find;
    }

    /**
     * Holds quantity strings, read with Resources.getQuantityString(id, count, args). The count
     * chooses the plural form under the current locale's rules, and the format arguments are
     * filled in separately.
     */
    public static final class plurals {
        public static int last_num_days = R.plurals.mw_last_num_days;
        public static int matches_found = R.plurals.mw_matches_found;
    }

    /**
     * Holds the attribute IDs behind RR.styleable.VideoPlayButton. These are resource IDs, while
     * the styleable fields are array positions, so one cannot stand in for the other when reading
     * a TypedArray.
     */
    public static final class attr {
        public static int play_icon_src = R.attr.mw_play_icon_src;
        public static int pause_icon_src = R.attr.mw_pause_icon_src;
        public static int loading_icon_src = R.attr.mw_loading_icon_src;
        public static int error_icon_src = R.attr.mw_error_icon_src;
    }

    /**
     * Holds layout IDs for LayoutInflater.inflate or setContentView. Each equals the R.layout
     * entry with mw_ removed.
     */
    public static final class layout {
        public static int js_prompt = R.layout.mw_js_prompt;
        public static int save_password_dialog = R.layout.mw_save_password_dialog;
        public static int webview_find = R.layout.mw_webview_find;
        public static int float_video_view_container = R.layout.mw_float_video_view_container;
        public static int inline_video_view_container = R.layout.mw_inline_video_view_container;
        public static int inline_video_view_controls = R.layout.mw_inline_video_view_controls;
        public static int video_data_network_shadow = R.layout.mw_video_data_network_shadow;
    }

    /**
     * Holds dimension IDs, converted to pixels with Resources.getDimension or
     * getDimensionPixelSize, so the resulting numbers depend on the device's display density.
     */
    public static final class dimen {
        public static int scroll_thumb_width = R.dimen.mw_scroll_thumb_width;
        public static int scroll_thumb_height = R.dimen.mw_scroll_thumb_height;

        /**
         * The _ideal and _minimum sizes are separate IDs. Any comparison between them happens on
         * the converted pixel values, not on these ints.
         */
        public static int webapp_splash_image_size_ideal = R.dimen.mw_webapp_splash_image_size_ideal;
        public static int webapp_splash_image_size_minimum = R.dimen.mw_webapp_splash_image_size_minimum;
        public static int webapp_home_screen_icon_size_ideal = R.dimen.mw_webapp_home_screen_icon_size_ideal;
    }
}
