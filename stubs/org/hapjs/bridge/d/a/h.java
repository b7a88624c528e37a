// Stand-in for the quick-app framework's app resource resolver (absent from this repo): internal:// uris map to the app's folders (a file outside them gets an internal://tmp/ uri that stands for it), other uris are read through the content resolver.
package org.hapjs.bridge.d.a;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.hapjs.bridge.c_2;

public class h implements e {
    /** Files outside the apps' folders, by package and the temporary uri that stands for each. */
    private static final Map<String, File> OUTSIDE = new ConcurrentHashMap<>();
    private final c_2 context;

    public h(c_2 context) {
        this.context = context;
    }

    @Override
    public g a(String uri) {
        if (uri == null) {
            return null;
        }
        if (f.d(uri)) {
            File outside = OUTSIDE.get(context.b() + " " + uri);
            File file = outside != null ? outside : context.d(uri);
            return file == null ? null : new c(context, uri, null, file);
        }
        return a(Uri.parse(uri), false);
    }

    @Override
    public g a(File file) {
        String uri = context.a(file);
        if (uri == null && file.isFile()) {
            uri = "internal://tmp/" + UUID.randomUUID() + "/" + file.getName();
            OUTSIDE.put(context.b() + " " + uri, file);
        }
        return uri == null ? null : new c(context, uri, null, file);
    }

    @Override
    public g a(Uri uri, boolean cacheable) {
        if ("file".equals(uri.getScheme())) {
            return new c(context, uri.toString(), null, new File(uri.getPath()));
        }
        return new g() {
            @Override
            public OutputStream a(int position, boolean append) throws IOException {
                return context.a().getContentResolver().openOutputStream(uri, append ? "wa" : "w");
            }

            @Override
            public InputStream b() throws IOException {
                return context.a().getContentResolver().openInputStream(uri);
            }

            @Override
            public String i() {
                return null;
            }

            @Override
            public Uri g() {
                return uri;
            }
        };
    }

    @Override
    public g a(ParcelFileDescriptor fd) {
        return new g() {
            @Override
            public OutputStream a(int position, boolean append) {
                return new ParcelFileDescriptor.AutoCloseOutputStream(fd);
            }

            @Override
            public InputStream b() {
                return new ParcelFileDescriptor.AutoCloseInputStream(fd);
            }

            @Override
            public String i() {
                return null;
            }

            @Override
            public Uri g() {
                return null;
            }
        };
    }
}
