/*
 * Contract for delivering a payload to a package, with readiness, reset and per-package status
 * queries.
 */
package com.miui.hybrid.features.service.push.main;

public interface PushRouter {
    boolean isReady();

    void reset();

    int getStatus(String pkg);

    void route(String pkg, String payload);
}
