/*
 * Passes a package, a subject and content to MiTinyDataClient.upload, with a fixed 1L as the third
 * argument.
 */
package com.miui.hybrid.features.service.push.main;

import com.xiaomi.mipush.sdk.MiTinyDataClient;

public class MiTinyDataUploader {
    public static void upload(String pkg, String subject, String content) {
        MiTinyDataClient.upload(pkg, subject, 1L, content);
    }
}
