/*
 * A bottom popup that records a voice sample and hands the result back as AudioData. The user
 * starts a recording after a balance check and a microphone permission request. An Rx interval
 * then counts recorded seconds, and a checkbox toggles pause and resume while the cancel and save
 * buttons slide in and out. Saving stops the recorder, and the dialog waits for the FFmpeg
 * listener to report a path before it closes and calls the save listener. RecordStreamHandler
 * writes audioStatus and audioDisposable into this instance, so those fields are shared state
 * between the two classes.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.RecordSampleAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CurrencyUtils;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.record.AudioRecorder;
import com.gardetor.voice.utils.record.FFmpegUtil;

import app.binding.DialogRecordNewBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

import log.Logger;

import razerdp.basepopup.BasePopupWindow;

import style.TextStyler;

import toast.Toast;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

// ------------------------------------------------------------
// RecordNewDialog：新版录音弹窗
// ------------------------------------------------------------
public class RecordNewDialog extends BasePopupWindow implements View.OnClickListener {

    public static final String TAG = "RecordNewDialog";

    // ------------------------------------------------------------
    // 配置
    // ------------------------------------------------------------
    public static final int MAX_WAVE_BYTES = 6000;
    /**
     * Duration of the slide-in played on the cancel and save buttons when recording is paused.
     */
    public static final int SHOW_DURATION_MS = 1000;
    /**
     * Duration of the slide-out played on those buttons when recording resumes.
     */
    public static final int HIDE_DURATION_MS = 400;

    // ------------------------------------------------------------
    // UI & 状态
    // ------------------------------------------------------------
    public final DialogRecordNewBinding binding;
    public final RecordSampleAdapter adapter = new RecordSampleAdapter();
    public final AudioRecorder recorder = AudioRecorder.getInstance();
    /**
     * Screen x/y of the cancel button, captured once after layout; slideIn and slideOut use its x
     * as the slide distance.
     */
    public final int[] leftLocation = new int[2];
    public final int[] rightLocation = new int[2];

    /**
     * Also acts as a "recording in progress" marker: dismiss only stops the recorder when this
     * subscription is still live.
     */
    public Disposable timerDisposable;
    /**
     * Overwritten by RecordStreamHandler for each audio chunk, so dismiss can only dispose the
     * most recent wave-drawing timer.
     */
    public Disposable audioDisposable;
    /**
     * May stay null, in which case onSaveFinished simply skips the callback.
     */
    public Utils.Consumer<AudioData> saveCallback;

    /**
     * Written by RecordStreamHandler.onStatusChanged; onTick only counts seconds while this is
     * STATUS_START.
     */
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;

    // ------------------------------------------------------------
    // 录音配置
    // ------------------------------------------------------------
    public final int recordType;
    /**
     * Lower bound checked in onClick before a save is allowed; reported in the toast when it is
     * not met.
     */
    public final int minSeconds;
    public final int maxSeconds;

    /**
     * Incremented by onTick only while the recorder status is STATUS_START; onSaveFinished
     * converts it to milliseconds for AudioData.
     */
    public int recordedSeconds = 0;
    /**
     * Read once at construction and may be null, which makes setupTips leave the tips view
     * untouched.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    // ------------------------------------------------------------
    // 构造
    // ------------------------------------------------------------
    public RecordNewDialog(Context context, int recordType) {
        super(context);
        this.recordType = recordType;

        int minTime = ConfigUtil.getInstance().getMinTime(recordType);
        // The configured maximum is reduced by 2, so a configured 60 makes onTick auto-save once
        // 58 seconds are counted.
        int maxTime = ConfigUtil.getInstance().getMaxTime(recordType) - 2;
        this.minSeconds = minTime;
        this.maxSeconds = maxTime;

        binding = DialogRecordNewBinding.inflate(
                getContext().getLayoutInflater(), null, false);

        setContentView(binding.getRoot());
        setPopupGravity(Gravity.BOTTOM);
        // Popup width is 70% of the screen width, truncated, so a 1080 px screen gives 756 px.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));

        // initViews attaches the adapter before loadData starts the request, so the sample
        // callback always has an adapter to fill.
        initViews();
        loadData();
    }

    // ------------------------------------------------------------
    // 初始化：价格、列表、提示、事件、控件观察
    // ------------------------------------------------------------
    private void initViews() {
        showPrice();
        binding.rlRecordSamples.setAdapter(adapter);
        setupTips();
        binding.tvRecord.setOnClickListener(this);
        binding.tvRecordCancel.setOnClickListener(this);
        binding.tvRecordSave.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        observeLayoutPositions();
        bindCheckedListener();
    }

    // 监听左右按钮位置
    private void observeLayoutPositions() {
        binding.tvRecordCancel.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This early return does not remove the listener; on the first layout the
                        // array is still zero, so the location is read and the listener removed
                        // right away.
                        if (leftLocation[0] != 0) return;
                        binding.tvRecordCancel.getLocationOnScreen(leftLocation);
                        binding.tvRecordCancel.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });

        binding.tvRecordSave.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (rightLocation[0] != 0) return;
                        binding.tvRecordSave.getLocationOnScreen(rightLocation);
                        binding.tvRecordSave.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
    }

    private void bindCheckedListener() {
        // The lambda forwards to onCheckedChanged, which ignores changes not made by a press, so
        // the programmatic setChecked calls in resetUi and onTick do not pause or resume.
        binding.cbRecord.setOnCheckedChangeListener(
                (buttonView, isChecked) ->
                        onCheckedChanged(buttonView, isChecked));
    }

    // 价格展示
    public final void showPrice() {
        Channel channel = ConfigUtil.getInstance().getCurrentChannel();
        // Type 3 shows the current channel's price and type 6 the general price; any other type
        // leaves the price text as laid out.
        if (recordType == 3) {
            binding.tvPrice.setText(String.valueOf(CurrencyUtils.getChannelPrice(channel)));
            return;
        }
        if (recordType == 6) {
            binding.tvPrice.setText(String.valueOf(CurrencyUtils.getPrice()));
        }
    }

    // 提示文案：红色 * 前缀
    public final void setupTips() {
        if (commonConfig == null) {
            return;
        }
        // The star is wrapped in a ClickableSpan only so that updateDrawState can paint it red;
        // the tips text from config follows it.
        ClickableSpan starSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                super.updateDrawState(paint);
                TextStyler.applyStyle(paint, false, "#FF0000");
            }

            // 仅用于着色，不响应点击
            @Override
            public void onClick(@NonNull View view) {}
        };
        SpanUtils.with(binding.tvRecordTips)
                .append("*")
                .setClickSpan(starSpan)
                .append(commonConfig.getSpkReprintText())
                .create();
    }

    // ------------------------------------------------------------
    // 数据加载
    // ------------------------------------------------------------
    private void loadData() {
        requestSamples();
    }

    public final void requestSamples() {
        // The context must be a LifecycleOwner or this cast throws.
        ApiUtil.getInstance().getRecordSample((LifecycleOwner) getContext(), 1,
                entity -> onSamplesLoaded(entity));
    }

    public final void onSamplesLoaded(BaseEntity entity) {
        // A null entity or a null list leaves the adapter's current list unchanged.
        if (entity != null && entity.getList() != null) {
            adapter.setList(entity.getList());
        }
    }

    /**
     * Set this before the user saves; the callback is read only when onSaveFinished runs.
     */
    public void setOnSaveListener(Utils.Consumer<AudioData> callback) {
        saveCallback = callback;
    }

    // ------------------------------------------------------------
    // 点击事件
    // ------------------------------------------------------------
    @Override
    public void onClick(View v) {
        DialogRecordNewBinding views = binding;
        if (v == views.tvRecord) {
            // Checking the balance before asking for permission means a user without enough
            // balance sees the recharge dialog and no permission prompt.
            if (isBalanceInsufficient()) {
                showRechargeDialog();
                return;
            }
            checkPermissionThenPrepare();
        } else if (v == views.tvRecordCancel) {
            // Re-enables the checkbox in case onTick locked it after reaching the maximum length.
            views.cbRecord.setEnabled(true);
            cancelRecording();
        } else if (v == views.tvRecordSave) {
            // For example, with minSeconds 10 a save at 7 seconds only shows the toast, and
            // recording continues.
            if (recordedSeconds < minSeconds) {
                Toast.show(String.format(getContext().getString(R.string.record_time_less_than_30s),
                        minSeconds));
                return;
            }
            saveRecording();
        } else if (v == views.ivClose) {
            dismiss();
        }
    }

    // 权限校验后准备录音
    private void checkPermissionThenPrepare() {
        // The context must be a FragmentActivity; prepareRecord is passed as the callback for the
        // permission request.
        PermissionUtil.INSTANCE.requestRecordAudioPermission((FragmentActivity) getContext(),
                () -> prepareRecord());
    }

    public final void showRechargeDialog() {
        new RechargeDialog(getContext()).showPopupWindow();
    }

    // ------------------------------------------------------------
    // 录音状态机：准备 / 开始 / 暂停 / 继续 / 停止
    // ------------------------------------------------------------
    public final void prepareRecord() {
        // Gives haptic feedback, then starts the recorder with a generated name.
        vibrate();
        Logger.d(TAG, "prepareRecord");
        startRecordingWithName();
    }

    private boolean isBalanceInsufficient() {
        // Type 6 compares the general price with the balance; other types use the current
        // channel's price, and a null channel counts as enough balance.
        if (recordType == 6) {
            return CurrencyUtils.getPrice() > UserUtils.getInstance().getBalance();
        }
        Channel currentChannel = ConfigUtil.getInstance().getCurrentChannel();
        return currentChannel != null &&
                currentChannel.getPrice() > UserUtils.getInstance().getBalance();
    }

    private void startRecordingWithName() {
        // The name comes from a format resource filled with the current Unix time in seconds.
        String recordName =
                String.format(Locale.getDefault(),
                        getContext().getString(R.string.new_record_prefix),
                        System.currentTimeMillis() / 1000L);
        boolean result = recorder.start((BaseActivity) getContext(), recordName);
        // If the recorder refuses to start, no timer, listener or UI change happens and the record
        // button stays shown.
        if (result) {
            startRecording();
        }
    }

    private void startRecording() {
        // The timer is started before record so the UI switches to recording mode first; the
        // stream listener is set before record so the first status change reaches audioStatus.
        startTimer();

        recorder.setStreamListener(new RecordStreamHandler(this));
        recorder.record();

        recorder.setFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onError() {
                // An FFmpeg error still goes through onSaveFinished with an empty path, so the
                // dialog closes and the callback still runs.
                saveAudioBridge("");
            }

            @Override
            public void onFinish(String path) {
                saveAudioBridge(path);
            }
        });
    }

    private void pauseRecording() {
        // Pausing relabels the checkbox as "continue", slides the cancel and save buttons into
        // view and hides the waveform before the recorder pauses.
        binding.cbRecord.setText(R.string.continue_recording);
        slideIn();
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        recorder.pause();
    }

    private void resumeRecording() {
        binding.cbRecord.setText(R.string.recording);
        // Resuming hides the buttons again with the shorter slide-out and shows the waveform.
        slideOut();
        binding.groupWaveView.setVisibility(View.VISIBLE);
        recorder.record();
    }

    private void cancelRecording() {
        Logger.d(TAG, "ivRecordClose");
        // Stopping with false discards the recording; the UI then returns to its initial state
        // with the counter at zero.
        recorder.stop(false);
        resetUi();
    }

    private void saveRecording() {
        Logger.d(TAG, "ivRecordSave");
        // Only asks the recorder to stop with saving; nothing here closes the dialog, which waits
        // for the FFmpeg listener to call saveAudioBridge.
        recorder.stop(true);
    }

    // ------------------------------------------------------------
    // UI状态切换
    // ------------------------------------------------------------
    private void resetUi() {
        // Unlike hideRecordViews, this clears the counter and brings back the record button for a
        // fresh attempt.
        recordedSeconds = 0;

        binding.tvRecord.setVisibility(View.VISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);

        stopTimer();
        // The checkbox is unchecked (recording state) and enabled again so a new recording starts
        // from a clean toggle.
        binding.cbRecord.setChecked(false);
        binding.cbRecord.setEnabled(true);
    }

    /**
     * Leaves recordedSeconds untouched because onSaveFinished reads it right after this call to
     * build the AudioData duration.
     */
    public final void hideRecordViews() {
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);
        stopTimer();
    }

    // CheckBox 状态变化
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean isPressed = buttonView.isPressed();
        Logger.d(TAG, "onCheckedChanged isPressed:" + isPressed);

        // Only user presses drive pause and resume; programmatic setChecked calls are logged and
        // ignored.
        if (!isPressed) return;

        // Checked means paused, and unchecked means recording.
        if (isChecked) {
            pauseRecording();
        } else {
            resumeRecording();
        }
    }

    // ------------------------------------------------------------
    // 定时器（录音计时 + 强制停止）
    // ------------------------------------------------------------
    private void startTimer() {
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.VISIBLE);
        binding.groupWaveView.setVisibility(View.VISIBLE);
        recordedSeconds = 0;

        // The first tick fires at 0 ms and then every second on the main thread, so the UI can be
        // changed directly in onTick.
        timerDisposable = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick, RecordNewDialog::logError);
    }

    public final void onTick(Long tick) throws Exception {
        int seconds = recordedSeconds;
        // 达到最长时长后锁定按钮并自动保存
        if (seconds >= maxSeconds) {
            stopTimer();
            // Setting the checkbox from code does not count as a press, so onCheckedChanged does
            // not pause; disabling it keeps the user from toggling during the save.
            binding.cbRecord.setChecked(true);
            binding.cbRecord.setEnabled(false);
            saveRecording();
            return;
        }
        // 仅在录音中计时，暂停时不累加
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {
            recordedSeconds = seconds + 1;
        }
    }

    /**
     * Error handler for the interval subscription; it logs the failure, and the timer stops
     * emitting.
     */
    public static void logError(Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    private void stopTimer() {
        Logger.d(TAG, "disposable ");
        Disposable disposable = timerDisposable;
        // Safe to call repeatedly: an already disposed or never-created subscription is skipped.
        if (disposable != null && !disposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    // ------------------------------------------------------------
    // 动画处理（抽取重复逻辑）
    // ------------------------------------------------------------
    private Triple<Long, Float, Float> buildSlideParams(View child,
                                                       boolean isIn,
                                                       float fromX) {
        long duration;
        float to;
        float from;

        // Showing starts the view offset by fromX and animates it back to its place over 1000 ms;
        // hiding sets GONE and animates from 0 to fromX over 400 ms.
        if (isIn) {
            child.setVisibility(View.VISIBLE);
            duration = SHOW_DURATION_MS;
            from = fromX;
            to = 0f;
        } else {
            child.setVisibility(View.GONE);
            duration = HIDE_DURATION_MS;
            from = 0f;
            to = fromX;
        }

        return new Triple<>(duration, from, to);
    }

    private void animateSlide(View child, boolean isIn, float fromX) {
        Triple<Long, Float, Float> params = buildSlideParams(child, isIn, fromX);
        long duration = params.getFirst();
        float from = params.getSecond();
        float to = params.getThird();

        // Only the x offset changes; y stays at 0 for both ends.
        Animation animation = new TranslateAnimation(from, to, 0f, 0f);
        animation.setDuration(duration);
        child.startAnimation(animation);
    }

    private void slideIn() {
        // If the cancel button's x is 120, it starts 120 px to the left, at the screen's left
        // edge. The save button starts offset by screen width minus its x, at the right edge.
        animateSlide(binding.tvRecordCancel, true, -leftLocation[0]);
        animateSlide(binding.tvRecordSave, true,
                ScreenUtils.getAppScreenWidth() - rightLocation[0]);
    }

    private void slideOut() {
        // Uses the same distances as slideIn, reversed, so each button leaves toward the edge it
        // came from.
        animateSlide(binding.tvRecordCancel, false, -leftLocation[0]);
        animateSlide(binding.tvRecordSave, false,
                ScreenUtils.getAppScreenWidth() - rightLocation[0]);
    }

    // ------------------------------------------------------------
    // 回调桥接（供 FFmpeg 监听，切回主线程处理）
    // ------------------------------------------------------------
    public final void saveAudioBridge(String wavPath) {
        // Posts to the UI thread because onSaveFinished changes views and dismisses, whatever
        // thread the FFmpeg listener reports on.
        ThreadUtils.runOnUiThread(() -> onSaveFinished(wavPath));
    }

    public final void onSaveFinished(String wavPath) {
        // Views are hidden and the dialog dismissed before the callback, so the caller receives
        // the result after the popup has started closing.
        hideRecordViews();
        dismiss();
        Logger.d("audioSaveFinished", "currentSeconds:" + recordedSeconds);
        Utils.Consumer<AudioData> callback = saveCallback;
        if (callback != null) {
            // Duration is whole seconds times 1000, so 45 counted seconds give 45000 ms.
            callback.accept(new AudioData(wavPath, recordedSeconds * 1000L));
        }
    }

    private void vibrate() {
        // Assumes the system returns a Vibrator for this context; the 100 ms pulse marks the start
        // of recording.
        Vibrator vibrator =
                (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100L);
    }

    // ------------------------------------------------------------
    // 弹窗动画与关闭
    // ------------------------------------------------------------
    @Override
    public Animation onCreateDismissAnimation() {
        // The popup slides out toward the bottom when dismissed.
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public void dismiss() {
        // Disposing the wave and timer subscriptions after closing stops later ticks from
        // auto-saving or drawing into a dismissed popup. A recording still running or paused is
        // stopped without saving.
        dismiss(true);
        Disposable timer = timerDisposable;
        if (timer != null && !timer.isDisposed()) {
            recorder.stop(false);
        }
        Disposable disposable = audioDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        stopTimer();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The popup slides in from the bottom, matching its bottom gravity.
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = razerdp.util.animation.AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
