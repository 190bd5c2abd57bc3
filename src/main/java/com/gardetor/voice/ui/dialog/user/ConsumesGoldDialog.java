/*
 * Gold-cost prompt in one of three modes from DialogType. The type picks the background, the VIP
 * button label, which groups and checkbox show, the action button image and what that button does.
 * In recharge mode the action opens RechargeActivity. Otherwise it stores the current time in
 * seconds when the checkbox is ticked, then runs makeCallback. All amounts come from CurrencyUtils
 * once, at construction.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.user.RechargeActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.utils.CurrencyUtils;

import razerdp.basepopup.BasePopupWindow;

import style.TextStyler;

import androidx.annotation.NonNull;

/**
 * 消耗金币提示
 */
public class ConsumesGoldDialog extends BasePopupWindow {

    /**
     * Runs after dismissal when the action button is tapped in non-recharge modes; null skips it.
     */
    public Runnable makeCallback;

    /**
     * Each check compares against TYPE_VIP or TYPE_RECHARGE only, so any other value, TYPE_COMMON
     * included, gets the common layout.
     */
    public ConsumesGoldDialog(Context context, final int type) {
        super(context);
        setContentView(R.layout.dialog_consumes_gold);
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        ImageView ivIcon = findViewById(R.id.ivBg);
        // Recharge mode uses the bg_consumes_gold_none background; every other type uses
        // bg_consumes_gold.
        ivIcon.setImageResource(type == DialogType.TYPE_RECHARGE ? R.drawable.bg_consumes_gold_none : R.drawable.bg_consumes_gold);
        TextView btnAvipView = findViewById(R.id.tvOpenVip);
        btnAvipView.setText(type == DialogType.TYPE_RECHARGE ? "成为会员领取金币" : "开通会员");
        btnAvipView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // Closes this popup first, then opens the VIP screen.
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Group groupVipDiscount = findViewById(R.id.groupVipDiscount);
        // VIP mode shows the discount group and hides groupNeedVip; the other modes do the
        // reverse.
        groupVipDiscount.setVisibility(type == DialogType.TYPE_VIP ? View.VISIBLE : View.GONE);
        ((Group) findViewById(R.id.groupNeedVip)).setVisibility(type == DialogType.TYPE_VIP ? View.GONE : View.VISIBLE);
        CheckBox checkBox = findViewById(R.id.checkBox);
        // INVISIBLE rather than GONE keeps the checkbox's space in recharge mode, so the layout
        // does not shift.
        checkBox.setVisibility(type == DialogType.TYPE_RECHARGE ? View.INVISIBLE : View.VISIBLE);
        ImageView tvToMake = findViewById(R.id.ivToMake);
        tvToMake.setImageResource(type == DialogType.TYPE_RECHARGE ? R.drawable.btn_recharge : R.drawable.btn_cover_song);
        tvToMake.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (type == DialogType.TYPE_RECHARGE) {
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                } else {
                    // The time is saved only when ticked, as seconds since the epoch cast to int,
                    // before makeCallback runs.
                    if (checkBox.isChecked()) {
                        MMKV.defaultMMKV().putInt("ConsumesGoldInterval",
                                (int) (System.currentTimeMillis() / 1000));
                    }
                    // 去翻唱
                    if (makeCallback != null) makeCallback.run();
                }
            }
        });
        // These texts read CurrencyUtils once, so later changes to the values are not shown while
        // the popup stays open.
        initVipExistGold(type);
        ((TextView) findViewById(R.id.tvRawConsumes)).setText(String.valueOf(CurrencyUtils.getRawConsumes()));
        ((TextView) findViewById(R.id.tvVipConsumes)).setText(String.valueOf(CurrencyUtils.getVipConsumes()));
        initVipDiscount();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public void setMakeCallback(Runnable makeCallback) {
        this.makeCallback = makeCallback;
    }

    /**
     * vip折扣
     */
    public final void initVipDiscount() {
        // Builds "会员专享折扣：" followed by the discount value; the transparent highlight stops a press
        // background from showing.
        TextView tvVipDiscount = findViewById(R.id.tvVipDiscount);
        tvVipDiscount.setHighlightColor(Color.TRANSPARENT);
        SpanUtils builder = SpanUtils.with(tvVipDiscount)
                .append("会员专享折扣：")
                .append(String.valueOf(CurrencyUtils.getVipDiscount()));
        // SpanUtils applies setClickSpan to the segment appended last, so only the number is
        // styled: no underline, sp_18 size and red. The empty onClick makes the span purely
        // visual.
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.sp_18));
                ds.setColor(Color.parseColor("#FFFF5454"));
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        });
        // create() writes the built text into the TextView passed to with().
        builder.create();
    }


    /**
     * 会员节省的金币
     */
    public final void initVipExistGold(final int type) {
        TextView tvVipExistGold = findViewById(R.id.tvVipExistGold);
        // The savings line shows only in VIP mode, though it is built for every type.
        tvVipExistGold.setVisibility(type == DialogType.TYPE_VIP ? View.VISIBLE : View.GONE);
        tvVipExistGold.setHighlightColor(Color.TRANSPARENT);
        SpanUtils builder = SpanUtils.with(tvVipExistGold)
                .append("尊贵的会员，此次翻唱为您节省")
                .append(String.valueOf(CurrencyUtils.getRawConsumes() - CurrencyUtils.getVipConsumes()));
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Styles the savings number with the same red as the discount value.
                TextStyler.applyStyle(ds, false, "#FFFF5454");

            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        });
        // "金币" is appended after the span is set, so it keeps the default style.
        builder.append("金币").create();
    }

    /**
     * Plain int constants; the constructor compares its type argument against them.
     */
    public static class DialogType {
        // 会员，vip身份的提示
        public final static int TYPE_VIP = 0;
        // 普通，消耗金币的提示
        public final static int TYPE_COMMON = 1;
        // 金币不足充值类型
        public final static int TYPE_RECHARGE = 2;
    }
}
