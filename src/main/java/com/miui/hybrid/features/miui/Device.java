/*
 * Adjusts device info for this platform. On global builds b() returns the Play services
 * advertising ID, and the OAID comes from the device identifier library when that library reports
 * support. Game-mode requests also get a safeArea object added to the base device info. The safe
 * area is the real display minus the top inset, which moves to the left edge in landscape.
 */
package com.miui.hybrid.features.miui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.system.SystemInfo;

import java.io.IOException;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class Device extends org.hapjs.features.Device {
    @Override
    protected ag b(af request) throws JSONException {
        if (SystemInfo.isGlobalBuild()) {
            return getAdvertisingId(request);
        }
        return super.b(request);
    }

    protected ag getAdvertisingId(af request) throws JSONException{
        Activity activity = request.g().a();
        AdvertisingIdClient.Info adInfo;

        // Any of the three Play services failures is handed to the inherited a(request, e) instead
        // of producing an ID.
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
        } catch (GooglePlayServicesNotAvailableException e) {
            return a(request, e);
        } catch (GooglePlayServicesRepairableException e) {
            return a(request, e);
        } catch (IOException e) {
            return a(request, e);
        }

        JSONObject result = new JSONObject();
        result.put("advertisingId", adInfo.getId());
        return new ag(result);
    }

    @Override
    protected String a(Context context) {
        // Falls back to the base implementation when the identifier library reports no support.
        if (IdentifierManager.isSupported()) {
            return IdentifierManager.getOAID(context);
        }
        return super.a(context);
    }

    @Override
    protected JSONObject d(af request) throws JSONException {
        JSONObject result = super.d(request);
        org.hapjs.runtime.HapEngine.a mode = request.f().getMode();
        if (EngineTypes.isGameEngine(mode)) {
            org.hapjs.render.d.e renderHelper = org.hapjs.render.d.c.a();
            Activity activity = request.g().a();
            boolean isSideBar = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            // getRealMetrics measures the full display including system decorations, so the width
            // and height are the whole screen.
            display.getRealMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            int topInset = renderHelper.c(activity, activity.getWindow());
            // Example: portrait 1080x2340 with an 80 px inset gives left 0, top 80, right 1080,
            // bottom 2340, width 1080, height 2260; landscape 2340x1080 gives left 80, width 2260,
            // height 1080.
            Rect safeArea = isSideBar ? new Rect(topInset, 0, screenWidth, screenHeight) : new Rect(0, topInset, screenWidth, screenHeight);
            JSONObject safeAreaJson = new JSONObject();
            safeAreaJson.put("left", safeArea.left);
            safeAreaJson.put("top", safeArea.top);
            safeAreaJson.put("right", safeArea.right);
            safeAreaJson.put("bottom", safeArea.bottom);
            safeAreaJson.put("width", safeArea.width());
            safeAreaJson.put("height", safeArea.height());
            result.put("safeArea", safeAreaJson);
        }
        return result;
    }

}
