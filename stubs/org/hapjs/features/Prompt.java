// Stand-in for the quick-app framework's prompt feature (absent from this repo): dialogs and context menus whose look a vendor adjusts through hooks; the tapped index comes back through the callback.
package org.hapjs.features;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;

import org.hapjs.bridge.FeatureExtension;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Prompt extends FeatureExtension {
    private static final int[] BUTTONS = {
            DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};

    @Override
    protected ag a(af request) throws Exception {
        switch (request.a()) {
            case "showDialog":
                showDialog(request);
                return null;
            case "showContextMenu":
                showContextMenu(request);
                return null;
            default:
                return ag.e;
        }
    }

    /** {title, message, buttons: [{text, color}]} answers {index} of the tapped button. */
    private void showDialog(af request) throws JSONException {
        JSONObject params = request.c();
        JSONArray buttons = params.optJSONArray("buttons");
        Activity activity = request.g().a();
        activity.runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(params.optString("title"))
                    .setMessage(params.optString("message"))
                    .setOnCancelListener(dialog -> request.d().a(ag.f));
            int count = buttons == null ? 0 : Math.min(buttons.length(), BUTTONS.length);
            for (int i = 0; i < count; i++) {
                final int index = i;
                DialogInterface.OnClickListener listener = (dialog, which) -> answerIndex(request, index);
                String text = buttons.optJSONObject(i) == null ? "" : buttons.optJSONObject(i).optString("text");
                if (BUTTONS[i] == DialogInterface.BUTTON_POSITIVE) {
                    builder.setPositiveButton(text, listener);
                } else if (BUTTONS[i] == DialogInterface.BUTTON_NEGATIVE) {
                    builder.setNegativeButton(text, listener);
                } else {
                    builder.setNeutralButton(text, listener);
                }
            }
            AlertDialog dialog = builder.show();
            for (int i = 0; i < count; i++) {
                a(dialog, BUTTONS[i], buttons.optJSONObject(i) == null ? null
                        : buttons.optJSONObject(i).optString("color", null));
            }
        });
    }

    /** {itemList, itemColor} answers {index} of the tapped item. */
    private void showContextMenu(af request) throws JSONException {
        JSONObject params = request.c();
        JSONArray list = params.getJSONArray("itemList");
        CharSequence[] items = new CharSequence[list.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.getString(i);
        }
        Activity activity = request.g().a();
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setAdapter(a(activity, items, params.optString("itemColor", null)),
                        (dialog, which) -> answerIndex(request, which))
                .setOnCancelListener(dialog -> request.d().a(ag.f))
                .show());
    }

    private static void answerIndex(af request, int index) {
        try {
            request.d().a(new ag(new JSONObject().put("index", index)));
        } catch (JSONException ex) {
            request.d().a(a(request, ex));
        }
    }

    /** The rows of a context menu. */
    protected ListAdapter a(Context context, CharSequence[] data, String textColor) {
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data);
    }

    /** Styles one button of a shown dialog with the page's colour. */
    protected void a(AlertDialog dialog, int which, String textColor) {
        Button button = dialog.getButton(which);
        if (button != null && !TextUtils.isEmpty(textColor)) {
            button.setTextColor(org.hapjs.common.utils.c.a(textColor));
        }
    }
}
