// Stand-in for the quick-app framework's div component (absent from this repo): a container on a FrameLayout.
package org.hapjs.widgets;

import android.content.Context;

import java.util.Map;

import org.hapjs.component.Container;
import org.hapjs.runtime.HapEngine;

public class Div extends Container {

    public Div(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map<String, Object> data) {
        super(engine, context, parent, ref, callback, data);
    }
}
