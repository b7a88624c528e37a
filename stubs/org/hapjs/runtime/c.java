// Stand-in for the quick-app framework's checkable alert dialog (absent from this repo): message, buttons and an optional check box.
package org.hapjs.runtime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

public class c extends AlertDialog implements b {
    private CheckBox mCheckBox;

    public c(Context context) {
        super(context, org.hapjs.common.utils.af.a());
    }

    public void a(CharSequence message) {
        setMessage(message);
    }

    public void a(int which, int textId, DialogInterface.OnClickListener listener) {
        setButton(which, getContext().getText(textId), listener);
    }

    public void a(boolean checked, CharSequence text) {
        mCheckBox = new CheckBox(getContext());
        mCheckBox.setChecked(checked);
        mCheckBox.setText(text);
        setView(mCheckBox);
    }

    @Override
    public boolean isChecked() {
        return mCheckBox != null && mCheckBox.isChecked();
    }
}
