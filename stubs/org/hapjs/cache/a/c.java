// Stand-in for the quick-app framework's certificate file helper (absent from this repo): reads, compares and writes certificate bytes.
package org.hapjs.cache.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class c {
    public static boolean b(File file) {
        return file != null && file.isFile();
    }

    public static byte[] a(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static boolean a(byte[] first, byte[] second) {
        return first != null && second != null && Arrays.equals(first, second);
    }

    public static boolean a(byte[] data, File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
