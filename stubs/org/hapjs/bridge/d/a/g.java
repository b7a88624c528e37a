// Stand-in for the quick-app framework's app resource (absent from this repo): a file a page names by uri, opened for reading or writing.
package org.hapjs.bridge.d.a;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.hapjs.bridge.storage.file.Resource;

public abstract class g extends Resource {
    /** Writing from position, or at the end when append. */
    public abstract OutputStream a(int position, boolean append) throws IOException;

    public abstract InputStream b() throws IOException;

    /** The page's uri of the resource, or null. */
    public abstract String i();

    /** A content or file uri of the resource, or null. */
    public abstract Uri g();

    @Override
    public InputStream openInputStream() throws IOException {
        return b();
    }

    @Override
    public Uri getLocalUri() {
        return g();
    }
}
