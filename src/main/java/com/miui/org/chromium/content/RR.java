/*
 * Maps resource IDs from com.mi.webview.R to shorter names, so code can refer to strings, views,
 * drawables, styles and other resources without the mw_ prefix that R puts on each entry. Each
 * nested class covers one resource type and declares one public static field per resource, and its
 * static initializer copies the matching R value into it, for example RR.string.low_memory_error =
 * R.string.mw_low_memory_error. The values are read from R at run time, when a nested class is
 * first used. Each nested class starts up on its own, so reading RR.color never touches RR.string
 * or RR.layout.
 */
package com.miui.org.chromium.content;

import com.mi.webview.R;

/**
 * Holds no fields and no initializer of its own, so loading RR reads nothing from R. All the
 * lookups sit in the nested classes, and each one runs its static block only when code first reads
 * one of its fields. Being final, RR can't be subclassed; its only use is as a namespace.
 */
public final class RR {
    /**
     * String resource IDs. Each field holds the int ID, not the text, so a caller still has to
     * pass it to Context.getString or Resources.getString. Android then picks the translation for
     * the current configuration when that call is made, not when this class starts up.
     */
    public static final class string {
        /**
         * These fields are plain static ints, not final ones, so they are not compile-time
         * constants. Code compiled against RR reads the field at run time instead of copying the
         * number into its own bytecode. The value it gets is whatever R held when RR.string was
         * initialized.
         */
        public static int accessibility_date_picker_month;
        public static int accessibility_date_picker_week;
        public static int accessibility_date_picker_year;
        public static int accessibility_datetime_picker_date;
        public static int accessibility_datetime_picker_time;
        public static int accessibility_time_picker_ampm;
        public static int accessibility_time_picker_hour;
        public static int accessibility_time_picker_milli;
        public static int accessibility_time_picker_minute;
        public static int accessibility_time_picker_second;
        public static int actionbar_share;
        public static int actionbar_textselection_title;
        public static int actionbar_web_search;
        public static int add_to_dictionary;
        public static int copy_to_clipboard_failure_message;
        /**
         * Like its neighbours, this holds only a string resource ID. The name it points to is
         * looked up against the resources of the active configuration each time the caller
         * resolves the ID; this class itself never reads it.
         */
        public static int current_detected_ui_locale_name;
        public static int date_picker_dialog_clear;
        public static int date_picker_dialog_other_button_label;
        public static int date_picker_dialog_set;
        public static int date_picker_dialog_title;
        public static int date_time_picker_dialog_title;
        public static int delete_suggestion_text;
        public static int low_memory_error;
        public static int miui_content_copy;
        public static int miui_content_cut;
        public static int miui_content_extent_select;
        public static int miui_content_open_url;
        public static int miui_content_paste;
        public static int miui_content_select;
        public static int miui_content_select_all;
        public static int miui_content_share;
        public static int miui_content_translate;
        public static int miui_content_web_search;
        public static int month_picker_dialog_title;
        public static int opening_file_error;
        public static int profiler_error_toast;
        public static int profiler_no_storage_toast;
        public static int profiler_started_toast;
        public static int profiler_stopped_toast;
        public static int time_picker_dialog_am;
        public static int time_picker_dialog_hour_minute_separator;
        public static int time_picker_dialog_minute_second_separator;
        public static int time_picker_dialog_pm;
        public static int time_picker_dialog_second_subsecond_separator;
        public static int time_picker_dialog_title;
        public static int week_picker_dialog_title;

        static {
            // The block runs once, the first time any RR.string field is read. The JVM locks class
            // initialization, so two threads that touch RR.string at the same moment both see
            // every field filled in; neither sees a half-initialized table. The assignments don't
            // depend on each other, so their order doesn't matter.
            accessibility_date_picker_month = R.string.mw_accessibility_date_picker_month;
            accessibility_date_picker_week = R.string.mw_accessibility_date_picker_week;
            accessibility_date_picker_year = R.string.mw_accessibility_date_picker_year;
            accessibility_datetime_picker_date = R.string.mw_accessibility_datetime_picker_date;
            accessibility_datetime_picker_time = R.string.mw_accessibility_datetime_picker_time;
            accessibility_time_picker_ampm = R.string.mw_accessibility_time_picker_ampm;
            accessibility_time_picker_hour = R.string.mw_accessibility_time_picker_hour;
            accessibility_time_picker_milli = R.string.mw_accessibility_time_picker_milli;
            accessibility_time_picker_minute = R.string.mw_accessibility_time_picker_minute;
            accessibility_time_picker_second = R.string.mw_accessibility_time_picker_second;
            actionbar_share = R.string.mw_actionbar_share;
            actionbar_textselection_title = R.string.mw_actionbar_textselection_title;
            actionbar_web_search = R.string.mw_actionbar_web_search;
            add_to_dictionary = R.string.mw_add_to_dictionary;
            // The copy keeps the full name after the prefix:
            // R.string.mw_copy_to_clipboard_failure_message becomes
            // RR.string.copy_to_clipboard_failure_message. Only the leading mw_ is removed, and
            // the rest of the name is never shortened or changed.
            copy_to_clipboard_failure_message = R.string.mw_copy_to_clipboard_failure_message;
            current_detected_ui_locale_name = R.string.mw_current_detected_ui_locale_name;
            date_picker_dialog_clear = R.string.mw_date_picker_dialog_clear;
            date_picker_dialog_other_button_label = R.string.mw_date_picker_dialog_other_button_label;
            date_picker_dialog_set = R.string.mw_date_picker_dialog_set;
            date_picker_dialog_title = R.string.mw_date_picker_dialog_title;
            date_time_picker_dialog_title = R.string.mw_date_time_picker_dialog_title;
            delete_suggestion_text = R.string.mw_delete_suggestion_text;
            low_memory_error = R.string.mw_low_memory_error;
            miui_content_copy = R.string.mw_miui_content_copy;
            miui_content_cut = R.string.mw_miui_content_cut;
            miui_content_extent_select = R.string.mw_miui_content_extent_select;
            miui_content_open_url = R.string.mw_miui_content_open_url;
            miui_content_paste = R.string.mw_miui_content_paste;
            miui_content_select = R.string.mw_miui_content_select;
            miui_content_select_all = R.string.mw_miui_content_select_all;
            miui_content_share = R.string.mw_miui_content_share;
            miui_content_translate = R.string.mw_miui_content_translate;
            miui_content_web_search = R.string.mw_miui_content_web_search;
            month_picker_dialog_title = R.string.mw_month_picker_dialog_title;
            opening_file_error = R.string.mw_opening_file_error;
            profiler_error_toast = R.string.mw_profiler_error_toast;
            profiler_no_storage_toast = R.string.mw_profiler_no_storage_toast;
            profiler_started_toast = R.string.mw_profiler_started_toast;
            profiler_stopped_toast = R.string.mw_profiler_stopped_toast;
            time_picker_dialog_am = R.string.mw_time_picker_dialog_am;
            time_picker_dialog_hour_minute_separator = R.string.mw_time_picker_dialog_hour_minute_separator;
            time_picker_dialog_minute_second_separator = R.string.mw_time_picker_dialog_minute_second_separator;
            time_picker_dialog_pm = R.string.mw_time_picker_dialog_pm;
            time_picker_dialog_second_subsecond_separator = R.string.mw_time_picker_dialog_second_subsecond_separator;
            time_picker_dialog_title = R.string.mw_time_picker_dialog_title;
            // If reading any R field in this block throws, for example because an mw_ entry is
            // missing from R at run time, the JVM marks RR.string as failed. Every later use of
            // RR.string then throws NoClassDefFoundError instead of running the block again.
            week_picker_dialog_title = R.string.mw_week_picker_dialog_title;
        }
    }

    /**
     * View IDs, used with findViewById or to tell menu items apart. Like the strings, each field
     * holds the ID that R assigned, copied in when RR.id is first used. Keeping these in their own
     * nested class means a screen that only needs view IDs does not start up the string or
     * drawable tables.
     */
    public static final class id {
        /**
         * Mixed-case names such as addToDictionaryButton and suggestionContainer keep their case
         * from R (mw_addToDictionaryButton). The mapping only drops the prefix and never turns
         * camelCase into snake_case, so a caller has to use the exact spelling that R uses.
         */
        public static int addToDictionaryButton;
        public static int ampm;
        public static int apart;
        public static int date_picker;
        public static int date_time_suggestion;
        public static int date_time_suggestion_label;
        public static int date_time_suggestion_value;
        public static int deleteButton;
        public static int divider;
        public static int dropdown_body_footer_divider;
        public static int dropdown_body_list;
        public static int dropdown_footer;
        public static int dropdown_label;
        public static int dropdown_label_wrapper;
        public static int dropdown_layout;
        public static int dropdown_popup_window;
        public static int dropdown_sublabel;
        /**
         * Short names such as end, start, hour and second are only unique inside RR.id. Resource
         * names only have to be unique within one resource type, so another nested class could
         * hold a field with the same name and a different value.
         */
        public static int end;
        public static int end_dropdown_icon;
        public static int hour;
        public static int milli;
        public static int minute;
        public static int pickers;
        public static int position_in_year;
        public static int second;
        public static int second_colon;
        public static int second_dot;
        /**
         * The select_action_menu_* entries in this class are IDs of items or groups inside a menu.
         * RR.menu.select_action_menu is the ID of the menu resource itself. Android packs the
         * resource type into every ID, so the two values differ even though the names overlap.
         */
        public static int select_action_menu_assist_items;
        public static int select_action_menu_copy;
        public static int select_action_menu_cut;
        public static int select_action_menu_default_items;
        public static int select_action_menu_paste;
        public static int select_action_menu_paste_as_plain_text;
        public static int select_action_menu_select_all;
        public static int select_action_menu_share;
        public static int select_action_menu_text_processing_menus;
        public static int select_action_menu_web_search;
        public static int start;
        public static int start_dropdown_icon;
        public static int suggestionContainer;
        public static int time_picker;
        public static int year;

        static {
            // The first read of any RR.id field runs this block once under the JVM's
            // class-initialization lock. After that, each field keeps the value read from R.id at
            // that moment.
            addToDictionaryButton = R.id.mw_addToDictionaryButton;
            ampm = R.id.mw_ampm;
            apart = R.id.mw_apart;
            date_picker = R.id.mw_date_picker;
            date_time_suggestion = R.id.mw_date_time_suggestion;
            date_time_suggestion_label = R.id.mw_date_time_suggestion_label;
            date_time_suggestion_value = R.id.mw_date_time_suggestion_value;
            deleteButton = R.id.mw_deleteButton;
            divider = R.id.mw_divider;
            dropdown_body_footer_divider = R.id.mw_dropdown_body_footer_divider;
            dropdown_body_list = R.id.mw_dropdown_body_list;
            dropdown_footer = R.id.mw_dropdown_footer;
            dropdown_label = R.id.mw_dropdown_label;
            dropdown_label_wrapper = R.id.mw_dropdown_label_wrapper;
            dropdown_layout = R.id.mw_dropdown_layout;
            dropdown_popup_window = R.id.mw_dropdown_popup_window;
            dropdown_sublabel = R.id.mw_dropdown_sublabel;
            end = R.id.mw_end;
            end_dropdown_icon = R.id.mw_end_dropdown_icon;
            hour = R.id.mw_hour;
            milli = R.id.mw_milli;
            minute = R.id.mw_minute;
            pickers = R.id.mw_pickers;
            position_in_year = R.id.mw_position_in_year;
            second = R.id.mw_second;
            second_colon = R.id.mw_second_colon;
            second_dot = R.id.mw_second_dot;
            select_action_menu_assist_items = R.id.mw_select_action_menu_assist_items;
            select_action_menu_copy = R.id.mw_select_action_menu_copy;
            select_action_menu_cut = R.id.mw_select_action_menu_cut;
            select_action_menu_default_items = R.id.mw_select_action_menu_default_items;
            select_action_menu_paste = R.id.mw_select_action_menu_paste;
            select_action_menu_paste_as_plain_text = R.id.mw_select_action_menu_paste_as_plain_text;
            select_action_menu_select_all = R.id.mw_select_action_menu_select_all;
            select_action_menu_share = R.id.mw_select_action_menu_share;
            select_action_menu_text_processing_menus = R.id.mw_select_action_menu_text_processing_menus;
            select_action_menu_web_search = R.id.mw_select_action_menu_web_search;
            start = R.id.mw_start;
            start_dropdown_icon = R.id.mw_start_dropdown_icon;
            suggestionContainer = R.id.mw_suggestionContainer;
            time_picker = R.id.mw_time_picker;
            year = R.id.mw_year;
        }
    }

    /**
     * Drawable resource IDs. Callers pass them to calls such as Context.getDrawable or
     * View.setBackgroundResource to get the image. The fields are ints and hold no Drawable
     * objects, so keeping them here loads no bitmaps or shapes; that only happens when a caller
     * resolves an ID.
     */
    public static final class drawable {
        public static int button_borderless_compat;
        public static int button_compat;
        public static int button_compat_shape;
        /**
         * Drawables named with a dark_ prefix and their matching unprefixed names are separate
         * resources with separate IDs. This class holds both sets and chooses neither, so the
         * caller decides which one to use.
         */
        public static int dark_miui_text_action_search;
        public static int dark_miui_text_action_search_normal;
        public static int dark_miui_text_action_search_pressed;
        public static int dark_miui_text_action_share;
        public static int dark_miui_text_action_share_normal;
        public static int dark_miui_text_action_share_pressed;
        public static int dark_miui_text_action_translate;
        public static int dark_miui_text_action_translate_normal;
        public static int dark_miui_text_action_translate_pressed;
        public static int dark_miui_text_action_url;
        public static int dark_miui_text_action_url_normal;
        public static int dark_miui_text_action_url_pressed;
        public static int dark_miui_text_edit_action_popup_text;
        /**
         * The mapping adds nothing to names with a _normal or _pressed suffix. For example,
         * dark_miui_text_select_button_bg_left_pressed is filled from
         * R.drawable.mw_dark_miui_text_select_button_bg_left_pressed, and any link between the
         * suffixed and unsuffixed drawables is defined in the resources, not in this class.
         */
        public static int dark_miui_text_select_bg;
        public static int dark_miui_text_select_button_bg_left_normal;
        public static int dark_miui_text_select_button_bg_left_pressed;
        public static int dark_miui_text_select_button_bg_middle_normal;
        public static int dark_miui_text_select_button_bg_middle_pressed;
        public static int dark_miui_text_select_button_bg_right_normal;
        public static int dark_miui_text_select_button_bg_right_pressed;
        public static int dark_miui_text_select_button_bg_single_normal;
        public static int dark_miui_text_select_button_bg_single_pressed;
        public static int dark_miui_text_select_button_first_bg;
        public static int dark_miui_text_select_button_last_bg;
        public static int dark_miui_text_select_button_middle_bg;
        public static int dark_miui_text_select_button_single_bg;
        public static int floating_popup_background_light;
        public static int ic_menu_share_holo_light;
        public static int ic_search;
        public static int miui_text_action_search;
        public static int miui_text_action_search_normal;
        public static int miui_text_action_search_pressed;
        public static int miui_text_action_share;
        public static int miui_text_action_share_normal;
        public static int miui_text_action_share_pressed;
        public static int miui_text_action_translate;
        public static int miui_text_action_translate_normal;
        public static int miui_text_action_translate_pressed;
        public static int miui_text_action_url;
        public static int miui_text_action_url_normal;
        public static int miui_text_action_url_pressed;
        public static int miui_text_edit_action_popup_text;
        public static int miui_text_select_bg;
        public static int miui_text_select_button_bg_left_normal;
        public static int miui_text_select_button_bg_left_pressed;
        public static int miui_text_select_button_bg_middle_normal;
        public static int miui_text_select_button_bg_middle_pressed;
        public static int miui_text_select_button_bg_right_normal;
        public static int miui_text_select_button_bg_right_pressed;
        public static int miui_text_select_button_bg_single_normal;
        public static int miui_text_select_button_bg_single_pressed;
        public static int miui_text_select_button_first_bg;
        public static int miui_text_select_button_last_bg;
        public static int miui_text_select_button_middle_bg;
        public static int miui_text_select_button_single_bg;
        public static int popup_bg;

        static {
            // Runs once on the first read of any RR.drawable field. Each line copies one ID as it
            // stands, and no line depends on another having run first.
            button_borderless_compat = R.drawable.mw_button_borderless_compat;
            button_compat = R.drawable.mw_button_compat;
            button_compat_shape = R.drawable.mw_button_compat_shape;
            dark_miui_text_action_search = R.drawable.mw_dark_miui_text_action_search;
            dark_miui_text_action_search_normal = R.drawable.mw_dark_miui_text_action_search_normal;
            dark_miui_text_action_search_pressed = R.drawable.mw_dark_miui_text_action_search_pressed;
            dark_miui_text_action_share = R.drawable.mw_dark_miui_text_action_share;
            dark_miui_text_action_share_normal = R.drawable.mw_dark_miui_text_action_share_normal;
            dark_miui_text_action_share_pressed = R.drawable.mw_dark_miui_text_action_share_pressed;
            dark_miui_text_action_translate = R.drawable.mw_dark_miui_text_action_translate;
            dark_miui_text_action_translate_normal = R.drawable.mw_dark_miui_text_action_translate_normal;
            dark_miui_text_action_translate_pressed = R.drawable.mw_dark_miui_text_action_translate_pressed;
            dark_miui_text_action_url = R.drawable.mw_dark_miui_text_action_url;
            dark_miui_text_action_url_normal = R.drawable.mw_dark_miui_text_action_url_normal;
            dark_miui_text_action_url_pressed = R.drawable.mw_dark_miui_text_action_url_pressed;
            dark_miui_text_edit_action_popup_text = R.drawable.mw_dark_miui_text_edit_action_popup_text;
            dark_miui_text_select_bg = R.drawable.mw_dark_miui_text_select_bg;
            dark_miui_text_select_button_bg_left_normal = R.drawable.mw_dark_miui_text_select_button_bg_left_normal;
            dark_miui_text_select_button_bg_left_pressed = R.drawable.mw_dark_miui_text_select_button_bg_left_pressed;
            dark_miui_text_select_button_bg_middle_normal = R.drawable.mw_dark_miui_text_select_button_bg_middle_normal;
            dark_miui_text_select_button_bg_middle_pressed = R.drawable.mw_dark_miui_text_select_button_bg_middle_pressed;
            dark_miui_text_select_button_bg_right_normal = R.drawable.mw_dark_miui_text_select_button_bg_right_normal;
            dark_miui_text_select_button_bg_right_pressed = R.drawable.mw_dark_miui_text_select_button_bg_right_pressed;
            dark_miui_text_select_button_bg_single_normal = R.drawable.mw_dark_miui_text_select_button_bg_single_normal;
            dark_miui_text_select_button_bg_single_pressed = R.drawable.mw_dark_miui_text_select_button_bg_single_pressed;
            dark_miui_text_select_button_first_bg = R.drawable.mw_dark_miui_text_select_button_first_bg;
            dark_miui_text_select_button_last_bg = R.drawable.mw_dark_miui_text_select_button_last_bg;
            dark_miui_text_select_button_middle_bg = R.drawable.mw_dark_miui_text_select_button_middle_bg;
            dark_miui_text_select_button_single_bg = R.drawable.mw_dark_miui_text_select_button_single_bg;
            // Any drawable a caller needs must appear both in this field list and in this block.
            // If a field is declared but never assigned, it keeps Java's default value of 0, which
            // Android does not treat as a valid resource ID.
            floating_popup_background_light = R.drawable.mw_floating_popup_background_light;
            ic_menu_share_holo_light = R.drawable.mw_ic_menu_share_holo_light;
            ic_search = R.drawable.mw_ic_search;
            miui_text_action_search = R.drawable.mw_miui_text_action_search;
            miui_text_action_search_normal = R.drawable.mw_miui_text_action_search_normal;
            miui_text_action_search_pressed = R.drawable.mw_miui_text_action_search_pressed;
            miui_text_action_share = R.drawable.mw_miui_text_action_share;
            miui_text_action_share_normal = R.drawable.mw_miui_text_action_share_normal;
            miui_text_action_share_pressed = R.drawable.mw_miui_text_action_share_pressed;
            miui_text_action_translate = R.drawable.mw_miui_text_action_translate;
            miui_text_action_translate_normal = R.drawable.mw_miui_text_action_translate_normal;
            miui_text_action_translate_pressed = R.drawable.mw_miui_text_action_translate_pressed;
            miui_text_action_url = R.drawable.mw_miui_text_action_url;
            miui_text_action_url_normal = R.drawable.mw_miui_text_action_url_normal;
            miui_text_action_url_pressed = R.drawable.mw_miui_text_action_url_pressed;
            miui_text_edit_action_popup_text = R.drawable.mw_miui_text_edit_action_popup_text;
            miui_text_select_bg = R.drawable.mw_miui_text_select_bg;
            miui_text_select_button_bg_left_normal = R.drawable.mw_miui_text_select_button_bg_left_normal;
            miui_text_select_button_bg_left_pressed = R.drawable.mw_miui_text_select_button_bg_left_pressed;
            miui_text_select_button_bg_middle_normal = R.drawable.mw_miui_text_select_button_bg_middle_normal;
            miui_text_select_button_bg_middle_pressed = R.drawable.mw_miui_text_select_button_bg_middle_pressed;
            miui_text_select_button_bg_right_normal = R.drawable.mw_miui_text_select_button_bg_right_normal;
            miui_text_select_button_bg_right_pressed = R.drawable.mw_miui_text_select_button_bg_right_pressed;
            miui_text_select_button_bg_single_normal = R.drawable.mw_miui_text_select_button_bg_single_normal;
            miui_text_select_button_bg_single_pressed = R.drawable.mw_miui_text_select_button_bg_single_pressed;
            miui_text_select_button_first_bg = R.drawable.mw_miui_text_select_button_first_bg;
            miui_text_select_button_last_bg = R.drawable.mw_miui_text_select_button_last_bg;
            miui_text_select_button_middle_bg = R.drawable.mw_miui_text_select_button_middle_bg;
            miui_text_select_button_single_bg = R.drawable.mw_miui_text_select_button_single_bg;
            popup_bg = R.drawable.mw_popup_bg;
        }
    }

    /**
     * Integer resource IDs. The field holds the ID of the integer, not the number itself. A caller
     * gets the configured value with Resources.getInteger(RR.integer.min_screen_width_bucket), and
     * that value can vary with the device configuration.
     */
    public static final class integer {
        public static int min_screen_width_bucket;

        static {
            // This single assignment is the whole initializer. It runs the first time
            // RR.integer.min_screen_width_bucket is read.
            min_screen_width_bucket = R.integer.mw_min_screen_width_bucket;
        }
    }

    /**
     * Styleable tables for reading custom view attributes. Each int[] field lists attribute IDs
     * and is passed to obtainStyledAttributes. Each int field is a position within that array,
     * used with the TypedArray that the call returns, so an array and its index fields belong
     * together.
     */
    public static final class styleable {
        /**
         * Assigning an array only copies the reference, so RR.styleable.AsyncViewStub and
         * R.styleable.mw_AsyncViewStub are the same array object. Any change to an element through
         * one name shows up through the other.
         */
        public static int[] AsyncViewStub;
        /**
         * An index into the AsyncViewStub array, not a resource ID. A caller reads the attribute
         * with something like typedArray.getResourceId(RR.styleable.AsyncViewStub_viewLayout, 0)
         * on the TypedArray it got from the AsyncViewStub array.
         */
        public static int AsyncViewStub_viewLayout;
        public static int[] ButtonCompat;
        public static int ButtonCompat_buttonColor;
        public static int ButtonCompat_buttonRaised;
        public static int[] DualControlLayout;
        public static int DualControlLayout_buttonAlignment;
        public static int DualControlLayout_primaryButtonText;
        public static int DualControlLayout_secondaryButtonText;
        public static int DualControlLayout_stackedMargin;
        public static int[] RoundedCornerImageView;
        public static int RoundedCornerImageView_cornerRadiusBottomEnd;
        public static int RoundedCornerImageView_cornerRadiusBottomStart;
        public static int RoundedCornerImageView_cornerRadiusTopEnd;
        public static int RoundedCornerImageView_cornerRadiusTopStart;
        public static int RoundedCornerImageView_roundedfillColor;
        public static int[] TextViewWithLeading;
        public static int TextViewWithLeading_leading;

        static {
            // The styleable fields show the only place where the prefix is removed twice.
            // R.styleable.mw_AsyncViewStub_mw_viewLayout becomes AsyncViewStub_viewLayout, because
            // both the table name and the attribute name carry mw_ in R.
            AsyncViewStub = R.styleable.mw_AsyncViewStub;
            // Index fields must be used only with the array they belong to. This index has to be
            // read from a TypedArray obtained with RR.styleable.AsyncViewStub. Using it on an
            // array from a different table, such as ButtonCompat, would read whatever attribute
            // sits at that position there.
            AsyncViewStub_viewLayout = R.styleable.mw_AsyncViewStub_mw_viewLayout;
            ButtonCompat = R.styleable.mw_ButtonCompat;
            ButtonCompat_buttonColor = R.styleable.mw_ButtonCompat_mw_buttonColor;
            ButtonCompat_buttonRaised = R.styleable.mw_ButtonCompat_mw_buttonRaised;
            DualControlLayout = R.styleable.mw_DualControlLayout;
            DualControlLayout_buttonAlignment = R.styleable.mw_DualControlLayout_mw_buttonAlignment;
            DualControlLayout_primaryButtonText = R.styleable.mw_DualControlLayout_mw_primaryButtonText;
            DualControlLayout_secondaryButtonText = R.styleable.mw_DualControlLayout_mw_secondaryButtonText;
            DualControlLayout_stackedMargin = R.styleable.mw_DualControlLayout_mw_stackedMargin;
            // The RoundedCornerImageView table has five index fields, one for each corner radius
            // plus roundedfillColor. Each one is copied from its own mw_-prefixed index in R, so
            // their order matches R's array even though the names here are shorter.
            RoundedCornerImageView = R.styleable.mw_RoundedCornerImageView;
            RoundedCornerImageView_cornerRadiusBottomEnd = R.styleable.mw_RoundedCornerImageView_mw_cornerRadiusBottomEnd;
            RoundedCornerImageView_cornerRadiusBottomStart = R.styleable.mw_RoundedCornerImageView_mw_cornerRadiusBottomStart;
            RoundedCornerImageView_cornerRadiusTopEnd = R.styleable.mw_RoundedCornerImageView_mw_cornerRadiusTopEnd;
            RoundedCornerImageView_cornerRadiusTopStart = R.styleable.mw_RoundedCornerImageView_mw_cornerRadiusTopStart;
            RoundedCornerImageView_roundedfillColor = R.styleable.mw_RoundedCornerImageView_mw_roundedfillColor;
            TextViewWithLeading = R.styleable.mw_TextViewWithLeading;
            TextViewWithLeading_leading = R.styleable.mw_TextViewWithLeading_mw_leading;
        }
    }

    /**
     * Style resource IDs, used for themes, view styles and text appearances, for example with
     * TextView.setTextAppearance or a theme wrapper. Each field holds the ID of the style, not its
     * attributes. Android resolves those attributes when the style is applied.
     */
    public static final class style {
        public static int BlackBody;
        public static int BlackBodyDefault;
        public static int BlackButtonText;
        public static int BlackCaption;
        public static int BlackCaptionDefault;
        public static int BlackDisabledText1;
        public static int BlackDisabledText2;
        public static int BlackDisabledText3;
        public static int BlackHeadline;
        public static int BlackHint1;
        public static int BlackHint2;
        public static int BlackLink;
        public static int BlackTitle1;
        public static int BlackTitle2;
        public static int BlueButtonText1;
        public static int BlueButtonText2;
        public static int BlueLink1;
        public static int BlueLink2;
        public static int BlueLink3;
        /**
         * RR.style.ButtonCompat is an int style ID, while RR.styleable.ButtonCompat is an int[] of
         * attribute IDs. They live in different nested classes with different types, so a caller
         * has to name the class to get the one it wants.
         */
        public static int ButtonCompat;
        public static int ButtonCompatBase;
        public static int ButtonCompatBorderless;
        public static int ButtonCompatBorderlessOverlay;
        public static int ButtonCompatOverlay;
        public static int DropdownPopupWindow;
        public static int HorizontalDivider;
        public static int MiuiAnimationTextSelect;
        public static int RobotoMediumStyle;
        public static int SelectActionMenuShare;
        public static int SelectActionMenuWebSearch;
        public static int SelectPopupDialog;
        public static int SuggestionPrefixOrSuffix;
        public static int TextAppearance;
        public static int TextSuggestionButton;
        public static int TextSuggestionButtonText;
        public static int VerticalDivider;
        public static int WhiteBody;
        public static int WhiteBodyIncognito;
        public static int WhiteButtonText;
        public static int WhiteHeadline;
        public static int WhiteLink;
        public static int WhiteTitle1;
        public static int WhiteTitle2;

        static {
            // Runs once on the first read of any RR.style field and copies each ID from R.style.
            // As in the other blocks, names such as BlackBody come from R.style.mw_BlackBody with
            // only the mw_ prefix removed.
            BlackBody = R.style.mw_BlackBody;
            BlackBodyDefault = R.style.mw_BlackBodyDefault;
            BlackButtonText = R.style.mw_BlackButtonText;
            BlackCaption = R.style.mw_BlackCaption;
            BlackCaptionDefault = R.style.mw_BlackCaptionDefault;
            BlackDisabledText1 = R.style.mw_BlackDisabledText1;
            BlackDisabledText2 = R.style.mw_BlackDisabledText2;
            BlackDisabledText3 = R.style.mw_BlackDisabledText3;
            BlackHeadline = R.style.mw_BlackHeadline;
            BlackHint1 = R.style.mw_BlackHint1;
            BlackHint2 = R.style.mw_BlackHint2;
            BlackLink = R.style.mw_BlackLink;
            BlackTitle1 = R.style.mw_BlackTitle1;
            BlackTitle2 = R.style.mw_BlackTitle2;
            BlueButtonText1 = R.style.mw_BlueButtonText1;
            BlueButtonText2 = R.style.mw_BlueButtonText2;
            BlueLink1 = R.style.mw_BlueLink1;
            BlueLink2 = R.style.mw_BlueLink2;
            BlueLink3 = R.style.mw_BlueLink3;
            ButtonCompat = R.style.mw_ButtonCompat;
            ButtonCompatBase = R.style.mw_ButtonCompatBase;
            ButtonCompatBorderless = R.style.mw_ButtonCompatBorderless;
            ButtonCompatBorderlessOverlay = R.style.mw_ButtonCompatBorderlessOverlay;
            ButtonCompatOverlay = R.style.mw_ButtonCompatOverlay;
            DropdownPopupWindow = R.style.mw_DropdownPopupWindow;
            HorizontalDivider = R.style.mw_HorizontalDivider;
            MiuiAnimationTextSelect = R.style.mw_MiuiAnimationTextSelect;
            RobotoMediumStyle = R.style.mw_RobotoMediumStyle;
            SelectActionMenuShare = R.style.mw_SelectActionMenuShare;
            SelectActionMenuWebSearch = R.style.mw_SelectActionMenuWebSearch;
            SelectPopupDialog = R.style.mw_SelectPopupDialog;
            SuggestionPrefixOrSuffix = R.style.mw_SuggestionPrefixOrSuffix;
            // The name TextAppearance here refers to R.style.mw_TextAppearance. Because the prefix
            // is gone, this field is separate from the platform's android.R.style entries and does
            // not shadow them, even where the short names look alike.
            TextAppearance = R.style.mw_TextAppearance;
            TextSuggestionButton = R.style.mw_TextSuggestionButton;
            TextSuggestionButtonText = R.style.mw_TextSuggestionButtonText;
            VerticalDivider = R.style.mw_VerticalDivider;
            WhiteBody = R.style.mw_WhiteBody;
            WhiteBodyIncognito = R.style.mw_WhiteBodyIncognito;
            WhiteButtonText = R.style.mw_WhiteButtonText;
            WhiteHeadline = R.style.mw_WhiteHeadline;
            WhiteLink = R.style.mw_WhiteLink;
            WhiteTitle1 = R.style.mw_WhiteTitle1;
            WhiteTitle2 = R.style.mw_WhiteTitle2;
        }
    }

    /**
     * Menu resource IDs, used with MenuInflater.inflate to build a menu. Inside that menu, items
     * and groups are identified by the select_action_menu_* values in RR.id.
     */
    public static final class menu {
        public static int select_action_menu;

        static {
            // The only assignment in RR.menu. It runs when select_action_menu is first read.
            select_action_menu = R.menu.mw_select_action_menu;
        }
    }

    /**
     * Color resource IDs. A field holds the ID of the color or color-state-list resource, not an
     * ARGB value. A caller resolves it with Context.getColor or getColorStateList, and the result
     * can depend on the theme and configuration at that moment.
     */
    public static final class color {
        public static int black_alpha_38;
        public static int blue_when_enabled;
        public static int dark_miui_text_edit_action_popup_text;
        public static int dark_miui_text_edit_action_popup_text_normal;
        public static int dark_miui_text_edit_action_popup_text_pressed;
        public static int default_icon_color;
        public static int default_icon_color_white;
        public static int default_text_color;
        public static int default_text_color_link;
        public static int default_text_color_list;
        public static int default_text_color_secondary;
        public static int default_text_color_secondary_list;
        public static int disabled_text_color;
        public static int dropdown_dark_divider_color;
        public static int dropdown_divider_color;
        public static int hairline_stroke_color;
        /**
         * Names that end in _normal and _pressed, and the name without a suffix, are three
         * separate color IDs. This class keeps no link between them; it only maps each name to its
         * own R.color entry.
         */
        public static int miui_text_edit_action_popup_text;
        public static int miui_text_edit_action_popup_text_normal;
        public static int miui_text_edit_action_popup_text_pressed;
        public static int modern_blue_300;
        public static int modern_blue_600;
        public static int modern_grey_100;
        public static int modern_grey_200;
        public static int modern_grey_300;
        public static int modern_grey_400;
        public static int modern_grey_50;
        public static int modern_grey_500;
        public static int modern_grey_600;
        public static int modern_grey_700;
        public static int modern_grey_800;
        public static int modern_grey_900;
        public static int white_alpha_70;

        static {
            // Runs once on the first read of any RR.color field. Like the other blocks, it never
            // checks the values it copies, so whatever R.color holds is exactly what callers get.
            black_alpha_38 = R.color.mw_black_alpha_38;
            blue_when_enabled = R.color.mw_blue_when_enabled;
            dark_miui_text_edit_action_popup_text = R.color.mw_dark_miui_text_edit_action_popup_text;
            dark_miui_text_edit_action_popup_text_normal = R.color.mw_dark_miui_text_edit_action_popup_text_normal;
            dark_miui_text_edit_action_popup_text_pressed = R.color.mw_dark_miui_text_edit_action_popup_text_pressed;
            default_icon_color = R.color.mw_default_icon_color;
            default_icon_color_white = R.color.mw_default_icon_color_white;
            default_text_color = R.color.mw_default_text_color;
            default_text_color_link = R.color.mw_default_text_color_link;
            default_text_color_list = R.color.mw_default_text_color_list;
            default_text_color_secondary = R.color.mw_default_text_color_secondary;
            default_text_color_secondary_list = R.color.mw_default_text_color_secondary_list;
            disabled_text_color = R.color.mw_disabled_text_color;
            dropdown_dark_divider_color = R.color.mw_dropdown_dark_divider_color;
            dropdown_divider_color = R.color.mw_dropdown_divider_color;
            hairline_stroke_color = R.color.mw_hairline_stroke_color;
            miui_text_edit_action_popup_text = R.color.mw_miui_text_edit_action_popup_text;
            miui_text_edit_action_popup_text_normal = R.color.mw_miui_text_edit_action_popup_text_normal;
            miui_text_edit_action_popup_text_pressed = R.color.mw_miui_text_edit_action_popup_text_pressed;
            modern_blue_300 = R.color.mw_modern_blue_300;
            modern_blue_600 = R.color.mw_modern_blue_600;
            modern_grey_100 = R.color.mw_modern_grey_100;
            modern_grey_200 = R.color.mw_modern_grey_200;
            modern_grey_300 = R.color.mw_modern_grey_300;
            modern_grey_400 = R.color.mw_modern_grey_400;
            modern_grey_50 = R.color.mw_modern_grey_50;
            modern_grey_500 = R.color.mw_modern_grey_500;
            modern_grey_600 = R.color.mw_modern_grey_600;
            modern_grey_700 = R.color.mw_modern_grey_700;
            modern_grey_800 = R.color.mw_modern_grey_800;
            modern_grey_900 = R.color.mw_modern_grey_900;
            white_alpha_70 = R.color.mw_white_alpha_70;
        }
    }

    /**
     * Attribute resource IDs, the values that identify each custom attribute. By the usual Android
     * resource layout, the RR.styleable arrays list these same IDs. The field names are stripped
     * of the prefix in the same way, so buttonColor here matches ButtonCompat_buttonColor there.
     */
    public static final class attr {
        public static int buttonAlignment;
        public static int buttonColor;
        public static int buttonRaised;
        public static int cornerRadiusBottomEnd;
        public static int cornerRadiusBottomStart;
        public static int cornerRadiusTopEnd;
        public static int cornerRadiusTopStart;
        public static int leading;
        public static int primaryButtonText;
        public static int roundedfillColor;
        public static int secondaryButtonText;
        /**
         * Two of the attributes, select_dialog_multichoice and select_dialog_singlechoice, have no
         * matching index field in RR.styleable. They are mapped like the rest, and any use of them
         * is outside this class.
         */
        public static int select_dialog_multichoice;
        public static int select_dialog_singlechoice;
        public static int stackedMargin;
        public static int viewLayout;

        static {
            // Runs once on the first read of any RR.attr field. Each entry is copied from the
            // mw_-prefixed R.attr name.
            buttonAlignment = R.attr.mw_buttonAlignment;
            buttonColor = R.attr.mw_buttonColor;
            buttonRaised = R.attr.mw_buttonRaised;
            cornerRadiusBottomEnd = R.attr.mw_cornerRadiusBottomEnd;
            cornerRadiusBottomStart = R.attr.mw_cornerRadiusBottomStart;
            cornerRadiusTopEnd = R.attr.mw_cornerRadiusTopEnd;
            cornerRadiusTopStart = R.attr.mw_cornerRadiusTopStart;
            leading = R.attr.mw_leading;
            primaryButtonText = R.attr.mw_primaryButtonText;
            roundedfillColor = R.attr.mw_roundedfillColor;
            secondaryButtonText = R.attr.mw_secondaryButtonText;
            select_dialog_multichoice = R.attr.mw_select_dialog_multichoice;
            select_dialog_singlechoice = R.attr.mw_select_dialog_singlechoice;
            stackedMargin = R.attr.mw_stackedMargin;
            viewLayout = R.attr.mw_viewLayout;
        }
    }

    /**
     * Layout resource IDs, passed to LayoutInflater.inflate or setContentView to build views. The
     * view IDs inside those layouts, such as date_picker or dropdown_label, are the values in
     * RR.id.
     */
    public static final class layout {
        public static int date_time_picker_dialog;
        public static int date_time_suggestion;
        public static int dropdown_footer_wrapper_jellybean;
        public static int dropdown_item;
        public static int dropdown_window;
        public static int miui_text_edit_action_popup_text;
        public static int multi_field_time_picker_dialog;
        public static int text_edit_suggestion_container;
        public static int text_edit_suggestion_item;
        public static int text_edit_suggestion_list_footer;
        public static int two_field_date_picker;

        static {
            // Runs once on the first read of any RR.layout field. A layout added to R needs both a
            // field declaration and a line here before callers can reach it by its short name.
            date_time_picker_dialog = R.layout.mw_date_time_picker_dialog;
            date_time_suggestion = R.layout.mw_date_time_suggestion;
            dropdown_footer_wrapper_jellybean = R.layout.mw_dropdown_footer_wrapper_jellybean;
            dropdown_item = R.layout.mw_dropdown_item;
            dropdown_window = R.layout.mw_dropdown_window;
            miui_text_edit_action_popup_text = R.layout.mw_miui_text_edit_action_popup_text;
            multi_field_time_picker_dialog = R.layout.mw_multi_field_time_picker_dialog;
            text_edit_suggestion_container = R.layout.mw_text_edit_suggestion_container;
            text_edit_suggestion_item = R.layout.mw_text_edit_suggestion_item;
            text_edit_suggestion_list_footer = R.layout.mw_text_edit_suggestion_list_footer;
            two_field_date_picker = R.layout.mw_two_field_date_picker;
        }
    }

    /**
     * Animation resource IDs, loaded with AnimationUtils.loadAnimation or used in a window
     * animation style. The field holds only the ID.
     */
    public static final class anim {
        public static int miui_text_select_fade_in;

        static {
            // The only assignment in RR.anim. It runs when miui_text_select_fade_in is first read.
            miui_text_select_fade_in = R.anim.mw_miui_text_select_fade_in;
        }
    }

    /**
     * Dimension resource IDs. A field holds the ID, not a size. A caller gets pixels through calls
     * such as Resources.getDimensionPixelSize, which scales the stored value for the current
     * screen density.
     */
    public static final class dimen {
        public static int button_compat_corner_radius;
        public static int chrome_bullet_gap;
        public static int chrome_bullet_leading_offset;
        public static int config_min_scaling_span;
        public static int disabled_text_alpha;
        public static int divider_height;
        public static int dropdown_elevation;
        public static int dropdown_icon_margin;
        public static int dropdown_item_divider_height;
        public static int dropdown_item_height;
        public static int dropdown_item_label_margin;
        public static int dropdown_vertical_margin;
        /**
         * Names ending in _leading, such as headline_size_leading, are separate dimension entries
         * from the matching size names. This class copies each one on its own, and none of them is
         * worked out from another.
         */
        public static int headline_size;
        public static int headline_size_leading;
        public static int miui_text_action_popup_padding;
        public static int miui_text_edit_action_popup_text_size;
        public static int text_edit_suggestion_item_layout_height;
        public static int text_size_large;
        public static int text_size_large_leading;
        public static int text_size_medium;
        public static int text_size_medium_leading;
        public static int text_size_small;
        public static int text_size_small_leading;
        public static int text_suggestion_popup_elevation;
        public static int text_suggestion_popup_vertical_margin;

        static {
            // Runs once on the first read of any RR.dimen field, under the JVM's
            // class-initialization lock. Each value is copied unchanged from the mw_-prefixed
            // R.dimen entry.
            button_compat_corner_radius = R.dimen.mw_button_compat_corner_radius;
            chrome_bullet_gap = R.dimen.mw_chrome_bullet_gap;
            chrome_bullet_leading_offset = R.dimen.mw_chrome_bullet_leading_offset;
            config_min_scaling_span = R.dimen.mw_config_min_scaling_span;
            disabled_text_alpha = R.dimen.mw_disabled_text_alpha;
            divider_height = R.dimen.mw_divider_height;
            dropdown_elevation = R.dimen.mw_dropdown_elevation;
            dropdown_icon_margin = R.dimen.mw_dropdown_icon_margin;
            dropdown_item_divider_height = R.dimen.mw_dropdown_item_divider_height;
            dropdown_item_height = R.dimen.mw_dropdown_item_height;
            dropdown_item_label_margin = R.dimen.mw_dropdown_item_label_margin;
            dropdown_vertical_margin = R.dimen.mw_dropdown_vertical_margin;
            headline_size = R.dimen.mw_headline_size;
            headline_size_leading = R.dimen.mw_headline_size_leading;
            miui_text_action_popup_padding = R.dimen.mw_miui_text_action_popup_padding;
            miui_text_edit_action_popup_text_size = R.dimen.mw_miui_text_edit_action_popup_text_size;
            text_edit_suggestion_item_layout_height = R.dimen.mw_text_edit_suggestion_item_layout_height;
            text_size_large = R.dimen.mw_text_size_large;
            text_size_large_leading = R.dimen.mw_text_size_large_leading;
            text_size_medium = R.dimen.mw_text_size_medium;
            text_size_medium_leading = R.dimen.mw_text_size_medium_leading;
            text_size_small = R.dimen.mw_text_size_small;
            text_size_small_leading = R.dimen.mw_text_size_small_leading;
            text_suggestion_popup_elevation = R.dimen.mw_text_suggestion_popup_elevation;
            text_suggestion_popup_vertical_margin = R.dimen.mw_text_suggestion_popup_vertical_margin;
        }
    }
}
