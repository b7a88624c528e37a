/*
 * Handles platform events by type and ignores every other type. On an application launch it looks
 * up that application's HapEngine, takes its application context and passes it to a(context) on
 * the shared instance returned by f.a(). On a JobStartEvent it calls b() on that same instance
 * with no arguments. No state is kept here: both branches go through f.a() each time.
 */
package com.miui.hybrid.features.miui.storage.data;

import com.miui.hybrid.job.JobStartEvent;

import org.hapjs.bridge.c_2;
import org.hapjs.event.ApplicationLaunchEvent;
import org.hapjs.event.a;
import org.hapjs.features.storage.data.a.f;
import org.hapjs.runtime.HapEngine;

/**
 * Prepares the storage on application launch and notifies it when a job starts.
 */
public class StoragePreloadEventTarget extends org.hapjs.features.storage.data.StoragePreloadEventTarget {
    @Override
    public void a(a event) {
        if (event instanceof ApplicationLaunchEvent) {
            ApplicationLaunchEvent applicationLaunchEvent = (ApplicationLaunchEvent) event;
            // The engine is chosen by the value the launch event returns from b(), so the context
            // belongs to the launched application rather than any earlier one.
            c_2 context = HapEngine.getInstance(applicationLaunchEvent.b())
                    .getApplicationContext();
            f.a().a(context);
        } else if (event instanceof JobStartEvent) {
            f.a().b();
        }
    }

}
