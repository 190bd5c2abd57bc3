/*
 * Shows a centered popup with two styled steps for sending a voice to QQ. The constructor picks a
 * settings key from `type`: 0 uses the detail key and any other value uses the shop key. The send
 * and tutorial buttons each dismiss the popup and store the checkbox state under that key in the
 * "SETTING" MMKV store. Send then runs `callback`, and tutorial opens `TeachActivity` with the
 * `SHARE_QQ` teach type. `setupSteps` builds the two instruction lines from the same `type`.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.user.TeachActivity;

import razerdp.basepopup.BasePopupWindow;

import style.TextStyler;

import androidx.annotation.NonNull;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.data.TeachType;

/**
 * 声音发送到QQ教程
 * type 0 详情页发送教程
 * 其他 商店中发送教程
 */

public class QQTeachDialog extends BasePopupWindow {
    /**
     * Read only when send is tapped, so `setCallback` may be called after construction; if it is
     * still null, send only dismisses and saves the checkbox.
     */
    public Runnable callback;

    public QQTeachDialog(Context context, int type) {

        super(context);

        setContentView(R.layout.dialog_send_qq_teach);
        setPopupGravity(Gravity.CENTER);

        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());

        String tip;
        // For example, type 0 gives "SEND_QQ_TEACH_DETAIL", while 1, 2 or -1 all give
        // "SEND_QQ_TEACH_SHOP".
        if (type == 0) {
            tip = "SEND_QQ_TEACH_DETAIL";
        } else {
            tip = "SEND_QQ_TEACH_SHOP";
        }

        CheckBox cbTip = findViewById(R.id.cbTip);
        findViewById(R.id.ivSend).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
                // Writes the checkbox state as it is at tap time, true or false, and replaces any
                // earlier value under the same key.
                MMKV.mmkvWithID("SETTING").encode(tip, cbTip.isChecked());

                if (callback != null)
                    callback.run();
            }
        });

        findViewById(R.id.ivTeach).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
                MMKV.mmkvWithID("SETTING").encode(tip, cbTip.isChecked());
                //跳转教程
                getContext().startActivity(new Intent(getContext(), TeachActivity.class).putExtra(IntentParam.TEACH_TYPE, TeachType.SHARE_QQ));
            }
        });

        setupSteps(type);
    }

    public final void setupSteps(int type) {
        TextView tvStep1 = findViewById(R.id.tvSendStep1);
        // Type 0 gives "1.点击【发送至QQ】跳至QQ，选择需要发送的好友"; any other type puts "QQ" inside the brackets
        // instead.
        String step1 = type == 0 ? "发送至QQ" : "QQ";
        SpanUtils step1Builder = SpanUtils.with(tvStep1)
                .append(String.format("1.点击【%s】跳至QQ，选择", step1))
                .append("需要发送的好友");
        ClickableSpan step1Span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF7BCB97");
            }

            // Both spans are used only for their green styling, so tapping the highlighted text
            // does nothing.
            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        //为最后追加的文字设置点击样式
        step1Builder.setClickSpan(step1Span);
        // `create()` writes the built spans into tvStep1; without it the TextView would not show
        // this step text.
        step1Builder.create();


        TextView tvStep2 = findViewById(R.id.tvSendStep2);
        SpanUtils step2Builder = SpanUtils.with(tvStep2).append("2.切换成语音按钮，按住说话键，")
                .append("语音资源会自动播放");
        ClickableSpan step2Span = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // The span covers only "语音资源会自动播放", the most recent append; the sentence appended next
        // stays plain.
        step2Builder.setClickSpan(step2Span);
        step2Builder.append("，播放完成放开手指就发送成功啦").create();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }
}
