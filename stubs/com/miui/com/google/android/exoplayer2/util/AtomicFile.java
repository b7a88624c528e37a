// Stand-in for the shaded media-player library the WebView host ships (absent from this repo): a file replaced whole, with a backup kept while it is written.
package com.miui.com.google.android.exoplayer2.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AtomicFile {
    private final File baseName;
    private final File backupName;

    public AtomicFile(File baseName) {
        this.baseName = baseName;
        this.backupName = new File(baseName.getPath() + ".bak");
    }

    public InputStream openRead() throws FileNotFoundException {
        if (backupName.exists()) {
            baseName.delete();
            backupName.renameTo(baseName);
        }
        return new FileInputStream(baseName);
    }

    public OutputStream startWrite() throws IOException {
        if (baseName.exists()) {
            if (!backupName.exists()) {
                baseName.renameTo(backupName);
            } else {
                baseName.delete();
            }
        }
        File parent = baseName.getParentFile();
        if (parent != null) parent.mkdirs();
        return new FileOutputStream(baseName);
    }

    public void endWrite(OutputStream str) throws IOException {
        str.close();
        backupName.delete();
    }
}
