// Stand-in for the quick-app framework's cache listener (absent from this repo): told of installs, upgrades, removals and subpackage installs.
package org.hapjs.cache;

public interface x {
    void a(String pkg, org.hapjs.model.b appInfo);

    void b(String pkg, org.hapjs.model.b appInfo);

    void a(String pkg);

    void a(String pkg, org.hapjs.model.o subpackage, int versionCode);
}
