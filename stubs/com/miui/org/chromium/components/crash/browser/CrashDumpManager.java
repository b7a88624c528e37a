// Stand-in for the Chromium WebView host (absent from this repo): hands minidumps to an uploader.
package com.miui.org.chromium.components.crash.browser;

import java.io.File;

public class CrashDumpManager {
    public interface UploadMinidumpCallback {
        void tryToUploadMinidump(File minidump);
    }

    private static UploadMinidumpCallback sCallback;

    public static void registerUploadCallback(UploadMinidumpCallback callback) {
        sCallback = callback;
    }
}
