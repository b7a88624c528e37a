// Stand-in for the quick-app framework's banner ad feature (absent from this repo): adds the banner style to the instance actions.
package org.hapjs.features.ad;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.features.ad.b.b;
import org.hapjs.features.ad.b.f;
import org.json.JSONException;

public abstract class BannerAd extends AdInstanceFeature {

    /** Sets the banner's style from the request's "value". */
    protected abstract void a(af request, b instance) throws JSONException;

    /** The banner's style. */
    protected abstract ag b(af request, b instance) throws JSONException;

    @Override
    protected ag a(af request, f instance) throws Exception {
        if (instance instanceof b && "__setStyle".equals(request.a())) {
            a(request, (b) instance);
            return ag.a;
        }
        if (instance instanceof b && "__getStyle".equals(request.a())) {
            return b(request, (b) instance);
        }
        return super.a(request, instance);
    }
}
