// Stand-in for the quick-app framework's file storage (absent from this repo): text reads and writes, listing and deleting of the resources a resolver finds.
package org.hapjs.features.storage.file;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.hapjs.bridge.ag;
import org.hapjs.bridge.d.a.c;
import org.hapjs.bridge.d.a.e;
import org.hapjs.bridge.d.a.g;
import org.hapjs.bridge.d.a.i;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a {
    /** Writes the text at the uri; 300 when it cannot be written. */
    public ag a(e resolver, String uri, String text, boolean append) {
        g resource = resolver.a(uri);
        if (resource == null) {
            return new ag(300, "Fail to get resource by " + uri);
        }
        try (OutputStream out = resource.a(0, append)) {
            if (out == null) {
                return new ag(300, "Fail to open output stream by " + uri);
            }
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return ag.a;
        } catch (IOException ex) {
            return new ag(300, ex.getMessage());
        }
    }

    /** {text} of the uri; 301 when there is no such file. */
    public ag a(e resolver, String uri) {
        g resource = resolver.a(uri);
        if (resource == null) {
            return new ag(300, "Fail to get resource by " + uri);
        }
        try (InputStream in = resource.b()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new ag(new JSONObject().put("text", bytes.toString("UTF-8")));
        } catch (FileNotFoundException ex) {
            return new ag(301, ex.getMessage());
        } catch (IOException | JSONException ex) {
            return new ag(300, ex.getMessage());
        }
    }

    /** Deletes the file at the uri; 301 when there is none. */
    public ag b(e resolver, String uri) {
        g resource = resolver.a(uri);
        if (!(resource instanceof c) || !((c) resource).a.exists()) {
            return new ag(301, "file does not exists");
        }
        return ((c) resource).a.delete() ? ag.a : new ag(300, "Fail to delete " + uri);
    }

    /** {fileList} of the folder at the uri; 301 when there is none. */
    public ag c(e resolver, String uri) {
        g resource = resolver.a(uri);
        List<i> children = resource instanceof c ? ((c) resource).a() : null;
        if (children == null) {
            return new ag(301, "no such folder: " + uri);
        }
        JSONArray list = new JSONArray();
        for (i child : children) {
            list.put(child.a());
        }
        try {
            return new ag(new JSONObject().put("fileList", list));
        } catch (JSONException ex) {
            return new ag(300, ex.getMessage());
        }
    }

    /** {uri, length, lastModifiedTime, type} of the file at the uri, with its children when recursive. */
    public ag a(e resolver, String uri, boolean recursive) {
        g resource = resolver.a(uri);
        if (!(resource instanceof c) || !((c) resource).a.exists()) {
            return new ag(301, "file does not exists");
        }
        c file = (c) resource;
        i info = i.a(uri, file.a);
        if (recursive && file.a.isDirectory()) {
            info = new i(uri, 0, file.a.lastModified(), "dir", file.a());
        }
        return new ag(info.a());
    }
}
