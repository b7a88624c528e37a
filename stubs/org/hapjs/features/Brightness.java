// Stand-in for the quick-app framework's brightness feature (absent from this repo): reads the system brightness and sets the window's, on the 0-255 scale pages use.
package org.hapjs.features;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONObject;

public class Brightness extends FeatureExtension {
    @Override
    protected ag a(af request) throws Exception {
        Activity activity = request.g().a();
        switch (request.a()) {
            case "getValue": {
                int value = Settings.System.getInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, c());
                return new ag(new JSONObject().put("value", Math.round(value * 255f / c())));
            }
            case "setValue": {
                int value = request.c().getInt("value");
                if (value < 0 || value > 255) {
                    return new ag(202, "value must be 0 to 255");
                }
                activity.runOnUiThread(() -> {
                    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                    params.screenBrightness = value / 255f;
                    activity.getWindow().setAttributes(params);
                });
                return ag.a;
            }
            default:
                return ag.e;
        }
    }

    /** The highest value of the system brightness setting. */
    protected int c() {
        return 255;
    }
}
