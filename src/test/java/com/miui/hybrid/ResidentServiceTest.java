/*
 * Creates the ResidentService0 service under Robolectric, calls the binder it returns from onBind
 * with an app model parsed from JSON, and inspects the foreground notification that remains. The
 * binder is cast to org.hapjs.common.d.b.a, so onBind must return that type. The assertions tie
 * the notification's title, text, content intent and its single close action back to the package
 * and name in the JSON.
 */
package com.miui.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.miui.hybrid.resources2.ResourceIds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResidentServiceTest {

    @Test
    public void residentNotificationShowsTheAppWithItsCloseAction() throws Exception {
        ResidentService service = Robolectric.buildService(ResidentService.ResidentService0.class).create().get();
        org.hapjs.common.d.b.a notifications = (org.hapjs.common.d.b.a) service.onBind(new Intent());
        org.hapjs.model.b app = org.hapjs.model.b.b(
                new JSONObject().put("package", "com.example.music").put("name", "Music"));

        // The binder call is expected to return true. The shadow then yields the last notification
        // passed to startForeground.
        assertTrue(notifications.a(app, "Playing"));

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The title is built from the app's name, so "Music" becomes "Music is running". The text
        // is the second argument unchanged.
        assertEquals("Music is running", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Playing", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("com.example.music",
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("EXTRA_APP"));
        assertEquals(1, notification.actions.length);
        Notification.Action close = notification.actions[0];
        assertEquals("Close", close.title.toString());
        assertEquals(ResourceIds.Drawable2.ic_resident_close, close.getIcon().getResId());
        // The close action string is the package name followed by ".resident.close", so each app
        // gets its own action.
        assertEquals("com.example.music.resident.close", shadowOf(close.actionIntent).getSavedIntent().getAction());
    }
}
