// Stand-in for the quick-app framework's distribution provider contract (absent from this repo): the "package" provider answers where and how a package is fetched.
package org.hapjs.distribution;

import java.io.InputStream;

public interface c {
    a_2 a(String pkg, int versionCode) throws org.hapjs.cache.b;

    boolean a(String pkg);

    boolean a(String pkg, String subpackage);

    h b(String pkg);

    i c(String pkg);

    InputStream a(a_2 info, String subpackage) throws org.hapjs.cache.b;

    int a(a_2 info, String subpackage, String targetPath);

    int b(String pkg, int versionCode);
}
