/*
 * Shortcut confirmation dialog that shows an icon, a title, a message and a checkbox from a custom
 * layout. The constructor inflates the layout and looks up all four views before returning, so the
 * setters can be used right after construction. setTitle writes to the custom title view, not to
 * the dialog's built-in title. isChecked reports the checkbox state through interface b.
 */
package com.miui.hybrid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.hybrid.resources2.ResourceIds;

import miui.app.AlertDialog;

import org.hapjs.common.utils.af;
import org.hapjs.runtime.b;

public class ShortcutDialog extends AlertDialog implements b {
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;
    private CheckBox checkBox;

    public ShortcutDialog(Context context) {
        // The context is wrapped with the theme from af.a(). Inflating through getContext() then
        // styles the custom views with that theme.
        super(new ContextThemeWrapper(context, af.a()));
        View v = View.inflate(getContext(), ResourceIds.LayoutRes.shortcut_dialog, null);
        iconView = (ImageView) v.findViewById(ResourceIds.Id.icon);
        titleView = (TextView) v.findViewById(ResourceIds.Id.title);
        messageView = (TextView) v.findViewById(ResourceIds.Id.message);
        checkBox = (CheckBox) v.findViewById(ResourceIds.Id.checkbox);
        setView(v);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setIconDrawable(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setMessageVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also removes the space the message would take, so the layout
        // closes up around it.
        if (visible) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isChecked() {
        // Returns false when the layout has no checkbox view, instead of throwing.
        return checkBox != null && checkBox.isChecked();
    }

    public void setCheckOption(boolean checked, CharSequence text) {
        checkBox.setChecked(checked);
        checkBox.setText(text);
    }
}
