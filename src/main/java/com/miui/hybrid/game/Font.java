/*
 * Answers two script actions: loadFont registers a font file under a family name, and
 * getTextLineHeight measures the pixel height of a text's bounds. The dispatcher a(af) routes by
 * action name. loadFont turns the path into a uri and hands off to loadFromUri, which may run an
 * asynchronous resolve and re-enter itself before the outcome reaches request.d().a. Loaded
 * typefaces live in the typefaces map, which measureTextHeight reads through resolveTypeface, so a
 * family is measured with its loaded font only after loadFont has finished for it.
 */
package com.miui.hybrid.game;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.common.utils.ah;
import org.json.JSONException;
import org.json.JSONObject;

public class Font extends CallbackHybridFeature {
    /**
     * Loaded typefaces keyed by the fontFamily given to loadFont; loading the same family again
     * replaces the earlier entry, and no entry is ever removed.
     */
    private Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    @Override
    protected ag a(final af request) throws Exception {
        String action = request.a();
        switch (action) {
            case "loadFont":
                return loadFont(request, request.c());
            case "getTextLineHeight":
                return measureTextHeight(request.c());
            default:
                // Any other action name yields an ag built from 202 and the action name.
                return new ag(202, request.a());
        }
    }

    private ag loadFont(final af request, JSONObject params) throws JSONException {
        String path = params.getString("path");
        String fontFamily = params.getString("fontFamily");

        // The path is first parsed by ah.h. A null result sends it through the resource manager of
        // request.f(), while a parsed uri accepted by org.hapjs.bridge.d.a.f.a is replaced by
        // request.e().c(path).
        Uri uri = ah.h(path);
        if (uri == null) {
            uri = request.f().getResourceManager().a(path);
        } else if (org.hapjs.bridge.d.a.f.a(uri)) {
            uri = request.e().c(path);
        }
        loadFromUri(request, path, fontFamily, uri);
        // Returns ag.a at once; success or failure of the load is reported later through
        // request.d().a, possibly after an asynchronous resolve.
        return ag.a;
    }

    private void loadFromUri(final af request, final String path, final String fontFamily, Uri uri) {
        if(uri == null){
            request.d().a( new ag(200, "uri == null, path:" + path));
            return;
        }

        if (ah.e(uri.getScheme())) {
            // resolve the uri first, then load again with the result
            org.hapjs.common.utils.k.b listener = new org.hapjs.common.utils.k.b() {
                @Override
                public void a(Uri uri) {
                    // Re-entering with the resolved uri repeats the scheme checks, so the chain
                    // ends only on a null uri, a uri accepted by ah.b, or an unsupported scheme.
                    loadFromUri(request, path, fontFamily, uri);
                }
            };
            org.hapjs.model.b app = request.e().d();
            if (app != null) {
                org.hapjs.common.utils.k.a().a(request.e().a(), app, uri, listener);
            } else {
                request.d().a( new ag(200, "app == null, path:" + path + " uri:" + uri));
            }
        } else if (ah.b(uri)) {
            try {
                // Typeface.createFromFile throws a RuntimeException when the file cannot be read;
                // the catch below reports it and leaves the map unchanged.
                Typeface typeface = Typeface.createFromFile(uri.getPath());
                this.typefaces.put(fontFamily, typeface);
            } catch (RuntimeException e) {
                Log.e("Font", "file not found, path:" + path + " uri:" + uri, e);
                request.d().a( new ag(200, "file not found, path:" + path + " uri:" + uri));
                return;
            }
            request.d().a(ag.a);
        } else {
            request.d().a( new ag(200, "Schema not support, path:" + path + " uri:" + uri));
        }
    }

    private ag measureTextHeight(JSONObject params) {
        // optString gives an empty string for a missing key, so an absent style or weight falls to
        // Typeface.NORMAL; a missing fontSize reads as 0 through optInt.
        int fontStyle = parseFontStyle(params.optString("fontStyle"));
        int weight = parseFontWeight(params.optString("fontWeight"));
        int fontSize = params.optInt("fontSize");
        String fontFamily = params.optString("fontFamily");
        String text = params.optString("text");

        float height = computeTextHeight(fontStyle, weight, fontSize, fontFamily, text);
        return new ag(height);
    }

    private int parseFontStyle(String str) {
        if (str.equals("italic")) {
            return Typeface.ITALIC;
        }
        return Typeface.NORMAL;
    }

    private int parseFontWeight(String str) {
        if (str.equals("bold")) {
            return Typeface.BOLD;
        }
        return Typeface.NORMAL;
    }

    private float computeTextHeight(int fontStyle, int fontWeight, int fontSize, String fontFamily, String text) {
        Typeface typeface = resolveTypeface(fontFamily);
        typeface = Typeface.create(typeface, combineStyle(fontStyle, fontWeight));

        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        paint.setTypeface(typeface);

        Rect bounds = new Rect();
        // The height is that of the tight box around these glyphs, not the font's line metrics, so
        // "ace" measures shorter than "Ag" at the same size.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }

    private Typeface resolveTypeface(String fontFamily) {
        if (typefaces.containsKey(fontFamily)) {
            return typefaces.get(fontFamily);
        } else {
            // Families never loaded fall back to Typeface.create by name with NORMAL style, the
            // platform's own family lookup.
            return Typeface.create(fontFamily, Typeface.NORMAL);
        }
    }

    /**
     * Example: italic with bold gives BOLD_ITALIC, italic with normal weight gives ITALIC, and
     * normal style with bold gives BOLD.
     */
    private int combineStyle(int fontStyle, int fontWeight) {
        if (fontStyle == Typeface.ITALIC && fontWeight == Typeface.BOLD) {
            return Typeface.BOLD_ITALIC;
        } else if (fontWeight == Typeface.NORMAL) {
            return fontStyle;
        }
        return fontWeight;
    }

    @Override
    public String a() {
        return "system.font";
    }
}
