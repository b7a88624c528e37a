/*
 * Sends a "<own package>.launch" broadcast, addressed only to com.android.browser, carrying a
 * package's name, version and icon. It sends nothing on global builds, when the analytics params
 * are missing or their c() is not the browser, or when the cached entry or its g() is null. Each
 * of those cases returns silently.
 */
package com.miui.hybrid.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.miui.hybrid.system.SystemInfo;

import org.hapjs.cache.a_2;
import org.hapjs.cache.f;
import org.hapjs.common.utils.m;
import org.hapjs.k.c;
import org.hapjs.model.b;
import org.hapjs.runtime.Runtime;

public class ShortcutBroadcaster {

    public static void broadcastShortcutLaunch(String pkgName) {
        if (SystemInfo.isGlobalBuild()) {
            return;
        }

        c analyticsParams = c.a();
        if (analyticsParams == null) {
            return;
        }
        if (!TextUtils.equals("com.android.browser", analyticsParams.c())) {
            return;
        }

        Context context = Runtime.m().o();

        a_2 cacheInfo = f.a(context).a(pkgName);
        if (cacheInfo == null) {
            return;
        }
        b rpkInfo = cacheInfo.g();
        if (rpkInfo == null) {
            return;
        }

        Intent intent = new Intent(context.getPackageName() + ".launch");
        intent.putExtra("pkgName", pkgName);
        intent.putExtra("appName", rpkInfo.c());
        intent.putExtra("appVersion", rpkInfo.f());
        // The icon is whatever m.c returns for the value org.hapjs.runtime.a.a.a builds from this
        // app's package, pkgName and rpkInfo.h().
        intent.putExtra("icon", m.c(context, org.hapjs.runtime.a.a.a(context.getPackageName(), pkgName, rpkInfo.h())));
        intent.setPackage("com.android.browser");
        context.sendBroadcast(intent);
    }
}
