/*
 * Installs a small rpk, launches it through VendorLauncherActivity.Launcher0, opens the menu
 * dialog from the page's RootView and follows two of its entries. The title area leads to
 * AppManagerActivity, whose button uninstalls the app and finishes the page. The settings item
 * leads to PlatformSettingActivity, whose checkbox turns auto-update off in FeatureSwitches.
 * Inside those pages, views are located by type with find instead of by id.
 */
package com.miui.hybrid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.settings.manager.AppManagerActivity;
import com.miui.hybrid.settings.platform.PlatformSettingActivity;
import com.miui.hybrid.system.FeatureSwitches;
import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.util.Collections;

import org.hapjs.render.RootView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The app's menu (the "sysop" provider behind the menu button) opens the app's detail page and the platform settings. */
@RunWith(RobolectricTestRunner.class)
public class MenuSettingsTest {

    /**
     * Depth-first pre-order search that returns the first view that is an instance of type, the
     * given view included, or null when none matches; subclasses count, so asking for TextView can
     * return a Button that comes earlier in the tree.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Shared setup for both tests; it returns the shown menu after checking that its title is the
     * manifest name Menu App.
     */
    private static Dialog openMenu(Application app, String pkg) throws Exception {
        SoLoader.setInTestMode();
        ApiServer.start();
        File rpk = Rpk.write(File.createTempFile(pkg, ".rpk"), Rpk.manifest(pkg, "Menu App", "Main"), "cert",
                Collections.emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        // The temporary rpk is deleted only after it has been handed over, so no stray file is
        // left in the temp directory.
        rpk.delete();
        ShadowLooper.idleMainLooper();
        // EXTRA_APP names the package for the launcher; the looper is idled after setup so that
        // the page exists before RootView is searched.
        Intent launch = new Intent(app, VendorLauncherActivity.Launcher0.class).putExtra("EXTRA_APP", pkg);
        Activity launcher = Robolectric.buildActivity(VendorLauncherActivity.Launcher0.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        find(launcher.getWindow().getDecorView(), RootView.class).showMenu();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals("Menu App", ((TextView) menu.findViewById(ResourceIds.Id.menubar_dlg_title_tv)).getText().toString());
        return menu;
    }

    @Test
    public void aboutOpensTheAppDetailPageThatUninstallsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dialog menu = openMenu(app, "com.menu.app");
        menu.findViewById(ResourceIds.Id.menubar_dlg_title_layout).performClick();
        // Clicking the title starts the detail page, which is read back from the shadow as the
        // next started intent.
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AppManagerActivity.class.getName(), about.getComponent().getClassName());

        AppManagerActivity detail = Robolectric.buildActivity(AppManagerActivity.class, about).setup().get();
        // The first TextView in the tree is expected to carry the app's name, and the first Button
        // removes the package.
        assertEquals("Menu App", find(detail.getWindow().getDecorView(), TextView.class).getText().toString());
        find(detail.getWindow().getDecorView(), Button.class).performClick();
        assertFalse(org.hapjs.cache.f.a(app).b("com.menu.app"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void settingsItemOpensThePlatformSettingsThatTurnAutoUpdateOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dialog menu = openMenu(app, "com.settings.app");
        ViewGroup list = menu.findViewById(ResourceIds.Id.menubar_dialog_list);
        // Measuring at exactly 2000 by 400 pixels and laying the list out gives its items
        // positions before the loop reads them.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 400);
        String settingsTitle = app.getString(ResourceIds.StringRes.menubar_dlg_settings);
        // Every item whose title equals the settings string is clicked, because the loop has no
        // break.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            TextView title = item.findViewById(ResourceIds.Id.menubar_dialog_item_title);
            if (settingsTitle.equals(title.getText().toString())) {
                item.performClick();
            }
        }
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The settings page is reached by this action, not by a class name, and is then built from
        // that same intent.
        assertEquals("miui.intent.action.APP_SETTINGS", settings.getAction());

        PlatformSettingActivity page = Robolectric.buildActivity(PlatformSettingActivity.class, settings).setup().get();
        CheckBox autoUpdate = find(page.getWindow().getDecorView(), CheckBox.class);
        // Auto-update starts on, and one click on the checkbox turns the switch off.
        assertTrue(autoUpdate.isChecked());
        autoUpdate.performClick();
        assertFalse(FeatureSwitches.isAutoUpdateEnabled());
    }
}
