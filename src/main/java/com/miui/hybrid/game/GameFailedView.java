/*
 * Overlays a full-screen retry page on the activity's decor view when a game fails to load, with a
 * no-network or a generic failure message. show and hide track whether the view is attached
 * through the showing flag, and each returns false when the call would repeat the current state.
 * The context must be an Activity, since both methods cast it to reach the window and the layout
 * inflater.
 */
package com.miui.hybrid.game;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import com.miui.hybrid.event.RetryLoadEvent;
import org.hapjs.i.a;

/**
 * Shows a retriable failure view on top of the activity's decor view.<br/>
 * {@link a.e#refresh_btn} posts a {@link RetryLoadEvent} to EventBus and hides the view.
 */
public class GameFailedView {
    private final Context context;
    private View failedView;
    private boolean showing;

    public GameFailedView(Context context) {
        this.context = context;
    }

    public boolean show() {
        final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();

        if (showing) {
            Log.d("GameFailedView", "failedView is showing");
            return false;
        }

        // 306 is kept unless there is no active connected network; then 300 selects the no-network
        // text and icon below.
        int reason = 306;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            reason = 300;
        }

        // The view is inflated once and reused; message and icon are set only here, so later shows
        // keep the reason found on the first show.
        if (failedView == null) {
            failedView = ((Activity) context).getLayoutInflater().inflate(R.layout.loading_retriable_fail, decor, false);
            failedView.setBackgroundColor(context.getResources().getColor(android.R.color.white));

            ((Button) failedView.findViewById(a.e.back_btn)).setVisibility(View.GONE);
            ((Button) failedView.findViewById(a.e.refresh_btn)).setOnClickListener(this::onRetryClick);

            TextView errorMessage = failedView.findViewById(a.e.error_message);
            errorMessage.setText(reason == 300 ?  a.h.loading_fail_message_no_network : a.h.loading_fail_message_install_error);
            int drawableId = reason == 300 ?  a.d.ic_no_network : a.d.ic_load_fail;
            errorMessage.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(drawableId), null, null);
        }

        // Added with match-parent size as the last child of the decor view, so it draws over the
        // existing content.
        decor.addView(failedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        showing = true;

        return true;
    }

    private void onRetryClick(View v) {
        EventBus.getDefault().post(new RetryLoadEvent());
        hide();
    }

    public boolean hide() {
        if (!showing) {
            Log.d("GameFailedView", "failedView not show.");
            return false;
        }

        final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        // Only detaches the view; the inflated instance is kept for the next show.
        decor.removeView(failedView);
        showing = false;
        return true;
    }
}
