// Stand-in for the quick-app framework's file feature (absent from this repo): the app's files by uri, through a resolver and a storage that a vendor may replace.
package org.hapjs.features.storage.file;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.json.JSONObject;

public class FileStorageFeature extends FeatureExtension {
    /** The storage that c() gives. */
    protected a a_5;

    public FileStorageFeature() {
        a_5 = c();
    }

    @Override
    protected ag a(af request) throws Exception {
        JSONObject params = request.c();
        String uri = params.optString("uri");
        switch (request.a()) {
            case "writeText":
                request.d().a(a_5.a(b(request.e()), uri, params.optString("text"),
                        params.optBoolean("append", false)));
                return null;
            case "readText":
                request.d().a(a_5.a(b(request.e()), uri));
                return null;
            case "delete":
                request.d().a(a_5.b(b(request.e()), uri));
                return null;
            case "list":
                request.d().a(a_5.c(b(request.e()), uri));
                return null;
            case "get":
                request.d().a(a_5.a(b(request.e()), uri, params.optBoolean("recursive", false)));
                return null;
            case "stat":
                c(request);
                return null;
            default:
                return ag.e;
        }
    }

    /** Answers {uri, length, lastModifiedTime, type} of the file, with its children when recursive. */
    protected void c(af request) throws Exception {
        JSONObject params = request.c();
        request.d().a(a_5.a(b(request.e()), params.optString("uri"), params.optBoolean("recursive", false)));
    }

    /** The resolver of the app's uris. */
    protected org.hapjs.bridge.d.a.e b(c_2 context) {
        return context.c();
    }

    /** The storage that runs the file actions. */
    protected a c() {
        return new a();
    }
}
