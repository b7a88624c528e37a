/*
 * Answers queries about SIM slot count, operator, phone number, mobile data usage and remaining
 * package data, replying through the request callback. invokeInner fetches the shared
 * TelephonyManager lazily and dispatches by action name. Actions that take a slot accept only 0
 * and 1, and reply 202 for anything else. The phone number comes first from account activation
 * info, waiting up to 3 seconds, and otherwise from the slot's line-1 number. Usage and package
 * figures come from ExtraNetwork.
 */
package com.miui.hybrid.features.internal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.accountsdk.activate.ActivateManager;
import com.xiaomi.accountsdk.activate.CloudServiceFailureException;
import com.xiaomi.accountsdk.activate.OperationCancelledException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import miui.provider.ExtraNetwork;
import miui.telephony.SubscriptionManager;
import miui.telephony.TelephonyManager;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该接口主要用于获取手机的 sim 卡相关信息。
 *
 * <p>
 * 1. 获取 sim 卡数量：
 *
 * {
 *     name:"system.internal.telephony",
 *     action:"getSlotCount"
 * }
 *
 * 2. 获取sim卡运营商信息
 *
 * {
 *     name:"system.internal.telephony",
 *     action:"getOperator",
 *     params:{
 *       slot:XX, // 0/1
 *     }
 * }
 *
 * 3. 获取手机号码
 *
 * {
 *     name:"system.internal.telephony",
 *     action:"getPhoneNumber",
 *     params:{
 *       slot:XX, // 0/1
 *     }
 * }
 *
 *
 * 4. 获取流量信息
 *
 * {
 *     name:"system.internal.telephony",
 *     action:"getDataUsage",
 * }
 *
 * 5. 获取套餐流量剩余量
 * {
 *     name:"system.internal.telephony",
 *     action:"getPackageRemained",
 *     params:{
 *        slot:XX, // 0/1
 *     }
 * }
 */

public class Telephony extends FeatureExtension {

    /**
     * Shared by every action and set on the first invoke.
     */
    private TelephonyManager telephonyManager;

    @Override
    public String getName() {
        return "system.internal.telephony";
    }

    @Override
    protected HybridResponse invokeInner(HybridRequest request) throws Exception {
        if (telephonyManager == null) {
            telephonyManager = TelephonyManager.getDefault();
        }

        String action = request.getAction();
        // Actions not listed here fall through, get no callback, and still return SUCCESS.
        switch (action) {
            case "getSlotCount":
                getSlotCount(request);
                break;

            case "getOperator":
                getOperator(request);
                break;

            case "getPhoneNumber":
                getPhoneNumber(request);
                break;

            case "getDataUsage":
                getDataUsage(request);
                break;

            case "getPackageRemained":
                getPackageRemained(request);
                break;
        }
        // The synchronous result is always SUCCESS; the real outcome, or its error code, arrives
        // through the callback.
        return HybridResponse.SUCCESS;
    }

    private void getSlotCount(HybridRequest request) throws JSONException {
        final int slotCount = telephonyManager.getPhoneCount();
        JSONObject data = new JSONObject();
        data.put("count", slotCount);
        HybridResponse response = new HybridResponse(data);
        request.getCallback().callback(response);
    }

    private void getOperator(HybridRequest request) throws JSONException {
        // getInt throws JSONException when "slot" is missing or not numeric. That exception
        // propagates out of invokeInner without a callback.
        int slot = request.getJSONParams().getInt("slot");
        if (isIllegalSlot(slot)) {
            request.getCallback().callback(new HybridResponse(202, "illegal argument slot: " + slot));
            return;
        }
        String operator = telephonyManager.getSimOperatorForSlot(slot);
        // An empty or null operator string is reported as 1001.
        if (TextUtils.isEmpty(operator)) {
            request.getCallback().callback(new HybridResponse(1001, "no sim operator info!"));
            return;
        }
        JSONObject data = new JSONObject();
        data.put("operator", operator);
        HybridResponse response = new HybridResponse(data);
        request.getCallback().callback(response);
    }

    private void getPhoneNumber(HybridRequest request) throws JSONException {
        int slot = request.getJSONParams().getInt("slot");
        if (isIllegalSlot(slot)) {
            request.getCallback().callback(new HybridResponse(202, "illegal argument slot: " + slot));
            return;
        }
        Context context = request.getNativeInterface().getActivity();
        // May block for up to 3 seconds while the activation lookup completes.
        String activatePhone = getActivatedPhoneNumber(context, slot);
        if (TextUtils.isEmpty(activatePhone)) {
            request.getCallback().callback(
                    new HybridResponse(1004, "no phone number info!"));
            return;
        }
        JSONObject data = new JSONObject();
        data.put("phoneNumber", activatePhone);
        request.getCallback().callback(new HybridResponse(data));
    }

    private void getDataUsage(HybridRequest request) throws JSONException {
        SubscriptionManager subscriptionManager = SubscriptionManager.getDefault();
        // The default data slot is reported as currentDataSlot next to the usage totals.
        int slotId = subscriptionManager.getDefaultDataSlotId();
        ExtraNetwork.DataUsageDetail dataUsageDetail = ExtraNetwork
                .getUserDataUsageDetail(request.getNativeInterface().getActivity());
        // A null detail is answered with 1002, and no partial data is sent.
        if (dataUsageDetail == null) {
            request.getCallback().callback(new HybridResponse(1002, "no data usage info!"));
            return;
        }
        JSONObject data = new JSONObject();
        data.put("monthTotal", dataUsageDetail.monthTotal);
        data.put("monthUsed", dataUsageDetail.monthUsed);
        data.put("monthWarning", dataUsageDetail.monthWarning);
        data.put("todayUsed", dataUsageDetail.todayUsed);
        data.put("currentDataSlot", slotId);

        HybridResponse response = new HybridResponse(data);
        request.getCallback().callback(response);
    }

    private void getPackageRemained(HybridRequest request) throws JSONException {
        int slot = request.getJSONParams().getInt("slot");
        if (isIllegalSlot(slot)) {
            request.getCallback().callback(new HybridResponse(202, "illegal argument slot: " + slot));
            return;
        }
        List<ExtraNetwork.PackageDetail> packageDetails =
                ExtraNetwork.getBillPackageDetail(request.getNativeInterface().getActivity());

        // Code 1003 covers every "no package info" outcome: an empty list, a matching entry of -1,
        // or no entry for the slot.
        if (packageDetails.isEmpty()) {
            request.getCallback().callback(
                    new HybridResponse(1003, "no package remained info!"));
            return;
        }

        // The first non-null entry whose slotNum equals the slot decides the reply. A
        // packageRemained of -1 is treated as unknown.
        for (ExtraNetwork.PackageDetail packageDetail : packageDetails) {
            if (packageDetail != null && packageDetail.slotNum == slot) {
                long packageRemained = packageDetail.packageRemained;
                if (packageRemained == -1) {
                    request.getCallback().callback(
                        new HybridResponse(1003, "no package remained info!"));
                } else {
                    JSONObject data = new JSONObject();
                    data.put("packageRemained", packageRemained);
                    request.getCallback().callback(new HybridResponse(data));
                }

                return;
            }
        }

        request.getCallback().callback(
                new HybridResponse(1003, "no package remained info!"));

    }

    private String getActivatedPhoneNumber(Context context, int slot) {
        String phoneNumber = null;
        ActivateManager.ActivateManagerFuture<Bundle> future = null;
        try {
            // If this call throws, future stays null and the method falls back to the line-1
            // number.
            future = ActivateManager.get(context).getActivateInfo(slot);
        } catch (Exception e) {
            Log.e("Telephony", "fail to get activate info: ", e);
        }
        try {
            if (future != null) {
                // Waits at most 3 seconds, then reads "activate_phone" from the returned bundle.
                phoneNumber = future.getResult(3, TimeUnit.SECONDS)
                        .getString("activate_phone");
            }
        } catch (IOException | OperationCancelledException | CloudServiceFailureException e) {
            Log.e("Telephony", "fail to get phone number: ", e);
        } finally {
            if (future != null) {
                // The future is cancelled in every case, so a lookup that timed out does not keep
                // running.
                future.cancel(true);
            }
        }

        // Used when activation info yields nothing, for example after a timeout or a failure.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = telephonyManager.getLine1NumberForSlot(slot);
        }
        return phoneNumber;
    }

    private boolean isIllegalSlot(int slot) {
        // Only 0 and 1 are legal; for example, 2 and -1 are both rejected.
        return slot < 0 || slot > 1;
    }
}
