// Stand-in for the quick-app framework's install interceptor contract (absent from this repo): the "InstallInterceptProvider" provider checks certificates around an install.
package org.hapjs.cache;

import android.content.Context;

import java.io.File;

public interface r {
    /** Checks the new certificate against the installed one and stores it; throws to refuse. */
    void a(Context context, File newCertificateFile, File existedCertificateFile, String pkg) throws b;

    /** Called when an install ends. */
    void a(Context context, String pkg, boolean pkgInstalled, boolean success);

    /** Called when an app is removed. */
    void a(Context context, String pkg);
}
