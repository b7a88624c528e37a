// Stand-in for the quick-app framework's ad feature (absent from this repo): the vendor subclass creates the ads and names the provider.
package org.hapjs.features.ad;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.ag;

public abstract class Ad extends FeatureExtension {

    /** The ad provider's name. */
    protected abstract ag c();
}
