// Stand-in for the Chromium WebView host (absent from this repo): maps page CSS pixels to view pixels through scale and scroll.
package com.miui.org.chromium.content.browser;

/**
 * Nothing in this stub sets its fields, so scale stays 1 and scroll and offset stay 0. CSS (30,
 * 40) therefore maps to pixels (30, 40), unlike Chromium, which updates the fields from frame
 * updates.
 */
public class RenderCoordinatesImpl {
    private float mDeviceScaleFactor = 1.0f;
    private float mPageScaleFactor = 1.0f;
    private float mScrollXCss;
    private float mScrollYCss;
    private float mContentOffsetYPix;

    public class NormalizedPoint {
        private float mXAbsoluteCss;
        private float mYAbsoluteCss;

        public void setAbsoluteCss(float xCss, float yCss) {
            mXAbsoluteCss = xCss;
            mYAbsoluteCss = yCss;
        }

        public float getXPix() {
            return (mXAbsoluteCss - mScrollXCss) * getPixelsPerCss();
        }

        public float getYPix() {
            return (mYAbsoluteCss - mScrollYCss) * getPixelsPerCss();
        }
    }

    public NormalizedPoint createNormalizedPoint() {
        return new NormalizedPoint();
    }

    public float getPixelsPerCss() {
        return mDeviceScaleFactor * mPageScaleFactor;
    }

    public float getScrollXPix() {
        return mScrollXCss * getPixelsPerCss();
    }

    public float getScrollYPix() {
        return mScrollYCss * getPixelsPerCss();
    }

    public float getContentOffsetYPix() {
        return mContentOffsetYPix;
    }
}
