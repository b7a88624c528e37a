/*
 * Runs a packaged test app inside the vendor launcher activity under Robolectric and drives its
 * features the way a page would. Each call goes through JsInterfaceProxy into a RequestDispatcher.
 * A semaphore counts the dispatcher's responses, and a stub script evaluator records the JSON each
 * response carries. call returns a feature's immediate JSON result, while answer waits for the
 * next asynchronous one, idling the main looper between short waits. Network tasks talk to a
 * loopback HttpServer that holds its reply until a latch opens, so a test can register its
 * callbacks first. Other tests press dialogs, results, services and notifications through
 * Robolectric shadows and then read the feature's answer.
 */
package com.miui.hybrid.features.miui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.soloader.SoLoader;
import com.miui.hybrid.VendorLauncherActivity;
import com.miui.hybrid.EngineTypes;
import com.miui.hybrid.ShortcutDialog;
import com.miui.hybrid.features.miui.audio.AudioService;
import com.miui.hybrid.features.miui.picker.FilePickActivity;
import com.miui.hybrid.bridge.JsInterfaceProxy;
import com.miui.hybrid.game.GameScriptEvaluator;
import com.miui.hybrid.game.RequestDispatcher;
import com.miui.hybrid.testing.Rpk;
import com.miui.webkit_api.ValueCallback;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.hapjs.bridge.ag;
import org.hapjs.runtime.HapEngine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.util.DataSource;

/** A page's calls of the app's features, through the page bridge and the app's dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
    /**
     * The same package name is written into the test package, registered with the cache and put in
     * the launch intent, so the page and its features all belong to one app.
     */
    private static final String PKG = "com.example.features";

    /**
     * Set up freshly before each test; its hybrid view supplies the hybrid manager shared by the
     * dispatcher and the page proxy.
     */
    private VendorLauncherActivity.Launcher0 activity;
    private JsInterfaceProxy page;
    /**
     * A concurrent list, because answers can be added off the test thread while the test thread
     * removes them.
     */
    private final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    /**
     * Starts with no permits and gains one per dispatched response, so answer can block until a
     * callback has actually fired.
     */
    private final Semaphore delivered = new Semaphore(0);
    /**
     * Only used to make each callback id distinct: cb1, cb2 and so on.
     */
    private int calls;

    @Before
    public void launch() throws Exception {
        // Puts SoLoader into its test mode so native libraries are not loaded in the JVM.
        SoLoader.setInTestMode();
        File rpk = File.createTempFile("features", ".rpk");
        rpk.deleteOnExit();
        // The manifest names an icon whose file content is plain text rather than image data, so
        // icon handling meets an entry it cannot decode.
        Rpk.write(rpk, Rpk.manifest(PKG, "Features", "Main").put("icon", "/icon.png"), "cert",
                Collections.singletonMap("icon.png", "not an image"));
        // Done before the launcher is built for the same package name, so the package is already
        // handed over when the activity starts.
        org.hapjs.cache.f.a(RuntimeEnvironment.getApplication()).a(PKG, rpk);
        Intent intent = new Intent().putExtra("EXTRA_APP", PKG);
        activity = Robolectric.buildActivity(VendorLauncherActivity.Launcher0.class, intent).setup().get();
        // Scripts are ignored; only callJsFunction is used, and it keeps its first argument parsed
        // as JSON.
        GameScriptEvaluator evaluator = new GameScriptEvaluator() {
            @Override
            public void evaluateScript(String script) {
            }

            @Override
            public void evaluateScript(String script, ValueCallback<String> callback) {
            }

            @Override
            public void callJsFunction(String function, Object... args) {
                try {
                    answers.add(new JSONObject(String.valueOf(args[0])));
                } catch (org.json.JSONException ex) {
                    // A first argument that is not JSON turns into an assertion failure on the
                    // calling thread instead of being lost.
                    throw new AssertionError(ex);
                }
            }
        };
        // The anonymous subclass keeps all of the dispatcher's own behaviour and adds only the
        // counting step.
        RequestDispatcher dispatcher = new RequestDispatcher(null, activity, evaluator) {
            @Override
            public void a(ag response, String callbackId) {
                super.a(response, callbackId);
                // Released after the superclass has run, so a waiting answer sees the permit only
                // once the response has been handled.
                delivered.release();
            }
        };
        // The dispatcher and the proxy below share the activity's hybrid manager, so features run
        // against the launched page.
        dispatcher.setHybridManager(activity.getHybridView().getHybridManager());
        page = new JsInterfaceProxy(activity.getHybridView().getHybridManager(), dispatcher);
    }

    /** What the page's call returns at once. */
    private JSONObject call(String feature, String action, String params) throws Exception {
        // Instance id 0 is used for features that are not bound to a created instance.
        return call(feature, action, params, 0);
    }

    private JSONObject call(String feature, String action, String params, int instanceId) throws Exception {
        // The proxy's string result is parsed at once; task features pass the instance id their
        // __init__ returned so the call reaches that task.
        return new JSONObject(page.invoke(feature, action, params, "cb" + (++calls), instanceId));
    }

    /** The next answer the page's callback gets. */
    private JSONObject answer() throws Exception {
        // Work may hop between the main looper and worker threads before the answer comes.
        boolean got = false;
        // At most 200 rounds of 50 ms each, so a missing answer fails after about ten seconds.
        for (int i = 0; i < 200 && !got; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            got = delivered.tryAcquire(50, TimeUnit.MILLISECONDS);
        }
        assertTrue("no answer", got);
        // One more idle lets work the callback posted to the main looper finish before the answer
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest recorded answer and unwraps its data object, which holds the code and
        // content checked by the tests.
        return answers.remove(0).getJSONObject("data");
    }

    @Test
    public void appUpdateWithoutPackageFile() throws Exception {
        // No update package is present in the test, so the failure answer comes back through the
        // callback.
        call("system.appupdate", "applyUpdate", "{}");
        JSONObject answer = answer();
        assertEquals(1000, answer.getInt("code"));
        assertEquals("rpk file not exists", answer.getString("content"));
    }

    /** Idles the main looper until the condition holds, while worker threads get on. */
    private static void until(BooleanSupplier condition) {
        // At most 500 rounds of about 10 ms, roughly five seconds, before the final check fails
        // with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A local server whose answers wait until the page has registered its callbacks. */
    private HttpServer server(CountDownLatch go, List<String> bodies) throws Exception {
        return server(go, bodies, false);
    }

    /** Answers "hello" once go counts down; cutShort promises more bytes than it sends, then drops the connection. */
    private HttpServer server(CountDownLatch go, List<String> bodies, boolean cutShort) throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; url reads the chosen
        // port back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // The request body is kept so a test can check what the client sent.
                bodies.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                // If the latch does not open within ten seconds the handler still answers, because
                // the await result is not checked.
                go.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException ex) {
                // The interrupt flag is restored and the reply is still sent.
                Thread.currentThread().interrupt();
            }
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            // With cutShort the header promises 100 bytes while only the five bytes of "hello"
            // follow before the exchange closes.
            exchange.sendResponseHeaders(200, cutShort ? 100 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static File temp() throws IOException {
        // Each call makes a new directory, so files of different tests do not collide.
        File dir = java.nio.file.Files.createTempDirectory("features").toFile();
        dir.deleteOnExit();
        return dir;
    }

    private String url(HttpServer server) {
        // Every request goes to the path /data; the server's single context "/" answers any path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/data";
    }

    /** An upload of one file holding "payload" to the server. */
    private String uploadParams(HttpServer server) throws Exception {
        File file = new File(temp(), "up.txt");
        java.nio.file.Files.write(file.toPath(), "payload".getBytes(StandardCharsets.UTF_8));
        // The upload names the file by its plain path under the form field name "file".
        return new JSONObject().put("url", url(server)).put("files",
                new JSONArray().put(new JSONObject().put("uri", file.getPath()).put("name", "file"))).toString();
    }

    @Test
    public void downloadTaskSavesTheBodyAndReportsCompletion() throws Exception {
        File saved = new File(temp(), "got.txt");
        CountDownLatch go = new CountDownLatch(1);
        HttpServer server = server(go, new CopyOnWriteArrayList<>());
        try {
            // The direct result of __init__ carries the new task's instance id in content.
            JSONObject init = call("hap.net.DownloadTask", "__init__",
                    new JSONObject().put("url", url(server)).put("savedUri", saved.getPath()).toString());
            assertEquals(0, init.getInt("code"));
            int task = init.getInt("content");
            // The completion callback is registered before the latch opens, so the server cannot
            // answer before the page listens.
            call("hap.net.DownloadTask", "__oncomplete", "{}", task);
            // Only now may the server reply.
            go.countDown();
            JSONObject answer = answer();
            assertEquals(0, answer.getInt("code"));
            assertEquals(200, answer.getJSONObject("content").getInt("code"));
            // The saved file must hold exactly the server's five bytes.
            assertEquals("hello", new String(java.nio.file.Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void downloadTaskAbortAnswersTheErrorCallback() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        HttpServer server = server(go, new CopyOnWriteArrayList<>());
        try {
            int task = call("hap.net.DownloadTask", "__init__",
                    new JSONObject().put("url", url(server)).toString()).getInt("content");
            // The error callback is registered, and the task aborted, while the server is still
            // holding its reply.
            call("hap.net.DownloadTask", "__onerror", "{}", task);
            assertEquals(0, call("hap.net.DownloadTask", "abort", "{}", task).getInt("code"));
            JSONObject answer = answer();
            // The aborted download reports code 1000 inside the answer's content.
            assertEquals(1000, answer.getJSONObject("content").getInt("code"));
            // Opening the latch lets the held handler finish before the server stops.
            go.countDown();
        } finally {
            server.stop(0);
        }
        // After the server is gone, abort on an instance id that no task was given returns 200
        // directly.
        assertEquals(200, call("hap.net.DownloadTask", "abort", "{}", 987654).getInt("code"));
    }

    @Test
    public void uploadTaskSendsTheFileAndReportsTheServersAnswer() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = server(go, bodies);
        try {
            int task = call("hap.net.UploadTask", "__init__", uploadParams(server)).getInt("content");
            call("hap.net.UploadTask", "__oncomplete", "{}", task);
            go.countDown();
            JSONObject answer = answer().getJSONObject("content");
            assertEquals(200, answer.getInt("code"));
            assertEquals("hello", answer.getString("data"));
            // The multipart body sent by the upload must contain the file's text.
            assertTrue(bodies.get(0).contains("payload"));
        } finally {
            server.stop(0);
        }
        // An __init__ naming a URL but no files is answered directly with 202, with no task
        // created.
        assertEquals(202, call("hap.net.UploadTask", "__init__", "{\"url\":\"http://127.0.0.1:1/\"}").getInt("code"));
    }

    @Test
    public void uploadTaskTellsThePageWhenTheAnswerBreaksOff() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        HttpServer server = server(go, new CopyOnWriteArrayList<>(), true);
        try {
            int task = call("hap.net.UploadTask", "__init__", uploadParams(server)).getInt("content");
            call("hap.net.UploadTask", "__onerror", "{}", task);
            go.countDown();
            // The cut-short reply makes the upload report code 300 to its error callback.
            assertEquals(300, answer().getJSONObject("content").getInt("code"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aFailureBeforeThePageListensReachesItOnceItDoes() throws Exception {
        HttpServer server = server(new CountDownLatch(0), new CopyOnWriteArrayList<>());
        // The server is only used to build the parameters; the URL is then pointed at port 1 and
        // the server stopped, so the tasks connect to an address where nothing is served.
        String params = uploadParams(server).replace(url(server), "http://127.0.0.1:1/data");
        server.stop(0);
        int upload = call("hap.net.UploadTask", "__init__", params).getInt("content");
        int download = call("hap.net.DownloadTask", "__init__", "{\"url\":\"http://127.0.0.1:1/data\"}").getInt("content");
        // Gives both tasks a second to fail before any error callback is registered.
        Thread.sleep(1000);
        // Each task's earlier failure is handed to its callback once the callback is registered,
        // one answer per task.
        call("hap.net.UploadTask", "__onerror", "{}", upload);
        assertEquals(300, answer().getJSONObject("content").getInt("code"));
        call("hap.net.DownloadTask", "__onerror", "{}", download);
        assertEquals(300, answer().getJSONObject("content").getInt("code"));
    }

    @Test
    public void alarmNamesItsProviderAndNeedsAnHour() throws Exception {
        assertEquals(0, call("system.alarm", "getProvider", "{}").getInt("code"));
        // A setAlarm with a minute but no hour is answered with 202.
        call("system.alarm", "setAlarm", "{\"minute\":5}");
        assertEquals(202, answer().getInt("code"));
    }

    @Test
    public void brightnessValueIsOnThePagesScale() throws Exception {
        // Sets the system brightness to 255 before reading it through the feature.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        JSONObject answer = call("system.brightness", "getValue", "{}");
        // A system value of 255 is returned as 255 in the direct result.
        assertEquals(255, answer.getJSONObject("content").getInt("value"));
    }

    @Test
    public void deviceInfoAndUnknownAction() throws Exception {
        // getInfo answers through the callback, while an unknown action is refused in the direct
        // result.
        call("system.device", "getInfo", "{}");
        JSONObject info = answer().getJSONObject("content");
        assertEquals("android", info.getString("osType"));
        assertTrue(info.has("screenWidth"));
        JSONObject unknown = call("system.device", "noSuchAction", "{}");
        assertEquals(404, unknown.getInt("code"));
    }

    @Test
    public void notificationIsPosted() throws Exception {
        assertEquals(0, call("system.notification", "show",
                "{\"contentTitle\":\"Title\",\"contentText\":\"Text\"}").getInt("code"));
        // The posted notification is read back from the shadow notification manager.
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Title", posted.extras.getString(android.app.Notification.EXTRA_TITLE));
    }

    @Test
    public void promptContextMenuAnswersTheTappedItem() throws Exception {
        call("system.prompt", "showContextMenu", "{\"itemList\":[\"a\",\"b\"]}");
        // The dialog is created on the main looper, so the test idles until it exists.
        until(() -> ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the second item, index 1, must answer index 1 to the page.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(1, answer().getJSONObject("content").getInt("index"));
    }

    @Test
    public void requestDownloadGivesAToken() throws Exception {
        // A download to port 1 still gives a token, as the answer is checked only for its
        // presence; without a url the call answers 202.
        call("system.request", "download", "{\"url\":\"http://127.0.0.1:1/file.bin\"}");
        assertTrue(answer().getJSONObject("content").has("token"));
        call("system.request", "download", "{}");
        assertEquals(202, answer().getInt("code"));
    }

    @Test
    public void mediaPickFileAnswersThePickedUri() throws Exception {
        call("system.media", "pickFile", "{}");
        // The picker is started for a result on the main looper, so the test waits until the
        // shadow activity records it.
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(FilePickActivity.class.getName(), started.getComponent().getClassName());
        // Hands a result back to the launcher activity as if the picker had finished with this
        // content uri.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.miui.hybrid.file/root/a.txt")));
        assertEquals("content://com.miui.hybrid.file/root/a.txt", answer().getJSONObject("content").getString("uri"));
    }

    @Test
    public void mediaSetRingtoneAnswersOnceTheSoundIsSet() throws Exception {
        call("system.media", "setRingtone", "{\"uri\":\"file:///sdcard/Music/bell.mp3\",\"type\":\"alarm\"}");
        assertEquals(0, answer().getInt("code"));
        // The alarm type writes the uri into the system setting default_alarm_alert, and the
        // answer comes after that.
        assertEquals("file:///sdcard/Music/bell.mp3",
                Settings.System.getString(activity.getContentResolver(), "default_alarm_alert"));
    }

    @Test
    public void shortcutInstallAsksTheUserThenPins() throws Exception {
        // Before install, hasInstalled answers false.
        call("system.shortcut", "hasInstalled", "{}");
        assertEquals(false, answer().getBoolean("content"));
        call("system.shortcut", "install", "{}");
        until(() -> ShadowDialog.getLatestDialog() instanceof ShortcutDialog);
        ShortcutDialog dialog = (ShortcutDialog) ShadowDialog.getLatestDialog();
        // Pressing the dialog's positive button performs the install, and only then is the answer
        // 0 expected.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, answer().getInt("code"));
        call("system.shortcut", "hasInstalled", "{}");
        assertEquals(true, answer().getBoolean("content"));
    }

    @Test
    public void shortcutInstallSilenceOfAGameUpdatesTheShortcutOnce() throws Exception {
        // The test requires this call to return true before switching the engine to the game
        // engine type.
        assertTrue(org.hapjs.m.f.a(activity, PKG, new org.hapjs.k.c()));
        HapEngine.getInstance(PKG).setMode(EngineTypes.gameEngineType);
        try {
            call("system.shortcut", "installSilence", "{}");
            JSONObject answer = answer();
            assertEquals(0, answer.getInt("code"));
            // In game mode, installSilence answers the string "Update success" rather than asking
            // the user.
            assertEquals("Update success", answer.getString("content"));
            shadowOf(Looper.getMainLooper()).idle();
            // No second response may arrive within 200 ms, which checks that the shortcut is
            // updated and answered only once.
            assertFalse(delivered.tryAcquire(200, TimeUnit.MILLISECONDS));
        } finally {
            // In finally, so the mode is set to HapEngine.a.a even when an assertion above fails.
            HapEngine.getInstance(PKG).setMode(HapEngine.a.a);
        }
    }

    @Test
    public void audioPlaysThroughItsServiceAndTellsThePage() throws Exception {
        // With nothing played yet, the state is "stop".
        assertEquals("stop", call("system.audio", "getPlayState", "{}").getJSONObject("content").getString("state"));
        // The play listener is registered first so the play event can be answered later.
        call("system.audio", "__onplay", "{}");
        Uri src = Uri.fromFile(new File(temp(), "a.mp3"));
        // Robolectric's media player needs media info for the data source before it can prepare
        // it; here 1000 ms of duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), src),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        call("system.audio", "play", new JSONObject().put("src", src.toString()).toString());
        Intent start = null;
        // Keeps the last started service intent whose action is ACTION_PLAY and leaves start null
        // if there is none.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            start = org.hapjs.features.audio.a.a.ACTION_PLAY.equals(started.getAction()) ? started : start;
        }
        assertEquals(AudioService.class.getName(), start.getComponent().getClassName());
        // The media notification is built on MIUI 8 and later.
        ShadowSystemProperties.override("ro.miui.ui.version.code", "10");
        // Robolectric only records started services, so the service is created and handed the
        // captured play intent by hand.
        Robolectric.buildService(AudioService.class, start).create().startCommand(0, 1);
        assertEquals(0, answer().getInt("code"));
        assertEquals("play", call("system.audio", "getPlayState", "{}").getJSONObject("content").getString("state"));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // While playing, the media notification is an ongoing event with four actions.
        assertTrue((shown.flags & android.app.Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(4, shown.actions.length);
        // The second action toggles playback; after it the title shows "play", the state is
        // "pause" and the notification is no longer ongoing.
        shown.actions[1].actionIntent.send();
        until(() -> "play".equals(shadowOf(manager).getAllNotifications().get(0).actions[1].title));
        assertEquals("pause", call("system.audio", "getPlayState", "{}").getJSONObject("content").getString("state"));
        assertEquals(0, shadowOf(manager).getAllNotifications().get(0).flags & android.app.Notification.FLAG_ONGOING_EVENT);
        // The fourth action stops playback, which removes the notification and resets the state to
        // "stop".
        shadowOf(manager).getAllNotifications().get(0).actions[3].actionIntent.send();
        until(() -> shadowOf(manager).getAllNotifications().isEmpty());
        assertEquals("stop", call("system.audio", "getPlayState", "{}").getJSONObject("content").getString("state"));
    }

    @Test
    public void filePickerAnswersTheTappedFileAsAContentUri() throws Exception {
        File dir = temp();
        // A folder next to the file means the list holds more than one row.
        new File(dir, "folder").mkdir();
        java.nio.file.Files.write(new File(dir, "a.txt").toPath(), new byte[] {1});
        Intent intent = new Intent().putExtra("pick.file.INIT_PATH", dir.getPath());
        FilePickActivity picker = Robolectric.buildActivity(FilePickActivity.class, intent).setup().get();
        android.widget.ListView list = picker.findViewById(ResourceIds.ViewIds.lv_file_list);
        android.view.View row = null;
        // Scans adapter rows until the one named a.txt is found; the loop has no other exit.
        for (int i = 0; row == null; i++) {
            android.view.View view = list.getAdapter().getView(i, null, list);
            android.widget.TextView name = view.findViewById(ResourceIds.ViewIds.tv_name);
            row = "a.txt".contentEquals(name.getText()) ? view : null;
        }
        // Clicking the file's row finishes the picker with RESULT_OK and a content uri for that
        // file.
        row.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri picked = shadowOf(picker).getResultIntent().getData();
        assertEquals("content", picked.getScheme());
        assertEquals("com.miui.hybrid.file", picked.getAuthority());
        // Only the end of the path is checked, since the part before the file name depends on how
        // the temp directory maps into the uri.
        assertTrue(picked.getPath().endsWith("/a.txt"));
    }

    @Test
    public void geolocationNeedsThePermissionAndGivesTheLastLocation() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // With the platform permission denied, getLocation answers 201 without showing a dialog.
        app.denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        call("system.geolocation", "getLocation", "{}");
        assertEquals(201, answer().getInt("code"));
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(12.5);
        location.setLongitude(45.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // The app has not been given the permission: the user is asked, and denies, then allows.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            call("system.geolocation", "getLocation", "{}");
            // The permission dialog is posted to the main looper, so it exists only after idling.
            shadowOf(Looper.getMainLooper()).idle();
            android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog text uses the app name from the manifest, "Features".
            assertEquals("Features wants to use your location.", ((android.widget.TextView)
                    dialog.findViewById(com.miui.hybrid.resources2.ResourceIds.Id.perm_message)).getText().toString());
            dialog.getButton(button).performClick();
            // Only the denied round answers inside the loop; the allowed round's answer is read
            // after it.
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertEquals(201, answer().getInt("code"));
            }
        }
        JSONObject answer = answer().getJSONObject("content");
        // The latitude must match the last known GPS location set above.
        assertEquals(12.5, answer.getDouble("latitude"), 1e-9);
        // The grant is kept: the next call asks no more.
        ShadowDialog.reset();
        call("system.geolocation", "getLocation", "{}");
        assertEquals(0, answer().getInt("code"));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void healthKnowsNoSteps() throws Exception {
        JSONObject answer = call("service.health", "hasStepsOfDay", "{}");
        assertEquals(false, answer.getJSONObject("content").getBoolean("value"));
    }

    @Test
    public void fileWritesAndReadsBase64AndStatsOnce() throws Exception {
        // The text is encoded with the standard Base64 alphabet before it is written.
        String text = java.util.Base64.getEncoder().encodeToString("hi there".getBytes(StandardCharsets.UTF_8));
        call("system.file", "writeBase64", new JSONObject().put("uri", "internal://files/b.bin").put("text", text).toString());
        assertEquals(0, answer().getInt("code"));
        call("system.file", "readBase64", "{\"uri\":\"internal://files/b.bin\"}");
        // trim tolerates trailing whitespace around the returned encoding.
        assertEquals(text, answer().getJSONObject("content").getString("text").trim());
        call("system.file", "stat", "{\"uri\":\"internal://files/b.bin\"}");
        assertEquals(0, answer().getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        // stat must answer only once; a second response within 200 ms would fail the test.
        assertFalse(delivered.tryAcquire(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void storageKeepsAValue() throws Exception {
        call("system.storage", "set", "{\"key\":\"k\",\"value\":\"v\"}");
        // The set answer is consumed so the next answer belongs to get.
        answer();
        call("system.storage", "get", "{\"key\":\"k\"}");
        assertEquals("v", answer().getString("content"));
    }
}
