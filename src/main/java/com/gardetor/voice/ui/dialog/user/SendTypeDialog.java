package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import click.SingleClick;

import com.blankj.utilcode.util.f2_2;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

/**
 * 选择发送类型
 */

public class SendTypeDialog extends BasePopupWindow {
    /**
     * Receives 2 from tvSendWx and 3 from tvSendQQ. Callers rely on these exact numbers.
     */
    public f2_2.b_2<Integer> listener;

    public SendTypeDialog(Context context) {
        super(context, 0, 0, 0);

        c1(R.layout.dialog_send_type);
        Q1(Gravity.BOTTOM);

        // p() runs before the listener in both buttons. With a null listener, a tap only calls
        // p().
        findViewById(R.id.tvSendWx).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                p();

                if (listener != null)
                    listener.accept(2);
            }
        });

        findViewById(R.id.tvSendQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                p();

                if (listener != null)
                    listener.accept(3);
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

    public void setListener(f2_2.b_2<Integer> listener) {
        this.listener = listener;
    }
}
