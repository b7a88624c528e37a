// Stand-in for the quick-app framework's media feature (absent from this repo): pickers started for a result, and ringtone setting, through the hooks a vendor overrides.
package org.hapjs.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.ac;
import org.hapjs.bridge.ad;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Media extends FeatureExtension {
    /** Request codes of the pickers: images, videos, one file, several files. */
    protected int e = 0x4d01;
    protected int g = 0x4d02;
    protected int h_3 = 0x4d03;
    protected int i_3 = 0x4d04;

    @Override
    protected ag a(af request) throws Exception {
        switch (request.a()) {
            case "pickImages":
                b(request);
                return null;
            case "pickVideos":
                c(request);
                return null;
            case "pickFile":
                d(request);
                return null;
            case "pickFiles":
                e(request);
                return null;
            case "setRingtone":
                return setRingtone(request);
            default:
                return ag.e;
        }
    }

    /** {uri, type: ringtone|notification|alarm} makes the sound the default of its type. */
    private ag setRingtone(af request) throws JSONException {
        JSONObject params = request.c();
        int type;
        switch (params.optString("type", "ringtone")) {
            case "ringtone":
                type = RingtoneManager.TYPE_RINGTONE;
                break;
            case "notification":
                type = RingtoneManager.TYPE_NOTIFICATION;
                break;
            case "alarm":
                type = RingtoneManager.TYPE_ALARM;
                break;
            default:
                return new ag(202, "invalid type");
        }
        a(request.g().a(), type, Uri.parse(params.getString("uri")));
        request.d().a(ag.a);
        return null;
    }

    protected void b(af request) {
        a(request, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), null, e, true);
    }

    protected void c(af request) {
        a(request, new Intent(Intent.ACTION_GET_CONTENT).setType("video/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), null, g, true);
    }

    protected void d(af request) {
        a(request, new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), null, h_3);
    }

    protected void e(af request) {
        a(request, new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), null, i_3, true);
    }

    /** Sets the default sound of the type. */
    protected void a(Context context, int type, Uri uri) {
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
        if (type == RingtoneManager.TYPE_RINGTONE) {
            a(context, uri);
        }
    }

    /** Sets the ringtone of each SIM slot; this host has no per-slot ringtones. */
    protected void a(Context context, Uri uri) {
    }

    protected void a(af request, Intent intent, Uri output, int requestCode) {
        a(request, intent, output, requestCode, false);
    }

    /**
     * Starts the picker and answers its result once: {uri} for one item, {uris} for several,
     * cancel when the user backs out.
     */
    protected void a(af request, Intent intent, Uri output, int requestCode, boolean multiple) {
        ad host = request.g();
        Activity activity = host.a();
        host.a(new ac() {
            @Override
            public void a(int code, int resultCode, Intent data) {
                if (code != requestCode) {
                    return;
                }
                host.b(this);
                if (resultCode != Activity.RESULT_OK) {
                    request.d().a(ag.f);
                    return;
                }
                JSONArray uris = new JSONArray();
                ClipData clip = data == null ? null : data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.put(String.valueOf(clip.getItemAt(i).getUri()));
                    }
                } else if (data != null && data.getData() != null) {
                    uris.put(data.getData().toString());
                } else if (output != null) {
                    uris.put(output.toString());
                }
                try {
                    request.d().a(new ag(multiple ? new JSONObject().put("uris", uris)
                            : new JSONObject().put("uri", uris.opt(0))));
                } catch (JSONException ex) {
                    request.d().a(org.hapjs.bridge.a_2.a(request, ex));
                }
            }
        });
        activity.runOnUiThread(() -> activity.startActivityForResult(intent, requestCode));
    }
}
