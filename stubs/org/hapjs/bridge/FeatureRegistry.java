// Stand-in for the quick-app framework's feature registry (absent from this repo): which class serves each feature name, and each action's mode and permissions.
package org.hapjs.bridge;

import android.Manifest;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FeatureRegistry {
    /** How an action answers. */
    public enum Mode {
        /** Returns its answer. */
        SYNC,
        /** Runs off the main thread and answers once through the request's callback. */
        ASYNC,
        /** Keeps the request's callback and answers it on each event. */
        CALLBACK
    }

    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    private static final Mode S = Mode.SYNC;
    private static final Mode A = Mode.ASYNC;
    private static final Mode C = Mode.CALLBACK;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    static {
        // Features of com.miui.hybrid.features.miui.
        String miui = "com.miui.hybrid.features.miui.";
        add("system.appupdate", miui + "AppUpdate")
                .action("applyUpdate", A).action("__oncheckupdate", C)
                .action("__onupdateready", C).action("__onupdatefailed", C);
        add("hap.net.DownloadTask", miui + "net.Download").task();
        add("hap.net.UploadTask", miui + "net.Upload").task();
        add("system.geolocation", miui + "geolocation.Geolocation")
                .action("getLocation", A, LOCATION).action("getLocationType", A)
                .action("subscribe", C, LOCATION).action("unsubscribe", S)
                .action("getSupportedCoordTypes", S);
        add("service.health", miui + "health.HealthService")
                .action("hasStepsOfDay", S).action("getTodaySteps", A).action("getLastWeekSteps", A);
        add("system.device", miui + "Device")
                .action("getInfo", A).action("getAdvertisingId", A).action("getOAID", A);
        add("system.alarm", miui + "Alarm").action("setAlarm", A).action("getProvider", S);
        add("system.brightness", miui + "Brightness").action("getValue", S).action("setValue", S);
        add("system.notification", miui + "Notification").action("show", S);
        add("system.prompt", miui + "Prompt").action("showDialog", A).action("showContextMenu", A);
        add("system.request", miui + "Request")
                .action("download", A).action("onDownloadComplete", A);
        add("system.media", miui + "Media")
                .action("pickImages", A).action("pickVideos", A).action("pickFile", A)
                .action("pickFiles", A).action("setRingtone", A);
        add("system.shortcut", miui + "Shortcut")
                .action("hasInstalled", A).action("install", A).action("installSilence", A);
        add("system.audio", miui + "audio.Audio")
                .action("play", S).action("pause", S).action("stop", S)
                .action("getPlayState", S).action("__onplay", C).action("__onpause", C)
                .action("__onstop", C).action("__onended", C);
        add("system.file", miui + "storage.file.FileStorageFeature")
                .action("writeText", A).action("readText", A).action("delete", A)
                .action("list", A).action("get", A).action("writeBase64", A)
                .action("readBase64", A).action("stat", A);
        add("system.storage", miui + "storage.data.LocalStorageFeature")
                .action("get", A).action("set", A).action("delete", A).action("clear", A)
                .action("key", A).action("length", A);

        // Features of com.miui.hybrid.features.internal.
        String internal = "com.miui.hybrid.features.internal.";
        add("system.internal.calllog", internal + "CallLog").action("list", A);
        add("system.internal.nfc", internal + "Nfc").action("subscribe", C).action("unsubscribe", S);
        add("system.internal.telephony", internal + "Telephony")
                .action("getSlotCount", A).action("getOperator", A).action("getPhoneNumber", A)
                .action("getDataUsage", A).action("getPackageRemained", A);
        add("system.internal.shortcut", internal + "Shortcut")
                .action("hasInstalled", A).action("install", A);
        add("system.internal.package", internal + "PackageFeature")
                .action("hasInstalled", A).action("open", A).action("installPackage", A);
        add("system.internal.platform", internal + "Platform")
                .action("installShortcut", A).action("deletePackage", A).action("hasShortcut", A)
                .action("deleteHistory", A).action("queryHistory", A);
        add("system.internal.device", internal + "device.DeviceFeature")
                .action("getUserId", A).action("getGoogleAdvertisingId", A)
                .action("getDeviceIdMd5", A).action("__getPlatform", S);
        add("service.internal.activateinfo", internal + "account.ActivateInfo")
                .action("getPhoneNumber", A);
        add("service.internal.account", internal + "account.MiAccount")
                .action("getAccount", S).action("addAccount", A).action("getToken", A)
                .action("invalidateToken", A).action("getServiceToken", A)
                .action("invalidateServiceToken", A).action("simpleRequest", A)
                .action("secureRequest", A).action("snsLogin", A).action("passwordLogin", A)
                .action("sendPhoneTicket", A).action("queryPhoneInfo", A).action("ticketLogin", A);
        add("service.internal.mibi", internal + "mibi.Mibi").action("payForOrder", A);
        add("service.internal.user", internal + "user.UserFeature")
                .action("getCurrent", A).action("insertOrUpdate", A).action("getUserInfo", C)
                .action("setDomain", S).action("__onuserinfochange", C);
        add("system.internal.file", internal + "storage.file.FileStorageFeature")
                .action("sdcardToInternalUri", A).action("tmpToSdcardUri", A)
                .action("writeText", A).action("readText", A).action("delete", A)
                .action("list", A).action("get", A).action("stat", A);
        add("service.internal.ad", internal + "ad.AdFeature")
                .action("createRewardedVideoAd", S).action("createBannerAd", S)
                .action("createInterstitialAd", S);
        add("service.internal.ad.banner", internal + "ad.BannerAdFeature").adActions()
                .action("__onresize", C).action("__getStyle", S);
        add("service.internal.ad.banner.css", internal + "ad.BannerAdStyleFeature");
        add("service.internal.ad.interstitial", internal + "ad.InterstitialAdFeature").adActions();
        add("service.internal.ad.rewardvideo", internal + "ad.RewardVideoFeature").adActions()
                .action("__ontrack", C);
        add("service.ad", internal + "ad.adapter.MiAd")
                .action("getProvider", S).action("createBannerAd", S)
                .action("createInterstitialAd", S).action("createNativeAd", S)
                .action("createRewardedVideoAd", S);
        add("service.ad.banner", internal + "ad.adapter.MiBannerAd").adActions()
                .action("__onresize", C).action("__setStyle", S).action("__getStyle", S);
        add("service.ad.interstitial", "org.hapjs.features.ad.AdInstanceFeature").adActions();
        add("service.ad.rewardedVideo", "org.hapjs.features.ad.AdInstanceFeature").adActions();
        add("service.ad.native", "org.hapjs.features.ad.AdInstanceFeature").adActions();

        // Features of com.miui.hybrid.features.service.
        String service = "com.miui.hybrid.features.service.";
        add("service.account", service + "account.Account")
                .action("getProvider", S).action("authorize", A).action("getProfile", A)
                .action("isLogin", A).action("getPhoneNumber", A).action("getEncryptedID", A);
        add("service.pay", service + "pay.UCashier").action("getProvider", S).action("pay", A);
        add("service.push", service + "push.Push")
                .action("subscribe", A).action("unsubscribe", A).action("on", C)
                .action("off", S).action("getProvider", S);

        // Features of com.miui.hybrid.game.
        String game = "com.miui.hybrid.game.";
        add("system.font", game + "Font").action("loadFont", A).action("getTextLineHeight", S);
        add("system.game.audio", game + "GameAudio")
                .action("__oninterruptionbegin", C).action("__oninterruptionend", C);
        add("system.keyboard", game + "keyboard.KeyBoard")
                .action("show", S).action("hide", S).action("update", S)
                .action("__oninput", C).action("__onenterclick", C).action("__oncomplete", C);
    }

    private FeatureRegistry() {
    }

    private static Entry add(String name, String className) {
        Entry entry = new Entry(name, className);
        ENTRIES.put(name, entry);
        return entry;
    }

    /** The entry of a feature; an unknown name gives an empty entry. */
    public static Entry get(String name) {
        Entry entry = name == null ? null : ENTRIES.get(name);
        return entry != null ? entry : new Entry(name, null);
    }

    public static boolean contains(String name) {
        return name != null && ENTRIES.containsKey(name);
    }

    public static Map<String, Entry> entries() {
        return Collections.unmodifiableMap(ENTRIES);
    }

    /** The feature name registered for the class, or for the nearest registered superclass. */
    public static String nameOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Entry entry : ENTRIES.values()) {
                if (c.getName().equals(entry.className)) {
                    return entry.name;
                }
            }
        }
        return null;
    }

    /** A new object of the feature's class, or null when the class is not in this build. */
    public static FeatureExtension create(String name) {
        Entry entry = ENTRIES.get(name);
        if (entry == null) {
            return null;
        }
        try {
            return (FeatureExtension) Class.forName(entry.className).newInstance();
        } catch (ClassNotFoundException | LinkageError ex) {
            Log.w("FeatureRegistry", "feature class absent: " + entry.className);
            return null;
        } catch (ReflectiveOperationException | ClassCastException ex) {
            Log.e("FeatureRegistry", "cannot create " + entry.className, ex);
            return null;
        }
    }

    public static final class Entry {
        private final String name;
        private final String className;
        private final Map<String, Mode> modes = new HashMap<>();
        private final Map<String, String[]> permissions = new HashMap<>();

        Entry(String name, String className) {
            this.name = name;
            this.className = className;
        }

        Entry action(String action, Mode mode, String... actionPermissions) {
            modes.put(action, mode);
            permissions.put(action, actionPermissions);
            return this;
        }

        private Entry task() {
            return action("__init__", S).action("abort", S).action("__onheadersreceived", C)
                    .action("__onprogressupdate", C).action("__oncomplete", C).action("__onerror", C);
        }

        private Entry adActions() {
            return action("load", A).action("show", A).action("hide", S).action("destroy", S)
                    .action("__onload", C).action("__onerror", C).action("__onclose", C);
        }

        public String getName() {
            return name;
        }

        Map<String, Mode> modes() {
            return Collections.unmodifiableMap(modes);
        }

        public String getClassName() {
            return className;
        }

        /** The action's mode; an action not listed returns its answer. */
        public Mode a(String action) {
            Mode mode = modes.get(action);
            return mode != null ? mode : Mode.SYNC;
        }

        /** The Android permissions the action needs. */
        public String[] b(String action) {
            String[] result = permissions.get(action);
            return result != null ? result : new String[0];
        }
    }
}
