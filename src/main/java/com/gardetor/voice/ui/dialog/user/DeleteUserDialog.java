/*
 * Modal two-button popup with a text line, where both buttons hand the dialog to one
 * DeleteListener, which decides the outcome and any dismissal. Outside taps do not close it, and
 * the listener is dropped on destroy.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 删除用户
 */
public class DeleteUserDialog extends BasePopupWindow {

    public final TextView contentView;
    /**
     * Null means both buttons do nothing.
     */
    public DeleteListener listener;

    public DeleteUserDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_delete_user);
        setOverlayMask(true);
        // Outside taps leave it open, so closing relies on the listener.
        setOutSideDismiss(false);
        contentView = findViewById(R.id.tv_content);
        findViewById(R.id.tv_left).setOnClickListener(this::onLeftClick);
        // Neither handler dismisses the dialog itself.
        findViewById(R.id.tv_right).setOnClickListener(this::onRightClick);
    }

    private void onLeftClick(View v) {
        if (listener != null) {
            listener.onLeftClick(this);
        }
    }

    private void onRightClick(View v) {
        if (listener != null) {
            listener.onRightClick(this);
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the dialog so calls can be chained.
     */
    public DeleteUserDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener after destroy makes late taps no-ops.
        listener = null;

    }

    public interface DeleteListener {
        void onLeftClick(DeleteUserDialog dialog);

        void onRightClick(DeleteUserDialog dialog);
    }
}
