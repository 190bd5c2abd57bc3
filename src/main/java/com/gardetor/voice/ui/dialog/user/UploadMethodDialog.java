/*
 * Bottom sheet offering two options, one with id tv_upload_record and one with id
 * tv_upload_import, and reporting the choice to the caller's consumer as a boolean. Each option
 * dismisses the sheet before it calls resultCallback. The close icon only dismisses and reports
 * nothing.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import aop.SingleClick;

public class UploadMethodDialog extends BasePopupWindow {

    /**
     * Receives true from the tv_upload_record option and false from the tv_upload_import option;
     * when it is null, both options only dismiss.
     */
    private Utils.Consumer<Boolean> resultCallback;

    public UploadMethodDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_upload_method);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_upload_record).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (resultCallback != null){
                    resultCallback.accept(true);
                }
            }
        });
        findViewById(R.id.tv_upload_import).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (resultCallback != null){
                    resultCallback.accept(false);
                }
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    /**
     * Must be set before the user taps an option; replacing it later affects only later taps.
     */
    public void setResultCallback(Utils.Consumer<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }
}
