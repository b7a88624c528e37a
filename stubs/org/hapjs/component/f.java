// Stand-in for the quick-app framework's popup interface (absent from this repo): shown at an anchor view, dismissed.
package org.hapjs.component;

import android.view.View;

public interface f {
    void a(View anchor);

    void b();
}
