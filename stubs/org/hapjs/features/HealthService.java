// Stand-in for the quick-app framework's health feature (absent from this repo): step counts through the hooks a vendor overrides; this host has no step source.
package org.hapjs.features;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONObject;

public class HealthService extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        switch (request.a()) {
            case "hasStepsOfDay":
                return new ag(new JSONObject().put("value", c(request)));
            case "getTodaySteps":
                d(request);
                return null;
            case "getLastWeekSteps":
                e(request);
                return null;
            default:
                return ag.e;
        }
    }

    /** Whether the device counts steps. */
    protected boolean c(af request) {
        return false;
    }

    /** Answers {steps} of today. */
    protected void d(af request) {
        request.d().a(new ag(1001, "not support get steps"));
    }

    /** Answers {stepsList: [{date, steps}]} of the last seven days. */
    protected void e(af request) {
        request.d().a(new ag(1001, "not support get steps"));
    }
}
