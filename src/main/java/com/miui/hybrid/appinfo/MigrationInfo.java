/*
 * Immutable description of a migration target: a package, a signature and a version range,
 * converted to and from a JSON object with the keys package, signature, minVersion and maxVersion.
 * Instances come only from fromJson, since the constructor is private.
 */
package com.miui.hybrid.appinfo;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class MigrationInfo {
    private long maxVersion;
    private long minVersion;
    private String packageName;
    private String signature;

    private MigrationInfo(String packageName, String signature, long minVersion, long maxVersion) {
        this.packageName = packageName;
        this.signature = signature;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSignature() {
        return this.signature;
    }

    public long getMinVersion() {
        return this.minVersion;
    }

    public long getMaxVersion() {
        return this.maxVersion;
    }

    /**
     * Returns null instead of throwing when a value cannot be stored.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("package", this.packageName);
            jsonObject.put("signature", this.signature);
            jsonObject.put("minVersion", this.minVersion);
            jsonObject.put("maxVersion", this.maxVersion);
            return jsonObject;
        } catch (JSONException e) {
            Log.e("MigrationInfo", "failed to convert to json", e);
            return null;
        }
    }

    public static MigrationInfo fromJson(String json) {
        // Null input returns null without logging; malformed text is logged and also yields null.
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // package and signature are required, and a missing one makes getString throw so
                // the method returns null; missing versions become -1.
                return new MigrationInfo(jsonObject.getString("package"), jsonObject.getString("signature"), jsonObject.optLong("minVersion", -1), jsonObject.optLong("maxVersion", -1));
            } catch (JSONException e) {
                Log.e("MigrationInfo", "failed to parse migration info: " + json, e);
                return null;
            }
        }
        return null;
    }
}
