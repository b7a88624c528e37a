/*
 * Builds the media-style playback notification and updates the custom RemoteViews layout for an
 * audio service. The setup call a(...) stores the service, intents and texts it is given. Each
 * playback state change then goes through a(PlaybackStateCompat), which picks play or pause, loads
 * artwork, updates the layout and stores a new NotificationParams snapshot. a() turns the latest
 * snapshot into a Notification. The state update must come after setup because it reads the stored
 * service and intents, and a() returns null until at least one state update has run.
 */
package com.miui.hybrid.features.miui.audio;

import android.app.Notification;
import android.app.Notification.Action;
import android.app.Notification.Builder;
import android.app.Notification.MediaStyle;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.miui.hybrid.system.SystemInfo;
import com.miui.hybrid.features.miui.ResourceIds;

import java.lang.ref.WeakReference;

import org.hapjs.common.utils.m;
import org.hapjs.common.utils.o;
import org.hapjs.features.audio.a.c;
import org.hapjs.runtime.HapEngine;

public class MediaNotification extends c {

    /**
     * Immutable snapshot of what a() needs, rebuilt on every state change. The large icon is held
     * weakly, so a() has to check that it is still present and not recycled.
     */
    static class NotificationParams {
        public final WeakReference<Bitmap> largeIcon;
        public final String title;
        public final String text;
        public final boolean ongoing;
        public final PendingIntent deleteIntent;
        public final Bundle extras;
        public final Action previousAction;
        public final Action playAction;
        public final Action nextAction;
        public final Action closeAction;

        public NotificationParams(
                WeakReference<Bitmap> largeIcon,
                String title,
                String text,
                boolean ongoing,
                PendingIntent deleteIntent,
                Bundle extras,
                Action previousAction,
                Action playAction,
                Action nextAction,
                Action closeAction) {
            this.largeIcon = largeIcon;
            this.title = title;
            this.text = text;
            this.ongoing = ongoing;
            this.deleteIntent = deleteIntent;
            this.extras = extras;
            this.previousAction = previousAction;
            this.playAction = playAction;
            this.nextAction = nextAction;
            this.closeAction = closeAction;
        }

        /**
         * Fields that are never set stay null, and ongoing stays false.
         */
        public static class NotificationParamsBuilder {
            private WeakReference<Bitmap> largeIcon;
            private String title;
            private String text;
            private boolean ongoing;
            private PendingIntent deleteIntent;
            private Bundle extras;
            private Action previousAction;
            private Action playAction;
            private Action nextAction;
            private Action closeAction;

            public NotificationParamsBuilder setLargeIcon(WeakReference<Bitmap> largeIcon) {
                this.largeIcon = largeIcon;
                return this;
            }

            public NotificationParamsBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public NotificationParamsBuilder setText(String text) {
                this.text = text;
                return this;
            }

            public NotificationParamsBuilder setOngoing(boolean ongoing) {
                this.ongoing = ongoing;
                return this;
            }

            public NotificationParamsBuilder setDeleteIntent(PendingIntent deleteIntent) {
                this.deleteIntent = deleteIntent;
                return this;
            }

            public NotificationParamsBuilder setExtras(Bundle extras) {
                this.extras = extras;
                return this;
            }

            public NotificationParamsBuilder setPreviousAction(Action previousAction) {
                this.previousAction = previousAction;
                return this;
            }

            public NotificationParamsBuilder setPlayAction(Action playAction) {
                this.playAction = playAction;
                return this;
            }

            public NotificationParamsBuilder setNextAction(Action nextAction) {
                this.nextAction = nextAction;
                return this;
            }

            public NotificationParamsBuilder setCloseAction(Action closeAction) {
                this.closeAction = closeAction;
                return this;
            }

            public NotificationParams build() {
                return new NotificationParams(
                        largeIcon,
                        title,
                        text,
                        ongoing,
                        deleteIntent,
                        extras,
                        previousAction,
                        playAction,
                        nextAction,
                        closeAction);
            }
        }
    }

    /**
     * The service passed in setup. It serves as the Context for strings, the builder and intents,
     * and also supplies the media session token.
     */
    private org.hapjs.features.audio.a.a context;
    /**
     * Layout that every state update modifies in place.
     */
    private RemoteViews remoteViews;
    private PendingIntent pauseIntent;
    private PendingIntent previousIntent;
    private PendingIntent nextIntent;
    private PendingIntent closeIntent;
    private PendingIntent playIntent;
    private String title;
    private String artist;
    private String packageName;
    private int requestCode;
    /**
     * Null until the first state update, which keeps a() returning null.
     */
    private NotificationParams params;
    private PlaybackStateCompat playbackState;
    private String iconUri;
    /**
     * Artwork from the latest state update. It is null when neither the icon URI nor the app icon
     * yields a bitmap.
     */
    private Bitmap artwork;

    @Override
    public void a(
            NotificationManager manager,
            String packageName,
            org.hapjs.features.audio.a.a context,
            MediaControllerCompat.TransportControls controls,
            RemoteViews remoteViews,
            int requestCode,
            PendingIntent closeIntent,
            PendingIntent pauseIntent,
            PendingIntent playIntent,
            PendingIntent previousIntent,
            PendingIntent nextIntent,
            String title,
            String artist,
            String iconUri) {
        // The base class gets the same arguments, and the copies below are what this class reads
        // later.
        super.a(
                manager,
                packageName,
                context,
                controls,
                remoteViews,
                requestCode,
                closeIntent,
                pauseIntent,
                playIntent,
                previousIntent,
                nextIntent,
                title,
                artist,
                iconUri);
        this.remoteViews = remoteViews;
        this.context = context;
        this.pauseIntent = pauseIntent;
        this.playIntent = playIntent;
        this.previousIntent = previousIntent;
        this.nextIntent = nextIntent;
        this.closeIntent = closeIntent;
        this.iconUri = iconUri;
        this.title = title;
        this.artist = artist;
        this.packageName = packageName;
        this.requestCode = requestCode;
    }

    @Override
    public boolean a(PlaybackStateCompat state) {
        // Stored first so that isPlaying reads the new state.
        playbackState = state;
        Action playReverseAction;
        String playTitle;
        int playReverseRes;
        PendingIntent playReverseIntent;
        // The button offers the opposite of the current state: while playing it shows pause with
        // the playing label, otherwise play with the paused label.
        if (isPlaying()) {
            playReverseAction =
                    createAction(
                            ResourceIds.DrawableIds.ic_audio_pause, "pause", pauseIntent);
            playTitle = context.getString(ResourceIds.StringIds.audio_playing_label);
            playReverseIntent = pauseIntent;
            playReverseRes = ResourceIds.DrawableIds.st_pause_n;
        } else {
            playReverseAction =
                    createAction(
                            ResourceIds.DrawableIds.ic_audio_play, "play", playIntent);
            playTitle = context.getString(ResourceIds.StringIds.audio_paused_label);
            playReverseIntent = playIntent;
            playReverseRes = ResourceIds.DrawableIds.st_play_n;
        }
        Bundle extras = new Bundle();
        // The "PACKAGE" extra lets AudioNotification look up the app name when it decorates this
        // notification.
        extras.putString("PACKAGE", packageName);
        // Artwork is reloaded on every state update rather than kept from earlier calls.
        artwork = getArtwork();
        // An empty title falls back to the play-state label. Ongoing is set only for
        // STATE_PLAYING, while isPlaying also accepts buffering and two raw codes, so a buffering
        // state shows the pause action and still leaves the notification dismissible.
        params =
                new NotificationParams.NotificationParamsBuilder()
                        .setLargeIcon(artwork == null ? null : new WeakReference<>(artwork))
                        .setTitle(TextUtils.isEmpty(title) ? playTitle : title)
                        .setText(artist)
                        .setOngoing(playbackState.getState() == PlaybackStateCompat.STATE_PLAYING)
                        .setDeleteIntent(closeIntent)
                        .setExtras(extras)
                        .setPreviousAction(
                                createAction(
                                        ResourceIds.DrawableIds.ic_audio_previous,
                                        "previous",
                                        previousIntent))
                        .setPlayAction(playReverseAction)
                        .setNextAction(
                                createAction(
                                        ResourceIds.DrawableIds.ic_audio_next, "next", nextIntent))
                        .setCloseAction(
                                createAction(
                                        ResourceIds.DrawableIds.ic_audio_close, "close", closeIntent))
                        .build();

        remoteViews.setImageViewBitmap(ResourceIds.ViewIds.icon, artwork);
        remoteViews.setImageViewResource(ResourceIds.ViewIds.play, playReverseRes);
        // Title and artist are shown together only when both are non-empty. For example, title
        // "Song" with an empty artist shows the play-state label and hides the artist view.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(artist)) {
            remoteViews.setTextViewText(ResourceIds.ViewIds.audio_title, playTitle);
            remoteViews.setViewVisibility(ResourceIds.ViewIds.audio_artist, View.GONE);
        } else {
            remoteViews.setTextViewText(ResourceIds.ViewIds.audio_title, title);
            remoteViews.setTextViewText(ResourceIds.ViewIds.audio_artist, artist);
            remoteViews.setViewVisibility(ResourceIds.ViewIds.audio_artist, View.VISIBLE);
        }
        // The play button's click intent matches the drawable chosen above, so a tap sends pause
        // while playing and play otherwise.
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.play, playReverseIntent);
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.previous, previousIntent);
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.next, nextIntent);
        remoteViews.setOnClickPendingIntent(ResourceIds.ViewIds.close, closeIntent);
        return true;
    }

    @Override
    public Notification a() {
        // No notification is built below Lollipop, on MIUI UI version codes under 8, or before any
        // state update.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP
            || SystemInfo.getMiuiUiVersionCode() < 8
            || params == null) {
            return null;
        }
        // Actions are added as previous, play, next and close, so their indices are 0 to 3.
        Builder builder =
                new Builder(context)
                        .setContentTitle(params.title)
                        .setContentText(params.text)
                        .setShowWhen(false)
                        .setOngoing(params.ongoing)
                        .setDeleteIntent(params.deleteIntent)
                        .setContentIntent(createContentIntent(context, packageName, requestCode))
                        .setExtras(params.extras)
                        .addAction(params.previousAction)
                        .addAction(params.playAction)
                        .addAction(params.nextAction)
                        .addAction(params.closeAction);
        Bitmap largeIcon = null;
        // The weak reference may be cleared, or the bitmap recycled, between the state update and
        // this call. Either case leaves the large icon unset.
        if (params.largeIcon != null
            && params.largeIcon.get() != null
            && !params.largeIcon.get().isRecycled()) {
            largeIcon = params.largeIcon.get();
        }
        if (largeIcon != null) {
            builder.setLargeIcon(params.largeIcon.get());
        }
        // Indices 1, 2 and 3 put play, next and close in the compact view, so previous appears
        // only when the notification is expanded.
        MediaStyle style = new MediaStyle().setShowActionsInCompactView(1, 2, 3);
        MediaSessionCompat.Token mediaSessionToken = context.getSessionToken();
        // The session is attached only when the compat token wraps a framework MediaSession.Token.
        if (mediaSessionToken != null && mediaSessionToken.getToken() instanceof MediaSession.Token) {
            style.setMediaSession((MediaSession.Token) mediaSessionToken.getToken());
        }
        builder.setStyle(style);

        // From Marshmallow on, a usable large icon also serves as the small icon. Otherwise the
        // application's icon resource is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && largeIcon != null) {
            builder.setSmallIcon(Icon.createWithBitmap(largeIcon));
        } else {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }
        // Android O and later need a channel, so the notification goes to "channel.system.audio".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("channel.system.audio");
        }
        return builder.build();
    }

    private Action createAction(int iconRes, CharSequence title, PendingIntent pendingIntent) {
        return new Action(iconRes, title, pendingIntent);
    }

    private PendingIntent createContentIntent(Context context, String packageName, int requestCode) {
        // Builds an activity intent with the action string from o.a and adds the app package and
        // source as extras. FLAG_UPDATE_CURRENT with the same requestCode keeps one PendingIntent
        // and replaces its extras.
        Intent intent = new Intent(o.a(context));
        intent.putExtra("EXTRA_APP", packageName);
        intent.putExtra("EXTRA_SOURCE", org.hapjs.k.c.b());
        return PendingIntent.getActivity(
                context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private boolean isPlaying() {
        // A null state counts as not playing.
        return playbackState != null
               && (playbackState.getState() == 64
                   || playbackState.getState() == 32
                   || playbackState.getState() == PlaybackStateCompat.STATE_PLAYING
                   || playbackState.getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    private Bitmap getArtwork() {
        // The icon URI comes first, and the app icon is tried only when it yields no bitmap. If
        // both fail, the result is null.
        Bitmap bitmap = loadIconBitmap();
        return bitmap == null ? getAppIconBitmap() : bitmap;
    }

    private Bitmap loadIconBitmap() {
        Bitmap bitmap = null;
        // A null or empty iconUri skips loading, and the result is null.
        if (!TextUtils.isEmpty(iconUri)) {
            Uri uri = Uri.parse(iconUri);
            if (uri != null) {
                bitmap = m.c(context, uri);
            }
        }
        return bitmap;
    }

    private Bitmap getAppIconBitmap() {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(packageName)) {
            // The app icon URI is read through
            // HapEngine.getInstance(packageName).getApplicationContext().g(). An empty package
            // name skips the lookup.
            Uri uri = HapEngine.getInstance(packageName).getApplicationContext().g();
            if (uri != null) {
                bitmap = m.c(context, uri);
            }
        }
        return bitmap;
    }
}
