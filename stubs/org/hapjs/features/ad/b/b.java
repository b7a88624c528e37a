// Stand-in for the quick-app framework's banner ad instance base (absent from this repo): keeps the banner's style and reports its size.
package org.hapjs.features.ad.b;

import org.hapjs.bridge.ag;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class b extends f {
    /** The banner's style, in real pixels; null until one is given. */
    protected a b;

    /**
     * @param style the first style, or null
     * @param designWidth the app's design width
     */
    public b(a style, int designWidth) {
        this.b = style;
    }

    @Override
    public String c() {
        return "service.ad.banner";
    }

    /** Takes a new style; true when it differs from the current one. */
    public boolean a(a style) {
        if (style == null || (b != null && b.a() == style.a() && b.b() == style.b()
                && b.c() == style.c() && b.d() == style.d())) {
            return false;
        }
        if (b != null) {
            style.e(b.e());
            style.f(b.f());
        }
        b = style;
        return true;
    }

    /** The banner's real size is known. */
    protected void a(int width, int height) {
        JSONObject size = new JSONObject();
        try {
            size.put("width", width);
            size.put("height", height);
        } catch (JSONException ex) {
            // both keys are plain strings
        }
        send("onResize", new ag(size));
    }

    /** A banner style: left, top, width, height, and the real width and height once drawn. */
    public static class a {
        private final int left;
        private final int top;
        private final int width;
        private final int height;
        private int realWidth;
        private int realHeight;

        public a(int left, int top, int width, int height) {
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
        }

        public int a() {
            return left;
        }

        public int b() {
            return top;
        }

        public int c() {
            return width;
        }

        public int d() {
            return height;
        }

        public int e() {
            return realWidth;
        }

        public int f() {
            return realHeight;
        }

        public void e(int realWidth) {
            this.realWidth = realWidth;
        }

        public void f(int realHeight) {
            this.realHeight = realHeight;
        }
    }
}
