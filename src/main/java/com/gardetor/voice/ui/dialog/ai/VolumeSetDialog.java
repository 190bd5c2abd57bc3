/*
 * A bottom popup with a 0–100 seek bar for volume. Progress is scaled by 0.01 into a float, so 75
 * becomes 0.75F, and reported to an optional listener. The listener gets live updates while the
 * user drags and a final value on confirm.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.SeekBar;
import android.widget.TextView;

import aop.SingleClick;

import com.gardetor.voice.R;

import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

// 音量设置弹窗
public class VolumeSetDialog extends BasePopupWindow {
    /**
     * May be null; both the drag and the confirm paths check it before calling.
     */
    public OnVolumeListener listener;

    public VolumeSetDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_volume_set);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                VolumeSetDialog.this.dismiss();
            }
        });
        SeekBar seekBar = (SeekBar) findViewById(R.id.sbVolume);
        findViewById(R.id.ivConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // The dialog is dismissed first, then the current progress is reported once as the
                // confirmed volume.
                VolumeSetDialog.this.dismiss();
                if (listener != null) {
                    listener.onVolumeConfirmed(seekBar.getProgress() * 0.01F);
                }
            }
        });
        TextView tvVolume = (TextView) findViewById(R.id.tvVolumePro);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // 仅响应用户拖动
                if (fromUser) {
                    // Only user drags update the percent label, so progress set from code leaves
                    // the text unchanged.
                    tvVolume.setText(String.format(Locale.getDefault(), "%d%%", progress));
                    if (listener != null) {
                        listener.onVolumeChanged(progress * 0.01F);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {}

            @Override
            public void onStopTrackingTouch(SeekBar bar) {}
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    /**
     * Replaces any earlier listener; passing null stops further reports.
     */
    public void setOnVolumeListener(OnVolumeListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    /**
     * onVolumeChanged fires for each user drag step, and onVolumeConfirmed fires once when confirm
     * is tapped. Both receive values from 0.0 to 1.0.
     */
    public interface OnVolumeListener {
        void onVolumeChanged(float volume);

        void onVolumeConfirmed(float volume);
    }
}
