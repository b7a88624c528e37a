/*
 * Reports push arrival, notification and click events to the provider registered as "statistics".
 * Failures reuse the success event names and are told apart only by the stackTrace and crashDesc
 * entries added for a Throwable. Each event carries its message type under "type" when one is
 * given.
 */
package com.miui.hybrid.features.service.push.main;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.common.utils.ab;
import org.hapjs.runtime.ProviderManager;

public class PushStatistics {

    /**
     * Null when no provider is registered, in which case every report is skipped without error.
     */
    private org.hapjs.k.e statistics;

    public static PushStatistics getInstance() {
        return PushStatisticsHolder.INSTANCE;
    }

    private PushStatistics() {
        statistics = (org.hapjs.k.e) ProviderManager.getDefault().getProvider("statistics");
    }

    void onPushArrived(final String app, final String type) {
        reportEvent("pushArrived", app, type, null, null);
    }

    void onPushNotified(final String app, final String type) {
        reportEvent("pushNotified", app, type, null, null);
    }

    void onPushNotifyFailed(final String app, final String type, Throwable e) {
        reportEvent("pushNotified", app, type, e, null);
    }

    /**
     * A null URI is stored as a null value, since HashMap accepts null values.
     */
    void onPushClickedWithUri(final String app, final String type, final String webUri,
                              final String intentUri) {
        Map<String, String> ext = new HashMap<>();
        ext.put("webUri", webUri);
        ext.put("intentUri", intentUri);
        reportEvent("pushClicked", app, type, null, ext);
    }

    void onPushClickedWithPath(final String app, final String path) {
        Map<String, String> ext = new HashMap<>();
        ext.put("path", path);
        reportEvent("pushClicked",
                app, "app", null, ext);
    }

    void onPushClickFailed(final String app, final String type, Throwable e) {
        reportEvent("pushClicked", app, type, e, null);
    }

    /**
     * The extra map is filled in place with type and, for a Throwable, stackTrace and crashDesc
     * (null when the Throwable has no message), then passed on together with app, the literal
     * "app" and the event name.
     */
    private void reportEvent(final String event, final String app, final String type,
                             Throwable e, Map<String, String> extra) {
        if (statistics == null) {
            return;
        }
        if (extra == null) {
            extra = new HashMap<>();
        }
        if (type != null) {
            extra.put("type", type);
        }
        if (e != null) {
            extra.put("stackTrace", ab.a(e));
            extra.put("crashDesc", e.getMessage());
        }
        statistics.a(app, "app", event, extra);
    }

    private static class PushStatisticsHolder {
        static final PushStatistics INSTANCE = new PushStatistics();
    }
}
