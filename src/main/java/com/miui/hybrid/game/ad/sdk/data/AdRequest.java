/*
 * Builds the JSON body of an ad request. Callers fill the public fields of Builder, and build
 * copies them into a fresh RequestPayload made of device, user, app, SDK, context and impression
 * sections, then wraps it with the type, version and upId in an AdRequest. toJson on the request
 * calls toJson on the payload, which calls each section's toJson in turn, so the nested objects
 * become one JSON tree, with some fields renamed on the way.
 */
package com.miui.hybrid.game.ad.sdk.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求类
 */
public class AdRequest {
    private int adType;
    private String upId;

    private String version;
    /**
     * Never null when built through Builder, which is the only way to construct an AdRequest
     * because the constructor is private.
     */
    private RequestPayload clientInfo;

    private AdRequest(Builder builder) {
        this.adType = builder.adType;
        this.upId = builder.upId;
        this.version = builder.version;
        this.clientInfo = builder.payload;
    }

    /**
     * Produces type, v, upId and clientInfo; a null version or upId is dropped because org.json's
     * put removes a key whose value is null. A JSONException is printed and the partly filled
     * object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", adType);
            json.put("v", version);
            json.put("upId", upId);
            // The payload's own toJson nests every section under this single key.
            json.put("clientInfo", clientInfo.toJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Top-level client description; sdkInfo is written under the key "adSdkInfo" and the ref
     * wrapper under "context".
     */
    public static class RequestPayload {
        private DeviceInfo deviceInfo;
        private UserInfo userInfo;
        private PackageInfo2 appInfo;
        private SdkInfo sdkInfo;
        private RefInfo context;
        private List<ImpRequest> impRequests;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("deviceInfo", deviceInfo.toJson());
                json.put("userInfo", userInfo.toJson());
                json.put("appInfo", appInfo.toJson());
                json.put("adSdkInfo", sdkInfo.toJson());
                json.put("context", context.toJson());
                JSONArray impArray = new JSONArray();
                // Builder always adds exactly one ImpRequest, so this array holds one element, for
                // example [{"adsCount":3}].
                for (ImpRequest imp : impRequests) {
                    impArray.put(imp.toJson());
                }
                json.put("impRequests", impArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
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

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("os", os);
                json.put("make", make);
                json.put("model", model);
                json.put("device", device);
                json.put("isInter", isInter);
                json.put("miuiVersion", miuiVersion);
                json.put("androidVersion", androidVersion);
                // Zero means unset here: platformVersion and orientation are sent only when
                // non-zero, unlike the string fields, which are sent unless null.
                if (platformVersion != 0) {
                    json.put("platformVersion", platformVersion);
                }
                if (orientation != 0) {
                    json.put("orientation", orientation);
                }
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }
    }

    /**
     * Identifiers and network details; every field is a string sent under its own name unless
     * null.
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
            JSONObject json = new JSONObject();
            try {
                json.put("ua", ua);
                json.put("ip", ip);
                json.put("imei", imei);
                json.put("udId", udId);
                json.put("oaId", oaId);
                json.put("vaId", vaId);
                json.put("aaId", aaId);
                json.put("country", country);
                json.put("locale", locale);
                json.put("androidId", androidId);
                json.put("connectionType", connectionType);
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }
    }

    /**
     * App package section; packageVersion is sent under the key "version".
     */
    private static class PackageInfo2 {
        private String packageName;
        private String packageVersion;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("packageName", packageName);
                json.put("version", packageVersion);
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }
    }

    private static class ImpRequest {
        private int adsCount;
        private int adStyle;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("adsCount", adsCount);
                // adsCount is always sent, even when 0, but adStyle 0 is left out, so adsCount 3
                // with adStyle 0 gives {"adsCount":3} while adStyle 2 adds "adStyle":2.
                if (adStyle != 0) {
                    json.put("adStyle", adStyle);
                }
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }

    }

    /**
     * SDK section; sdkVersion goes out as "version", the same key the app section uses for its own
     * version.
     */
    private static class SdkInfo {
        private String sdkVersion;
        private String chameleonPluginVersion;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("version", sdkVersion);
                json.put("chameleonPluginVersion", chameleonPluginVersion);
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }
    }

    /**
     * Wraps the single ref value that the payload places under "context".
     */
    private static class RefInfo {
        private String ref;

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("ref", ref);
            } catch (JSONException e) {
                // ignored
            }
            return json;
        }
    }

    /**
     * Mutable field holder: set any subset of the public fields, then call build; unset strings
     * stay null and unset ints stay 0, which the sections above either drop or send as they are.
     */
    public static class Builder {
        public int adType;
        public String upId;
        public String version;

        public String os;
        public String make;
        public String model;
        public String device;
        public String miuiVersion;
        public String androidVersion;
        public int platformVersion;
        public int orientation;
        public String isInter;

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

        public String packageName;
        public String packageVersion;

        public int adsCount;
        public int adStyle;

        public String sdkVersion;
        public String chameleonPluginVersion;

        public String ref;

        /**
         * Replaced on every build and handed to the new AdRequest, so each request owns its own
         * payload.
         */
        private RequestPayload payload;

        public AdRequest build() {
            // A new payload per call means later changes to the builder's fields do not reach
            // requests already built, and the builder can be reused for another request.
            payload = new RequestPayload();
            payload.deviceInfo = new DeviceInfo();
            payload.deviceInfo.os = os;
            payload.deviceInfo.make = make;
            payload.deviceInfo.model = model;
            payload.deviceInfo.device = device;
            payload.deviceInfo.miuiVersion = miuiVersion;
            payload.deviceInfo.androidVersion = androidVersion;
            payload.deviceInfo.platformVersion = platformVersion;
            payload.deviceInfo.orientation = orientation;
            payload.deviceInfo.isInter = isInter;

            payload.userInfo = new UserInfo();
            payload.userInfo.ua = ua;
            payload.userInfo.ip = ip;
            payload.userInfo.imei = imei;
            payload.userInfo.udId = udId;
            payload.userInfo.oaId = oaId;
            payload.userInfo.vaId = vaId;
            payload.userInfo.aaId = aaId;
            payload.userInfo.country = country;
            payload.userInfo.locale = locale;
            payload.userInfo.androidId = androidId;
            payload.userInfo.connectionType = connectionType;

            payload.appInfo = new PackageInfo2();
            payload.appInfo.packageName = packageName;
            payload.appInfo.packageVersion = packageVersion;

            // The builder supports a single impression request, carrying adsCount and adStyle.
            payload.impRequests = new ArrayList<>();
            ImpRequest imp = new ImpRequest();
            imp.adsCount = adsCount;
            imp.adStyle = adStyle;
            payload.impRequests.add(imp);

            payload.sdkInfo = new SdkInfo();
            payload.sdkInfo.sdkVersion = sdkVersion;
            payload.sdkInfo.chameleonPluginVersion = chameleonPluginVersion;

            payload.context = new RefInfo();
            payload.context.ref = ref;

            // The constructor reads adType, upId, version and payload from this builder.
            return new AdRequest(this);
        }
    }
}
