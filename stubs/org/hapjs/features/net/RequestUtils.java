// Stand-in for the quick-app framework's request helpers (absent from this repo): turns a page's headers, files and form data into HTTP parts and back.
package org.hapjs.features.net;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;

import org.hapjs.render.jsruntime.params.JsParams;
import org.hapjs.render.jsruntime.params.JsParamsImpl;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestUtils {
    private RequestUtils() {
    }

    /** The page's headers object; none gives no headers. */
    public static Headers toHeaders(JsParams params) {
        Headers.Builder builder = new Headers.Builder();
        if (params != null) {
            JSONObject json = params.toJSONObject();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                builder.add(key, json.optString(key));
            }
        }
        return builder.build();
    }

    /** The response headers as a page object; repeated names are joined with ", ". */
    public static JsParams toParams(Headers headers) {
        JsParams params = new JsParamsImpl();
        for (String name : headers.names()) {
            params.put(name, TextUtils.join(", ", headers.values(name)));
        }
        return params;
    }

    /**
     * The page's files: each {uri, name, type}, where uri is a file path or a file or content
     * uri. No files give null; a file path that does not exist fails.
     */
    public static List<UploadFile> toUploadFiles(String taskId, JSONArray files) throws FileNotFoundException {
        if (files == null || files.length() == 0) {
            return null;
        }
        List<UploadFile> result = new ArrayList<>();
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            if (file == null) {
                continue;
            }
            Uri uri = Uri.parse(file.optString("uri"));
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(uri.getPath()));
            }
            if ("file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
                throw new FileNotFoundException("task " + taskId + ": no file " + uri);
            }
            String name = file.optString("name", uri.getLastPathSegment());
            result.add(new UploadFile(name, file.optString("type", "application/octet-stream"), uri));
        }
        return result.isEmpty() ? null : result;
    }

    /** The page's form data: an object of fields or an array of {name, value}. */
    public static List<FormDataEntry> toFormData(Object data) {
        List<FormDataEntry> result = new ArrayList<>();
        if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                result.add(new FormDataEntry(key, json.optString(key)));
            }
        } else if (data instanceof JSONArray) {
            JSONArray array = (JSONArray) data;
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                if (entry != null) {
                    result.add(new FormDataEntry(entry.optString("name"), entry.optString("value")));
                }
            }
        }
        return result;
    }
}
