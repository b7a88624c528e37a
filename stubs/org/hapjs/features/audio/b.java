// Stand-in for the quick-app framework's audio player proxy (absent from this repo): sends play, pause and stop to the audio service and hands its state changes to the feature.
package org.hapjs.features.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.media.session.PlaybackStateCompat;

import org.hapjs.features.adapter.audio.Audio;

public class b extends a_2 {
    private final Context context;
    private final String packageName;
    private final k serviceName;
    private final Audio feature;
    private final org.hapjs.common.d.a foregroundCallback;
    private volatile int state = PlaybackStateCompat.STATE_NONE;
    private volatile String src;

    public b(Context context, String packageName, k serviceName, Audio feature,
            org.hapjs.common.d.a foregroundCallback) {
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        this.serviceName = serviceName;
        this.feature = feature;
        this.foregroundCallback = foregroundCallback;
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (packageName.equals(intent.getStringExtra(org.hapjs.features.audio.a.a.EXTRA_PACKAGE))) {
                    onState(intent.getIntExtra(org.hapjs.features.audio.a.a.EXTRA_STATE, PlaybackStateCompat.STATE_NONE),
                            intent.getBooleanExtra(org.hapjs.features.audio.a.a.EXTRA_ENDED, false));
                }
            }
        }, new IntentFilter(org.hapjs.features.audio.a.a.ACTION_STATE), Context.RECEIVER_NOT_EXPORTED);
    }

    private void onState(int newState, boolean ended) {
        state = newState;
        if (foregroundCallback != null) {
            foregroundCallback.a(newState == PlaybackStateCompat.STATE_PLAYING);
        }
        feature.onStateChanged(newState, ended);
    }

    private void send(String action, Intent extras) {
        Intent intent = extras.setAction(action).setComponent(serviceName.a(context))
                .putExtra(org.hapjs.features.audio.a.a.EXTRA_PACKAGE, packageName);
        context.startService(intent);
    }

    @Override
    public void a(String src, String title, String artist, String cover) {
        this.src = src;
        send(org.hapjs.features.audio.a.a.ACTION_PLAY, new Intent().putExtra(org.hapjs.features.audio.a.a.EXTRA_URI, src).putExtra(org.hapjs.features.audio.a.a.EXTRA_TITLE, title)
                .putExtra(org.hapjs.features.audio.a.a.EXTRA_ARTIST, artist).putExtra(org.hapjs.features.audio.a.a.EXTRA_COVER, cover));
    }

    @Override
    public void b() {
        send(org.hapjs.features.audio.a.a.ACTION_PAUSE, new Intent());
    }

    @Override
    public void c() {
        send(org.hapjs.features.audio.a.a.ACTION_STOP, new Intent());
    }

    @Override
    public int d() {
        return state;
    }

    @Override
    public String e() {
        return src;
    }
}
