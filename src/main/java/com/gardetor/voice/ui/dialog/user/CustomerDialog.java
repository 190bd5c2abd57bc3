/*
 * Customer-service contact popup that slides in from and out to the bottom. It reads the common
 * config once. Phone and WeChat rows are hidden when the config is null or lacks that value. The
 * QQ button is always wired and falls back to a fixed key in the code when no QQ value is set. A
 * tip line shows a red asterisk before the working hours.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.WxApiUtil;

import log.Logger;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import toast.Toast;

import androidx.annotation.NonNull;

public class CustomerDialog extends BasePopupWindow {

    /**
     * Initialised before the constructor body runs; it may be null, which each setup method
     * checks.
     */
    public final CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();

    public CustomerDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_customer);
        // 17 is Gravity.CENTER.
        setPopupGravity(17);
        setupQqButton();
        setupWxButton();
        setupPhoneButton();
        TextView tvCustomerTip = findViewById(R.id.tvCustomerTip);

        SpanUtils builder = SpanUtils.with(tvCustomerTip)
                .append("*");
        // The empty onClick leaves this span purely visual, drawing the asterisk red without
        // underline.
        builder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.RED);
            }
        });
        // Appended after setClickSpan, so the hours text keeps the default style.
        builder.append("工作日： \n周一至周五上午09:00~11:30  下午13:00~18:00")
                .create();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        // Dismiss slides the popup down out of view, mirroring the show animation.
        return builder.toDismiss();

    }


    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public final void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed because getContext() may not be an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Fails when no app handles the intent; the error is logged and the user sees nothing.
            Logger.error("callPhone err:" + e.getLocalizedMessage());
        }
    }

    public final void setupPhoneButton() {
        // StringUtils.isEmpty treats null and "" alike, so either hides the phone group.
        if (common == null || StringUtils.isEmpty(common.getPhone())) {
            findViewById(R.id.groupPhone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactPhone).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Unlike the QQ and WeChat buttons, this one leaves the popup open while
                    // dialling.
                    dialPhone(common.getPhone());
                }
            });
        }
    }

    public final void openQq(String qq) {
        Intent intent = new Intent();
        // The key is appended as given, unencoded, to a fixed QQ URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                + qq));
        try {
            getContext().startActivity(intent);
        } catch (Exception e) {
            // Reached when no installed app handles the URI.
            Toast.show("未安装手Q或安装的版本不支持");
        }
    }

    public final void setupQqButton() {
        // Captured once at setup; config changes afterwards do not reach the button.
        final String qq = common == null ? null : common.getQq();

        findViewById(R.id.tvContactQQ).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                // An empty or null QQ value falls back to the fixed key.
                openQq(StringUtils.isEmpty(qq) ? "QQ_GROUP_KEY_PLACEHOLDER" : qq);
            }
        });
    }

    public final void setupWxButton() {
        if (common == null || StringUtils.isEmpty(common.getWx())) {
            findViewById(R.id.groupWx).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactWx).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The WeChat value only decides visibility; it is not passed to WxApiUtil.
                    WxApiUtil.getInstance().openWeChatCustomerService(getContext());
                }
            });
        }
    }
}
