/*
 * Turns a game's metadata and launch values into data for the game page. buildEnvScript emits a
 * self-running JS snippet that defines window.Env from l.b's text, AppMetaManager values and the
 * three launch values. buildWindowEnvScript emits a later snippet that only rewrites source, entry
 * and scene on that object. buildDeviceInfoJson returns similar values plus device identifiers as
 * a JSON string. All three read launch values through loadLaunchParams, and the two script
 * builders quote strings with escapeJs.
 */
package com.miui.hybrid.game.runtime;

import android.content.Context;
import android.text.TextUtils;

import com.miui.deviceid.IdentifierManager;
import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.appinfo.AppInfoException;
import com.miui.hybrid.appinfo.AppMetaItem;
import com.miui.hybrid.appinfo.AppMetaManager;

import org.hapjs.bridge.l;
import org.hapjs.k.c;
import org.hapjs.model.b;
import org.json.JSONException;
import org.json.JSONObject;

public class GameEnvBuilder {

    public static String buildEnvScript(Context context, b quickgameInfo) {
        String platformEnvScript = l.b(context, quickgameInfo);
        String packageName = quickgameInfo.b();
        // runtime.fromDebugger is read as a JVM system property, and a missing property parses to
        // false.
        boolean isDebug = Boolean.parseBoolean(System.getProperty("runtime.fromDebugger"));
        String icon = quickgameInfo.h();
        int publisher = 0;
        String h5Url = null;
        int incomeModel = 0;
        long appId = 0;
        String gameId = null;
        // When the metadata lookup throws AppInfoException, the defaults above stay. Env then gets
        // publisher 0, incomeModel 0, appId '0', and null h5Url and gameId.
        try {
            AppMetaItem appMeta = AppMetaManager.getInstance().getAppMeta(packageName);
            publisher = appMeta.getPublisher();
            h5Url = appMeta.getH5Url();
            incomeModel = appMeta.getIncomeModel();
            appId = appMeta.getAppId();
            gameId = appMeta.getGameId();
        } catch (AppInfoException e) {
            e.printStackTrace();
        }
        String[] launchParams = loadLaunchParams();
        String source = null;
        // Each launch value becomes a quoted JS literal or stays Java null. StringBuilder.append
        // of a null String writes the text null, which is the JS null literal. For example, source
        // feed becomes 'feed', and an empty source becomes null.
        if (!TextUtils.isEmpty(launchParams[0])) {
            source = "'" + escapeJs(launchParams[0]) + "'";
        }

        String entry = null;
        if (!TextUtils.isEmpty(launchParams[1])) {
            entry = "'" + escapeJs(launchParams[1]) + "'";
        }

        String scene = null;
        if (!TextUtils.isEmpty(launchParams[2])) {
            scene = "'" + escapeJs(launchParams[2]) + "'";
        }

        // The else branch also maps an empty string to null, so Env never holds '' for h5Url, icon
        // or gameId.
        if (!TextUtils.isEmpty(h5Url)) {
            h5Url = "'" + escapeJs(h5Url) + "'";
        } else {
            h5Url = null;
        }

        if (!TextUtils.isEmpty(icon)) {
            icon = "'" + escapeJs(icon) + "'";
        } else {
            icon = null;
        }

        if(!TextUtils.isEmpty(gameId)) {
            gameId = "'" + escapeJs(gameId) + "'";
        } else {
            gameId = null;
        }

        StringBuilder builder = new StringBuilder();
        // platformEnvScript is inserted right after var Env = {, so it has to be a run of name:
        // value entries ending in a comma. appId is always quoted, so 123 becomes '123'. isDebug
        // is true when either the debugger property or quickgameInfo.o().b() is true.
        String jsScript =
                builder.append("(function(){")
                        .append("   var Env = {")
                        .append(platformEnvScript)
                        .append("       orientation: ").append(HapAppInfoUtils.getVersionCode(quickgameInfo))
                        .append(",        package:  '")
                        .append(quickgameInfo.b()).append("',")
                        .append("        icon: ").append(icon).append(",")
                        .append("        publisher: ").append(publisher).append(",")
                        .append("        h5Url: ").append(h5Url).append(",")
                        .append("        incomeModel: ").append(incomeModel).append(",")
                        .append("        entry: ").append(entry).append(",")
                        .append("        scene: ").append(scene).append(",")
                        .append("        source: ").append(source).append(",")
                        .append("        appId: '").append(String.valueOf(appId)).append("',")
                        .append("        gameId: ").append(gameId).append(",")
                        .append("        isDebug: ").append(isDebug || quickgameInfo.o().b()).append(",")
                        .append("     }; \n    const writableProps = new Set(['entry','scene','source'])\n")
                        .append("    const EnvProxy = new Proxy(Env, {\n")
                        .append("       get(target, name){\n").append("           return target[name]\n").append("       },\n")
                        .append("       set(target, name, val){\n").append("          if(writableProps.has(name)){\n")
                        .append("            target[name] = val\n").append("           }\n").append("       }\n").append("    })\n")

                        .append("    Object.defineProperties(window, {\n")
                        .append("       Env: {\n").append("           enumerable: true,\n")
                        .append("           configurable: false,\n").append("           writable: false,\n")
                        .append("           value: EnvProxy\n")
                        .append("       }\n").append("    })")
                        .append("})()")
                        .toString();
        // The script wraps Env in a Proxy whose set trap writes only entry, scene and source and
        // silently drops any other name. It binds the Proxy to window.Env as non-writable and
        // non-configurable, so page code cannot replace the object but can still change those
        // three values.
        return jsScript;
    }

    /**
     * Refreshes the launch values on a page that already ran buildEnvScript; the if(window.Env)
     * guard makes it do nothing before that. The assignments pass through the Proxy set trap,
     * which is why only the three writable fields are touched. A null value writes JS null, for
     * example window.Env.scene = null.
     */
    static String buildWindowEnvScript() {
        String[] launchParams = loadLaunchParams();
        String source = null;
        if (!TextUtils.isEmpty(launchParams[0])) {
            source = "'" + escapeJs(launchParams[0]) + "'";
        }

        String entry = null;
        if (!TextUtils.isEmpty(launchParams[1])) {
            entry = "'" + escapeJs(launchParams[1]) + "'";
        }

        String scene = null;
        if (!TextUtils.isEmpty(launchParams[2])) {
            scene = "'" + escapeJs(launchParams[2]) + "'";
        }

        StringBuilder builder = new StringBuilder();
        String jsScript =
                builder.append("   if(window.Env) {")
                        .append("       window.Env.source = ").append(source).append(" \n")
                        .append("       window.Env.entry = ").append(entry).append(" \n")
                        .append("       window.Env.scene = ").append(scene).append(" \n")
                        .append("    }")
                        .toString();
        return jsScript;
    }

    // Escapes a value for use inside a single-quoted JS string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. For example, it's\ becomes it\'s\\.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private static String[] loadLaunchParams() {
        // Slot 0 is source, slot 1 is entry and slot 2 is scene, as the callers read them. When
        // c.a() returns null, all three slots stay null, which the callers treat like empty
        // values.
        String[] params = new String[3];
        c analyticsParams = c.a();
        if (analyticsParams != null) {
            analyticsParams.b(analyticsParams.d());
            c intent = analyticsParams.i();
            params[0] = analyticsParams.toString();
            params[1] = intent.toString();
            params[2] = (String) analyticsParams.h().get("scene");
        }

        return params;
    }

    public static String buildDeviceInfoJson(Context context, b quickgameInfo) {
        String packageName = quickgameInfo.b();
        boolean isDebug = Boolean.parseBoolean(System.getProperty("runtime.fromDebugger"));
        String icon = quickgameInfo.h();
        int publisher = 0;
        String h5Url = null;
        int incomeModel = 0;
        long appId = 0;
        String gameId = null;
        try {
            AppMetaItem appMeta = AppMetaManager.getInstance().getAppMeta(packageName);
            publisher = appMeta.getPublisher();
            h5Url = appMeta.getH5Url();
            incomeModel = appMeta.getIncomeModel();
            appId = appMeta.getAppId();
            gameId = appMeta.getGameId();
        } catch (AppInfoException e) {
            e.printStackTrace();
        }
        String[] launchParams = loadLaunchParams();

        // Unlike the scripts, the JSON gets the raw unquoted values, because JSONObject does its
        // own escaping.
        String source = launchParams[0];
        String entry = launchParams[1];
        String scene = launchParams[2];

        JSONObject deviceInfo = new JSONObject();
        try {
            // Android's JSONObject.put with a null value removes the key. A null icon, h5Url,
            // gameId or launch value is therefore absent from the output rather than written as
            // null.
            deviceInfo.put("icon", icon);
            deviceInfo.put("publisher", publisher);
            deviceInfo.put("proxyUrl", HapAppInfoUtils.getAppLabel(quickgameInfo));
            deviceInfo.put("h5Url", h5Url);
            deviceInfo.put("incomeModel", incomeModel);
            deviceInfo.put("entry", entry);
            deviceInfo.put("scene", scene);
            deviceInfo.put("source", source);
            deviceInfo.put("appId", String.valueOf(appId));
            deviceInfo.put("gameId", gameId);
            deviceInfo.put("isDebug",isDebug);

            // deviceInfo
            JSONObject infoDetail = new JSONObject();
            // The identifiers go in a nested object that is stored under the deviceInfo key of the
            // outer object.
            infoDetail.put("oaid", IdentifierManager.getOAID(context));
            infoDetail.put("aaid", IdentifierManager.getAAID(context));
            infoDetail.put("udid", IdentifierManager.getUDID(context));
            infoDetail.put("vaid", IdentifierManager.getVAID(context));
            deviceInfo.put("deviceInfo", infoDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceInfo.toString();
    }

}
