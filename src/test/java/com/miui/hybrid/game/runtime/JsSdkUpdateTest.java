/*
 * Checks that GameJsSdkUpdater asks a local ApiServer for the game JS SDK, downloads and unpacks a
 * newer zip, and then reports it through getCurrentVersion and openSdkFile. Each test serves a
 * query answer and a one-entry zip through answerVersion, calls checkForUpdate, and reads back the
 * unpacked game/union/app.js with appJs. Passing 0L for the timestamp key between calls is what
 * lets a second check reach the server inside the 12-hour window.
 */
package com.miui.hybrid.game.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import com.miui.hybrid.ServerException;
import com.miui.hybrid.config.ApiUrls;
import com.miui.hybrid.game.thrift.JssdkItem;
import com.miui.hybrid.game.thrift.JssdkResult;
import com.miui.hybrid.game.thrift.JssdkState;
import com.miui.hybrid.testing.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.hapjs.bridge.provider.c;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host app's JS SDK is updated from the server at most every 12 hours. */
@RunWith(RobolectricTestRunner.class)
public class JsSdkUpdateTest {
    /**
     * Version that getCurrentVersion reports while no newer download is in use, as
     * olderAnswerOrServerErrorKeepsTheBundledSdk asserts; every served version is an offset from
     * it.
     */
    private static final int BUNDLED = 10740001;
    /**
     * Sole content of every served zip, so appJs returning it shows that the downloaded copy was
     * opened.
     */
    private static final String APP_JS = "callHostInitStatus(1); // updated";

    private Context context;
    private String host;

    @Before
    public void setUp() throws Exception {
        context = org.hapjs.runtime.Runtime.m().o();
        host = ApiServer.start();
        c.a().b("curr_js_sdk_version_1074", 0);
        c.a().b("curr_js_sdk_version_timestamp", 0L);
    }

    @After
    public void tearDown() {
        ApiServer.clear(ApiUrls.jssdkQueryUrl);
        ApiServer.clear(host + "/jssdk/sdk.zip");
        c.a().b("curr_js_sdk_version_1074", 0);
        org.hapjs.common.utils.i.a(new File(context.getFilesDir(), "jssdk.example"));
    }

    /**
     * Serves a zip holding only game/union/app.js at host + /jssdk/sdk.zip, plus a successful
     * query result whose OK item names the given version and that download URL.
     */
    private void answerVersion(int version) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // The try block closes the ZipOutputStream before toByteArray is called, which writes the
        // zip's central directory; bytes taken inside the block would not form a readable archive.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("game/union/app.js"));
            out.write(APP_JS.getBytes(StandardCharsets.UTF_8));
        }
        ApiServer.answer(host + "/jssdk/sdk.zip", zip.toByteArray());
        ApiServer.answer(ApiUrls.jssdkQueryUrl, new JssdkResult().setErrorCode(0).setDescription("ok")
                .setData(new JssdkItem().setState(JssdkState.OK).setVersionCode(version)
                        .setDownloadUrl(host + "/jssdk/sdk.zip")));
    }

    /**
     * Opens app.js of whatever version getCurrentVersion reports and reads all of it: the \A
     * delimiter matches only at the start of input, so next() returns the whole stream as one
     * token.
     */
    private String appJs() throws Exception {
        try (InputStream in = GameJsSdkUpdater.openSdkFile(context,
                GameJsSdkUpdater.getCurrentVersion(context), "game/union/app.js")) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void newerSdkIsDownloadedUnpackedAndUsed() throws Exception {
        answerVersion(BUNDLED + 1);
        new GameJsSdkUpdater().checkForUpdate();

        assertEquals(BUNDLED + 1, c.a().a("curr_js_sdk_version_1074", 0));
        assertEquals(BUNDLED + 1, GameJsSdkUpdater.getCurrentVersion(context));
        assertEquals(APP_JS, appJs());

        // Within 12 hours of the last check the server is not asked again.
        answerVersion(BUNDLED + 2);
        // A freshly built updater still sees the stored check time, so the version stays at
        // BUNDLED + 1 even though BUNDLED + 2 is served.
        new GameJsSdkUpdater().checkForUpdate();
        assertEquals(BUNDLED + 1, GameJsSdkUpdater.getCurrentVersion(context));
    }

    @Test
    public void anUpdateRemovesOlderVersionsButKeepsTheOneInUse() throws Exception {
        // Passes for BUNDLED + 1, + 2 and + 3, each with 0L for the timestamp key so that the
        // 12-hour window skips none of the three checks.
        for (int version = BUNDLED + 1; version <= BUNDLED + 3; version++) {
            c.a().b("curr_js_sdk_version_timestamp", 0L);
            answerVersion(version);
            new GameJsSdkUpdater().checkForUpdate();
        }
        // A running game still reads the version it started with, until it restarts.
        String[] left = new File(context.getFilesDir(), "jssdk.example").list();
        // File.list gives no order, so sorting makes the array comparable; "" + version yields the
        // decimal directory names, for example "10740004" for BUNDLED + 3.
        Arrays.sort(left);
        assertArrayEquals(new String[] {"" + (BUNDLED + 2), "" + (BUNDLED + 3)}, left);
        assertEquals(APP_JS, appJs());
    }

    @Test
    public void olderAnswerOrServerErrorKeepsTheBundledSdk() throws Exception {
        // Read before any check, so the final comparison shows that the refused query changed
        // nothing.
        String bundled = appJs();
        answerVersion(BUNDLED - 1);
        new GameJsSdkUpdater().checkForUpdate();
        assertEquals(BUNDLED, GameJsSdkUpdater.getCurrentVersion(context));
        // An answer older than the bundled version is neither adopted nor unpacked.
        assertFalse(new File(context.getFilesDir(), "jssdk.example/" + (BUNDLED - 1)).exists());

        // With the query URL cleared the server refuses, and 0L for the timestamp key makes this
        // check actually send the query instead of being throttled.
        ApiServer.clear(ApiUrls.jssdkQueryUrl);
        c.a().b("curr_js_sdk_version_timestamp", 0L);
        try {
            new GameJsSdkUpdater().checkForUpdate();
            fail("a refused query is a server error");
        } catch (ServerException expected) {
            // JsResourceManager's scheduled check logs it.
        }
        assertEquals(BUNDLED, GameJsSdkUpdater.getCurrentVersion(context));
        assertEquals(bundled, appJs());
    }
}
