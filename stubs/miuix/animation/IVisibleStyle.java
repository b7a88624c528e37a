// Stand-in for the vendor UI animation library's visibility style (absent from this repo): jumps to the SHOW/HIDE state and reports begin and complete at once.
package miuix.animation;

import android.view.View;

import java.util.EnumMap;
import java.util.Map;

import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

public class IVisibleStyle {
    public enum VisibleType {
        SHOW, HIDE
    }

    private final View view;
    private final Map<VisibleType, Float> scales = new EnumMap<>(VisibleType.class);
    private final Map<VisibleType, Float> alphas = new EnumMap<>(VisibleType.class);

    IVisibleStyle(View view) {
        this.view = view;
    }

    public IVisibleStyle setScale(float scale, VisibleType... types) {
        for (VisibleType type : types) {
            scales.put(type, scale);
        }
        return this;
    }

    public IVisibleStyle setAlpha(float alpha, VisibleType... types) {
        for (VisibleType type : types) {
            alphas.put(type, alpha);
        }
        return this;
    }

    public void show(AnimConfig... configs) {
        run(VisibleType.SHOW, 1f, configs);
    }

    public void hide(AnimConfig... configs) {
        run(VisibleType.HIDE, 0f, configs);
    }

    private void run(VisibleType type, float defaultAlpha, AnimConfig[] configs) {
        for (AnimConfig config : configs) {
            for (TransitionListener listener : config.listeners) {
                listener.onBegin(type);
            }
        }
        Float scale = scales.get(type);
        float s = scale != null ? scale : 1f;
        view.setScaleX(s);
        view.setScaleY(s);
        Float alpha = alphas.get(type);
        view.setAlpha(alpha != null ? alpha : defaultAlpha);
        for (AnimConfig config : configs) {
            for (TransitionListener listener : config.listeners) {
                listener.onComplete(type);
            }
        }
    }
}
