/*
 * Checks sdcard handling first: a file gets a SdcardResource whenever toSdcardUri gives a
 * non-empty uri, so the delegate never sees files under external storage.
 */
package com.miui.hybrid.features.internal.storage.file;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;

import org.hapjs.bridge.d.a.e;
import org.hapjs.bridge.d.a.g;

/**
 * Resolves sdcard:// uris and sdcard files itself and delegates everything else.
 */
public class SdcardResourceResolver implements e {
    /**
     * Set once by the constructor and used for every lookup the sdcard checks do not claim.
     */
    private e delegate;

    public SdcardResourceResolver(e delegate) {
        this.delegate = delegate;
    }

    @Override
    public g a(String uri) {
        if (SdcardResource.isSdcardUri(uri)) {
            return new SdcardResource(uri);
        }
        return delegate.a(uri);
    }

    @Override
    public g a(File file) {
        String uri = SdcardResource.toSdcardUri(file);
        if (!TextUtils.isEmpty(uri)) {
            return new SdcardResource(uri);
        }
        return delegate.a(file);
    }

    /**
     * Uri and ParcelFileDescriptor lookups are never checked for sdcard paths and go straight to
     * the delegate.
     */
    @Override
    public g a(Uri uri, boolean cacheable) {
        return delegate.a(uri, cacheable);
    }

    @Override
    public g a(ParcelFileDescriptor fd) {
        return delegate.a(fd);
    }
}
