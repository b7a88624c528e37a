/*
 * Shows an image banner ad inside an activity's window and sizes it to fit bounds given by the
 * caller. initialize stores the ad data and picks a style with a fixed aspect ratio,
 * setDataListener records the image URL, and loadImage runs whenever the URL or the activity
 * arrives. Its callback either builds and shows the view when an activity is attached, or only
 * reports a computed size to the listener. computeSize derives width and height from the style
 * ratio and the maxWidth/maxHeight bounds, and updateLayout applies them as FrameLayout
 * parameters. The held image reference, the container and the shown flag are torn down together by
 * hide and destroy through release.
 */
package com.miui.hybrid.features.internal.ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.miui.hybrid.features.internal.ad.assets.model.AdAssets;
import com.miui.hybrid.features.internal.ad.data.AdResponse;
import com.miui.hybrid.features.internal.ad.AdResources;
import com.miui.hybrid.features.internal.ad.AdView;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.common.utils.DisplayUtil;

public class BannerAdView extends BaseAdView {
    private final static String TAG = "BannerAdView";

    // marks a bound that has not been given
    private static final float INVALID_VALUE = -2.1474836E09F;

    /**
     * Created once on the first initialize; adjustRatio may later change its aspectRatio and
     * pixelWidth.
     */
    private BannerStyle style;
    private int screenWidth;
    private int screenHeight;
    private int summarySize;
    /**
     * Lower limit on width, 80% of the screen width: a 1080 px screen gives 864.
     */
    private float minBannerWidth;

    //if has marginTop other than layout bottom
    private float marginTop = -1;
    private float marginLeft;
    /**
     * computeSize writes its clamped value back here, so later calls see the clamped bound.
     */
    private float maxWidth = INVALID_VALUE;
    private float maxHeight = INVALID_VALUE;

    /**
     * True from the moment showBanner builds the view until hide; while true, newly loaded images
     * are dropped.
     */
    private boolean shown;

    private String imageUrl;
    /**
     * Last size applied by updateLayout; sent with the VIEW and CLOSE tracking events.
     */
    private float contentWidth;
    private float contentHeight;
    private ImageView assetImageView;
    private TextView summaryView;

    /**
     * Owned here: closed on release, or when a different reference replaces it.
     */
    private CloseableReference<CloseableImage> imageReference;

    public BannerAdView(AdView.AdStatusListener listener) {
        super(listener);
    }

    @Override
    public void attachActivity(Activity activity) {
        super.attachActivity(activity);
        // An image URL may already be known from setDataListener, so loading is retried now that
        // showBanner can inflate into this activity's window.
        loadImage();
    }

    @Override
    public void initialize(Context context, final AdResponse adData) {
        super.initialize(context, adData);
        // The base class skips storing a response with no ad infos, so with no earlier data there
        // is nothing to style.
        if (this.adData == null) {
            return;
        }

        initSizes(context);

        int styleType = (Integer) adData.getAdField("adStyle");

        // only initialize style once
        if (style == null) {
            style = BannerStyle.forStyle(styleType);
            // Starting width is the full screen width: 1080 px with ratio 3.0 gives 1080 x 360
            // before any bounds apply.
            style.pixelWidth = screenWidth;
        }
    }

    private void initSizes(Context context) {

        // Each value is computed only while it is still zero, so repeated initialize calls keep
        // the first measurements; minBannerWidth depends on screenWidth, so it must come last.
        if (screenWidth == 0 || screenHeight == 0) {
            screenWidth = DisplayUtil.getScreenWidth(context);
            screenHeight = DisplayUtil.getScreenHeight(context);
        }

        if (summarySize == 0) {
            summarySize = context.getResources().getDimensionPixelSize(AdResources.dimen.ad_banner_summary_size);
        }


        if (minBannerWidth == 0) {
            minBannerWidth = screenWidth * 0.8f;
        }
    }

    @Override
    public void setDataListener(AdAssets adAssets) {

        if (adAssets == null) {
            return;
        }

        Log.i(TAG, "onLoadAssets:" + adAssets.toString());

        // Returning before the assignment keeps any URL stored earlier.
        if (TextUtils.isEmpty(adAssets.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }

        // Both asset names are handled the same way; any other name is ignored.
        switch (adAssets.name) {
            case "assets": {
                this.imageUrl = adAssets.url;
                loadImage();
                break;
            }
            case "imgUrls": {
                this.imageUrl = adAssets.url;
                loadImage();
                break;
            }
        }
    }

    @Override
    public void setBounds(float left, float top, float maxWidth, float maxHeight) {
        // A top of -1 selects bottom gravity in updateLayout. If the view already exists the
        // layout is applied now; otherwise showBanner applies it later.
        this.marginLeft = left;
        this.marginTop = top;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        updateLayout();
    }

    @Override
    protected String getAdType() {
        return "Banner";
    }

    @Override
    public void hide() {
        hide(false);
    }

    private void loadImage() {

        // Needs both ad data and an image URL; with either missing this does nothing, and a later
        // setDataListener or attachActivity retries.
        if (isInvalid()) return;

        // The white-type-one flag in the ad data suppresses the banner entirely.
        if (isWhiteUser()) {
            Log.i(TAG, "white user and not show.");
            return;
        }

        org.hapjs.common.utils.a.a(Uri.parse(imageUrl), new org.hapjs.common.utils.a.b() {
            @Override
            public void a(CloseableReference<CloseableImage> closeableReference, Bitmap bitmap) {
                // A banner already on screen keeps its own image, so this later one is closed.
                if (shown) {
                    if (closeableReference != null && closeableReference != imageReference) {
                        closeableReference.close();
                    }
                    return;
                }
                // Held until release() or a later load closes it.
                if (imageReference != null && imageReference != closeableReference) {
                    imageReference.close();
                }
                imageReference = closeableReference;

                // With an activity the banner is built and shown; without one, only the size it
                // would have is computed and reported.
                if (activity != null) {
                    showBanner(bitmap);
                } else {
                    // adjustRatio may replace the style ratio with the image's own before
                    // computeSize uses it.
                    adjustRatio(bitmap.getWidth(), bitmap.getHeight());
                    float[] sizes = computeSize();
                    if (listener != null) {
                        listener.onSizeChanged(sizes[0], sizes[1]);
                    }
                }
            }

            @Override
            public void a() {
                // Only a message is sent; the URL is kept, so a later attachActivity makes another
                // attempt.
                if (listener != null) {
                    listener.onMessage("image load fail.");
                }
            }
        }, 0, 0);
    }

    private void hide(boolean report) {
        // CLOSE must be tracked before release, because trackEvent needs the container, activity
        // and adData that release clears. report only tells the listener whether the close button
        // caused this (true) or hide/destroy did (false).
        if (shown) {
            reportEvent("CLOSE");
        }

        shown = false;
        release();

        if (listener != null) {
            listener.onVisibilityChanged(report);
        }
    }

    @Override
    public void destroy() {
        hide(false);
    }

    private void showBanner(Bitmap bitmap) {
        // Order matters below: the view is created and filled, shown is set, updateLayout computes
        // contentWidth and contentHeight, and only then is VIEW reported, so it carries that size.
        if (isInvalid() || shown || bitmap == null) {
            return;
        }
        createView();

        assetImageView = container.findViewById(AdResources.id.ad_banner_asset);//原图
        // Either style's layout must place a FlexibleImageView under this id, or the cast throws.
        FlexibleImageView imageView = (FlexibleImageView) assetImageView;
        // The ratio is the bitmap's own: 1000 x 334 gives about 2.99.
        imageView.setAspectRatio(1.0f * bitmap.getWidth() / bitmap.getHeight());
        imageView.getHierarchy().setImage(new BitmapDrawable(bitmap), 0, true);

        TextView markView = container.findViewById(AdResources.id.ad_banner_mark);
        String adMark = (String) adData.getAdField("adMark");
        // An empty mark keeps whatever text the layout already has.
        if (!TextUtils.isEmpty(adMark)) {
            markView.setText(adMark);
        }

        ImageView closeView = container.findViewById(AdResources.id.ad_banner_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });

        summaryView = container.findViewById(AdResources.id.ad_banner_summary);
        // Not every layout has a summary; updateLayout later scales its text size.
        if(summaryView != null) {
            summaryView.setText((CharSequence) adData.getAdField("summary"));
        }

        // The shared base touch listener tracks CLICK when the touch ends.
        container.setOnTouchListener(touchListener);

        shown = true;

        adjustRatio(bitmap.getWidth(), bitmap.getHeight());

        updateLayout();

        reportEvent("VIEW");

        if (listener != null) {
            listener.onReady();
        }

        // If has water mark , then show.
        if (hasWatermark()) {
            View view = container.findViewById(AdResources.id.ad_banner_watermark);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void createView() {
        // Builds at most once per container; release sets container to null, so the next show
        // inflates again. A parent layout already in the window is reused; otherwise one is
        // inflated and added to the game frame layout or, lacking that, to the hybrid view's
        // parent.
        if (container == null) {
            final Window window = activity.getWindow();

            ViewGroup playLayout = window.findViewById(AdResources.id.ad_banner_parent_layout);
            // Inflated with no parent, so updateLayout supplies its layout params.
            container = (ViewGroup) LayoutInflater.from(window.getContext()).inflate(style.layoutRes, null);

            if (playLayout == null) {
                playLayout = (ViewGroup) LayoutInflater.from(window.getContext()).inflate(
                        AdResources.layout.ad_banner_parent_layout, null);

                ViewGroup hybrid = window.findViewById(AdResources.id.hybrid_view);

                ViewGroup parent = window.findViewById(AdResources.id.game_banner_frame_layout);
                if (parent == null) {
                    parent = (ViewGroup) hybrid.getParent();
                }

                parent.addView(playLayout);
            }
            playLayout.addView(container);
        }
    }

    private boolean isInvalid() {
        return adData == null
                || TextUtils.isEmpty(imageUrl);
    }

    /**
     * Only style type 51 follows the image's shape. The ratio changes only when it differs by more
     * than 0.1: a 1000 x 334 image gives 2.994 against 3.0, so nothing changes, while 1200 x 600
     * gives 2.0 and sets pixelWidth to 1200.
     */
    private void adjustRatio(float width, float height) {

        if (style == null) {
            return;
        }

        float oldRatio = style.aspectRatio;
        if (style.type != 51 || (width == 0) || (height == 0)) {
            return;
        }

        float ratio = width / height;

        double rundiff = (ratio - oldRatio);
        if (rundiff > 0.1 ||  rundiff < -0.1) {
            style.aspectRatio = ratio;
            style.pixelWidth = (int) width;
        }
    }

    @Override
    public void release() {
        // Base cleanup runs first; the image is closed after, and nulling it makes a second call a
        // no-op.
        super.release();

        if (imageReference != null) {
            imageReference.close();
        }
        imageReference = null;
    }

    private void updateLayout() {
        // Does nothing until showBanner creates the container; setBounds before that only stores
        // the bounds.
        if (container == null || isInvalid()) {
            return;
        }

        float[] computeSize = computeSize();
        float contentWidth = computeSize[0];
        float contentHeight = computeSize[1];
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;

        if (listener != null) {
            listener.onSizeChanged(contentWidth, contentHeight);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) contentWidth, (int) contentHeight);

        // -1 means no top was given, so the banner sits at the bottom of its parent.
        if (this.marginTop == -1) {
            layoutParams.gravity = Gravity.BOTTOM;
        } else {
            layoutParams.topMargin = Math.round(this.marginTop);
        }

        layoutParams.leftMargin = Math.round(this.marginLeft);
        container.setLayoutParams(layoutParams);

        if (summaryView != null) {
            // Summary text scales with the banner: summary size 36 px, width 540 and pixelWidth
            // 1080 give 18 px.
            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, summarySize * contentWidth / this.style.pixelWidth);
        }
    }

    /**
     * Starts from the style width and its ratio-derived height. A given bound is clamped to the
     * screen-derived maximum (0 also means that maximum) and raised to the 80% minimum; with one
     * bound the other side follows from the ratio, and with both the tighter side wins.
     */
    private float[] computeSize() {

        if(style == null){
            return new float[] {0,0};
        }

        float ratio = style.aspectRatio;

        // width and height for initial state
        float width = style.pixelWidth;
        float height = width / ratio;

        float minWidth = minBannerWidth;
        float minHeight = minWidth / ratio;
        float maxScreenWidth = screenWidth;
        float mayScreenHeight = maxScreenWidth / ratio;

        if (maxWidth != INVALID_VALUE) {
            if (maxWidth > maxScreenWidth || maxWidth == 0) {
                maxWidth = maxScreenWidth;
            }

            if (maxWidth < minWidth) {
                maxWidth = minWidth;
            }
        }

        if (maxHeight != INVALID_VALUE) {
            if (maxHeight > mayScreenHeight || maxHeight == 0) {
                maxHeight = mayScreenHeight;
            }

            if (maxHeight < minHeight) {
                maxHeight = minHeight;
            }
        }

        if (maxWidth != INVALID_VALUE && maxHeight == INVALID_VALUE) {
            // The cast truncates the bound: 900.7 becomes 900, and with ratio 3 the height is 300.
            width = (int)maxWidth;
            height = width / ratio;
        }

        if (maxHeight != INVALID_VALUE && maxWidth == INVALID_VALUE) {
            height = (int)maxHeight;
            width = height * ratio;
        }

        if (maxHeight != INVALID_VALUE && maxWidth != INVALID_VALUE) {

            // With a 1080 px screen and ratio 3: bounds 1000 x 300 give 3.33 - 3 > 0, so height
            // limits and the size is 900 x 300; bounds 900 x 350 give 2.57 - 3 < 0, so width
            // limits and the size is 900 x 300.
            float diff = (maxWidth / maxHeight) - ratio;

            if (diff > 0) {
                width = maxHeight * ratio;
                height = maxHeight;
            } else if (diff < 0) {
                width = maxWidth;
                height = maxWidth / ratio;
            }else {
                width = maxWidth;
                height = maxHeight;
            }
        }

        return new float[]{width, height};
    }

    @Override
    protected void reportEvent(String eventName) {
        // putAll runs after trackEvent's own entries, so these width and height replace the
        // container's measured size.
        Map<String, Object> map = new HashMap<>();
        map.put("width", contentWidth);
        map.put("height", contentHeight);
        trackEvent(eventName, map);
    }

    /**
     * Type 51 uses the 1000 x 334 layout with ratio 3.0; any other type uses the 20:3 layout with
     * ratio 6.6667 (20 / 3).
     */
    private static class BannerStyle {
        int type;
        int layoutRes;
        int pixelWidth;
        float aspectRatio;

        static BannerStyle forStyle(int type) {
            BannerStyle style = new BannerStyle();
            style.type = type;
            if (type == 51) {
                style.layoutRes = AdResources.layout.ad_banner_1000_334_layout;
                style.aspectRatio = 3.0f;   // 1000 * 334
            } else {
                style.layoutRes = AdResources.layout.ad_banner_20_3_layout;
                style.aspectRatio = 6.6667f;
            }
            return style;
        }
    }
}
