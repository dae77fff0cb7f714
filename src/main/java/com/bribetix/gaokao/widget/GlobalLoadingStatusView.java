/*
 * Shows a centered image and message for one of four loading states, hiding itself in the hidden
 * state. In the failure state, the whole panel becomes clickable and runs a caller-supplied retry
 * action. The constructor inflates the layout into this view and caches its image and text
 * children. setStatus then chooses the image, message and click listener for the given code.
 */
package com.bribetix.gaokao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.sjhw.gaokao.R;

/**
 * 全局加载状态显示的View
 */
@SuppressLint("ViewConstructor")
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    public final ImageView statusImage;
    public final TextView messageView;
    public final Runnable retryAction;

    @Override
    public void onClick(View v) {
        // A null retry action makes a click do nothing; the listener is only set by state 3
        // anyway.
        if (retryAction != null) retryAction.run();
    }

    public GlobalLoadingStatusView(Context context, Runnable retryAction) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // attachToRoot is true, so the layout's children become children of this view, which is
        // why findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.view_global_loading_status, this, true);
        statusImage = findViewById(R.id.image);
        messageView = findViewById(R.id.text);
        this.retryAction = retryAction;
        setBackgroundColor(0);
    }

    public void setMsgViewVisibility(boolean bol) {
        messageView.setVisibility(bol ? VISIBLE : GONE);
    }

    // 1 加载中, 2 隐藏, 3 加载失败可点击重试, 4 空数据
    public void setStatus(int status) {
        // These defaults also apply to any unknown code: visible, launcher image, str_none text
        // and no click listener.
        int messageResId = R.string.str_none;
        int imageResId = R.mipmap.ic_launcher;
        View.OnClickListener clickListener = null;
        boolean isShow = true;
        switch (status) {
            case 2:
                isShow = false;
                break;
            case 1:
                messageResId = R.string.loading;
                break;
            case 3:
                // Connectivity is checked on each call, so calling setStatus(3) again refreshes
                // the failure message.
                messageResId = NetworkUtils.isConnected() ? R.string.load_failed : R.string.load_failed_no_network;
                clickListener = this;
                break;
            case 4:
                imageResId = R.mipmap.img_emptystate;
                messageResId = R.string.empty;
                break;
        }
        statusImage.setImageResource(imageResId);
        // Passing null removes a listener left by an earlier state 3, so a tap in another state no
        // longer retries.
        setOnClickListener(clickListener);
        messageView.setText(messageResId);
        // The hidden state (2) still resets the image and text to the defaults before going GONE.
        setVisibility(isShow ? VISIBLE : GONE);

    }
}
