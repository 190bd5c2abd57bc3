/*
 * Fills a text view with the membership consent sentence, in which the bracketed agreement titles
 * are tappable and open the matching policy page in WebActivity. One SpanUtils builder collects
 * every segment, and create is called once at the end. Every append, including the optional
 * auto-renew part, must therefore come before that call. When showAuthRenewOnly is true, the
 * auto-renew agreement link and its renewal notice are added after the first link.
 */
package com.gardetor.voice.utils;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;

public class AgreementUtil {

    /**
     * Created eagerly and holds no other state; each call brings its own context and text view.
     */
    private static final AgreementUtil instance = new AgreementUtil();

    public static AgreementUtil getInstance() {
        return instance;
    }

    public void applyAgreementText(Context context , TextView textView , boolean showAuthRenewOnly){
        SpanUtils sb = SpanUtils.with(textView);
        // A color of zero makes the tap highlight transparent, so tapping a link shows no colored
        // background.
        textView.setHighlightColor(0);
        SpanUtils builder = sb.append("开通即接受").append("《会员服务协议》");
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(context, context.getString(R.string.membership_agreement),
                        "http://www.voice-app.example/policy/vip_agreement.html?package_name=com.gardetor.voice");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context , R.color.c_origin));
                // Clears the span background so the link shows only the origin color and the bold
                // style.
                ds.bgColor = 0;
            }
        };
        builder.setClickSpan(agreementClick);
        builder.setBold();
        if (showAuthRenewOnly){
            SpanUtils builder1 = sb.append("和").append("《会员自动续费服务协议》");
            ClickableSpan authRenewClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(context, context.getString(R.string.user_vip_auto_agreement),
                            "http://www.voice-app.example/policy/auth.html?package_name=com.gardetor.voice");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context , R.color.c_origin));
                    ds.bgColor = 0;
                }
            };
            builder1.setClickSpan(authRenewClick);
            builder1.setBold();
            builder1.append("，到期前24小时自动续费，可随时取消。在此之前您可以在支付宝'我的->设置->支付设置->免密扣款/自动扣款'页面取消。");
        }
        sb.create();
    }
}
