// Stand-in for the quick-app framework's app resource, readable form (absent from this repo): a file a page names by uri.
package org.hapjs.bridge.storage.file;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public abstract class Resource {
    public abstract InputStream openInputStream() throws IOException;

    /** A uri other apps can open for this resource, or null. */
    public abstract Uri getLocalUri();
}
