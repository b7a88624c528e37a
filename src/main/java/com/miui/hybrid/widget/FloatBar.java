/*
 * A floating bar that offers to add a home-screen shortcut for the current package and reports
 * each interaction with the package and config group. It has two positions: with hidden true it
 * sits at translationX 0 with the text showing, and with hidden false it is pushed right by
 * hiddenOffset so only the icon shows. Config from StatsConfig chooses whether a close button
 * shows and whether the bar collapses after a timer (showMode 1) or when the host forwards an
 * outside touch to onTouchUp (showMode 0). The first window focus decides the starting position,
 * and the user can drag the bar vertically within the screen.
 */
package com.miui.hybrid.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.miui.hybrid.resources2.ResourceIds;
import com.miui.hybrid.statistics.AppStatsReporter;
import com.miui.hybrid.statistics.StatsConfig;
import com.miui.hybrid.utils.ShortcutPrefs;

import org.hapjs.k.c;
import org.hapjs.m.f;

public class FloatBar extends RelativeLayout implements View.OnClickListener {
    private ImageView iconAdd;
    private ImageView iconClose;
    private TextView addText;
    private ImageView divider;
    private Context context;
    /**
     * Set in onWindowFocusChanged to the bar width minus the text's x, so shifting by it pushes
     * the text past the right edge.
     */
    private int hiddenOffset;
    private ObjectAnimator animator;
    private float touchDownY;
    private boolean hidden = true;
    private boolean moved;
    /**
     * Total vertical drag, reapplied in onLayout so a relayout does not snap the bar back.
     */
    private int offsetY;
    private String packageName;
    /**
     * Screen height minus the navigation bar height, e.g. 2340 - 130 = 2210; a drag may not end
     * with the bottom below this.
     */
    private int maxBottom;
    private long startTime;
    private int realUseTimes;
    private boolean sticky = false;
    private boolean firstShow = true;
    private int showMode = 0;
    private int showTime = 4000;
    private int useTimes = 2;
    private String mode;

    /**
     * Dims the bar to 0.6 alpha one second after updateAlpha(true).
     */
    private Runnable fadeRunnable =
            new Runnable() {
                @Override
                public void run() {
                    setAlpha(0.6f);
                }
            };

    /**
     * Collapses the bar only when showMode is 1; slideBack ignores it otherwise.
     */
    private Runnable slideRunnable =
            new Runnable() {
                @Override
                public void run() {
                    slideBack(1);
                }
            };

    public FloatBar(Context context) {
        this(context, null);
    }

    public FloatBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        setVisibility(INVISIBLE);
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        float navBarHeight;
        if (id > 0) {
            navBarHeight = res.getDimension(id);
        } else {
            navBarHeight = 0;
        }
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Called from the constructor before inflation, so loadConfig has set sticky by the time
        // onFinishInflate reads it.
        maxBottom = (int) (metrics.heightPixels - navBarHeight);
        loadConfig();
    }

    private void loadConfig() {
        int showTime = StatsConfig.getInt(context, "showTime", 4000);
        int useTimes = StatsConfig.getInt(context, "useTimes", 2);
        mode = StatsConfig.getGroupId(context);

        // Groups "1" to "4" map to the four sticky/showMode pairs; any other group keeps the
        // defaults, sticky false and showMode 0.
        if ("1".equals(mode)) {
            sticky = false;
            showMode = 0;
        } else if ("2".equals(mode)) {
            sticky = false;
            showMode = 1;
        } else if ("3".equals(mode)) {
            sticky = true;
            showMode = 0;
        } else if ("4".equals(mode)) {
            sticky = true;
            showMode = 1;
        }

        // The locals shadow the fields, so the defaults 4000 and 2 apply only when StatsConfig has
        // no value.
        this.showTime = showTime;
        this.useTimes = useTimes;
    }

    private void reportConfig() {
        AppStatsReporter.reportFloatBarShowClose(packageName, sticky, mode);
        AppStatsReporter.reportFloatBarShowTime(packageName, showTime, mode);
        AppStatsReporter.reportFloatBarNth(packageName, useTimes, mode);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconAdd = (ImageView) findViewById(ResourceIds.Id.iv_add);
        addText = (TextView) findViewById(ResourceIds.Id.tv_add);
        divider = (ImageView) findViewById(ResourceIds.Id.divider);
        iconClose = (ImageView) findViewById(ResourceIds.Id.iv_close);
        iconAdd.setOnClickListener(this);
        addText.setOnClickListener(this);
        iconClose.setOnClickListener(this);
        // Without sticky, the close icon and its divider are removed from the layout, leaving no
        // way to close the bar.
        if (!sticky) {
            iconClose.setVisibility(GONE);
            divider.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The icon expands the bar only when it is collapsed. Expanding schedules the timed
        // collapse again when the animation ends.
        if (id == ResourceIds.Id.iv_add) {
            if (!hidden) {
                slideAway();
                AppStatsReporter.reportFloatBarExpandImpression(packageName, mode);
            }
        } else if (id == ResourceIds.Id.tv_add) {
            // Install and close both cancel the pending collapse before detaching, so
            // slideRunnable does not run on a removed view. Time used is measured from
            // setStartTime.
            addShortcut();
            cancelSlide();
            ((ViewGroup) getParent()).removeView(this);
            AppStatsReporter.reportFloatBarClickInstall(packageName, mode);
            AppStatsReporter.reportFloatBarOperateTimesInstall(packageName, realUseTimes, mode);
            long used = System.currentTimeMillis() - startTime;
            AppStatsReporter.reportFloatBarUseTimeInstall(packageName, used, mode);
        } else if (id == ResourceIds.Id.iv_close) {
            cancelSlide();
            ((ViewGroup) getParent()).removeView(this);
            AppStatsReporter.reportFloatBarClickClose(packageName, mode);
            AppStatsReporter.reportFloatBarOperateTimesClose(packageName, realUseTimes, mode);
            long used = System.currentTimeMillis() - startTime;
            AppStatsReporter.reportFloatBarUseTimeClose(packageName, used, mode);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch restores full opacity and stops the collapse timer; ACTION_UP below
                // restarts the timer.
                touchDownY = event.getY();
                cancelSlide();
                updateAlpha(false);
                break;

            case MotionEvent.ACTION_MOVE:
                // Only a collapsed bar takes the gesture from its children, and only after more
                // than 10 px of vertical movement, so small moves still count as clicks.
                if (!hidden && Math.abs(event.getY() - touchDownY) > 10) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                scheduleSlide();
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                moved = true;
                // getY is relative to this view, which moves with each offset, so each move shifts
                // the bar by how far the finger is from the down point within the bar.
                float offset = event.getY() - touchDownY;
                offsetY = (int) (offsetY + offset);
                offsetTopAndBottom((int) offset);
                break;
            case MotionEvent.ACTION_UP:
                // Clamps to the screen. Example: top at -30 adds 30 to offsetY and shifts down 30;
                // a bottom at 2250 with maxBottom 2210 shifts up 40.
                if (getTop() < 0) {
                    offsetY += -getTop();
                    offsetTopAndBottom(-getTop());
                }
                if (getBottom() > maxBottom) {
                    offsetY += maxBottom - getBottom();
                    offsetTopAndBottom(maxBottom - getBottom());
                }
                scheduleSlide();
                if (!hidden) {
                    updateAlpha(true);
                }
                // A tap without dragging expands the bar; slideAway does nothing if it is already
                // expanded.
                if (!moved) {
                    slideAway();
                }
                moved = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        offsetTopAndBottom(offsetY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Recomputed on each focus gain so it follows the current width; the first gain also
            // picks the starting position and makes the bar visible.
            hiddenOffset = (int) (getWidth() - addText.getX());
            if (firstShow) {
                showInitially();
                firstShow = false;
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reports an impression each time the bar becomes shown, including when showInitially
        // makes it visible.
        if (isShown()) {
            AppStatsReporter.reportFloatBarImpression(packageName, mode);
        }
    }

    public void onTouchUp(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // In showMode 0, a touch forwarded from outside collapses an expanded bar; in
                // showMode 1, slideBack ignores it.
                slideBack(0);
                reportDismiss();
                break;
            default:
                break;
        }
    }

    public void reset() {
        // end() runs the animation's end listener, which flips hidden and may schedule a collapse,
        // so cancelSlide must come after it.
        if (isAnimating()) {
            animator.end();
            animator = null;
        }
        cancelSlide();
        cancelFade();
    }

    private void addShortcut() {
        String pkg = packageName;
        // Calls f.a with scene "floatBar" only when f.d returns false for the package, then
        // records the shortcut in ShortcutPrefs and shows a toast; otherwise it only logs.
        if (!f.d(context, pkg)) {
            c params = new c();
            params.a("scene", "floatBar");
            f.a(context, pkg, params);
            ShortcutPrefs.setShortcutAdded(context, pkg, true);
            String toastText =
                    getResources().getString(ResourceIds.StringRes.toast_shortcut_add_success);
            Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
        } else {
            Log.w("FloatBar", "Shortcut already existed, pkg:" + pkg);
        }
    }

    /**
     * Animates from hiddenOffset to 0 over 500 ms. hidden flips only at the end, and the
     * isAnimating check stops a second animation from starting midway.
     */
    private void slideAway() {
        if (!hidden && !isAnimating()) {
            updateAlpha(false);
            animator =
                    ObjectAnimator.ofFloat(this, "translationX", new float[]{hiddenOffset, 0});
            animator.setDuration(500);
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            hidden = !hidden;
                            scheduleSlide();
                        }
                    });
            animator.start();
        }
    }

    /**
     * mode must equal showMode, so the timer (1) and outside touches (0) each collapse only in
     * their own mode. Collapsing animates from 0 to hiddenOffset and then starts the dim delay.
     */
    public void slideBack(int mode) {
        if (hidden && mode == showMode && !isAnimating()) {
            animator =
                    ObjectAnimator.ofFloat(this, "translationX", new float[]{0, hiddenOffset});
            animator.setDuration(500);
            animator.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            hidden = !hidden;
                            updateAlpha(true);
                            cancelSlide();
                        }
                    });
            animator.start();
        }
    }

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void updateAlpha(boolean withDelay) {
        cancelFade();
        if (withDelay) {
            postDelayed(fadeRunnable, 1000);
        } else {
            setAlpha(1.0f);
        }
    }

    private void cancelFade() {
        removeCallbacks(fadeRunnable);
    }

    public void setPackage(String packageName) {
        this.packageName = packageName;
        reportConfig();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setRealUseTimes(int realUseTimes) {
        this.realUseTimes = realUseTimes;
    }

    private void showInitially() {
        // Users past the useTimes threshold start collapsed and dimmed. Others start expanded, and
        // with showMode 1 the bar collapses after showTime ms.
        if (realUseTimes > useTimes) {
            setTranslationX(hiddenOffset);
            updateAlpha(true);
            hidden = false;
        } else {
            scheduleSlide();
        }
        setVisibility(VISIBLE);
    }

    private void scheduleSlide() {
        // Only showMode 1 uses the timer; cancelling first keeps a single pending collapse.
        if (showMode == 1) {
            cancelSlide();
            postDelayed(slideRunnable, showTime);
        }
    }

    private void cancelSlide() {
        removeCallbacks(slideRunnable);
    }

    public void reportDismiss() {
        // Reports an empty-area tap only while the bar is expanded.
        if (hidden) {
            AppStatsReporter.reportFloatBarClickEmpty(packageName, mode);
        }
    }
}
