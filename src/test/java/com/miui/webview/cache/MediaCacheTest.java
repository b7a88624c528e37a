/*
 * Tests run the media cache against a JDK HttpServer on a loopback port that serves a fixed byte
 * pattern. Every request increments hits, so a test can show that a later read came from disk. The
 * server honours Range requests and changes behaviour by path: "/v-gated" waits on a latch,
 * "/v-chunked" omits the length, and any path not starting with "/v" gets a 404. The cache
 * directory lives in the static sDir and is handed to MiuiStatics' media interface in each setUp.
 * The read helpers walk the asynchronous CacheServer cycle (open, onOpen, a chain of reads, close)
 * and block on latches while advancing the main looper's clock, which the cache's delayed work
 * follows.
 */
package com.miui.webview.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.util.Pair;

import com.miui.com.google.android.exoplayer2.upstream.DataSpec;
import com.miui.com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.miui.webview.MiuiStatics;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** The media cache as the host sets it up through MiuiStatics' media interface, over a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.miui.webview")
public class MediaCacheTest {
    /**
     * 3 MiB plus 123 bytes, which is 3145851 bytes: a multiple of neither a mebibyte nor the
     * 100000-byte read buffer, so the final chunk of 45851 bytes is partial.
     */
    private static final byte[] VIDEO = new byte[3 * 1024 * 1024 + 123];
    private static File sDir;
    /**
     * Read before and after a cached read; if the count is unchanged, no request reached the
     * server.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Released by the first gated request once it reaches the server.
     */
    private final CountDownLatch requested = new CountDownLatch(1);
    /**
     * Holds the gated request at the server, for at most 10 seconds, until the test releases it.
     */
    private final CountDownLatch gate = new CountDownLatch(1);
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        for (int i = 0; i < VIDEO.length; i++) {
            // The value at index i is i*31 truncated to a byte, so offsets can be checked:
            // VIDEO[1000] is 31000 mod 256, which is 24.
            VIDEO[i] = (byte) (i * 31);
        }
        // Port 0 lets the system pick a free port; a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // Paths not starting with "/v", such as "/missing.mp4", get a 404 with no body (-1).
            if (!exchange.getRequestURI().getPath().startsWith("/v")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (exchange.getRequestURI().getPath().startsWith("/v-gated")) {
                requested.countDown();
                try {
                    gate.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // "/v-chunked" is sent without a length, as a live or chunked stream is.
            boolean chunked = exchange.getRequestURI().getPath().startsWith("/v-chunked");
            // Without a Range header the whole file is sent as a 200.
            String range = exchange.getRequestHeaders().getFirst("Range");
            int start = 0;
            int end = VIDEO.length - 1;
            if (range != null) {
                // For "bytes=1000-", split drops the trailing empty string and yields ["1000"], so
                // end stays 3145850 and the Content-Range is "bytes 1000-3145850/3145851".
                String[] bounds = range.substring("bytes=".length()).split("-");
                start = Integer.parseInt(bounds[0]);
                // The isEmpty check allows for an empty upper bound.
                if (bounds.length > 1 && !bounds[1].isEmpty()) {
                    end = Integer.parseInt(bounds[1]);
                }
                exchange.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + VIDEO.length);
                // A length of 0 makes the JDK server use chunked transfer encoding with no
                // Content-Length; otherwise the length is the slice size, 3144851 for the example
                // above.
                exchange.sendResponseHeaders(206, chunked ? 0 : end - start + 1);
            } else {
                exchange.sendResponseHeaders(200, chunked ? 0 : VIDEO.length);
            }
            try (OutputStream out = exchange.getResponseBody()) {
                // The body is always the slice start..end inclusive, whether chunked or not.
                out.write(VIDEO, start, end - start + 1);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The cache server keeps its first path for the process, as the host sets it once.
        if (sDir == null) {
            sDir = Files.createTempDirectory("media-cache").toFile();
            sDir.deleteOnExit();
        }
        // A MiuiStatics is constructed for each test, and the same directory is handed to it every
        // time.
        new MiuiStatics().getMediaInterface().setDiskCacheDirectory(sDir.getPath());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /** Runs the main looper's clock, which the cache thread's delayed work follows, until done. */
    /** A listener that counts complete down once the progress reaches the end (10000). */
    private static ExoCacheControl.Listener completesAtTheEnd(final CountDownLatch complete) {
        // Only progress.second is checked. Errors are ignored, so a failed download shows up as a
        // timeout in await rather than as an error.
        return new ExoCacheControl.Listener() {
            @Override
            public void onProgress(Pair<Long, Long> progress) {
                if (progress.second == 10000L) {
                    complete.countDown();
                }
            }

            @Override
            public void onError() {
            }
        };
    }

    /**
     * Runs at most 300 rounds of 200 ms looper time plus a 50 ms real wait, which is 60 s of
     * looper time and about 15 s of waiting, before failing with "timed out".
     */
    private static void await(CountDownLatch done) throws InterruptedException {
        for (int i = 0; i < 300 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("timed out", 0, done.getCount());
    }

    private static byte[] read(final CacheServer cache, String url) throws Exception {
        // A head of Integer.MAX_VALUE means the read never stops early and runs to end of stream.
        return read(cache, url, Integer.MAX_VALUE);
    }

    /** Reads url through the cache until its end, or until at least head bytes came. */
    private static byte[] read(final CacheServer cache, String url, final int head) throws Exception {
        // Each read has its own id, which every later call on that stream must carry.
        final int id = cache.newId();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[100000];
        final CountDownLatch done = new CountDownLatch(1);
        final IOException[] error = new IOException[1];
        // The DataSpec starts at position 0 with length -1 (unbounded) and uses the URL as its
        // cache key, so reads of the same URL share cached data.
        cache.open(id, new RequestSpec(new DataSpec(Uri.parse(url), 0, -1, url), "ua", null, 0),
                new InputRequestListener() {
                    @Override
                    public void onOpen(long length) {
                        // The reported length is ignored; the first read is issued at once.
                        cache.read(id, buffer, 0, buffer.length);
                    }

                    @Override
                    public void onRead(int length) {
                        // -1 marks end of stream. Closing leads to onClose, which releases the
                        // latch.
                        if (length == -1) {
                            cache.close(id);
                            return;
                        }
                        out.write(buffer, 0, length);
                        // With a head of 1, the stream closes after its first chunk, so only part
                        // of the file is fetched.
                        if (out.size() >= head) {
                            cache.close(id);
                            return;
                        }
                        // The next read is requested only after the previous one has arrived, so
                        // at most one read is ever outstanding.
                        cache.read(id, buffer, 0, buffer.length);
                    }

                    @Override
                    public void onClose() {
                        done.countDown();
                    }

                    @Override
                    public void onError(IOException e) {
                        // The error is passed out through an array, because the anonymous class
                        // cannot assign a local variable; read rethrows it after the latch opens.
                        error[0] = e;
                        done.countDown();
                    }
                });
        await(done);
        if (error[0] != null) {
            throw error[0];
        }
        return out.toByteArray();
    }

    @Test
    public void cachesAVideoServedLocally() throws Exception {
        String url = base + "/v.mp4";
        final CountDownLatch complete = new CountDownLatch(1);
        // Caches the whole URL ahead of playback; completion is signalled by the progress listener
        // rather than by a read.
        ExoCacheControlImpl control = new ExoCacheControlImpl(null, Uri.parse(url), false, "ua", null, 10000,
                completesAtTheEnd(complete));
        control.start(0);
        await(complete);
        control.release();
        CacheServer cache = CacheServer.Helper.getCacheServer();
        long cached = 0;
        // The span lengths must add up to 3145851 for the whole file to be on disk.
        for (CacheSpan span : cache.getDownloadCache().getCachedSpans(url)) {
            cached += span.length;
        }
        assertEquals(VIDEO.length, cached);

        int fetched = hits.get();
        assertArrayEquals(VIDEO, read(cache, url));
        ReadOnlyDataSource source = new ReadOnlyDataSource();
        // Opening at offset 1000 reports the remaining 3145851 - 1000 = 3144851 bytes.
        assertEquals(VIDEO.length - 1000, source.open(new DataSpec(Uri.parse(url), 1000, -1, url)));
        byte[] head = new byte[16];
        assertEquals(16, source.read(head, 0, 16));
        source.close();
        // The first byte read must be VIDEO[1000], which is 24.
        assertEquals(VIDEO[1000], head[0]);
        assertEquals("served from the cache", fetched, hits.get());
        // The players' HTTP cache sits beside the download cache, in the host's directory.
        assertTrue(new File(sDir, "exoplayer-cache").isDirectory());
    }

    @Test
    public void pausedCachingWaitsForResume() throws Exception {
        final CountDownLatch complete = new CountDownLatch(1);
        ExoCacheControlImpl control = new ExoCacheControlImpl(null, Uri.parse(base + "/v-gated.mp4"), false, "ua",
                null, 10000, completesAtTheEnd(complete));
        control.start(0);
        // The request goes out after the start delay and waits at the server.
        await(requested);
        // Pauses while the request is still held at the server, then lets the server answer.
        control.pause();
        gate.countDown();
        // Ten rounds give 2 s of looper time, during which completion must not be reported.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertFalse("cached while paused", complete.await(50, TimeUnit.MILLISECONDS));
        }
        control.resume();
        await(complete);
        control.release();
    }

    @Test
    public void readsThroughOnceAndReportsAMissingFile() throws Exception {
        CacheServer cache = CacheServer.Helper.getCacheServer();
        // The query string gives this URL its own cache key, since the directory and the cache
        // persist across tests in the process.
        String url = base + "/v.mp4?read=1";
        assertArrayEquals(VIDEO, read(cache, url));
        int fetched = hits.get();
        // The second read must return the same bytes without any new request.
        assertArrayEquals(VIDEO, read(cache, url));
        assertEquals(fetched, hits.get());

        IOException missing = null;
        try {
            // The server answers 404, which arrives through onError and is rethrown by read.
            read(cache, base + "/missing.mp4");
        } catch (IOException e) {
            missing = e;
        }
        assertNotNull(missing);
    }

    @Test
    public void readsAStreamWithoutLengthFromTheServerAgainWhenItsCachedFileIsGone() throws Exception {
        CacheServer cache = CacheServer.Helper.getCacheServer();
        String url = base + "/v-chunked.mp4";
        // Reads only the first chunk of a stream without a length, leaving a partial cached span.
        read(cache, url, 1);
        // The file goes while the cache still lists its span, as when the system clears it.
        for (CacheSpan span : cache.getDownloadCache().getCachedSpans(url)) {
            // Each delete must succeed, which shows the span's file existed.
            assertTrue(span.file.delete());
        }
        // The full bytes still come back, so the cache fetched from the server again rather than
        // failing on the missing file.
        assertArrayEquals(VIDEO, read(cache, url));
    }

    @Test
    public void entryFileKeepsKeyAndUrl() throws Exception {
        EntryFile file = new EntryFile(new File(sDir, "entries"));
        // Stores one progressive entry with id 1, a key, a URL and a Cookie header; only the key
        // and URL are checked after loading.
        file.store(new ProgressiveCacheEntry(1, "key1", base + "/v.mp4", Collections.singletonMap("Cookie", "a=b")));
        CacheEntryImpl[] entries = file.load();
        assertEquals(1, entries.length);
        assertEquals("key1", entries[0].getKey());
        assertEquals(base + "/v.mp4", entries[0].getUrl());
    }
}
