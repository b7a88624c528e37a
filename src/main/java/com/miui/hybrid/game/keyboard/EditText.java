/*
 * Adds an optional hook that sees each key event before the input method does. When the hook
 * returns true, the event counts as consumed and the superclass's pre-IME handling is skipped.
 */
package com.miui.hybrid.game.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditText extends AppCompatEditText {
    public interface OnPreImeKeyListener {
        boolean onPreImeKey(int keyCode, KeyEvent event);
    }

    /**
     * Package-private so KeyBoard can assign it directly. Null leaves the default behaviour
     * untouched.
     */
    OnPreImeKeyListener keyPreImeListener;

    public EditText(Context context) {
        super(context);
    }

    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean processed = false;

        if (keyPreImeListener != null) {
            processed = keyPreImeListener.onPreImeKey(keyCode, event);
        }

        return processed || super.onKeyPreIme(keyCode, event);
    }
}
