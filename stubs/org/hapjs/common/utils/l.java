// Stand-in for the quick-app framework's image pipeline setup (absent from this repo): starts Fresco once; builds the script that hands app info to a page.
package org.hapjs.common.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.json.JSONObject;

public class l {
    public static synchronized void a(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    /** A script that sets the app's name, package and version as a global. */
    public static String a(Context context, org.hapjs.model.b appInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", appInfo.b());
            json.put("name", appInfo.c());
            json.put("versionName", appInfo.e());
            json.put("versionCode", appInfo.f());
        } catch (org.json.JSONException e) {
            // keys are never null
        }
        return "var appInfo = " + json + ";";
    }
}
