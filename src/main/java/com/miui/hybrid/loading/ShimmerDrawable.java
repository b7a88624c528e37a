/*
 * Draws a horizontal capsule whose filled length is progress out of duration, painted with a
 * gradient that slides across while the drawable runs. setColorsAndDuration must run first with a
 * nonzero duration, because draw divides by it. start and stop switch the animation through
 * startTime, and while it runs each draw invalidates itself to keep redrawing.
 */
package com.miui.hybrid.loading;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerDrawable extends Drawable implements Animatable {
    private long startTime;
    private int startColor;
    private int endColor;

    private int progress;
    private int duration;

    public void setColorsAndDuration(int startColor, int endColor, int duration) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.duration = duration;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // With bounds 200 wide, progress 30 and duration 100, the filled width is 60 px.
        int width = bounds.width() * progress / duration;
        int height = bounds.height();
        long elapsed = 0;
        if (startTime > 0) {
            elapsed = SystemClock.elapsedRealtime() - startTime;
        }
        // In even seconds the gradient start slides from 0 to -width, in odd seconds from width to
        // 0; at 1500 ms with width 200 it is 100, and MIRROR tiling fills the rest.
        int left = (int) ((elapsed / 1000 % 2 == 0 ? 0 : bounds.width()) - elapsed % 1000 * bounds.width() / 1000);

        LinearGradient gradient = new LinearGradient(left, 0, left + bounds.width(), height,
                startColor, endColor,
                Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(gradient);

        canvas.save();
        // The left cap circle is clipped to the filled width, so a short fill shows only part of
        // the rounded end.
        canvas.clipRect(0, 0, Math.min(width, height / 2), height);
        canvas.drawCircle(height / 2, height / 2, height / 2, paint);
        canvas.restore();
        if (width > height) {
            // The straight middle appears only once the fill is wider than one full height.
            canvas.drawRect(height / 2, 0, width - height / 2, height, paint);
        }
        if (width > height / 2) {
            canvas.save();
            // Clipping to the right of both the left cap's centre and the right cap's centre keeps
            // only the right half of the end circle.
            canvas.clipRect(Math.max(height / 2, width - height / 2), 0, width, height);
            canvas.drawCircle(width - height / 2, height / 2, height / 2, paint);
            canvas.restore();
        }

        if (startTime > 0) {
            invalidateSelf();
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        invalidateSelf();
    }

    @Override
    public void stop() {
        // Zero means stopped: elapsed in draw becomes 0 and the self-invalidation ends.
        startTime = 0;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return startTime != 0;
    }

    @Override
    public ConstantState getConstantState() {
        // Each call returns a new, unconfigured ShimmerDrawable; colors, duration and progress are
        // not carried over.
        return new ShimmerConstantState();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidateSelf();
    }

    private static class ShimmerConstantState extends ConstantState {
        @Override
        public int getChangingConfigurations() {
            return 0;
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            return new ShimmerDrawable();
        }
    }
}
