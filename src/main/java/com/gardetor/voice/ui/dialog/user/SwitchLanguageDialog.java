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
     * Close and confirm both only call p(), so the caller cannot tell them apart.
     */
    public SwitchLanguageDialog(Context context) {

        super(context, 0, 0, 0);

        c1(R.layout.dialog_switch_language);
        Q1(Gravity.CENTER);

        contentView = findViewById(R.id.tvContent);

        findViewById(R.id.ivClose).setOnClickListener(v -> p());

        findViewById(R.id.ivSwitchConfirm).setOnClickListener(v -> {
            //点击确定
            p();
        });
    }

    public SwitchLanguageDialog setContent(String content) {
        // findViewById returns null when the layout has no tvContent. Then the content is skipped
        // but this is still returned.
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }
}
