/*
 * Types 81, 82, 41 and 42 always get the form-based MultipleSourcesRequester; any other type gets
 * TrackOldRequester only while Hu2Config.isEnabled() is true.
 */
package com.miui.hybrid.game.ad.sdk.request;

import com.miui.hybrid.game.ad.sdk.utils.Hu2Config;

public class AdRequesterFactory {

    public static AdRequester create(int type) {
        if (type == 81 || type == 82 || type == 41 || type == 42) {
            return new MultipleSourcesRequester(type);
        }
        if (Hu2Config.isEnabled())
            return new TrackOldRequester(type);
        return new MultipleSourcesRequester(type);
    }
}
