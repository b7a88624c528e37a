// Stand-in for the quick-app framework's file helper (absent from this repo): reads, copies and deletes files and folders.
package org.hapjs.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class i {
    /** Makes the folder; true when it exists afterwards. */
    public static boolean b(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The text of a file. */
    public static String b(String path) throws IOException {
        return a(new FileInputStream(path), true);
    }

    /** The text of a stream, closing it when asked. */
    public static String a(InputStream in, boolean close) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            if (close) {
                a(in);
            }
        }
    }

    /** Reads length bytes (all when negative) from position of a stream, closing it when asked. */
    public static byte[] b(InputStream in, int position, int length, boolean close) throws IOException {
        try {
            long skipped = 0;
            while (skipped < position) {
                long n = in.skip(position - skipped);
                if (n <= 0) {
                    break;
                }
                skipped += n;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int remaining = length < 0 ? Integer.MAX_VALUE : length;
            int n;
            while (remaining > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, remaining))) > 0) {
                out.write(buffer, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        } finally {
            if (close) {
                a(in);
            }
        }
    }

    /** Deletes a file or a folder with its content; true when it is gone. */
    public static boolean a(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return file.delete();
    }

    /** Closes quietly. */
    /** A size as text: 512 B, 1.5 KB, 2.0 MB or 1.0 GB. */
    public static String a(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }

    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }

    /** Copies a file; true on success. */
    public static boolean a(File from, File to) {
        try {
            return a(new FileInputStream(from), to);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes a stream into a file and closes it; true on success. */
    public static boolean a(InputStream in, File to) {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            a(in);
        }
    }

    /** Copies a folder's content into another, replacing files when asked; true on success. */
    public static boolean a(File fromDir, File toDir, boolean replace) {
        File[] children = fromDir.listFiles();
        if (children == null || !b(toDir)) {
            return false;
        }
        boolean success = true;
        for (File child : children) {
            File target = new File(toDir, child.getName());
            if (child.isDirectory()) {
                success &= a(child, target, replace);
            } else if (replace || !target.exists()) {
                success &= a(child, target);
            }
        }
        return success;
    }
}
