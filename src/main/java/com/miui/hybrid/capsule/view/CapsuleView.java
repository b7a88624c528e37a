/*
 * Draws the capsule on a canvas from density-scaled rectangles computed once in the constructor,
 * and turns each finger lift on it into one of two callbacks. The left part, with three dots, is
 * the menu area; the right part, with an X, is the back area. The two areas split where the thin
 * divider begins. onDraw clips to a rounded outline, then paints the background, border, dots,
 * divider and X in that order, so later shapes sit on top.
 */
package com.miui.hybrid.capsule.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CapsuleView extends View {
    Paint paint;
    PaintFlagsDrawFilter drawFilter;
    RectF bounds;
    RectF leftDot;
    RectF middleDot;
    RectF rightDot;
    RectF highlight;
    RectF closeIcon;
    Path clipPath = new Path();

    private float density;

    /**
     * The 84 × 31.27 dp bounds equal the layout size CapsuleController gives this view, so drawing
     * fills the view exactly.
     */
    public CapsuleView(Context context) {
        super(context);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Resources resources = context.getResources();
        density = resources.getDisplayMetrics().density;
        int height = (int) (31.27f * density);
        int width = (int) (84 * density);
        bounds = new RectF(0, 0, width, height);
        int dotWidth = (int) (3.64f * density);
        // Dots are 3.64 dp wide and centred vertically with integer division; the first starts
        // 13.13 dp from the left, and each next one is shifted 7.2 dp truncated to whole pixels.
        // Example at density 2: the view height is 62 and dotWidth is 7, so the top is 27, the
        // bottom is 34 and each shift is 14 px.
        leftDot = new RectF(13.13f * density, (height- dotWidth)/2, 13.13f * density + dotWidth, (height+ dotWidth)/2);
        middleDot = new RectF(leftDot);
        middleDot.offset((int)(7.2f * density),0);
        rightDot = new RectF(middleDot);
        rightDot.offset((int)(7.2f * density),0);
        highlight = new RectF(41.82f * density, 6.54f * density, 42.55f * density, 25.09f * density);
        closeIcon = new RectF(56.5f * density, 11.08f * density, 66.37f * density, 20.95f * density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        int radius = (int) (15.7f * density);
        // A 15.7 dp corner radius is about half the 31.27 dp height, so both ends of the capsule
        // come out nearly semicircular.
        clipPath.addRoundRect(bounds, new float[]{radius,radius,radius,radius,radius,radius,radius,radius}, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // The ARGB alpha 0x4d gives a roughly 30% black fill, and the border uses the same alpha
        // on white.
        paint.setColor(0x4d000000);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds,paint);

        paint.setColor(0x4dffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density * 0.65f);
        canvas.drawRoundRect(bounds,radius,radius,paint);

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawOval(leftDot,paint);
        canvas.drawOval(middleDot,paint);
        canvas.drawOval(rightDot,paint);

        // The divider is a 0.73 dp-wide bar at 41.82 dp, the same x that onTouchEvent uses to
        // split menu from back.
        paint.setColor(0x66ffffff);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(highlight, 0.33f * density, 0.33f * density,paint);

        // The X is two diagonals across closeIcon; drawLine always strokes, so the width and round
        // caps set here apply despite the FILL style.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(density * 1.7f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        //关闭图标
        canvas.drawLine(closeIcon.left,closeIcon.top, closeIcon.right, closeIcon.bottom,paint);
        canvas.drawLine(closeIcon.right,closeIcon.top, closeIcon.left, closeIcon.bottom,paint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, but only ACTION_UP fires a callback: x ≤ 41.82 dp means menu,
        // anything to the right means back. At density 2 the split is at 83.64 px, so x 80 is menu
        // and x 84 is back.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clickListener != null) {
                if (event.getX() <= 41.82f * density) {
                    clickListener.onMenuClick();
                } else {
                    clickListener.onBackClick();
                }
            }
        }
        return true;
    }

    public void setOnCapsuleClickListener(OnCapsuleClickListener listener) {
        clickListener = listener;
    }

    public interface OnCapsuleClickListener {
        void onMenuClick();
        void onBackClick();
    }

    /**
     * Null until set, so taps before then are consumed with no callback.
     */
    private OnCapsuleClickListener clickListener;
}
