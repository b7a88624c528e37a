/*
 * Drives a full-screen text input overlay. a(af) dispatches on the string from request.a() to
 * show, hide, update or subscribe. show checks five parameters on the calling thread. Then, on the
 * UI thread, it inflates the overlay once, loads text, line mode, IME action and confirm label,
 * and focuses the field to raise the soft input. Typing, confirming and hiding then emit
 * "__oninput", "__onenterclick" and "__oncomplete" with codes 0, 1 and 2, which CallbackSession
 * passes on. The visible flag is touched only in UI-thread callbacks and gates update, hide and a
 * repeated show.
 */
package com.miui.hybrid.game.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.miui.hybrid.features.miui.ResourceIds;
import org.hapjs.bridge.CallbackHybridFeature;
import org.hapjs.bridge.af;
import org.hapjs.bridge.ag;
import org.hapjs.render.jsruntime.a.j;
import org.hapjs.render.jsruntime.a.l;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyBoard extends CallbackHybridFeature {
    /**
     * Inflated once in setupViews and added over the activity content. Each show makes it VISIBLE
     * and each hide sets it to GONE; it is never removed.
     */
    private View keyboardView;
    private EditText editText;
    private Button confirmButton;
    /**
     * Copies of the latest show parameters (multiple and enterHold). The listeners installed once
     * in setupViews read them at event time, so each show changes how those same listeners behave.
     */
    private boolean multiple;
    private boolean enterHold;
    /**
     * Ensures setupViews runs only on the first show, so the overlay is inflated and added a
     * single time.
     */
    private boolean viewInitialized;
    /**
     * True from a successful showKeyboard until the first hideKeyboard after it. show, hide,
     * update and the back-key hook all check it.
     */
    private boolean visible;
    /**
     * Set by showKeyboard only for adjust-resize, non-fullscreen windows, so hideKeyboard can
     * remove it. It stays null if that window mode never matched.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Unknown action strings fall through untouched. ag.a is returned at once, while show, hide
     * and update pass their own results to request.d().a later, often from the UI thread.
     */
    @Override
    protected ag a(af request) throws Exception {
        String action = request.a();
        if ("show".equals(action)) {
            show(request);
        } else if ("hide".equals(action)) {
            hide(request);
        } else if ("update".equals(action)) {
            update(request);
        } else if ("__oninput".equals(action) || "__onenterclick".equals(action) || "__oncomplete".equals(action)) {
            subscribe(request);
        }
        return ag.a;
    }

    @Override
    public String a() {
        return "system.keyboard";
    }

    /**
     * Every parameter check runs here before the UI is touched. A failure passes ag(202, message)
     * to request.d().a and returns. Example: enterType "enter" passes the presence checks but
     * fails the whitelist with "Invalid enterType:enter".
     */
    private void show(final af request) throws j {
        final Activity activity = request.g().a();
        final l params = request.k();

        if (!params.p("defaultValue")) {
            ag response = new ag(202, "no defaultValue");
            request.d().a(response);
            return;
        }

        if (!params.p("maxLength")) {
            ag response = new ag(202, "no maxLength");
            request.d().a(response);
            return;
        }

        if (!params.p("multiple")) {
            ag response = new ag(202, "no multiple");
            request.d().a(response);
            return;
        }

        if (!params.p("enterHold")) {
            ag response = new ag(202, "no enterHold");
            request.d().a(response);
            return;
        }

        if (!params.p("enterType")) {
            ag response = new ag(202, "no enterType");
            request.d().a(response);
            return;
        }

        final String defaultValue = params.f("defaultValue");
        final int maxLength = params.b("maxLength");
        final boolean multiple = params.d("multiple");
        final boolean enterHold = params.d("enterHold");
        final String enterType = params.f("enterType");

        if (!("done".equals(enterType) || "next".equals(enterType) || "search".equals(enterType) || "go".equals(enterType) || "send".equals(enterType))) {
            ag response = new ag(202, "Invalid enterType:" + enterType);
            request.d().a(response);
            return;
        }

        // Inflation comes before the visible check because the first call has no views yet. A show
        // while already visible answers with code 0 and a message and does not apply the new
        // parameters.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ag response;
                if (!viewInitialized) {
                    setupViews(activity);
                    viewInitialized = true;
                }
                if (visible) {
                    response = new ag(0, "Keyboard is already on screen.");
                    request.d().a(response);
                    return;
                }
                // If the field refuses focus, visible stays false and ag.c is passed instead.
                if (showKeyboard(activity, defaultValue, maxLength, multiple, enterHold, enterType)) {
                    visible = true;
                    request.d().a(ag.a);
                } else {
                    request.d().a(ag.c);
                }
            }
        });
    }

    /**
     * Listeners attached here capture the activity from the first show. They read multiple,
     * enterHold and visible when each event arrives, not when they were attached.
     */
    private void setupViews(final Activity activity) {
        keyboardView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.keyboard_input, null);
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        activity.addContentView(keyboardView, vlp);
        editText = (EditText) keyboardView.findViewById(ResourceIds.ViewIds.edit_text_input);
        // 监听系统返回建
        editText.keyPreImeListener = new EditText.OnPreImeKeyListener() {
            @Override
            public boolean onPreImeKey(int keyCode, KeyEvent event) {
                // Only the back key is consumed, and only while the overlay is up. Once the down
                // event hides it, visible is false, so the matching up event is not consumed and
                // reaches the superclass.
                if (keyCode == KeyEvent.KEYCODE_BACK && visible) {
                    // 隐藏当前键盘
                    hideKeyboard(activity);
                    return true;
                }
                return false;
            }
        };
        // 监听输入变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Fires for every change, including setText in showKeyboard and update. So loading a
            // default value or an update also emits "__oninput".
            @Override
            public void afterTextChanged(Editable s) {
                // 通知输入事件
                notifyInput(s.toString());
            }
        });
        // 监听键盘消息
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // In single-line mode the IME action confirms. In multi-line mode the action sends
                // nothing here, and the button is the only way to confirm.
                if (!multiple) {
                    // 通知点击确认事件
                    notifyConfirm(activity);
                }
                // 返回false让默认流程执行
                return false;
            }
        });
        // The button confirms in both line modes.
        confirmButton = (Button) keyboardView.findViewById(ResourceIds.ViewIds.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通知点击确认事件
                notifyConfirm(activity);
            }
        });
    }

    /**
     * Must run on the UI thread after setupViews. Returns whether the field took focus.
     */
    private boolean showKeyboard(final Activity activity, String defaultValue,
                                 int maxLength, boolean multiple, boolean enterHold, String enterType) {
        // 显示键盘输入界面
        keyboardView.setVisibility(View.VISIBLE);
        // Re-armed on every show because the handler clears itself after its first tap. One tap on
        // the overlay outside the field hides it, and the next show installs a fresh handler.
        keyboardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 隐藏当前键盘
                hideKeyboard(activity);
                // 只监听一次点击事件
                keyboardView.setOnClickListener(null);
            }
        });

        editText.setText(defaultValue);
        this.multiple = multiple;
        this.enterHold = enterHold;
        setMaxLength(editText, maxLength);
        // The IME action follows the validated enterType. The final else stands for "send" only
        // because show has already rejected every other value.
        if (!multiple) {
            // 强制单行显示
            editText.setSingleLine(true);
            if ("done".equals(enterType)) {
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else if ("next".equals(enterType)) {
                editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else if ("search".equals(enterType)) {
                editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else if ("go".equals(enterType)) {
                editText.setImeOptions(EditorInfo.IME_ACTION_GO);
            } else {
                editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
            }
        } else {
            editText.setSingleLine(false);
            // Multi-line mode lets the field show up to four lines.
            editText.setMaxLines(4);
        }
        // The button label uses the same enterType mapping as the IME action, but in both line
        // modes.
        int confirmTextRes;
        if ("done".equals(enterType)) {
            confirmTextRes = ResourceIds.StringIds.features_keyboard_confirm_done;
        } else if ("next".equals(enterType)) {
            confirmTextRes = ResourceIds.StringIds.features_keyboard_confirm_next;
        } else if ("search".equals(enterType)) {
            confirmTextRes = ResourceIds.StringIds.features_keyboard_confirm_search;
        } else if ("go".equals(enterType)) {
            confirmTextRes = ResourceIds.StringIds.features_keyboard_confirm_go;
        } else {
            confirmTextRes = ResourceIds.StringIds.features_keyboard_confirm_send;
        }
        confirmButton.setText(confirmTextRes);
        Window window = activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        // Only adjust-resize windows that are not full screen get a KeyboardLayoutListener, which
        // moves the field with a bottom margin. A new listener is created and registered on each
        // such show.
        if ((attrs.softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                && (attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            // android:windowSoftInputMode="adjustResize" && !fullscreen
            ViewTreeObserver viewTreeObserver = editText.getRootView().getViewTreeObserver();
            layoutListener = new KeyboardLayoutListener(editText);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput is requested only when focus succeeds, and that outcome becomes the return
        // value.
        if (editText.requestFocus()) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            return true;
        }
        return false;
    }

    /**
     * Sends the whole current text under "value" with code 0, the first of the codes
     * CallbackSession accepts.
     */
    void notifyInput(String input) {
        try {
            JSONObject data = new JSONObject();
            data.put("value", input);
            a("__oninput", 0, new ag(0, data));
        } catch (JSONException e) {
            Log.e("KeyBoard", "Fail to notify input event.");
        }
    }

    /**
     * Sends the current text with code 1 if the field exists. It then hides only when enterHold is
     * true, which also emits "__oncomplete". Example: with enterHold false, the overlay stays up
     * after a confirm.
     */
    private void notifyConfirm(Context context) {
        if (editText != null) {
            try {
                JSONObject data = new JSONObject();
                data.put("value", editText.getText());
                a("__onenterclick", 1, new ag(0, data));
            } catch (JSONException e) {
                Log.e("KeyBoard", "Fail to notify confirm click event.");
            }
        }
        if (enterHold) {
            hideKeyboard(context);
        }
    }

    // 设置最大长度过滤器，放在过滤器列表首位
    private void setMaxLength(EditText editText, int maxLength) {
        // Puts a fresh LengthFilter at index 0 and keeps all other filters. Example: [A, Len, B]
        // moves A into Len's slot, then slot 0 gets the new filter, giving [new, A, B]. [A, B] is
        // copied to [null, A, B], then becomes [new, A, B].
        InputFilter[] filters = editText.getFilters();
        if (filters != null) {
            int index = -1;
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] instanceof InputFilter.LengthFilter) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                InputFilter[] newFilters = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newFilters, 1, filters.length);
                filters = newFilters;
            } else {
                // If the existing LengthFilter is already at index 0, this self-assignment is
                // harmless because slot 0 is overwritten below.
                filters[index] = filters[0];
            }
        } else {
            filters = new InputFilter[1];
        }
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }

    /**
     * Passes ag.a after hiding, or code 0 with a message when already hidden. Both paths run on
     * the UI thread.
     */
    private void hide(final af request) {
        final Activity activity = request.g().a();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ag response;
                if (visible) {
                    hideKeyboard(activity);
                    response = ag.a;
                } else {
                    response = new ag(0, "Keyboard already invisible.");
                }
                request.d().a(response);
            }
        });
    }

    /**
     * Called from hide, the back key, an outside tap, and confirm with enterHold. The soft input
     * is dismissed on every call, but the overlay change and "__oncomplete" with code 2 happen
     * only on the first call after a show.
     */
    private void hideKeyboard(Context context) {
        if (editText == null) {
            Log.e("KeyBoard", "Fail to hide keyboard, editText not found.");
            return;
        }
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // 此方法可能被重复调用，这里不能重复通知完成事件
        if (!visible) {
            Log.v("KeyBoard", "Keyboard already invisible, ignore hide event.");
            return;
        }
        visible = false;
        keyboardView.setVisibility(View.GONE);
        try {
            JSONObject data = new JSONObject();
            data.put("value", editText.getText());
            a("__oncomplete", 2, new ag(0, data));
        } catch (JSONException e) {
            Log.e("KeyBoard", "Fail to notify completed event.");
        }
        // Removed from the root view's observer, the same observer showKeyboard registered it
        // with.
        if (layoutListener != null) {
            editText.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * Only the presence of "value" is checked off the UI thread. When hidden the code is 203; when
     * the field is missing it is 200. Otherwise setText runs, the LengthFilter from the latest
     * show trims overlong text, and the TextWatcher emits "__oninput".
     */
    private void update(final af request) throws j {
        l params = request.k();
        if (params.p("value")) {
            final String value = params.f("value");
            final Activity activity = request.g().a();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!visible) {
                        ag response = new ag(203, "Keyboard is not visible.");
                        request.d().a(response);
                        return;
                    }
                    if (editText != null) {
                        editText.setText(value);
                        request.d().a(ag.a);
                    } else {
                        ag response = new ag(200, "Fail to find editText box.");
                        request.d().a(response);
                    }
                }
            });
        } else {
            ag response = new ag(202, "no value");
            request.d().a(response);
        }
    }

    /**
     * All three event names route here. Depending on request.d().a(), either a new CallbackSession
     * for this request goes to a, or request.a() goes to b.
     */
    private void subscribe(final af request) {
        if (request.d().a()) {
            a(new CallbackSession(request));
        } else {
            b(request.a());
        }
    }

    /**
     * Built with KeyBoard.this, the request's name from request.a(), the request itself and false.
     */
    private class CallbackSession extends org.hapjs.bridge.f {
        CallbackSession(af request) {
            super(KeyBoard.this, request.a(), request, false);
        }

        @Override
        public void a() {
            super.a();
        }

        /**
         * Codes 0, 1 and 2 are the ones used by notifyInput, notifyConfirm and hideKeyboard. For
         * those codes data must be an ag, or the cast fails. Any other code is dropped.
         */
        @Override
        public void a(int resultCode, Object data) {
            if (resultCode == 0 || resultCode == 1 || resultCode == 2) {
                d().d().a((ag) data);
            }
        }

        @Override
        public void b() {
            super.b();
        }
    }
}
