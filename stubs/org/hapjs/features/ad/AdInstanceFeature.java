// Stand-in for the quick-app framework's ad instance features (absent from this repo): runs load, show, hide, destroy and the event subscriptions on the instance the request names; serves the interstitial, rewarded video and native ads.
package org.hapjs.features.ad;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.aa;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.features.ad.b.f;

public class AdInstanceFeature extends FeatureExtension {

    @Override
    public boolean b() {
        return true;
    }

    @Override
    protected ag a(af request) throws Exception {
        aa.b held = aa.a().b(request.i());
        if (!(held instanceof f)) {
            return new ag(203, "no such instance: " + request.i());
        }
        return a(request, (f) held);
    }

    /** Runs the action on the instance; ag.e when the action is unknown. */
    protected ag a(af request, f instance) throws Exception {
        String action = request.a();
        switch (action) {
            case "load":
                instance.c(request.d());
                return null;
            case "show":
                instance.a(request.d());
                return null;
            case "hide":
                instance.b(request.d());
                return null;
            case "destroy":
                instance.a();
                aa.a().a(request.i());
                return ag.a;
            default:
                if (action.startsWith("__on")) {
                    String event = "on" + Character.toUpperCase(action.charAt(4)) + action.substring(5);
                    if (request.d().a()) {
                        instance.a(event, request.d());
                    } else {
                        instance.a(event);
                    }
                    return ag.a;
                }
        }
        return ag.e;
    }
}
