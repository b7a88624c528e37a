// Stand-in for the quick-app framework's audio feature (absent from this repo): play, pause, stop and state of the page's audio through a player proxy a vendor may replace, with __onplay, __onpause, __onstop and __onended callbacks.
package org.hapjs.features.adapter.audio;

import android.content.ComponentName;
import android.content.Context;
import android.support.v4.media.session.PlaybackStateCompat;

import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.features.audio.a_2;
import org.hapjs.features.audio.b;
import org.json.JSONObject;

public class Audio extends CallbackHybridFeature {
    private a_2 player;

    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        a_2 proxy = player(request);
        switch (action) {
            case "play": {
                JSONObject params = request.c();
                proxy.a(params.optString("src", null), params.optString("title", null),
                        params.optString("artist", null), params.optString("cover", null));
                return ag.a;
            }
            case "pause":
                proxy.b();
                return ag.a;
            case "stop":
                proxy.c();
                return ag.a;
            case "getPlayState":
                return new ag(new JSONObject().put("state", stateName(proxy.d()))
                        .put("src", proxy.e() == null ? "" : proxy.e()));
            case "__onplay":
            case "__onpause":
            case "__onstop":
            case "__onended":
                if (request.d().a()) {
                    a(new org.hapjs.bridge.f(this, action, request, true) {
                        @Override
                        public void a(int code, Object data) {
                            d().d().a((ag) data);
                        }
                    });
                } else {
                    b(action);
                }
                return ag.a;
            default:
                return ag.e;
        }
    }

    private synchronized a_2 player(af request) {
        if (player == null) {
            player = a(request.g().a(), request.e().b(), foreground -> { });
        }
        return player;
    }

    /** The player proxy of the app's audio. */
    protected a_2 a(Context context, String packageName, org.hapjs.common.d.a foregroundCallback) {
        return new b(context, packageName,
                c -> new ComponentName(c, org.hapjs.features.audio.a.a.class), this, foregroundCallback);
    }

    /** Fires the page's callback of the new playback state. */
    public void onStateChanged(int state, boolean ended) {
        if (ended) {
            a("__onended", 0, ag.a);
        } else if (state == PlaybackStateCompat.STATE_PLAYING) {
            a("__onplay", 0, ag.a);
        } else if (state == PlaybackStateCompat.STATE_PAUSED) {
            a("__onpause", 0, ag.a);
        } else if (state == PlaybackStateCompat.STATE_STOPPED) {
            a("__onstop", 0, ag.a);
        }
    }

    private static String stateName(int state) {
        switch (state) {
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_BUFFERING:
                return "play";
            case PlaybackStateCompat.STATE_PAUSED:
                return "pause";
            default:
                return "stop";
        }
    }
}
