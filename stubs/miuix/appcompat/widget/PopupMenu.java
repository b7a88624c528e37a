// Stand-in for the vendor appcompat popup menu (absent from this repo): the platform popup menu under the called members.
package miuix.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class PopupMenu {
    private final android.widget.PopupMenu menu;

    public PopupMenu(Context context, View anchor) {
        menu = new android.widget.PopupMenu(context, anchor);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        menu.setOnMenuItemClickListener(listener == null ? null : listener::onMenuItemClick);
    }

    public Menu getMenu() {
        return menu.getMenu();
    }

    public void show() {
        menu.show();
    }

    public void dismiss() {
        menu.dismiss();
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
