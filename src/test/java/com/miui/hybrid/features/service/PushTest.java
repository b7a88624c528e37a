package com.miui.hybrid.features.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.miui.hybrid.appregistry.AppRegInfo;
import com.miui.hybrid.appregistry.AppRegistry;
import com.miui.hybrid.features.service.push.main.PushService;
import com.miui.hybrid.testing.FeaturePage;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** service.push as a page uses it: subscribe, listen, receive a message, unsubscribe. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private static final String PKG = "com.example.push";
    /**
     * A second package, used only for the test of a shown notification.
     */
    private static final String NOTIFIED = "com.example.notified";

    /** A push message for an app, as the push client's receiver gets it; notificationType "0" shows it, "1" passes it through. */
    private static Intent hybridMessage(Application app, String pkg, String notificationType, String messageId) {
        Bundle extra = new Bundle();
        // The extras sit in a nested Bundle under the key "extra", addressed by package and
        // notification type.
        extra.putString("push_server_action", "hybrid_message");
        extra.putString("hybrid_pkg", pkg);
        extra.putString("hybrid_pt", notificationType);
        // The broadcast is limited to the app's own package.
        return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("messageId", messageId).putExtra("extra", extra);
    }

    @Test
    public void aSubscribedPageReceivesItsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android binds the app's push service; the registry knows the app's push id and key.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                Robolectric.setupService(PushService.class).onBind(new Intent()));
        AppRegInfo info = new AppRegInfo();
        info.setAppPackage(PKG);
        info.setAppId("2882303761517");
        info.setAppKey("5861751");
        // appInfoCache is a private field of the AppRegistry singleton, reached by reflection; the
        // entry put here stays in that singleton.
        Map<String, AppRegInfo> registry = ReflectionHelpers.getField(AppRegistry.getInstance(), "appInfoCache");
        registry.put(PKG, info);

        FeaturePage page = new FeaturePage(PKG);
        assertEquals("xiaomi", page.invoke("service.push", "getProvider", null, "p").getString("content"));
        // The feature binds the push service; the binding completes before the page's next call.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Unsubscribing before any subscription answers 200.
        assertEquals(200, page.call("service.push", "unsubscribe", null).getInt("code"));
        // The listener is registered under the callback id "messages" before subscribing, so the
        // message below reaches it.
        page.invoke("service.push", "on", null, "messages");
        JSONObject subscribed = page.call("service.push", "subscribe", null);
        assertEquals(0, subscribed.getInt("code"));
        // The endpoint returned on subscribe is the package name.
        assertEquals(PKG, subscribed.getJSONObject("content").getString("endPoint"));

        // Type "1" passes the message through to the page, with the broadcast's content as the
        // message data.
        app.sendBroadcast(hybridMessage(app, PKG, "1", "m-1").putExtra("content", "hello"));
        JSONObject message = page.await("messages").getJSONObject("content");
        assertEquals("m-1", message.getString("messageId"));
        assertEquals("hello", message.getString("data"));

        assertEquals(0, page.invoke("service.push", "off", null, "messages").getInt("code"));
        // Once subscribed, unsubscribing answers 0, unlike the 200 before subscribing.
        assertEquals(0, page.call("service.push", "unsubscribe", null).getInt("code"));
    }

    /** The launcher's favorites: one shortcut of the app, stored without an icon. */
    public static class Launcher extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The row is built on the caller's own projection and always has three values: the
            // launch intent uri, a null, and the title "Notified".
            MatrixCursor cursor = new MatrixCursor(columns);
            // The intent's action is the string returned by org.hapjs.common.utils.o.a, and
            // EXTRA_APP names the notified package.
            Intent launch = new Intent(org.hapjs.common.utils.o.a(getContext())).putExtra("EXTRA_APP", NOTIFIED);
            cursor.addRow(new Object[] {launch.toUri(0), null, "Notified"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aNotificationOfAnAppWhoseShortcutHasNoIconIsShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File rpk = Rpk.write(File.createTempFile(NOTIFIED, ".rpk"), Rpk.manifest(NOTIFIED, "Notified", "Main")
                .put("icon", "/icon.png"), "cert", Collections.singletonMap("icon.png", "icon"));
        // The written package is handed to org.hapjs.cache.f for NOTIFIED, after which the temp
        // file is deleted.
        org.hapjs.cache.f.a(app).a(NOTIFIED, rpk);
        rpk.delete();
        // Registers the favorites provider under the authority com.miui.home.launcher.settings.
        Robolectric.setupContentProvider(Launcher.class, "com.miui.home.launcher.settings");

        // Type "0" shows the message as a notification rather than passing it to a page.
        app.sendBroadcast(hybridMessage(app, NOTIFIED, "0", "m-2").putExtra("title", "Hi"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Exactly one notification must be posted, even though the shortcut row has no icon.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }
}
