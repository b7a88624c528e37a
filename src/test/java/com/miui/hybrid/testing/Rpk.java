package com.miui.hybrid.testing;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes quick-app packages (.rpk: a zip with manifest.json, a certificate and the app's files) for tests. */
public final class Rpk {
    private Rpk() {
    }

    /** A manifest for pkg whose router has the given pages, the first being the entry. */
    public static JSONObject manifest(String pkg, String name, String... pages) throws JSONException {
        JSONObject router = new JSONObject().put("entry", pages[0]);
        JSONObject pageMap = new JSONObject();
        for (String page : pages) {
            pageMap.put(page, new JSONObject().put("component", "index"));
        }
        router.put("pages", pageMap);
        return new JSONObject().put("package", pkg).put("name", name).put("versionName", "1.0")
                .put("versionCode", 1).put("minPlatformVersion", 1000).put("router", router);
    }

    /** Writes the package with its manifest, certificate bytes (none when null) and other entries (path to text). */
    public static File write(File file, JSONObject manifest, String cert, Map<String, String> entries)
            throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            put(zip, "manifest.json", manifest.toString());
            if (cert != null) {
                put(zip, "META-INF/CERT", cert);
            }
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                put(zip, entry.getKey(), entry.getValue());
            }
        }
        return file;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
