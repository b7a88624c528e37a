/*
 * Returns a new MultipleSourcesRequest for the given style type on each call.
 */
package com.miui.hybrid.features.internal.ad.net;

public class AdRequesterFactory {
    public static AdRequester create(int styleType) {
        return new MultipleSourcesRequest(styleType);
    }
}
