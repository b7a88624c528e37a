package com.miui.hybrid.game.ad.sdk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens the target of an ad: a link is viewed, an installed package is started, and any other
 * package name opens its page in the app store.
 */
public class PackageLauncher {

    public static void launch(Context context, String target) {
        Intent intent = target.contains("://") ? null : context.getPackageManager().getLaunchIntentForPackage(target);
        if (intent == null) {
            Uri uri = target.contains("://") ? Uri.parse(target) : Uri.parse("market://details?id=" + target);
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("PackageLauncher", "no activity for " + target, e);
        }
    }
}
