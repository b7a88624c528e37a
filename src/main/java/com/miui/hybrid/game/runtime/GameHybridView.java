/*
 * Hosts a game inside a hybrid page container: a GameWebView fills the game frame while a virtual
 * document is built for each game page. When the page manager switches pages, the page script and
 * page CSS are read on a background pool. Back on the UI thread, the web view's hybrid manager is
 * linked to the activity's, a touch router is installed, and the page and its sources are posted
 * to the JS thread as message 6. Meanwhile the current VDocument is replaced for the new page.
 * Once the router exists, intercepted and ordinary touches go through it instead of the
 * FrameLayout defaults.
 */
package com.miui.hybrid.game.runtime;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.WorkerThread;

import com.miui.hybrid.HapAppInfoUtils;
import com.miui.hybrid.event.GameFirstRenderEvent;
import com.miui.hybrid.game.GameEventRecorder;
import com.miui.hybrid.game.GamePage;
import com.miui.hybrid.game.GameView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.bridge.x;
import org.hapjs.render.Page;
import org.hapjs.render.vdom.DocComponent;
import org.hapjs.render.vdom.VDocument;
import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.RuntimeActivity;

public class GameHybridView extends GameView {
    private TouchEventRouter touchInterceptor;
    private JsGameBridge runtimeInitializer;
    private JsResourceManager resourceManager;
    /**
     * Intent parameters of the most recently added game page, replaced on each addGamePage call
     * and null until the first one.
     */
    private Map<String, String> gamePageParams;

    public GameHybridView(Context context) {
        this(context, null);
    }

    public GameHybridView(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public GameHybridView(Context context, AttributeSet attrSet, int defaultStyle) {
        super(context, attrSet, defaultStyle);
    }

    @Override
    protected void initViews() {
        // Created before super.initViews() so it already exists if the base class builds the web
        // view there; GameWebView takes this manager in its constructor and loads nothing while it
        // is null.
        resourceManager = new JsResourceManager(this);
        super.initViews();
        runtimeInitializer = new JsGameBridge(this);
        org.hapjs.render.jsruntime.c.a().a(getContext());
    }

    @WorkerThread
    @Override
    protected org.hapjs.e.e getJsAppSource() {
        // Runs on a worker thread: stored JS SDK data for this package is cleared and the bridge
        // injected into the JS thread before the app source is handed back.
        JsSdkDataManager.getInstance().clearJsSdkData(getPackage());
        runtimeInitializer.injectBridge(getJsThread());
        return resourceManager.getAppJsSource();
    }

    @Override
    protected boolean a(x intent) {
        addGamePage(mPageManager, intent);
        return true;
    }

    @Override
    protected boolean a(org.hapjs.render.PageManager pageHandle, x intent) {
        addGamePage(pageHandle, intent);
        // Only this variant records the pushGamePage launch step; both variants report the page as
        // handled by returning true.
        GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "pushGamePage");
        return true;
    }

    @Override
    protected void addGamePage(org.hapjs.render.PageManager pageHandler, x intent) {
        // The app info comes from the given manager, but the new GamePage is always added to
        // mPageManager, whichever manager was passed.
        org.hapjs.model.b appInfo = pageHandler.a();
        gamePageParams = intent.d();
        mPageManager.a(new GamePage(appInfo, intent));
    }

    @Override
    public void onPageChanged(int oldIndex, int newIndex, Page oldPage, Page newPage) {
        // While m is set, page changes are ignored entirely, including the base class handling.
        if (m) {
            return;
        }
        // This only starts a background task; renderPage runs synchronously in this call, and the
        // sources reach the JS thread later from onPostExecute.
        loadPageScripts(newPage);
        renderPage(newPage);
        List<String> launchFlags = newPage.getLaunchFlags();
        // A page launched with the clearTask flag reloads the game in the existing web view.
        if (gameWebView != null && launchFlags != null && launchFlags.contains("clearTask")) {
            gameWebView.reloadGame();
        }
        super.onPageChanged(oldIndex, newIndex, oldPage, newPage);
    }

    @Override
    protected void initGameWebView() {
        gameWebView = new GameWebView(getContext(), this, resourceManager);
        // -1 for both sizes is MATCH_PARENT, so the web view fills the game frame.
        gameFrame.addView(gameWebView, new FrameLayout.LayoutParams(-1, -1));
    }

    /**
     * Both sources are obtained on the calling thread but read into strings on the thread pool;
     * element 0 of the result is the page script and element 1 the page CSS, and onPostExecute
     * runs on the UI thread.
     */
    public void loadPageScripts(final Page page) {
        org.hapjs.k.b.a().d(appInfo.b(), page.getName());
        final org.hapjs.e.e pageSource = resourceManager.getPageSource();
        final org.hapjs.e.e pageCssSource = resourceManager.getPageCssSource();
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... params) {
                return new String[]{org.hapjs.e.c.a().a(pageSource), org.hapjs.e.f.b().a(pageCssSource)};
            }

            @Override
            protected void onPostExecute(String[] sources) {
                org.hapjs.k.b.a().e(appInfo.b(), page.getName());
                startTimeout();
                sendPageToJs(page, sources[0], null, sources[1]);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Replaces the page's virtual document: the old one detaches its children first, then a new
     * DocComponent for this page id is attached, its view background cleared and the document
     * stored on the page as its display info.
     */
    private void renderPage(Page page) {
        org.hapjs.k.b.a().f(appInfo.b(), page.getName());
        if (document != null) {
            document.detachChildren(2, null, true);
        }
        document = new VDocument(
                new DocComponent(HapEngine.getInstance(getPackage()), getThemeContext(),
                        page.pageId, pageConfig, this, appInfo));
        document.attachChildren(true, 0, new DocComponent.c() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                // Pending actions are applied through post, so they run in a later message on this
                // view's UI thread rather than inside the callback.
                GameHybridView.this.post(() -> this.applyPendingActions());
            }

            private void applyPendingActions() {
                GameHybridView.this.applyActions();
            }
        });
        document.getComponent().e().setBackground(null);
        page.setDisplayInfo(document);
    }

    // Hands the page and its sources to the JS thread as message 6
    private void sendPageToJs(Page page, String script, String str2, String css) {
        Message.obtain(getJsThread().getHandler(), 6, new Object[]{page, script, str2, css})
                .sendToTarget();
        // The state is set to 1 right after the message is queued, before the JS thread has
        // handled it.
        page.setState(1);
    }

    private void startTimeout() {
        // No timer is set here: the web view's hybrid manager is linked with the activity's and a
        // new touch router is created over containerFrame, replacing any earlier one on each page
        // load. The context must be a RuntimeActivity or the cast throws.
        ClientMessageHelper.bindClients(gameWebView.getHybridManager(),
                ((RuntimeActivity) getContext()).getHybridView().getHybridManager());
        touchInterceptor = new TouchEventRouter(this, containerFrame);
    }

    @Override
    public void onGameFirstRenderActionEvent(GameFirstRenderEvent renderEvent) {
        Map<String, String> hashMap = new HashMap<>();
        // isShell is "true" exactly when the app info is updatable, the same test GameWebView uses
        // to load the app label as its URL.
        hashMap.put("isShell", HapAppInfoUtils.isUpdatable(appInfo) ? "true" : "false");
        GameEventRecorder.getInstance().endGamePage(getPackage(), hashMap);
        GameEventRecorder.getInstance().recordLaunchState(getPackage(), "finish");
        super.onGameFirstRenderActionEvent(renderEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Until a page's sources have been sent, touchInterceptor is null and the FrameLayout
        // defaults apply.
        return touchInterceptor != null ? touchInterceptor.handleTouch(motionEvent)
                                        : super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return touchInterceptor != null ? touchInterceptor.dispatchToSecondary(motionEvent)
                                        : super.onTouchEvent(motionEvent);
    }

    public String getGameExtraInfo() {
        return GameEnvBuilder.buildDeviceInfoJson(getContext(), appInfo);
    }

    public void onJsLoadFinished(int code) {
        GameStatusManager.getInstance().dispatchStatus(4, code);
        JsSdkDataManager.getInstance().reportJsSdkUse(getPackage());
        GameEventRecorder.getInstance().startLaunchTrace(getPackage(), "loadJsSdkEnd");
    }

    public void setActive(boolean active) {
        // Does nothing when no menu button helper exists.
        if (menuButtonHelper != null) {
            if (active) {
                menuButtonHelper.onActive();
            } else {
                menuButtonHelper.onInactive();
            }
        }
    }

    public Map<String, String> getGamePageParams() {
        return gamePageParams;
    }
}
