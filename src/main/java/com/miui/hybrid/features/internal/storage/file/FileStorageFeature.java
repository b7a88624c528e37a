/*
 * Adds the actions "sdcardToInternalUri" and "tmpToSdcardUri" to the base file storage feature
 * under the name "system.internal.file", and hands every other action to the superclass. It wraps
 * the resolver from context.c() in one lazily created SdcardResourceResolver and supplies a
 * SdcardFileStorage through c(). Both actions cast the inherited field a_5 to SdcardFileStorage,
 * so that field must hold one for them to run.
 */
package com.miui.hybrid.features.internal.storage.file;

import android.content.Context;
import android.text.TextUtils;

import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.bridge.c_2;
import org.hapjs.bridge.d.a.h;
import org.json.JSONException;

public class FileStorageFeature extends org.hapjs.features.storage.file.FileStorageFeature{
    private SdcardResourceResolver resolver;

    @Override
    protected org.hapjs.bridge.d.a.e b(c_2 context) {
        return getResolver(context);
    }

    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        if ("sdcardToInternalUri".equals(action)) {
            convertSdcardToInternal(request);
        } else if ("tmpToSdcardUri".equals(action)) {
            convertTmpToSdcard(request);
        } else {
            super.a(request);
        }
        return ag.a;
    }

    /**
     * Built on the first call from that call's context.c() and cached, so later calls return the
     * same wrapper whatever context they pass.
     */
    protected SdcardResourceResolver getResolver(c_2 context) {
        if (resolver == null) {
            resolver = new SdcardResourceResolver(context.c());
        }
        return resolver;
    }

    @Override
    protected org.hapjs.features.storage.file.a c() {
        return new SdcardFileStorage();
    }

    /**
     * An empty or missing "uri" in request.c() gives a 202 response. The resolver from
     * request.e().c() is cast to h and used directly rather than through getResolver.
     */
    private void convertSdcardToInternal(af request) throws JSONException {
        String uri = request.c().optString("uri");
        if (TextUtils.isEmpty(uri)) {
            request.d().a(new ag(202, "uri not define"));
            return;
        }
        h fileResolver = (h) request.e().c();
        ag response = ((SdcardFileStorage)a_5)
                .sdcardUriToInternalUri(fileResolver, uri);
        request.d().a(response);
    }

    /**
     * Unlike the sdcard-to-internal action, this one passes the cached SdcardResourceResolver and
     * the Android Context from context.a().
     */
    private void convertTmpToSdcard(af request) throws JSONException {
        String uri = request.c().optString("uri");
        if (TextUtils.isEmpty(uri)) {
            request.d().a(new ag(202, "uri not define"));
            return;
        }
        c_2 context = request.e();
        Context androidContext = context.a();
        ag response = ((SdcardFileStorage)a_5)
                .tmpUriToSdcardUri(androidContext, getResolver(context), uri);
        request.d().a(response);
    }

    @Override
    public String a() {
        return "system.internal.file";
    }
}
