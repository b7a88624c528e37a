// Stand-in for the vendor UI animation library's touch style (absent from this repo): sets the DOWN/UP scale and alpha at once, without animating.
package miuix.animation;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumMap;
import java.util.Map;

import miuix.animation.base.AnimConfig;

public class ITouchStyle {
    public enum TouchType {
        DOWN, UP
    }

    private final View view;
    private final Map<TouchType, Float> scales = new EnumMap<>(TouchType.class);
    private final Map<TouchType, Float> alphas = new EnumMap<>(TouchType.class);
    private Integer tint;

    ITouchStyle(View view) {
        this.view = view;
    }

    public void handleTouchOf(View target, AnimConfig... configs) {
        handleTouchOf(target, false, configs);
    }

    /**
     * The configs are ignored, so their transition listeners never run, whereas Folme passes them
     * to its touch animations.
     */
    public void handleTouchOf(View target, boolean clickable, AnimConfig... configs) {
        target.setOnTouchListener((v, event) -> {
            onMotionEvent(event);
            return false;
        });
        if (clickable) {
            target.setClickable(true);
        }
    }

    public ITouchStyle setScale(float scale, TouchType... types) {
        for (TouchType type : types) {
            scales.put(type, scale);
        }
        return this;
    }

    public ITouchStyle setAlpha(float alpha, TouchType... types) {
        for (TouchType type : types) {
            alphas.put(type, alpha);
        }
        return this;
    }

    public ITouchStyle setTint(float a, float r, float g, float b) {
        tint = Color.argb((int) (a * 255), (int) (r * 255), (int) (g * 255), (int) (b * 255));
        return this;
    }

    public void clean() {
        scales.clear();
        alphas.clear();
        tint = null;
        apply(TouchType.UP);
    }

    public void onMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                apply(TouchType.DOWN);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                apply(TouchType.UP);
                break;
            default:
                break;
        }
    }

    private void apply(TouchType type) {
        Float scale = scales.get(type);
        float s = scale != null ? scale : 1f;
        view.setScaleX(s);
        view.setScaleY(s);
        Float alpha = alphas.get(type);
        view.setAlpha(alpha != null ? alpha : 1f);
        if (view instanceof ImageView) {
            if (type == TouchType.DOWN && tint != null) {
                ((ImageView) view).setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
            } else {
                ((ImageView) view).clearColorFilter();
            }
        }
    }
}
