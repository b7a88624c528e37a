// Stand-in for the quick-app framework's audio notification (absent from this repo): follows the audio service's playback, shows it in a notification built by the "media_notification" provider, and turns its buttons into playback commands.
package org.hapjs.features.audio.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

import org.hapjs.runtime.ProviderManager;

public class b extends BroadcastReceiver {
    static final String CHANNEL_ID = "channel.system.audio";
    private static final String ACTION_PREFIX = "org.hapjs.features.audio.notification.";
    private static final String[] ACTIONS = {"CLOSE", "PAUSE", "PLAY", "PREVIOUS", "NEXT"};

    /** The package whose playback this notification shows. */
    protected final String c_3;
    private final a service;
    private final MediaControllerCompat controller;
    private final NotificationManager manager;
    private final int id;
    private boolean enabled;

    public b(String packageName, a service) throws RemoteException {
        this.c_3 = packageName;
        this.service = service;
        this.id = packageName.hashCode();
        this.manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        this.controller = new MediaControllerCompat(service, service.getSessionToken());
        controller.registerCallback(new MediaControllerCompat.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                update(state);
            }
        });
    }

    /** Starts showing the notification and taking its buttons. */
    public synchronized void c() {
        if (enabled) {
            return;
        }
        enabled = true;
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(ACTION_PREFIX + action);
        }
        a(filter);
        service.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        update(controller.getPlaybackState());
    }

    /** Removes the notification and stops taking its buttons. */
    public synchronized void d() {
        if (!enabled) {
            return;
        }
        enabled = false;
        service.unregisterReceiver(this);
        manager.cancel(id);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The buttons play through the service's own session callback: the host's media session
        // service does not pass a controller's commands on to the session.
        MediaSessionCompat.Callback controls = service.callback;
        String action = String.valueOf(intent.getAction());
        if (!action.startsWith(ACTION_PREFIX)) {
            return;
        }
        switch (action.substring(ACTION_PREFIX.length())) {
            case "PLAY":
                controls.onPlay();
                break;
            case "PAUSE":
                controls.onPause();
                break;
            case "PREVIOUS":
                controls.onSkipToPrevious();
                break;
            case "NEXT":
                controls.onSkipToNext();
                break;
            case "CLOSE":
                controls.onStop();
                d();
                break;
            default:
                break;
        }
    }

    /** Adjusts the notification before it is posted. */
    protected void a(Context context, Notification notification) {
    }

    /** Adds further actions the notification takes. */
    protected void a(IntentFilter filter) {
    }

    private PendingIntent intent(String action) {
        return PendingIntent.getBroadcast(service, id, new Intent(ACTION_PREFIX + action)
                .setPackage(service.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
    }

    private synchronized void update(PlaybackStateCompat state) {
        if (!enabled || state == null) {
            return;
        }
        Object provider = ProviderManager.getDefault().getProvider("media_notification");
        c builder = provider instanceof c ? (c) provider : new c();
        MediaMetadataCompat metadata = controller.getMetadata();
        builder.a(manager, c_3, service, controller.getTransportControls(),
                new RemoteViews(service.getPackageName(), android.R.layout.simple_list_item_2), id,
                intent("CLOSE"), intent("PAUSE"), intent("PLAY"), intent("PREVIOUS"), intent("NEXT"),
                metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST),
                metadata == null ? null : metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI));
        Notification notification = builder.a(state) ? builder.a() : null;
        if (notification != null) {
            a(service, notification);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, "audio", NotificationManager.IMPORTANCE_LOW));
            }
            manager.notify(id, notification);
        }
    }
}
