/*
 * Extends the text component with animation bindings through FolmeHelper. Attributes or methods
 * bind touch and visibility effects. The "id" attribute registers the current touch style under
 * that id, and "bindtouchid" looks up a style by id and feeds it this text's touch events. Once
 * visibility is bound, show() goes through the helper, which is also told whether "visibleshow" or
 * "visiblehide" listeners are registered.
 */
package com.miui.hybrid.widgets.text;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import miuix.animation.ITouchStyle;

import com.miui.hybrid.animation.FolmeHelper;

import org.hapjs.component.Container;
import org.hapjs.component.constants.Attributes;
import org.hapjs.runtime.HapEngine;

public class Text extends org.hapjs.widgets.text.Text {
    private ITouchStyle touchStyle;
    private ITouchStyle touchIdStyle;
    private boolean visibleBound;
    private boolean showListened;
    private boolean hideListened;

    public Text(HapEngine hapEngine, Context context, Container parent, int ref,
                org.hapjs.component.c.b flexAlignment, Map<String, Object> data) {
        super(hapEngine, context, parent, ref, flexAlignment, data);
    }

    @Override
    protected boolean a(String key, Object value) {
        switch (key) {
            case "bindvisible":
                FolmeHelper.bindVisible(h, value);
                visibleBound = true;
                return true;

            case "bindtouch":
                // This style is what the "id" case registers, so "bindtouch" has to be applied
                // before "id" for another component to find it.
                touchStyle = FolmeHelper.bindTouch(this, h, value);
                return true;

            case "id":
                super.b(value);
                // Registers whatever touchStyle holds at this moment, which is null if no touch
                // binding happened yet.
                FolmeHelper.registerTouchStyle(this, touchStyle);
                return true;

            case "bindtouchid":
                // The lookup happens once, when the attribute is applied. onTouch skips the style
                // while it is null.
                touchIdStyle = FolmeHelper.getTouchStyle(this, Attributes.getString(value));
                return true;
            default:
                return super.a(key, value);
        }
    }

    @Override
    protected boolean a(String eventType) {
        if (TextUtils.isEmpty(eventType) || h == null) {
            return true;
        }

        // The base class handles the event first. These two names then count as handled whatever
        // the base returned.
        boolean handled = super.a(eventType);
        if ("visibleshow".equals(eventType)) {
            showListened = true;
            handled = true;
        } else if ("visiblehide".equals(eventType)) {
            hideListened = true;
            handled = true;
        }
        return handled;
    }

    @Override
    protected boolean b(String eventType) {
        if (TextUtils.isEmpty(eventType) || h == null) {
            return true;
        }
        boolean handled = super.b(eventType);
        if ("visibleshow".equals(eventType)) {
            showListened = false;
            handled = true;
        } else if ("visiblehide".equals(eventType)) {
            hideListened = false;
            handled = true;
        }
        return handled;
    }

    @Override
    public void show(boolean show) {
        // visibleBound is only ever set to true, so once visibility is bound every later show call
        // goes through the helper.
        if (visibleBound) {
            FolmeHelper.setComponentVisible(this, show, showListened, hideListened);
        } else {
            super.show(show);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (touchIdStyle != null) {
            // Every motion event is passed to the referenced style before normal handling, and the
            // base decides whether the event is consumed.
            touchIdStyle.onMotionEvent(event);
        }
        return super.onTouch(view, event);
    }

    @Override
    public void invokeMethod(String methodName, Map<String, Object> arguments) {
        switch (methodName) {
            case "bindTouch":
                touchStyle = FolmeHelper.bindTouch(this, h, arguments);
                break;
            case "bindVisible":
                FolmeHelper.bindVisible(h, arguments);
                visibleBound = true;
                break;
        }
        // The two binding methods are also passed to the base class, as is every other method
        // name.
        super.invokeMethod(methodName, arguments);
    }
}
