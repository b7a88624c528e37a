/*
 * Adds a "scrollBy" method to the list component. The method reads an "offset" argument in design
 * units, converts it to real pixels by the design width, and smooth-scrolls the recycler view
 * along whichever axis its layout manager allows.
 */
package com.miui.hybrid.widgets.list;

import android.content.Context;

import androidx.recyclerview.widget.FlexRecyclerView;

import java.util.Map;

import org.hapjs.common.utils.DisplayUtil;
import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;

public class List extends org.hapjs.widgets.list.List {
    public List(HapEngine hapEngine,
            Context context,
            Container parent,
            int ref,
            org.hapjs.component.c.b flexAlignment,
            Map<String, Object> data) {
        super(hapEngine, context, parent, ref, flexAlignment, data);
    }

    @Override
    public void invokeMethod(String methodName, Map<String, Object> arguments) {
        // The base class sees every method first, including scrollBy, and this code only adds to
        // that handling.
        super.invokeMethod(methodName, arguments);
        if (arguments == null || arguments.isEmpty()) {
            return;
        }
        if ("scrollBy".equals(methodName)) {
            // An offset that is missing or of any type other than Integer or Float stays 0, which
            // scrolls by nothing.
            float offset = 0.0F;
            Object offsetValue = arguments.get("offset");
            if (offsetValue instanceof Integer) {
                offset = (Integer) offsetValue;
            } else if (offsetValue instanceof Float) {
                offset = (Float) offsetValue;
            }
            scrollByOffset(DisplayUtil.getRealPxByWidth(offset, r.getDesignWidth()));
        }
    }

    private void scrollByOffset(float offset) {
        if (h == null) {
            return;
        }
        // The horizontal axis is checked first. If neither axis can scroll, the call does nothing.
        if (((FlexRecyclerView) h).getLayoutManager().canScrollHorizontally()) {
            ((FlexRecyclerView) h).smoothScrollBy(Attributes.getInt(r, offset), 0);
        } else if (((FlexRecyclerView) h).getLayoutManager().canScrollVertically()) {
            ((FlexRecyclerView) h).smoothScrollBy(0, Attributes.getInt(r, offset));
        }
    }
}
