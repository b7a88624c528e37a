// Stand-in for the quick-app framework's component host layout (absent from this repo): a FrameLayout that knows its component.
package org.hapjs.component.view.b;

import android.content.Context;
import android.widget.FrameLayout;

import org.hapjs.component.Component;

public class a extends FrameLayout {
    private Component component;

    public a(Context context) {
        super(context);
    }

    public void setComponent(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }
}
