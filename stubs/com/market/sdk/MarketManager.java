// Stand-in for the app store's client SDK (absent from this repo): hands out the float-card download manager.
package com.market.sdk;

import android.content.Context;

public class MarketManager {
    private final Context context;

    private MarketManager(Context context) {
        this.context = context;
    }

    public static MarketManager getManager(Context context) {
        return new MarketManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public FloatCardManager getFloatCardManager() {
        return new FloatCardManager(context);
    }
}
