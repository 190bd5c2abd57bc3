/*
 * Modal two-button popup with a title, text and two image buttons. Both buttons hand the dialog to
 * one ConfirmListener, which decides what happens, including dismissal. Setters return the dialog
 * for chaining, outside taps do not close it, and the listener is dropped on destroy.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmDialog extends BasePopupWindow {
    public final TextView contentView;
    public final ImageView leftButton;
    public final ImageView rightButton;
    public final TextView titleView;
    /**
     * Null means button taps do nothing.
     */
    public ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        setOverlayMask(true);
        // Outside taps leave the popup open, so closing depends on the listener.
        setOutSideDismiss(false);
        contentView = findViewById(R.id.tv_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        titleView = findViewById(R.id.tvTitle);
        leftButton.setOnClickListener(this::onLeftClicked);

        rightButton.setOnClickListener(this::onRightClicked);
    }

    private void onLeftClicked(View v) {
        // The dialog never dismisses itself here; the listener gets the dialog to do so.
        if (listener != null) listener.onLeftClick(this);
    }

    public final void onRightClicked(View v) {
        if (listener != null) listener.onRightClick(this);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public ConfirmDialog setLeftIcon(int res) {
        leftButton.setImageResource(res);
        return this;
    }

    public ConfirmDialog setRightIcon(int res) {
        rightButton.setImageResource(res);
        return this;
    }

    public ConfirmDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public ConfirmDialog setLeftVisible(boolean visible) {
        // GONE removes the left button from layout, so neighbouring views may shift.
        leftButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference after destroy makes any late click a no-op.
        listener = null;

    }

    public interface ConfirmListener {
        void onLeftClick(ConfirmDialog dialog);

        void onRightClick(ConfirmDialog dialog);
    }
}
