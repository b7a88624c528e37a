/*
 * Drives PromptActivity under Robolectric for its two prompt kinds and checks what each button
 * causes. An accepted launch prompt finishes the activity and starts a VendorLauncherActivity
 * launcher for the named app and path. A shortcut prompt pins one shortcut for an installed
 * package when accepted and keeps refusal records when declined. The last test calls
 * ShortcutHelper directly for a package the server cannot name and expects the failure toast.
 */
package com.miui.hybrid.inspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {

    @Test
    public void acceptedLaunchPromptStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String source = new org.hapjs.k.c().a("com.example.browser").c("web").j().toString();
        Intent intent = new Intent(app, PromptActivity.class).putExtra("EXTRA_TYPE", 2)
                .putExtra("EXTRA_APP", "com.example.prompted").putExtra("EXTRA_PATH", "/Detail")
                .putExtra("EXTRA_NAME", "Prompted").putExtra("EXTRA_SOURCE", source);
        // setup drives the activity through to resumed; idling the main looper then runs any
        // posted work, so the dialog is showing.
        PromptActivity activity = Robolectric.buildActivity(PromptActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        Intent launch = null;
        // The launch can arrive off the main thread, so this polls up to 500 times with 10 ms
        // pauses, about 5 s; getNextStartedActivity hands out each started intent once, and any
        // intent for another app is dropped before the next try.
        for (int i = 0; i < 500 && launch == null; i++) {
            launch = shadowOf(app).getNextStartedActivity();
            if (launch == null || !"com.example.prompted".equals(launch.getStringExtra("EXTRA_APP"))) {
                launch = null;
                Thread.sleep(10);
            }
        }
        assertNotNull(launch);
        assertEquals("/Detail", launch.getStringExtra("EXTRA_PATH"));
        // The prefix match accepts whichever nested Launcher class was chosen, such as Launcher0.
        assertTrue(launch.getComponent().getClassName().startsWith("com.miui.hybrid.VendorLauncherActivity$Launcher"));
    }

    /**
     * Builds a shortcut prompt for the package with source type web, and returns the dialog it
     * shows once the looper drains.
     */
    private static AlertDialog shortcutPrompt(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        String source = new org.hapjs.k.c().a("com.example.browser").c("web").j().toString();
        Robolectric.buildActivity(PromptActivity.class, new Intent(app, PromptActivity.class).putExtra("EXTRA_TYPE", 1)
                .putExtra("EXTRA_APP", pkg).putExtra("EXTRA_NAME", "Pinned").putExtra("EXTRA_SOURCE", source)
                .putExtra("EXTRA_SOURCE_TYPE", "web")).setup();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void acceptedShortcutPromptPinsTheInstalledApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = "com.example.pinned";
        // The rpk for pkg goes in before the prompt opens, matching the installed-app case this
        // test names.
        org.hapjs.cache.f.a(app).a(pkg, Rpk.write(new File(app.getCacheDir(), "pinned.rpk"),
                Rpk.manifest(pkg, "Pinned", "Main"), "pinned-cert", Collections.<String, String>emptyMap()));
        ShadowLooper.idleMainLooper();

        shortcutPrompt(pkg).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        // The pinned shortcut's id is the package name itself.
        assertEquals(pkg, pinned.get(0).getId());
    }

    @Test
    public void refusedShortcutPromptKeepsTheLatestThreeRefusals() {
        Application app = RuntimeEnvironment.getApplication();
        // Four refusals of the same package leave only three records, so the oldest is dropped
        // once a fourth arrives.
        for (int i = 0; i < 4; i++) {
            shortcutPrompt("com.example.refused").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(3, PreferenceHelper.getRefusedRecords(app, "com.example.refused").size());
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }

    @Test
    public void shortcutOfAnAppThatTheServerCannotNameFailsWithAToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutHelper.installShortcut(app, "com.example.unknown", new org.hapjs.k.c(), "web");
        String toast = null;
        // Polls up to 1000 times, idling the main looper and pausing 10 ms each time, about 10 s,
        // until any toast appears; the assertion then requires the create-shortcut-failed text.
        for (int i = 0; i < 1000 && toast == null; i++) {
            ShadowLooper.idleMainLooper();
            toast = ShadowToast.getTextOfLatestToast();
            Thread.sleep(10);
        }
        assertEquals(app.getString(ResourceIds.StringRes.activity_create_shortcut_failed), toast);
        // The failure leaves no pinned shortcut behind.
        assertTrue(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().isEmpty());
    }
}
