/*
 * Computes a consumed flag once per gesture from where the touch lands. On ACTION_DOWN,
 * handleTouch hit-tests the topmost view in primaryContainer, or a layer in secondaryContainer,
 * and stores the answer in consumed. It returns that same answer for every later event of the
 * gesture. dispatchToSecondary lets the caller send events to the secondary container.
 */
package com.miui.hybrid.game.runtime;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import org.hapjs.component.view.k;
import org.hapjs.render.d_2;

class TouchEventRouter {
    private final ViewGroup primaryContainer;
    private final ViewGroup secondaryContainer;
    private boolean consumed;
    private Rect hitRect = new Rect();

    TouchEventRouter(@NonNull ViewGroup target1, @NonNull ViewGroup target2) {
        consumed = false;
        primaryContainer = target1;
        secondaryContainer = target2;
    }

    boolean handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            resetConsumed();
            // The last child is the topmost. An empty primaryContainer gives getChildAt(-1), which
            // is null, so neither branch runs and consumed stays false.
            View rootPage = primaryContainer.getChildAt(primaryContainer.getChildCount() - 1);
            if (rootPage instanceof d_2) {
                // For a d_2 page the result is inverted: consumed is true when the touch misses
                // every child view, such as a tap on empty space. In the FrameLayout case,
                // consumed is true when the touch lands on a LinearLayout inside the second child
                // of secondaryContainer.
                consumed = !hitTestPage(event, (d_2) rootPage);
            } else if (rootPage instanceof FrameLayout && secondaryContainer.getChildCount() > 1) {
                View secondaryChild = secondaryContainer.getChildAt(1);
                if (secondaryChild instanceof FrameLayout) {
                    consumed = hitTestGroup(event, (FrameLayout) secondaryChild);
                }
            }
        }
        return consumed;
    }

    boolean dispatchToSecondary(MotionEvent event) {
        return secondaryContainer.dispatchTouchEvent(event);
    }

    private void resetConsumed() {
        consumed = false;
    }

    private boolean hitTestGroup(MotionEvent event, ViewGroup group) {
        if (group == null) {
            return false;
        }
        boolean isHit = false;
        // Children are walked from last to first so the topmost drawn view is tested first. Only
        // LinearLayout leaves count as targets, and other plain views are skipped.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof LinearLayout) {
                isHit = hitTestView(event, child);
            } else if (child instanceof ViewGroup) {
                isHit = hitTestGroup(event, (ViewGroup) child);
            }
            if (isHit) {
                break;
            }
        }
        return isHit;
    }

    private boolean hitTestPage(MotionEvent event, d_2 page) {
        if (page == null) {
            return false;
        }
        boolean isHit = false;
        for (int i = page.getChildCount() - 1; i >= 0; i--) {
            View component = page.getChildAt(i);
            if (component instanceof k) {
                isHit = hitTestComponent(event, (k) component);
            } else {
                isHit = hitTestView(event, component);
            }
            if (isHit) {
                break;
            }
        }
        return isHit;
    }

    private boolean hitTestComponent(MotionEvent event, k component) {
        // Only the first child is examined, and only its direct children are tested.
        View view = component.getChildAt(0);
        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (hitTestView(event, container.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hitTestView(MotionEvent event, View view) {
        if (view == null) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        // getX and getY are compared directly with the global visible rectangle, so they must
        // already be in screen coordinates. hitRect is a shared field that is cleared before each
        // test.
        int x = (int) event.getX();
        int y = (int) event.getY();
        hitRect.setEmpty();
        view.getGlobalVisibleRect(hitRect);
        return hitRect.contains(x, y);
    }

}
