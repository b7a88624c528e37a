// Stand-in for the quick-app framework's web component (absent from this repo): a web view that loads its "src".
package org.hapjs.widgets;

import android.content.Context;
import android.view.View;

import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;
import org.hapjs.widgets.view.c_2;

public class Web extends Component {

    public Web(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map<String, Object> data) {
        super(engine, context, parent, ref, callback, data);
    }

    /** Creates the web view. */
    protected c_2 b() {
        c_2 view = new c_2(c_3);
        a(view);
        return view;
    }

    @Override
    protected View c() {
        return b();
    }

    /** Ties view to this component. */
    protected void a(c_2 view) {
        view.setComponent(this);
    }

    @Override
    protected boolean a(String key, Object value) {
        if ("src".equals(key)) {
            ((c_2) getHostView()).loadUrl(Attributes.getString(value));
            return true;
        }
        return super.a(key, value);
    }
}
