/*
 * Shows a centered popup where the user types or pastes an invite code, prefilled from the
 * constructor argument or left blank. Both constructors build the same views through setupViews.
 * The paste action copies clipboard text into the field, and confirm closes the popup and hands a
 * non-empty code to the callback set through setCallback.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.AppUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import aop.SingleClick;

/**
 * 填写邀请码弹窗
 */
public class DialogFillInviteCode extends BasePopupWindow {

    /**
     * Receives the typed code, and only when StringUtils.isEmpty(code) is false. It stays null unless
     * setCallback is called, and then the confirm button only calls dismiss().
     */
    public Utils.Consumer<String> callback;

    public DialogFillInviteCode(Context context){
        super(context);
        // Passing "" gives the same result as the second constructor with an empty prefill, so
        // both paths share one setup.
        setupViews("");
    }

    public DialogFillInviteCode(Context context, String initInviteCode){
        super(context);
        setupViews(initInviteCode);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    /**
     * Declared final because both constructors call it, so no subclass can change what runs during
     * construction.
     */
    public final void setupViews(String initInviteCode) {
        setContentView(R.layout.dialog_fill_invite_code);

        setPopupGravity(Gravity.CENTER);

        TextView tvPaste = findViewById(R.id.tv_paste_invite_code);
        EditText inputEdit = findViewById(R.id.et_input_invite_code);
        inputEdit.setText(initInviteCode);

        tvPaste.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The method reference hands readClipboard a consumer, so whatever text it
                // delivers replaces the field content instead of being added to it.
                AppUtils.readClipboard(getContext(), inputEdit::setText);
            }
        });

        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String inviteCode = inputEdit.getText().toString();
                // Only null or zero-length text is refused; a code of spaces such as "  " passes
                // this check and reaches the callback unchanged.
                if(StringUtils.isEmpty(inviteCode)){
                    ToastUtils.showShort("请输入正确的邀请码");
                    return;
                }
                // dismiss() runs before the callback, so it also runs when no callback is set.
                dismiss();
                if(callback!=null){
                    callback.accept(inviteCode);
                }
            }
        });
    }

    /**
     * A later call replaces any earlier callback; only the one set when confirm is pressed
     * receives the code.
     */
    public void setCallback(Utils.Consumer<String> callback) {
        this.callback = callback;
    }
}
