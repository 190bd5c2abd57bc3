package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.gardetor.voice.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;
import razerdp.util.animation.i_2;

public class ImportAudioDialog extends BasePopupWindow {
    public AudioImportListener listener;

    public interface AudioImportListener {
        void onExtractAudio();
        void onPickLocalMusic();
    }

    public ImportAudioDialog(Context context) {
        super(context, 0, 0, 0);
        c1(R.layout.dialog_import_audio);
        Q1(Gravity.BOTTOM);

        findViewById(R.id.tvExtractAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
                if (null != listener) {
                    listener.onExtractAudio();
                }
            }
        });

        findViewById(R.id.tvLocalMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
                if (null != listener) {
                    listener.onPickLocalMusic();
                }
            }
        });

        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
            }
        });
    }

    public void setListener(AudioImportListener listener) {
        this.listener = listener;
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
}
