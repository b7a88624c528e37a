/*
 * Adapts the base alarm feature to the deskclock alarm provider. It targets the deskclock alarm
 * URI for user 0, maps alarm fields to that provider's column names, and sends an ALARM_CHANGED
 * broadcast to the clock package after an add that did not return -1.
 */
package com.miui.hybrid.features.miui;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.lang.reflect.Method;

import org.hapjs.bridge.af;
import org.json.JSONArray;
import org.json.JSONException;

public class Alarm extends org.hapjs.features.Alarm {
    private static final String TAG = "Alarm";
    @Override
    protected Uri c() {
        return addUserIdForUri(Uri.parse("content://com.android.deskclock/alarm"), 0);
    }

    @Override
    protected ContentValues a(org.hapjs.features.Alarm.a alarm) {
        final ContentValues values = new ContentValues();
        values.put("hour", alarm.a);
        values.put("minutes", alarm.b);
        // Days are packed into a bitmask where each day index i sets bit 1<<i, so [1,3,5] gives
        // 2+8+32 = 42.
        values.put("daysofweek", encodeDaysOfWeek(alarm.d));
        values.put("message", alarm.c);
        values.put("enabled", true);
        values.put("vibrate", alarm.e);
        values.put("alert", alarm.f);
        return values;
    }

    @Override
    protected int a(af request, org.hapjs.features.Alarm.a alarm) {
        int requestCode = super.a(request, alarm);
        // A result of -1 from the base class skips the broadcast.
        if (requestCode != -1) {
            Intent intent = new Intent("miui.intent.action.ALARM_CHANGED");
            intent.setPackage("com.android.deskclock");
            request.g().a().sendBroadcast(intent);
        }
        return requestCode;
    }

    private int encodeDaysOfWeek(JSONArray daysOfWeek) {
        int buf = 0;
        if (daysOfWeek != null) {
            try {
                for (int i = 0; i < daysOfWeek.length(); i++) {
                    buf |= (1 << daysOfWeek.getInt(i));
                }
            } catch (JSONException e) {
                Log.e(TAG, "failed to getEncodedDaysOfWeek", e);
            }
        }
        return buf;
    }

    private static Uri addUserIdForUri(Uri uri, int userId){
        try {
            // Resolved by reflection at call time; if the class or method is missing or the call
            // throws, the URI is returned unchanged.
            Method method = Class.forName("miui.securityspace.CrossUserUtils")
                    .getDeclaredMethod("addUserIdForUri", Uri.class, int.class);
            method.setAccessible(true);
            return (Uri) method.invoke(null, new Object[]{uri, userId});
        } catch (Exception e) {
            Log.e(TAG, "failed to addUserIdForUri", e);
            return uri;
        }
    }

    @Override
    protected String d() {
        return "xiaomi";
    }
}
