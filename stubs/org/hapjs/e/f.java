// Stand-in for the quick-app framework's text reader (absent from this repo): reads a source as UTF-8 text, null when it cannot be read.
package org.hapjs.e;

import java.io.IOException;
import java.io.InputStream;

public class f {
    private static final f INSTANCE = new f();

    public static f b() {
        return INSTANCE;
    }

    public String a(e source) {
        try {
            InputStream in = source.a();
            return in == null ? null : org.hapjs.common.utils.i.a(in, true);
        } catch (IOException e) {
            return null;
        }
    }
}
