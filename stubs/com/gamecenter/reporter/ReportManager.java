// Stand-in for the game center event reporter (absent from this repo): a report service, not rebuilt; it only keeps the channel.
package com.gamecenter.reporter;

import android.content.Context;

public class ReportManager {
    private static String channel;

    public static void init(Context context, String dbName, String channelId) {
        channel = channelId;
    }

    public static String getChannel() {
        return channel;
    }
}
