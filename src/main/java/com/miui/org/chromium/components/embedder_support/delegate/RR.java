/*
 * Maps short resource names used in this package to ids in com.mi.webview.R, whose entries carry
 * an mw_ prefix, grouped by resource type the way an Android R class is. Each field gets its value
 * when its nested class is initialized. The fields are not final, so they are not compile-time
 * constants: callers read the current value at run time instead of having it inlined, and any code
 * may reassign them.
 */
package com.miui.org.chromium.components.embedder_support.delegate;

import com.mi.webview.R;

public final class RR {
    /**
     * String ids for the dialog title, the set, cancel and more buttons, eight named preset
     * colors, and the hue, saturation and value labels.
     */
    public static final class string {
        public static int color_picker_dialog_title = R.string.mw_color_picker_dialog_title;
        public static int color_picker_button_set = R.string.mw_color_picker_button_set;
        public static int color_picker_button_cancel = R.string.mw_color_picker_button_cancel;
        public static int color_picker_button_more = R.string.mw_color_picker_button_more;
        public static int color_picker_button_red = R.string.mw_color_picker_button_red;
        public static int color_picker_button_green = R.string.mw_color_picker_button_green;
        public static int color_picker_button_blue = R.string.mw_color_picker_button_blue;
        public static int color_picker_button_white = R.string.mw_color_picker_button_white;
        public static int color_picker_button_black = R.string.mw_color_picker_button_black;
        public static int color_picker_button_yellow = R.string.mw_color_picker_button_yellow;
        public static int color_picker_button_cyan = R.string.mw_color_picker_button_cyan;
        public static int color_picker_button_magenta = R.string.mw_color_picker_button_magenta;
        public static int color_picker_hue = R.string.mw_color_picker_hue;
        public static int color_picker_saturation = R.string.mw_color_picker_saturation;
        public static int color_picker_value = R.string.mw_color_picker_value;
    }

    /**
     * Layout ids for the dialog body, one advanced-picker component and the dialog title.
     */
    public static final class layout {
        public static int color_picker_dialog_content = R.layout.mw_color_picker_dialog_content;
        public static int color_picker_advanced_component = R.layout.mw_color_picker_advanced_component;
        public static int color_picker_dialog_title = R.layout.mw_color_picker_dialog_title;
    }

    /**
     * Color ids for the picker background and border.
     */
    public static final class color {
        public static int color_picker_background_color = R.color.mw_color_picker_background_color;
        public static int color_picker_border_color = R.color.mw_color_picker_border_color;
    }

    /**
     * View ids; the short name title maps to mw_title rather than to a color-picker-specific name.
     */
    public static final class id {
        public static int color_picker_simple = R.id.mw_color_picker_simple;
        public static int color_picker_advanced = R.id.mw_color_picker_advanced;
        public static int title = R.id.mw_title;
        public static int selected_color_view_border = R.id.mw_selected_color_view_border;
        public static int selected_color_view = R.id.mw_selected_color_view;
        public static int gradient_border = R.id.mw_gradient_border;
        public static int gradient = R.id.mw_gradient;
        public static int seek_bar = R.id.mw_seek_bar;
        public static int text = R.id.mw_text;
        public static int more_colors_button_border = R.id.mw_more_colors_button_border;
        public static int more_colors_button = R.id.mw_more_colors_button;
        public static int color_button_swatch = R.id.mw_color_button_swatch;
    }

    /**
     * Drawable ids for the picker border, the advanced selection handle and the color button
     * background.
     */
    public static final class drawable {
        public static int color_picker_border = R.drawable.mw_color_picker_border;
        public static int color_picker_advanced_select_handle = R.drawable.mw_color_picker_advanced_select_handle;
        public static int color_button_background = R.drawable.mw_color_button_background;
    }

    /**
     * Dimension ids for the color button height and the margin around the gradient.
     */
    public static final class dimen {
        public static int color_button_height = R.dimen.mw_color_button_height;
        public static int color_picker_gradient_margin = R.dimen.mw_color_picker_gradient_margin;
    }
}
