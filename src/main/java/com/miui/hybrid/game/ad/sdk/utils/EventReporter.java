/*
 * Sends page-view and click analytics events for a fast-game ad SDK through the reporter library.
 * Each public method fixes an event type and a page name and hands them to sendEvent. On its first
 * call, sendEvent sets up the global app, the config, the reporter database, the async task helper
 * and the device info, and then builds and sends one Report. The indoor-ad and ad-button methods
 * first resolve the game id through GameIdUtil and report only on success. Their callbacks leave
 * onError at its empty default, so a failed lookup sends nothing.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.content.Context;

import com.gamecenter.common.AsyncTaskUtils;
import com.gamecenter.common.GlobalApp;
import com.gamecenter.common.io.GlobalConfig;
import com.gamecenter.reporter.ReportManager;
import com.gamecenter.reporter.model.Report;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.miui.hybrid.game.ad.sdk.config.AdConfig;

public class EventReporter {

    /**
     * Database name passed to ReportManager.init during the first send.
     */
    static String reporterDbName = "hu2Reporter.db";
    static String shortcutPrefix = "igr_shrct_crt_prfx_";
    static String appSource = "fastgame";
    /**
     * Flipped to true before the setup steps run, so later calls skip straight to building the
     * report.
     */
    static boolean initialized = false;

    public static void reportLoading(Context context) {
        sendEvent(context, "EVENT_PV", "GameLoding");
    }

    public static void reportStart(Context context) {
        sendEvent(context, "EVENT_PV", "GameStart");
    }

    public static void reportIndoorAd1(final Context context, String packageName) {
        GameIdUtil.loadGameIds(context, packageName, new GameIdUtil.GameIdCallback() {
            @Override
            public void onSuccess(String gameId, String devAppId) {
                sendEvent(context, "EVENT_PV", "GameIndoor_ad1", gameId);
            }
        });
    }

    public static void reportIndoorAd2(final Context context, String packageName) {
        GameIdUtil.loadGameIds(context, packageName, new GameIdUtil.GameIdCallback() {
            @Override
            public void onSuccess(String gameId, String devAppId) {
                sendEvent(context, "EVENT_PV", "GameIndoor_ad2", gameId);
            }
        });
    }

    public static void reportAdSkip(final Context context, String packageName) {
        GameIdUtil.loadGameIds(context, packageName, new GameIdUtil.GameIdCallback() {
            @Override
            public void onSuccess(String gameId, String devAppId) {
                // The fourth value becomes the pos field of the items entry, here marking a skip
                // click on page GameIndoor_ad2.
                sendEvent(context, "EVENT_CLICK", "GameIndoor_ad2", gameId, "adSkip_0_0");
            }
        });
    }

    public static void reportAdDetail(final Context context, String packageName) {
        GameIdUtil.loadGameIds(context, packageName, new GameIdUtil.GameIdCallback() {
            @Override
            public void onSuccess(String gameId, String devAppId) {
                sendEvent(context, "EVENT_CLICK", "GameIndoor_ad2", gameId, "adDetail_0_0");
            }
        });
    }

    /**
     * values are positional: [0] event type, [1] page, [2] game id, [3] position, and missing
     * trailing values are sent as null or left out. For example ("EVENT_CLICK", "GameIndoor_ad2",
     * id, "adDetail_0_0") yields event EVENT_CLICK, page GameIndoor_ad2, gameId id and items
     * [{gameId: id, pos: adDetail_0_0}].
     */
    private static void sendEvent(Context context, String... values) {
        if (context == null || values == null) return;

        if (!initialized) {
            initialized = true;
            GlobalApp.init(context.getApplicationContext(), AdConfig.debug, "HU2GAME");
            GlobalConfig.init(context.getApplicationContext(), "tinygame", "tinygame", 1, "CONFIG_KEY_PLACEHOLDER");
            GlobalConfig.getInstance().setIgnorePrefix(shortcutPrefix);
            GlobalConfig.getInstance().loadConfig();
            ReportManager.init(context.getApplicationContext(), reporterDbName, ChannelUtils.getChannelId());
            AsyncTaskUtils.init();
            DeviceInfo.init(context.getApplicationContext());
        }
        // items stays null for two-value calls such as reportStart, so only events carrying a game
        // id get an items array.
        JSONArray params = null;
        if (values.length > 2) {
            params = new JSONArray();
            JSONObject param = new JSONObject();
            try {
                param.put("gameId", values[2]);
                if (values.length > 3) {
                    param.put("pos", values[3]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put(param);
        }
        // Any exception from building or sending the report is printed and swallowed, so it does
        // not propagate to the caller.
        try {
            new Report.Builder()
                    .setEvent((values.length > 0) ? values[0] : null)
                    .setAC(appSource)
                    .setFromApp(appSource)
                    .setPage((values.length > 1) ? values[1] : null)
                    .setGameId((values.length > 2) ? values[2] : null)
                    .setItems(params)
                    .create()
                    .send();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
