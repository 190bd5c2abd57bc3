/*
 * Runs a bottom popup that records audio through the shared AudioRecorder singleton. Tapping the
 * record text vibrates, starts a newly named recording, attaches an AudioStreamListener for status
 * and waveform data, and starts a once-a-second tick that counts elapsed time while the status is
 * STATUS_START. The checkbox pauses or resumes, sliding the cancel and save buttons in or out
 * using their measured screen positions. Save stops the recorder with true and shows a GIF until
 * the FFmpeg listener reports back; the result is then handled on the UI thread, which dismisses
 * the popup and shows a toast. Cancel and dismiss stop the recorder with false and reset the UI.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.blankj.utilcode.util.ScreenUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.ai.AudioMakeActivity;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.record.AudioRecorder;
import com.gardetor.voice.utils.record.FFmpegUtil;
import com.gardetor.voice.view.WaveView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifTextView;

import toast.Toast;

import kotlin.Triple;

import razerdp.basepopup.BasePopupWindow;

import log.Logger;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;

/**
 * 录音弹窗
 */
public class RecordDialog extends BasePopupWindow {
    public static final String TAG = RecordDialog.class.getSimpleName();
    /**
     * Caps counted seconds at 60 * 60 = 3600. When onRecordTick reaches it, recording is paused
     * and the checkbox is locked.
     */
    public static final int MAX_RECORD_SECONDS = 60 * 60;
    /**
     * AudioStreamListener uses this as the largest byte stride when sampling a chunk for the wave
     * views.
     */
    public static final int MAX_CHUNK_SIZE = 6000;
    /** 录音、波形、保存/取消 出现 */
    public static final int SHOW_DURATION_MS = 1000;
    /** 录音、波形、保存/取消 隐藏 */
    public static final int HIDE_DURATION_MS = 400;

    public final AudioMakeActivity activity;
    /**
     * Holds the screen [x, y] of the cancel button, and saveLocation below holds the save
     * button's. Each is filled once after layout and used as a slide distance; an x of 0 means not
     * measured yet.
     */
    public final int[] cancelLocation = new int[2];
    public final int[] saveLocation = new int[2];
    public final AudioRecorder audioRecorder = AudioRecorder.getInstance();
    /**
     * AudioStreamListener writes this on every recorder status change. onRecordTick counts a
     * second only while it is STATUS_START.
     */
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;
    public TextView recordTimeView;
    public TextView recordTextView;
    public WaveView leftWaveView;   //左波形
    public WaveView rightWaveView;   //右波形
    public TextView cancelView;
    public TextView saveView;
    public int recordSeconds = 0;
    public Disposable timerDisposable;
    public CheckBox recordCheckBox;
    public Group waveGroup;
    public GifTextView savingView;
    public GifDrawable savingGif;
    /**
     * AudioStreamListener replaces this on every audio chunk with its delayed waveform update.
     */
    public Disposable saveDisposable;

    /**
     * 录音弹窗
     */
    public RecordDialog(Context context) {
        super(context);
        // The context must be an AudioMakeActivity or this cast throws ClassCastException. The
        // activity supplies strings, the vibrator service, the UI thread and pathEvent.
        activity = (AudioMakeActivity) context;

        setContentView(R.layout.dialog_record);
        setPopupGravity(Gravity.BOTTOM);
        // Views are looked up first because the location and checkbox listeners set up next use
        // them.
        initViews();
        setupLocationListeners();
        setupCheckListener();
    }

    private void disposeTimer() {
        Logger.d(TAG, "disposable ");
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Zeroing the count here means every path that stops the timer also clears the elapsed
        // seconds: reset, dismiss and reaching the cap.
        recordSeconds = 0;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without calling dismiss(), so a back press never runs the stop-and-reset in
        // dismiss().
        return true;
    }

    @Override
    public void dismiss() {
        dismiss(true);
        onRecordClose();
        disposeTimer();
    }

    public final void setupLocationListeners() {
        cancelView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //防止多次测量
                if (cancelLocation[0] != 0) {
                    return;
                }
                // Measures once the view has been laid out. Removing the listener right after
                // keeps later layout passes from measuring again.
                cancelView.getLocationOnScreen(cancelLocation);
                cancelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        saveView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (saveLocation[0] != 0) {
                    return;
                }
                saveView.getLocationOnScreen(saveLocation);
                saveView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public final void startNewRecord() {
        // The file name is the new_record_prefix format string filled with the current time in
        // whole seconds since the epoch.
        String str = String.format(Locale.getDefault(), activity.getString(R.string.new_record_prefix), System.currentTimeMillis() / 1000L);
        // The listener, recording and timer start only if the recorder accepts the new file. On
        // false the dialog stays unchanged.
        if (audioRecorder.start(activity, str)) {
            beginRecording();
        }
    }

    /**
     * 横向滑动的view动画参数：duration 、from XDelta 、to XDelta。
     *
     * @param view   需要动画的view。
     * @param appear 控制view的隐藏和展示。
     * @param width  view的X偏移量。
     */
    public final Triple<Long, Float, Float> buildSlideParams(View view, boolean appear, float width) {
        long durationMillis;
        float fromXDelta, toXDelta;
        // Visibility changes immediately, before any animation, so a hiding view is already GONE
        // when its slide starts. For example, appear with width -120 gives (1000, -120, 0),
        // sliding in from 120 px to the left.
        if (appear) {
            durationMillis = SHOW_DURATION_MS;
            fromXDelta = width;
            toXDelta = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            durationMillis = HIDE_DURATION_MS;
            fromXDelta = 0;
            toXDelta = width;
            view.setVisibility(View.GONE);
        }
        return new Triple<Long, Float, Float>(durationMillis, fromXDelta, toXDelta);
    }

    public final void initViews() {
        recordTextView = findViewById(R.id.tv_record);
        recordTimeView = findViewById(R.id.tv_record_time);
        cancelView = findViewById(R.id.tv_record_cancel);
        saveView = findViewById(R.id.tv_record_save);
        recordCheckBox = findViewById(R.id.cb_record);
        waveGroup = findViewById(R.id.group_waveView);
        leftWaveView = findViewById(R.id.waveViewLeft);
        rightWaveView = findViewById(R.id.waveViewRight);
        savingView = findViewById(R.id.gifImageView);
        recordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                prepareRecord();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Cancel allows outside taps again and re-enables the checkbox, which the time cap
                // may have disabled, then stops without saving.
                RecordDialog.this.setOutSideDismiss(true);
                recordCheckBox.setEnabled(true);
                onRecordClose();
            }
        });
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                onSaveClick();
            }
        });
    }

    public final void setupCheckListener() {
        recordCheckBox.setOnCheckedChangeListener((button, isChecked) -> onRecordCheckedChanged(button, isChecked));
    }

    /** 仅响应用户点击：选中时暂停录音，取消选中时继续录音 */
    public final void onRecordCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed is true only for a user touch. The setChecked calls in onRecordTick and
        // resetUi are not presses, so they return here without pausing or resuming.
        boolean pressed = button.isPressed();
        Logger.d(TAG, "onCheckedChanged isPressed:" + pressed);
        if (!pressed) {
            return;
        }
        if (isChecked) {
            pauseRecording();
        } else {
            resumeRecording();
        }
    }

    public final void onRecordTick(Long aLong) throws Exception {
        // At the cap, the timer stops and the checkbox is checked and disabled. Because setChecked
        // is not a press, the listener ignores it, so pauseRecording is called directly.
        if (recordSeconds >= MAX_RECORD_SECONDS) {
            disposeTimer();
            recordCheckBox.setChecked(true);
            recordCheckBox.setEnabled(false);
            pauseRecording();
            return;
        }
        // The interval keeps ticking while paused, but only ticks in STATUS_START add a second.
        // The count is then shown with ':' as the separator.
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {
            recordSeconds = recordSeconds + 1;
            recordTimeView.setText(TimeUtils.formatHmsWithSeparator(recordSeconds, ":"));
        }
    }

    /**
     * Sends errors from the timer subscription to ErrorLogger. If logging itself throws, that
     * Throwable is rethrown unchecked.
     */
    public static void logErrorSafely(Throwable throwable) {
        try {
            logError(throwable);
        } catch (Throwable x2) {
            throw rethrowUnchecked(x2);
        }
    }

    public static void logError(Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    /**
     * 横向滑动view，并控制其显示或隐藏。
     *
     * @param view    需要动画的view。
     * @param appear  控制view的隐藏和展示。
     * @param toXType X方向偏移量。（正：向右；负：向左）
     */
    public final void slideView(final View view, boolean appear, float toXType) {
        Triple<Long, Float, Float> triple = buildSlideParams(view, appear, toXType);
        long duration = triple.getFirst();
        float fromXDelta = triple.getSecond();
        float toXDelta = triple.getThird();
        // Moves only along X; both Y deltas are 0.
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public final void postSaveResult(boolean success) {
        // runOnUiThread runs onSaveFinished on the UI thread, posting it if called from another
        // thread, so views are only changed there.
        activity.runOnUiThread(() -> onSaveFinished(success));
    }

    public final void showSavingAnimation() {
        try {
            savingView.setVisibility(View.VISIBLE);
            // Loads the GIF from assets on each save. If loading fails, the error is logged and
            // the buttons still slide out below.
            savingGif = new GifDrawable(getContext().getAssets(), "saving_animation.gif");
            savingView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, savingGif, null, null);
            savingGif.start();
        } catch (IOException e) {
            Logger.e("GifDrawable err" + e.getLocalizedMessage());
        }
        slideButtonsOut();
        recordTextView.setVisibility(View.INVISIBLE);
    }

    public final void hideSavingAnimation() {
        savingView.setVisibility(View.GONE);
        // savingGif stays null if the GIF never loaded.
        if (savingGif != null) {
            savingGif.stop();
        }

    }

    private void slideButtonsOut() {
        // Cancel slides left by its own x, reaching the screen's left edge. Save slides right by
        // screen width minus its x; for example, x 900 on a 1080 px screen moves 180 px.
        slideView(cancelView, false, -cancelLocation[0]); //取消
        slideView(saveView, false, ScreenUtils.getAppScreenWidth() - saveLocation[0]); //保存
    }

    private void slideButtonsIn() {
        slideView(cancelView, true, -cancelLocation[0]); //取消
        slideView(saveView, true, ScreenUtils.getAppScreenWidth() - saveLocation[0]);   //保存
    }

    public final void beginRecording() {
        // Outside taps are blocked while recording so touching outside cannot close the popup
        // mid-recording.
        setOutSideDismiss(false);
        // Each recording gets a new listener, which writes into this dialog's wave views and
        // audioStatus.
        audioRecorder.setStreamListener(new AudioStreamListener(this));
        audioRecorder.record();
        startTimer();
    }

    public final void prepareRecord() {
        vibrate();
        Logger.d(TAG, "prepareRecord");
        startNewRecord();
    }

    public final void pauseRecording() {
        recordCheckBox.setText(R.string.continue_recording);
        slideButtonsIn();
        // On pause, the buttons slide in so the user can save or cancel, and the waveform is
        // hidden.
        waveGroup.setVisibility(View.INVISIBLE);
        audioRecorder.pause();
    }

    public final void resumeRecording() {
        recordCheckBox.setText(R.string.recording);
        slideButtonsOut();
        waveGroup.setVisibility(View.VISIBLE);
        audioRecorder.record();
    }

    public final void vibrate() {
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(100);
    }

    public final void onRecordClose() {
        Logger.d(TAG, "ivRecordClose");
        // false stops without saving; onSaveClick passes true.
        audioRecorder.stop(false);
        resetUi();
    }

    public final void onSaveClick() {
        Logger.d(TAG, "ivRecordSave");
        // resetUi runs first and shows the record text. showSavingAnimation then hides that text
        // again and slides the buttons out.
        resetUi();
        showSavingAnimation();
        // The listener is set before stop(true) so that the save result reaches it.
        audioRecorder.setFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onError() {
                postSaveResult(false);
            }

            @Override
            public void onFinish(String s) {
                postSaveResult(true);
                // Only a successful save passes the output path to the activity's pathEvent.
                activity.pathEvent.setPath(s);
            }
        });
        audioRecorder.stop(true);
    }

    public final void onSaveFinished(boolean success) {
        // dismiss() also runs onRecordClose, which stops the recorder and resets the UI and timer.
        dismiss();
        hideSavingAnimation();
        Toast.show(success ? activity.getString(R.string.audio_save_success) : activity.getString(R.string.audio_save_failed));
    }

    /** 重置UI界面 */
    public final void resetUi() {
        recordTextView.setVisibility(View.VISIBLE);
        recordCheckBox.setVisibility(View.GONE);
        waveGroup.setVisibility(View.INVISIBLE);
        cancelView.setVisibility(View.INVISIBLE);
        saveView.setVisibility(View.INVISIBLE);
        disposeTimer();
        // This setChecked is not a press, so it does not trigger pause or resume.
        recordCheckBox.setChecked(false);
        recordCheckBox.setEnabled(true);
        RecordDialog.this.setOutSideDismiss(true);
        recordTimeView.setText(R.string.record_init_time);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        // Slides out to the bottom, and onCreateShowAnimation slides in from it, matching the
        // BOTTOM gravity set in the constructor.
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public final void startTimer() {
        recordTextView.setVisibility(View.INVISIBLE);
        recordCheckBox.setVisibility(View.VISIBLE);
        waveGroup.setVisibility(View.VISIBLE);
        recordSeconds = 0;
        // Emits at 0 ms and then every second on the io scheduler, observed on the main thread
        // because onRecordTick updates views. The 0 ms tick also counts if the status is already
        // STATUS_START.
        timerDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onRecordTick(aLong), throwable -> logErrorSafely(throwable));
    }

    /**
     * The generic cast is erased at runtime, so the Throwable is thrown as it is, checked or not.
     * The RuntimeException return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
