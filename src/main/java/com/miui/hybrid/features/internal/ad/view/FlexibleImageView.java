/*
 * Drawee view whose aspect ratio follows the images it loads. setImageURI builds a controller that
 * reports to internalListener; each intermediate and final image sets the aspect ratio from its
 * width and height, and every callback is then forwarded to the optional listener given through
 * setListener. The ratio can also be set directly, as the banner view does for a bitmap.
 */
package com.miui.hybrid.features.internal.ad.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FlexibleImageView extends SimpleDraweeView {

    /**
     * Null means callbacks stop at the internal listener. It is read as each callback fires, so
     * setting it after setImageURI still takes effect.
     */
    private ControllerListener<ImageInfo> externalListener;

    /**
     * Raw-typed BaseControllerListener, so imageInfo arrives as Object and is cast to ImageInfo.
     */
    private final ControllerListener<ImageInfo> internalListener = new BaseControllerListener() {
        @Override
        public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
            dispatchFinalImage(id, (ImageInfo)imageInfo, animatable);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
            dispatchIntermediateImage(id, (ImageInfo)imageInfo);
        }

        public void dispatchIntermediateImage(String id, @Nullable ImageInfo imageInfo) {
            // The ratio is updated before forwarding, so the external listener sees the view at
            // the new ratio.
            updateAspectRatio(imageInfo);

            if (externalListener != null) {
                externalListener.onIntermediateImageSet(id, imageInfo);
            }
        }

        public void dispatchFinalImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            updateAspectRatio(imageInfo);

            if (externalListener != null) {
                externalListener.onFinalImageSet(id, imageInfo, animatable);
            }
        }

        @Override
        public void onIntermediateImageFailed(String id, Throwable throwable) {
            if (externalListener != null) {
                externalListener.onIntermediateImageFailed(id, throwable);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if (externalListener != null) {
                externalListener.onFailure(id, throwable);
            }
        }

        @Override
        public void onRelease(String id) {
            if (externalListener != null) {
                externalListener.onRelease(id);
            }
        }
    };

    public FlexibleImageView(Context context) {
        super(context);
    }

    public FlexibleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlexibleImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FlexibleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Only the internal listener is attached, so the ratio keeps tracking; the external
        // listener is reached through it. setOldController hands the current controller to the
        // builder.
        DraweeController controller = ((PipelineDraweeControllerBuilder)getControllerBuilder())
                .setControllerListener(internalListener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    public void setListener(ControllerListener<ImageInfo> externalListener) {
        this.externalListener = externalListener;
    }

    void updateAspectRatio(@Nullable ImageInfo imageInfo) {
        // A null info leaves the current ratio.
        if (imageInfo != null) {
            // Width over height: 1000 x 334 gives about 2.99.
            float ratio = ((float)imageInfo.getWidth()) / imageInfo.getHeight();
            setAspectRatio(ratio);
        }
    }
}
