// Stand-in for the Chromium host's trace events (the host is absent from this repo): forwards to android.os.Trace.
package com.miui.org.chromium.base;

import android.os.Trace;

public class TraceEvent {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end(String name) {
        Trace.endSection();
    }
}
