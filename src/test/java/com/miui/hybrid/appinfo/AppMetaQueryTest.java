/*
 * Drives AppMetaManager against answers from the local ApiServer. It checks that a successful
 * answer's fields land in the meta table, that a stored OFFLINE state makes AppArchiveManager
 * refuse, and that server refusals surface as AppInfoException. The first test depends on its
 * order: the answer is served, fetched and cleared, and the later lookup must then come from the
 * stored row.
 */
package com.miui.hybrid.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;

import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.message.AppQueryItem;
import com.miui.hybrid.message.AppQueryResult;
import com.miui.hybrid.message.AppRecord;
import com.miui.hybrid.message.ErrorResponse;
import com.miui.hybrid.message.ServerStatus;
import com.miui.hybrid.message.StateInfo;
import com.miui.hybrid.testing.ApiServer;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The server's app-meta answer (thrift over HTTP) is decoded, stored in vendor.db and gates installs. */
@RunWith(RobolectricTestRunner.class)
public class AppMetaQueryTest {

    /**
     * Builds a one-item answer with appId 42, name "Meta App", playModel "cloud", and the given
     * package, version and state.
     */
    private static AppQueryResult answer(String pkg, int versionCode, ServerStatus state) {
        AppRecord record = new AppRecord();
        record.appId = 42;
        record.packageName = pkg;
        record.versionCode = versionCode;
        record.appName = "Meta App";
        record.downloadUrl = "http://127.0.0.1/unused.rpk";
        record.playModel = "cloud";
        AppQueryItem item = new AppQueryItem();
        item.record = record;
        item.stateInfo = new StateInfo();
        item.stateInfo.state = state;
        AppQueryResult result = new AppQueryResult();
        result.setErrorCode(0);
        result.setDescription("ok");
        result.setData(Collections.singletonList(item));
        return result;
    }

    @Test
    public void serverAnswerIsStoredInVendorDbAndOfflineStateRefusesInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        ApiServer.answer(ApiUrls.queryAppUrl, answer("com.meta.app", 5, ServerStatus.OFFLINE));
        try {
            // While the answer is set, getAppMeta returns the name and version from the record
            // that answer() built.
            AppMetaItem item = AppMetaManager.getInstance().getAppMeta("com.meta.app");
            assertEquals("Meta App", item.getAppName());
            assertEquals(5, item.getAppVersionCode());
        } finally {
            ApiServer.clear(ApiUrls.queryAppUrl);
        }

        // The row is read through AppMetaTable's query uri with a projection, so indexes 0 to 3
        // follow the projection order, not the table's.
        try (Cursor cursor = app.getContentResolver().query(AppMetaTable.getQueryUri(app),
                new String[] {"appName", "appVersionCode", "appId", "playModel"}, "packageName=?",
                new String[] {"com.meta.app"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Meta App", cursor.getString(0));
            assertEquals(5, cursor.getInt(1));
            assertEquals(42, cursor.getLong(2));
            assertEquals("cloud", cursor.getString(3));
        }
        // The server is gone now: the stored row answers, and its state refuses the install.
        AppMetaItem cached = AppMetaManager.getInstance().getAppMeta("com.meta.app");
        try {
            // The stored OFFLINE state makes checkPackageState throw org.hapjs.cache.b, and the
            // test expects code 301.
            AppArchiveManager.getInstance().checkPackageState(cached);
            fail("an offline app must not install");
        } catch (org.hapjs.cache.b e) {
            assertEquals(301, e.a());
        }
    }

    @Test
    public void serverRefusalsReachTheCallerWithTheServerMessage() throws Exception {
        ApiServer.start();
        ErrorResponse error = new ErrorResponse();
        error.errorCode = 4001;
        error.errorMsg = "sign expired";
        // refuse serves HTTP 456 with an ErrorResponse body. The cause of the AppInfoException
        // carries the server's code and message, not the HTTP status.
        ApiServer.refuse(ApiUrls.queryAppUrl, 456, error);
        try {
            AppMetaManager.getInstance().getAppMeta("com.refused.app");
            fail("a refused query gives no meta");
        } catch (AppInfoException e) {
            assertEquals("ServerError, code=4001, msg=sign expired", e.getCause().getMessage());
        } finally {
            ApiServer.clear(ApiUrls.queryAppUrl);
        }
        try {
            AppMetaManager.getInstance().getAppMeta("com.refused.app");
            fail("an unanswered query gives no meta");
        } catch (AppInfoException e) {
            // After clear the url has no answer, so the cause reports HTTP 404 instead.
            assertEquals("Http error, code=404", e.getCause().getMessage());
        }
    }
}
