/*
 * Serves one action, "payForOrder", under the feature name "service.internal.mibi". It parses the
 * request's parameter string as JSON, requires an "order" value, and passes the order, paymentId
 * and extras to PaymentManager.payForOrder together with the request's Activity. Every response
 * goes through request.d().a(...): directly for the 202 validation errors, otherwise from the
 * listener callbacks, while a(af) itself returns null. A success response carries paymentId and
 * the converted result; a failure response has code 1000 and also carries failType and message.
 */
package com.miui.hybrid.features.internal.mibi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import miui.payment.PaymentManager;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.a_2;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public class Mibi extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        if ("payForOrder".equals(action)) {
            handlePayForOrder(request);
        }
        return null;
    }

    /**
     * Each early exit delivers a 202 response and returns before any payment call is made.
     */
    private void handlePayForOrder(final af request) {
        JSONObject params;
        final String paramsStr = request.b();
        try {
            params = new JSONObject(paramsStr);
        } catch (JSONException e) {
            ag response = new ag(202,
                    "invalid params: " + paramsStr);
            request.d().a(response);
            return;
        }

        // optString gives "" for an absent key, so a missing "order" and an empty one both take
        // the 202 path; paymentId is not checked and may be "".
        String orderInfo = params.optString("order");
        if (TextUtils.isEmpty(orderInfo)) {
            ag response = new ag(202,
                    "order can't be empty");
            request.d().a(response);
            return;
        }
        String paymentId = params.optString("paymentId");
        // optJSONObject yields null when "extra" is absent or not an object, and toBundle passes
        // that null on as the extras.
        Bundle extra = JSONUtils.toBundle(params.optJSONObject("extra"));

        // The same Activity is used both to obtain the PaymentManager and as the first argument of
        // payForOrder.
        Activity activity = request.g().a();
        PaymentManager manager = PaymentManager.get(activity);
        manager.payForOrder(activity, paymentId, orderInfo, extra,
                new PaymentManager.PaymentListener() {
                    @Override
                    public void onSuccess(String paymentId, Bundle result) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("paymentId", paymentId);
                            json.put("result", JSONUtils.toJson(result));
                            ag response = new ag(json);
                            request.d().a(response);
                        } catch (JSONException e) {
                            // If the payload cannot be built, the response is instead made by
                            // a_2.a(request, e) from the request and the exception.
                            request.d().a(a_2.a(request, e));
                        }
                    }

                    @Override
                    public void onFailed(String paymentId, int failType, String message, Bundle result) {
                        try {
                            JSONObject json = new JSONObject();
                            json.put("paymentId", paymentId);
                            json.put("code", failType);
                            json.put("message", message);
                            json.put("result", JSONUtils.toJson(result));
                            ag response = new ag(
                                    1000, json);
                            request.d().a(response);
                        } catch (JSONException e) {
                            request.d().a(a_2.a(request, e));
                        }
                    }
                });
    }

    @Override
    public String a() {
        return "service.internal.mibi";
    }
}
