package com.miui.hybrid.inspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PromptActivityTest {

    @Test
    public void acceptedLaunchPromptStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String source = new org.hapjs.k.c().a("com.example.browser").c("web").j().toString();
        Intent intent = new Intent(app, PromptActivity.class).putExtra("EXTRA_TYPE", 2)
                .putExtra("EXTRA_APP", "com.example.prompted").putExtra("EXTRA_PATH", "/Detail")
                .putExtra("EXTRA_NAME", "Prompted").putExtra("EXTRA_SOURCE", source);
        PromptActivity activity = Robolectric.buildActivity(PromptActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        Intent launch = null;
        for (int i = 0; i < 500 && launch == null; i++) {
            launch = shadowOf(app).getNextStartedActivity();
            if (launch == null || !"com.example.prompted".equals(launch.getStringExtra("EXTRA_APP"))) {
                launch = null;
                Thread.sleep(10);
            }
        }
        assertNotNull(launch);
        assertEquals("/Detail", launch.getStringExtra("EXTRA_PATH"));
        assertTrue(launch.getComponent().getClassName().startsWith("com.miui.hybrid.VendorLauncherActivity$Launcher"));
    }
}
