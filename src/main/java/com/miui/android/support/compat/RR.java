/*
 * Gives code in this package short, unprefixed names for resource IDs that the imported R class
 * declares with an mw_ prefix, so a read of RR.id.title yields the value of R.id.mw_title. Each
 * nested class mirrors one R resource type: id, drawable, layout, attr, integer, color, bool,
 * string, dimen, styleable and style. Each one copies its values when it is first initialized.
 * Callers read these fields where they would otherwise read R, and there are no methods, so
 * nothing depends on call order.
 */
package com.miui.android.support.compat;

import com.mi.webview.R;

/**
 * Has no members of its own. Only the nested classes carry values, and the outer class is final,
 * so it cannot be subclassed.
 */
public final class RR {

    /**
     * View IDs, each set from the R.id entry with the same base name plus the mw_ prefix; for
     * example, line1 takes R.id.mw_line1. These fields are not final, so any code can reassign
     * one, and a later read returns the field's current value, not R's.
     */
    public static final class id {
        /**
         * The first access to RR.id runs these assignments from top to bottom, reading each value
         * from R.id. R.id therefore has to initialize without error, or loading RR.id fails as
         * well.
         */
        public static int action_container = R.id.mw_action_container;
        public static int action_divider = R.id.mw_action_divider;
        public static int action_image = R.id.mw_action_image;
        public static int action_text = R.id.mw_action_text;
        public static int actions = R.id.mw_actions;
        public static int async = R.id.mw_async;
        public static int blocking = R.id.mw_blocking;
        public static int chronometer = R.id.mw_chronometer;
        public static int forever = R.id.mw_forever;
        public static int icon = R.id.mw_icon;
        public static int icon_group = R.id.mw_icon_group;
        public static int info = R.id.mw_info;
        public static int italic = R.id.mw_italic;
        public static int line1 = R.id.mw_line1;
        public static int line3 = R.id.mw_line3;
        public static int normal = R.id.mw_normal;
        public static int notification_background = R.id.mw_notification_background;
        public static int notification_main_column = R.id.mw_notification_main_column;
        public static int notification_main_column_container = R.id.mw_notification_main_column_container;
        public static int right_icon = R.id.mw_right_icon;
        public static int right_side = R.id.mw_right_side;
        public static int tag_transition_group = R.id.mw_tag_transition_group;
        public static int text = R.id.mw_text;
        public static int text2 = R.id.mw_text2;
        public static int time = R.id.mw_time;
        public static int title = R.id.mw_title;
    }

    /**
     * Drawable resource IDs, renamed the same way; notification_bg holds
     * R.drawable.mw_notification_bg. The low, normal and pressed variants each map to their own
     * prefixed drawable, so none is derived from another.
     */
    public static final class drawable {
        public static int notification_action_background = R.drawable.mw_notification_action_background;
        public static int notification_bg = R.drawable.mw_notification_bg;
        public static int notification_bg_low = R.drawable.mw_notification_bg_low;
        public static int notification_bg_low_normal = R.drawable.mw_notification_bg_low_normal;
        public static int notification_bg_low_pressed = R.drawable.mw_notification_bg_low_pressed;
        public static int notification_bg_normal = R.drawable.mw_notification_bg_normal;
        public static int notification_bg_normal_pressed = R.drawable.mw_notification_bg_normal_pressed;
        public static int notification_icon_background = R.drawable.mw_notification_icon_background;
        public static int notification_template_icon_bg = R.drawable.mw_notification_template_icon_bg;
        public static int notification_template_icon_low_bg = R.drawable.mw_notification_template_icon_low_bg;
        public static int notification_tile_bg = R.drawable.mw_notification_tile_bg;
        public static int notify_panel_notification_icon_bg = R.drawable.mw_notify_panel_notification_icon_bg;
    }

    /**
     * Layout resource IDs, each taken from the mw_ layout with the same base name.
     */
    public static final class layout {
        public static int notification_action = R.layout.mw_notification_action;
        public static int notification_action_tombstone = R.layout.mw_notification_action_tombstone;
        public static int notification_template_custom_big = R.layout.mw_notification_template_custom_big;
        public static int notification_template_icon_group = R.layout.mw_notification_template_icon_group;
        public static int notification_template_part_chronometer = R.layout.mw_notification_template_part_chronometer;
        public static int notification_template_part_time = R.layout.mw_notification_template_part_time;
    }

    /**
     * Attribute IDs for the font and font-provider attributes. The styleable entries below refer
     * to the same attributes by name.
     */
    public static final class attr {
        public static int font = R.attr.mw_font;
        public static int fontProviderAuthority = R.attr.mw_fontProviderAuthority;
        public static int fontProviderCerts = R.attr.mw_fontProviderCerts;
        public static int fontProviderFetchStrategy = R.attr.mw_fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout = R.attr.mw_fontProviderFetchTimeout;
        public static int fontProviderPackage = R.attr.mw_fontProviderPackage;
        public static int fontProviderQuery = R.attr.mw_fontProviderQuery;
        public static int fontStyle = R.attr.mw_fontStyle;
        public static int fontWeight = R.attr.mw_fontWeight;
    }

    /**
     * A single integer resource ID. This is the ID of the integer, not the number itself, so it
     * has to be resolved through Resources before use.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = R.integer.mw_status_bar_notification_info_maxnum;
    }

    /**
     * Color resource IDs. As with the other tables, each holds an ID to resolve, not a color
     * value.
     */
    public static final class color {
        public static int notification_action_color_filter = R.color.mw_notification_action_color_filter;
        public static int notification_icon_bg_color = R.color.mw_notification_icon_bg_color;
        public static int ripple_material_light = R.color.mw_ripple_material_light;
        public static int secondary_text_default_material_light = R.color.mw_secondary_text_default_material_light;
    }

    /**
     * A boolean resource ID, kept under its mw_ counterpart's base name like every other entry.
     */
    public static final class bool {
        public static int abc_action_bar_embed_tabs = R.bool.mw_abc_action_bar_embed_tabs;
    }

    /**
     * A string resource ID. The text itself comes from the resources when it is looked up.
     */
    public static final class string {
        public static int status_bar_notification_info_overflow = R.string.mw_status_bar_notification_info_overflow;
    }

    /**
     * Dimension resource IDs. Each value is an ID to pass to a Resources getter, not a pixel size.
     */
    public static final class dimen {
        public static int compat_button_inset_horizontal_material = R.dimen.mw_compat_button_inset_horizontal_material;
        public static int compat_button_inset_vertical_material = R.dimen.mw_compat_button_inset_vertical_material;
        public static int compat_button_padding_horizontal_material = R.dimen.mw_compat_button_padding_horizontal_material;
        public static int compat_button_padding_vertical_material = R.dimen.mw_compat_button_padding_vertical_material;
        public static int compat_control_corner_material = R.dimen.mw_compat_control_corner_material;
        public static int notification_action_icon_size = R.dimen.mw_notification_action_icon_size;
        public static int notification_action_text_size = R.dimen.mw_notification_action_text_size;
        public static int notification_big_circle_margin = R.dimen.mw_notification_big_circle_margin;
        public static int notification_content_margin_start = R.dimen.mw_notification_content_margin_start;
        public static int notification_large_icon_height = R.dimen.mw_notification_large_icon_height;
        public static int notification_large_icon_width = R.dimen.mw_notification_large_icon_width;
        public static int notification_main_column_padding_top = R.dimen.mw_notification_main_column_padding_top;
        public static int notification_media_narrow_margin = R.dimen.mw_notification_media_narrow_margin;
        public static int notification_right_icon_size = R.dimen.mw_notification_right_icon_size;
        public static int notification_right_side_padding_top = R.dimen.mw_notification_right_side_padding_top;
        public static int notification_small_icon_background_padding = R.dimen.mw_notification_small_icon_background_padding;
        public static int notification_small_icon_size_as_large = R.dimen.mw_notification_small_icon_size_as_large;
        public static int notification_subtext_size = R.dimen.mw_notification_subtext_size;
        public static int notification_top_pad = R.dimen.mw_notification_top_pad;
        public static int notification_top_pad_large_text = R.dimen.mw_notification_top_pad_large_text;
    }

    /**
     * FontFamily and FontFamilyFont are int arrays. The assignment shares the array object held by
     * R instead of copying it, so a change to one element shows through both names.
     */
    public static final class styleable {
        public static int[] FontFamily = R.styleable.mw_FontFamily;
        /**
         * By the R naming convention, each FontFamily_ int is an index into the FontFamily array.
         * It marks where that attribute's value sits in a styled-attribute lookup built from that
         * array.
         */
        public static int FontFamily_fontProviderAuthority = R.styleable.mw_FontFamily_mw_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = R.styleable.mw_FontFamily_mw_fontProviderCerts;
        public static int FontFamily_fontProviderFetchStrategy = R.styleable.mw_FontFamily_mw_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout = R.styleable.mw_FontFamily_mw_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage = R.styleable.mw_FontFamily_mw_fontProviderPackage;
        public static int FontFamily_fontProviderQuery = R.styleable.mw_FontFamily_mw_fontProviderQuery;
        public static int[] FontFamilyFont = R.styleable.mw_FontFamilyFont;
        /**
         * FontFamilyFont keeps two indexes for each property. The android_ ones are for the
         * platform attributes and the unprefixed ones are for the mw_ attributes, so both forms of
         * font, fontStyle and fontWeight can be read from one array.
         */
        public static int FontFamilyFont_android_font = R.styleable.mw_FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = R.styleable.mw_FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontWeight = R.styleable.mw_FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_font = R.styleable.mw_FontFamilyFont_mw_font;
        public static int FontFamilyFont_fontStyle = R.styleable.mw_FontFamilyFont_mw_fontStyle;
        public static int FontFamilyFont_fontWeight = R.styleable.mw_FontFamilyFont_mw_fontWeight;
    }

    /**
     * Style IDs. Unlike every other nested class, these fields are final, so they cannot be
     * reassigned after initialization.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = R.style.mw_TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = R.style.mw_TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Line2 = R.style.mw_TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Time = R.style.mw_TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Title = R.style.mw_TextAppearance_Compat_Notification_Title;
        public static final int Widget_Compat_NotificationActionContainer = R.style.mw_Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = R.style.mw_Widget_Compat_NotificationActionText;
    }
}
