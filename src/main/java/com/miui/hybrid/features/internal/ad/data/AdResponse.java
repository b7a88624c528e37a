/*
 * Holds a parsed ad server reply. The constructor runs parse, which copies recognised top-level
 * keys into fields and ignores the rest. Callers then read the status getters and probe the first
 * ad entry through hasAdField, getAdField and their nested forms. They may also attach an
 * AdTracker and Action, whose names replace the parsed trackType and actionType. toString
 * re-serialises these fields for logging.
 */
package com.miui.hybrid.features.internal.ad.data;

import android.text.TextUtils;

import com.miui.hybrid.features.internal.ad.action.Action;
import com.miui.hybrid.features.internal.ad.track.AdTracker;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告解析基类
 */

public class AdResponse {
    private int code;
    private int getType;
    private int getStatus;
    private String getMsg;

    private Action actionData;
    private AdTracker trackData;
    private String trackType;
    private String actionType;

    private JSONArray adInfos;
    /**
     * Starts at -1, so a reply without whiteType makes both isWhiteTypeNone and isWhiteTypeOne
     * return false.
     */
    private int whiteType = -1;

    /**
     * A null object, or a present key of the wrong type such as code given as "abc", throws
     * JSONException out of the constructor, so no half-parsed instance is returned.
     */
    public AdResponse(JSONObject adData) throws JSONException {
        parse(adData);
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return getStatus;
    }

    public int getType() {
        return getType;
    }

    public String getMsg() {
        return getMsg;
    }

    /**
     * A null tracker clears trackData but keeps the previous trackType, so toString still reports
     * the parsed or earlier name.
     */
    public void setTrackData(AdTracker tracker) {
        this.trackData = tracker;
        if (tracker != null) {
            this.trackType = tracker.getName();
        }
    }

    public AdTracker getTrackData() {
        return trackData;
    }

    public void setActionData(Action action) {
        this.actionData = action;
        if (action != null) {
            this.actionType = action.getName();
        }
    }

    public Action getActionData() {
        return actionData;
    }

    public boolean isWhiteTypeNone() {
        return this.whiteType == 0;
    }

    public boolean isWhiteTypeOne() {
        return this.whiteType == 1;
    }

    public boolean isAdInfosEmpty() {
        return this.adInfos == null || this.adInfos.length() == 0;
    }

    public boolean hasAdField(String key) {
        return hasNestedAdField(null, key);
    }

    /**
     * Looks only at the first element of adInfos. When parentKey is empty it checks that element's
     * top level; otherwise it checks inside its parentKey child. An empty array or a missing
     * parentKey makes getJSONObject or get throw, which becomes false.
     */
    public boolean hasNestedAdField(String parentKey, String key) {
        if (adInfos == null) {
            return false;
        }
        try {
            JSONObject data = adInfos.getJSONObject(0);
            if (!TextUtils.isEmpty(parentKey)) {
                data = (JSONObject) data.get(parentKey);
            }
            return data.has(key);
        } catch (JSONException e) {
        }
        return false;
    }

    public Object getAdField(String key) {
        return getNestedAdField(null, key);
    }

    /**
     * Uses the same lookup as hasNestedAdField but returns the raw value. It returns null when
     * adInfos is absent or empty, or lacks the parent or the key, and callers cast the result
     * themselves.
     */
    public Object getNestedAdField(String parentKey, String key) {
        if (adInfos == null) {
            return null;
        }
        try {
            JSONObject data = adInfos.getJSONObject(0);
            if (!TextUtils.isEmpty(parentKey)) {
                data = (JSONObject) data.get(parentKey);
            }
            return data.get(key);
        } catch (JSONException e) {
        }
        return null;
    }

    @Override
    public String toString() {
        // A null msg, trackType or actionType is left out, since org.json removes a key when put
        // gets null.
        JSONObject responseJson = new JSONObject();
        try {
            responseJson.put("code", code);
            responseJson.put("status", getStatus);
            responseJson.put("msg", getMsg);
            responseJson.put("trackType", trackType);
            responseJson.put("actionType", actionType);
            responseJson.put("adInfos", adInfos);
            responseJson.put("whiteType", whiteType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseJson.toString();
    }

    /**
     * Iterates whatever keys are present, so their order in the JSON does not matter. Keys not
     * named in the switch are skipped, and an absent key leaves its field at the default: 0, null,
     * or -1 for whiteType.
     */
    protected AdResponse parse(JSONObject adData) throws JSONException {
        if (adData == null) {
            throw new JSONException(" ad data is null!");
        }
        Iterator<String> keys = adData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            switch (key) {
                case "code":
                    this.code = adData.getInt(key);
                    break;
                case "status":
                    this.getStatus = adData.getInt(key);
                    break;
                case "msg":
                    this.getMsg = adData.getString(key);
                    break;
                case "type":
                    this.getType = adData.getInt(key);
                    break;
                case "adInfos":
                    this.adInfos = adData.getJSONArray(key);
                    break;
                case "trackType":
                    this.trackType = adData.getString(key);
                    break;
                case "actionType":
                    this.actionType = adData.getString(key);
                    break;
                case "whiteType":
                    this.whiteType = adData.getInt(key);
                    break;
            }
        }
        return this;
    }
}
