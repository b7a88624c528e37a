/*
 * Lets ad code name resources through one class, each constant holding the value of one app R
 * field. Code that uses a constant follows whichever app resource the right side names. Pointing a
 * constant at another R field therefore changes the resource for every user of that constant,
 * while the name on the left stays the same.
 */
package com.miui.hybrid.features.internal.ad;

import com.miui.hybrid.R;

/**
 * Resources of the ad views. Most are shared with the game ad SDK, so each name points at the
 * app resource that serves both; the rewarded video layout is this package's own, for its video
 * view.
 */
public final class AdResources {

    /**
     * Each animation, dimension, drawable and string constant points at the app resource of the
     * same base name with sdk_ in front; for example, ad_video_sound is
     * R.drawable.sdk_ad_video_sound.
     */
    public static final class anim {
        public static final int ad_slide_in_bottom = R.anim.sdk_ad_slide_in_bottom;
        public static final int ad_slide_out_bottom = R.anim.sdk_ad_slide_out_bottom;
    }

    /**
     * Only one dimension is mapped: the size resource for the banner summary, whose view id is
     * ad_banner_summary below.
     */
    public static final class dimen {
        public static final int ad_banner_summary_size = R.dimen.sdk_ad_banner_summary_size;
    }

    public static final class drawable {
        public static final int ad_video_silent = R.drawable.sdk_ad_video_silent;
        public static final int ad_video_sound = R.drawable.sdk_ad_video_sound;
    }

    /**
     * Unlike the other groups, ids keep exactly the same name on both sides with no sdk_ prefix.
     * game_banner_frame_layout and hybrid_view are the two that do not start with ad_.
     */
    public static final class id {
        public static final int ad_banner_asset = R.id.ad_banner_asset;
        public static final int ad_banner_close = R.id.ad_banner_close;
        public static final int ad_banner_mark = R.id.ad_banner_mark;
        public static final int ad_banner_parent_layout = R.id.ad_banner_parent_layout;
        public static final int ad_banner_summary = R.id.ad_banner_summary;
        public static final int ad_banner_watermark = R.id.ad_banner_watermark;
        public static final int ad_complete_asset = R.id.ad_complete_asset;
        public static final int ad_complete_brand = R.id.ad_complete_brand;
        public static final int ad_complete_button_name = R.id.ad_complete_button_name;
        public static final int ad_complete_close = R.id.ad_complete_close;
        public static final int ad_complete_icon = R.id.ad_complete_icon;
        public static final int ad_complete_mark = R.id.ad_complete_mark;
        public static final int ad_complete_summary = R.id.ad_complete_summary;
        public static final int ad_control_close = R.id.ad_control_close;
        public static final int ad_control_muted = R.id.ad_control_muted;
        public static final int ad_control_timer = R.id.ad_control_timer;
        public static final int ad_control_watermark = R.id.ad_control_watermark;
        public static final int ad_detail_brand = R.id.ad_detail_brand;
        public static final int ad_detail_button_name = R.id.ad_detail_button_name;
        public static final int ad_detail_icon = R.id.ad_detail_icon;
        public static final int ad_detail_summary = R.id.ad_detail_summary;
        public static final int ad_img_view = R.id.ad_img_view;
        public static final int ad_inters_asset = R.id.ad_inters_asset;
        public static final int ad_inters_close = R.id.ad_inters_close;
        public static final int ad_inters_close_layout = R.id.ad_inters_close_layout;
        public static final int ad_inters_detail_layout = R.id.ad_inters_detail_layout;
        public static final int ad_inters_layout = R.id.ad_inters_layout;
        public static final int ad_inters_mark = R.id.ad_inters_mark;
        public static final int ad_inters_watermark = R.id.ad_inters_watermark;
        public static final int ad_reward_close_tip_close = R.id.ad_reward_close_tip_close;
        public static final int ad_reward_close_tip_continue = R.id.ad_reward_close_tip_continue;
        public static final int ad_reward_close_tip_layout = R.id.ad_reward_close_tip_layout;
        public static final int ad_reward_close_tip_stub = R.id.ad_reward_close_tip_stub;
        public static final int ad_reward_complete_layout = R.id.ad_reward_complete_layout;
        public static final int ad_reward_complete_stub = R.id.ad_reward_complete_stub;
        public static final int ad_reward_detail_bar_layout = R.id.ad_reward_detail_bar_layout;
        public static final int ad_reward_detail_bar_stub = R.id.ad_reward_detail_bar_stub;
        public static final int ad_reward_detail_layout = R.id.ad_reward_detail_layout;
        public static final int ad_reward_progress = R.id.ad_reward_progress;
        public static final int ad_video_view = R.id.ad_video_view;
        public static final int game_banner_frame_layout = R.id.game_banner_frame_layout;
        public static final int hybrid_view = R.id.hybrid_view;
    }

    /**
     * Layout names are changed, not just prefixed, where the ad-side name gives a banner's shape:
     * the 1000_334 name maps to sdk_ad_banner_img and the 20_3 name to sdk_ad_banner_icon. Every
     * other layout here keeps its base name.
     */
    public static final class layout {
        public static final int ad_banner_1000_334_layout = R.layout.sdk_ad_banner_img;
        public static final int ad_banner_20_3_layout = R.layout.sdk_ad_banner_icon;
        public static final int ad_banner_parent_layout = R.layout.sdk_ad_banner_parent_layout;
        public static final int ad_img_reward_layout = R.layout.sdk_ad_img_reward_layout;
        public static final int ad_interstitial_layout = R.layout.sdk_ad_interstitial_layout;
        public static final int ad_reward_close_tip = R.layout.sdk_ad_reward_close_tip;
        public static final int ad_reward_complete_horizontal = R.layout.sdk_ad_reward_complete_horizontal;
        public static final int ad_reward_complete_vertical = R.layout.sdk_ad_reward_complete_vertical;
        public static final int ad_reward_cover_complete = R.layout.sdk_ad_reward_cover_complete;
        public static final int ad_reward_detail_bar = R.layout.sdk_ad_reward_detail_bar;
        public static final int ad_reward_detail_bar_poor = R.layout.sdk_ad_reward_detail_bar_poor;
        /**
         * The one layout taken from outside the sdk_ set: it points at the unprefixed app layout
         * of the same name.
         */
        public static final int ad_reward_layout = R.layout.ad_reward_layout;
    }

    /**
     * ad_reward_play_errr keeps its spelling on both sides, so the app string resource must carry
     * that same spelling.
     */
    public static final class string {
        public static final int ad_reward_open_app = R.string.sdk_ad_reward_open_app;
        public static final int ad_reward_play_errr = R.string.sdk_ad_reward_play_errr;
        public static final int ad_timer_unit = R.string.sdk_ad_timer_unit;
    }
}
