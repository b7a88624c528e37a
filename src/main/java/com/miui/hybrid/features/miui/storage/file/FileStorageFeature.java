/*
 * Extends the base file storage feature with base64 read and write actions and a game-engine form
 * of stat. Each action validates its JSON parameters and answers through the request's callback,
 * using 202 for bad arguments and 300, 301 or 400 for failures. The read and write paths use the
 * resource set from b(request.e()) to turn a uri into a resource, then stream bytes through it.
 * Stat resolves the uri to a java.io.File and builds its reply from StatResourceInfo, which adds
 * the mode and access time to the usual entry fields. Every action not named here is passed to the
 * parent handler.
 */
package com.miui.hybrid.features.miui.storage.file;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.miui.hybrid.EngineTypes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.hapjs.bridge.d.a.g;
import org.hapjs.common.utils.i;
import org.hapjs.render.jsruntime.a.l;
import org.json.JSONException;
import org.json.JSONObject;

public class FileStorageFeature extends org.hapjs.features.storage.file.FileStorageFeature {
    private static final String TAG = "FileStorageFeature";

    @Override
    protected ag a(af request) throws Exception {
        // These three actions reply through the request's callback; every other action goes to
        // the parent handler.
        final String action = request.a();
        if ("writeBase64".equals(action)) {
            writeBase64(request);
        } else if ("readBase64".equals(action)) {
            readBase64(request);
        } else if ("stat".equals(action)) {
            c(request);
        } else {
            return super.a(request);
        }
        return null;
    }

    /**
     * Only game-engine requests take this branch; for every other mode the parent's stat runs
     * unchanged. Parameters come from request.k() here, not from the JSON used by the base64
     * actions.
     */
    @Override
    protected void c(af request) throws Exception {
        if (!EngineTypes.isGameEngine(request.f().getMode())) {
            super.c(request);
        } else {
            l params = request.k();
            String uriString = params.g("uri");
            if (TextUtils.isEmpty(uriString)) {
                request.d().a(new ag(202, "uri not define"));
                return;
            }

            // When "recursive" is absent it defaults to false, so only the named entry is
            // described.
            boolean withSubFiles = params.a("recursive", false);
            ag response = statFile(request.e(), uriString, withSubFiles);
            request.d().a(response);
        }
    }

    /**
     * An unresolvable uri and a missing file both answer 300, with different messages. For an
     * existing entry, the JSON from StatResourceInfo becomes the success payload.
     */
    private ag statFile(c_2 context, String uriString, boolean withSubFiles) {
        Log.v(TAG, "stat: uri=" + uriString);
        File file = context.d(uriString);
        if (file == null) {
            String msg = "can not resolve uri " + uriString;
            return new ag(300, msg);
        }

        if (!file.exists()) {
            return new ag(300, "file does not exists");
        }
        return new ag(StatResourceInfo.create(context, file, withSubFiles).a());
    }

    /**
     * The checks run in order (uri, then text, then position), and the first one that fails
     * answers 202 and returns before anything is written. When absent, "position" defaults to 0
     * and "append" to false.
     */
    private void writeBase64(af request) throws JSONException {
        JSONObject params = request.c();
        String uriString = params.optString("uri");
        String data = params.optString("text");
        boolean append = params.optBoolean("append", false);
        int position = params.optInt("position", 0);
        if (TextUtils.isEmpty(uriString)) {
            request.d().a(new ag(202, "uri not define"));
            return;
        }

        if (TextUtils.isEmpty(data)) {
            request.d().a(new ag(202, "text not define"));
            return;
        }

        if (position < 0) {
            request.d().a(new ag(202, "Invalid position"));
            return;
        }
        // The resource set comes from b(request.e()), which is the same lookup readBase64 uses.
        ag response = writeBase64File(
                b(request.e()), uriString, data, position, append);
        request.d().a(response);
    }

    /**
     * When absent, "position" defaults to 0 and "length" to Integer.MAX_VALUE. A negative value of
     * either answers 202 without touching the resource.
     */
    private void readBase64(af request) throws JSONException {
        JSONObject params = request.c();
        String uriString = params.optString("uri");
        if (TextUtils.isEmpty(uriString)) {
            request.d().a(new ag(202, "uri not define"));
            return;
        }

        int position = params.optInt("position");
        int length = params.optInt("length", Integer.MAX_VALUE);
        if (position < 0) {
            request.d().a(new ag(202, "Invalid position"));
            return;
        }

        if (length < 0) {
            request.d().a(new ag(202, "Invalid length"));
            return;
        }
        ag response = readBase64File(
                b(request.e()), uriString, position, length);
        request.d().a(response);
    }

    /**
     * Resolves the uri, opens an output stream at position with the append flag, and writes the
     * decoded bytes. The call answers 300 if the resource or the stream is null, and 300 with the
     * exception message on an IOException. On success it returns ag.a.
     */
    public ag writeBase64File(
            org.hapjs.bridge.d.a.e resources,
            String uriString,
            String data,
            int position,
            boolean append) {
        g resource = resources.a(uriString);
        if (resource == null) {
            return new ag(
                    300, "Fail to get resource by " + uriString);
        }

        OutputStream os = null;
        try {
            os = resource.a(position, append);
            if (os == null) {
                return new ag(
                        300, "Fail to open output stream by " + uriString);
            }
            // NO_WRAP matches the flag readBase64File uses to encode, so text produced by a read
            // can be written back unchanged.
            os.write(Base64.decode(data, Base64.NO_WRAP));
            return ag.a;
        } catch (IOException e) {
            return new ag(300, e.getMessage());
        } finally {
            // Because this sits in finally, i.a(os) runs after the write, after a failure, and
            // also when os stayed null.
            i.a(os);
        }
    }

    /**
     * Reads up to length bytes from position and returns them as {"text": base64}. Resource lookup
     * failures and I/O errors answer 300, a FileNotFoundException answers 301, and running out of
     * memory answers 400.
     */
    public ag readBase64File(
            org.hapjs.bridge.d.a.e resources,
            String uriString,
            int position,
            int length) {
        try {
            g resource = resources.a(uriString);
            if (resource == null) {
                return new ag(
                        300, "Fail to get resource by " + uriString);
            }
            String text;
            text = Base64.encodeToString(
                    i.b(resource.b(), position, length, true),
                    Base64.NO_WRAP);
            JSONObject jsonObject = new JSONObject().put("text", text);
            return new ag(jsonObject);
        } catch (FileNotFoundException e) {
            return new ag(301, e.getMessage());
        } catch (IOException e) {
            return new ag(300, e.getMessage());
        } catch (OutOfMemoryError e) {
            // The whole requested range is held in memory before encoding, so a large length can
            // exhaust the heap. That error is turned into a 400 reply rather than escaping.
            return new ag(400, e.getMessage());
        } catch (JSONException e) {
            return new ag(300, e.getMessage());
        }
    }
}
