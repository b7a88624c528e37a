package com.miui.hybrid.features.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.miui.hybrid.appregistry.AppRegInfo;
import com.miui.hybrid.appregistry.AppRegistry;
import com.miui.hybrid.features.service.push.main.PushService;
import com.miui.hybrid.testing.FeaturePage;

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
        Map<String, AppRegInfo> registry = ReflectionHelpers.getField(AppRegistry.getInstance(), "appInfoCache");
        registry.put(PKG, info);

        FeaturePage page = new FeaturePage(PKG);
        assertEquals("xiaomi", page.invoke("service.push", "getProvider", null, "p").getString("content"));
        // The feature binds the push service; the binding completes before the page's next call.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(200, page.call("service.push", "unsubscribe", null).getInt("code"));
        page.invoke("service.push", "on", null, "messages");
        JSONObject subscribed = page.call("service.push", "subscribe", null);
        assertEquals(0, subscribed.getInt("code"));
        assertEquals(PKG, subscribed.getJSONObject("content").getString("endPoint"));

        Bundle extra = new Bundle();
        extra.putString("push_server_action", "hybrid_message");
        extra.putString("hybrid_pkg", PKG);
        extra.putString("hybrid_pt", "1");
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("messageId", "m-1").putExtra("content", "hello").putExtra("extra", extra));
        JSONObject message = page.await("messages").getJSONObject("content");
        assertEquals("m-1", message.getString("messageId"));
        assertEquals("hello", message.getString("data"));

        assertEquals(0, page.invoke("service.push", "off", null, "messages").getInt("code"));
        assertEquals(0, page.call("service.push", "unsubscribe", null).getInt("code"));
    }
}
