/*
 * Builds the JSON body of an ad request from flat values. Callers set the public fields of
 * Builder, and build copies them into a RequestData tree of device, user, app, SDK, context and
 * impression parts. It then hands that tree, with the type, upId and version, to the private
 * constructor. toJson walks the tree top-down, each part writing its own object, so the result
 * nests as {type, v, upId, clientInfo:{deviceInfo, userInfo, appInfo, adSdkInfo, context,
 * impRequests:[...]}}. Because org.json removes a key when put is given null, any string left
 * unset in the builder is absent from the output rather than sent as null.
 */
package com.miui.hybrid.features.internal.ad.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求数据
 */

public class AdRequest {
    private String upId;
    private String version;
    private int type;
    private RequestData clientInfo;

    /**
     * Called from Builder.build after requestData has been created, so clientInfo is set here.
     */
    private AdRequest(Builder builder) {
        this.type = builder.type;
        this.upId = builder.upId;
        this.version = builder.version;
        this.clientInfo = builder.requestData;
    }

    /**
     * The request-level version goes out under the short key v. A JSONException is printed and the
     * keys already written are returned, so the result can be partial rather than the call
     * failing.
     */
    public JSONObject toJson() {
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("type", type);
            requestObj.put("v", version);
            requestObj.put("upId", upId);
            requestObj.put("clientInfo", clientInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestObj;
    }

    /**
     * 请求数据
     */
    public static class RequestData {
        /**
         * Builder.build assigns each of these six fields, so toJson below dereferences them
         * without null checks.
         */
        private DeviceInfo deviceInfo;
        private UserInfo userInfo;
        private AppInfo appInfo;
        private AdSdkInfo adSdkInfo;
        private RefInfo context;
        /**
         * build adds exactly one entry, so impRequests serialises as a one-element array in list
         * order.
         */
        private List<ImpRequest> impRequests;

        public JSONObject toJson() {
            JSONObject clientInfoObj = new JSONObject();
            try {
                clientInfoObj.put("deviceInfo", deviceInfo.toJson());
                clientInfoObj.put("userInfo", userInfo.toJson());
                clientInfoObj.put("appInfo", appInfo.toJson());
                clientInfoObj.put("adSdkInfo", adSdkInfo.toJson());
                clientInfoObj.put("context", context.toJson());

                JSONArray impRequestsArr = new JSONArray();
                for (ImpRequest imp : impRequests) {
                    impRequestsArr.put(imp.toJson());
                }
                clientInfoObj.put("impRequests", impRequestsArr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return clientInfoObj;
        }
    }

    private static class DeviceInfo {
        private String os;
        private String make;
        private String model;
        private String device;
        private String miuiVersion;
        private String androidVersion;
        private int platformVersion;
        private int orientation;
        private String isInter;

        /**
         * Writes every string field as-is, and a null one drops its key. A JSONException is
         * swallowed and the partly filled object is returned; the other part classes follow the
         * same pattern.
         */
        public JSONObject toJson() {
            JSONObject deviceObj = new JSONObject();

            try {
                deviceObj.put("os", os);
                deviceObj.put("make", make);
                deviceObj.put("model", model);
                deviceObj.put("device", device);
                deviceObj.put("isInter", isInter);
                deviceObj.put("miuiVersion", miuiVersion);
                deviceObj.put("androidVersion", androidVersion);
                // Zero means unset for both int fields. For example, platformVersion 0 leaves the
                // key out while 29 writes platformVersion:29, and orientation below follows the
                // same rule.
                if (platformVersion != 0) {
                    deviceObj.put("platformVersion", platformVersion);
                }
                if (orientation != 0) {
                    deviceObj.put("orientation", orientation);
                }
            } catch (JSONException e) {
            }
            return deviceObj;
        }
    }

    /**
     * User and network identifiers, each a string copied from the same-named Builder field and
     * written under the same key.
     */
    private static class UserInfo {
        private String ua;
        private String ip;
        private String imei;
        private String udId;
        private String oaId;
        private String vaId;
        private String aaId;
        private String country;
        private String locale;
        private String androidId;
        private String connectionType;

        public JSONObject toJson() {
            JSONObject userObj = new JSONObject();
            try {
                userObj.put("ua", ua);
                userObj.put("ip", ip);
                userObj.put("imei", imei);
                userObj.put("udId", udId);
                userObj.put("oaId", oaId);
                userObj.put("vaId", vaId);
                userObj.put("aaId", aaId);
                userObj.put("country", country);
                userObj.put("locale", locale);
                userObj.put("androidId", androidId);
                userObj.put("connectionType", connectionType);
            } catch (JSONException e) {
            }
            return userObj;
        }
    }

    /**
     * version here is filled from Builder.appVersion, not from the request-level version.
     */
    private static class AppInfo {
        private String packageName;
        private String version;

        public JSONObject toJson() {
            JSONObject appObj = new JSONObject();
            try {
                appObj.put("packageName", packageName);
                appObj.put("version", version);
            } catch (JSONException e) {
            }
            return appObj;
        }

    }

    /**
     * version here is filled from Builder.sdkVersion.
     */
    private static class AdSdkInfo {
        private String version;
        private String chameleonPluginVersion;

        public JSONObject toJson() {
            JSONObject sdkObj = new JSONObject();
            try {
                sdkObj.put("version", version);
                sdkObj.put("chameleonPluginVersion", chameleonPluginVersion);
            } catch (JSONException e) {
            }
            return sdkObj;
        }

    }

    /**
     * Serialised as the context part of clientInfo, holding Builder.refId under the key ref.
     */
    private static class RefInfo {
        private String ref;

        public JSONObject toJson() {
            JSONObject refObj = new JSONObject();
            try {
                refObj.put("ref", ref);
            } catch (JSONException e) {
            }
            return refObj;
        }
    }

    /**
     * adStyle follows the zero-means-unset rule and is left out when 0, while adsCount is written
     * even when it is 0.
     */
    private static class ImpRequest {
        private int adsCount;
        private int adStyle;

        public JSONObject toJson() {
            JSONObject impObj = new JSONObject();
            try {
                impObj.put("adsCount", adsCount);
                if (adStyle != 0) {
                    impObj.put("adStyle", adStyle);
                }
            } catch (JSONException e) {
            }
            return impObj;
        }
    }

    /**
     * Mutable holder of every request value as public fields: set the ones needed and call build.
     * Primitive fields left untouched stay 0, which the serialisers treat as absent for
     * platformVersion, orientation and adStyle.
     */
    public static class Builder {
        public int type;
        public String upId;
        public String version;

        // DeviceInfo
        public String os;
        public String make;
        public String model;
        public String device;
        public String androidVersion;
        public String miuiVersion;
        public int platformVersion;
        public int orientation;
        public String isInter;

        // UserInfo
        public String ua;
        public String ip;
        public String imei;
        public String udId;
        public String oaId;
        public String vaId;
        public String aaId;
        public String country;
        public String locale;
        public String androidId;
        public String connectionType;

        // AppInfo
        public String packageName;
        public String appVersion;

        //Ads count
        public int adsCount;

        //Ref
        public String refId;
        /**
         * Recreated on each build call. Building twice from one Builder therefore yields two
         * requests with separate trees, each reflecting the fields at the time of its call.
         */
        private RequestData requestData;
        public String sdkVersion;
        public String chameleonPluginVersion;

        public int adStyle;

        /**
         * Copies the flat fields into new part objects. The renamed pairs are appVersion to
         * appInfo.version, sdkVersion to adSdkInfo.version and refId to context.ref. requestData
         * must be set before new AdRequest(this), because the constructor reads it.
         */
        public AdRequest build() {
            // RequestData
            requestData = new RequestData();
            // DeviceInfo
            requestData.deviceInfo = new DeviceInfo();
            requestData.deviceInfo.os = os;
            requestData.deviceInfo.make = make;
            requestData.deviceInfo.model = model;
            requestData.deviceInfo.device = device;
            requestData.deviceInfo.miuiVersion = miuiVersion;
            requestData.deviceInfo.androidVersion = androidVersion;
            requestData.deviceInfo.platformVersion = platformVersion;
            requestData.deviceInfo.orientation = orientation;
            requestData.deviceInfo.isInter = isInter;

            // UserInfo
            requestData.userInfo = new UserInfo();
            requestData.userInfo.ua = ua;
            requestData.userInfo.ip = ip;
            requestData.userInfo.imei = imei;
            requestData.userInfo.udId = udId;
            requestData.userInfo.oaId = oaId;
            requestData.userInfo.vaId = vaId;
            requestData.userInfo.aaId = aaId;
            requestData.userInfo.country = country;
            requestData.userInfo.locale = locale;
            requestData.userInfo.androidId = androidId;
            requestData.userInfo.connectionType = connectionType;

            // AppInfo
            requestData.appInfo = new AppInfo();
            requestData.appInfo.packageName = packageName;
            requestData.appInfo.version = appVersion;

            // RequestInfo
            requestData.impRequests = new ArrayList<>();

            // A single impression entry combines adsCount and adStyle. For example, adsCount 3
            // with adStyle 0 serialises as {adsCount:3}.
            ImpRequest adsRequest = new ImpRequest();
            adsRequest.adsCount = adsCount;
            adsRequest.adStyle = adStyle;
            requestData.impRequests.add(adsRequest);

            // Sdk
            requestData.adSdkInfo = new AdSdkInfo();
            requestData.adSdkInfo.version = sdkVersion;
            requestData.adSdkInfo.chameleonPluginVersion = chameleonPluginVersion;

            // Context
            requestData.context = new RefInfo();
            requestData.context.ref = refId;

            AdRequest adRequest = new AdRequest(this);
            return adRequest;
        }
    }

}
