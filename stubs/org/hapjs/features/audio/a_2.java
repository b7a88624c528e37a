// Stand-in for the quick-app framework's audio player proxy (absent from this repo): the page-side handle of the audio service.
package org.hapjs.features.audio;

import android.content.ComponentName;
import android.content.Context;

public abstract class a_2 {
    /** Names the audio service this process binds. */
    public interface k {
        ComponentName a(Context context);
    }

    /** Plays src, with its title, artist and cover for the notification. */
    public abstract void a(String src, String title, String artist, String cover);

    public abstract void b();

    public abstract void c();

    /** The playback state (PlaybackStateCompat.STATE_*). */
    public abstract int d();

    /** The source playing or last played. */
    public abstract String e();
}
