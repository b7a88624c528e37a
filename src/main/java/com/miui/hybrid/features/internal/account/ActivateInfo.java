/*
 * Handles the "getPhoneNumber" action by collecting, for each SIM slot that has an activation
 * phone number, an object with the slot index, the number and the SIM display name. It passes them
 * as a "phoneNumberList" array to request.d().a instead of returning them. Every call to the
 * dispatch method returns null, and any other action sends nothing at all.
 */
package com.miui.hybrid.features.internal.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateInfo extends FeatureExtension {
    @Override
    public ag a(af request) throws Exception {
        if (TextUtils.equals(request.a(), "getPhoneNumber")) {
            getPhoneNumbers(request);
        }
        return null;
    }

    private void getPhoneNumbers(final af request) throws JSONException {
        Activity activity = request.g().a();
        JSONArray phoneNumberList = new JSONArray();
        int phoneCount = TelephonyUtils.getPhoneCount();
        // If the slot count cannot be read through reflection, it falls back to 1, so slot 0 is
        // still tried.
        for (int i = 0; i < phoneCount; i++) {
            JSONObject phoneNumberInfo = getPhoneNumberInfo(activity, i);
            if (phoneNumberInfo != null) {
                phoneNumberList.put(phoneNumberInfo);
            }
        }

        JSONObject result = new JSONObject();
        result.put("phoneNumberList", phoneNumberList);
        request.d().a(new ag(result));
    }

    private static JSONObject getPhoneNumberInfo(Context context, int simIndex) throws JSONException {
        String lineNumber = TelephonyUtils.getLineNumber(context, simIndex);
        String displayName = TelephonyUtils.getSimDisplayName(simIndex);
        // Slots with no number are left out entirely. displayName can be "" when the SIM name
        // lookup fails.
        if (!TextUtils.isEmpty(lineNumber)) {
            JSONObject json = new JSONObject();
            json.put("simIndex", simIndex);
            json.put("number", lineNumber);
            json.put("displayName", displayName);
            return json;
        }
        return null;
    }

    @Override
    public String a() {
        return "service.internal.activateinfo";
    }
}
