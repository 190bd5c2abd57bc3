/*
 * Shows a bottom popup for starting a trial of one VIP item in two stages. First it shows the
 * item's agreement text. The first pay-button press swaps in the trial rules and step list,
 * disables the button and runs a three-second countdown through the shared TimeUtil.INSTANCE
 * before enabling it again. A later press closes the popup and calls payCallback. agreementStep
 * records which stage is showing, and the overridden dismiss stops the countdown on every close.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.utils.pay.TimeUtil;

import adapter.StepAdapter;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import androidx.annotation.NonNull;

import aop.SingleClick;

/**
 * 开通试用弹窗
 */
public class DialogTryout extends BasePopupWindow {

    /**
     * Assigned before setupViews runs, because bindData at the end of setup reads the agreement
     * and steps from it.
     */
    public final VipPackageApi.VipItemData vipItem;

    public PayCallback payCallback;

    public boolean agreementStep = true; //用于显示弹窗中的协议文案是否显示
    public TextView agreementText, titleText, payButton;
    public RecyclerView stepList;

    public DialogTryout(Context context, VipPackageApi.VipItemData data) {
        super(context);
        vipItem = data;
        setupViews();
    }

    private void setupViews() {
        setContentView(R.layout.dialog_tryout);
        setPopupGravity(Gravity.BOTTOM);
        agreementText = findViewById(R.id.tv_agreement);
        titleText = findViewById(R.id.tv_title);
        stepList = findViewById(R.id.rv_step);
        payButton = findViewById(R.id.btn_pay);
        TextView autoTipsText = findViewById(R.id.tv_auto_tips);

        SpanUtils autoTips = SpanUtils.with(autoTipsText)
                .append("开启试用即同意")
                .append("《自动续费协议》");
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getContext().getString(R.string.user_vip_auto_agreement), "http://www.policy.example/policy/auth.html?package_name=com.gardetor.voice");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call keeps the platform's link styling, then the next lines replace
                // its color with c_origin and clear the background.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.c_origin));
                ds.bgColor = Color.TRANSPARENT;
            }
        };
        // SpanUtils applies setClickSpan and setBold to the text appended just before them, so
        // only the agreement title becomes clickable and bold; create() then writes the finished
        // text into autoTipsText.
        autoTips.setClickSpan(agreementSpan);
        autoTips.setBold();
        autoTips.append("，开通后到期前24小时内发起续费，可随时取消")
                .create();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Puts agreementStep back to true and stops the shared countdown before dismiss().
                agreementStep = true;
                TimeUtil.INSTANCE.cancelCountDown();
                dismiss();
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // While agreementStep is true this branch switches to the rules view and locks the
                // button; the else branch is reached once the flag is false and the countdown's
                // finish callback has enabled the button again.
                if(agreementStep){
                    agreementStep = false;
                    titleText.setText("试用规则说明");
                    agreementText.setVisibility(View.GONE);
                    autoTipsText.setVisibility(View.VISIBLE);
                    stepList.setVisibility(View.VISIBLE);
                    payButton.setEnabled(false);
                    payButton.setBackgroundResource(R.drawable.bg_gradual_gray);
                    TimeUtil.INSTANCE.startCountDown(3000L, 1000L, (millisUntilFinished) -> {
                        // Integer division plus one rounds the remaining time up to whole seconds:
                        // 2999 ms left shows 3, 1999 shows 2 and 999 shows 1.
                        payButton.setText(String.format(Locale.getDefault(), "请先阅读试用规则(%d秒)", millisUntilFinished / 1000 + 1));
                        return null;
                    }, () -> {
                        // Enabling the button here is what lets the next press reach the payment
                        // branch.
                        payButton.setText("立即开启试用");
                        payButton.setBackgroundResource(R.drawable.btn_bg_gradual);
                        payButton.setEnabled(true);
                        return null;
                    });
                }else {
                    // The popup closes before payCallback runs, and without a callback the press
                    // only closes it.
                    dismiss();
                    if(payCallback!=null){
                        payCallback.onPay();
                    }
                }
            }
        });

        bindData();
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
     * Overridden so that every caller of dismiss(), not only the close button, also stops the countdown.
     * TimeUtil.INSTANCE is a single shared object, so this cancels whatever countdown it is
     * running.
     */
    @Override
    public void dismiss() {
        dismiss(true);
        TimeUtil.INSTANCE.cancelCountDown();
    }

    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }

    /**
     * Field initializers run right after super(context) returns and before the rest of the
     * constructor, so this adapter already exists when setupViews calls bindData.
     */
    public final StepAdapter stepAdapter = new StepAdapter();

    public void bindData(){

        agreementText.setText(vipItem.getAgreement());
        // ScrollingMovementMethod lets a long agreement scroll inside the TextView itself.
        agreementText.setMovementMethod(ScrollingMovementMethod.getInstance());
        titleText.setText("自动续费服务协议");
        stepList.setAdapter(stepAdapter);
        // Filling the list here means the steps are ready when the first pay press makes stepList
        // visible.
        stepAdapter.setList(vipItem.getSteps());
    }

    public interface PayCallback{
        void onPay();
    }

}
