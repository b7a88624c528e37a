// Stand-in for the quick-app framework's document root component (absent from this repo): owns the page view, the ids of its components and their popups.
package org.hapjs.render.vdom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.component.Container;
import org.hapjs.render.RootView;
import org.hapjs.render.d_2;
import org.hapjs.runtime.HapEngine;

public class DocComponent extends Container {
    private final RootView rootView;
    private final org.hapjs.model.b app;
    private final Map<String, Component> components = new HashMap<>();
    private final Map<Integer, Component> refs = new HashMap<>();
    private final a popups = new a();

    public DocComponent(HapEngine engine, Context context, int pageId, Object pageConfig,
            RootView rootView, org.hapjs.model.b app) {
        super(engine, context, null, -1, null, null);
        this.rootView = rootView;
        this.app = app;
        this.pageId = pageId;
    }

    private View decor;

    /** The host is the root view of the page, or the page view when there is none. */
    @Override
    protected View c() {
        return rootView != null ? rootView : e();
    }

    /** The page view, which holds the views of the page's components. */
    public View e() {
        if (decor == null) {
            decor = new d_2(c_3);
        }
        return decor;
    }

    /** Makes the component of tag under the component parentRef (-1: the page), as a page's render action does. */
    public Component addElement(int parentRef, int ref, String tag, Map<String, Object> attrs,
            java.util.Collection<String> events, org.hapjs.component.c.b callback) {
        Container parent = parentRef == -1 ? this : (Container) refs.get(parentRef);
        Component component = org.hapjs.component.ComponentRegistry.create(tag, r, c_3, parent, ref,
                callback, null);
        refs.put(ref, component);
        component.bindAttrs(attrs == null ? new HashMap<String, Object>() : attrs);
        if (events != null) {
            for (String event : events) {
                component.addEvent(event);
            }
        }
        return component;
    }

    @Override
    public DocComponent getRootComponent() {
        return this;
    }

    public Component findComponentById(String id) {
        return components.get(id);
    }

    /** Called by a component that takes an id. */
    public void registerId(String id, Component component) {
        components.put(id, component);
        popups.bind(id, component);
    }

    /** The popups bound to component ids. */
    public a p() {
        return popups;
    }

    /** The app this document belongs to. */
    public org.hapjs.model.b n() {
        return app;
    }

    void attach() {
        View view = e();
        if (rootView != null && view.getParent() == null) {
            rootView.addView(view, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    void detach() {
        View view = e();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Listener of an attach: a() when it starts, b() when it ends. */
    public interface c {
        void a();

        void b();
    }

    /** Popups by the id of their target: a click on the target shows the popup there. */
    public class a {
        private final Map<String, org.hapjs.component.f> byTarget = new HashMap<>();

        public void a(String targetId, org.hapjs.component.f popup) {
            byTarget.put(targetId, popup);
            bind(targetId, components.get(targetId));
        }

        void bind(String id, Component target) {
            final org.hapjs.component.f popup = byTarget.get(id);
            if (popup != null && target != null && target.getHostView() != null) {
                target.getHostView().setOnClickListener(v -> popup.a(v));
            }
        }
    }
}
