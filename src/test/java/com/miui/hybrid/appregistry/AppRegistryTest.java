/*
 * Checks AppRegistry against the local ApiServer for an app's push id and key. A refusal yields
 * null and is not kept; a success is returned and is still served after the server's answer is
 * removed.
 */
package com.miui.hybrid.appregistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.testing.ApiServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app's push id and key come from the server once and are kept afterwards. */
@RunWith(RobolectricTestRunner.class)
public class AppRegistryTest {

    @Test
    public void keysAreFetchedOnceAndRefusalsAreNotKept() throws Exception {
        ApiServer.start();
        // A body with code 1 is a refusal, so getAppInfo returns null. The next call reaches the
        // server again, which shows the refusal was not cached.
        ApiServer.answer(ApiUrls.appKeyQueryUrl, "{\"code\":1}".getBytes(StandardCharsets.UTF_8));
        assertNull(AppRegistry.getInstance().getAppInfo("com.push.app"));

        ApiServer.answer(ApiUrls.appKeyQueryUrl,
                "{\"code\":0,\"data\":{\"appId\":\"1001\",\"appKey\":\"k1\"}}".getBytes(StandardCharsets.UTF_8));
        AppRegInfo info = AppRegistry.getInstance().getAppInfo("com.push.app");
        assertEquals("1001", info.getAppId());
        assertEquals("k1", info.getAppKey());

        ApiServer.clear(ApiUrls.appKeyQueryUrl);
        // With the answer cleared the server would give 404, so "k1" here can only come from the
        // kept result.
        assertEquals("k1", AppRegistry.getInstance().getAppInfo("com.push.app").getAppKey());
    }
}
