/*
 * Binds miuix Folme touch and visibility animations to component views from JSON configuration,
 * given either as a JSON string attribute or as a map of already parsed JSONObject values. The
 * touch entry points create a touch style on the view and let applyTouchConfig copy any down/up
 * scale and alpha, plus a tint, onto it. They then register the style in the binding manager
 * reached through the root component's host view, so getTouchStyle can fetch it by component id
 * later. The visibility entry points configure show/hide the same way. setComponentVisible runs
 * the actual show or hide, syncs Android visibility with the Yoga display, and reports
 * visibleshow/visiblehide steps through the component callback.
 */
package com.miui.hybrid.animation;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.facebook.yoga.YogaDisplay;
import com.facebook.yoga.YogaNode;
import com.miui.hybrid.binding.BindingProvider;

import java.util.HashMap;
import java.util.Map;

import miuix.animation.Folme;
import miuix.animation.ITouchStyle;
import miuix.animation.IVisibleStyle;
import miuix.animation.base.AnimConfig;
import miuix.animation.listener.TransitionListener;

import org.hapjs.component.Component;
import org.hapjs.component.constants.Attributes;
import org.json.JSONException;
import org.json.JSONObject;

public class FolmeHelper {
    private FolmeHelper() {
    }

    /**
     * Returns null when the view is null or the attribute text is not valid JSON. The text is read
     * as an object with optional down, up and tint objects; for example, {"down":{"scale":0.9}}
     * sets only a DOWN-phase scale of 0.9.
     */
    public static ITouchStyle bindTouch(Component component, View view, Object attr) {
        if (view == null) {
            return null;
        }

        ITouchStyle touchStyle = Folme.useAt(view).touch();
        // handleTouchOf runs before the text is read, so a null attribute still leaves the view
        // wired to a touch style with no extra settings.
        touchStyle.handleTouchOf(view, true);
        // Registration happens once the text is null or parses, so the style is stored under the
        // component id even when the attribute text is null.
        String value = Attributes.getString(attr);
        if (value == null) {
            registerTouchStyle(component, touchStyle);
            return touchStyle;
        }

        try {
            JSONObject styles = new JSONObject(value);
            applyTouchConfig(touchStyle, styles.optJSONObject("down"), styles.optJSONObject("up"), styles.optJSONObject("tint"));
            registerTouchStyle(component, touchStyle);
            return touchStyle;
        } catch (JSONException e) {
            Log.e("FolmeHelper", "bindTouch error" + e);
            // On malformed JSON the style is cleaned and never registered, and the caller gets
            // null instead of a half-configured style.
            touchStyle.clean();
            return null;
        }
    }

    /**
     * The map itself must not be null, and its down, up and tint entries must be JSONObject
     * instances or absent, since each is cast directly. Unlike the string variant, this one
     * registers before applying the config and calls the one-argument handleTouchOf.
     */
    public static ITouchStyle bindTouch(Component component, View view, Map<String, Object> config) {
        if (view == null) {
            return null;
        }

        ITouchStyle touchStyle = Folme.useAt(view).touch();
        touchStyle.handleTouchOf(view);
        registerTouchStyle(component, touchStyle);
        applyTouchConfig(touchStyle, (JSONObject) config.get("down"), (JSONObject) config.get("up"), (JSONObject) config.get("tint"));
        return touchStyle;
    }

    /**
     * optDouble yields NaN for a missing or unparsable key, so each NaN check skips only that one
     * property. Tint is all-or-nothing: {"a":0.2,"r":0,"g":0,"b":0} sets a tint, while the same
     * object without "b" sets none.
     */
    private static void applyTouchConfig(ITouchStyle touchStyle, JSONObject down, JSONObject up, JSONObject tint) {
        if (down != null) {
            double scale = down.optDouble("scale");
            double alpha = down.optDouble("alpha");
            if (!Double.isNaN(scale)) {
                // Values are narrowed to float, and the one-element array limits the setting to
                // the DOWN phase.
                touchStyle.setScale((float) scale, new ITouchStyle.TouchType[]{ITouchStyle.TouchType.DOWN});
            }

            if (!Double.isNaN(alpha)) {
                touchStyle.setAlpha((float) alpha, new ITouchStyle.TouchType[]{ITouchStyle.TouchType.DOWN});
            }
        }

        if (up != null) {
            double scale = up.optDouble("scale");
            double alpha = up.optDouble("alpha");
            if (!Double.isNaN(scale)) {
                touchStyle.setScale((float) scale, new ITouchStyle.TouchType[]{ITouchStyle.TouchType.UP});
            }

            if (!Double.isNaN(alpha)) {
                touchStyle.setAlpha((float) alpha, new ITouchStyle.TouchType[]{ITouchStyle.TouchType.UP});
            }
        }

        if (tint != null) {
            double a = tint.optDouble("a");
            double r = tint.optDouble("r");
            double g = tint.optDouble("g");
            double b = tint.optDouble("b");
            if (!Double.isNaN(a) && !Double.isNaN(r) && !Double.isNaN(g) && !Double.isNaN(b)) {
                touchStyle.setTint((float) a, (float) r, (float) g, (float) b);
            }
        }
    }

    /**
     * Nothing is stored when the style is null or the component id is empty, so styles are only
     * ever looked up by a non-empty id. The root component's host view must implement
     * BindingProvider, or the cast throws ClassCastException.
     */
    public static void registerTouchStyle(Component component, ITouchStyle touchStyle) {
        if (touchStyle != null && !TextUtils.isEmpty(component.getId())) {
            if (touchStyle != null) {
                ((BindingProvider) component.getRootComponent().getHostView()).getBindingManager().putTouchStyle(component.getId(), touchStyle);
            }
        }
    }

    /**
     * The component argument only selects which root's binding manager is searched, so the id may
     * belong to any component under that root.
     */
    public static ITouchStyle getTouchStyle(Component component, String id) {
        return ((BindingProvider) component.getRootComponent().getHostView()).getBindingManager().getTouchStyle(id);
    }

    /**
     * Null text or malformed JSON leaves the visible style without show/hide settings; a parse
     * error is only logged.
     */
    public static void bindVisible(View view, Object entity) {
        if (view == null) {
            return;
        }

        IVisibleStyle visibleStyle = Folme.useAt(view).visible();
        String value = Attributes.getString(entity);
        if (value == null) {
            return;
        }

        try {
            JSONObject styles = new JSONObject(value);
            applyVisibleConfig(visibleStyle, styles.optJSONObject("show"), styles.optJSONObject("hide"));
        } catch (JSONException e) {
            Log.e("FolmeHelper", "bindVisible error" + e);
        }
    }

    /**
     * The same cast rules apply as in the map variant of bindTouch: show and hide must be
     * JSONObject instances or absent.
     */
    public static void bindVisible(View view, Map<String, Object> config) {
        if (view == null) {
            return;
        }

        applyVisibleConfig(Folme.useAt(view).visible(), (JSONObject) config.get("show"), (JSONObject) config.get("hide"));
    }

    /**
     * Mirrors applyTouchConfig for the SHOW and HIDE phases, with the same per-property NaN
     * skipping and no tint.
     */
    private static void applyVisibleConfig(IVisibleStyle visibleStyle, JSONObject show, JSONObject hide) {
        if (show != null) {
            double scale = show.optDouble("scale");
            double alpha = show.optDouble("alpha");
            if (!Double.isNaN(scale)) {
                visibleStyle.setScale((float) scale, new IVisibleStyle.VisibleType[]{IVisibleStyle.VisibleType.SHOW});
            }

            if (!Double.isNaN(alpha)) {
                visibleStyle.setAlpha((float) alpha, new IVisibleStyle.VisibleType[]{IVisibleStyle.VisibleType.SHOW});
            }
        }

        if (hide != null) {
            double scale = hide.optDouble("scale");
            double alpha = hide.optDouble("alpha");
            if (!Double.isNaN(scale)) {
                visibleStyle.setScale((float) scale, new IVisibleStyle.VisibleType[]{IVisibleStyle.VisibleType.HIDE});
            }

            if (!Double.isNaN(alpha)) {
                visibleStyle.setAlpha((float) alpha, new IVisibleStyle.VisibleType[]{IVisibleStyle.VisibleType.HIDE});
            }
        }

    }

    /**
     * Does nothing when the component has no host view. animate affects only showing, because
     * hiding always goes through the hide call with listeners. reportStep gates only the
     * visiblehide events, never the visibleshow ones.
     */
    public static void setComponentVisible(final Component component, boolean visible, boolean animate, final boolean reportStep) {
        final View view = component.getHostView();
        if (view != null) {
            IVisibleStyle visibleStyle = Folme.useAt(view).visible();
            final YogaNode yogaNode = component.getYogaNode();
            if (visible) {
                // The view and its Yoga node are made visible before the show starts, so the
                // animation plays on a view that already takes part in layout.
                view.setVisibility(View.VISIBLE);
                if (yogaNode != null) {
                    yogaNode.setDisplay(YogaDisplay.FLEX);
                }

                if (animate) {
                    visibleStyle.show((new AnimConfig()).addListeners(new TransitionListener() {
                        public void onBegin(Object toTag) {
                            // Only transitions whose target tag is SHOW send steps.
                            if (toTag == IVisibleStyle.VisibleType.SHOW) {
                                FolmeHelper.sendStepEvent(component, "visibleshow", "begin");
                            }

                        }

                        public void onComplete(Object toTag) {
                            if (toTag == IVisibleStyle.VisibleType.SHOW) {
                                FolmeHelper.sendStepEvent(component, "visibleshow", "complete");
                            }

                        }
                    }));
                } else {
                    visibleStyle.show();
                }
            } else {
                // Visibility and Yoga display stay unchanged until the hide completes, so the view
                // keeps its layout space while animating out and collapses only in onComplete.
                visibleStyle.hide((new AnimConfig()).addListeners(new TransitionListener() {
                    public void onBegin(Object toTag) {
                        if (reportStep && toTag == IVisibleStyle.VisibleType.HIDE) {
                            FolmeHelper.sendStepEvent(component, "visiblehide", "begin");
                        }

                    }

                    public void onComplete(Object toTag) {
                        if (toTag == IVisibleStyle.VisibleType.HIDE) {
                            if (view != null) {
                                // already gone: the layout only needs refreshing for the yoga node change
                                if (view.getVisibility() == View.GONE && yogaNode != null) {
                                    view.requestLayout();
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                            }

                            if (yogaNode != null) {
                                // With Yoga display NONE the node drops out of flex layout, so its
                                // siblings reflow into the freed space.
                                yogaNode.setDisplay(YogaDisplay.NONE);
                            }

                            if (reportStep) {
                                FolmeHelper.sendStepEvent(component, "visiblehide", "complete");
                            }
                        }

                    }
                }));
            }

        }
    }

    /**
     * Builds a one-entry map such as {"step":"complete"}. It passes that map to the callback's a
     * method along with the component's page id and ref, the event name, the component and a null
     * final argument.
     */
    private static void sendStepEvent(Component component, String event, String step) {
        Map<String, Object> stepParams = new HashMap();
        stepParams.put("step", step);
        component.getCallback().a(component.getPageId(), component.getRef(), event, component, stepParams, (Map) null);
    }
}
