package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;

import ck.a_2;

import click.SingleClick;

import com.tencent.mmkv.MMKV;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import ek.c_2;

import errorhandler.ErrorLogger;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.i_2;

import zj.b0_2;

/**
 * Recording goes ahead only once the agreement box is checked. Otherwise a tip shows for 3
 * seconds.
 */
public class RecordRuleDialog extends BasePopupWindow {

    public final ImageView agreementTip;
    public c_2 timerDisposable;
    public Runnable callback;

    public RecordRuleDialog(Context context) {

        super(context, 0, 0, 0);

        c1(R.layout.dialog_record_rule);

        Q1(Gravity.BOTTOM);

        CheckBox cbAgreement = findViewById(R.id.cbRuleAgreement);
        agreementTip = findViewById(R.id.ivAgreementTip);

        //标记为已经弹出提示窗口
        MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_RECORD_RULE", true);

        // Checking the box hides the tip at once. Unchecking it does not bring the tip back.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                agreementTip.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // This goes through the overridden p(), which also cancels the tip timer.
                RecordRuleDialog.this.p();
            }
        });

        findViewById(R.id.ivRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                //选择同意
                if (!cbAgreement.isChecked()) {
                    // Returns without closing, so the dialog stays open until the box is checked.
                    // Each refused tap restarts the 3-second window.
                    startTipTimer();
                    return;
                }

                p();

                //去录音
                if (callback != null)
                    callback.run();
            }
        });

        findViewById(R.id.tvRuleAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // When the common config is null, the tap does nothing.
                CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
                if (common != null)
                    WebActivity.start(t(), "“芊芊”声音定制功能使用规范", common.getRecordRuleUrl());
            }
        });
    }

    /**
     * Cancelling first keeps at most one pending hide, so the tip stays for 3000 ms after the last
     * tap. On error it is only logged and the tip stays visible.
     */
    public final void startTipTimer() {

        cancelTimer();

        agreementTip.setVisibility(View.VISIBLE);

        //3秒后隐藏提示
        timerDisposable = b0_2.N6(3000, TimeUnit.MILLISECONDS, a_2.c())
                .C5(aLong -> agreementTip.setVisibility(View.GONE),
                        throwable -> ErrorLogger.logError("error:", throwable));
    }

    @Override
    public Animation o0() {
        razerdp.util.animation.c_2.a_2 builder = new razerdp.util.animation.c_2.a_2();
        builder.a(i_2.D);
        return builder.h();
    }

    /**
     * Cancelling the timer and hiding the tip stop a pending hide from firing after close, and the
     * tip starts hidden the next time the dialog shows.
     */
    @Override
    public void p() {
        q(true);

        cancelTimer();

        agreementTip.setVisibility(View.GONE);
    }

    @Override
    public Animation s0() {
        razerdp.util.animation.c_2.a_2 builder = new razerdp.util.animation.c_2.a_2();
        builder.a(i_2.z);
        return builder.h();
    }

    /**
     * Does nothing when no timer was started or it already finished or was disposed.
     */
    public final void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
