package com.miui.hybrid.testing;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The local ad server of the tests: answers each path with the body a test gives it, and /img.png
 * with a small image. Started once per run; the system property hybrid.ad.host points the app's ad
 * endpoints at it before they are first read.
 */
public final class AdServer {
    private static AdServer instance;

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private AdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.merge(path, 1, Integer::sum);
            byte[] body = path.equals("/img.png") ? image()
                    : answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("hybrid.ad.host", url(""));
    }

    public static synchronized AdServer get() throws IOException {
        if (instance == null) {
            instance = new AdServer();
        }
        return instance;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Forgets the answers, so that a later test's splash finds no ad. */
    public void clear() {
        answers.clear();
    }

    public void answer(String path, String body) {
        answers.put(path, body);
    }

    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /**
     * Runs the main looper's due tasks until done holds: the ad's requests go over real sockets.
     * The splash's progress ticker reposts itself at once, so the looper is run task by task.
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            runDueTasks();
            Thread.sleep(5);
        }
    }

    /** Moves the clock on and runs the tasks that fall due. */
    public static void advance(long millis) {
        for (long step = 0; step < millis; step += 100) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            runDueTasks();
        }
    }

    private static void runDueTasks() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 10 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    private static byte[] image() throws IOException {
        BufferedImage image = new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
