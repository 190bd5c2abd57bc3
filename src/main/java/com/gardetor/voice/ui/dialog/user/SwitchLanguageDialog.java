/*
 * Shows a centered notice popup about switching language. Callers set its text through
 * `setContent`, which returns the dialog so it can be chained.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 切换语言的弹窗
 */

public class SwitchLanguageDialog extends BasePopupWindow {
    public final TextView contentView;

    /**
     * Close and confirm both only call dismiss(), so the caller cannot tell them apart.
     */
    public SwitchLanguageDialog(Context context) {

        super(context);

        setContentView(R.layout.dialog_switch_language);
        setPopupGravity(Gravity.CENTER);

        contentView = findViewById(R.id.tvContent);

        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        findViewById(R.id.ivSwitchConfirm).setOnClickListener(v -> {
            //点击确定
            dismiss();
        });
    }

    public SwitchLanguageDialog setContent(String content) {
        // The text is replaced on each call, so the last `setContent` wins; the method returns
        // this whether or not the view was found.
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }
}
