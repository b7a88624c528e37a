/*
 * Builds a REPORT_HYBRID_STATE intent for each package name and component handed to the callback
 * that register passes to org.hapjs.m.c.a().a, and starts it as a service in the package set on
 * the intent. Each extra carries one value: p the package name, t the current time in
 * milliseconds, c the component.
 */
package com.miui.hybrid.statistics;

import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

/**
 * Forwards reported app states to the analytics service.
 */
public class AnalyticsReporter {
    public static void register() {
        org.hapjs.m.c.a().a(new org.hapjs.m.c.b() {
            @Override
            public void a(String pkg, ComponentName cn) {
                reportState(pkg, cn);
            }
        });
    }

    private static void reportState(String packageName, ComponentName component) {
        Log.d("AnalyticsReporter", "report: package=" + packageName + ", component=" + component);
        Intent intent = new Intent("miui.intent.action.analytics.REPORT_HYBRID_STATE");
        intent.setPackage("com.miui.analytics");
        intent.putExtra("p", packageName);
        intent.putExtra("t", System.currentTimeMillis());
        intent.putExtra("c", component);
        try {
            // Any exception from startService is caught and logged, so a failed report never
            // reaches the callback's caller.
            org.hapjs.runtime.Runtime.m().o().startService(intent);
        } catch (Exception e) {
            Log.e("AnalyticsReporter", "Fail to start analytics service", e);
        }
    }
}
