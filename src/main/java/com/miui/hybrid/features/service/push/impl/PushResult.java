/*
 * Describes the outcome of a push subscribe or unsubscribe: an end point, a registration id, an
 * integer code and a reason. Only code 0 counts as success. The shared TIMEOUT instance uses 204,
 * and results built by error use 200. toBundle and fromBundle carry a result as a Bundle using
 * matching keys.
 */
package com.miui.hybrid.features.service.push.impl;

import android.os.Bundle;

public class PushResult {
    /**
     * A single instance shared by every timeout; PushChannel passes it to handleSubscribeResult
     * and handleUnsubscribeResult.
     */
    public static final PushResult TIMEOUT = new PushResult(204, "timeout!");
    private String endPoint;
    private String regId;
    private int code;
    private String reason;

    /**
     * The default code is 0, so a result built this way reports success until setCode is called.
     */
    public PushResult() {
    }

    public PushResult(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("endPoint", endPoint);
        bundle.putString("regId", regId);
        bundle.putInt("code", code);
        bundle.putString("reason", reason);
        return bundle;
    }

    public static PushResult error(String reason) {
        PushResult result = new PushResult();
        result.setCode(200);
        result.setReason(reason);
        return result;
    }

    public static PushResult fromBundle(Bundle bundle) {
        PushResult subscription = new PushResult();
        subscription.endPoint = bundle.getString("endPoint");
        subscription.regId = bundle.getString("regId");
        // Bundle.getInt returns 0 for a missing key, so a bundle without code reads back as a
        // success.
        subscription.code = bundle.getInt("code");
        subscription.reason = bundle.getString("reason");
        return subscription;
    }

    @Override
    public String toString() {
        return "PushSubscriptionImpl{" +
                "endPoint='" + endPoint + '\'' +
                ", regId='" + regId + '\'' +
                ", code=" + code +
                ", reason='" + reason + '\'' +
                '}';
    }
}
