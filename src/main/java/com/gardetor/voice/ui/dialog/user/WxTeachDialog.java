/*
 * Centered popup that walks the user through sending audio, with a send button, a tutorial button
 * and a tip check box. The type argument picks the key under the SETTING MMKV store that records
 * the check box, and it also sets the wording of the first step hint. Both the send tap and the
 * tutorial tap save the check box before acting, so its state is kept whichever path the user
 * takes. Closing saves nothing. setupStepHints builds the two styled hint lines once, during
 * construction.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.user.TeachActivity;

import style.TextStyler;

import razerdp.basepopup.BasePopupWindow;

import aop.SingleClick;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.data.TeachType;

public class WxTeachDialog extends BasePopupWindow {

    private Runnable sendCallback;

    public WxTeachDialog(Context context , int type) {
        super(context);
        setContentView(R.layout.dialog_send_teach);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClicked);
        CheckBox cbTip = findViewById(R.id.cbTip);

        // Type 0 uses SEND_WX_TEACH; any other value, for example 1, uses SEND_WX_SHOP_TEACH.
        String key = type == 0 ? "SEND_WX_TEACH" : "SEND_WX_SHOP_TEACH";

        findViewById(R.id.ivSend).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // Written on every send tap, overwriting any earlier value stored under this key.
                MMKV.mmkvWithID("SETTING").encode(key , cbTip.isChecked());
                if (sendCallback != null){
                    sendCallback.run();
                }
            }
        });

        findViewById(R.id.ivTeach).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                MMKV.mmkvWithID("SETTING").encode(key , cbTip.isChecked());
                // Always opens the tutorial with the SHARE_WX teach type, whatever type argument
                // the dialog was built with.
                getContext().startActivity(new Intent(getContext() , TeachActivity.class).putExtra(IntentParam.TEACH_TYPE , TeachType.SHARE_WX));
            }
        });

        setupStepHints(type);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void setupStepHints(int type) {
        SpanUtils step1Builder = SpanUtils.with(findViewById(R.id.tvSendStep1))
                .append(String.format("1.点击【%s】跳至微信，选择", type == 0 ? "发送至微信" : "微信"))
                .append("需要发送的好友");
        // Its onClick does nothing; the span exists so that updateDrawState can recolor, through
        // TextStyler, the piece appended just before setClickSpan.
        ClickableSpan step1Span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds , false , "#FF7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        step1Builder.setClickSpan(step1Span);
        step1Builder.create();

        SpanUtils step2Builder = SpanUtils.with(findViewById(R.id.tvSendStep2))
                .append("2.切换成语音按钮，按住说话键，").append("语音资源会自动播放");
        ClickableSpan step2Span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds , false , "#FF7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        step2Builder.setClickSpan(step2Span);
        // The closing clause is appended after the click span is set, so it keeps the default text
        // style.
        step2Builder.append("，播放完成放开手指就发送成功啦").create();
    }

    public void setSendCallback(Runnable sendCallback) {
        this.sendCallback = sendCallback;
    }
}
