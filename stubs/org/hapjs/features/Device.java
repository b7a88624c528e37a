// Stand-in for the quick-app framework's device feature (absent from this repo): device information and identifiers, through the hooks a vendor overrides.
package org.hapjs.features;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class Device extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        switch (request.a()) {
            case "getInfo":
                return new ag(d(request));
            case "getAdvertisingId":
                return b(request);
            case "getOAID":
                return new ag(new JSONObject().put("oaid", a(request.g().a())));
            default:
                return ag.e;
        }
    }

    /** The advertising id; this host has none. */
    protected ag b(af request) throws JSONException {
        return new ag(1001, "advertising id not available");
    }

    /** The device id pages get as OAID: here the Android id. */
    protected String a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Brand, model, system and screen of the device. */
    protected JSONObject d(af request) throws JSONException {
        Activity activity = request.g().a();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        Locale locale = Locale.getDefault();
        JSONObject result = new JSONObject();
        result.put("brand", Build.BRAND);
        result.put("manufacturer", Build.MANUFACTURER);
        result.put("model", Build.MODEL);
        result.put("product", Build.PRODUCT);
        result.put("osType", "android");
        result.put("osVersionName", Build.VERSION.RELEASE);
        result.put("osVersionCode", Build.VERSION.SDK_INT);
        result.put("language", locale.getLanguage());
        result.put("region", locale.getCountry());
        result.put("screenWidth", metrics.widthPixels);
        result.put("screenHeight", metrics.heightPixels);
        result.put("screenDensity", metrics.density);
        return result;
    }
}
