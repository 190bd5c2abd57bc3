/*
 * Bottom-anchored popup offering two ways to bring in audio: extracting it or picking local music.
 * Each option dismisses the popup and then calls the matching AudioImportListener method. The
 * close view only dismisses. The popup slides up from the bottom on show and back down on dismiss.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.gardetor.voice.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ImportAudioDialog extends BasePopupWindow {
    /**
     * Read at click time; while null, the options still close the popup but nothing else happens.
     */
    public AudioImportListener listener;

    /**
     * One callback per option, each called after dismiss().
     */
    public interface AudioImportListener {
        void onExtractAudio();
        void onPickLocalMusic();
    }

    public ImportAudioDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_import_audio);
        setPopupGravity(Gravity.BOTTOM);

        findViewById(R.id.tvExtractAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
                if (null != listener) {
                    listener.onExtractAudio();
                }
            }
        });

        findViewById(R.id.tvLocalMusic).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
                if (null != listener) {
                    listener.onPickLocalMusic();
                }
            }
        });

        // Closes without calling the listener.
        findViewById(R.id.imageView16).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setListener(AudioImportListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    /**
     * Slides in from the bottom, the reverse of the downward dismiss animation.
     */
    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
