/*
 * Delivers events through MiTinyDataUploader, choosing once per instance between immediate upload
 * and a local queue kept in PushStatsDbHelper. Queued events are drained by flush, which runs only
 * on Wi-Fi, 4G or 3G and uploads in batches of 30, dropping events older than seven days.
 */
package com.miui.hybrid.statistics.channel;

import android.content.Context;
import android.util.Log;

import com.miui.hybrid.network.NetworkUtils;
import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.features.service.push.main.MiTinyDataUploader;
import com.miui.hybrid.statistics.RecordEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads events directly through the push uploader, or, when the MIUI version is below 7,
 * stores them in a local database and uploads them on flush.
 */
public class PushStatsChannel extends StatsChannel {

    private final PushStatsDbHelper dbHelper;
    /**
     * Fixed at construction. When it is true, sendEvent only stores events and flush uploads them;
     * when it is false, sendEvent uploads at once and flush uploads nothing.
     */
    private final boolean needsPending;

    public PushStatsChannel(Context context) {
        super(context);
        dbHelper = new PushStatsDbHelper(context);

        needsPending = SystemInfo.getMiuiUiVersionCode() < 7;
    }

    @Override
    public void sendEvent(RecordEvent event) {
        if (!needsPending) {
            event.put("serialId", getSerialId());
            MiTinyDataUploader.upload(event.getCategory(), event.getKey(), event.toJsonData().toString());
        } else {
            // Queued events get no generated serial id here; queryEvents later sets serialId to
            // the row _id, which deleteEvent needs in order to remove the row.
            dbHelper.insertEvent(event);
        }
    }

    @Override
    public String getChannelName() {
        return "PushStats";
    }

    @Override
    public void flush() {
        if (!NetworkUtils.isWifi(appContext)
                && !NetworkUtils.is4G(appContext)
                && !NetworkUtils.is3G(appContext)) {
            Log.v("PushStatsChannel", "Fail to upload, no Network.");
            return;
        }

        if (needsPending) {
            uploadPendingEvents();
        } else {
            Log.v("PushStatsChannel", "Do not need pending, ignore upload data.");
        }
    }

    private void uploadPendingEvents() {
        while (true) {
            List<RecordEvent> events = new ArrayList<>();
            int count = dbHelper.queryEvents(new PushStatsDbHelper.EventCallback() {
                @Override
                public void onEvent(RecordEvent event) {
                    events.add(event);
                }
            }, 30);

            List<RecordEvent> expiredEventList = StatsUploadHelper.getExpiredEvents(events);
            if (expiredEventList.size() != 0) {
                // 丢弃过期的
                events.removeAll(expiredEventList);
                // Expired rows are deleted without being uploaded, so the next batch does not read
                // them again.
                dbHelper.deleteEvents(expiredEventList);
                Log.w("PushStatsChannel", "Ignore " + expiredEventList.size() + " expire event(s).");
            }
            for (RecordEvent event : events) {
                event.put("uploadAt", String.valueOf(System.currentTimeMillis()));
                MiTinyDataUploader.upload(event.getCategory(), event.getKey(), event.toJsonData().toString());
            }

            Log.v("PushStatsChannel", getChannelName() + " upload " + events.size() + " event(s) from db.");
            // Rows are deleted right after the upload calls, matched by serialId (the row _id), so
            // the next query returns the following rows.
            dbHelper.deleteEvents(events);
            // A short batch means the table is drained. For example, 65 rows are read as 30, 30
            // and 5, and exactly 60 rows need a third query that returns 0.
            if (count < 30) {
                return;
            }
        }
    }

}
