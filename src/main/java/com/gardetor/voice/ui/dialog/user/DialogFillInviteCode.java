package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.y1_2;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.AppUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

import aop.SingleClick;

/**
 * 填写邀请码弹窗
 */
public class DialogFillInviteCode extends BasePopupWindow {

    /**
     * Receives the typed code, and only when y1_2.g(code) is false. It stays null unless
     * setCallback is called, and then the confirm button only calls p().
     */
    public Utils.Consumer<String> callback;

    public DialogFillInviteCode(Context context){
        super(context, 0, 0, 0);
        setupViews("");
    }

    /**
     * initInviteCode is placed in the input so the user can confirm or edit it. The one-argument
     * constructor starts with an empty input.
     */
    public DialogFillInviteCode(Context context, String initInviteCode){
        super(context, 0, 0, 0);
        setupViews(initInviteCode);
    }

    @Override
    public Animation o0() {
        return new c_2.a_2()
                .a(i_2.D)
                .h();
    }

    @Override
    public Animation s0() {
        return new c_2.a_2()
                .a(i_2.z)
                .h();
    }

    public final void setupViews(String initInviteCode) {
        c1(R.layout.dialog_fill_invite_code);

        Q1(Gravity.CENTER);

        TextView tvPaste = findViewById(R.id.tv_paste_invite_code);
        EditText inputEdit = findViewById(R.id.et_input_invite_code);
        inputEdit.setText(initInviteCode);

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Whatever readClipboard passes back goes to setText, which replaces the current
                // input rather than appending to it.
                AppUtils.readClipboard(t(), inputEdit::setText);
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                p();
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Sent exactly as typed. Nothing is trimmed here, so any surrounding spaces reach
                // the callback.
                String inviteCode = inputEdit.getText().toString();
                if(y1_2.g(inviteCode)){
                    ToastUtils.V("请输入正确的邀请码");
                    return;
                }
                // p() runs before the callback, so it also runs when no callback is set.
                p();
                if(callback!=null){
                    callback.accept(inviteCode);
                }
            }
        });
    }

    public void setCallback(Utils.Consumer<String> callback) {
        this.callback = callback;
    }
}
