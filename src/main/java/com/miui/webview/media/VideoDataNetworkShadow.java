/*
 * Overlay inflated from its layout, with a message and two buttons. A click on either button
 * disables both and reports to the listener whether play was chosen. startTick resets the message
 * and re-enables the buttons so the prompt can be answered again.
 */
package com.miui.webview.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miui.com.android.webview.chromium.RR;

/** The prompt over a video that asks before playing over a data network. */
class VideoDataNetworkShadow extends FrameLayout implements View.OnClickListener {
    interface OnPermissionListener {
        void onPermission(boolean permit);
    }

    private final TextView mText;
    private final View mPlay;
    private final View mExit;
    private OnPermissionListener mListener;

    VideoDataNetworkShadow(Context context) {
        super(context);
        inflate(context, RR.layout.video_data_network_shadow, this);
        mText = (TextView) findViewById(RR.id.video_data_network_text);
        mPlay = findViewById(RR.id.video_data_network_play);
        mExit = findViewById(RR.id.video_data_network_exit);
        mPlay.setOnClickListener(this);
        mExit.setOnClickListener(this);
    }

    public void setOnPermissionListener(OnPermissionListener listener) {
        mListener = listener;
    }

    /** Shows the prompt afresh, ready for the user's answer. */
    public void startTick() {
        mText.setText(RR.string.data_traffic_prompt_message);
        mPlay.setEnabled(true);
        mExit.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener a click does nothing, and the buttons stay enabled.
        if (mListener == null) return;
        // Both buttons are disabled before calling out, so a second tap cannot report again until
        // startTick runs.
        mPlay.setEnabled(false);
        mExit.setEnabled(false);
        mListener.onPermission(v == mPlay);
    }
}
