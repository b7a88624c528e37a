// Stand-in for the quick-app framework's image pipeline setup (absent from this repo): starts Fresco once; builds the script that hands app info to a page.
package org.hapjs.common.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import org.json.JSONObject;

public class l {
    public static synchronized void a(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            // Java memory, transcoding and decoding: the host may lack Fresco's native code and
            // bitmap reuse.
            Fresco.initialize(context, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(context)
                    .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY)
                    .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                            BitmapFactory.decodeStream(image.getInputStream()),
                            SimpleBitmapReleaser.getInstance(), quality, image.getRotationAngle()))
                    .experiment().setNativeCodeDisabled(true).build());
        }
    }

    /** A script that sets the app's name, package and version as a global. */
    public static String a(Context context, org.hapjs.model.b appInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("package", appInfo.b());
            json.put("name", appInfo.c());
            json.put("versionName", appInfo.e());
            json.put("versionCode", appInfo.f());
        } catch (org.json.JSONException e) {
            // keys are never null
        }
        return "var appInfo = " + json + ";";
    }
}
