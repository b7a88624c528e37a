// Stand-in for the quick-app framework's media notification builder (absent from this repo): a plain notification of the playing title; a vendor registers a richer one as the "media_notification" provider.
package org.hapjs.features.audio.a;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.widget.RemoteViews;

public class c {
    private a service;
    private String title;
    private String artist;
    private PendingIntent closeIntent;
    private PlaybackStateCompat state;

    public void a(NotificationManager manager, String packageName, a service,
            MediaControllerCompat.TransportControls controls, RemoteViews remoteViews, int requestCode,
            PendingIntent closeIntent, PendingIntent pauseIntent, PendingIntent playIntent,
            PendingIntent previousIntent, PendingIntent nextIntent, String title, String artist,
            String iconUri) {
        this.service = service;
        this.title = title == null ? packageName : title;
        this.artist = artist;
        this.closeIntent = closeIntent;
    }

    /** Takes the new playback state; whether the notification should be posted. */
    public boolean a(PlaybackStateCompat state) {
        this.state = state;
        return state.getState() != PlaybackStateCompat.STATE_NONE;
    }

    public Notification a() {
        int icon = service.getApplicationInfo().icon != 0
                ? service.getApplicationInfo().icon : android.R.drawable.ic_media_play;
        return new Notification.Builder(service, b.CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(artist)
                .setOngoing(state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING)
                .setDeleteIntent(closeIntent)
                .build();
    }
}
