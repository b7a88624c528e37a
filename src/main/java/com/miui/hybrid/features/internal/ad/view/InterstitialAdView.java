/*
 * Shows an image interstitial ad over the activity's hybrid_view once three things are present: ad
 * data, an attached activity and an image url. Both attachActivity and setDataListener call
 * loadImage, which returns early until all three exist, so they may arrive in either order. When
 * the image callback delivers a bitmap, showImage inflates the layout, fills it from adData
 * fields, marks the ad shown and reports VIEW. Both the close button and destroy go through hide,
 * which reports CLOSE only for a shown ad and closes the held image reference.
 */
package com.miui.hybrid.features.internal.ad.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.miui.hybrid.features.internal.ad.AdView;
import com.miui.hybrid.features.internal.ad.AdResources;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;

public class InterstitialAdView extends BaseAdView {

    private static final String TAG = "InterstitialAdView";

    private String url;
    /**
     * Set true only at the end of showImage; it blocks further loads, makes the callback drop late
     * images, and decides whether hide reports CLOSE.
     */
    private boolean shown;

    /**
     * Holds the reference the callback hands over, so the displayed bitmap stays open until
     * release closes it.
     */
    private CloseableReference<CloseableImage> imageReference;

    public InterstitialAdView(AdView.AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
        // Returns early inside loadImage if the url has not arrived yet; setDataListener retries
        // then.
        loadImage();
    }

    @Override
    public void setDataListener(AdAssets ad) {
        if (ad == null) {
            return;
        }
        Log.i(TAG, "onLoadAssets:" + ad.toString());
        if (TextUtils.isEmpty(ad.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        // Only the "assets" and "imgUrls" names set the url; any other name is ignored.
        switch (ad.name) {
            case "assets":
            case "imgUrls":
                url = ad.url;
                loadImage();
                break;
            default:
                break;
        }

    }

    @Override
    public void destroy() {
        // Passes false so the listener hears of a visibility change only when the user closes the
        // ad.
        hide(false);
    }

    private void hide(boolean fromUser) {
        if (shown) {
            reportEvent("CLOSE");
        }
        shown = false;
        release();
        if (fromUser && listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    private void loadImage() {
        // The shown check stops a second asset from replacing an image already on screen.
        if (adData == null || activity == null || shown || TextUtils.isEmpty(url)) {
            return;
        }

        if (isWhiteUser()) {
            Log.i(TAG, "white user and not show.");
            // A white user gets no image, yet the listener is told the ad is visible.
            listener.onVisibilityChanged(true);
            return;
        }
        org.hapjs.common.utils.a.a(Uri.parse(url), new org.hapjs.common.utils.a.b() {
            @Override
            public void a(CloseableReference<CloseableImage> image, Bitmap bitmap) {
                // An image arriving after one is already shown is closed at once so its reference
                // is not leaked.
                if (shown) {
                    CloseableReference.closeSafely(image);
                    return;
                }
                imageReference = image;
                showImage(bitmap);
            }

            @Override
            public void a() {
                if (listener != null) {
                    listener.onMessage("image load fail.");
                }
            }
        }, 0, 0);
    }

    private void showImage(Bitmap bitmap) {
        createView();

        LinearLayout layout = (LinearLayout) container.findViewById(AdResources.id.ad_inters_layout);
        LinearLayout closeLayout = (LinearLayout) container.findViewById(AdResources.id.ad_inters_close_layout);
        // Orientation of both rows flips with the screen, so image and detail sit side by side in
        // landscape and stack in portrait.
        if (isLandscape()) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            closeLayout.setOrientation(LinearLayout.VERTICAL);
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
            closeLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        FlexibleImageView imageView = (FlexibleImageView) container.findViewById(AdResources.id.ad_inters_asset);
        // The 1.0f forces float division: a 1080x1920 bitmap gives 0.5625 rather than 0.
        imageView.setAspectRatio(bitmap.getWidth() / (1.0f * bitmap.getHeight()));
        imageView.getHierarchy().setImage(new BitmapDrawable(bitmap), 0.0f, true);

        TextView mark = (TextView) container.findViewById(AdResources.id.ad_inters_mark);
        String adMark = (String) adData.getAdField("adMark");
        // Empty fields leave the layout's default text in place; the same pattern holds for
        // summary, brand and button name.
        if (!TextUtils.isEmpty(adMark)) {
            mark.setText(adMark);
        }

        ImageView close = (ImageView) container.findViewById(AdResources.id.ad_inters_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });

        TextView summary = (TextView) container.findViewById(AdResources.id.ad_detail_summary);
        String adSummary = (String) adData.getAdField("summary");
        if(!TextUtils.isEmpty(adSummary)) {
            summary.setVisibility(View.VISIBLE);
            summary.setText(adSummary);
        }

        TextView brand = (TextView) container.findViewById(AdResources.id.ad_detail_brand);
        String adBrand = (String) adData.getAdField("brand");
        if(!TextUtils.isEmpty(adBrand)) {
            brand.setVisibility(View.VISIBLE);
            brand.setText(adBrand);
        }

        TextView check = (TextView) container.findViewById(AdResources.id.ad_detail_button_name);
        String buttonName = (String) adData.getAdField("buttonName");
        if (!TextUtils.isEmpty(buttonName)) {
            check.setText(buttonName);
        }

        // Set before the VIEW report is queued, so a later hide reports CLOSE even if VIEW has not
        // fired yet.
        shown = true;
        View detail = container.findViewById(AdResources.id.ad_inters_detail_layout);
        detail.setVisibility(View.VISIBLE);
        detail.setOnTouchListener(touchListener);

        if (hasWatermark()) {
            View watermarkView = container.findViewById(AdResources.id.ad_inters_watermark);
            if (watermarkView != null) {
                watermarkView.setVisibility(View.VISIBLE);
            }
        }

        // VIEW is posted 50 ms later on the container's queue rather than reported immediately.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                reportEvent("VIEW");
            }
        }, 50);

        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void createView() {
        // The container is inflated and added once; later calls reuse it.
        if (container == null) {
            Window window = activity.getWindow();
            ViewGroup layout = (ViewGroup) window.findViewById(AdResources.id.hybrid_view);
            container = (ViewGroup) LayoutInflater.from(window.getContext())
                    .inflate(AdResources.layout.ad_interstitial_layout, null);
            layout.addView(container);
        }
    }

    @Override
    public void release() {
        super.release();
        // The image reference is closed before it is cleared, and clearing it keeps a second
        // release from closing it again.
        if (imageReference != null) {
            imageReference.close();
        }
        imageReference = null;
    }

    @Override
    protected String getAdType() {
        return "Interstitial";
    }

}
