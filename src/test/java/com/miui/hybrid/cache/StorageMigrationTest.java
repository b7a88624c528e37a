/*
 * Checks storage migration driven by the server settings in an app's meta answer. install hands an
 * Rpk signed with a given certificate to org.hapjs.cache.f. metaNaming builds an answer whose
 * serverSetting JSON names a package and a signature value, and storage reads an app's store
 * through HapEngine. The meta answer is set on ApiServer before the install it should affect and
 * cleared afterwards.
 */
package com.miui.hybrid.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.miui.hybrid.appinfo.AppMetaManager;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.message.AppQueryItem;
import com.miui.hybrid.message.AppQueryResult;
import com.miui.hybrid.message.AppRecord;
import com.miui.hybrid.message.ServerSettingInfo;
import com.miui.hybrid.message.ServerStatus;
import com.miui.hybrid.message.StateInfo;
import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.hapjs.features.storage.data.a.f;
import org.hapjs.runtime.HapEngine;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new app whose server settings name an old one takes over its storage when it is first installed;
 * an app whose settings name itself moves to a new certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageMigrationTest {

    /**
     * The app's name equals its package, and the temp archive is deleted right after the call.
     */
    private static void install(Application app, String pkg, String cert) throws Exception {
        File rpk = Rpk.write(File.createTempFile(pkg, ".rpk"), Rpk.manifest(pkg, pkg, "Main"), cert,
                Collections.emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        rpk.delete();
    }

    private static AppQueryResult metaNaming(String pkg, String oldPkg, String oldCert) throws Exception {
        AppRecord record = new AppRecord();
        record.appId = 7;
        record.packageName = pkg;
        record.versionCode = 1;
        AppQueryItem item = new AppQueryItem();
        item.record = record;
        item.stateInfo = new StateInfo();
        item.stateInfo.state = ServerStatus.AVAILABLE;
        item.serverSettingInfo = new ServerSettingInfo();
        item.serverSettingInfo.lastModify = 1;
        // The setting is the JSON string {"migration":{"package":oldPkg,"signature":...}}, with
        // the signature computed by org.hapjs.common.utils.e.a from oldCert's UTF-8 bytes.
        item.serverSettingInfo.serverSetting = new JSONObject().put("migration", new JSONObject()
                .put("package", oldPkg)
                .put("signature", org.hapjs.common.utils.e.a(oldCert.getBytes(StandardCharsets.UTF_8)))).toString();
        AppQueryResult result = new AppQueryResult();
        result.setErrorCode(0);
        result.setDescription("ok");
        result.setData(Collections.singletonList(item));
        return result;
    }

    private static org.hapjs.features.storage.data.a.a storage(String pkg) {
        return f.a().b(HapEngine.getInstance(pkg).getApplicationContext());
    }

    @Test
    public void storageMovesOnlyFromTheOldAppWithTheNamedCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        install(app, "com.old.app", "old-cert");
        // The two old apps get distinct tokens, "abc" and "xyz", so the value read later shows
        // which one, if any, was moved.
        storage("com.old.app").a("token", "abc");
        install(app, "com.other.old", "other-cert");
        storage("com.other.old").a("token", "xyz");

        ApiServer.answer(ApiUrls.queryAppUrl, metaNaming("com.new.app", "com.old.app", "old-cert"));
        install(app, "com.new.app", "new-cert");
        // com.new.app names com.old.app with "old-cert", which is the certificate that app was
        // signed with, so its token "abc" is readable under the new package.
        assertEquals("abc", storage("com.new.app").a().get("token"));

        ApiServer.answer(ApiUrls.queryAppUrl, metaNaming("com.newer.app", "com.other.old", "old-cert"));
        // com.newer.app names com.other.old but with "old-cert", while that app was signed with
        // "other-cert", so nothing moves and the token is null.
        install(app, "com.newer.app", "new-cert");
        ApiServer.clear(ApiUrls.queryAppUrl);
        assertNull(storage("com.newer.app").a().get("token"));
    }

    @Test
    public void aMigratedCertificateStaysAfterTheUpdate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        install(app, "com.bar.plain", "cert-1");
        // The meta names the package itself with its current "cert-1", so the update signed with
        // "cert-2" is let in.
        ApiServer.answer(ApiUrls.queryAppUrl, metaNaming("com.bar.plain", "com.bar.plain", "cert-1"));
        install(app, "com.bar.plain", "cert-2");
        ApiServer.clear(ApiUrls.queryAppUrl);
        // Both the served answer and the stored meta are removed, so the next install has no
        // migration entry to rely on.
        AppMetaManager.getInstance().deleteAppMeta("com.bar.plain");
        // Without the migration entry, only the certificate now stored lets the update in.
        install(app, "com.bar.plain", "cert-2");
    }
}
