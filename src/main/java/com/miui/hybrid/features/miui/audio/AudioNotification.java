/*
 * Extends the base audio notification so it follows a notification-settings broadcast and adds
 * MIUI extras to each notification. a(IntentFilter) adds the broadcast action to the receiver's
 * filter, and onReceive switches between c() and d() when the broadcast names the same package as
 * c_3. a(Context, Notification) reads the package from the "PACKAGE" extra that MediaNotification
 * sets and resolves a display name for it.
 */
package com.miui.hybrid.features.miui.audio;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.RemoteException;

import com.miui.hybrid.system.NotificationUtils;

import org.hapjs.cache.f;

public class AudioNotification extends org.hapjs.features.audio.a.b {

    private static final String INTENT_ACTION_NOTIFICATION_CHANGED =
            "com.miui.hybrid.action.NOTIFICATION_CHANGED";

    private String appName;

    public AudioNotification(String packageName, org.hapjs.features.audio.a.a context)
            throws RemoteException {
        super(packageName, context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base receiver runs first, so the actions it handles keep working.
        super.onReceive(context, intent);
        String action = intent.getAction();
        switch (action) {
            case INTENT_ACTION_NOTIFICATION_CHANGED:
                String pkg = intent.getStringExtra("pkg");
                if (c_3.equals(pkg)) {
                    // A missing "enabled" extra counts as true and takes the c() branch.
                    boolean enabled = intent.getBooleanExtra("enabled", true);
                    if (enabled) {
                        c();
                    } else {
                        d();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void a(Context context, Notification notification) {
        Bundle extras = notification.extras;
        String packageName = extras.getString("PACKAGE");
        NotificationUtils.applyMiuiExtras(
                notification,
                context,
                packageName,
                resolveAppName(context, packageName),
                false,
                false,
                false);
    }

    @Override
    protected void a(IntentFilter intentFilter) {
        intentFilter.addAction(INTENT_ACTION_NOTIFICATION_CHANGED);
    }

    private String resolveAppName(Context context, String packageName) {
        // The name is resolved on the first call and reused after that, even when a later call
        // passes another package. It falls back to the package name when cacheManager.b is false
        // or the name is empty.
        if (appName == null) {
            f cacheManager = f.a(context);
            if (cacheManager.b(packageName)) {
                appName = cacheManager.a(packageName).g().c();
            }
            if (appName == null || appName.isEmpty()) {
                appName = packageName;
            }
        }
        return appName;
    }
}
