/*
 * Tests the launch path end to end under Robolectric. Each test writes rpk files into a
 * TemporaryFolder and hands them to the cache. It calls org.hapjs.c_2.a, takes the intent that
 * call starts, and builds the activity that the intent names. launch does those last three steps
 * for most tests. texts and collect gather the visible text of a window or dialog, and
 * awaitFailureView polls for the failure view. Tests that change online config or LoadingMode's
 * static cachedMode restore those values in finally blocks, so later tests see the defaults again.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Files created through this rule are removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // Runs before every test so no launch reaches SoLoader's native loading.
        com.facebook.soloader.SoLoader.setInTestMode();
    }

    @Test
    public void launchOpensTheEntryPageThenTheRequestedPage() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.demo";
        File rpk = Rpk.write(folder.newFile("demo.rpk"), Rpk.manifest(pkg, "Demo", "Hello", "Detail"),
                "cert", Collections.<String, String>emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);

        // A null path launches without a page path; the entry page "Hello" is expected on screen.
        ActivityController<?> controller = launch(pkg, null);
        LauncherActivity activity = (LauncherActivity) controller.get();
        assertEquals(pkg, activity.getRunningPackage());
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Hello"));

        // The second launch of the app reaches its running launcher activity with the page path.
        org.hapjs.c_2.a(RuntimeEnvironment.getApplication(), pkg, "/Detail", null);
        // The second call must start an intent for the same component as the running activity.
        // newIntent then delivers it to that same instance instead of building a new one.
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getComponentName(), again.getComponent());
        controller.newIntent(again);
        // Idling the main looper lets the work posted by newIntent run before the screen is read.
        ShadowLooper.idleMainLooper();
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Detail"));
        // "Hello" must be gone: collect skips views that are not shown, so only the visible page's
        // text counts.
        assertFalse(texts.toString(), texts.contains("Hello"));
    }

    @Test
    public void aClearTaskLaunchFlagNeedsThePlatformsOwnCaller() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The path carries the launch-flag parameter plus an ordinary parameter a=1, so the tests
        // can tell which part gets removed.
        String path = "/Page?___PARAM_LAUNCH_FLAG___=clearTask&a=1";
        org.hapjs.c_2.a(app, "com.example.flag", path, null);
        Intent own = shadowOf(app).getNextStartedActivity();
        // Launched from this process, the intent gets FLAG_ACTIVITY_CLEAR_TASK and EXTRA_PATH
        // keeps the full path, flag parameter included.
        assertTrue((own.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(path, own.getStringExtra("EXTRA_PATH"));

        // Another app, signed by another key, makes the same launch.
        android.content.pm.PackageInfo caller = new android.content.pm.PackageInfo();
        // A second package with a different signature is installed and mapped to uid myUid()+1,
        // and Binder's calling uid is set to it, so the next call comes from that package.
        caller.packageName = "com.other.caller";
        caller.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(caller);
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid() + 1, caller.packageName);
        org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        org.hapjs.c_2.a(app, "com.example.flag", path, null);
        Intent other = shadowOf(app).getNextStartedActivity();
        // For that caller the flag is not set, and the path loses only the flag parameter:
        // "/Page?___PARAM_LAUNCH_FLAG___=clearTask&a=1" becomes "/Page?a=1".
        assertEquals(0, other.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("/Page?a=1", other.getStringExtra("EXTRA_PATH"));
    }

    @Test
    public void aPackageThatCannotBeInstalledShowsTheFailureView() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.broken";
        File rpk = folder.newFile("broken.rpk");
        try (FileOutputStream out = new FileOutputStream(rpk)) {
            // The file starts with the bytes "PK" but is not a readable zip.
            out.write("PK not a zip".getBytes("UTF-8"));
        }
        // A null certificate argument writes a package without its certificate.
        File unsigned = Rpk.write(folder.newFile("unsigned.rpk"), Rpk.manifest(pkg, "Broken", "Main"), null,
                Collections.<String, String>emptyMap());
        // A broken zip, and a package without its certificate.
        int[] codes = new int[2];
        for (int i = 0; i < 2; i++) {
            try {
                // i is 0 for the broken zip and 1 for the unsigned package. Each call must throw
                // org.hapjs.cache.b, and its a() code is stored at index i.
                org.hapjs.cache.f.a(app).a(pkg, i == 0 ? rpk : unsigned);
                fail("a broken package installed");
            } catch (org.hapjs.cache.b e) {
                codes[i] = e.a();
            }
        }
        // The two codes are expected in that order, 100 for the broken zip and then 103.
        assertEquals("[100, 103]", java.util.Arrays.toString(codes));
        // The cache's b(pkg) answers false for the package once both attempts have failed.
        assertFalse(org.hapjs.cache.f.a(app).b(pkg));

        Activity activity = launch(pkg, null).get();
        awaitFailureView(activity);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.loading_fail_title_install_error)));
        // The install-error title is visible while the install-error message is not among the
        // shown texts.
        assertFalse(texts.toString(), texts.contains(app.getString(R.string.loading_fail_message_install_error)));
        activity.findViewById(R.id.loading_err_back).performClick();
        // The back button on the failure view finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageThatTheRouterDoesNotHoldShowsTheFailureView() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.nowhere";
        org.hapjs.cache.f.a(app).a(pkg, Rpk.write(folder.newFile("nowhere.rpk"),
                Rpk.manifest(pkg, "Nowhere", "Home", "Editor"), "cert", Collections.<String, String>emptyMap()));
        // The manifest names only Home and Editor, so the path /Nowhere matches no page of the
        // package.
        Activity activity = launch(pkg, "/Nowhere").get();
        awaitFailureView(activity);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.loading_fail_title_install_error)));
    }

    /**
     * Polls up to 500 rounds, idling the main looper and then sleeping 10 ms, which allows about 5
     * s of sleep in all. The sleep gives other threads time to post their results between idles.
     * The assert fails with "no failure view" if none appears.
     */
    private static void awaitFailureView(Activity activity) throws InterruptedException {
        View failed = null;
        for (int i = 0; i < 500 && failed == null; i++) {
            ShadowLooper.idleMainLooper();
            failed = activity.findViewById(R.id.loading_failed_view);
            if (failed == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("no failure view", failed);
    }

    @Test
    public void leavingAnAppUsedOftenEnoughOffersItsShortcut() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.often";
        org.hapjs.cache.f.a(app).a(pkg, Rpk.write(folder.newFile("often.rpk"),
                Rpk.manifest(pkg, "Often", "Main"), "cert", Collections.<String, String>emptyMap()));
        ActivityController<?> controller = null;
        // The app is launched three times; controller keeps the last launch, which is the one left
        // with back.
        for (int i = 0; i < 3; i++) {
            controller = launch(pkg, null);
        }
        // The online config lets a shortcut be offered after any use time (the default is 5 s).
        org.hapjs.bridge.provider.c.a().b("online_config:minUseTime", "0");
        try {
            // The finally block restores minUseTime to 5000 even if onBackPressed throws, so the 0
            // cannot reach later tests.
            controller.get().onBackPressed();
        } finally {
            org.hapjs.bridge.provider.c.a().b("online_config:minUseTime", "5000");
        }
        ShadowLooper.idleMainLooper();

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing ShortcutDialog, and the activity stays open while it
        // is up.
        assertTrue(String.valueOf(dialog), dialog instanceof ShortcutDialog && dialog.isShowing());
        assertFalse(controller.get().isFinishing());
        List<String> texts = texts(dialog.getWindow().getDecorView());
        // The prompt uses the app name given in the manifest, "Often".
        assertTrue(texts.toString(), texts.contains("Add Often to the home screen?"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.dlg_shortcut_silent)));

        // Refusing with "do not ask again" ticked stops the prompts for the app.
        ((android.widget.CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work posted by the negative button before the dialog and stored state
        // are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertTrue(org.hapjs.m.f.b(pkg));
        // After the refusal the trigger comes back empty even for 10 * 60 * 1000 = 600000 ms of
        // use.
        assertEquals("", com.miui.hybrid.utils.ShortcutStrategy.getShortcutTrigger(app, pkg, 10 * 60 * 1000L));
    }

    @Test
    public void failureViewsTellTheirCause() throws Exception {
        // The package was never handed to the cache; the test then calls a(code, null) with
        // several codes and reads the failure view after each.
        LauncherActivity activity = (LauncherActivity) launch("com.example.absent", null).get();

        activity.a(111, null);
        TextView title = activity.findViewById(R.id.loading_err_title);
        View update = activity.findViewById(R.id.error_btn_bottom);
        assertEquals(activity.getString(R.string.loading_fail_title_incompatible_platform), title.getText().toString());
        // For 111 the bottom button is visible. For 301 both the error message and that button are
        // GONE, so the layout changes with the code.
        assertEquals(View.VISIBLE, update.getVisibility());

        activity.a(301, null);
        title = activity.findViewById(R.id.loading_err_title);
        assertEquals(activity.getString(R.string.loading_fail_title_package_unavailable), title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(org.hapjs.i.a.e.error_message).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.error_btn_bottom).getVisibility());

        activity.a(109, null);
        title = activity.findViewById(R.id.loading_err_title);
        assertEquals(activity.getString(R.string.loading_fail_title_package_certificate_changed), title.getText().toString());

        activity.findViewById(R.id.loading_err_back).performClick();
        // As with the install failure, the back button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnAnAdLoadingScreenAsksToPressAgain() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.loading";
        org.hapjs.cache.f.a(app).a(pkg, Rpk.write(folder.newFile("loading.rpk"),
                Rpk.manifest(pkg, "Loading", "Main"), "cert", Collections.<String, String>emptyMap()));
        // cachedMode is a static field, so setInt takes null as the target; setAccessible lets the
        // test write it.
        java.lang.reflect.Field cached = com.miui.hybrid.loading.LoadingMode.class.getDeclaredField("cachedMode");
        cached.setAccessible(true);
        org.hapjs.bridge.provider.c.a().b("online_config:loadingMode", "4");
        // cachedMode is set to -1 both before the launch and in finally, so the field holds the
        // same value at the start and end regardless of other tests.
        cached.setInt(null, -1);
        try {
            ActivityController<?> controller = launch(pkg, null);
            LauncherActivity activity = (LauncherActivity) controller.get();
            // The device has been up for a while (the tip compares with the last press, at 0).
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            // The app is being fetched again: the loading screen shows.
            activity.a(new org.hapjs.bridge.x(pkg, "/"));
            // The first back press shows the double-click tip toast and leaves the activity open;
            // the second press finishes it.
            activity.onBackPressed();
            assertEquals(app.getString(R.string.double_click_exit_tips), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // The activity is taken through pause, stop and destroy inside the try, so it is torn
            // down before the config and cachedMode are reset.
            controller.pause().stop().destroy();
        } finally {
            org.hapjs.bridge.provider.c.a().b("online_config:loadingMode", "0");
            cached.setInt(null, -1);
        }
    }

    /**
     * Performs the launch as the program does: the intent that c_2.a starts must exist. Its
     * component's class is loaded by name and built with setup, which creates, starts and resumes
     * it. The looper is then idled so posted work has run. The controller is returned so tests can
     * send new intents or drive the lifecycle.
     */
    private ActivityController<?> launch(String pkg, String path) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        org.hapjs.c_2.a(app, pkg, path, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<?> controller = Robolectric.buildActivity(cls, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown is skipped together with
     * its whole subtree, and TextViews with empty text add nothing.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
