// Stand-in for the quick-app framework's image loader and its callback (absent from this repo): fetches and decodes an image with Fresco and reports it on the main thread.
package org.hapjs.common.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import org.hapjs.runtime.Runtime;

public class a {
    /** The result of a load. */
    public interface b {
        /** The image loaded; the caller closes the reference. */
        void a(CloseableReference<CloseableImage> image, Bitmap bitmap);

        /** The image failed to load. */
        void a();
    }

    /** Loads the image, resized when width and height are positive. */
    public static void a(Uri uri, final b callback, int width, int height) {
        org.hapjs.common.utils.l.a(Runtime.m().o());
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(request, null);
        source.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableImage> image = dataSource.getResult();
                if (image != null && image.get() instanceof CloseableBitmap) {
                    Bitmap bitmap = ((CloseableBitmap) image.get()).getUnderlyingBitmap();
                    callback.a(image, bitmap);
                } else {
                    CloseableReference.closeSafely(image);
                    callback.a();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.a();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
