/*
 * Exercises the content providers that other apps use. These are a history provider that lists and
 * deletes launched apps, a call that removes a package with its configuration, the user data that
 * picks a game's directory, and a memory provider that sums samples. Each test first hands an Rpk
 * archive to org.hapjs.cache.f with the local ApiServer running, then works through the
 * application's ContentResolver and checks rows or side effects. ShadowLooper.idleMainLooper runs
 * work posted to the main looper before results that depend on it are read.
 */
package com.miui.hybrid.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.miui.hybrid.VendorDispatcherActivity;
import com.miui.hybrid.appconfig.ConfigurationProvider;
import com.miui.hybrid.memory.AppMemoryManager;
import com.miui.hybrid.memory.MemoryProvider;

import com.miui.hybrid.testing.ApiServer;
import com.miui.hybrid.testing.Rpk;
import com.miui.hybrid.user.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hapjs.runtime.HapEngine;
import org.hapjs.runtime.ProviderManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Other apps reach the history and the package manager through the app's content providers. */
@RunWith(RobolectricTestRunner.class)
public class AppContentProvidersTest {
    /**
     * history() passes no selection to this uri and filters the returned rows by package on the
     * client side.
     */
    private static final Uri HISTORY_QUERY = Uri.parse("content://com.miui.hybrid.appPackage/history/query");

    /**
     * ApiServer is started before the archive step so any server call it makes is answered
     * locally. The manifest names "/icon.png" as the icon, the path the history test later writes
     * a bitmap to.
     */
    private static void install(Application app, String pkg) throws Exception {
        ApiServer.start();
        File rpk = Rpk.write(File.createTempFile(pkg, ".rpk"),
                Rpk.manifest(pkg, "History App", "Main").put("icon", "/icon.png"), "cert-a", Collections.emptyMap());
        org.hapjs.cache.f.a(app).a(pkg, rpk);
        rpk.delete();
        ShadowLooper.idleMainLooper();
    }

    /** The icon and launch uris of the history rows of pkg. */
    private static List<String[]> history(ContentResolver resolver, String pkg) {
        List<String[]> rows = new ArrayList<>();
        // Every row comes back. For each row of pkg the name must be "History App", the name
        // install() writes. The icon and launch uris are stored in that order, so [0] is the icon
        // and [1] the launch uri.
        try (Cursor cursor = resolver.query(HISTORY_QUERY, null, null, null, null)) {
            while (cursor.moveToNext()) {
                if (pkg.equals(cursor.getString(cursor.getColumnIndexOrThrow("appPackageName")))) {
                    assertEquals("History App", cursor.getString(cursor.getColumnIndexOrThrow("appName")));
                    rows.add(new String[] {cursor.getString(cursor.getColumnIndexOrThrow("iconUri")),
                            cursor.getString(cursor.getColumnIndexOrThrow("launchUri"))});
                }
            }
        }
        return rows;
    }

    @Test
    public void launchHistoryIsListedAndDeletedThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.history.app");
        // The icon the provider serves, where the runtime's resource uris point.
        File iconFile = new File(org.hapjs.runtime.a.a.a(app.getPackageName(), "com.history.app", "/icon.png").getPath());
        iconFile.getParentFile().mkdirs();
        try (FileOutputStream icon = new FileOutputStream(iconFile)) {
            // A 4x4 PNG is enough, since the check below only needs a non-empty blob.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, icon);
        }
        // recordAccess is called with the current time before the query, which must then list
        // exactly one row for the package.
        AppPackageManager.getInstance().recordAccess("com.history.app", System.currentTimeMillis(), null);
        ContentResolver resolver = app.getContentResolver();
        List<String[]> rows = history(resolver, "com.history.app");
        assertEquals(1, rows.size());
        // The row's icon uri is itself a content uri. Querying it gives a cursor whose first
        // column holds the image bytes.
        try (Cursor icon = resolver.query(Uri.parse(rows.get(0)[0]), null, null, null, null)) {
            assertTrue(icon.moveToFirst());
            assertTrue(icon.getBlob(0).length > 0);
        }
        // The history's launch link opens the app again.
        Robolectric.buildActivity(VendorDispatcherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(rows.get(0)[1]))).create();
        assertEquals("com.history.app", shadowOf(app).getNextStartedActivity().getStringExtra("EXTRA_APP"));

        ContentValues card = new ContentValues();
        card.put("cardLastAccessTS", 1234L);
        // update returns the number of rows changed; the selection names one package, so 1 is
        // expected.
        assertEquals(1, resolver.update(Uri.parse("content://com.miui.hybrid.appPackage/card/update"), card,
                "appPackageName=?", new String[] {"com.history.app"}));

        // The package is given as a query parameter of the uri while the selection is null.
        // Afterwards history() finds no row.
        Uri delete = Uri.parse("content://com.miui.hybrid.appPackage/history/delete?appPackageName=com.history.app");
        assertEquals(1, resolver.delete(delete, null, null));
        assertTrue(history(resolver, "com.history.app").isEmpty());
    }

    @Test
    public void deletePackageCallUninstallsTheAppAndItsConfiguration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.removed.app");
        // b(pkg) is expected to be true after the archive step and false once deletePackage has
        // run.
        assertTrue(org.hapjs.cache.f.a(app).b("com.removed.app"));
        ContentValues config = new ContentValues();
        config.put("appPkgName", "com.removed.app");
        config.put("notificationEnable", "0");
        // A configuration row with notificationEnable "0" is inserted. While it stands, sysop.a
        // answers false for the package; after the deletion it answers true.
        app.getContentResolver().insert(ConfigurationProvider.getContentUri(app), config);
        org.hapjs.l.b sysop = ProviderManager.getDefault().getProvider("sysop");
        assertFalse(sysop.a(app, "com.removed.app"));
        Bundle extras = new Bundle();
        extras.putString("package", "com.removed.app");
        // deletePackage is reached through ContentResolver.call with the package in the extras
        // Bundle; the uri's authority selects the provider.
        app.getContentResolver().call(Uri.parse("content://com.miui.hybrid.app.manager/"), "deletePackage", null, extras);
        assertFalse(org.hapjs.cache.f.a(app).b("com.removed.app"));
        // The package record and sysop's answer are checked only after the looper is idled, so
        // work posted by the call has run.
        ShadowLooper.idleMainLooper();
        assertEquals(null, AppPackageManager.getInstance().getAppPackage("com.removed.app"));
        assertTrue(sysop.a(app, "com.removed.app"));
    }

    @Test
    public void gameDirectoriesFollowTheUserSavedInTheUserProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiServer.start();
        File rpk = Rpk.write(File.createTempFile("game", ".rpk"),
                Rpk.manifest("com.game.app", "Game", "Main").put("type", "game"), "cert", Collections.emptyMap());
        org.hapjs.cache.f.a(app).a("com.game.app", rpk);
        rpk.delete();
        // Directory names are Base64 with NO_WRAP of "<domain>-<userId>". With no user saved, the
        // name is that of "official-0", and it is read from the grandparent of the directory
        // game.i() returns.
        org.hapjs.bridge.c_2 game = HapEngine.getInstance("com.game.app").getApplicationContext();
        String anonymous = Base64.encodeToString("official-0".getBytes(), Base64.NO_WRAP);
        assertEquals(anonymous, game.i().getParentFile().getParentFile().getName());

        UserManager users = UserManager.getInstance();
        try {
            // The domain is saved first, then the user. getUser for the package then returns the
            // token "t", and the directory name becomes Base64 of "games-42", the domain and
            // userId joined by a dash.
            users.saveDomain(app, "com.game.app", "games");
            UserManager.UserInfo user = new UserManager.UserInfo();
            user.userId = "42";
            user.token = "t";
            assertTrue(users.saveUser(app, user));
            assertEquals("t", users.getUser(app, "com.game.app").token);
            String signedIn = Base64.encodeToString("games-42".getBytes(), Base64.NO_WRAP);
            assertEquals(signedIn, game.i().getParentFile().getParentFile().getName());
        } finally {
            // Resetting the domain in finally keeps the saved domain from outliving this test even
            // when an assertion fails.
            users.saveDomain(app, "com.game.app", UserManager.UNSET_DOMAIN);
        }
    }

    @Test
    public void memorySamplesAreSummedUpPerAppAndClearedOnceReported() {
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Uri memory = MemoryProvider.getContentUri(app);
        // Three samples of 100, 300 and 200 go to one package. Columns 1 to 3 of the single row
        // must hold 300, 100 and 200; 300 is the largest and 100 the smallest, and 200 equals both
        // the mean and the last sample here.
        for (long total : new long[] {100, 300, 200}) {
            ContentValues sample = new ContentValues();
            sample.put("time", System.currentTimeMillis());
            sample.put("total", total);
            sample.put("pkgName", "com.memory.app");
            resolver.insert(memory, sample);
        }
        try (Cursor cursor = resolver.query(memory, null, "pkgName=?", new String[] {"com.memory.app"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(300, cursor.getLong(1));
            assertEquals(100, cursor.getLong(2));
            assertEquals(200, cursor.getLong(3));
        }
        // After reportAndClearRecords the same query must find no row for the package.
        AppMemoryManager.getInstance().reportAndClearRecords();
        try (Cursor cursor = resolver.query(memory, null, "pkgName=?", new String[] {"com.memory.app"}, null)) {
            assertFalse(cursor.moveToFirst());
        }
    }
}
