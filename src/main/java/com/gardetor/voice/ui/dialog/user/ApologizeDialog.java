/*
 * Shows an HTML message, with inline images loaded into the text view, and stores today's date
 * under CHECKED_APOLOGIZE_EVERYDAY in the default MMKV store as soon as it is constructed. Its
 * close button goes through the overridden dismiss, which runs an optional callback after each
 * dismissal.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import aop.SingleClick;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.ImageGetterUtils;

import androidx.core.text.HtmlCompat;

import razerdp.basepopup.BasePopupWindow;

public class ApologizeDialog extends BasePopupWindow {

    /**
     * Null means nothing runs after dismissal.
     */
    public Runnable dismissCallback;

    public ApologizeDialog(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_apologize);
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // Written at construction, before and even without the popup being shown, as a yyyy-MM-dd
        // string.
        MMKV.defaultMMKV().encode("CHECKED_APOLOGIZE_EVERYDAY", today);
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        TextView contentView = findViewById(R.id.tv_content);
        // Flag 0 parses in legacy mode; the ImageGetter loads img sources into contentView, and no
        // tag handler is given.
        CharSequence content = HtmlCompat.fromHtml(msg, 0
                , new ImageGetterUtils.ImageGetter(context, contentView), null);
        contentView.setText(content);
    }

    /**
     * Every dismissal through dismiss(), including the close button, runs dismissCallback afterwards.
     */
    @Override
    public void dismiss() {
        dismiss(true);
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

}
