/*
 * Adjusts the hapjs Prompt feature's dialogs. List items are drawn through an adapter that can
 * recolor their text. On UI version code 10, the positive button can take the negative button's
 * background before the base handling runs.
 */
package com.miui.hybrid.features.miui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miui.hybrid.system.SystemInfo;

public class Prompt extends org.hapjs.features.Prompt {
    @Override
    protected ListAdapter a(Context context, CharSequence[] data, String textColor) {
        return new Prompt.ColorArrayAdapter(context, data, textColor);
    }

    @Override
    protected void a(AlertDialog dialog, int which, String textColor) {
        // Only when all three conditions hold does the positive button get a copy of the negative
        // button's background. newDrawable on the constant state gives a separate drawable
        // instance, so the buttons don't share one object. The base a runs afterwards in every
        // case.
        if (SystemInfo.getMiuiUiVersionCode() == 10
                && !TextUtils.isEmpty(textColor)
                && which == DialogInterface.BUTTON_POSITIVE) {
            Drawable cancelBackground =
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                            .getBackground()
                            .getConstantState()
                            .newDrawable();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackground(cancelBackground);
        }
        super.a(dialog, which, textColor);
    }

    public static class ColorArrayAdapter extends ArrayAdapter<CharSequence> {
        private String textColor;

        public ColorArrayAdapter(Context context, CharSequence[] objects, String textColor) {
            super(context, ResourceIds.LayoutIds.select_dialog_item, android.R.id.text1, objects);
            this.textColor = textColor;
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            TextView textView = (TextView) view.findViewById(android.R.id.text1);
            // A null or empty textColor leaves the layout's own color. Otherwise c.a(textColor) is
            // applied on each getView call, so recycled rows are colored too.
            if (!TextUtils.isEmpty(textColor)) {
                textView.setTextColor(org.hapjs.common.utils.c.a(textColor));
            }
            return view;
        }
    }
}
