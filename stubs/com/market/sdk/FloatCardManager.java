// Stand-in for the app store SDK's float-card downloader (absent from this repo): hands the download link to the store app.
package com.market.sdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FloatCardManager {
    private final Context context;

    FloatCardManager(Context context) {
        this.context = context;
    }

    /** Opens the link in the store app; false when no store app takes it. */
    public boolean downloadByFloat(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage("com.xiaomi.market");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
