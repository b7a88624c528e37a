// Stand-in for the quick-app framework's container component (absent from this repo): a component whose host view holds its children's views.
package org.hapjs.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hapjs.runtime.HapEngine;

public class Container extends Component {
    final List<Component> children = new ArrayList<>();

    public Container(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map data) {
        super(engine, context, parent, ref, callback, data);
    }

    @Override
    protected View c() {
        return new FrameLayout(c_3);
    }

    public List<Component> getChildren() {
        return children;
    }
}
