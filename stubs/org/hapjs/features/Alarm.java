// Stand-in for the quick-app framework's alarm feature (absent from this repo): setAlarm writes an alarm row into the clock's provider through the hooks a vendor overrides.
package org.hapjs.features;

import android.content.ContentValues;
import android.net.Uri;
import android.util.Log;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONObject;

public class Alarm extends FeatureExtension {
    /** One alarm as the page gives it. */
    public static class a {
        public int a;
        public int b;
        public String c;
        public JSONArray d;
        public boolean e;
        public String f;
    }

    @Override
    protected ag a(af request) throws Exception {
        if ("getProvider".equals(request.a())) {
            return new ag(d());
        }
        if (!"setAlarm".equals(request.a())) {
            return ag.e;
        }
        JSONObject params = request.c();
        a alarm = new a();
        alarm.a = params.getInt("hour");
        alarm.b = params.getInt("minute");
        alarm.c = params.optString("message");
        alarm.d = params.optJSONArray("days");
        alarm.e = params.optBoolean("vibrate", true);
        alarm.f = params.optString("ringtone");
        if (alarm.a < 0 || alarm.a > 23 || alarm.b < 0 || alarm.b > 59) {
            return new ag(202, "invalid hour or minute");
        }
        int requestCode = a(request, alarm);
        request.d().a(requestCode == -1 ? new ag(200, "set alarm failed") : ag.a);
        return null;
    }

    /** The provider the alarm row goes to. */
    protected Uri c() {
        return Uri.parse("content://com.android.deskclock/alarm");
    }

    /** The alarm as a provider row. */
    protected ContentValues a(a alarm) {
        ContentValues values = new ContentValues();
        values.put("hour", alarm.a);
        values.put("minutes", alarm.b);
        values.put("message", alarm.c);
        values.put("vibrate", alarm.e);
        return values;
    }

    /** Inserts the alarm; the row id, or -1 on failure. */
    protected int a(af request, a alarm) {
        try {
            Uri row = request.g().a().getContentResolver().insert(c(), a(alarm));
            return row == null ? -1 : (int) android.content.ContentUris.parseId(row);
        } catch (RuntimeException ex) {
            Log.e("Alarm", "insert failed", ex);
            return -1;
        }
    }

    /** The name of the alarm provider. */
    protected String d() {
        return "";
    }
}
