/*
 * Tests drive MiuiDelegate and its MiuiContents through the calls that native code would make.
 * MiuiContents' native methods are shadowed: init returns a nonzero handle, and each password
 * choice is recorded in the static list sNative. setUp wraps an AwContents built over a real
 * FrameLayout in a delegate, pulls out the private contents by reflection, and attaches a client
 * that logs page events as strings. Each test then checks behaviour with a single ordered toString
 * comparison. sNative is static, so setUp clears it and constructs a MiuiStatics before each test.
 */
package com.miui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.FrameLayout;

import com.miui.com.android.webview.chromium.RR;
import com.miui.org.chromium.android_webview.AwContents;
import com.miui.org.chromium.content.browser.webcontents.WebContentsImpl;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;
import com.miui.webview.support.MiuiNetworkClientProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/** A web view's delegate, its contents and the process statics, as the host and native code call them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MiuiDelegateTest.ShadowMiuiContents.class, instrumentedPackages = "com.miui.webview")
public class MiuiDelegateTest {
    /**
     * Static because Robolectric creates the shadow instance itself, so the shadow has no other
     * route back to the test. Entries read "password <formData> <allow>".
     */
    private static final List<String> sNative = new ArrayList<>();

    /** The native peer of MiuiContents: it exists, and records the password choice it is handed. */
    @Implements(className = "com.miui.webview.MiuiContents", isInAndroidSdk = false)
    public static class ShadowMiuiContents {
        @Implementation
        protected long nativeInit() {
            // Any nonzero value will do; no recorded entry includes the handle.
            return 1;
        }

        @Implementation
        protected void nativeAllowPasswordSaving(long nativeMiuiContents, long formData, boolean allow) {
            // The handle argument is left out of the record, so assertions depend only on the form
            // id and the choice.
            sNative.add("password " + formData + " " + allow);
        }
    }

    private final List<String> events = new ArrayList<>();
    private AwContents awContents;
    private MiuiDelegate delegate;
    private MiuiContents contents;

    @Before
    public void setUp() {
        sNative.clear();
        new MiuiStatics();
        awContents = new AwContents(new WebContentsImpl(
                new ViewAndroidDelegate(new FrameLayout(RuntimeEnvironment.getApplication()))));
        delegate = new MiuiDelegate(awContents);
        // The contents field is private, but the tests need it to make the native-side calls such
        // as didStartLoad and didFailLoad.
        contents = ReflectionHelpers.getField(delegate, "mMiuiContents");
        delegate.setWebViewClient(new MiuiWebViewClient() {
            @Override
            public void onPageStarted(String url) {
                events.add("started " + url);
            }

            @Override
            public void onPageStopped(String url, int reason) {
                events.add("stopped " + url + " " + reason);
            }

            @Override
            public void onPageFinished(String url) {
                events.add("finished " + url);
            }
        });
    }

    @Test
    public void pageLoadsReachTheClientUntilDestroyed() {
        // Four loads are reported: a start, two failures (the first flagged true, the second
        // false) and a finish on an error-page data: URL.
        contents.didStartLoad("http://a/");
        contents.didFailLoad(true, -2, "dns", "http://a/");
        contents.didFailLoad(false, -6, "reset", "http://b/");
        contents.didFinishLoad("data:text/html,chromewebdata");
        assertEquals("[started http://a/, stopped http://a/ -2, stopped http://b/ -6, finished http://b/]",
                events.toString());

        delegate.destroy();
        contents.didStartLoad("http://c/");
        // After destroy the client hears nothing, so the count stays at the four earlier events.
        assertEquals(4, events.size());
    }

    @Test
    public void savePasswordPromptHandsTheChoiceBack() {
        // The prompt method is private and takes the form id as a primitive long, so it is called
        // reflectively with form id 42.
        ReflectionHelpers.callInstanceMethod(contents, "onPasswordSavingShowPrompt", ClassParameter.from(long.class, 42L));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Save dismisses the dialog and hands true back to native code with form id 42.
        dialog.findViewById(RR.id.save).performClick();
        assertFalse(dialog.isShowing());

        // "Not now" (form 43) records nothing, while "never" (form 44) records false, as the
        // expected list shows.
        ReflectionHelpers.callInstanceMethod(contents, "onPasswordSavingShowPrompt", ClassParameter.from(long.class, 43L));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(RR.id.not_now).performClick();
        ReflectionHelpers.callInstanceMethod(contents, "onPasswordSavingShowPrompt", ClassParameter.from(long.class, 44L));
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(RR.id.never).performClick();
        assertEquals("[password 42 true, password 44 false]", sNative.toString());
    }

    @Test
    public void globalSettingsReachTheViewsAndListeners() {
        // Each entry is the property mask that one settings change reports.
        final List<Integer> masks = new ArrayList<>();
        MiuiGlobalSettingsListener listener = new MiuiGlobalSettingsListener() {
            @Override
            public void onSettingsChange(MiuiGlobalSettings settings, int properties) {
                masks.add(properties);
            }
        };
        MiuiGlobalSettings settings = MiuiDelegate.getGlobalSettings();
        settings.addListener(listener);
        settings.setNightModeEnabled(true);
        // Night mode reaches the live view's AwContents field directly.
        assertTrue((Boolean) ReflectionHelpers.getField(awContents, "mNightModeEnabled"));
        // Setting the same value again notifies no listener: only two masks are recorded, one for
        // night mode and one for the log flag.
        settings.setNightModeEnabled(true);
        settings.setChromiumLogEnabled(true);
        assertTrue(LogUtil.getChromiumLogEnabled());
        assertEquals("[" + MiuiGlobalSettings.SETTING_NIGHT_MODE + ", " + MiuiGlobalSettings.SETTING_CHROMIUM_LOG + "]",
                masks.toString());

        delegate.destroy();
        settings.setNightModeEnabled(false);
        // Once destroyed, the view keeps the value it had (true).
        assertTrue("a destroyed view no longer follows", (Boolean) ReflectionHelpers.getField(awContents, "mNightModeEnabled"));
        // Puts the process-wide log flag back to false.
        settings.setChromiumLogEnabled(false);
    }

    /** The SDK's network client, known to the provider by its methods only. */
    public static class SdkNetworkClient {
        /**
         * Each report is stored as "url message".
         */
        final List<String> reports = new ArrayList<>();

        public void onReportMessage(String url, String message) {
            reports.add(url + " " + message);
        }
    }

    @Test
    public void networkReportsReachTheSdkClientThroughItsProxy() {
        SdkNetworkClient sdkClient = new SdkNetworkClient();
        // The proxy wraps an object that shares no type with the provider's client.
        MiuiDelegate.setNetworkClient(new MiuiNetworkClientProxy(sdkClient));
        // The static onReportMessage is the native entry point; it reaches the SDK client through
        // the proxy set on the statics.
        ReflectionHelpers.callStaticMethod(MiuiContents.class, "onReportMessage",
                ClassParameter.from(String.class, "http://a/"), ClassParameter.from(String.class, "slow"));
        // A method the SDK's client lacks falls back to the provider's own.
        MiuiDelegate.getStatics().getNetworkClient().onReportTiming("http://a/");
        // Only the message arrived; the timing call added nothing to the SDK client's list.
        assertEquals("[http://a/ slow]", sdkClient.reports.toString());
    }
}
