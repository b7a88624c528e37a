// Stand-in for the quick-app framework's file script source (absent from this repo).
package org.hapjs.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class b implements e {
    private final File mFile;

    public b(File file) {
        mFile = file;
    }

    @Override
    public InputStream a() throws IOException {
        return new FileInputStream(mFile);
    }
}
