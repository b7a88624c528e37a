// Stand-in for the quick-app framework's component base (absent from this repo): creates its host view, applies attributes, adds events, runs methods and sends events through its callback.
package org.hapjs.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.yoga.YogaNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.hapjs.component.constants.Attributes;
import org.hapjs.render.vdom.DocComponent;
import org.hapjs.runtime.HapEngine;

public abstract class Component implements View.OnTouchListener {
    protected final HapEngine r;
    protected final Context c_3;
    protected final Container parent;
    protected final int e_3;
    protected final org.hapjs.component.c.b f_3;
    protected View h;
    protected int pageId;
    protected final Set<String> events = new HashSet<>();
    private final Map<String, Object> attrs = new HashMap<>();
    private final YogaNode yogaNode = new YogaNode();
    private String id;

    public Component(HapEngine engine, Context context, Container parent, int ref,
            org.hapjs.component.c.b callback, Map data) {
        this.r = engine;
        this.c_3 = context;
        this.parent = parent;
        this.e_3 = ref;
        this.f_3 = callback;
        if (parent != null) {
            pageId = parent.getPageId();
            parent.children.add(this);
        }
    }

    /** Creates the host view. */
    protected abstract View c();

    public View getHostView() {
        if (h == null) {
            h = c();
            if (h != null) {
                h.setOnTouchListener(this);
                View parentView = parent == null ? null
                        : parent instanceof DocComponent ? ((DocComponent) parent).e() : parent.getHostView();
                // A popup's view is not laid out in its parent: it shows over its target.
                if (parentView instanceof ViewGroup && !(this instanceof f)) {
                    ((ViewGroup) parentView).addView(h);
                }
            }
        }
        return h;
    }

    /** Applies every attribute of attrs, creating the host view first. */
    public void bindAttrs(Map<String, Object> attrs) {
        getHostView();
        for (Map.Entry<String, Object> entry : attrs.entrySet()) {
            a(entry.getKey(), entry.getValue());
        }
    }

    /** Applies one attribute; false when it is not known. */
    protected boolean a(String key, Object value) {
        switch (key) {
            case "id":
                b(value);
                return true;
            case "show":
                show(!"false".equals(Attributes.getString(value)));
                return true;
            default:
                attrs.put(key, value);
                return false;
        }
    }

    /** Sets the id and registers it with the document. */
    protected void b(Object value) {
        id = Attributes.getString(value);
        DocComponent root = getRootComponent();
        if (id != null && root != null) {
            root.registerId(id, this);
        }
    }

    /** Starts sending event; a click is sent as "click". */
    protected boolean a(String event) {
        events.add(event);
        if ("click".equals(event) && h != null) {
            h.setOnClickListener(v -> fire("click", null));
        }
        return true;
    }

    /** Starts sending event, as a page's render action asks. */
    public void addEvent(String event) {
        a(event);
    }

    /** Stops sending event. */
    protected boolean b(String event) {
        events.remove(event);
        if ("click".equals(event) && h != null) {
            h.setOnClickListener(null);
        }
        return true;
    }

    private void fire(String event, Map<String, Object> params) {
        if (f_3 != null) {
            f_3.a(getPageId(), e_3, event, this, params, null);
        }
    }

    public void invokeMethod(String method, Map<String, Object> args) {
        if ("focus".equals(method) && h != null) {
            h.requestFocus();
        }
    }

    public void show(boolean show) {
        if (h != null) {
            h.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public DocComponent getRootComponent() {
        return parent == null ? null : parent.getRootComponent();
    }

    public String getId() {
        return id;
    }

    public int getRef() {
        return e_3;
    }

    public int getPageId() {
        return pageId;
    }

    public YogaNode getYogaNode() {
        return yogaNode;
    }

    public org.hapjs.component.c.b getCallback() {
        return f_3;
    }
}
