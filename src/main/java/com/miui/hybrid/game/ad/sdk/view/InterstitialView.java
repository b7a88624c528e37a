/*
 * Displays an interstitial image ad. Both display, which supplies the activity, and loadAssets,
 * which supplies the image URL, call loadImage, and loadImage proceeds only once adInfo, the
 * activity and the URL are all present, so the two calls may come in either order. The bitmap is
 * loaded through ImageUtils, and its image reference is held until a newer one replaces it or
 * detachView closes it. showImage picks a layout from the bitmap's shape and inflates it into the
 * container from adParams. It then fills the mark, close button, summary, brand, button and touch
 * area, reports VIEW after a 50 ms delay and calls onShow.
 */
package com.miui.hybrid.game.ad.sdk.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.miui.hybrid.features.internal.ad.view.FlexibleImageView;
import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.provider.ProviderRequest;
import com.miui.hybrid.game.ad.sdk.utils.ImageUtils;

public class InterstitialView extends BaseAdView {

    private String imageUrl;
    /**
     * Set when showImage fills the detail area, so close reports CLOSE only for an ad that was
     * shown, and only once.
     */
    private boolean detailShown;

    // 默认设置为横版
    private boolean portrait = false;

    /**
     * Holds the decoded image behind the displayed bitmap. It is closed when replaced or in
     * detachView.
     */
    private CloseableReference<CloseableImage> imageReference;

    public InterstitialView(ProviderRequest request) {
        super(request);
    }

    @Override
    public void display(Activity activity) {
        this.activity = activity;
        loadImage();
    }

    @Override
    public void loadAssets(AdLinks.LinkInfo linkInfo) {
        if (linkInfo == null) return;
        Log.i("InterstitialAdView", "onLoadAssets:" + linkInfo.toString());
        if (TextUtils.isEmpty(linkInfo.url)) {
            Log.i("InterstitialAdView", "source url is null!");
            return;
        }

        switch (linkInfo.key) {
            case "assets":
            case "imgUrls":
                imageUrl = linkInfo.url;
                loadImage();
                break;
        }
    }

    @Override
    public void destroy() {
        // Destroying does not notify the callback; only the close button calls close with notify
        // set to true.
        close(false);
    }

    private void close(boolean notify) {
        if (detailShown) {
            reportEvent("CLOSE");
            detailShown = false;
        }
        detachView();
        if (notify && callback != null) {
            callback.onClose2(true);
        }
    }

    private void loadImage() {
        if (adInfo == null || activity == null || TextUtils.isEmpty(imageUrl)) return;
        // When hasVideo is true, no image is loaded and the callback is told to close right away.
        if (hasVideo()) {
            Log.i("InterstitialAdView", "white user and not show.");
            callback.onClose2(true);
            return;
        }
        ImageUtils.loadBitmap(Uri.parse(imageUrl), new ImageUtils.ImageCallback() {
            @Override
            public void onSuccess(CloseableReference<CloseableImage> image, Bitmap bitmap) {
                // Closes the previous reference, but not when the loader hands back the same
                // object, which is about to be kept.
                if (imageReference != null && imageReference != image) {
                    imageReference.close();
                }
                imageReference = image;
                showImage(bitmap);
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onError("image load fail.");
                }
            }
        }, 0, 0);
    }

    private boolean isAdDataMissing() {
        return adInfo == null || TextUtils.isEmpty(imageUrl);
    }

    private void showImage(Bitmap bitmap) {
        if (isAdDataMissing() || bitmap == null) return;

        // 根据图片尺寸确定是横版还是竖版
        portrait = (bitmap.getWidth() / 2) >= bitmap.getHeight();
        onInflate();
        if (container == null) return;

        FlexibleImageView imageView = container.findViewById(R.id.ad_inters_asset);
        // Floating-point ratio, so 800x600 gives 1.333 rather than the 1 that integer division
        // would give.
        imageView.setAspectRatio(bitmap.getWidth() / ((bitmap.getHeight() * 1.0f)));
        imageView.getHierarchy().setImage(new BitmapDrawable(bitmap), 0, true);

        // 广告标签
        TextView adMark = (TextView) container.findViewById(R.id.ad_inters_mark);
        String mark = (String) adInfo.getValue("adMark");
        if (!TextUtils.isEmpty(mark)) {
            adMark.setText(mark);
        }

        // 关闭按钮
        ImageView closeButton = container.findViewById(R.id.ad_inters_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close(true);
            }
        });

        // 详情页配置
        TextView summary = container.findViewById(R.id.ad_detail_summary);
        String value = (String) adInfo.getValue("summary");
        if (!TextUtils.isEmpty(value)) {
            summary.setVisibility(View.VISIBLE);
            summary.setText(value);
        }
        TextView brand = container.findViewById(R.id.ad_detail_brand);
        String appName = (String) adInfo.getValue("appName");
        String brandName = (String) adInfo.getValue("brand");
        // appName takes priority; brand is shown only when appName is empty.
        if (!TextUtils.isEmpty(appName) && brand != null) {
            brand.setText(appName);
            brand.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(brandName) && brand != null) {
            brand.setText(brandName);
            brand.setVisibility(View.VISIBLE);
        }
        TextView buttonName = container.findViewById(R.id.ad_detail_button_name);
        String text = getButtonText();
        if (!TextUtils.isEmpty(text)) {
            buttonName.setText(text);
        }

        // 详情页点击区域
        detailShown = true;
        View detailView = container.findViewById(R.id.ad_inters_detail_layout);
        detailView.setVisibility(View.VISIBLE);
        // Wraps the base touchListener. Every event still goes through it, and on finger lift the
        // callback also receives onClose2(false).
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = InterstitialView.this.touchListener.onTouch(v, event);
                if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
                    callback.onClose2(false);
                }
                return result;
            }
        };
        ((ViewGroup) detailView.getParent()).setOnTouchListener(touchListener);
        detailView.setOnTouchListener(touchListener);
        boolean showButton = hasDetailButton(adInfo);
        if (!showButton) {
            container.findViewById(R.id.ad_detail_button_name).setVisibility(View.GONE);
        }

        // 广告水印
        if (isAdHidden()) {
            View inters_mark = container.findViewById(R.id.ad_inters_watermark);
            if (inters_mark != null) {
                inters_mark.setVisibility(View.VISIBLE);
            }
        }

        // 延迟上报曝光事件
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportEvent("VIEW");
            }
        }, 50L);

        if (callback != null) {
            callback.onShow();
        }
    }

    @Override
    public void onInflate() {
        // Removes any container from an earlier show, so a second image replaces the layout
        // instead of stacking a new one on top of it.
        if (container != null && container.getParent() != null) {
            ((ViewGroup) container.getParent()).removeView(container);
            container = null;
        }
        // Without a parent from adParams nothing is inflated, and showImage then stops at its
        // container check.
        ViewGroup parent = adParams.getContainer();
        if (parent == null) {
            Log.e("InterstitialAdView", "parent view is null");
            return;
        }

        // 添加广告布局ViewGroup
        container = (ViewGroup) LayoutInflater.from(activity).inflate(useLandscapeLayout() ?
                R.layout.sdk_ad_interstitial_layout_land : R.layout.sdk_ad_interstitial_layout, null);
        // consumeTouch returns false, so the container does not claim touches and the views' own
        // handling still runs.
        container.setOnTouchListener(InterstitialView::consumeTouch);
        parent.addView(container);
    }

    private boolean useLandscapeLayout() {
        return !portrait;
    }

    @Override
    public void detachView() {
        super.detachView();

        // Nulling the field after closing keeps a later detach or a new image load from closing
        // the same reference twice.
        if (imageReference != null) {
            imageReference.close();
        }
        imageReference = null;
    }

    private boolean hasDetailButton(AdData adData) {
        if (adData == null) return false;
        String packageName = adData.getString("packageName");
        String buttonName = adData.getString("buttonName");
        // The detail button stays visible when either the packageName or the buttonName is
        // non-empty.
        return !TextUtils.isEmpty(packageName) || !TextUtils.isEmpty(buttonName);
    }

    private static boolean consumeTouch(View v, MotionEvent event) {
        return false;
    }
}
