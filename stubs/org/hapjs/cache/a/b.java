// Stand-in for the quick-app framework's package file helper (absent from this repo): reads the certificate and manifest of an .rpk and does the default certificate check.
package org.hapjs.cache.a;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.hapjs.runtime.ProviderManager;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
    private static final String TAG = "PackageFiles";
    /** Where a package keeps its certificate. */
    public static final String CERT_ENTRY = "META-INF/CERT";
    public static final String MANIFEST = "manifest.json";

    /** True for files whose content is verified at install: the manifest and the app script. */
    public static boolean a(String path) {
        return MANIFEST.equals(path) || "app.js".equals(path);
    }

    /** True when certificate checks are switched off; they never are here. */
    public static boolean a(Context context) {
        return false;
    }

    /**
     * The default certificate check: a package that is already installed must keep its
     * certificate (code 109); a new one stores its certificate.
     */
    public static void a(Context context, File newCertificateFile, File existedCertificateFile, String pkg)
            throws org.hapjs.cache.b {
        byte[] newCert = a(newCertificateFile);
        try {
            if (c.b(existedCertificateFile)) {
                if (!c.a(c.a(existedCertificateFile), newCert)) {
                    throw new org.hapjs.cache.b(109, "certificate changed: " + pkg);
                }
                return;
            }
        } catch (IOException e) {
            throw new org.hapjs.cache.b(201, "fail to read certificate of " + pkg, e);
        }
        if (!c.a(newCert, existedCertificateFile)) {
            throw new org.hapjs.cache.b(202, "fail to save certificate of " + pkg);
        }
    }

    /** The certificate of a package file; a package without one is refused. */
    public static byte[] a(File file) throws org.hapjs.cache.b {
        try {
            byte[] cert = readEntry(file, CERT_ENTRY);
            if (cert == null) {
                throw new org.hapjs.cache.b(103, "no certificate in " + file);
            }
            return cert;
        } catch (IOException e) {
            throw new org.hapjs.cache.b(103, "fail to read certificate: " + file, e);
        }
    }

    /** The manifest of a package file, or null when it cannot be read. */
    public static org.hapjs.model.b b(File file) {
        try {
            byte[] manifest = readEntry(file, MANIFEST);
            if (manifest == null) {
                return null;
            }
            return a(new JSONObject(new String(manifest, "UTF-8")));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "fail to read manifest of " + file, e);
            return null;
        }
    }

    /** Parses a manifest through the "AppInfoProvider" provider when one is registered. */
    public static org.hapjs.model.b a(JSONObject manifest) {
        org.hapjs.bridge.b_2 loader = ProviderManager.getDefault().getProvider("AppInfoProvider");
        return loader != null ? loader.a(manifest) : org.hapjs.model.b.b(manifest);
    }

    private static byte[] readEntry(File file, String name) throws IOException {
        ZipFile zip;
        try {
            zip = new ZipFile(file);
        } catch (IOException e) {
            return null;
        }
        try {
            ZipEntry entry = zip.getEntry(name);
            if (entry == null) {
                return null;
            }
            try (InputStream in = zip.getInputStream(entry)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } finally {
            zip.close();
        }
    }
}
