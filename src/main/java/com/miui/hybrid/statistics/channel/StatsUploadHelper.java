/*
 * Selects the events whose createAt timestamp lies more than a given interval from now, seven days
 * (604800000 ms) by default. The input list is not modified.
 */
package com.miui.hybrid.statistics.channel;

import android.util.Log;

import com.miui.hybrid.statistics.RecordEvent;

import java.util.ArrayList;
import java.util.List;

public class StatsUploadHelper {

    /**
     * 获取一个集合中的过期事件
     *
     * @param events 事件集合
     * @return 过期事件列表
     */
    public static List<RecordEvent> getExpiredEvents(List<RecordEvent> events) {
        // 7 天
        return getExpiredEvents(events, 604800000L);
    }

    /**
     * 获取一个集合中的过期事件
     *
     * @param events      事件集合
     * @param maxInterval 最大有效期(ms)
     * @return 过期事件列表
     */
    public static List<RecordEvent> getExpiredEvents(List<RecordEvent> events, long maxInterval) {
        List<RecordEvent> expiredEvents = new ArrayList<>();

        for (RecordEvent event : events) {
            if (isExpired(event, maxInterval)) {
                expiredEvents.add(event);
            }
        }
        return expiredEvents;
    }

    private static boolean isExpired(RecordEvent event, long maxInterval) {
        long realTime = -1L;
        try {
            realTime = Long.parseLong(event.getData().get("createAt"));
        } catch (Exception e) {
            Log.e("StatsUploadHelper", "Fail to get create time from " + event, e);
        }
        // Math.abs makes timestamps far in the future expire too. A missing or non-numeric
        // createAt leaves realTime at -1, so the event counts as expired. For example, an event
        // created 8 days ago gives 691200000 ms, which is above 604800000.
        return Math.abs(realTime - System.currentTimeMillis()) > maxInterval;
    }

}
