// Stand-in for the quick-app framework's upload file entry (absent from this repo): one file part of an upload.
package org.hapjs.features.net;

import android.net.Uri;

public class UploadFile {
    public final String name;
    public final String mimeType;
    public final Uri uri;

    public UploadFile(String name, String mimeType, Uri uri) {
        this.name = name;
        this.mimeType = mimeType;
        this.uri = uri;
    }
}
