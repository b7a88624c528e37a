/*
 * Sends each RecordEvent to the Analytics tracker "hybridplatform_statsevent" as a TrackAction
 * whose category and action come from the event and whose single params entry holds the event's
 * JSON data.
 */
package com.miui.hybrid.statistics.channel;

import android.content.Context;

import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.statistics.RecordEvent;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;
import com.xiaomi.analytics.TrackAction;

public class AnalyticsStatsChannel extends StatsChannel {
    public AnalyticsStatsChannel(Context context) {
        super(context);
    }

    @Override
    public void sendEvent(RecordEvent event) {
        // The serial id is added before toJsonData() is called, so it is included in the uploaded
        // params.
        event.put("serialId", getSerialId());

        TrackAction action = new TrackAction();
        action.setCategory(event.getCategory());
        action.setAction(event.getKey());
        action.addParam("params", event.toJsonData());

        // Global builds track with the GUID id type; other builds call track without one.
        if (SystemInfo.isGlobalBuild()) {
            Analytics.getInstance(appContext)
                    .getTracker("hybridplatform_statsevent")
                    .track(action, LogEvent.IdType.TYPE_GUID);
        } else {
            Analytics.getInstance(appContext).getTracker("hybridplatform_statsevent").track(action);
        }
    }

    @Override
    public String getChannelName() {
        return "AnalyticsStats";
    }

}
