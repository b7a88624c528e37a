/*
 * Checks that the provider registered as "permission" builds a dialog that cannot be cancelled,
 * shows the given text in perm_message and passes the clicked button to the caller's
 * OnClickListener.
 */
package com.miui.hybrid.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.miui.hybrid.resources2.ResourceIds;

import java.util.ArrayList;
import java.util.List;

import org.hapjs.runtime.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void permissionDialogAnswersAcceptAndRejectToItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        org.hapjs.h.b permission = ProviderManager.getDefault().getProvider("permission");
        List<Integer> answers = new ArrayList<>();
        DialogInterface.OnClickListener listener = (dialog, which) -> answers.add(which);

        // Each pass builds and shows a fresh dialog, clicks one button and idles the looper, so
        // answers ends up holding the which values in click order: positive first, then negative.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            Dialog dialog = permission.a(activity, "Read your step count?", listener, true);
            dialog.show();
            ShadowLooper.idleMainLooper();
            assertEquals("Read your step count?",
                    ((TextView) dialog.findViewById(ResourceIds.Id.perm_message)).getText().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            ((AlertDialog) dialog).getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE), answers);
    }
}
