// Stand-in for the quick-app framework's display cutout lookup (absent from this repo): the "cutout" provider, else the default helper.
package org.hapjs.render.d;

import org.hapjs.runtime.ProviderManager;

public class c {

    public static e a() {
        Object provider = ProviderManager.getDefault().getProvider("cutout");
        return provider instanceof e ? (e) provider : new d();
    }
}
