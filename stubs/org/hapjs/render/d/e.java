// Stand-in for the quick-app framework's display cutout interface (absent from this repo).
package org.hapjs.render.d;

import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

import java.util.List;

public interface e {
    /** Whether the window's screen has a cutout. */
    boolean a(Context context, Window window);

    /** The cutout's bounding rectangles, or null. */
    List<Rect> b(Context context, Window window);

    /** The height the cutout takes from the top, in pixels. */
    int c(Context context, Window window);
}
