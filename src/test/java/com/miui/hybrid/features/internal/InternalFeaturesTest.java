/*
 * Calls each internal feature the way a page does, through FeaturePage: call returns a feature's
 * JSON answer with code and content, while invoke registers a callback id whose later answer await
 * returns. Setup grants call-log and phone-state permissions on the application shadow and makes a
 * fresh page for PKG. Tests that need an installed app write an rpk and install it through the
 * cache first. Game-user tests switch the package's HapEngine into game mode before calling
 * setDomain and insertOrUpdate. The expected refusal codes are 202 for missing or out-of-range
 * arguments and 301 for a missing file.
 */
package com.miui.hybrid.features.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.appinfo.AppPackageManager;
import com.miui.hybrid.appinfo.HistoryTable;
import com.miui.hybrid.appinfo.PackageEntry;
import com.miui.hybrid.testing.FeaturePage;
import com.miui.hybrid.testing.Rpk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.ProviderManager;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;

/** The internal features (system.internal.*, service.internal.user), each called as a page calls it. */
@RunWith(RobolectricTestRunner.class)
public class InternalFeaturesTest {
    /**
     * Serves both as the calling page's package and as the package argument in the shortcut and
     * platform checks.
     */
    private static final String PKG = "com.example.internal";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;
    private FeaturePage page;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the call-log and telephony features can run their queries in these
        // tests.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE);
        page = new FeaturePage(PKG);
    }

    @Test
    public void callLogListsCallsAndRefusesAnEndBeforeTheStart() throws Exception {
        // Even with empty params and no calls recorded, the answer is code 0 with an array as
        // content.
        JSONObject list = page.call("system.internal.calllog", "list", new JSONObject());
        assertEquals(0, list.getInt("code"));
        assertTrue(list.get("content") instanceof JSONArray);

        long now = System.currentTimeMillis();
        // endTime lies 1000 ms before startTime, an inverted range that must answer 202.
        JSONObject badRange = page.call("system.internal.calllog", "list",
                new JSONObject().put("startTime", now).put("endTime", now - 1000));
        assertEquals(202, badRange.getInt("code"));
    }

    @Test
    public void nfcSendsEachTagToTheSubscriberUntilItUnsubscribes() throws Exception {
        // The system feature, the hardware flag and the enabled adapter are all set before
        // subscribing.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Tags found while subscribed are answered on callback id "nfc", which await reads below.
        assertEquals(0, page.invoke("system.internal.nfc", "subscribe", null, "nfc").getInt("code"));

        Tag tag = ShadowNfcAdapter.createMockTag();
        // Delivers the tag-discovered intent to the page's dispatcher, as the system would deliver
        // a newly discovered tag.
        page.dispatcher.getNativeInterface().onNewIntent(
                new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        // The expected id is each byte masked to 0..255 and printed as two uppercase hex digits;
        // for example, bytes {0x0A, -1} give "0AFF".
        StringBuilder hex = new StringBuilder();
        for (byte b : tag.getId()) {
            hex.append(String.format("%02X", b & 0xff));
        }
        assertEquals(hex.toString(), page.await("nfc").getJSONObject("content").getString("id"));

        assertEquals(0, page.invoke("system.internal.nfc", "unsubscribe", null, "off").getInt("code"));
    }

    @Test
    public void telephonyCountsTheSlotsAndRefusesASlotOutOfRange() throws Exception {
        // With a phone count of 2, slot 2 lies past the last slot, so getOperator for it must
        // answer 202.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneCount(2);
        JSONObject count = page.call("system.internal.telephony", "getSlotCount", null);
        assertEquals(2, count.getJSONObject("content").getInt("count"));

        JSONObject operator = page.call("system.internal.telephony", "getOperator",
                new JSONObject().put("slot", 2));
        assertEquals(202, operator.getInt("code"));
    }

    @Test
    public void shortcutAndPackageAnswerForAPackageAndRefuseAMissingOne() throws Exception {
        // PKG has no shortcut yet, so content is false; an empty params object lacks package and
        // answers 202.
        JSONObject shortcut = page.call("system.internal.shortcut", "hasInstalled",
                new JSONObject().put("package", PKG));
        assertEquals(false, shortcut.get("content"));
        assertEquals(202, page.call("system.internal.shortcut", "hasInstalled", new JSONObject())
                .getInt("code"));

        // The test application's own package is always installed, so result is true.
        JSONObject installed = page.call("system.internal.package", "hasInstalled",
                new JSONObject().put("package", app.getPackageName()));
        assertTrue(installed.getJSONObject("content").getBoolean("result"));
        assertEquals(202, page.call("system.internal.package", "hasInstalled", new JSONObject())
                .getInt("code"));
    }

    @Test
    public void shortcutOfAPageIsPinnedBesideTheAppsOwn() throws Exception {
        // The rpk has two pages, Main and Second, plus an icon.png entry whose bytes are plain
        // text rather than an image.
        File rpk = temp.newFile("pages.rpk");
        Rpk.write(rpk, Rpk.manifest(PKG, "Pages", "Main", "Second"), "cert",
                Collections.singletonMap("icon.png", "not an image"));
        org.hapjs.cache.f.a(app).a(PKG, rpk);
        assertTrue(org.hapjs.m.f.a(app, PKG, new org.hapjs.k.c()));
        JSONObject second = new JSONObject().put("package", PKG).put("path", "/Second");
        // Before install, the /Second page shortcut reports false even though the app itself is
        // installed; the path is part of the key.
        assertEquals(false, page.call("system.internal.shortcut", "hasInstalled", second).get("content"));

        JSONObject install = page.call("system.internal.shortcut", "install",
                new JSONObject(second.toString()).put("name", "Second page").put("iconUri", "/icon.png"));
        assertEquals("success", install.getString("content"));
        assertEquals(true, page.call("system.internal.shortcut", "hasInstalled", second).get("content"));
        java.util.List<android.content.pm.ShortcutInfo> pinned =
                app.getSystemService(android.content.pm.ShortcutManager.class).getPinnedShortcuts();
        // Two pins are expected: the app's own, whose id is PKG and label "Pages", and the page
        // shortcut labelled "Second page".
        assertEquals(2, pinned.size());
        for (android.content.pm.ShortcutInfo shortcut : pinned) {
            assertEquals(shortcut.getId().equals(PKG) ? "Pages" : "Second page", shortcut.getShortLabel());
        }
    }

    @Test
    public void platformAnswersFromTheAppsProviders() throws Exception {
        // Launches in other tests of the run leave history behind.
        app.getContentResolver().delete(HistoryTable.getHistoryUri(app), null, null);
        // Saving the package and recording one access now leaves exactly one history record for
        // queryHistory to return.
        AppPackageManager packages = AppPackageManager.getInstance();
        packages.saveAppPackage(new PackageEntry.Builder("com.example.history").setAppName("History")
                .setIconPath("/icon.png").setVersionCode(1).build());
        packages.recordAccess("com.example.history", System.currentTimeMillis(), null);
        JSONArray records = page.call("system.internal.platform", "queryHistory", new JSONObject())
                .getJSONObject("content").getJSONArray("records");
        assertEquals(1, records.length());
        assertEquals("History", records.getJSONObject(0).getString("name"));
        // After deleteHistory for that package, the same query returns an empty records array.
        page.call("system.internal.platform", "deleteHistory",
                new JSONObject().put("package", "com.example.history"));
        assertEquals(0, page.call("system.internal.platform", "queryHistory", new JSONObject())
                .getJSONObject("content").getJSONArray("records").length());

        JSONObject hasShortcut = page.call("system.internal.platform", "hasShortcut",
                new JSONObject().put("package", PKG));
        assertEquals(false, hasShortcut.get("content"));
        // deletePackage without a package argument answers 202.
        assertEquals(202, page.call("system.internal.platform", "deletePackage", new JSONObject())
                .getInt("code"));
    }

    @Test
    public void deviceAnswersThePlatformVersionAndTheAndroidId() throws Exception {
        // __getPlatform is reached through invoke with callback id "p", and its content carries
        // appVersionName.
        JSONObject platform = page.invoke("system.internal.device", "__getPlatform", null, "p");
        assertTrue(platform.getJSONObject("content").has("appVersionName"));

        // getUserId answers with the ANDROID_ID stored in secure settings, here "a1b2".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        JSONObject userId = page.call("system.internal.device", "getUserId", null);
        assertEquals("a1b2", userId.getJSONObject("content").getString("userId"));
    }

    @Test
    public void fileGivesAnSdcardFileATemporaryUriThatReadsItAndLeadsBack() throws Exception {
        File doc = new File(Environment.getExternalStorageDirectory(), "doc.txt");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "on the card".getBytes(StandardCharsets.UTF_8));

        JSONObject internal = page.call("system.internal.file", "sdcardToInternalUri",
                new JSONObject().put("uri", "sdcard://doc.txt"));
        String uri = internal.getJSONObject("content").getString("uri");
        // The URI is passed as the assertion message so a failure shows what scheme came back.
        assertTrue(uri, uri.startsWith("internal://"));
        JSONObject text = page.call("system.internal.file", "readText",
                new JSONObject().put("uri", uri));
        assertEquals("on the card", text.getJSONObject("content").getString("text"));
        // tmpToSdcardUri maps the internal URI back to the sdcard URI it came from.
        JSONObject back = page.call("system.internal.file", "tmpToSdcardUri",
                new JSONObject().put("uri", uri));
        assertEquals("sdcard://doc.txt", back.getJSONObject("content").getString("uri"));

        // A file that does not exist on the card answers 301.
        assertEquals(301, page.call("system.internal.file", "sdcardToInternalUri",
                new JSONObject().put("uri", "sdcard://none.txt")).getInt("code"));
    }

    @Test
    public void userKeepsTheGamesUserAndRefusesOutsideGameMode() throws Exception {
        // The plain page is not in game mode, so getCurrent answers 200 rather than 0.
        assertEquals(200, page.call("service.internal.user", "getCurrent", null).getInt("code"));

        FeaturePage game = new FeaturePage("com.example.game.user");
        // Game mode is set per package on HapEngine, and setDomain precedes insertOrUpdate, which
        // getCurrent then reads back as u7.
        HapEngine.getInstance("com.example.game.user").setMode(EngineTypes.gameEngineType);
        assertEquals(0, game.invoke("service.internal.user", "setDomain",
                new JSONObject().put("domain", "game.example"), "d").getInt("code"));
        JSONObject saved = game.call("service.internal.user", "insertOrUpdate", new JSONObject()
                .put("userId", "u7").put("token", "t7").put("nickName", "Seven"));
        assertEquals(0, saved.getInt("code"));
        JSONObject current = game.call("service.internal.user", "getCurrent", null);
        assertEquals("u7", current.getJSONObject("content").getString("userId"));
    }

    @Test
    public void aPrivateUserIsGivenOnlyWithThePlayersConsent() throws Exception {
        String pkg = "com.example.game.consent";
        File rpk = temp.newFile("consent.rpk");
        // Unlike the listener test, this package is installed before use.
        Rpk.write(rpk, Rpk.manifest(pkg, "Consent", "Main"), "cert", Collections.emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        FeaturePage game = new FeaturePage(pkg);
        HapEngine.getInstance(pkg).setMode(EngineTypes.gameEngineType);
        game.invoke("service.internal.user", "setDomain", new JSONObject().put("domain", "d"), "d");
        game.call("service.internal.user", "insertOrUpdate", new JSONObject().put("userId", "u8")
                .put("token", "t8").put("nickName", "Hidden").put("isPrivate", true));

        game.invoke("service.internal.user", "getUserInfo", null, "info");
        // The consent dialog appears asynchronously, so the test idles until it exists before
        // clicking allow; the answer then arrives on "info".
        FeaturePage.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(FeatureResourceIds.ViewIds.btn_allow).performClick();
        assertEquals("Hidden", game.await("info").getJSONObject("content")
                .getJSONObject("userInfo").getString("nickName"));

        // Clearing the dialog record lets the check below prove that the second getUserInfo
        // returned the user without asking again.
        ShadowDialog.reset();
        JSONObject again = game.call("service.internal.user", "getUserInfo", null);
        assertEquals("Hidden", again.getJSONObject("content").getJSONObject("userInfo").getString("nickName"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aListenerWithThePlayersConsentHearsOfAPrivateUsersChange() throws Exception {
        String pkg = "com.example.game.listener";
        FeaturePage game = new FeaturePage(pkg);
        HapEngine.getInstance(pkg).setMode(EngineTypes.gameEngineType);
        game.invoke("service.internal.user", "setDomain", new JSONObject().put("domain", "l"), "d");
        ((org.hapjs.bridge.c.f) ProviderManager.getDefault().getProvider("permission"))
                .b(pkg, new String[] {"miui.permission.GET_USER_INFO"});
        // The change listener is registered before the private insertOrUpdate, which must then
        // fire it with the new user's info.
        game.invoke("service.internal.user", "__onuserinfochange", null, "change");
        game.call("service.internal.user", "insertOrUpdate", new JSONObject().put("userId", "u9")
                .put("token", "t9").put("nickName", "Nine").put("isPrivate", true));
        assertEquals("Nine", game.await("change").getJSONObject("content")
                .getJSONObject("userInfo").getString("nickName"));
    }
}
