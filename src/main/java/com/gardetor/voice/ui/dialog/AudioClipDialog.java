/*
 * Shows a bottom popup where the user picks a range of an audio track, previews it and confirms
 * it, handing a start time and a length to a callback. Slider positions are scaled by
 * totalDuration into startRange and endRange, which are compared against limits in seconds after
 * dividing by 1000. Each range change stops playback, updates the three time labels and checks the
 * play box again. The box's listener replays from startRange while a 300 ms timer stops the player
 * once it passes endRange. Confirmation goes through confirmClip after length checks against
 * per-type limits from ConfigUtil, and dismissing cancels the timer and releases the player.
 */
package com.gardetor.voice.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.exoplayer2.Player;
import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CurrencyUtils;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.view.AudioEditView;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;
import log.Logger;

import style.TextStyler;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import toast.Toast;

import kotlin.Pair;

import razerdp.basepopup.BasePopupWindow;

import androidx.annotation.NonNull;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;

public class AudioClipDialog extends BasePopupWindow {
    public static final String TAG = "AudioClipDialog";
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final TextView totalTimeView;
    public final CheckBox playCheckBox;
    /**
     * Picks the duration limits and the layout: types 3, 5 and 6 show the paid custom-make section
     * and turn the right icon into a close button, and type 0 confirms without length checks.
     */
    public final int clipType;
    public final AiPlayer player = new AiPlayer();
    /**
     * Same scale as totalDuration; stays 0 until the slider first reports a change.
     */
    public float startRange;
    /**
     * Receives ("", "") for the whole track, otherwise a formatted start and a formatted length.
     */
    public Utils.Consumer<Pair<String, String>> resultCallback;
    /**
     * Set to totalDuration in the constructor, so the initial selection covers the whole track.
     */
    public float endRange;
    /**
     * Holds only the current ticking timer; startTimer replaces it after disposing the old one.
     */
    public Disposable disposable;
    public long totalDuration;
    public MediaInfo mediaInfo;

    /**
     * True when the common config is missing or the reprint price is above the user's balance.
     */
    public final boolean isCoinInsufficient() {
        CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
        return common == null || common.getSpkReprintCurrency() > UserUtils.getInstance().getBalance();
    }

    /**
     * The guard lets this run before any timer exists or twice in a row without effect.
     */
    public final void cancelTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @NonNull
    public final String formatTime(int seconds) {
        return TimeUtils.formatDurationWithSeparator(seconds, ":");
    }

    public final void initPlayerListener() {
        player.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The cases are ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and
                // STATE_ENDED, as the log lines show.
                switch (playbackState) {
                    case 1:
                        // Unchecking a checked box fires its listener, which also cancels the
                        // timer and stops the player.
                        playCheckBox.setChecked(false);
                        cancelTimer();
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case 2:
                        Logger.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        Logger.d(TAG, "playUtil STATE_READY");
                        // Resumes whenever the player becomes ready, so a freshly loaded clip
                        // starts at the requested position without a further call.
                        startPlayback();
                        break;
                    case 4:
                        Logger.d(TAG, "playUtil STATE_ENDED");
                        playCheckBox.setChecked(false);
                        cancelTimer();
                        break;
                }
            }
        });
    }

    // Stops playback once the position passes the end of the selected range.
    public final void onTimerTick(Long aLong) throws Exception {
        // The position is multiplied by 1000 to match the millisecond scale of endRange.
        long currentDuration = player.getCurrentPositionSeconds() * 1000L;
        Logger.d("startLooperDuration", "curDuration:" + currentDuration + ",endRangeTime:" + Math.ceil(endRange) + ",startRangeTime:" + Math.ceil(startRange));
        // Example: endRange 45900.4 gives a ceiling of 45901; at 45 s (45000) playback continues,
        // and at 46 s (46000) it stops.
        if (currentDuration >= Math.ceil(endRange)) {
            resetPlayback();
        }
    }

    public final boolean isRangeTooShort() {
        // Float division, so a 9.9 s range still counts as too short against a 10 s minimum;
        // example: 15000 to 22000 gives 7 s.
        return (endRange - startRange) / 1000 < getMinDuration();
    }

    public final int getMaxDuration() {
        return ConfigUtil.getInstance().getMaxTime(clipType);
    }

    public final int getMinDuration() {
        return ConfigUtil.getInstance().getMinTime(clipType);
    }

    public final boolean isRangeTooLong() {
        // Example: 0 to 310000 gives 310 s, which is too long when the maximum is 300.
        return (endRange - startRange) / 1000 > getMaxDuration();
    }

    public void pausePlayback() {
        player.pause();
    }

    public void stopPlayback() {
        player.release();
    }

    public void startPlayback() {
        player.resume();
    }

    public void resetPlayback() {
        player.stop();
    }

    public void bindMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        initAudioEditView();
        // Unchecks the box before the new media is shown, so any running preview stops.
        playCheckBox.setChecked(false);
        // totalDuration is refreshed here, but startRange and endRange are left as they were.
        totalDuration = mediaInfo.getDuration();
        startTimeView.setText(TimeUtils.formatMinutesSecondsDecimal((long) startRange));
        endTimeView.setText(TimeUtils.formatMinutesSecondsDecimal(totalDuration));
        totalTimeView.setText(TimeUtils.formatMinutesSecondsDecimal(totalDuration));
    }

    public final void initCheckBoxListener() {
        playCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The timer starts before playback, so the end of the range is enforced from
                    // the first tick.
                    startTimer();
                    if (player.isPlaying()) {
                        startPlayback();
                    } else {
                        // When nothing is playing, the track is loaded from startRange, truncated
                        // to a whole number.
                        player.playAudioFromPosition(mediaInfo.getPath(), (long) startRange);
                    }
                    // Resume runs in both branches; a freshly loaded track also resumes when it
                    // reports ready.
                    startPlayback();
                } else {
                    // Cancels the timer before stopping, so no tick runs against a stopped player.
                    cancelTimer();
                    resetPlayback();
                }
            }
        });
    }

    public final void initClickListeners(int type, TitleBar titleBar) {
        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // In these types the right icon is a close icon, so it dismisses without
                // confirming.
                if (type == 3
                        || type == 5
                        || type == 6) {
                    dismiss();
                } else {
                    // Type 0 confirms the range without the minimum and maximum checks.
                    if (type == 0) {
                        dismiss();
                        // Calling confirmClip after dismiss works because it reads only the range
                        // fields and mediaInfo, not the released player.
                        confirmClip();
                    } else {
                        if (isRangeTooShort()) {
                            // The minimum duration in seconds fills the tip string's format
                            // placeholder.
                            Toast.show(String.format(getContext().getString(R.string.less_than_10second_tip), getMinDuration()));
                        } else if (isRangeTooLong()) {
                            Toast.show(String.format(getContext().getString(R.string.more_than_5min_tip), getMaxDuration()));
                        } else {
                            dismiss();

                            confirmClip();
                        }
                    }
                }
            }
        });
        // The custom-make button always runs both length checks, whatever the type.
        findViewById(R.id.tvCustomMake).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (isRangeTooShort()) {
                    Toast.show(String.format(getContext().getString(R.string.less_than_10second_tip), getMinDuration()));
                } else {
                    if (isRangeTooLong()) {
                        Toast.show(String.format(getContext().getString(R.string.more_than_5min_tip), getMaxDuration()));
                    } else {
                        dismiss();
                        confirmClip();
                    }
                }
            }
        });
    }

    public final void initAudioEditView() {
        final AudioEditView audioEditView = findViewById(R.id.audioEditView);
        audioEditView.setMediaInfo(mediaInfo);
        // The slider spans from 0 to the full track duration.
        audioEditView.setRange(0L, mediaInfo.getDuration());
        audioEditView.setOnRangeChangeListener(new AudioEditView.OnRangeChangeListener() {
            @Override
            public void onRangeChangeStart(float minVal, float maxVal) {
                // Unchecking when a drag starts stops the preview while the handles move.
                playCheckBox.setChecked(false);
            }

            @Override
            public void onRangeChanged(float minValue, float maxValue) {
                Logger.d(TAG, "onRangeChanged startRange:" + minValue + ",endRange:" + maxValue);
                // Example: minValue 0.25, maxValue 0.75 and totalDuration 60000 give 15000 and
                // 45000, and the label shows a length of 30000.
                startRange = minValue * totalDuration;
                endRange = maxValue * totalDuration;
                startTimeView.setText(TimeUtils.formatMinutesSecondsDecimal((long) (startRange)));
                endTimeView.setText(TimeUtils.formatMinutesSecondsDecimal((long) (endRange)));
                totalTimeView.setText(String.format(Locale.getDefault(), "%s", TimeUtils.formatMinutesSecondsDecimal((long) (endRange - startRange))));
                // The box was unchecked when the drag started, so checking it here fires the
                // listener and replays from the new start.
                playCheckBox.setChecked(true);
            }
        });
    }

    public final void confirmClip() {
        // The whole track, from its start to its end, yields an empty pair.
        if (startRange == 0 && endRange == totalDuration) {
            if (resultCallback != null) {
                resultCallback.accept(new Pair<>("", ""));
            }
        } else {
            float newDuration = endRange - startRange;
            // Overwrites the shared MediaInfo's duration with the clip length.
            mediaInfo.setDuration((long) newDuration);
            int startSeconds = (int) Math.floor(startRange / 1000);
            // The second value is the clip length, not the end position; example: 15500 to 45900
            // gives 30400, so the values are 15 and 30 seconds.
            int endSeconds = (int) Math.floor(newDuration / 1000);
            String startTime = TimeUtils.formatHmsWithSeparator(startSeconds, ":");
            String endTime = TimeUtils.formatHmsWithSeparator(endSeconds, ":");
            if (resultCallback != null) {
                resultCallback.accept(new Pair<>(startTime, endTime));
            }
        }
    }

    public void setResultCallback(Utils.Consumer<Pair<String, String>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public final void showRechargeDialog(Context context) {
        RechargeDialog rechargeDialog = new RechargeDialog(context);
        rechargeDialog.showPopupWindow();
    }

    public final void startTimer() {
        cancelTimer();
        // Ticks every 300 ms on the main thread, so each tick can touch views; an error is logged
        // and ends the interval.
        disposable = Observable.interval(300, 300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong), throwable -> ErrorLogger.log("error:", throwable));
    }

    public AudioClipDialog(Context context, MediaInfo mediaInfo, int clipType) {
        super(context);
        setContentView(R.layout.dialog_audio_clip);
        // clipType is set before the getMaxDuration and getMinDuration calls below, which read it.
        this.clipType = clipType;
        setPopupGravity(Gravity.BOTTOM);
        // With outside touch and outside dismiss off, the popup closes only through its own
        // buttons.
        setOutSideTouchable(false);
        setOutSideDismiss(false);
        TitleBar titleBar = findViewById(R.id.titleBar);
        Group groupCustomMake = findViewById(R.id.groupCustomMake);
        TextView tvTip = findViewById(R.id.tvClipTimeTip);
        // The tip text shows the maximum and then the minimum duration in seconds.
        tvTip.setText(String.format(Locale.getDefault(), "音频时长不得超过%d秒，最短不低于%d秒", getMaxDuration(), getMinDuration()));
        // Types 3, 5 and 6 show the paid custom-make section.
        if (clipType == 3
                || clipType == 5
                || clipType == 6) {
            groupCustomMake.setVisibility(View.VISIBLE);
            titleBar.setLeftIcon(null);
            titleBar.setRightIcon(R.drawable.ic_clip_close);

            TextView tvUseGoldTip = findViewById(R.id.tvUseGoldTip);
            Channel currentChannel = ConfigUtil.getInstance().getCurrentChannel();
            int price;
            // Type 5 uses the display price, type 6 the plain price, and type 3 the current
            // channel's price.
            if (clipType == 5) {
                price = CurrencyUtils.getDisplayPrice();
            } else if (clipType == 6) {
                price = CurrencyUtils.getPrice();
            } else {
                price = CurrencyUtils.getChannelPrice(currentChannel);
            }
            // A transparent highlight hides the tap highlight on the clickable price span.
            tvUseGoldTip.setHighlightColor(Color.TRANSPARENT);
            SpanUtils spanBuilder = SpanUtils.with(tvUseGoldTip).append("需消耗金币：")
                    .append(String.format(Locale.getDefault(), "%d", price));
            // The span's click does nothing; it only colours the price through updateDrawState.
            ClickableSpan priceSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    TextStyler.applyStyle(ds, false, "#FF7BCB97");
                }

                @Override
                public void onClick(@NonNull View widget) {
                }
            };
            spanBuilder.setClickSpan(priceSpan);
            // create() applies the built text, including the refund note on a new line, to
            // tvUseGoldTip.
            spanBuilder.append("\n生成失败将会退回金币")
                    .create();
        } else {
            // Type 0 hides the tip and textView4 with INVISIBLE, so they keep their space in the
            // layout.
            tvTip.setVisibility(clipType == 0 ? View.INVISIBLE : View.VISIBLE);
            findViewById(R.id.textView4).setVisibility(clipType == 0 ? View.INVISIBLE : View.VISIBLE);
            groupCustomMake.setVisibility(View.GONE);
            titleBar.setLeftIcon(R.drawable.ic_clip_close);
            titleBar.setRightIcon(R.drawable.ic_clip_confirm);
        }
        endTimeView = findViewById(R.id.tvRangeEndTime);
        startTimeView = findViewById(R.id.tvRangeStartTime);
        totalTimeView = findViewById(R.id.tvTotalTime);
        // Start and end both cover the full track until the slider reports a change.
        endRange =totalDuration= mediaInfo.getDuration();
        initClickListeners(clipType, titleBar);

        // The box is assigned before its listener is set, and bindMediaInfo runs last because it
        // uses every view.
        playCheckBox = findViewById(R.id.cbPlayAudio);
        initCheckBoxListener();
        initPlayerListener();
        bindMediaInfo(mediaInfo);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Slides the popup down off the screen when it is dismissed.
        razerdp.util.animation.AnimationHelper.AnimationBuilder animation = razerdp.util.animation.AnimationHelper.asAnimation();
        animation.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return animation.toDismiss();
    }

    @Override
    public void dismiss() {
        // Runs the animated dismiss, then stops the timer and releases the player.
        dismiss(true);
        cancelTimer();
        stopPlayback();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides the popup up from the bottom when it is shown.
        razerdp.util.animation.AnimationHelper.AnimationBuilder animation = razerdp.util.animation.AnimationHelper.asAnimation();
        animation.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return animation.toShow();
    }
}
