/*
 * Grants sets of permission names from the "permissionWhiteList" online config, a JSON array of
 * rules keyed by app. Each rule lists the caller packages it accepts, the scenes (API names) it
 * accepts and the permissions it grants. getPermissions finds the rule for the app and returns its
 * permissions only when both the caller and the API match; otherwise it returns an empty set.
 */
package com.miui.hybrid.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionConfig {
    /**
     * One rule per app name.
     */
    private Map<String, PermissionRule> rules;

    private PermissionConfig(Map<String, PermissionRule> rules) {
        this.rules = rules;
    }

    public Set<String> getPermissions(
            Context context, String app, String caller, String api) {
        PermissionRule rule = rules.get(app);
        if (rule != null && rule.allows(context, caller, api)) {
            // Returns the rule's own set rather than a copy, so a caller that modifies it changes
            // the rule.
            return rule.permissions;
        }
        // The empty set is immutable, so callers must not add to the result.
        return Collections.emptySet();
    }

    public static PermissionConfig load(Context context) {
        String data =
                OnlineConfig.getInstance(context).getString("permissionWhiteList",
                        null);
        return parse(data);
    }

    private static PermissionConfig parse(String data) {
        Map<String, PermissionRule> rules = new HashMap<String, PermissionRule>();
        if (!TextUtils.isEmpty(data)) {
            // A JSON error stops parsing at the bad entry; rules read before it are kept and later
            // ones are lost.
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    // fromJson requires "app", "packages", "scenes" and "permissions"; any missing
                    // key throws and ends parsing here.
                    PermissionRule rule = PermissionRule.fromJson(array.getJSONObject(i));
                    // When two rules name the same app, the later one replaces the earlier.
                    rules.put(rule.app, rule);
                }
            } catch (JSONException e) {
                Log.e("PermissionOLConfig", "failed to parse permission config");
            }
        }
        return new PermissionConfig(rules);
    }

    private static class PermissionRule {
        private String app;
        private Set<String> packages;
        private Set<String> scenes;
        private Set<String> permissions;

        PermissionRule(
                String app, Set<String> packages, Set<String> scenes, Set<String> permissions) {
            this.app = app;
            this.packages = packages;
            this.scenes = scenes;
            this.permissions = permissions;
        }

        public boolean allows(Context context, String caller, String api) {
            // Example: packages ["system"] with scenes ["*"] lets a caller carrying FLAG_SYSTEM
            // use any api and refuses every other caller; both the package test and the scene test
            // must pass.
            boolean packageAllowed =
                    packages.contains(caller)
                            || packages.contains("*")
                            || (packages.contains("system") && isSystemApp(context, caller));
            if (!packageAllowed) {
                return false;
            }
            return scenes.contains(api) || scenes.contains("*");
        }

        private static boolean isSystemApp(Context context, String packageName) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(packageName, 0);
                if (info == null || info.applicationInfo == null) {
                    return false;
                }
                return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("PermissionOLConfig", "failed to getPackageInfo: " + packageName, e);
            }
            return false;
        }

        public static PermissionRule fromJson(JSONObject rule) throws JSONException {
            String app = rule.getString("app");
            Set<String> packages = parseStringSet(rule, "packages");
            Set<String> scenes = parseStringSet(rule, "scenes");
            Set<String> permissions = parseStringSet(rule, "permissions");

            return new PermissionRule(app, packages, scenes, permissions);
        }

        private static Set<String> parseStringSet(JSONObject rule, String key)
                throws JSONException {
            Set<String> set = new HashSet<String>();
            // getJSONArray throws when the key is missing or is not an array; elements go through
            // getString, so numbers become text.
            JSONArray array = rule.getJSONArray(key);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    set.add(array.getString(i));
                }
            }
            return set;
        }

        @Override
        public String toString() {
            return "[" +
                    "mApp=" + app +
                    ", mPackages=" + packages +
                    ", mScenes=" + scenes +
                    ", mPermissions=" + permissions +
                    "]";
        }
    }
}
