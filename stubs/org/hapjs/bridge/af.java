// Stand-in for the quick-app framework's feature request (absent from this repo): one call of a feature action from a page.
package org.hapjs.bridge;

import android.text.TextUtils;

import org.hapjs.runtime.HapEngine;
import org.json.JSONException;
import org.json.JSONObject;

public class af {
    private final String action;
    private final String rawParams;
    private final e callback;
    private final c_2 appContext;
    private final HapEngine engine;
    private final NativeInterface nativeInterface;
    private final HybridView view;
    private final int instanceId;

    public af(String action, String rawParams, e callback, c_2 appContext, HapEngine engine,
            NativeInterface nativeInterface, HybridView view, int instanceId) {
        this.action = action;
        this.rawParams = rawParams;
        this.callback = callback;
        this.appContext = appContext;
        this.engine = engine;
        this.nativeInterface = nativeInterface;
        this.view = view;
        this.instanceId = instanceId;
    }

    /** The action name. */
    public String a() {
        return action;
    }

    /** The parameters as the page sent them (JSON text). */
    public String b() {
        return rawParams;
    }

    /** The parameters as JSON; none give an empty object. */
    public JSONObject c() throws JSONException {
        return TextUtils.isEmpty(rawParams) ? new JSONObject() : new JSONObject(rawParams);
    }

    public e d() {
        return callback;
    }

    /** The quick app this request comes from. */
    public c_2 e() {
        return appContext;
    }

    public HapEngine f() {
        return engine;
    }

    public NativeInterface g() {
        return nativeInterface;
    }

    public HybridView h() {
        return view;
    }

    /** The feature instance the request is addressed to, for features with instances. */
    public int i() {
        return instanceId;
    }

    /** The parameters as a JS object. */
    public org.hapjs.render.jsruntime.a.l k() throws org.hapjs.render.jsruntime.a.j {
        try {
            return new org.hapjs.render.jsruntime.a.g(c());
        } catch (JSONException ex) {
            throw new org.hapjs.render.jsruntime.a.j(ex.getMessage());
        }
    }

    @Override
    public String toString() {
        return "request{action=" + action + ", params=" + rawParams + ", instance=" + instanceId + "}";
    }
}
