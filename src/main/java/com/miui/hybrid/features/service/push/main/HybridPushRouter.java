/*
 * PushRouter that always reports ready and status 0 and ignores reset. route starts an activity in
 * this app's own package, passing the package, the payload as a path and a serialized source
 * description tagged push, api and pushChannel.
 */
package com.miui.hybrid.features.service.push.main;

import android.content.Context;
import android.content.Intent;

import org.hapjs.common.utils.o;

public class HybridPushRouter implements PushRouter {
    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reset() {
    }

    @Override
    public int getStatus(String pkg) {
        return 0;
    }

    @Override
    public void route(String pkg, String payload) {
        org.hapjs.k.c params = new org.hapjs.k.c();
        params.a(pkg).c("push")
                .b("scene", "api")
                .b("channel", "pushChannel");
        Context context = org.hapjs.runtime.Runtime.m().o().getApplicationContext();
        String action = o.a(context);
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // NEW_TASK is needed because the context is the application context, not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_APP", pkg);
        intent.putExtra("EXTRA_PATH", payload);
        intent.putExtra("EXTRA_SOURCE", params.j().toString());
        context.startActivity(intent);
    }
}
