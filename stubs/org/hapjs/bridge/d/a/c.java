// Stand-in for the quick-app framework's file resource (absent from this repo): a resource that is a file under a root folder.
package org.hapjs.bridge.d.a;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.hapjs.bridge.c_2;

/**
 * Presents one file as an app resource. Writing creates missing parent folders, and a positive
 * position without append writes from that offset of the file. Listing a folder builds each
 * child's uri through the app context when there is one.
 */
public class c extends g {
    public final File a;
    private final c_2 context;
    private final String uri;

    public c(c_2 context, String uri, File root, File file) {
        this.context = context;
        this.uri = uri;
        this.a = file;
    }

    @Override
    public OutputStream a(int position, boolean append) throws IOException {
        if (a == null) {
            return null;
        }
        File parent = a.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        if (append || position <= 0) {
            return new FileOutputStream(a, append);
        }
        RandomAccessFile file = new RandomAccessFile(a, "rw");
        file.seek(position);
        return new FileOutputStream(file.getFD()) {
            @Override
            public void close() throws IOException {
                file.close();
            }
        };
    }

    @Override
    public InputStream b() throws IOException {
        if (a == null) {
            throw new IOException("no file for " + uri);
        }
        return new FileInputStream(a);
    }

    @Override
    public String i() {
        return uri;
    }

    @Override
    public Uri g() {
        return a == null ? null : Uri.fromFile(a);
    }

    /** The children of a folder, or null for a file. */
    public List<i> a() {
        if (a == null || !a.isDirectory()) {
            return null;
        }
        List<i> children = new ArrayList<>();
        File[] files = a.listFiles();
        if (files != null) {
            for (File file : files) {
                String childUri = context != null ? context.a(file) : uri + "/" + file.getName();
                children.add(i.a(childUri, file));
            }
        }
        return children;
    }
}
