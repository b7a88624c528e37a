// Stand-in for the game center event reporter's report (absent from this repo): a report service, not rebuilt; send() writes the event to logcat.
package com.gamecenter.reporter.model;

import android.util.Log;

import com.gamecenter.reporter.ReportManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Report {
    private final JSONObject content;

    private Report(JSONObject content) {
        this.content = content;
    }

    public void send() {
        Log.i("Report", content.toString());
    }

    public static class Builder {
        private final JSONObject content = new JSONObject();

        private Builder put(String key, Object value) {
            try {
                content.putOpt(key, value);
            } catch (JSONException e) {
                // a non-finite number is dropped
            }
            return this;
        }

        public Builder setEvent(String event) {
            return put("event", event);
        }

        public Builder setAC(String ac) {
            return put("ac", ac);
        }

        public Builder setFromApp(String fromApp) {
            return put("fromApp", fromApp);
        }

        public Builder setPage(String page) {
            return put("page", page);
        }

        public Builder setGameId(String gameId) {
            return put("gameId", gameId);
        }

        public Builder setItems(JSONArray items) {
            return put("items", items);
        }

        public Report create() {
            put("channel", ReportManager.getChannel());
            put("versionCode", ReportBaseParams.versionCode);
            put("versionName", ReportBaseParams.versionName);
            return new Report(content);
        }
    }
}
