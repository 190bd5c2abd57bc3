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

import com.blankj.utilcode.util.x1_2;
import com.blankj.utilcode.util.y1_2;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.WxApiUtil;

import log.Logger;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

import toast.Toast;

import x.p0_2;

public class CustomerDialog extends BasePopupWindow {

    /**
     * Config is read once when the dialog is built. Later config changes are not seen by an open
     * dialog.
     */
    public final CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();

    public CustomerDialog(Context context) {
        super(context, 0, 0, 0);
        c1(R.layout.dialog_customer);
        Q1(17);
        // The phone and WeChat rows hide their whole group when there is no contact value. The QQ
        // row is always shown.
        setupQqButton();
        setupWxButton();
        setupPhoneButton();
        TextView tvCustomerTip = findViewById(R.id.tvCustomerTip);

        x1_2 builder = x1_2.c0(tvCustomerTip)
                .a("*");
        builder.M();
        builder.D = new ClickableSpan() {
            @Override
            public void onClick(@p0_2 View widget) {

            }

            @Override
            public void updateDrawState(@p0_2 TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.RED);
            }
        };
        // The red "*" comes from the styled span. The hours text after it keeps the default style.
        builder.a("工作日： \n周一至周五上午09:00~11:30  下午13:00~18:00")
                .p();
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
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

    public final void dialPhone(String phone) {
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK is needed because t() may not be an Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            t().startActivity(intent);
        } catch (Exception e) {
            Logger.error("callPhone err:" + e.getLocalizedMessage());
        }
    }

    public final void setupPhoneButton() {
        if (common == null || y1_2.g(common.getPhone())) {
            findViewById(R.id.groupPhone).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactPhone).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    // Unlike QQ and WeChat, dialing leaves the dialog open.
                    dialPhone(common.getPhone());
                }
            });
        }
    }

    public final void openQq(String qq) {
        Intent intent = new Intent();
        // qq is appended as the last query value without encoding. The intent has no action and
        // resolves by its URI scheme alone.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                + qq));
        try {
            t().startActivity(intent);
        } catch (Exception e) {
            // The same toast covers any launch failure, not just a missing app.
            Toast.show("未安装手Q或安装的版本不支持");
        }
    }

    public final void setupQqButton() {
        final String qq = common.getQq();

        findViewById(R.id.tvContactQQ).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                p();
                // When the configured QQ fails the check, the fixed key is used instead.
                openQq(y1_2.g(qq) ? "QQ_GROUP_KEY_PLACEHOLDER" : qq);
            }
        });
    }

    public final void setupWxButton() {
        if (common == null || y1_2.g(common.getWx())) {
            findViewById(R.id.groupWx).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tvContactWx).setOnClickListener(new View.OnClickListener() {
                @SingleClick
                @Override
                public void onClick(View v) {
                    p();
                    WxApiUtil.getInstance().openWeChatCustomerService(t());
                }
            });
        }
    }
}
