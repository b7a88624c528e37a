// Stand-in for the quick-app framework's icon helper (absent from this repo): loads an app icon uri as a drawable or bitmap.
package org.hapjs.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class m {
    /** Answer of an asynchronous load. */
    public interface a {
        void a(Bitmap bitmap);

        void a(Throwable error);
    }

    /** The centre square of the bitmap, as an icon is shown; null for null. */
    public static Bitmap a(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == bitmap.getHeight()) {
            return bitmap;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
    }

    /** Loads the bitmap of an http(s) or content uri off the calling thread and answers the callback from there. */
    public static void a(final Context context, final Uri uri, final a callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String scheme = uri.getScheme();
                if (!"http".equals(scheme) && !"https".equals(scheme)) {
                    callback.a(b(context, uri));
                    return;
                }
                try (InputStream in = new java.net.URL(uri.toString()).openStream()) {
                    callback.a(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    callback.a(e);
                }
            }
        }, "IconLoader").start();
    }

    public static Drawable a(Context context, Uri uri) {
        Bitmap bitmap = b(context, uri);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The bitmap of the uri, or null. */
    public static Bitmap b(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** The bitmap of the uri sized as a launcher icon, or null. */
    public static Bitmap c(Context context, Uri uri) {
        Bitmap bitmap = b(context, uri);
        if (bitmap == null) {
            return null;
        }
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /** The bitmap of the uri, or the platform's own launcher icon when it cannot be read. */
    public static Bitmap d(Context context, Uri uri) {
        Bitmap bitmap = b(context, uri);
        if (bitmap == null) {
            Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            }
        }
        return bitmap;
    }
}
