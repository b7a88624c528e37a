/*
 * Base for statistics channels. It holds the application context, a serial id generator keyed by
 * the lower-cased channel name, and an enabled flag refreshed from online config.
 */
package com.miui.hybrid.statistics.channel;

import android.content.Context;

import com.miui.hybrid.statistics.RecordEvent;
import com.miui.hybrid.statistics.SerialIdFactory;

public abstract class StatsChannel {

    protected final Context appContext;

    private final SerialIdFactory.SerialIdGenerator serialSource;

    private boolean enabled;

    public StatsChannel(Context context) {
        this.appContext = context.getApplicationContext();
        // getChannelName() runs here, inside the superclass constructor, so subclasses must return
        // the name without relying on their own fields.
        serialSource = SerialIdFactory.create(appContext, getChannelName().toLowerCase());
    }

    public abstract String getChannelName();

    public abstract void sendEvent(RecordEvent event);

    public void refreshEnabled() {
        String cloudKey = "online_config:" + getChannelName() + "Enabled";
        // The key is, for example, "online_config:PushStatsEnabled", and the lookup default is
        // "true". Any value other than a case-insensitive "true" disables the channel, and
        // isEnabled() returns false until this runs.
        enabled = "true".equalsIgnoreCase(org.hapjs.bridge.provider.c.a().a(cloudKey, "true"));
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected String getSerialId() {
        return String.valueOf(serialSource.next());
    }

    public void flush() {
    }

}
