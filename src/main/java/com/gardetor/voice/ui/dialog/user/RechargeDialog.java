package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import click.SingleClick;

import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.user.RechargeActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

/**
 * 充值弹窗
 */

public class RechargeDialog extends BasePopupWindow {
    /**
     * Close only calls p(). Recharge also opens RechargeActivity from the context passed in here.
     */
    public RechargeDialog(Context context) {
        super(context, 0, 0, 0);

        c1(R.layout.dialog_recharge);
        Q1(Gravity.CENTER);

        findViewById(R.id.ivClose).setOnClickListener(v -> p());

        findViewById(R.id.tvRecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                p();

                // No FLAG_ACTIVITY_NEW_TASK is added, so the context given to the constructor must
                // be an Activity.
                context.startActivity(new Intent(context, RechargeActivity.class));
            }
        });
    }

    @Override
    public Animation o0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.D);
        return builder.h();
    }

    @Override
    public Animation s0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(i_2.z);
        return builder.h();
    }
}
