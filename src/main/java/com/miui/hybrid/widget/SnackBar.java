/*
 * A bottom bar built entirely in code: a close icon at the start, a prompt of up to two lines in
 * the middle and a settings icon at the end. Close slides the bar down and then detaches it.
 * Settings opens a VIEW intent for the package's settings URI, then dismisses the bar. Clicks and
 * each showing are reported with the package name, so setPackage should be called before the bar
 * is shown.
 */
package com.miui.hybrid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.statistics.AppStatsReporter;

public class SnackBar extends RelativeLayout implements View.OnClickListener {

    private String packageName;
    private ImageView closeIcon;
    private ImageView settingsIcon;
    private Context context;

    public SnackBar(Context context) {
        this(context, null);
    }

    public SnackBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SnackBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        setBackgroundColor(getResources().getColor(ResourceIds.Color.snackbar_background_color));
        int iconSize = getResources().getDimensionPixelSize(ResourceIds.Dimen.snackbar_icon_size);
        int iconPadding = getResources().getDimensionPixelSize(ResourceIds.Dimen.snackbar_icon_padding);
        int iconMargin = getResources().getDimensionPixelSize(ResourceIds.Dimen.snackbar_icon_margin);

        closeIcon = new ImageView(context);
        // Generated ids let the text's END_OF and START_OF rules refer to the icons.
        closeIcon.setId(generateViewId());
        closeIcon.setImageResource(ResourceIds.Drawable2.ic_shut_down);
        RelativeLayout.LayoutParams closeParams = new LayoutParams(iconSize, iconSize);
        closeParams.setMarginStart(iconMargin);
        closeParams.addRule(CENTER_VERTICAL);
        closeIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        closeIcon.setOnClickListener(this);

        settingsIcon = new ImageView(context);
        settingsIcon.setId(generateViewId());
        settingsIcon.setImageResource(ResourceIds.Drawable2.ic_setting);
        RelativeLayout.LayoutParams settingsParams = new LayoutParams(iconSize, iconSize);
        settingsParams.setMarginEnd(iconMargin);
        settingsParams.addRule(CENTER_VERTICAL);
        settingsParams.addRule(ALIGN_PARENT_END);
        settingsIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        settingsIcon.setOnClickListener(this);

        TextView textView = new TextView(context);
        textView.setText(getResources().getString(ResourceIds.StringRes.snackbar_prompt));
        textView.setTextColor(getResources().getColor(ResourceIds.Color.snackbar_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(ResourceIds.Dimen.snackbar_text_size));
        textView.setMaxLines(2);
        textView.setEllipsize(TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Placed between the icons by the two rules. It has full height with centered gravity, and
        // longer prompts are cut at two lines with an ellipsis.
        RelativeLayout.LayoutParams textParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textParams.addRule(END_OF, closeIcon.getId());
        textParams.addRule(START_OF, settingsIcon.getId());

        addView(closeIcon, closeParams);
        addView(textView, textParams);
        addView(settingsIcon, settingsParams);
    }

    @Override
    public void onClick(View view) {
        // Compares view references directly, since the icons have no ids from resources.
        if (view == closeIcon) {
            dismiss();
            AppStatsReporter.reportSnackbarCloseBtnClick(packageName);
        } else if (view == settingsIcon) {
            openSettings();
            AppStatsReporter.reportSnackbarSettingBtnClick(packageName);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            AppStatsReporter.reportSnackbarImpression(packageName);
        }
    }

    public void setPackage(String pkg) {
        packageName = pkg;
    }

    private void dismiss() {
        // Slides down by its own height over 300 ms. It detaches at the end only if the parent is
        // still a ViewGroup, so a bar already removed is left as it is.
        ObjectAnimator dismissAnimator =
                ObjectAnimator.ofFloat(this, "translationY", new float[]{0, getHeight()});
        dismissAnimator.setDuration(300);
        dismissAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ViewParent viewParent = getParent();
                        if (viewParent instanceof ViewGroup) {
                            ViewGroup parent = (ViewGroup) viewParent;
                            parent.removeView(SnackBar.this);
                        }
                    }
                });
        dismissAnimator.start();
    }

    private void openSettings() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package name becomes the last path segment of the settings URI. If startActivity
        // throws, the dismiss below is not reached.
        intent.setData(Uri.parse("com.miui.hybrid://settings/" + packageName));
        context.startActivity(intent);
        dismiss();
    }
}
