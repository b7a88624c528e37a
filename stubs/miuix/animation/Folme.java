// Stand-in for the vendor UI animation library's entry point (absent from this repo): one IFolme per view, no animation engine.
package miuix.animation;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class Folme {
    private static final Map<View, IFolme> FOLMES = new WeakHashMap<>();

    public static synchronized IFolme useAt(View view) {
        IFolme folme = FOLMES.get(view);
        if (folme == null) {
            folme = new IFolme(view);
            FOLMES.put(view, folme);
        }
        return folme;
    }
}
