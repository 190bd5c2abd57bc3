/*
 * Shows a centered recharge prompt that slides in from the bottom when shown and slides back down
 * when dismissed. The constructor wires the two buttons. The two animation overrides build a fresh
 * translation each time the popup opens or closes.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import aop.SingleClick;

import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.user.RechargeActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 充值弹窗
 */

public class RechargeDialog extends BasePopupWindow {
    /**
     * Close only calls dismiss(). Recharge also opens RechargeActivity from the context passed in here.
     */
    public RechargeDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_recharge);
        setPopupGravity(Gravity.CENTER);

        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        findViewById(R.id.tvRecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // The popup is dismissed before the activity starts, so it is already closing when
                // the recharge screen opens.
                dismiss();

                context.startActivity(new Intent(context, RechargeActivity.class));
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // A new dismiss animation is built on every call, moving the content toward the bottom
        // edge.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The show animation mirrors the dismiss one, moving the content in from the bottom edge.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
