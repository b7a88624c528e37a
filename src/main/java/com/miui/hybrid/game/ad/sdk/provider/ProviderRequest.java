/*
 * Pairs an ad config with the callback a renderer reports events to; both are fixed at
 * construction and read through getters.
 */
package com.miui.hybrid.game.ad.sdk.provider;

import com.miui.hybrid.game.ad.sdk.provider.AdProvider.AdProviderCallback;

public class ProviderRequest {
    private AdConfig config;
    private AdProviderCallback listener;

    public ProviderRequest(AdConfig config, AdProviderCallback listener) {
        this.config = config;
        this.listener = listener;
    }

    public AdConfig getConfig() {
        return config;
    }

    public AdProviderCallback getListener() {
        return listener;
    }
}
