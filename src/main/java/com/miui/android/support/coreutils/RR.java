/*
 * Gives support-library code a set of resource IDs under unprefixed names whose values come from
 * the webview's R class, so code written against names like RR.id.title reaches the mw_-prefixed
 * resources in that package. Each nested class groups one resource type and holds only static
 * fields, with no methods, no shared logic and no required call order. Most fields are non-final
 * ints copied from R when the JVM first initializes their nested class. The style group instead
 * holds literal compile-time constants. The styleable group holds references to R's own arrays
 * rather than copies.
 */
package com.miui.android.support.coreutils;

import com.mi.webview.R;

/**
 * 将support库的资源名映射到com.mi.webview.R中带mw_前缀的资源
 */
public final class RR {
    /**
     * Touching this field initializes only this nested class, which reads the value from R.string
     * at that moment; the other groups stay uninitialized until they are used themselves.
     */
    public static final class string {
       public static int status_bar_notification_info_overflow = R.string.mw_status_bar_notification_info_overflow;
    }
    /**
     * Unlike every other group, these values are int literals rather than reads from R. Being
     * static final compile-time constants, they are inlined into each caller by the compiler, so a
     * changed value takes effect there only after that caller is recompiled. The fragment
     * package's class repeats the same seven values in decimal; for example 0x7f0f0022 here is
     * 2131689506 there.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f0f0022;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0f0023;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0025;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0f0028;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0f002a;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0f0039;
        public static final int Widget_Compat_NotificationActionText = 0x7f0f003a;
    }
    /**
     * View and tag IDs. Because these fields are not final, every reader fetches the current value
     * at run time instead of an inlined copy. Any code that can reach them could also reassign
     * them, and that would change lookups everywhere the field is read.
     */
    public static final class id {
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
        /**
         * Mapped like its neighbours: the field name is the R name with the mw_ prefix removed.
         */
        public static int tag_transition_group = R.id.mw_tag_transition_group;
        public static int text = R.id.mw_text;
        public static int text2 = R.id.mw_text2;
        public static int time = R.id.mw_time;
        public static int title = R.id.mw_title;
    }
    /**
     * Each drawable entry follows the same naming rule. Adding one therefore needs the prefixed
     * resource to exist in R first, or this class stops compiling.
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
     * Holds a single integer-resource ID, not the integer itself; callers still have to resolve it
     * through Resources to get the number.
     */
    public static final class integer {
        public static int status_bar_notification_info_maxnum = R.integer.mw_status_bar_notification_info_maxnum;
    }
    /**
     * Like the integer group, this stores the ID of a boolean resource, not its value.
     */
    public static final class bool {
        public static int abc_action_bar_embed_tabs = R.bool.mw_abc_action_bar_embed_tabs;
    }
    /**
     * Each array field refers to the same int[] object as R.styleable, not a copy, so writing an
     * element here also changes what R.styleable reads. Each int field is an index into its
     * group's array, following the Android convention that Group_attr is the position of attr
     * inside Group. An index must therefore be paired with the array of its own group.
     */
    public static final class styleable {
        public static int[] FontFamily = R.styleable.mw_FontFamily;
        public static int FontFamily_fontProviderAuthority = R.styleable.mw_FontFamily_mw_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = R.styleable.mw_FontFamily_mw_fontProviderCerts;
        public static int FontFamily_fontProviderFetchStrategy = R.styleable.mw_FontFamily_mw_fontProviderFetchStrategy;
        public static int FontFamily_fontProviderFetchTimeout = R.styleable.mw_FontFamily_mw_fontProviderFetchTimeout;
        public static int FontFamily_fontProviderPackage = R.styleable.mw_FontFamily_mw_fontProviderPackage;
        public static int FontFamily_fontProviderQuery = R.styleable.mw_FontFamily_mw_fontProviderQuery;
        public static int[] FontFamilyFont = R.styleable.mw_FontFamilyFont;
        /**
         * Entries named android_ point at platform attributes and keep their R names after the
         * group prefix. The others drop mw_ from both the group and the attribute, so
         * FontFamilyFont_font maps to mw_FontFamilyFont_mw_font.
         */
        public static int FontFamilyFont_android_font = R.styleable.mw_FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = R.styleable.mw_FontFamilyFont_android_fontStyle;
        public static int FontFamilyFont_android_fontWeight = R.styleable.mw_FontFamilyFont_android_fontWeight;
        public static int FontFamilyFont_font = R.styleable.mw_FontFamilyFont_mw_font;
        public static int FontFamilyFont_fontStyle = R.styleable.mw_FontFamilyFont_mw_fontStyle;
        public static int FontFamilyFont_fontWeight = R.styleable.mw_FontFamilyFont_mw_fontWeight;
    }

    public static final class color {
        public static int notification_action_color_filter = R.color.mw_notification_action_color_filter;
        public static int notification_icon_bg_color = R.color.mw_notification_icon_bg_color;
        public static int ripple_material_light = R.color.mw_ripple_material_light;
        public static int secondary_text_default_material_light = R.color.mw_secondary_text_default_material_light;

    }
    /**
     * By name these are the prefixed attributes that also appear inside the styleable groups
     * above. These fields hold attribute IDs, whereas the styleable ints hold array positions, so
     * the two cannot be swapped.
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
     * Layout IDs for inflation, copied from R under the same prefix-dropping rule as the other
     * groups.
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
     * Dimension resource IDs; the pixel sizes still have to be resolved through Resources against
     * the current configuration.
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
}
