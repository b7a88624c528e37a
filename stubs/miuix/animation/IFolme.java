// Stand-in for the vendor UI animation library's per-view handle (absent from this repo).
package miuix.animation;

import android.view.View;

public class IFolme {
    private final View view;
    private ITouchStyle touch;
    private IVisibleStyle visible;

    IFolme(View view) {
        this.view = view;
    }

    public ITouchStyle touch() {
        if (touch == null) {
            touch = new ITouchStyle(view);
        }
        return touch;
    }

    public IVisibleStyle visible() {
        if (visible == null) {
            visible = new IVisibleStyle(view);
        }
        return visible;
    }
}
