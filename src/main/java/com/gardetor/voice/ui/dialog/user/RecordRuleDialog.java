/*
 * Shows a bottom sheet that requires the rules checkbox to be ticked before recording. Building it
 * sets "USER_RECORD_RULE" to true in the "APP_CACHE" store, even if it is never shown. An
 * unchecked record tap shows a tip for three seconds through `startTipTimer`. A checked tap
 * dismisses and runs `callback`. `timerDisposable` is shared by `startTipTimer`, `cancelTimer` and
 * `dismiss`. The rule text opens a web page from the common config.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import aop.SingleClick;

import com.tencent.mmkv.MMKV;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.TranslationConfig;

import io.reactivex.rxjava3.core.Observable;

public class RecordRuleDialog extends BasePopupWindow {

    public final ImageView agreementTip;
    /**
     * Holds the pending hide of the tip; it stays null until the first record tap with the box
     * unchecked.
     */
    public Disposable timerDisposable;
    /**
     * Read at tap time; if null, recording with the box checked only dismisses the sheet.
     */
    public Runnable callback;

    public RecordRuleDialog(Context context) {

        super(context);

        setContentView(R.layout.dialog_record_rule);

        setPopupGravity(Gravity.BOTTOM);

        CheckBox cbAgreement = findViewById(R.id.cbRuleAgreement);
        agreementTip = findViewById(R.id.ivAgreementTip);

        //标记为已经弹出提示窗口
        MMKV.mmkvWithID("APP_CACHE").putBoolean("USER_RECORD_RULE", true);

        // Only checking the box hides the tip early; unchecking it changes nothing until the next
        // record tap.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                agreementTip.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // This goes through the overridden dismiss(), which also cancels the tip timer.
                RecordRuleDialog.this.dismiss();
            }
        });

        findViewById(R.id.ivRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                //选择同意
                if (!cbAgreement.isChecked()) {
                    // Each unchecked tap restarts the three-second window, because `startTipTimer`
                    // cancels any earlier timer first.
                    startTipTimer();
                    return;
                }

                dismiss();

                //去录音
                if (callback != null)
                    callback.run();
            }
        });

        findViewById(R.id.tvRuleAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
                // With no common config loaded, tapping the rule text does nothing.
                if (common != null)
                    WebActivity.start(getContext(), "“芊芊”声音定制功能使用规范", common.getRecordRuleUrl());
            }
        });
    }

    public final void startTipTimer() {

        // Cancelling first stops an older timer from hiding a newer tip early. Example: taps at 0
        // s and 2 s hide the tip at 5 s, not 3 s.
        cancelTimer();

        agreementTip.setVisibility(View.VISIBLE);

        //3秒后隐藏提示
        timerDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> agreementTip.setVisibility(View.GONE),
                        throwable -> ErrorLogger.log("error:", throwable));
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public void dismiss() {
        // After the popup closes, the timer is cancelled and the tip is hidden, so a reopened
        // sheet starts without the tip and no late timer touches it.
        dismiss(true);

        cancelTimer();

        agreementTip.setVisibility(View.GONE);
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public final void cancelTimer() {
        // Skips when no timer was ever started or when it has already fired or been disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed())
            timerDisposable.dispose();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
