// Stand-in for the quick-app framework's package unzipper (absent from this repo): extracts a zip file into a folder.
package org.hapjs.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class af {
    private final File mSource;

    private af(File source) {
        mSource = source;
    }

    public static af c(File source) {
        return new af(source);
    }

    /** Extracts every entry into dest; entries that leave dest are refused. */
    public void b(File dest) throws IOException {
        String root = dest.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(mSource)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
