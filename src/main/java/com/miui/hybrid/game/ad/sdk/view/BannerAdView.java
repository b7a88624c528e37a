/*
 * Shows a banner ad as an image strip in the host activity. bindData measures the screen and picks
 * a BannerStyle by whether the ad has an icon. loadAssets records the image URL and display binds
 * the activity, and each starts loadImage. When the bitmap arrives with an activity bound,
 * showImage inflates and fills the layout, sizes it through layoutView and calculateSize, and
 * reports VIEW; without an activity, only the computed size reaches the callback. stop, destroy
 * and the close button all go through dismiss, which detaches the view and releases the held
 * image.
 */
package com.miui.hybrid.game.ad.sdk.view;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.HashMap;
import java.util.Map;

import com.miui.hybrid.features.internal.ad.view.FlexibleImageView;
import com.miui.hybrid.game.ad.sdk.R;
import com.miui.hybrid.game.ad.sdk.config.AdLinks;
import com.miui.hybrid.game.ad.sdk.data.AdData;
import com.miui.hybrid.game.ad.sdk.utils.BannerBlockUtils;
import com.miui.hybrid.game.ad.sdk.utils.ImageUtils;
import com.miui.hybrid.game.ad.sdk.utils.ScreenUtil;

public class BannerAdView extends BaseAdView {

    /**
     * Measured once in computeSizes; in landscape, the width is replaced by 360dp.
     */
    private int screenHeight, screenWidth; // 屏幕宽高

    /**
     * Last size applied by layoutView; reportEvent sends these values, so they are 0 until the
     * first layout.
     */
    private float contentWidth, contentHeight; // layout了的view的宽高 layoutView调用

    /**
     * Set to 80% of the screen width, e.g. 864 for a 1080 px width, and used as the floor for both
     * max limits.
     */
    private float minWidth; // 最小宽
    /**
     * Integer.MIN_VALUE means no limit; calculateSize checks for that sentinel and writes the
     * clamped value back here.
     */
    private float maxWidth = Integer.MIN_VALUE; // 最大宽
    /**
     * -1 means no top offset.
     */
    private float topOffset = -1; // Banner距顶部偏移量
    private float leftOffset; // Banner距左边偏移量
    /**
     * Same sentinel rule as maxWidth.
     */
    private float maxHeight = Integer.MIN_VALUE; // 最大高

    private final static String TAG = "BannerAdView";

    private int summaryTextSize;

    /* 广告数据 */
    private BannerStyle styleParams; // 广告样式
    private String imageUrl;  // 图片url

    /* 控件 */
    private TextView summaryView;
    private ImageView assetImage;

    /**
     * Owns the decoded image: a replaced reference is closed in loadImage, and the current one is
     * closed in detachView.
     */
    private CloseableReference<CloseableImage> imageReference;

    /**
     * True between showImage and dismiss; it guards the CLOSE report so that report is sent once
     * per showing.
     */
    public boolean shown; // 是否展示

    /**
     * 展示广告
     */
    @Override
    public void display(Activity activity) {
        super.display(activity); // 绑定activity
        // Loads again even if loadAssets already did, because only a load with the activity bound
        // inflates and shows the banner.
        loadImage();

    } // 展示广告

    /**
     * 广告数据设置
     */
    @Override
    public void bindData(Context context, AdData adData) {
        super.bindData(context, adData);
        // Without adInfo no style is built, and isAdInvalid makes later image loads return early.
        if (adInfo == null) {
            return;
        }
        computeSizes(context);
        /* banner style有给默认值 */
        int styleType = -1;
        try {
            // A missing or non-integer adStyle leaves styleType at -1.
            styleType = (int) adData.getValue("adStyle");
        } catch (Exception e) {
        }
        styleParams = BannerStyle.create(styleType, hasIcon(adInfo));
        // Starts at the full screen width; calculateSize derives the height from it, e.g. 1080 /
        // 6.75 = 160.
        styleParams.width = screenWidth;

    } // 广告数据设置

    /**
     * 计算一些尺寸
     */
    private void computeSizes(Context context) {
        // The zero checks mean each size is computed once per view, so later calls keep the first
        // values.
        if (screenWidth == 0 || screenHeight == 0) {
            screenWidth = ScreenUtil.getScreenWidth(context);
            screenHeight = ScreenUtil.getScreenHeight(context);
            if (screenHeight < screenWidth) {
                screenWidth = ScreenUtil.dp2px(context, 360.0F);
            }
        }
        if (summaryTextSize == 0) {
            summaryTextSize = context.getResources().getDimensionPixelSize(R.dimen.sdk_ad_banner_summary_size);
        }
        if (minWidth == 0) {
            minWidth = screenWidth * 0.8f;
        }
    } // 计算一些尺寸

    /**
     * 设置banner广告界面素材
     */
    @Override
    public void loadAssets(AdLinks.LinkInfo link) {
        if (link == null) return;
        Log.i(TAG, "onLoadAssets:" + link.toString());
        if (TextUtils.isEmpty(link.url)) {
            Log.i(TAG, "source url is null!");
            return;
        }
        switch (link.key) {
            // All three keys feed the single banner image, so the last link to arrive decides
            // imageUrl.
            case "assets":
            case "iconUrl":
            case "imgUrls":
                imageUrl = link.url;
                loadImage();
                break;
        }
    } // 设置banner广告界面素材

    /**
     * 停止展示广告
     */
    @Override
    public void stop() {
        dismiss(false);
    } // 停止展示广告

    /**
     * 加载素材图片
     */
    private void loadImage() {
        if (isAdInvalid()) return;
        if (hasVideo()) {
            Log.i(TAG, "white user and not show.");
            return;
        }
        ImageUtils.loadBitmap(Uri.parse(imageUrl), new ImageUtils.ImageCallback() {
            @Override
            public void onSuccess(CloseableReference<CloseableImage> closeableImageReference, Bitmap bitmap) {
                // Closes the previous reference only when a different one arrives, so reloading
                // the same image does not close the one that is kept.
                if (imageReference != null && imageReference != closeableImageReference) {
                    imageReference.close();
                }
                imageReference = closeableImageReference;
                // Before display there is no window to inflate into, so only the size is computed
                // and passed to the callback.
                if (BannerAdView.this.activity != null) {
                    showImage(bitmap);
                } else {
                    updateAspectRatio(bitmap.getWidth(), bitmap.getHeight());
                    float[] sizes = calculateSize();
                    if (callback != null) {
                        callback.onSizeChanged(sizes[0], sizes[1]);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onError("image load fail.");
                }
            }
        }, 0, 0);
    } // 加载素材图片

    /**
     * 移除banner广告view，并上传信息
     */
    private void dismiss(boolean isRemove) {
        // dismiss can run more than once; shown limits CLOSE to once per showing, while detach and
        // onClose2 still run every time.
        if (shown) {
            reportEvent("CLOSE");
        }
        shown = false;
        detachView();

        if (callback != null) {
            // isRemove is true only from the close button; stop and destroy pass false.
            callback.onClose2(isRemove);
        }
    } // 移除banner广告view，并上传信息

    /**
     * 销毁广告view
     */
    @Override
    public void destroy() {
        dismiss(false);
    } // 销毁广告view

    /**
     * 展示图片
     */
    private void showImage(Bitmap bitmap) {
        if (isAdInvalid() || bitmap == null)
            return;

        // onInflate replaces container, so views are looked up only after it runs.
        onInflate();
        assetImage = container.findViewById(R.id.ad_banner_asset);
        FlexibleImageView imageView = (FlexibleImageView) assetImage;

        // fix scale image
        float scale = bitmap.getWidth() / (bitmap.getHeight() * 1F);
        imageView.setAspectRatio(scale);

        // 设置素材图片
        imageView.getHierarchy().setImage(new BitmapDrawable(bitmap), 0F, true);

        TextView adMarkView = container.findViewById(R.id.ad_banner_mark);
        String adMark = (String) adInfo.getValue("adMark");
        if (!TextUtils.isEmpty(adMark)) {
            adMarkView.setText(adMark);
        }

        // dismiss: close img
        container.findViewById(R.id.ad_banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BannerBlockUtils.recordClose(activity, adParams);
                dismiss(true);
            }
        });

        // summary
        summaryView = container.findViewById(R.id.ad_banner_summary);
        if (summaryView != null) {
            // 有icon的情况Summary不设置缩进
            summaryView.setText(hasIcon(adInfo) ? "" : "          ");
            summaryView.append((CharSequence) adInfo.getValue("summary"));
        }

        // 标题
        if (hasIcon(adInfo)) {
            TextView nameView = container.findViewById(R.id.ad_text_name);
            String title = (String) adInfo.getValue("appName");
            if (nameView != null) {
                if (!TextUtils.isEmpty(title)) {
                    nameView.setText(title);
                }
            }
        }

        // detailButton
        if (!hasDetailButton(adInfo)) {
            // Hidden when the ad has neither packageName nor buttonName; the text is still set
            // below on the hidden view.
            container.findViewById(R.id.ad_detail_button_name).setVisibility(View.GONE);
        }

        TextView detailView = container.findViewById(R.id.ad_detail_button_name);
        String text = getButtonText();
        if (!TextUtils.isEmpty(text)) {
            detailView.setText(text);
        }

        // set event
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // touchListener from the base class decides whether the touch was handled, and a
                // handled ACTION_UP also fires onClose2(false).
                boolean ret = touchListener.onTouch(v, event);
                if (ret) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (callback != null) {
                            callback.onClose2(false);
                        }
                    }
                }
                return ret;
            }
        });

        // Set before the layout and the VIEW report, so any dismiss from here on reports CLOSE.
        shown = true;
        // set view layout
        updateAspectRatio(bitmap.getWidth(), bitmap.getHeight());
        // Runs before the VIEW report so that reportEvent sends the laid-out width and height.
        layoutView();
        reportEvent("VIEW"); // event 上传
        if (callback != null) {
            callback.onShow();
        }
        if (isAdHidden()) {
            View adMarkWrapperView = container.findViewById(R.id.ad_banner_watermark);
            if (adMarkWrapperView != null) {
                adMarkWrapperView.setVisibility(View.VISIBLE);
            }
        }

    } // 展示图片

    /**
     * 获取样式布局
     */
    @Override
    protected void onInflate() {
        // Detaches the old container first, so repeated shows replace it instead of stacking.
        if (container != null && container.getParent() != null) {
            ViewGroup parent = (ViewGroup) container.getParent();
            parent.removeView(container);
            container = null;
        }
        Window window = activity.getWindow();
        ViewGroup frameLayout = window.findViewById(R.id.ad_banner_parent_layout);
        container = (ViewGroup) LayoutInflater.from(window.getContext()).inflate(styleParams.layoutRes, null);
        // The shared parent layout is created once and added to the adParams container; later
        // inflations find it again by id.
        if (frameLayout == null) {
            frameLayout = (ViewGroup) LayoutInflater.from(window.getContext()).inflate(R.layout.sdk_ad_banner_parent_layout, null);
            ViewGroup parentView = adParams.getContainer();
            // Without a host container, the new container stays unattached and nothing is shown.
            if (parentView == null) {
                return;
            }
            parentView.addView(frameLayout);
        }
        frameLayout.addView(container);

    } // 获取样式布局

    /**
     * 判断有无广告素材
     */
    private boolean isAdInvalid() {
        // Data without an image URL counts as invalid, so a display before loadAssets shows
        // nothing.
        if (adInfo == null || TextUtils.isEmpty(imageUrl)) {
            return true;
        }
        return false;
    } // 判断有无广告素材

    /**
     * 更改banner图片高宽比
     */
    private void updateAspectRatio(float width, float height) {
        if (styleParams == null) {
            return;
        }
        float ratio = styleParams.ratio;
        // Only style 51 follows the image. For example, a 1200x200 image gives 6.0, off by 0.75
        // from 6.75, so the ratio becomes 6.0 and the width 1200. A 1080x162 image (about 6.67)
        // keeps 6.75.
        if (styleParams.styleType == 51
                && width != 0 && height != 0) {

            if (((width / height) - ratio) > 0.1 || ((width / height) - ratio) < -0.1) {
                styleParams.ratio = width / height;
                styleParams.width = (int) width;
            }
        }
    } // 更改banner图片高宽比

    /**
     * 解除素材view引用
     */
    @Override
    public void detachView() {
        super.detachView();
        // Closing releases the decoded image, and nulling the field keeps loadImage from closing
        // it again.
        if (imageReference != null) {
            imageReference.close();
        }
        imageReference = null;
    } // 解除素材view引用

    /**
     * 布局view
     */
    private void layoutView() {
        if (container == null || isAdInvalid()) {
            return;
        }
        float[] sizes = calculateSize();
        float width = sizes[0];
        float height = sizes[1];
        contentWidth = width;
        contentHeight = height;
        if (callback != null) {
            callback.onSizeChanged(width, height);
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) width, (int) height);

        if (topOffset == -1) {
            layoutParams.gravity = Gravity.BOTTOM; // 底部
        } else {
            layoutParams.topMargin = Math.round(topOffset);
        }
        layoutParams.leftMargin = Math.round(leftOffset);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 居中 底部
        container.setLayoutParams(layoutParams);

        // 设置summary text
        if (summaryView != null) {
            // Scales the summary font with the banner, e.g. 40 px at style width 1080, drawn 864
            // wide, gives 32 px.
            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize * width / styleParams.width);
        }

    } // 布局view

    /**
     * 计算素材的尺寸，并保证在最大宽高范围内
     */
    private float[] calculateSize() {
        if (styleParams == null) {
            return new float[]{0F, 0F};
        }
        // Defaults to the style width, with height = width / ratio, e.g. 1080 / 6.75 = 160.
        float ratio = styleParams.ratio;
        float currentWidth = styleParams.width;
        float currentHeight = currentWidth / ratio;

        float adjustedMinWidth = minWidth;
        float adjustedMinHeight = adjustedMinWidth / ratio;
        float adjustScreenWidth = screenWidth;
        float adjustedScreenHeight = adjustScreenWidth / ratio;

        // 最大宽
        if (maxWidth != Integer.MIN_VALUE) {
            // A zero or too-large width limit becomes the screen width, and one below minWidth is
            // raised to it; the result stays in the field.
            if (maxWidth > adjustScreenWidth || maxWidth == 0) {
                maxWidth = adjustScreenWidth;
            }
            if (maxWidth < adjustedMinWidth) {
                maxWidth = adjustedMinWidth;
            }
        }

        // 最大高
        if (maxHeight != Integer.MIN_VALUE) {
            // Height limits follow the same rule, with the screen and minimum widths divided by
            // the ratio to give heights.
            if (maxHeight > adjustedScreenHeight || maxHeight == 0) {
                maxHeight = adjustedScreenHeight;
            }
            if (maxHeight < adjustedMinHeight) {
                maxHeight = adjustedMinHeight;
            }
        }


        // adjust size by ratio.
        if (maxWidth != Integer.MIN_VALUE && maxHeight == Integer.MIN_VALUE) {
            // With only a width limit, the height follows the ratio; the cast drops any fraction.
            currentWidth = (int) maxWidth;
            currentHeight = currentWidth / ratio;
        }

        // With only a height limit, the width follows the ratio, e.g. 120 at ratio 6.75 gives 810
        // wide.
        if (maxHeight != Integer.MIN_VALUE && maxWidth == Integer.MIN_VALUE) {
            currentHeight = (int) maxHeight;
            currentWidth = currentHeight * ratio;
        }

        // With both limits set, fits the ratio inside the box. A box wider than the ratio binds on
        // height, a narrower one on width. For example, 1080x100 at ratio 6.75 gives 675x100. With
        // equal ratios, the box itself is the size.
        if (maxHeight != Integer.MIN_VALUE && maxWidth != Integer.MIN_VALUE) {
            float targetRatio = maxWidth / maxHeight;
            float diff = targetRatio - ratio;
            if (diff > 0) {
                currentWidth = maxHeight * ratio;
                currentHeight = maxHeight;
            } else if (diff < 0) {
                currentWidth = maxWidth;
                currentHeight = maxWidth / ratio;
            } else {
                currentWidth = maxWidth;
                currentHeight = maxHeight;
            }
        }
        return new float[]{currentWidth, currentHeight};
    } // 计算素材的尺寸，并保证在最大宽高范围内

    /**
     * 获取广告样式
     */
    private static class BannerStyle {
        /**
         * ratio is width over height, and layoutRes is the layout that onInflate inflates.
         */
        int styleType, layoutRes;
        float ratio;
        int width;

        static BannerStyle create(int styleType, boolean icon) {
            BannerStyle param = new BannerStyle();
            param.styleType = styleType;
            param.layoutRes = icon ? R.layout.sdk_ad_banner_icon : R.layout.sdk_ad_banner_img;
            // Every style starts at 6.75 to 1; here only updateAspectRatio changes it, and only
            // for style 51.
            param.ratio = 6.75f;
            return param;
        }
    } // 获取广告样式

    @Override
    protected void reportEvent(String event) {
        // Adds the last laid-out size to each event before the base class sends it.
        Map<String, Object> params = new HashMap<>();
        params.put("width", contentWidth);
        params.put("height", contentHeight);
        reportEvent(event, params);
    }

    /**
     * 判断有无广告icon
     */
    private boolean hasIcon(AdData adData) {
        if (adData == null) return false;
        // A non-empty iconUrl selects the icon layout, shows the name line and drops the summary
        // indent.
        String iconUrl = (String) adData.getValue("iconUrl");
        return !TextUtils.isEmpty(iconUrl);
    } // 判断有无广告icon

    /**
     * 判断有无广告按钮
     */
    private boolean hasDetailButton(AdData adData) {
        if (adData == null) return false;
        String packageName = adData.getString("packageName");
        String buttonName = adData.getString("buttonName");
        // Either field is enough to keep the detail button visible.
        return !TextUtils.isEmpty(packageName) || !TextUtils.isEmpty(buttonName);
    } // 判断有无广告按钮

}
