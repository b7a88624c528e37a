// Stand-in for the quick-app framework's list component (absent from this repo): a vertical FlexRecyclerView.
package org.hapjs.widgets.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.FlexRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Map;

import org.hapjs.component.Container;
import org.hapjs.runtime.HapEngine;

/**
 * Shows a vertical FlexRecyclerView with a LinearLayoutManager, and no adapter is set here.
 */
public class List extends Container {

    public List(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map<String, Object> data) {
        super(engine, context, parent, ref, callback, data);
    }

    @Override
    protected View c() {
        FlexRecyclerView view = new FlexRecyclerView(c_3);
        view.setLayoutManager(new LinearLayoutManager(c_3));
        return view;
    }
}
