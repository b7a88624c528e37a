// Stand-in for the quick-app framework's feature dispatcher (absent from this repo): takes a page's call (feature, action, params, callback id, instance id), builds the request, runs the action and delivers its answer.
package org.hapjs.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.hapjs.render.jsruntime.JsThread;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.ProviderManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtensionManager {
    private static final String TAG = "ExtensionManager";
    private static final ExecutorService ASYNC_EXECUTOR = Executors.newCachedThreadPool();

    protected Context a_4;
    private final JsThread jsThread;
    private final Map<String, FeatureExtension> features = new ConcurrentHashMap<>();
    private volatile w hybridManager;
    private volatile NativeInterface nativeInterface;
    private volatile org.hapjs.model.b appInfo;

    public ExtensionManager(JsThread thread, Context context) {
        this.jsThread = thread;
        this.a_4 = context;
    }

    public void setHybridManager(w hybridManager) {
        this.hybridManager = hybridManager;
    }

    /** The page (root view, page manager and app) whose calls this manager serves. */
    public void bindPage(org.hapjs.render.RootView rootView, org.hapjs.render.PageManager pageManager,
            org.hapjs.model.b appInfo) {
        this.appInfo = appInfo;
    }

    /** The hosting activity's native interface; the activity hands its lifecycle events to it. */
    public synchronized NativeInterface getNativeInterface() {
        if (nativeInterface == null) {
            Activity activity = a_4 instanceof Activity ? (Activity) a_4 : null;
            if (activity == null && hybridManager != null && hybridManager.d() instanceof Activity) {
                activity = (Activity) hybridManager.d();
            }
            nativeInterface = activity instanceof org.hapjs.runtime.RuntimeActivity
                    ? ((org.hapjs.runtime.RuntimeActivity) activity).getNativeInterface()
                    : new NativeInterface(activity);
        }
        return nativeInterface;
    }

    /**
     * Runs one action of a feature. A synchronous action returns its answer; an asynchronous one
     * runs off the calling thread, answers once through the callback and returns ag.a; an action
     * that keeps callbacks returns the handler's answer and answers the callback on each event.
     */
    public ag invoke(String feature, String action, String rawParams, String callbackId, int instanceId) {
        FeatureExtension extension = a(feature) ? getFeature(feature) : null;
        if (extension == null) {
            return new ag(ag.e.c(), "no such feature: " + feature);
        }
        FeatureRegistry.Mode mode = FeatureRegistry.get(feature).a(action);
        e callback = new e(this, callbackId, mode == FeatureRegistry.Mode.CALLBACK);
        final Request request = buildRequest(action, rawParams, callback, instanceId);

        String[] permissions = extension.a_(request);
        ag denied = checkPermissions(permissions, request);
        if (denied != null) {
            if (mode == FeatureRegistry.Mode.SYNC) {
                return denied;
            }
            callback.a(denied);
            return ag.a;
        }
        if (askPermissions(permissions, extension, request, mode, callback)) {
            return ag.a;
        }
        return dispatch(extension, request, mode, callback);
    }

    /** Runs the action: an asynchronous one off the calling thread, answering through the callback. */
    private ag dispatch(FeatureExtension extension, Request request, FeatureRegistry.Mode mode, e callback) {
        if (mode == FeatureRegistry.Mode.ASYNC) {
            ASYNC_EXECUTOR.execute(() -> {
                ag response = run(extension, request);
                // The shared success constant only says the action was accepted: its answer
                // comes through the callback.
                if (response != null && !isAcceptance(response)) {
                    callback.a(response);
                }
            });
            return ag.a;
        }
        ag response = run(extension, request);
        return response != null ? response : ag.a;
    }

    private static boolean isAcceptance(ag response) {
        return response == ag.a || response == HybridResponse.SUCCESS || response == Response.SUCCESS;
    }

    private Request buildRequest(String action, String rawParams, e callback, int instanceId) {
        c_2 appContext = hybridManager != null ? hybridManager.a() : null;
        String pkg = appContext != null ? appContext.b() : null;
        if (pkg == null && appInfo != null) {
            pkg = appInfo.b();
        }
        HapEngine engine = pkg != null ? HapEngine.getInstance(pkg) : null;
        if (appContext == null && engine != null) {
            appContext = engine.getApplicationContext();
        }
        HybridView view = hybridManager != null ? hybridManager.c() : null;
        return new Request(action, rawParams, callback, appContext, engine, getNativeInterface(), view,
                instanceId);
    }

    private ag checkPermissions(String[] permissions, Request request) {
        Activity activity = request.g().a();
        Context context = activity != null ? activity : a_4;
        if (permissions == null || context == null) {
            return null;
        }
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return new ag(201, "permission denied: " + permission);
            }
        }
        return null;
    }

    /**
     * Where the "permission" provider's state of a permission the action needs is "ask", shows the
     * provider's dialog on the page's activity and answers true: allow stores the grant and runs
     * the action, deny answers 201 and runs nothing.
     */
    private boolean askPermissions(String[] permissions, FeatureExtension extension, Request request,
            FeatureRegistry.Mode mode, e callback) {
        Object provider = ProviderManager.getDefault().getProvider("permission");
        Activity activity = request.g().a();
        String pkg = request.e() != null ? request.e().b() : null;
        if (permissions == null || !(provider instanceof org.hapjs.h.b) || activity == null || pkg == null) {
            return false;
        }
        org.hapjs.h.b prompt = (org.hapjs.h.b) provider;
        String ask = null;
        int[] states = prompt.a(pkg, permissions);
        for (int i = 0; i < states.length && ask == null; i++) {
            if (states[i] == 1) {
                ask = permissions[i];
            }
        }
        if (ask == null) {
            return false;
        }
        String denied = "permission denied: " + ask;
        String message = permissionMessage(activity, pkg, ask);
        activity.runOnUiThread(() -> prompt.a(activity, message, (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                prompt.b(pkg, permissions);
                ag response = dispatch(extension, request, mode, callback);
                if (mode == FeatureRegistry.Mode.SYNC) {
                    callback.a(response);
                }
            } else {
                callback.a(new ag(201, denied));
            }
        }, prompt.a()).show());
        return true;
    }

    /** "App wants to (what the permission allows)", or the permission's name where it has no description. */
    private static String permissionMessage(Context context, String pkg, String permission) {
        org.hapjs.model.b app = org.hapjs.cache.f.a(context).a(pkg).g();
        int description = org.hapjs.bridge.c.b.a(permission);
        return context.getString(com.miui.hybrid.resources2.ResourceIds.StringRes.permission_dialog_message,
                app != null ? app.c() : pkg, description != 0 ? context.getString(description) : permission);
    }

    private ag run(FeatureExtension extension, af request) {
        try {
            return extension.a(request);
        } catch (Exception ex) {
            return a_2.a(request, ex);
        }
    }

    /** The feature object of this manager, created on first use. */
    public FeatureExtension getFeature(String name) {
        FeatureExtension extension = features.get(name);
        if (extension == null && FeatureRegistry.contains(name)) {
            synchronized (features) {
                extension = features.get(name);
                if (extension == null) {
                    extension = FeatureRegistry.create(name);
                    if (extension != null) {
                        features.put(name, extension);
                    }
                }
            }
        }
        return extension;
    }

    /**
     * Delivers an answer to the page's callback: on the JS thread, the page script's
     * execInvokeCallback gets {callback, data}. A host without a JS thread overrides this.
     */
    public void a(ag response, String callbackId) {
        Log.d(TAG, "callback " + callbackId + ": " + response);
        if (jsThread == null || response == null || !b(callbackId)) {
            return;
        }
        String payload;
        try {
            payload = new JSONObject().put("callback", callbackId).put("data", response.d()).toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        jsThread.getHandler().post(() -> jsThread.getJsContext().a().executeVoidScript(
                "if (typeof execInvokeCallback === 'function') execInvokeCallback(" + payload + ");"));
    }

    /** Whether the id names a callback of the page. */
    public boolean b(String callbackId) {
        return !TextUtils.isEmpty(callbackId);
    }

    /** Whether the page may use the feature. */
    protected boolean a(String feature) {
        return FeatureRegistry.contains(feature);
    }

    /**
     * A script that puts the features' metadata in the global variable named by key: for each
     * feature its actions, with mode 0 (returns its answer), 1 (answers later) or 2 (keeps a
     * callback).
     */
    public String c(String key) {
        JSONObject metadata = new JSONObject();
        try {
            for (FeatureRegistry.Entry entry : FeatureRegistry.entries().values()) {
                JSONArray methods = new JSONArray();
                for (Map.Entry<String, FeatureRegistry.Mode> action : entry.modes().entrySet()) {
                    methods.put(new JSONObject().put("name", action.getKey())
                            .put("mode", action.getValue().ordinal()));
                }
                metadata.put(entry.getName(), new JSONObject().put("name", entry.getName())
                        .put("methods", methods));
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return "var " + key + " = " + metadata + ";";
    }

    /** Releases every feature when the page goes away or its configuration changes. */
    public void a(boolean configChange) {
        for (FeatureExtension extension : features.values()) {
            extension.a(configChange);
        }
        if (!configChange) {
            features.clear();
            if (hybridManager != null) {
                aa.a().a(hybridManager);
            }
            if (nativeInterface != null) {
                nativeInterface.onDestroy();
            }
        }
    }
}
