/*
 * Serves a center app archive of version 300 and a meta answer pointing at it from the local
 * ApiServer, then installs through org.hapjs.distribution.b and checks the cache, the package
 * record and the update flag. The answer holds one AVAILABLE item whose downloadUrl is the served
 * archive. The finally block clears the answer, the temp file, the stored meta and the cached
 * package, then idles the looper.
 */
package com.miui.hybrid.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.message.AppQueryItem;
import com.miui.hybrid.message.AppQueryResult;
import com.miui.hybrid.message.AppRecord;
import com.miui.hybrid.message.ServerStatus;
import com.miui.hybrid.message.StateInfo;
import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The framework installs the center app from the package the server's meta points at. */
@RunWith(RobolectricTestRunner.class)
public class AppDistributionTest {
    private static final String CENTER = "com.miui.quickappCenter";

    @Test
    public void centerAppIsDownloadedFromTheServerAndRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start() returns the server's base url, which forms both the served archive path and the
        // record's downloadUrl.
        String host = ApiServer.start();
        File rpk = File.createTempFile("center", ".rpk");
        try {
            Rpk.write(rpk, Rpk.manifest(CENTER, "Center", "Main").put("versionCode", 300), "cert",
                    Collections.emptyMap());
            // The archive is served at exactly the url the record names; if the two strings
            // differ, the install cannot fetch it.
            ApiServer.answer(host + "/rpk/center-300.rpk", Files.readAllBytes(rpk.toPath()));
            AppRecord record = new AppRecord();
            record.appId = 1;
            record.packageName = CENTER;
            record.versionCode = 300;
            record.downloadUrl = host + "/rpk/center-300.rpk";
            AppQueryItem item = new AppQueryItem();
            item.record = record;
            item.stateInfo = new StateInfo();
            item.stateInfo.state = ServerStatus.AVAILABLE;
            AppQueryResult answer = new AppQueryResult();
            answer.setErrorCode(0);
            answer.setDescription("ok");
            answer.setData(Collections.singletonList(item));
            ApiServer.answer(ApiUrls.queryAppUrl, answer);

            // A cached subpackage archive of the same version stays when the main one is looked up.
            File subpackage = new File(app.getDir("archive_cache", Context.MODE_PRIVATE), CENTER + "-game-300");
            // A "<pkg>-game-300" file is placed in archive_cache before the install and must still
            // exist after it, so looking up the main archive of version 300 leaves this subpackage
            // archive in place.
            assertTrue(subpackage.createNewFile());

            // needsUpdate is true before the install and false after, once the installed version
            // matches the server's 300.
            assertTrue(AppDistributionManager.getInstance().needsUpdate(CENTER));
            // install is expected to return 0; any other code fails here.
            assertEquals(0, org.hapjs.distribution.b.a().install(CENTER));
            assertTrue(subpackage.exists());
            // The looper is idled before the package record is read, so work posted by the install
            // has run. The cache's own answer, through g().f(), must already be 300.
            ShadowLooper.idleMainLooper();
            assertEquals(300, org.hapjs.cache.f.a(app).a(CENTER).g().f());
            assertEquals(300, AppPackageManager.getInstance().getAppPackage(CENTER).getVersionCode());
            assertFalse(AppDistributionManager.getInstance().needsUpdate(CENTER));
        } finally {
            ApiServer.clear(ApiUrls.queryAppUrl);
            rpk.delete();
            AppMetaManager.getInstance().deleteAppMeta(CENTER);
            // d(CENTER) is called on the cache, and the looper is idled again so posted work
            // finishes within this test.
            org.hapjs.cache.f.a(app).d(CENTER);
            ShadowLooper.idleMainLooper();
        }
    }
}
