package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import aop.SingleClick;

import com.blankj.utilcode.util.b2_2;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.ImageGetterUtils;

import f2.c_2;

import razerdp.basepopup.BasePopupWindow;

public class ApologizeDialog extends BasePopupWindow {

    public Runnable dismissCallback;

    /**
     * Constructing the dialog marks today as seen, even if show is never called.
     */
    public ApologizeDialog(Context context, String msg) {
        super(context, 0, 0, 0);
        c1(R.layout.dialog_apologize);
        // The stored value is the date as "yyyy-MM-dd", so any later check matches whole days
        // only.
        String today = b2_2.R0(System.currentTimeMillis(), "yyyy-MM-dd");
        MMKV.defaultMMKV().encode("CHECKED_APOLOGIZE_EVERYDAY", today);
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                p();

            }
        });
        TextView contentView = findViewById(R.id.tv_content);
        // Images in msg are fetched by an ImageGetter bound to contentView, so they are drawn into
        // this view.
        CharSequence content = c_2.a_2.b(msg, 0
                , new ImageGetterUtils.ImageGetter(context, (View) contentView), null);
        contentView.setText(content);
    }

    /**
     * Every dismissal through p(), including the close button, runs dismissCallback afterwards.
     */
    @Override
    public void p() {
        q(true);
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }

    public void setDismissCallback(Runnable dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

}
