/*
 * Holds one statistics event: a category, a key and a flat map of string fields. It moves through
 * a Parcel for binder calls and to and from JSON. writeToParcel and the CREATOR's readFromParcel
 * must keep the same order: category, key, then a Bundle of the map. The map is mutable and
 * getData returns it directly, so code that fans an event out uses copy to give each receiver its
 * own map.
 */
package com.miui.hybrid.statistics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Data model
 */
public class RecordEvent implements Parcelable {
    private String category = "";
    private String key = "";
    private Map<String, String> data = new HashMap<String, String>();

    public static final Parcelable.Creator<RecordEvent> CREATOR = new Parcelable.Creator() {
        public RecordEvent[] newRecordArray(int size) {
            return new RecordEvent[size];
        }

        public RecordEvent readFromParcel(Parcel source) {
            RecordEvent event = new RecordEvent();
            event.category = source.readString();
            event.key = source.readString();
            Bundle bundle = source.readBundle();
            Set<String> keys = bundle.keySet();
            // Each Bundle entry is read back with getString, matching writeToParcel, which stores
            // only strings.
            for (String key : keys) {
                event.data.put(key, bundle.getString(key));
            }
            return event;
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newRecordArray(size);
        }
    };

    public RecordEvent() {
    }

    /**
     * A null data map leaves the event with an empty map; a non-null one is copied entry by entry
     * into this event's own HashMap.
     */
    public RecordEvent(String category, String key, Map<String, String> data) {
        this.category = category;
        this.key = key;
        putAll(data);
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void put(String key, String value) {
        data.put(key, value);
    }

    public void putAll(Map<String, String> map) {
        if (map != null) {
            data.putAll(map);
        }
    }

    public void remove(String key) {
        data.remove(key);
    }

    public String get(String key) {
        return data.get(key);
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * A JSONException stops the loop and is logged, and the partly filled object is still
     * returned.
     */
    public JSONObject toJsonData() {
        JSONObject obj = new JSONObject();
        try {
            Set<Map.Entry<String, String>> set = data.entrySet();
            for (Map.Entry<String, String> enty : set) {
                obj.put(enty.getKey(), enty.getValue());
            }
        } catch (JSONException e) {
            Log.e("RecordEvent", "Fail get json data ", e);
        }

        return obj;
    }

    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("category", category);
            obj.put("key", key);
            obj.put("data", toJsonData());
        } catch (JSONException e) {
            Log.e("RecordEvent", "Fail from event to json", e);
        }
        return obj;
    }

    public static RecordEvent fromJson(String jsonSource) {
        RecordEvent event = new RecordEvent();
        try {
            JSONObject obj = new JSONObject(jsonSource);
            event.setCategory(obj.optString("category"));
            event.setKey(obj.optString("key"));
            // data may arrive as a nested object or as a JSON string, and the fallback parses the
            // string. When data is absent, optString gives an empty string, the parse throws, and
            // the event keeps only category and key. A missing category or key becomes an empty
            // string.
            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj == null) {
                dataObj = new JSONObject(obj.optString("data"));
            }
            Iterator<String> it = dataObj.keys();
            while (it.hasNext()) {
                String key = it.next();
                event.put(key, dataObj.optString(key));
            }
        } catch (JSONException e) {
            Log.e("RecordEvent", "Fail from json to event", e);
        }

        return event;
    }

    /**
     * The new event gets its own HashMap, so later put or remove calls on either event don't
     * affect the other; the String values themselves are shared.
     */
    public RecordEvent copy() {
        return new RecordEvent(category, key, data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must mirror readFromParcel: category, key, then one Bundle holding every map
     * entry.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(category);
        parcel.writeString(key);
        Bundle bundle = new Bundle();
        Set<String> keys = data.keySet();
        for (String key : keys) {
            bundle.putString(key, data.get(key));
        }
        parcel.writeBundle(bundle);
    }

    @Override
    public String toString() {
        return "RecordEvent{" +
                "category='" + category + '\'' +
                ", key='" + key + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
