/*
 * Queries the server for one package's app info. It posts form arguments with the package name,
 * screen metrics, the current and optional target version codes, and the server settings'
 * last-modify time, then decodes the reply into an AppQueryItem. After the package-name check,
 * every failure becomes an AppInfoException. Code 300 covers a failed request, and 306 covers an
 * empty response, a decoding failure or a response with no items.
 */
package com.miui.hybrid.appinfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.net.HttpClient;
import com.miui.hybrid.net.HttpResult;
import com.miui.hybrid.message.AppQueryResult;
import com.miui.hybrid.message.MessageDecoder;
import com.miui.hybrid.message.AppQueryItem;

import java.util.HashMap;
import java.util.Map;

public class AppQuery {
    public static AppQueryItem queryServerAppInfo(Context context,
                                       String packageName,
                                       int targetVersionCode,
                                       int appVersionCode,
                                       long serverSettingsLastModify)
            throws AppInfoException {
        // A missing package name returns null without contacting the server, so callers must
        // handle null as well as exceptions.
        if (TextUtils.isEmpty(packageName)) {
            Log.e("AppQuery", "expected a non-null packageName in query.");
            return null;
        }
        int preAppVersionCode = appVersionCode;
        Map<String, String> args = new HashMap<String, String>();
        args.put("package_name", packageName);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        args.put("screen_density", String.valueOf(dm.density));
        args.put("screen_width", String.valueOf(dm.widthPixels));
        args.put("screen_height", String.valueOf(dm.heightPixels));

        // The target version is sent only when positive, while the current version and last-modify
        // time are always sent, even when 0.
        if (targetVersionCode > 0) {
            args.put("target_app_version_code", String.valueOf(targetVersionCode));
        }

        args.put("app_version_code", String.valueOf(preAppVersionCode));
        args.put("server_settings_last_modify", String.valueOf(serverSettingsLastModify));
        HttpResult result = null;
        try {
            result = HttpClient.postForResult(packageName, ApiUrls.queryAppUrl, args);
        } catch (Exception e) {
            Log.e("AppQuery", "Update appinfo from server failed.", e);
            throw new AppInfoException(300, e);
        }

        if (result == null) {
            Log.d("AppQuery", "query(" + packageName + ") success, but server give empty reponse.");
            throw new AppInfoException(306, "Response data is empty");
        }

        AppQueryResult queryResult = new AppQueryResult();
        try {
            MessageDecoder.parseResponse(queryResult, result);

            int size = queryResult.getDataSize();
            // A response that decodes to zero items is reported as code 306.
            if (size == 0) {
                Log.e("AppQuery", "NO data in appInfoResult, data size is 0.");
                throw new AppInfoException(306,
                        "NO data in appInfoResult");
            }
            // More than one item is only logged, and the first item is still returned below.
            if (size >= 2) {
                Log.e("AppQuery", "Invalid list size " + size + " in appInfoResult, expect 1.");
            }
        } catch (ServerException e) {
            Log.e("AppQuery", "deSerialize failed.", e);
            throw new AppInfoException(306, e);
        }
        AppQueryItem appInfo = queryResult.getData().get(0);

        Log.i("AppQuery", "update " + packageName + " appinfo,  use versionCode " + preAppVersionCode + ",  serverSettingsLastModify " + serverSettingsLastModify + ",  query result " + appInfo);
        return appInfo;
    }
}
