/*
 * Button that draws a thin white rectangular outline over its background and beneath its text,
 * because onDraw paints the outline before calling the superclass.
 */
package com.miui.org.chromium.components.embedder_support.delegate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

public class ColorPickerMoreButton extends Button {
    private Paint mBorderPaint;

    public ColorPickerMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorPickerMoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both constructors call this, so one stroke paint exists before the first draw and is reused
     * on every onDraw.
     */
    public void init() {
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(1f);
        mBorderPaint.setAntiAlias(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The half-pixel offsets centre the stroke on pixel row and column 0; for a 100-wide
        // button it spans x 0.5 to 98.5.
        canvas.drawRect(0.5f, 0.5f, getWidth() - 1.5f, getHeight() - 1.5f, mBorderPaint);
        super.onDraw(canvas);
    }
}
