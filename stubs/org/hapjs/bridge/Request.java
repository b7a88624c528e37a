// Stand-in for the quick-app framework's feature request, third form (absent from this repo): the same request as af; the dispatcher creates this type.
package org.hapjs.bridge;

import org.hapjs.runtime.HapEngine;

public class Request extends HybridRequest {
    public Request(String action, String rawParams, e callback, c_2 appContext, HapEngine engine,
            NativeInterface nativeInterface, HybridView view, int instanceId) {
        super(action, rawParams, callback, appContext, engine, nativeInterface, view, instanceId);
    }
}
