// Stand-in for the quick-app framework's root view (absent from this repo; the framework's renderer is not rebuilt): a FrameLayout that holds a page stack, shows the current page of the app's router in a plain view, forwards the activity's lifecycle and opens the "sysop" provider's menu from a menu button.
package org.hapjs.render;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eclipsesource.v8.JavaCallback;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;

import org.hapjs.bridge.ExtensionManager;
import org.hapjs.render.jsruntime.JsThread;
import org.hapjs.render.vdom.VDocument;

public class RootView extends FrameLayout {
    protected PageManager mPageManager;
    protected org.hapjs.model.b appInfo;
    protected VDocument document;
    protected Object pageConfig;
    /** True while page changes are not to be rendered. */
    protected boolean m;
    private JsThread jsThread;
    private ExtensionManager extensionManager;
    private org.hapjs.component.c.b renderCallback;
    /** The plain view of the current page; set once a page of the app's router is shown. */
    private TextView pageView;

    public RootView(Context context) {
        this(context, null);
    }

    public RootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Opens the app of the request, if none is open yet, and then its page. */
    public boolean load(org.hapjs.model.b app, org.hapjs.bridge.x request) {
        if (mPageManager == null) {
            appInfo = app;
            mPageManager = new PageManager(this, app);
            getExtensionManager().bindPage(this, mPageManager, app);
            runAppScript();
            return a(request);
        }
        return a(mPageManager, request);
    }

    /** Reads the app's script off the main thread and runs it in the JS thread's V8. */
    private void runAppScript() {
        org.hapjs.common.a.e.a().a(() -> {
            org.hapjs.e.e source = getJsAppSource();
            String script = source == null ? null : org.hapjs.e.c.a().a(source);
            if (script != null) {
                JsThread thread = getJsThread();
                thread.getHandler().post(() -> {
                    V8 v8 = thread.getJsContext().a();
                    addJsBridge(v8);
                    v8.executeVoidScript(script);
                });
            }
        });
    }

    /** The page script's JsBridge.invoke(feature, action, rawParams, callback, instanceId) runs a feature. */
    private void addJsBridge(V8 v8) {
        V8Object bridge = new V8Object(v8);
        bridge.registerJavaMethod((JavaCallback) (receiver, args) -> getExtensionManager().invoke(
                args.getString(0), args.getString(1), String.valueOf(args.get(2)),
                String.valueOf(args.get(3)), args.length() > 4 ? args.getInteger(4) : 0)
                .d().toString(), "invoke");
        v8.add("JsBridge", bridge);
        bridge.release();
    }

    /** The feature dispatcher of this view's pages, created on first use. */
    public synchronized ExtensionManager getExtensionManager() {
        if (extensionManager == null) {
            extensionManager = new ExtensionManager(getJsThread(), getContext());
        }
        return extensionManager;
    }

    /** Loads the first page of the app. */
    protected boolean a(org.hapjs.bridge.x request) {
        return a(mPageManager, request);
    }

    /**
     * Pushes the page of the request onto an open app: "/" is the router's entry, "/Name" its page
     * Name; false when the router has no such page. No page script runs: the page shows its name.
     */
    protected boolean a(PageManager pageManager, org.hapjs.bridge.x request) {
        org.hapjs.model.m router = appInfo == null ? null : appInfo.p();
        String path = request.e();
        final String name = router == null ? null : "/".equals(path) ? router.a() : path.substring(1);
        if (name == null || !router.b().contains(name)) {
            return false;
        }
        if (pageView == null) {
            pageView = new TextView(getContext());
            pageView.setGravity(Gravity.CENTER);
            pageView.setTextSize(20);
            pageView.setBackgroundColor(0xFFFFFFFF);
            pageView.setTextColor(0xFF202020);
            addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addMenuButton();
        }
        org.hapjs.model.l route = new org.hapjs.model.l() {
            public String getComponent() {
                return null;
            }

            public String getLaunchMode() {
                return null;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return "/" + name;
            }

            public String getUri() {
                return null;
            }
        };
        pageManager.a(new Page(appInfo, route, request.d(), request.j(), g.a(), request.i()));
        return true;
    }

    public void onPageChanged(int oldIndex, int newIndex, Page oldPage, Page newPage) {
        if (oldPage != null) {
            oldPage.setState(0);
        }
        if (newPage != null) {
            if (document != null) {
                document.detachChildren(0, null, false);
            }
            document = new VDocument(new org.hapjs.render.vdom.DocComponent(
                    org.hapjs.runtime.HapEngine.getInstance(getPackage()), getThemeContext(),
                    newPage.pageId, pageConfig, this, appInfo));
            document.attachChildren(true, 0, null);
            newPage.setDisplayInfo(document);
            newPage.setState(1);
            if (pageView != null) {
                pageView.setText(newPage.getName());
            }
        }
    }

    /**
     * A render action of the current page (what the page's script asks for): makes the component
     * of tag with ref under the component parentRef (-1: the page), applies its attributes and
     * adds its events.
     */
    public org.hapjs.component.Component addElement(int parentRef, int ref, String tag,
            java.util.Map<String, Object> attrs, java.util.Collection<String> events) {
        return document.getComponent().addElement(parentRef, ref, tag, attrs, events, renderCallback);
    }

    /** Where the current page's components send their events. */
    public void setRenderCallback(org.hapjs.component.c.b callback) {
        renderCallback = callback;
    }

    public PageManager getPageManager() {
        return mPageManager;
    }

    public String getPackage() {
        return appInfo == null ? null : appInfo.b();
    }

    public synchronized JsThread getJsThread() {
        if (jsThread == null) {
            jsThread = new JsThread();
        }
        return jsThread;
    }

    public Context getThemeContext() {
        return getContext();
    }

    /** Applies pending render actions; the stand-in queues none. */
    public void applyActions() {
    }

    /** The app's script source; the stand-in has none. */
    protected org.hapjs.e.e getJsAppSource() {
        return null;
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void destroy(boolean force) {
        if (extensionManager != null) {
            extensionManager.a(false);
            extensionManager = null;
        }
        if (jsThread != null) {
            jsThread.quitSafely();
            jsThread = null;
        }
    }

    /** Where the "sysop" provider shows the menu bar: a button at the top end that opens the menu. */
    private void addMenuButton() {
        org.hapjs.l.b sysop = org.hapjs.runtime.ProviderManager.getDefault().getProvider("sysop");
        if (sysop != null && sysop.b()) {
            Button menu = new Button(getContext());
            menu.setText(org.hapjs.runtime.o.g.menubar_dlg_menu);
            menu.setOnClickListener(v -> showMenu());
            addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    /** The menu button: the "sysop" provider shows its own menu, else handles the menu item. */
    public void showMenu() {
        org.hapjs.l.b sysop = org.hapjs.runtime.ProviderManager.getDefault().getProvider("sysop");
        if (sysop != null && appInfo != null && !sysop.a(getContext(), appInfo, new java.util.HashMap<String, Object>())) {
            sysop.a(getContext(), -1, getContext().getString(org.hapjs.runtime.o.g.menubar_dlg_menu), appInfo, this,
                    new java.util.HashMap<String, String>());
        }
    }

    /** Back to the previous page, or out of the activity from the first one. */
    public void goBack() {
        if (mPageManager != null && mPageManager.b()) {
            return;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
}
