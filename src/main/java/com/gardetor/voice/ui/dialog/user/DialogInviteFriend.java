/*
 * Shows a centered invite popup with a share-rule button and a close button that differ only in
 * which action they run. Each click closes the popup and writes the current time in milliseconds
 * under one key of the "APP_CACHE" MMKV store. It then runs the matching action if one is set, so
 * both paths leave the same kind of stored close time.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import aop.SingleClick;

/**
 * 邀请好友弹窗
 */
public class DialogInviteFriend extends BasePopupWindow {

    /**
     * Both actions are optional. When they are null, a click still calls dismiss() and still records the
     * close time.
     */
    public Runnable onCloseAction;
    public Runnable onShareRuleAction;

    public DialogInviteFriend(Context context){
        super(context);

        setContentView(R.layout.dialog_invite_friend);

        setPopupGravity(Gravity.CENTER);

        findViewById(R.id.ivShareRule).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // The time is written before the action runs, so an action that reads this key
                // already sees the new value.
                MMKV.mmkvWithID("APP_CACHE").putLong("INVITE_FRIEND_CLOSE_TIME",System.currentTimeMillis());
                if(onShareRuleAction!=null){
                    onShareRuleAction.run();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // Same store and key as the share-rule button, so a later write from either button
                // overwrites the earlier one.
                MMKV.mmkvWithID("APP_CACHE").putLong("INVITE_FRIEND_CLOSE_TIME",System.currentTimeMillis());
                if(onCloseAction!=null){
                    onCloseAction.run();
                }
            }
        });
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

    public void setOnCloseAction(Runnable onCloseAction) {
        this.onCloseAction = onCloseAction;
    }

    public void setOnShareRuleAction(Runnable onShareRuleAction) {
        this.onShareRuleAction = onShareRuleAction;
    }
}
