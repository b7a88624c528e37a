// Stand-in for the quick-app framework's page decor layout (absent from this repo): the FrameLayout that holds a page's component views.
package org.hapjs.render;

import android.content.Context;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {

    public d_2(Context context) {
        super(context);
    }
}
