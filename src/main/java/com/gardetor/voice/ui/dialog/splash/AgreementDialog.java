/*
 * Shows the agreement popup: two fixed character ranges of the layout's text become coloured,
 * tappable links that open web pages, and two buttons decide the outcome. The constructor does all
 * setup. Disagree ends the whole app. Agree passes the dialog to the listener set through
 * setOnAgreeListener, so that listener must be registered before the user taps, or agree does
 * nothing. Back press is turned off, so the popup cannot be left without choosing a button.
 */
package com.gardetor.voice.ui.dialog.splash;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import aop.SingleClick;

import com.blankj.utilcode.util.AppUtils;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;

import androidx.core.content.ContextCompat;

import razerdp.basepopup.BasePopupWindow;

import androidx.annotation.NonNull;

public class AgreementDialog extends BasePopupWindow implements View.OnClickListener {
    /**
     * Stays null until setOnAgreeListener is called, and onClick checks it before use.
     */
    public AgreeListener listener;

    public AgreementDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_agreement);
        findViewById(R.id.tv_agree).setOnClickListener(this);
        findViewById(R.id.tv_disagree).setOnClickListener(this);
        final TextView contentView = findViewById(R.id.tv_content);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(String.format("感谢您选择：%s", getContext().getString(R.string.app_name)));
        // With back press off, one of the two buttons is the only way out of the popup.
        setBackPressEnable(false);

        // Copies the text already set in the layout so spans can be attached; the copy replaces
        // the original text further down.
        SpannableString info = new SpannableString(contentView.getText().toString());
        // 设置可点击的文本
        ClickableSpan userAgreement = new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(@NonNull View widget) {
                // Paints the tapped TextView's background white before the agreement page opens.
                widget.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                // Opens the agreement page in WebActivity, titled with the string resource.
                WebActivity.start(getContext(), context.getString(R.string.user_agreement), "http://www.app-policy.example/policy/user_agreement.html?package_name=com.gardetor.voice");
            }
        };
        ClickableSpan privacyProtocol = new ClickableSpan() {
            @SingleClick
            @Override
            public void onClick(@NonNull View widget) {
                widget.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                WebActivity.start(getContext(), context.getString(R.string.private_protocol), "http://www.app-policy.example/policy/privacy.html?package_name=com.gardetor.voice");
            }
        };

        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_origin));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_origin));
        // 设置部分文字点击事件
        info.setSpan(userAgreement, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span ends are exclusive, so 17..23 and 24..30 each cover six characters and character 23
        // is left plain; the layout text must be at least 30 characters long or setSpan throws
        // IndexOutOfBoundsException.
        info.setSpan(privacyProtocol, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour spans reuse the click-span ranges so each link is drawn in c_origin.
        info.setSpan(foregroundColorSpan1, 17, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(foregroundColorSpan2, 24, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(info);
        // Colour drawn behind a link while it is pressed.
        contentView.setHighlightColor(Color.parseColor("#5A5A5A"));
        // Without LinkMovementMethod the ClickableSpans never receive touches.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnAgreeListener(AgreeListener listener) {
        this.listener = listener;
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_disagree) {
            // Disagree ends the app and never calls the listener.
            AppUtils.exitApp();
        } else if (v.getId() == R.id.tv_agree && listener != null) {
            // Agree does not dismiss the dialog; the listener receives the dialog and decides
            // whether to close it.
            listener.onAgree(this);
        }

    }

    public interface AgreeListener {
        void onAgree(AgreementDialog dialog);
    }

}
