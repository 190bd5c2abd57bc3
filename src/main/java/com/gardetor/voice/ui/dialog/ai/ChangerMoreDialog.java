package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.f2_2;
import com.gardetor.voice.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

public class ChangerMoreDialog extends BasePopupWindow {
    public static final int ACTION_RENAME = 0;
    public static final int ACTION_SHARE = 1;   // 分享
    public static final int ACTION_DELETE = 2;  // 删除

    public f2_2.b_2<Integer> actionCallback;

    public void setActionCallback(f2_2.b_2<Integer> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public ChangerMoreDialog(Context context) {
        super(context, 0, 0, 0);
        c1(R.layout.dialog_changer_more);
        Q1(Gravity.BOTTOM);

        findViewById(R.id.tvChangerRename).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_RENAME);
            }
        });

        findViewById(R.id.tvChangerShare).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_SHARE);
            }
        });

        findViewById(R.id.tvChangerDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_DELETE);
            }
        });

        findViewById(R.id.imageView16).setOnClickListener(this::dismissOnClick);
    }

    public final void dismissOnClick(View view) {
        p();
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
