// Stand-in for the quick-app framework's component wrapper layout (absent from this repo): a FrameLayout holding a component's view.
package org.hapjs.component.view;

import android.content.Context;
import android.widget.FrameLayout;

public class k extends FrameLayout {

    public k(Context context) {
        super(context);
    }
}
