// Stand-in for the quick-app framework's feature base (absent from this repo): name, action handler, permissions and release of a feature, in the three forms that features override.
package org.hapjs.bridge;

import java.util.Collections;
import java.util.Map;

public abstract class FeatureExtension extends g {
    /** The feature name. */
    public String a() {
        return getName();
    }

    public String getName() {
        return getFeatureName();
    }

    /** By default the name the registry gives this class. */
    public String getFeatureName() {
        return FeatureRegistry.nameOf(getClass());
    }

    /** Runs one action; the dispatcher calls this. */
    protected ag a(af request) throws Exception {
        return a(request instanceof Request ? (Request) request : new Request(request.a(), request.b(),
                request.d(), request.e(), request.f(), request.g(), request.h(), request.i()));
    }

    protected ag a(Request request) throws Exception {
        return invokeInner(request);
    }

    protected HybridResponse invokeInner(HybridRequest request) throws Exception {
        return invoke(request);
    }

    protected HybridResponse invoke(HybridRequest request) throws Exception {
        return handleRequest(request);
    }

    protected HybridResponse handleRequest(HybridRequest request) throws Exception {
        return new HybridResponse(ag.e.c(), ag.e.getContent());
    }

    /** The Android permissions the request needs. */
    public String[] a_(af request) {
        return e().b(request.a());
    }

    /** What the registry knows about this feature. */
    public FeatureRegistry.Entry e() {
        return FeatureRegistry.get(a());
    }

    /** The feature's parameters from the app's manifest; this host declares none. */
    protected Map<String, String> g() {
        return Collections.emptyMap();
    }

    /** Whether the feature serves several instances, addressed by the request's instance id. */
    public boolean b() {
        return false;
    }

    /** Called when the page that uses the feature goes away, or its configuration changes. */
    public void a(boolean configChange) {
    }
}
