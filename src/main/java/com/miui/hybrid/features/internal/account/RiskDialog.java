/*
 * Dialog that shows a full-screen web page with a close button overlaid at the top left. The web
 * view reports the end of a login, and handleLoginEnd then builds an AccountInfo from the user id,
 * the pass token and this dialog's serviceId, passes it to the listener and dismisses. The close
 * button and the back key both call onCancel and then dismiss. Subclasses replace the page host
 * through createWebView and loadUrl.
 */
package com.miui.hybrid.features.internal.account;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.widget.PassportHybridView;

public class RiskDialog extends Dialog {
    protected WebView webView;
    private RiskDialogListener listener;
    private String serviceId;
    private String url;

    public RiskDialog(@NonNull Context context, @NonNull String serviceId) {
        super(context);
        this.serviceId = serviceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touching outside does not dismiss the dialog, so only the close button, back, another
        // dismiss call or a finished login close it.
        setCanceledOnTouchOutside(false);
        // Called here rather than in the constructor, so an overriding createWebView runs when the
        // dialog is first created.
        webView = createWebView(getContext());
        Resources resources = getContext().getResources();
        FrameLayout content = new FrameLayout(getContext());
        content.setFitsSystemWindows(true);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        content.addView(webView, layoutParams);

        ImageView closeButton = new ImageView(getContext());
        closeButton.setBackgroundResource(ResIds.Drawables.close_page);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // One dimension sets both the button's inner padding and its distance from the top and
        // left edges.
        int paddingSize = resources.getDimensionPixelSize(
                ResIds.Dimens.account_risk_dialog_padding);
        closeButton.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        closeParams.topMargin = paddingSize;
        closeParams.leftMargin = paddingSize;
        content.addView(closeButton, closeParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
                dismiss();
            }
        });
        setContentView(content);
    }

    protected WebView createWebView(Context context) {
        // Both callbacks return true after forwarding, so the passport view treats them as
        // handled.
        return new PassportHybridView(context) {
            @Override
            public boolean onLoginEnd(String userId, String passToken) {
                RiskDialog.this.handleLoginEnd(userId, passToken);
                return true;
            }

            @Override
            public boolean onNeedReLogin() {
                RiskDialog.this.onRelogin();
                return true;
            }
        };
    }

    @Override
    public void show() {
        // Throws on an empty url instead of showing a blank dialog; showUrl takes the address
        // directly.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url can't empty!");
        } else {
            showUrl(url);
        }
    }

    public void setListener(RiskDialogListener listener) {
        this.listener = listener;
    }

    public void showUrl(String url) {
        // super.show runs onCreate on the first show, which creates webView; loading before this
        // would hit a null web view.
        super.show();
        loadUrl(url);
    }

    protected void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Only logs; the dialog stays open and the listener is not called.
     */
    protected final void onRelogin() {
        Log.i("MiAccountRiskDialog", "login relogin!");
    }

    protected final void handleLoginEnd(String userId, String passToken) {
        Log.i("MiAccountRiskDialog", "login risk end");
        AccountInfo accountInfo = (new AccountInfo.Builder()).userId(userId).serviceId(serviceId)
                .passToken(passToken).build();
        if (listener != null) {
            listener.onLoginSuccess(accountInfo);
        }

        dismiss();
    }

    protected final void onCancel() {
        Log.i("MiAccountRiskDialog", "login cancel");
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    public void onBackPressed() {
        // The listener hears onCancel after the base class has handled the back press, then
        // dismiss is called explicitly.
        super.onBackPressed();
        onCancel();
        dismiss();
    }

    /**
     * Receives the outcome: the built AccountInfo after a finished login, or onCancel from the
     * close button or back key.
     */
    public interface RiskDialogListener {
        void onLoginSuccess(AccountInfo accountInfo);

        void onCancel();
    }
}
