// Stand-in for the Chromium host's resource-context wrapper (the host is absent from this repo):
// the provider's resources are packaged with the application here, so the context is returned as is.
package com.miui.org.chromium.base;

import android.content.Context;

public class ResourcesContextWrapperFactory {
    public static Context get(Context context) {
        return context;
    }

    /** True only inside the provider's own host application (the browser); this runtime is not it. */
    public static boolean isHostApplication() {
        return false;
    }
}
