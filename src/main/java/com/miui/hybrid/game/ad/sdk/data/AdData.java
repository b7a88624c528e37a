/*
 * Wraps one ad response parsed from JSON: parse copies the top-level status fields, while per-ad
 * fields are read on demand from the first entry of the adInfos array through the hasKey and
 * getValue methods. A click handler and a tracking strategy are attached after parsing, and their
 * names are recorded so toString can report them beside the parsed fields.
 */
package com.miui.hybrid.game.ad.sdk.data;

import android.text.TextUtils;

import java.util.Iterator;

import com.miui.hybrid.game.ad.sdk.action.BaseAction;
import com.miui.hybrid.game.ad.sdk.tracking.TrackStrategy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data structures for advertising
 **/
public class AdData {
    public static final String[] SUPPORTED_VERSIONS = new String[]{"2.7", "2.14", "3.8", "4.1", "4.2", "4.4", "4.5", "4.6", "4.7", "4.8", "5.9"};

    private int code;
    private int status;
    private String msg;
    private int type;

    private JSONArray adInfos;
    private String trackType;
    private String actionType;

    private TrackStrategy trackAction;
    private BaseAction actionHandler;

    /**
     * Defaults to -1, so a response without whiteType makes both isWhiteTypeZero and
     * isWhiteTypeOne false.
     */
    private int whiteType = -1;

    public AdData(JSONObject json) throws JSONException {
        parse(json);
    }

    public int getCode() {
        return code;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public void setTrackAction(TrackStrategy trackAction) {
        this.trackAction = trackAction;
        // A null strategy clears trackAction but keeps the previously recorded trackType.
        if (trackAction != null) {
            this.trackType = trackAction.getName();
        }
    }

    public TrackStrategy getTrackAction() {
        return trackAction;
    }

    public void setActionHandler(BaseAction actionHandler) {
        this.actionHandler = actionHandler;
        // Likewise, a null handler keeps the previously recorded actionType.
        if (actionHandler != null) {
            this.actionType = actionHandler.getActionName();
        }
    }

    public BaseAction getActionHandler() {
        return actionHandler;
    }

    public boolean isWhiteTypeZero() {
        return whiteType == 0;
    }

    public boolean isWhiteTypeOne() {
        return whiteType == 1;
    }

    /**
     * Both a null and an empty array count, the same cases in which every lookup below returns
     * null or false.
     */
    public boolean hasNoAdInfos() {
        return adInfos == null || adInfos.length() == 0;
    }

    public boolean hasKey(String key) {
        return hasNestedKey(null, key);
    }

    public boolean hasNestedKey(String parentKey, String key) {
        if (adInfos == null) {
            return false;
        }
        try {
            // Only the first ad is consulted; an empty array makes getJSONObject throw, which is
            // caught so the method returns false.
            JSONObject jsonObject = adInfos.getJSONObject(0);
            if (!TextUtils.isEmpty(parentKey)) {
                jsonObject = (JSONObject) jsonObject.get(parentKey);
            }
            return jsonObject.has(key);
        } catch (JSONException e) {

        }
        return false;
    }

    public Object getValue(String key) {
        return getNestedValue(null, key);
    }

    public String getString(String key) {
        // Casts the raw value without conversion, so it suits only keys whose JSON value is a
        // string; a missing key gives null.
        return (String) getNestedValue(null, key);
    }

    /**
     * Reads from adInfos[0] and returns null when adInfos is absent or empty or the key is
     * missing. An explicit JSON null also comes back as null.
     */
    public Object getNestedValue(String parentKey, String key) {
        if (adInfos == null) {
            return null;
        }
        try {
            JSONObject jsonObject = adInfos.getJSONObject(0);
            // A non-empty parentKey descends one level, so parentKey "ext" with key "id" reads
            // adInfos[0].ext.id; a missing parentKey raises JSONException and yields null.
            if (!TextUtils.isEmpty(parentKey)) {
                jsonObject = (JSONObject) jsonObject.get(parentKey);
            }
            Object value = jsonObject.get(key);
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {

        }
        return null;
    }

    /**
     * Serializes the parsed fields plus the recorded handler names; type and the handler and
     * strategy objects themselves are not included.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("status", status);
            json.put("msg", msg);
            json.put("trackType", trackType);
            json.put("actionType", actionType);
            json.put("adInfos", adInfos);
            json.put("whiteType", whiteType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Keys are visited in any order and unknown ones are ignored; absent keys keep their defaults,
     * and a value of the wrong JSON type throws JSONException out of the constructor.
     */
    protected AdData parse(JSONObject json) throws JSONException {
        if (json == null) {
            // Thrown rather than returned, so the constructor never yields an object for a null
            // input.
            throw new JSONException(" ad data is null!");
        }
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            switch (key) {
                case "code":
                    code = json.getInt(key);
                    break;
                case "status":
                    status = json.getInt(key);
                    break;
                case "msg":
                    msg = json.getString(key);
                    break;
                case "type":
                    type = json.getInt(key);
                    break;
                case "adInfos":
                    adInfos = json.getJSONArray(key);
                    break;
                case "trackType":
                    trackType = json.getString(key);
                    break;
                case "actionType":
                    actionType = json.getString(key);
                    break;
                case "whiteType":
                    whiteType = json.getInt(key);
                    break;
            }
        }
        return this;
    }
}
