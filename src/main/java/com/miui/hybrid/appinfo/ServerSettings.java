/*
 * Extends the distribution settings with a set of calling packages whose history is filtered and
 * an optional MigrationInfo, and round-trips all of it through JSON. Lists are stored as
 * comma-joined strings. toJson writes the array from d() under nativePackage and the history set
 * under historyFilterCallingPackages. fromJson splits them back and passes the first to
 * a(String[]).
 */
package com.miui.hybrid.appinfo;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerSettings extends org.hapjs.distribution.i {
    private Set<String> historyFilterPackages;
    private MigrationInfo migrationInfo;

    public Set<String> getHistoryFilterPackages() {
        return this.historyFilterPackages;
    }

    public void setHistoryFilterPackages(Set<String> set) {
        this.historyFilterPackages = set;
    }

    public MigrationInfo getMigrationInfo() {
        return this.migrationInfo;
    }

    public void setMigrationInfo(MigrationInfo migrationInfo) {
        this.migrationInfo = migrationInfo;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nativePackage", joinWithComma(d()));
            if (this.historyFilterPackages != null) {
                // A HashSet has no fixed order, so the joined string may list the packages in any
                // order.
                jsonObject.put("historyFilterCallingPackages", joinWithComma(this.historyFilterPackages.toArray(new String[this.historyFilterPackages.size()])));
            }
            if (this.migrationInfo != null) {
                JSONObject json = this.migrationInfo.toJson();
                if (json != null) {
                    jsonObject.put("migration", json);
                }
            }
        } catch (JSONException e) {
            Log.e("ServerSettings", "fail to transform server setting to json", e);
        }
        return jsonObject;
    }

    /**
     * Every item is followed by a comma, so {"x", "y"} gives "x,y," and a null array gives "".
     */
    private String joinWithComma(String[] items) {
        StringBuilder stringBuilder = new StringBuilder();
        if (items != null) {
            for (String item : items) {
                stringBuilder.append(item);
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public static ServerSettings fromJson(String json) {
        ServerSettings serverSettings = new ServerSettings();
        // Null or empty input returns a fresh instance without any parsing.
        if (TextUtils.isEmpty(json)) {
            return serverSettings;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // String.split drops trailing empty strings, so "x,y," reads back as ["x", "y"]; a
            // missing key yields "" and thus a one-element array holding "".
            serverSettings.a(jsonObject.optString("nativePackage").split(","));
            serverSettings.setHistoryFilterPackages(new HashSet(Arrays.asList(jsonObject.optString("historyFilterCallingPackages").split(","))));
            // optString returns a nested object as its JSON text for MigrationInfo.fromJson; a
            // missing key gives "", which fails to parse there and leaves the migration info null.
            serverSettings.setMigrationInfo(MigrationInfo.fromJson(jsonObject.optString("migration")));
        } catch (JSONException e) {
            Log.e("ServerSettings", "fail to parse string to server setting", e);
        }
        return serverSettings;
    }
}
