/*
 * Keeps a target view above the soft input by setting its bottom margin to the distance the root's
 * first child extends below the window's visible frame. Work happens only when the visible frame
 * has changed and the computed margin differs from the last one. The target's layout params must
 * be MarginLayoutParams.
 */
package com.miui.hybrid.game.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ViewGroup rootView;
    private View targetView;
    private Rect visibleFrame = new Rect();
    private Rect previousFrame = new Rect();
    private int lastBottomMargin = 0;

    public KeyboardLayoutListener(View targetView) {
        this.targetView = targetView;
        this.rootView = (ViewGroup) targetView.getRootView();
    }

    @Override
    public void onGlobalLayout() {
        Rect visibleFrame = this.visibleFrame;
        rootView.getWindowVisibleDisplayFrame(visibleFrame);

        if (previousFrame.equals(visibleFrame)) {
            return;
        }
        previousFrame.set(visibleFrame);

        View preview = rootView.getChildAt(0);

        int[] location = new int[]{0, 0};
        preview.getLocationOnScreen(location);

        int previewBottomY = location[1] + preview.getHeight();
        // Example: a first child with top 0 and height 2000 against a visible frame bottom of 1200
        // gives a margin of 800. When the bottom returns to 2000, the margin becomes 0.
        int bottomMargin = previewBottomY - visibleFrame.bottom;
        if (lastBottomMargin == bottomMargin) {
            return;
        }
        lastBottomMargin = bottomMargin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) targetView.getLayoutParams();
        params.bottomMargin = bottomMargin;
        targetView.requestLayout();
    }
}
