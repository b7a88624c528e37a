// Stand-in for the quick-app framework's image component (absent from this repo): an ImageView that shows the uri of its "src".
package org.hapjs.widgets;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;

/**
 * Shows a plain ImageView; only "src" is handled here, parsed as a uri, with null clearing the
 * image.
 */
public class Image extends Component {

    public Image(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map<String, Object> data) {
        super(engine, context, parent, ref, callback, data);
    }

    @Override
    protected View c() {
        return new ImageView(c_3);
    }

    @Override
    protected boolean a(String key, Object value) {
        if ("src".equals(key)) {
            String src = Attributes.getString(value);
            ((ImageView) getHostView()).setImageURI(src == null ? null : Uri.parse(src));
            return true;
        }
        return super.a(key, value);
    }
}
