// Stand-in for the quick-app framework's web settings provider contract (absent from this repo): the "WebviewSettingProvider" provider gives white lists to web views.
package org.hapjs.bridge.provider.a;

import java.util.List;

public interface c {
    List<b> a();

    List<d> b();

    List<a> c();

    boolean d();
}
