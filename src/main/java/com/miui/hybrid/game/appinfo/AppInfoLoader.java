/*
 * Loads a GameAppInfo from an app path, a file or a JSON object and passes it through toModel,
 * which returns null for null, the GameAppInfo itself when isGame is true, and getBaseInfo
 * otherwise.
 */
package com.miui.hybrid.game.appinfo;

import android.content.Context;

import com.miui.hybrid.appinfo2.GameAppInfo;

import java.io.File;

import org.hapjs.bridge.b_2;
import org.hapjs.model.b;
import org.json.JSONObject;

public class AppInfoLoader implements b_2 {

    @Override
    public b a(Context context, String appPath) {
        return toModel(GameAppInfo.fromAppPath(context, appPath));
    }

    @Override
    public b a(File file) {
        return toModel(GameAppInfo.fromFile(file));
    }

    @Override
    public b a(JSONObject json) {
        return toModel(GameAppInfo.fromJson(json));
    }

    private b toModel(GameAppInfo gameAppInfo) {
        if (gameAppInfo == null) {
            return null;
        }
        return gameAppInfo.isGame() ? gameAppInfo : gameAppInfo.getBaseInfo();
    }
}
