// Stand-in for the quick-app framework's script source contract (absent from this repo): something a script can be read from.
package org.hapjs.e;

import java.io.IOException;
import java.io.InputStream;

public interface e {
    InputStream a() throws IOException;
}
