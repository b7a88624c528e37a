package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;

import com.miui.hybrid.game.ad.sdk.provider.AdConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Ad switches of the game union ("hu2") channel. No switch source is shipped, so every switch
 * stays off: ads load and show, nothing is blocked, watermarked or force-closeable, and the
 * legacy requester is not used. The link id of each placement is kept once it is known.
 */
public class Hu2Config {
    private static final Map<String, String> linkIds = new HashMap<>();

    public static synchronized void saveLinkId(Context context, String placementId, String linkId) {
        linkIds.put(placementId, linkId);
    }

    public static boolean shouldSkipAd(AdConfig config) {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isNativeBlocked(AdConfig config) {
        return false;
    }

    public static boolean isVideoBlocked(AdConfig config) {
        return false;
    }

    public static boolean needsWatermark(AdConfig config) {
        return false;
    }

    public static boolean isCloseable(AdConfig config) {
        return false;
    }
}
