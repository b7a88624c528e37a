// Stand-in for the quick-app framework's app info loader contract (absent from this repo): the "AppInfoProvider" provider builds app info from a manifest.
package org.hapjs.bridge;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

public interface b_2 {
    org.hapjs.model.b a(Context context, String appPath);

    org.hapjs.model.b a(File manifest);

    org.hapjs.model.b a(JSONObject manifest);
}
