package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

import aop.SingleClick;

public class UploadMethodDialog extends BasePopupWindow {

    private Utils.Consumer<Boolean> resultCallback;

    public UploadMethodDialog(Context context) {
        super(context, 0, 0, 0);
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

    public void setResultCallback(Utils.Consumer<Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }
}
