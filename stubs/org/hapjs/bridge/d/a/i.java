// Stand-in for the quick-app framework's resource info (absent from this repo): uri, length, time, type and children of a file, as a page sees them.
package org.hapjs.bridge.d.a;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class i {
    private final String uri;
    private final long length;
    private final long lastModifiedTime;
    private final String type;
    private final List<i> files;

    public i(String uri, long length, long lastModifiedTime, String type, List<i> files) {
        this.uri = uri;
        this.length = length;
        this.lastModifiedTime = lastModifiedTime;
        this.type = type;
        this.files = files;
    }

    /** The info of a file or folder under the given uri. */
    public static i a(String uri, File file) {
        boolean dir = file.isDirectory();
        return new i(uri, dir ? 0 : file.length(), file.lastModified(), dir ? "dir" : "file", null);
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("uri", uri);
            json.put("length", length);
            json.put("lastModifiedTime", lastModifiedTime);
            json.put("type", type);
            if (files != null) {
                JSONArray children = new JSONArray();
                for (i child : files) {
                    if (child != null) {
                        children.put(child.a());
                    }
                }
                json.put("subFiles", children);
            }
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        return json;
    }
}
