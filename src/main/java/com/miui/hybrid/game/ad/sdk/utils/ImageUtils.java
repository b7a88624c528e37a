/*
 * Fetches one decoded still frame of an image through the Fresco pipeline and gives the bitmap and
 * its closeable reference to a caller callback on the UI thread. loadBitmap sets decode and
 * optional resize options, builds the request and subscribes. Results go to
 * ImageCallback.onSuccess or onFailure. On success the caller owns the reference and must close it
 * to free the bitmap; when no bitmap is found, the reference is closed here.
 */
package com.miui.hybrid.game.ad.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageUtils {
  private static final Map<String, WeakReference<Drawable.ConstantState>> drawableCache = new ConcurrentHashMap<>();

  public static void loadBitmap(
      Uri uri, ImageCallback callback, int resizeWidth, int resizeHeight) {
    // A null uri, an empty uri string or a null callback returns without calling the callback at
    // all.
    if (uri == null || TextUtils.isEmpty(uri.toString()) || callback == null) {
      return;
    }
    ImageDecodeOptions decodeOptions =
        ImageDecodeOptions.newBuilder()
            .setForceStaticImage(true) // 只取第一帧
            .setDecodePreviewFrame(true)
            .build();
    ResizeOptions resizeOptions = null;
    // Resizing applies only when both sizes are positive and neither is Integer.MAX_VALUE. For
    // example, 300x200 requests a 300x200 resize, while 300 by MAX_VALUE or 0x200 leaves the
    // resize options null and loads at full size.
    if (resizeWidth > 0 && resizeHeight > 0) { // 设置需要加载的图片尺寸
      boolean resizeWidthIsValid = true;
      boolean resizeHeightIsValid = true;
      if (resizeWidth == Integer.MAX_VALUE || resizeHeight == Integer.MAX_VALUE) {
        resizeWidth = 0;
        resizeHeight = 0;
        resizeWidthIsValid = false;
        resizeHeightIsValid = false;
      }
      if (resizeWidth <= 0 || resizeHeight <= 0) {
        resizeWidthIsValid = false;
        resizeHeightIsValid = false;
      }
      if (resizeWidthIsValid && resizeHeightIsValid) {
        resizeOptions = new ResizeOptions(resizeWidth, resizeHeight);
      }
    }
    ImageRequest request =
        ImageRequestBuilder.newBuilderWithSource(uri)
            .setImageDecodeOptions(decodeOptions)
            .setAutoRotateEnabled(true)
            .setResizeOptions(resizeOptions)
            .build();
    DataSource<CloseableReference<CloseableImage>> dataSource =
        Fresco.getImagePipeline().fetchDecodedImage(request, null);
    // The immediate UI-thread executor makes every callback run on the main thread.
    dataSource.subscribe(
        new BaseBitmapDataSubscriber() {
          @Override
          protected void onNewResultImpl(Bitmap bitmap) {}

          @Override
          public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            // Intermediate results are ignored; only the final result reaches the callback.
            if (!dataSource.isFinished()) {
              return;
            }
            CloseableReference<CloseableImage> imageReference = dataSource.getResult();
            Bitmap bitmap = null;
            if (imageReference != null && imageReference.get() instanceof CloseableBitmap) {
              bitmap = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
            }
            if (bitmap != null) {
              callback.onSuccess(imageReference, bitmap);
            } else {
              CloseableReference.closeSafely(imageReference);
              callback.onFailure();
            }
          }

          @Override
          protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            callback.onFailure();
          }
        },
        UiThreadImmediateExecutorService.getInstance());
  }

  /**
   * Callbacks arrive on the UI thread. onSuccess receives an open reference that the receiver must
   * close when it is done with the bitmap.
   */
  public interface ImageCallback {
    void onFailure();
    void onSuccess(CloseableReference<CloseableImage> reference, Bitmap bitmap);
  }
}
