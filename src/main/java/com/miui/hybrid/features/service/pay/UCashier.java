/*
 * Launches an external cashier activity for a payment and turns its activity result into a reply,
 * while "getProvider" is answered at once with a fixed string. For any other action name, a result
 * listener is registered on the host, and the order string is read from the request's JSON
 * parameters. startCashier then either launches the activity and returns null, leaving the
 * listener to answer later, or returns an error reply at once. parseResult builds the reply body
 * from the result intent's extras.
 */
package com.miui.hybrid.features.service.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.ac;
import org.hapjs.bridge.ad;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class UCashier extends FeatureExtension {
    /**
     * Tags the launch in startActivityForResult; the listener drops results with any other request
     * code, so both uses must stay equal.
     */
    private static final int REQUEST_CODE = 810;

    @Override
    public String a() {
        return "service.pay";
    }

    @Override
    protected ag a(final af request) throws Exception {
        if ("getProvider".equals(request.a())) {
            return getProvider(request);
        }

        final ad host = request.g();
        final Activity activity = host.a();
        // The listener is registered before the activity is started, so a result cannot arrive
        // unobserved. It ignores other request codes and removes itself on the first match, or at
        // once when the cashier is not started, so each request is answered once.
        final ac listener = new ac() {

            @Override
            public void a(int requestCode, int resultCode, Intent data) {
                if (requestCode != REQUEST_CODE) {
                    return;
                }

                host.b(this);
                ag response;
                // RESULT_OK gives a plain reply with the parsed extras, RESULT_CANCELED gives code
                // 100 with the same body, and any other result code gives the shared constant ag.c
                // with no extras.
                if (resultCode == Activity.RESULT_OK) {
                    response = new ag(parseResult(data));
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    response = new ag(100, parseResult(data));
                } else {
                    response = ag.c;
                }
                request.d().a(response);
            }
        };
        host.a(listener);
        String orderInfo = null;
        // A missing or non-JSON orderInfo is only logged; orderInfo stays null, and startCashier
        // then rejects it with 202.
        try {
            JSONObject jsonObject = new JSONObject(request.b());
            orderInfo = jsonObject.getString("orderInfo");
        } catch (JSONException e) {
            Log.d("UCashier", "failed to get order info", e);
        }
        ag result = startCashier(activity, orderInfo);
        if (result != null) {
            host.b(listener);
        }
        return result;
    }

    private ag getProvider(af request) {
        return new ag("xiaomi");
    }

    /**
     * A null intent gives an empty object; otherwise "code" is always written, as -1 when the
     * extra is absent, while "message" and "result" are added only when they are non-empty.
     */
    private JSONObject parseResult(Intent data) {
        JSONObject eventData = new JSONObject();
        if (data == null) {
            return eventData;
        }
        try {
            eventData.put("code", data.getIntExtra("code", -1));
            String message = data.getStringExtra("message");
            if (!TextUtils.isEmpty(message)) {
                eventData.put("message", message);
            }
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result)) {
                eventData.put("result", result);
            }
        } catch (JSONException e) {
            Log.d("UCashier", "failed to generate result", e);
        }
        return eventData;
    }

    private ag startCashier(Activity activity, String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return new ag(202, "order cannot be empty");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.mipay.wallet");
        intent.setData(Uri.parse("https://app.mipay.com/?id=mipay.ucashier&order=" + orderInfo));
        // The intent is limited to one package, so resolveActivity returns null when that app or a
        // matching activity is missing, and 203 is returned without launching anything.
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return new ag(203, "ucashier feature not available");
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return null;
    }
}
