/*
 * Places a fixed-size capsule control in the top-end corner of a container and wires its taps to
 * the root view's menu and back actions. Each press is reported to GameEventRecorder: 1 for menu,
 * 0 for back. show creates the view on first use, and later calls only make it visible again. hide
 * sets the view GONE without removing it, so its size and listener survive. When a detached
 * capsule is attached in portrait, its top margin grows by the status bar height from the display
 * helper.
 */
package com.miui.hybrid.capsule;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.miui.hybrid.capsule.view.CapsuleView;
import com.miui.hybrid.game.GameEventRecorder;

import org.hapjs.render.RootView;
import org.hapjs.render.d.c;
import org.hapjs.render.d.e;

public class CapsuleController {

    private Context context;
    private ViewGroup parent;
    private RootView rootView;
    private CapsuleView capsuleView;
    private int width;
    private int height;
    private float density;

    /**
     * The size matches CapsuleView's drawing bounds, 84 × 31.27 dp truncated to pixels; at density
     * 2.75 that gives 231 × 85 px.
     */
    public CapsuleController(ViewGroup container, RootView rootView) {
        this.rootView = rootView;
        this.parent = container;
        this.context = container.getContext();
        density = context.getResources().getDisplayMetrics().density;
        height = (int) (31.27f * density);
        width = (int) (84 * density);
    }

    public void show() {
        if (capsuleView == null) {
            capsuleView = new CapsuleView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    width, height
            );
            // Anchored to the top-end corner with 8.73 dp margins, before any status bar offset is
            // added.
            layoutParams.gravity = Gravity.END | Gravity.TOP;
            layoutParams.rightMargin = (int) (8.73f * density);
            layoutParams.topMargin = (int) (8.73f * density);
            parent.addView(capsuleView, layoutParams);
            capsuleView.setOnCapsuleClickListener(new CapsuleView.OnCapsuleClickListener() {
                @Override
                public void onMenuClick() {
                    rootView.showMenu();
                    GameEventRecorder.getInstance().reportCapsulePressed(1);
                }

                @Override
                public void onBackClick() {
                    rootView.goBack();
                    GameEventRecorder.getInstance().reportCapsulePressed(0);
                }
            });
        }
        capsuleView.setVisibility(View.VISIBLE);
        // An attached view gets no further attach call, so a listener added now would never fire.
        if (capsuleView.isAttachedToWindow()) {
            return;
        }
        // The listener removes itself on its first attach, so its margin change is applied once
        // per listener.
        capsuleView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                capsuleView.removeOnAttachStateChangeListener(this);
                e displayHelper = c.a();
                // The root view's context is cast to Activity to reach its window, so it must be
                // an Activity.
                Activity activity = (Activity) rootView.getContext();
                Window window = activity.getWindow();
                // Orientation is read when the view attaches, and landscape keeps the plain
                // margin. Example: at density 3 with a 96 px status bar, the top margin becomes 26
                // + 96 = 122 px.
                boolean isPortrait = window.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                if (isPortrait) {
                    int statusBarHeight = displayHelper.c(context, window);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) v.getLayoutParams();
                    lp.topMargin = (int) (8.73f * density) + statusBarHeight;
                    v.setLayoutParams(lp);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });


    }

    /**
     * Returns an empty rect until show has created the view; after that, the view's visible bounds
     * on screen.
     */
    public Rect getVisibleRect() {
        Rect rect = new Rect();
        if (capsuleView != null) {
            capsuleView.getGlobalVisibleRect(rect);
        }
        return rect;
    }

    /**
     * Calling this before show does nothing.
     */
    public void hide() {
        if (capsuleView != null) {
            capsuleView.setVisibility(View.GONE);
        }
    }

    /**
     * The game turned the capsule menu on.
     */
    public void onActive() {
        show();
    }

    /**
     * The game turned the capsule menu off.
     */
    public void onInactive() {
        hide();
    }
}
