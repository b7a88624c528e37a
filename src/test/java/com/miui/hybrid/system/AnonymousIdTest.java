/*
 * Checks that AnonymousId keeps the same id across initializations and makes a new one once its
 * stored last-use time lies more than ninety days back.
 */
package com.miui.hybrid.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AnonymousIdTest {

    private static String init(Application app) throws Exception {
        // initSync is reached through ReflectionHelpers, and each call must leave the returned id
        // as the whole content of anonymous_info, followed by one newline.
        ReflectionHelpers.callStaticMethod(AnonymousId.class, "initSync", ClassParameter.from(Context.class, app));
        String id = AnonymousId.getAnonymousId();
        File file = new File(app.getFilesDir(), "anonymous_info");
        assertEquals(id + "\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        return id;
    }

    @Test
    public void anonymousIdIsKeptUntilItGoesNinetyDaysUnchecked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String id = init(app);
        assertEquals(id, init(app));

        // lastUseTime is set 91 days back, one day past the ninety the test name gives, and commit
        // writes it before the next init, which must then yield a different id.
        app.getSharedPreferences("anonymous_info", Context.MODE_PRIVATE).edit()
                .putLong("lastUseTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(91)).commit();
        assertNotEquals(id, init(app));
    }
}
