// Stand-in for the quick-app framework's resource resolver (absent from this repo): finds the resource behind a page's uri, a file or a content uri.
package org.hapjs.bridge.d.a;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;

public interface e {
    g a(String uri);

    g a(File file);

    g a(Uri uri, boolean cacheable);

    g a(ParcelFileDescriptor fd);
}
