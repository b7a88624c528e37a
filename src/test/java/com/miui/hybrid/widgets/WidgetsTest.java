/*
 * Launches a quick app with the single page "/" in VendorLauncherActivity.Launcher0 before each
 * test. Each test then builds widgets by tag on the app's RootView with addElement and checks
 * their host views and the events they send. Every event the render callback receives is kept as
 * "ref:event" in events, with its parameters at the same index in params, so tests read the two
 * lists side by side. Refs are numbered from 1 in each test. Parent ref -1 puts an element at the
 * top level, and a popup's child uses the popup's ref as its parent.
 */
package com.miui.hybrid.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.FlexRecyclerView;

import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.binding.BindingProvider;
import com.miui.hybrid.testing.Rpk;
import com.miui.hybrid.widgets.popup.DialogPopup;
import com.miui.hybrid.widgets.view.DownloadWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hapjs.component.Component;
import org.hapjs.render.RootView;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowPopupMenu;

/** The app's widgets on the page of a launched quick app, made by tag as the page's render actions ask. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private static final String PKG = "com.example.widgets";

    private final List<String> events = new ArrayList<>();
    private final List<Map<String, Object>> params = new ArrayList<>();
    private VendorLauncherActivity.Launcher0 activity;
    private RootView root;

    @Before
    public void launch() throws Exception {
        com.facebook.soloader.SoLoader.setInTestMode();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The package holds the manifest and a certificate entry "cert" with no other files, and
        // the launcher is then started on it with EXTRA_APP and EXTRA_PATH "/".
        File rpk = Rpk.write(new File(app.getCacheDir(), "app.rpk"), Rpk.manifest(PKG, "Widgets", "/"),
                "cert", Collections.<String, String>emptyMap());
        org.hapjs.cache.f.a(app).a(PKG, rpk);
        Intent intent = new Intent().putExtra("EXTRA_APP", PKG).putExtra("EXTRA_PATH", "/");
        activity = Robolectric.buildActivity(VendorLauncherActivity.Launcher0.class, intent).setup().get();
        // Idling the main looper runs the work posted during setup before the RootView is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        root = (RootView) activity.findViewById(org.hapjs.runtime.o.e.hybrid_view);
        // The callback is installed only after launch, so events sent before this point are not in
        // the lists.
        root.setRenderCallback((pageId, ref, event, component, eventParams, attrs) -> {
            events.add(ref + ":" + event);
            params.add(eventParams);
        });
    }

    /**
     * The trailing names are passed as the list of events the element is bound to, an empty list
     * when none are given; attrs may be null, as the map test passes.
     */
    private Component add(int parentRef, int ref, String tag, Map<String, Object> attrs, String... events) {
        return root.addElement(parentRef, ref, tag, attrs, Arrays.asList(events));
    }

    /**
     * Builds a map from alternating keys and values, e.g. attrs("id", "card") gives {id=card};
     * keys must be Strings, an odd count throws ArrayIndexOutOfBoundsException on the last key,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> attrs(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A single-pointer event at (1, 1) with no meta state, whose down time and event time are both
     * now.
     */
    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 1, 1, 0);
    }

    @Test
    public void mapIsNotOfferedAboveKitKat() {
        // add must throw IllegalArgumentException with exactly this message; if it returns, fail
        // ends the test, and its AssertionError is not caught here.
        try {
            add(-1, 1, "map", null);
            org.junit.Assert.fail("the map provider offers no map on this SDK");
        } catch (IllegalArgumentException e) {
            assertEquals("map is not offered on this device", e.getMessage());
        }
    }

    @Test
    public void bindvisibleSendsVisibleshowStepsOnEachBindingWidget() {
        assertTrue(root instanceof BindingProvider);
        String[] tags = {"div", "image", "stack", "text"};
        // The two arrays pair each tag with the widget class addElement must create for it, index
        // by index.
        Class<?>[] classes = {Div.class, Image.class, Stack.class, com.miui.hybrid.widgets.text.Text.class};
        for (int i = 0; i < tags.length; i++) {
            events.clear();
            // Element i gets ref i + 1 and a bindvisible whose show state has alpha 1 and whose
            // hide state has alpha 0, and it listens for visibleshow.
            Component component = add(-1, i + 1, tags[i], attrs("bindvisible",
                    "{\"show\":{\"alpha\":1},\"hide\":{\"alpha\":0}}"), "visibleshow");
            assertSame(classes[i], component.getClass());
            assertTrue(component.getHostView().getParent() != null);
            component.show(true);
            // i + 1 is summed before the string is joined, so for i = 2 the expected entries are
            // "3:visibleshow" twice: show(true) must send the event once with step begin and once
            // with step complete.
            assertEquals(tags[i], Arrays.asList(i + 1 + ":visibleshow", i + 1 + ":visibleshow"), events);
            // events is cleared each round but params is not, so the two steps are read from the
            // end of params.
            assertEquals("begin", params.get(params.size() - 2).get("step"));
            assertEquals("complete", params.get(params.size() - 1).get("step"));
            component.show(false);
            assertEquals(View.GONE, component.getHostView().getVisibility());
        }
    }

    @Test
    public void bindtouchidReusesTheTouchStyleOfAnotherId() {
        // The down style scales the view to 0.5 with alpha 0.6, and the up style brings scale and
        // alpha back to 1.
        Component styled = add(-1, 1, "div", attrs("bindtouch",
                "{\"down\":{\"scale\":0.5,\"alpha\":0.6},\"up\":{\"scale\":1,\"alpha\":1}}"));
        // The id card is bound after the element exists, and the text element then names it in
        // bindtouchid.
        styled.bindAttrs(attrs("id", "card"));
        Component other = add(-1, 2, "text", attrs("bindtouchid", "card"));
        // The touches go to the text's host view but the asserts read the div's, so the styles
        // must be applied to the element that owns the id.
        other.getHostView().dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        assertEquals(0.5f, styled.getHostView().getScaleX(), 0.001f);
        assertEquals(0.6f, styled.getHostView().getAlpha(), 0.001f);
        other.getHostView().dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        assertEquals(1f, styled.getHostView().getScaleX(), 0.001f);
    }

    @Test
    public void inputSendsKeyboardchangeWhenTheVisibleFrameShrinks() {
        View input = add(-1, 1, "input", attrs(), "keyboardchange").getHostView();
        ViewTreeObserver observer = input.getViewTreeObserver();
        // This first layout pass, made before the display changes, must send no event, since only
        // two are expected in all.
        observer.dispatchOnGlobalLayout();
        // The system's keyboard takes the lower half of the window from the visible frame.
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = input.getResources().getDisplayMetrics().heightPixels;
        // Halving the display height must send keyboardchange with show true and a positive
        // keyboardHeight, and restoring the height must send a second one with show false.
        shadowOf(display).setHeight(height / 2);
        observer.dispatchOnGlobalLayout();
        shadowOf(display).setHeight(height);
        observer.dispatchOnGlobalLayout();
        assertEquals(Arrays.asList("1:keyboardchange", "1:keyboardchange"), events);
        assertEquals(true, params.get(0).get("show"));
        assertTrue(((Number) params.get(0).get("keyboardHeight")).floatValue() > 0);
        assertEquals(false, params.get(1).get("show"));
    }

    @Test
    public void listScrollsByADesignOffset() {
        Component list = add(-1, 1, "list", attrs());
        FlexRecyclerView view = (FlexRecyclerView) list.getHostView();
        // An offset of 100 must start a smooth scroll, which leaves the RecyclerView in
        // SCROLL_STATE_SETTLING right after the call.
        list.invokeMethod("scrollBy", attrs("offset", 100));
        assertEquals(androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING, view.getScrollState());
    }

    @Test
    public void popupMenuShowsItsRangeAtTheTargetAndSendsItemclick() {
        add(-1, 1, "div", attrs("id", "anchor"));
        // The range gives the menu's items in order, and show finds its anchor by the id "anchor".
        add(-1, 2, "popup-menu", attrs("range", new JSONArray(Arrays.asList("Copy", "Share"))), "itemclick")
                .invokeMethod("show", attrs("target", "anchor"));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        // Clicking item 1 must send itemclick for ref 2, carrying that item's title "Share".
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        assertEquals(Collections.singletonList("2:itemclick"), events);
        assertEquals("Share", params.get(0).get("title"));
    }

    @Test
    public void popupMenuShowsItsLatestRangeAndClosesTheMenuOfAnEarlierTarget() {
        add(-1, 1, "div", attrs("id", "anchor"));
        add(-1, 2, "div", attrs("id", "other"));
        Component popup = add(-1, 3, "popup-menu", attrs("range", new JSONArray(Arrays.asList("Copy", "Share"))));
        popup.invokeMethod("show", attrs("target", "anchor"));
        PopupMenu first = ShadowPopupMenu.getLatestPopupMenu();
        // After an empty range is bound, showing at the same target must update the menu already
        // shown, so the first menu ends up with no items.
        popup.bindAttrs(attrs("range", new JSONArray()));
        popup.invokeMethod("show", attrs("target", "anchor"));
        assertEquals(0, first.getMenu().size());
        // Showing at another target must close the first menu and leave the latest one showing.
        popup.invokeMethod("show", attrs("target", "other"));
        assertFalse(shadowOf(first).isShowing());
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }

    @Test
    public void dialogPopupShowsOverItsTargetAndReportsVisibility() {
        Component target = add(-1, 1, "div", attrs("id", "more"));
        // The popup finds its target by the id "more", and the text with parent ref 2 becomes its
        // only child.
        DialogPopup popup = (DialogPopup) add(-1, 2, "popup", attrs("target", "more"), "visibilitychange");
        add(2, 3, "text", attrs());
        // performClick returns true only when a click listener runs, so the target must have one,
        // and that click is what shows the dialog.
        assertTrue(target.getHostView().performClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The popup's host view must be the first child of the dialog's content view.
        ViewGroup content = dialog.findViewById(R.id.content);
        assertSame(popup.getHostView(), content.getChildAt(0));
        assertEquals(1, ((ViewGroup) popup.getHostView()).getChildCount());
        popup.b();
        assertFalse(dialog.isShowing());
        // Showing and closing must each send one visibilitychange, with visibility true and then
        // false, in that order.
        assertEquals(Arrays.asList("2:visibilitychange", "2:visibilitychange"), events);
        assertEquals(true, params.get(0).get("visibility"));
        assertEquals(false, params.get(1).get("visibility"));
    }

    @Test
    public void webShowsADownloadWebView() {
        // The web tag must create a DownloadWebView and attach it to a parent.
        Component web = add(-1, 1, "web", attrs("src", "about:blank"));
        assertTrue(web.getHostView() instanceof DownloadWebView);
        assertNotNull(web.getHostView().getParent());
    }
}
