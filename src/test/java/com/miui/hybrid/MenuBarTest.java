/*
 * Checks the menu of a running app. The test writes an rpk into the cache directory, hands it to
 * the cache and builds VendorLauncherActivity.Launcher0 with EXTRA_APP. It finds the menu button
 * among the RootView's direct children and clicks it. It then reads the dialog's title and item
 * titles in order. Clicking the create-shortcut item must close the dialog and leave exactly one
 * pinned shortcut, whose id is the package name and whose label is the app name from the manifest.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.soloader.SoLoader;
import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hapjs.render.RootView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuBarTest {

    @Test
    public void menuOfARunningAppListsItsItemsAndAddsTheShortcut() throws Exception {
        SoLoader.setInTestMode();
        Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.menu";
        File rpk = Rpk.write(new File(app.getCacheDir(), "menu.rpk"), Rpk.manifest(pkg, "Menu App", "Main"),
                "menu-cert", Collections.<String, String>emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        // Idling after the cache call lets work posted by it run before the activity is built.
        ShadowLooper.idleMainLooper();
        VendorLauncherActivity.Launcher0 activity = Robolectric.buildActivity(VendorLauncherActivity.Launcher0.class,
                new Intent(app, VendorLauncherActivity.Launcher0.class).putExtra("EXTRA_APP", pkg)).setup().get();
        // getRootView is called through reflection to get the activity's RootView.
        RootView rootView = ReflectionHelpers.callInstanceMethod(activity, "getRootView");

        // The "sysop" provider shows the menu bar: the page has a menu button.
        Button menu = null;
        // Only direct children are scanned; if several are Buttons, the last one found is used.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            if (rootView.getChildAt(i) instanceof Button) {
                menu = (Button) rootView.getChildAt(i);
            }
        }
        assertEquals(app.getString(ResourceIds.StringRes.menubar_dlg_menu), menu.getText().toString());
        menu.performClick();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Menu App", ((TextView) dialog.findViewById(ResourceIds.Id.menubar_dlg_title_tv)).getText().toString());
        RecyclerView list = dialog.findViewById(ResourceIds.Id.menubar_dialog_list);
        List<String> titles = new ArrayList<>();
        View addShortcut = null;
        // Only item views laid out as children of the RecyclerView are read, so all four expected
        // items must be laid out at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            String title = ((TextView) item.findViewById(ResourceIds.Id.menubar_dialog_item_title)).getText().toString();
            titles.add(title);
            // The create-shortcut row is found by its title text and kept for the click below.
            if (title.equals(app.getString(ResourceIds.StringRes.menubar_dlg_create_shortcut))) {
                addShortcut = item;
            }
        }
        // Help is left out: nothing here answers its intent.
        List<String> expected = new ArrayList<>();
        // The expected order is share, create shortcut, quick app center, then settings, compared
        // as a whole list.
        for (int id : new int[] {ResourceIds.StringRes.menubar_dlg_share, ResourceIds.StringRes.menubar_dlg_create_shortcut,
                ResourceIds.StringRes.menubar_dlg_to_quickapp_center, ResourceIds.StringRes.menubar_dlg_settings}) {
            expected.add(app.getString(id));
        }
        assertEquals(expected, titles);

        addShortcut.performClick();
        ShadowLooper.idleMainLooper();

        // The dialog is dismissed by the click before the shortcut is checked.
        assertFalse(dialog.isShowing());
        // The pinned list from ShortcutManager must hold one entry, whose id is the package name
        // and whose short label is "Menu App".
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(pkg, pinned.get(0).getId());
        assertEquals("Menu App", pinned.get(0).getShortLabel().toString());
    }
}
