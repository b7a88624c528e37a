/*
 * Accepts a URL when b.a accepts it or when it is exactly "main.js"; the data check accepts every
 * payload.
 */
package com.miui.hybrid;

import org.hapjs.cache.a.b;
import org.hapjs.cache.t;

public class ResourceCacheFilter implements t {

    @Override
    public boolean a(String url) {
        return b.a(url) ||
                "main.js".equals(url);
    }

    @Override
    public boolean a(String url, byte[] data) {
        return true;
    }
}
