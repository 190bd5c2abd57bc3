/*
 * Centred rating prompt: the comment button dismisses, writes -1 to COMMENT_TIME in the SETTING
 * MMKV store and opens the app market, while cancel only dismisses.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.View;

import aop.SingleClick;

import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.AppUtils;

import razerdp.basepopup.BasePopupWindow;

public class CommentDialog extends BasePopupWindow {

    public CommentDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comment);
        // 17 is Gravity.CENTER.
        setPopupGravity(17);
        findViewById(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                CommentDialog.this.dismiss();
                // The -1 is written before the market opens, on every tap of the comment button.
                MMKV.mmkvWithID("SETTING")
                        .putInt("COMMENT_TIME", -1);
                AppUtils.goToAppMarket(context);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                CommentDialog.this.dismiss();
            }
        });
    }
}
