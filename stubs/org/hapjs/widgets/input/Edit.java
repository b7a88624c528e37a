// Stand-in for the quick-app framework's input component (absent from this repo): an EditText that holds its "value".
package org.hapjs.widgets.input;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;

/**
 * Backs the input with a plain EditText; only "value" is handled here, and it is set as the text.
 */
public class Edit extends Component {

    public Edit(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map<String, Object> data) {
        super(engine, context, parent, ref, callback, data);
    }

    @Override
    protected View c() {
        return new EditText(c_3);
    }

    @Override
    protected boolean a(String key, Object value) {
        if ("value".equals(key)) {
            ((TextView) getHostView()).setText(Attributes.getString(value));
            return true;
        }
        return super.a(key, value);
    }
}
