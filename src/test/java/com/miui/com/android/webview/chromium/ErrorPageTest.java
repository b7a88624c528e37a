/*
 * Checks under Robolectric that the network error page's HTML carries the app's localized strings,
 * and that an ErrorPageImpl attached to a web view's contents answers network and airplane-mode
 * queries and opens the matching settings or home page. pageOfAWebView builds a MiuiDelegate over
 * a stack of view objects and installs a client that records "home" in events. It then attaches a
 * page to the delegate's contents through reflection. offline fakes a device with mobile and Wi-Fi
 * disconnected and writes the airplane-mode setting. Where network state matters, tests call
 * offline before pageOfAWebView.
 */
package com.miui.com.android.webview.chromium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.miui.org.chromium.android_webview.AwContents;
import com.miui.org.chromium.content.browser.webcontents.WebContentsImpl;
import com.miui.org.chromium.ui.base.ViewAndroidDelegate;
import com.miui.webview.MiuiContents;
import com.miui.webview.MiuiDelegate;
import com.miui.webview.MiuiStatics;
import com.miui.webview.MiuiWebViewClient;

import com.miui.webview.errorpage.ErrorPageImpl;
import com.miui.webview.errorpage.ErrorPageResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The network error page as the host builds it once the registry has handed over the resources,
 * joined to a web view as native code joins it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.miui.webview")
public class ErrorPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so this list starts empty each time;
     * "[home]" later means onGoHomePage ran exactly once.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Kept as a field so a test can replace the delegate's web view client after the page has been
     * built.
     */
    private MiuiDelegate delegate;

    private ErrorPageImpl pageOfAWebView() {
        new MiuiStatics();
        delegate = new MiuiDelegate(new AwContents(new WebContentsImpl(
                new ViewAndroidDelegate(new FrameLayout(app)))));
        delegate.setWebViewClient(new MiuiWebViewClient() {
            @Override
            public void onGoHomePage() {
                events.add("home");
            }
        });
        // The contents object is read from the delegate's mMiuiContents field and the page is
        // attached reflectively; it is then read back through getErrorPageImpl, so the test works
        // on the instance the contents actually hold.
        MiuiContents contents = ReflectionHelpers.getField(delegate, "mMiuiContents");
        ReflectionHelpers.callInstanceMethod(contents, "setErrorPageImpl",
                ClassParameter.from(ErrorPageImpl.class, ErrorPageImpl.create(1)));
        return contents.getErrorPageImpl();
    }

    /**
     * Marks both TYPE_MOBILE and TYPE_WIFI as DISCONNECTED and not connected in the shadow
     * ConnectivityManager, then writes AIRPLANE_MODE_ON as 1 or 0.
     */
    private void offline(boolean airplaneMode) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        // The tests expect checkAirPlaneMode to follow this value: true after offline(true), false
        // after offline(false).
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, airplaneMode ? 1 : 0);
    }

    @Test
    public void offlineDeviceGetsThePageAndAirplaneModeSettings() {
        offline(true);
        // The registry is initialized with the application before the content is read; the asserts
        // below then find the app's own strings in the HTML.
        ErrorPageResourceRegistry.Initialize(app);
        String html = ErrorPageResource.getLoadErrorPageContent();
        assertTrue(html, html.contains("<title>" + app.getString(RR.string.miuichromium_error_page_title) + "</title>"));
        assertTrue(html.contains(app.getString(RR.string.miuichromium_error_page_airplane_mode_on)));
        assertTrue(html.contains(app.getString(RR.string.miuichromium_error_page_no_network)));
        // No "{{" may remain, so every marker of that form in the page must have been replaced.
        assertFalse(html, html.contains("{{"));

        ErrorPageImpl page = pageOfAWebView();
        assertFalse(page.checkNetworkAvailable());
        assertTrue(page.checkAirPlaneMode());
        page.openAirPlaneModeSetting();
        // getNextStartedActivity takes the oldest intent started on the shadow application, so
        // each assert sees the start made by the call just before it.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        page.openHomePage();
        assertEquals("[home]", events.toString());
    }

    @Test
    public void goHomeWithoutAWebViewClientIsIgnored() {
        ErrorPageImpl page = pageOfAWebView();
        // The client is cleared after the page exists; openHomePage must then return without
        // throwing and record nothing.
        delegate.setWebViewClient(null);
        page.openHomePage();
        assertTrue(events.isEmpty());
    }

    @Test
    public void airplaneSettingsOpenOnlyInAirplaneMode() {
        // Network stays disconnected but airplane mode is off, so only the Wi-Fi route should
        // start an activity.
        offline(false);
        ErrorPageImpl page = pageOfAWebView();
        assertFalse(page.checkAirPlaneMode());
        page.openAirPlaneModeSetting();
        // A null next activity shows that openAirPlaneModeSetting started nothing while
        // checkAirPlaneMode is false.
        assertNull(shadowOf(app).getNextStartedActivity());
        page.openWifiSetting();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
