/*
 * Reads the device call history for the "list" action and returns at most 1000 rows. The results
 * go through the request callback, not the return value. The query only covers a date window whose
 * start is never earlier than 90 days before now. invokeInner hands off to queryCallLog. That
 * method builds a parameterized date selection, queries the call log provider through the
 * activity's content resolver, and maps each row of the four-column projection into a JSON object.
 */
package com.miui.hybrid.features.internal;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.HybridRequest;
import org.hapjs.bridge.HybridResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取通话记录
 * 接口方法如下：
 * {action:'list',params:{
 *      <p>可选，通话结束时间</p>
 *      endTime:Long,
 *      <p>可选，通话开始时间</p>
 *      startTime:Long
 * }}
 *
 */
public class CallLog extends FeatureExtension {

    /**
     * The column order here fixes the cursor indexes 0 to 3 that queryCallLog reads.
     */
    private static final String[] projection = {
            android.provider.CallLog.Calls.NUMBER,
            android.provider.CallLog.Calls.TYPE,
            android.provider.CallLog.Calls.DATE,
            android.provider.CallLog.Calls.DURATION
    };

    @Override
    public String getName() {
        return "system.internal.calllog";
    }

    @Override
    protected HybridResponse invokeInner(HybridRequest request) throws Exception {
        String action = request.getAction();
        if ("list".equals(action)) {
            queryCallLog(request);
        }
        // Returns null for every action. "list" replies only through the callback, and any other
        // action gets no callback at all.
        return null;
    }

    private void queryCallLog(HybridRequest request) throws JSONException {
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<String>();
        Uri uri = android.provider.CallLog.Calls.CONTENT_URI;

        // The lower bound defaults to 90 days ago, and a caller's startTime can only raise it. For
        // example, a startTime of 0 leaves the bound at now minus 90 days.
        long min = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(90);
        long max = 0;
        JSONObject params = request.getJSONParams();
        if (params != null) {
            min = Math.max(params.optLong("startTime", -1), min);
            // An endTime of 0, or no endTime at all, means there is no upper bound.
            max = params.optLong("endTime", 0);
            // This check runs after clamping. So an endTime earlier than the 90-day floor gets
            // code 202, even when it is later than the caller's startTime.
            if (max > 0 && max < min) {
                request.getCallback().callback(new HybridResponse(202,
                    "invalid startTime or endTime"));
                return;
            }
        }

        // The bounds go in as selection arguments rather than being concatenated into the SQL
        // text.
        selection.append(android.provider.CallLog.Calls.DATE).append(">=?");
        selectionArgs.add(String.valueOf(min));

        if (max > 0) {
            selection.append(" AND ")
                .append(android.provider.CallLog.Calls.DATE).append("<=?");
            selectionArgs.add(String.valueOf(max));
        }

        // " limit 1000" is appended to the sort order string so that the provider caps the result
        // size.
        Cursor cursor = request.getNativeInterface().getActivity().getContentResolver().query(
            uri,
            projection,
            selection.toString(),
            selectionArgs.toArray(new String[selectionArgs.size()]),
            android.provider.CallLog.Calls.DEFAULT_SORT_ORDER + " limit 1000");

        JSONArray callLogList = new JSONArray();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject log = new JSONObject();
                    log.put("number", cursor.getString(0));
                    log.put("type", cursor.getInt(1));
                    log.put("time", cursor.getLong(2));
                    // The call duration is sent under the key "during".
                    log.put("during", cursor.getInt(3));
                    callLogList.put(log);
                }
            } finally {
                cursor.close();
            }
        }
        // A null cursor still produces a reply, but with an empty array rather than an error.
        request.getCallback().callback(new HybridResponse(callLogList));
    }
}
