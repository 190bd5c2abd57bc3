/*
 * Records a voice sample, uploads it and starts a voice-making task. On start it loads the sample
 * text and shows the coin cost and the user balance. It then shows either the record-rule dialog
 * or the prepare dialog. Tapping record checks the balance, asks for audio permission, starts the
 * shared AudioRecorder and a one-second counter, and the checkbox pauses and resumes. Saving stops
 * the recorder with conversion, uploads the output, creates a TTS task from the returned URL, and
 * shows a making dialog whose timeout ends the activity with a result.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.ui.dialog.user.CustomMakingDialog;
import com.gardetor.voice.ui.dialog.user.PrepareRecordDialog;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.ui.dialog.user.RecordRuleDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.record.AudioRecorder;
import com.gardetor.voice.utils.record.FFmpegUtil;
import com.gardetor.voice.utils.record.RecordStreamListener;

import app.adapter.RecordSampleAdapter;
import app.binding.CustomRecordBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.Logger;

import kotlin.Triple;

import style.TextStyler;

import toast.Toast;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class CustomRecordActivity extends AppActivityVB<CustomRecordBinding> {

    /**
     * Log tag. The two limits below are static, so they are read from ConfigUtil once, when the
     * class is initialised. The maximum is two seconds below the configured value, so a configured
     * 60 gives a 58-second cap.
     */
    public static final String TAG = CustomRecordActivity.class.getSimpleName();
    // 最大录音时长（秒）
    public static final int maxRecordSeconds = ConfigUtil.getInstance().getMaxTime(3) - 2;
    // 最小录音时长（秒）
    public static final int minRecordSeconds = ConfigUtil.getInstance().getMinTime(3);

    /**
     * Created on the first showMakingDialog call and reused after that, so it stays null until a
     * task has been created.
     */
    public CustomMakingDialog makingDialog;
    /**
     * Filled by applyUserInfo with the sample list and shown in srvRecordSampleContent.
     */
    public final RecordSampleAdapter userInfoModel = new RecordSampleAdapter();
    public static final int TICK_INTERVAL_MS = 1000; // 每秒更新一次

    /**
     * One shared recorder instance is used for start, record, pause and stop, and it receives both
     * the stream and FFmpeg listeners.
     */
    public final AudioRecorder recorder = AudioRecorder.getInstance();

    // 记录左侧取消按钮的初始位置
    public final int[] leftButtonLocation = new int[2];

    // 记录右侧保存按钮的初始位置
    public final int[] rightButtonLocation = new int[2];
    // 已经录音的总时间长度
    public int recordedSeconds = 0;
    /**
     * Handle of the counting subscription; stopCountTimer disposes it.
     */
    public Disposable countTimerDisposable;
    /**
     * Read once when the activity is constructed. A null value leaves the cost label unset and
     * makes isRecordingAllowed ask for a recharge.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    //音频状态
    public AudioRecorder.AudioStatus audioStatus = AudioRecorder.AudioStatus.STATUS_READY;
    /**
     * Each audio frame replaces this handle, so only the most recent wave timer is held.
     */
    public Disposable streamDisposable;
    /**
     * Byte step between the samples taken from one frame for the wave views.
     */
    public static final int MAX_CHUNK_SIZE = 6000; // 6KB 最大分片限制
    /**
     * Used only when hiding the buttons; showing them takes 1000 ms.
     */
    public static final int ANIMATION_DURATION_MS = 400; // 动画时间

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        requestUserInfo();
    }

    /**
     * 请求用户示例信息
     */
    private void requestUserInfo() {
        ApiUtil.getInstance().getRecordSample(this, 1, this::applyUserInfo);
    }

    /**
     * 将示例数据设置到列表
     *
     * @param result 包含示例数据的基础实体
     */
    public final void applyUserInfo(BaseEntity result) {
        // A null entity or list leaves the adapter unchanged.
        if (result == null || result.getList() == null) {
            return;
        }
        userInfoModel.setList(result.getList());
    }


    @Override
    public void initViews() {
        // 视图初始化
        binding.srvRecordSampleContent.setAdapter(userInfoModel);
        refreshBalance();
        showRecordingTip();
        setOnClickListener(binding.tvRecord, binding.tvRecordCancel, binding.tvRecordSave);
        // 记录取消与保存按钮在屏幕上的位置
        registerLayoutListeners();

        bindCheckListener();
        // 根据是否同意过录音规则显示规则弹窗或直接进入准备录音
        showRecordRuleOrPrepare();
    }


    private void bindCheckListener() {
        binding.cbRecord.setOnCheckedChangeListener((buttonView, isChecked) ->
                onRecordCheckedChanged(buttonView, isChecked));
    }


    private void refreshBalance() {
        // The cost label is set only when the config was loaded.
        if (commonConfig != null) {
            binding.tvUseGoldNum.setText(String.valueOf(commonConfig.getSpkReprintCurrency()));
        }
        // A guest sees a balance of 0 and no request is made, so onLoginResult never runs.
        if (!UserUtils.isLogin()) {
            binding.titleBar.setRightTitle("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::onLoginResult);

    }

    /**
     * 处理用户信息刷新结果，更新余额并缓存用户基本信息
     *
     * @param result 登录/用户信息刷新结果
     */
    public final void onLoginResult(UserInfoApi.LoginResult result) {
        // A null result leaves both the balance and the cached user unchanged.
        if (result == null) {
            return;
        }
        UserInfo user = result.getUserInfo();
        binding.titleBar.setRightTitle(String.valueOf(user.getCurrency()));
        // This cached user is the one isRecordingAllowed compares against the cost.
        UserUtils.saveUserInfo(user);
    }

    private void registerLayoutListeners() {
        // 监听取消按钮
        binding.tvRecordCancel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stores the cancel button's on-screen x,y once and then removes
                // itself, so later layouts, such as those during slide animations, cannot
                // overwrite it. The stored x becomes the slide distance in showRecordViews and
                // hideRecordViews.
                if (leftButtonLocation[0] != 0) return;
                binding.tvRecordCancel.getLocationOnScreen(leftButtonLocation);
                binding.tvRecordCancel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // 监听保存按钮
        binding.tvRecordSave.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same single capture for the save button; its x is subtracted from the screen
                // width to get its slide distance.
                if (rightButtonLocation[0] != 0) return;
                binding.tvRecordSave.getLocationOnScreen(rightButtonLocation);
                binding.tvRecordSave.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * 显示录制提示文案，并在开头加红色星号
     */
    private void showRecordingTip() {
        // The placeholders come straight from config, so the maximum shown here is two seconds
        // above the maxRecordSeconds cap.
        String tipText = String.format(Locale.getDefault(), "提示：请用普通话匀速朗读以下文案，录制时长%d-%d秒。在录制时，语气和情感也将一起录制，请按照期望的效果进行朗读。", ConfigUtil.getInstance().getMinTime(3), ConfigUtil.getInstance().getMaxTime(3));
        // This span is used only to draw: updateDrawState colours the text red, and onClick does
        // nothing.
        ClickableSpan stylizeSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };
        SpanUtils spanUtils = SpanUtils.with(binding.tvRecordSampleTitle)
                .append("*");
        // The span is set right after appending "*", so only the asterisk is red and the tip text
        // keeps the default style.
        spanUtils.setClickSpan(stylizeSpan);
        // create() sets the built text on tvRecordSampleTitle.
        spanUtils.append(tipText)
                .create();
    }

    /**
     * 录音操作与引导弹窗控制
     */
    private void showRecordRuleOrPrepare() {
        // 检查用户是否同意过录音规则
        String CURRENT_DATA_BASENAME = "APP_CACHE";
        // The flag is read from the APP_CACHE MMKV store and defaults to false; nothing in this
        // class writes it.
        boolean isAgreed = MMKV.mmkvWithID(CURRENT_DATA_BASENAME).getBoolean("USER_RECORD_RULE", false);
        if (isAgreed) {
            showPrepareDialog();
        } else {
            var dialog = new RecordRuleDialog(getContext());
            dialog.showPopupWindow();
            // showPrepareDialog runs when the rule dialog calls this callback.
            dialog.callback = this::showPrepareDialog;
        }
    }

    private void showPrepareDialog() {
        var prepareRecordDialog = new PrepareRecordDialog(this, 3);
        prepareRecordDialog.showPopupWindow();
    }

    @Override
    public CustomRecordBinding getBinding() {
        // The binding is inflated with no parent and without attaching.
        return CustomRecordBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    @Override
    public void onClick(View view) {

        if (view == binding.tvRecord) {
            // A true result means a recharge is needed, so the recharge dialog opens and recording
            // does not start.
            if (isRecordingAllowed()) {
                showRechargeDialog();
                return;
            }
            checkPermissionThenPrepare();
        } else if (view == binding.tvRecordCancel) {
            // Re-enables the checkbox that onTimerTick disables when the cap is reached.
            binding.cbRecord.setEnabled(true);
            stopRecordingByClose();
        } else if (view == binding.tvRecordSave) {
            // 录音时间小于最小录音时长时只提示，不保存
            if (recordedSeconds < minRecordSeconds) {
                // minRecordSeconds is substituted into the format of the string resource.
                String message = String.format(getString(R.string.record_time_less_than_30s), minRecordSeconds);
                Toast.show(message);
                return;
            }
            saveRecording();
        }
    }

    private void checkPermissionThenPrepare() {
        // prepareRecord is passed as the callback of the permission request.
        PermissionUtil.INSTANCE.requestRecordAudioPermission(this, this::prepareRecord);
    }

    /**
     * 是否需要充值（无配置或金币余额不足）
     */
    private boolean isRecordingAllowed() {
        // True when the config is missing or the cost exceeds the cached balance. For example,
        // cost 10 and balance 5 give true, which leads to the recharge dialog.
        return commonConfig == null || commonConfig.getSpkReprintCurrency() > UserUtils.getUserInfo().getCurrency();
    }

    /**
     * 拿到录制相关权限后进行准备
     */
    public final void prepareRecord() {
        vibrate();
        Logger.d(TAG, "prepareRecord");
        checkAndStartRecording();
    }

    /**
     * 创建录音文件并开始录音
     */
    private void checkAndStartRecording() {
        // The file name is the resource format filled with the current time in whole seconds.
        String defaultName = String.format(Locale.getDefault(), getString(R.string.new_record_prefix), System.currentTimeMillis() / 1000);
        boolean fileCreated = recorder.start(this, defaultName);
        // The UI and counter change only when the recorder reports that the file was created.
        if (fileCreated) {
            startRecording();
        }
    }

    private void onRecordCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed tells user taps apart from the setChecked calls in onTimerTick and
        // resetRecordState, which would otherwise pause or resume the recorder.
        boolean isPressed = buttonView.isPressed();
        Logger.d(TAG, "onCheckedChanged isPressed:" + isPressed);
        // 必须是手动点击才处理
        if (!isPressed) return;
        if (isChecked) {// 切到 STOP
            showPausedState();
        } else {// 切到 PLAY
            showRecordingState();
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }


    /**
     * 停止录制（关闭按钮）
     */
    private void stopRecordingByClose() {
        Logger.d(TAG, "ivRecordClose");
        // Passing false and setting no FFmpeg listener discards the recording, unlike
        // saveRecording.
        recorder.stop(false);
        resetRecordState();
    }

    private void saveRecording() {
        Logger.d(TAG, "ivRecordSave");
        // The UI is reset and the counter stopped before the recorder stops, so the counter cannot
        // reach the cap again during conversion.
        resetRecordState();
        // The loading view stays up until saving fails, the upload fails, or the task call
        // returns.
        showLoadingDelayed(false);
        // The listener is registered before stop(true) so the conversion result reaches it; an
        // error is turned into an empty path.
        recorder.setFFmpegListener(new FFmpegUtil.OnFFmpegListener() {
            @Override
            public void onFinish(String outputFile) {
                showSaveResultOnUi(outputFile);
            }

            @Override
            public void onError() {
                showSaveResultOnUi("");
            }
        });
        recorder.stop(true);
    }

    /**
     * 在主线程显示保存结果与后续流程
     */
    private void showSaveResultOnUi(String outputPath) {
        // runOnUiThread runs the action at once on the main thread and posts it otherwise, because
        // the listener's calling thread is not fixed here.
        runOnUiThread(() -> handleSavedFile(outputPath));
    }

    /**
     * 根据录制结果决定是否上传并触发制作流程
     */
    public final void handleSavedFile(String outputPath) {
        // An empty or null path is the failure signal from onError.
        if (StringUtils.isEmpty(outputPath)) {
            dismissLoading();
            Toast.show(getString(R.string.audio_save_failed));
            return;
        }
        uploadFile(outputPath);
    }

    /**
     * 上传录制文件
     */
    public final void uploadFile(String filePath) {
        // On success the returned URL goes into createAiTask; on failure only the loading view is
        // closed.
        new UploadUtil().uploadFile(this, filePath, urlList -> createAiTask(filePath, urlList), this::dismissLoading);
    }

    /**
     * 按录音文件大小提交制作任务
     */
    private void createAiTask(String audioFilePath, String audioUrl) {
        // The size is the file's length in bytes, as the other type 9 requests send it.
        long size = FileUtils.getLength(audioFilePath);
        ApiUtil.getInstance().createTtsTask(this, audioUrl, (int) size, 1, this::onAiTaskCreated);
    }

    public final void onAiTaskCreated(AiTaskApi.AiTaskData result) {
        // The loading view closes in every case, and a null result ends the flow without a dialog.
        dismissLoading();
        if (result == null) {
            return;
        }
        showMakingDialog(result.getTaskId());
        Logger.log("aiCreate result:" + result);
    }

    private void startRecording() {
        // The counter starts before the stream listener is set and before record() is called.
        startCountTimer();
        recorder.setStreamListener(new RecordStreamHandler(this));
        recorder.record();
    }


    /**
     * 显示录制界面并开始录音计时
     */
    private void startCountTimer() {
        binding.tvRecord.setVisibility(View.INVISIBLE);
        binding.cbRecord.setVisibility(View.VISIBLE);
        binding.groupWaveView.setVisibility(View.VISIBLE);
        // 重置录制时间
        recordedSeconds = 0;
        // The interval has no initial delay, so the first tick fires at once, then one every 1000
        // ms. Ticks while paused do not count, because onTimerTick increments only in
        // STATUS_START.
        countTimerDisposable = Observable.interval(0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, throwable -> ErrorLogger.log("error:", throwable));
    }

    public final void onTimerTick(Long tick) throws Exception {
        // The cap is checked before incrementing. With a cap of 58, the tick after the 58th
        // counted second saves the recording.
        if (recordedSeconds >= maxRecordSeconds) {
            stopCountTimer();
            // 更新录制状态
            binding.cbRecord.setChecked(true);
            binding.cbRecord.setEnabled(false);
            saveRecording();
            return;
        }
        if (audioStatus == AudioRecorder.AudioStatus.STATUS_START) {// 状态录音
            recordedSeconds++;
        }
    }

    /**
     * Slides v horizontally from startX to endX, in pixels relative to its laid-out position.
     * Visibility is already set inside createAnimationParams.
     */
    private void startCountTimer(View v, boolean isRecording, float startOffsetX) {
        Triple<Long, Float, Float> params = createAnimationParams(v, isRecording, startOffsetX);
        long duration = params.getFirst();
        float startX = params.getSecond();
        float endX = params.getThird();
        TranslateAnimation animation = new TranslateAnimation(startX, endX, 0, 0);
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * 构造动画参数，根据不同状态返回时长和起止位置
     */
    private Triple<Long, Float, Float> createAnimationParams(View view, boolean isRecording, float startOffset) {
        final long duration;
        float startX;
        float endX;

        // Showing moves the view from the offset to 0 over 1000 ms and makes it visible first.
        // Hiding moves it from 0 to the offset over 400 ms after setting it GONE.
        if (isRecording) {
            startX = startOffset;
            endX = 0;
            view.setVisibility(View.VISIBLE);
            duration = 1000;
        } else {
            startX = 0;
            endX = startOffset;
            view.setVisibility(View.GONE);
            duration = ANIMATION_DURATION_MS;
        }
        return new Triple<>(duration, startX, endX);
    }

    /**
     * 暂停时：显示取消与保存按钮（带滑动动画）
     */
    private void showRecordViews() {
        // Both buttons start at a screen edge. For example, with a screen width of 1080 and the
        // save button at x 900, save starts 180 px to the right; with cancel at x 40, cancel
        // starts 40 px to the left.
        startCountTimer(binding.tvRecordCancel, true, -1 * leftButtonLocation[0]);
        startCountTimer(binding.tvRecordSave, true, ScreenUtils.getAppScreenWidth() - rightButtonLocation[0]);
    }

    /**
     * 录制中：隐藏取消与保存按钮（带滑动动画）
     */
    private void hideRecordViews() {
        // Same offsets as showRecordViews, but the buttons move from their place out to the edges.
        startCountTimer(binding.tvRecordCancel, false, -1 * leftButtonLocation[0]);
        startCountTimer(binding.tvRecordSave, false, ScreenUtils.getAppScreenWidth() - rightButtonLocation[0]);
    }

    /**
     * 切换到录制中状态（开始录音并显示波形）
     */
    private void showRecordingState() {
        binding.cbRecord.setText(R.string.recording);
        hideRecordViews();
        binding.groupWaveView.setVisibility(View.VISIBLE);
        // Resumes the same recorder after a pause.
        recorder.record();
    }

    /**
     * 切换到暂停状态（暂停录音并显示控制按钮）
     */
    private void showPausedState() {
        binding.cbRecord.setText(R.string.continue_recording);
        showRecordViews();
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        recorder.pause();
    }


    /**
     * 终止录制计时并重置计时状态
     */
    private void stopCountTimer() {
        Logger.d(TAG, "disposable ");
        // Disposes the counter only if it is still active. The count is reset in either case.
        if (countTimerDisposable != null && !countTimerDisposable.isDisposed()) {
            countTimerDisposable.dispose();
        }
        recordedSeconds = 0;
    }

    /**
     * 重置录音页面为初始状态
     */
    private void resetRecordState() {
        // 重置录音时间
        recordedSeconds = 0;
        binding.tvRecord.setVisibility(View.VISIBLE);
        binding.cbRecord.setVisibility(View.GONE);
        binding.groupWaveView.setVisibility(View.INVISIBLE);
        binding.tvRecordCancel.setVisibility(View.INVISIBLE);
        binding.tvRecordSave.setVisibility(View.INVISIBLE);
        stopCountTimer();
        // These calls are not user presses, so onRecordCheckedChanged ignores them.
        binding.cbRecord.setChecked(false);
        binding.cbRecord.setEnabled(true);
    }

    private void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }


    /**
     * 弹出制作中提示弹窗并设置超时、取消行为
     */
    public final void showMakingDialog(String aiTaskId) {
        String message = getString(R.string.custom_making_tip);
        var dialog = this.makingDialog;
        // A dialog that already exists is reused, and only its message is replaced.
        if (dialog == null) {
            this.makingDialog = new CustomMakingDialog(getContext(), message);
        } else {
            dialog.setMessage(message);
        }
        // The timeout is 2 * 60 * 1000 = 120000 ms.
        this.makingDialog.setTimeoutMillis(2 * 60 * 1_000)
                .enableTimer(true)
                .showPopupWindow();
        this.makingDialog.setOnTimeout(this::finishWithResult);
        // The callbacks are set again on each call, so cancel always uses the latest task id.
        this.makingDialog.setOnCancel(() -> cancelAiTask(aiTaskId));
    }

    private void cancelAiTask(String taskId) {
        ApiUtil.getInstance().cancelTask(this, taskId, this::showCancelResult);
    }

    private void showCancelResult(Boolean result) {
        // A true result shows cancel_success; false shows cancel_failed.
        Toast.show(getString(result ? R.string.cancel_success : R.string.cancel_failed));
    }

    /**
     * 关闭弹窗，结束页面并返回跳转作品页的结果
     */
    private void finishWithResult() {
        // Reached only through the making dialog's timeout, so makingDialog is set here.
        this.makingDialog.dismiss();
        Intent intent = new Intent();
        // The TO_WORK extra tells the caller, through RESULT_OK, to go to the works page.
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止录音
        stopRecordingByClose();
        dismissMakingDialog();
        stopCountTimer();

    }

    /**
     * 关闭制作中弹窗
     */
    private void dismissMakingDialog() {
        // The dialog is dismissed only if it was created and is still showing.
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    @Override
    public void onRightClick(View v) {
        // The title's right side shows the balance, and tapping it opens the recharge screen.
        startActivity(RechargeActivity.class);
    }

    /**
     * 音频流处理类，负责处理录音过程中的音频数据并驱动波形绘制
     */
    public static class RecordStreamHandler implements RecordStreamListener {

        /**
         * This reference lets the handler write audioStatus and reach the wave views.
         */
        private final CustomRecordActivity activity;

        public RecordStreamHandler(CustomRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStatusChanged(AudioRecorder.AudioStatus status) {
            // onTimerTick reads this status to decide whether a second counts.
            activity.audioStatus = status;
            Logger.d(TAG, "onAudioStatus audioStatus:" + status);
        }

        @Override
        public void onAudioData(byte[] data, int audioSource, int sampleRate) {
            int frameLength = data.length;
            // For example, a 12000-byte frame gives a step of 6000, so the bytes at 0 and 6000 are
            // fed to each wave. A 4000-byte frame gives only byte 0, and an empty frame feeds
            // nothing.
            int chunkSize = Math.min(frameLength, MAX_CHUNK_SIZE);
            // Waits 100 ms, then adds the sampled bytes on the main thread; each new frame
            // replaces the held handle.
            activity.streamDisposable =
                    Observable.timer(100, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                for (int i = 0; i < frameLength; i += chunkSize) {
                                    activity.binding.waveViewLeft.addData(data[i]);
                                    activity.binding.waveViewRight.addData(data[i]);
                                }
                            }, throwable -> ErrorLogger.log("error:", throwable));
        }
    }
}
