// Stand-in for the quick-app framework's bitmap fetcher (absent from this repo): downloads an image with the shared HTTP client and decodes it.
package org.hapjs.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class BitmapUtils {
    public interface BitmapLoadCallback {
        void onLoadSuccess(Bitmap bitmap);

        void onLoadFailure(Throwable e);
    }

    /** Fetches the image on the calling thread and reports to the callback. */
    public static void fetchBitmap(Context context, Uri uri, BitmapLoadCallback callback) {
        if ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme())) {
            Bitmap bitmap = m.b(context, uri);
            if (bitmap != null) {
                callback.onLoadSuccess(bitmap);
            } else {
                callback.onLoadFailure(new IOException("cannot decode " + uri));
            }
            return;
        }
        Request request = new Request.Builder().url(uri.toString()).build();
        try (Response response = org.hapjs.common.net.e.a().b().newCall(request).execute()) {
            Bitmap bitmap = response.isSuccessful() && response.body() != null
                    ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            if (bitmap == null) {
                callback.onLoadFailure(new IOException("cannot load " + uri + ": " + response.code()));
            } else {
                callback.onLoadSuccess(bitmap);
            }
        } catch (IOException | IllegalArgumentException e) {
            callback.onLoadFailure(e);
        }
    }
}
