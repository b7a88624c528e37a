/*
 * Routes the push feature's actions to a PushRequestManager held by each instance. subscribe,
 * unsubscribe and on are handed over and return null here, so their answers come later from the
 * manager. off returns ag.a at once, getProvider returns a fixed string, and any other action name
 * also returns null.
 */
package com.miui.hybrid.features.service.push;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;

public class Push extends FeatureExtension {
    private PushRequestManager requestManager = new PushRequestManager();

    @Override
    public String a() {
        return "service.push";
    }

    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        if ("subscribe".equals(action)) {
            subscribe(request);
        } else if ("unsubscribe".equals(action)) {
            unsubscribe(request);
        } else if ("on".equals(action)) {
            addListener(request);
        } else if ("off".equals(action)) {
            return removeListener(request);
        } else if ("getProvider".equals(action)) {
            return getProvider(request);
        }
        return null;
    }

    private ag getProvider(af request) {
        return new ag("xiaomi");
    }

    private void subscribe(af request) {
        requestManager.subscribe(request, g());
    }

    private void unsubscribe(af request) {
        requestManager.unsubscribe(request);
    }

    private void addListener(af request) {
        requestManager.addListener(request);
    }

    private ag removeListener(af request) {
        requestManager.removeListener(request);
        return ag.a;
    }

    @Override
    public void a(boolean configChange) {
        super.a(configChange);
        if (configChange) {
            requestManager.reset();
        }
    }
}
