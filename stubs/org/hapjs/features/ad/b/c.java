// Stand-in for the quick-app framework's interstitial ad instance base (absent from this repo).
package org.hapjs.features.ad.b;

public abstract class c extends f {

    @Override
    public String c() {
        return "service.ad.interstitial";
    }
}
