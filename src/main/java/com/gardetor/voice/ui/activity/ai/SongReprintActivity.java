/*
 * Lets the user import or record an audio clip, preview it, and submit it as a paid AI task. Audio
 * arrives from the ExtractAudioActivity result or from RecordNewDialog and goes through
 * processAudio, which copies it to the cache. showAudioEditor then stores the copy's path and
 * duration and attaches the player listener. The play check box, the seek bar and a 300 ms Rx
 * timer share the player, audioPath, duration and timerDisposable to keep the times and progress
 * in step. The confirm button checks the balance, uploads the copy, creates the task, shows a
 * countdown dialog and finishes with a TO_WORK result.
 */
package com.gardetor.voice.ui.activity.ai;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import aop.SingleClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.dialog.ai.RecordNewDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.PrepareRecordDialog;
import com.gardetor.voice.ui.dialog.user.QuestionDialog;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.ui.dialog.user.RecordRuleDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CurrencyUtils;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;

import app.binding.ActivitySongCustomizeBinding;

import errorhandler.ErrorLogger;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.Logger;

import style.TextStyler;

import io.reactivex.rxjava3.core.Observable;

/**
 * binding, disposables, setOnClickListener and the loading helpers used below are not declared
 * here and come through AppActivityVB.
 */
public class SongReprintActivity extends AppActivityVB<ActivitySongCustomizeBinding>
{
    public static final String TAG = "SongReprintActivity";

    /**
     * Read once when the activity is built, so calculatePrice uses the share percent from this
     * snapshot.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    public final AiPlayer player = new AiPlayer();
    public final UploadUtil uploader = new UploadUtil();
    /**
     * Path of the cache copy, set by showAudioEditor; it is played by the check box and uploaded
     * on confirm, and stays null until audio is chosen.
     */
    public String audioPath;
    public AudioData audioData;
    /**
     * Length in whole seconds; updateProgress divides by it and the seek bar multiplies by it.
     */
    public int duration;
    /**
     * Holds the single live progress timer; startProgressTimer cancels any earlier one before
     * replacing it.
     */
    public io.reactivex.rxjava3.disposables.Disposable timerDisposable;
    /**
     * Created on the first submission and reused afterwards, with only its text reset.
     */
    public MakingDialog makingDialog;
    /**
     * Assigned in initViews through registerExtractLauncher, which must run before openAudioPicker
     * can launch it.
     */
    public ActivityResultLauncher<Intent> extractLauncher;

    /**
     * The null check covers the case where no timer has started yet.
     */
    private void cancelTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @NonNull
    private String formatTime(int seconds) {
        return TimeUtils.formatDurationWithSeparator(seconds, ":");
    }

    /**
     * Puts text, bar and player back at zero; used for newly loaded audio and after playback ends,
     * so the next play starts from the beginning.
     */
    private void resetProgress() {
        binding.startTime.setText(TimeUtils.formatDurationWithSeparator(0, ":"));
        binding.seekBar.setProgress(0);
        seekTo(0L);
    }

    /**
     * Runs once per loaded clip, from showAudioEditor, after openAudioPicker has released the
     * previous player.
     */
    private void setupPlayerListener() {
        player.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        // Unchecking fires the box's listener, so its else branch also cancels the
                        // timer and stops the player.
                        binding.playAudioBox.setChecked(false);
                        cancelTimer();
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Logger.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        Logger.d(TAG, "playUtil STATE_READY");
                        // Replaces the rounded estimate from showAudioEditor with the player's own
                        // length before the end time is shown.
                        duration = player.getDurationSeconds();
                        resumePlayback();
                        binding.endTime.setText(TimeUtils.formatDurationWithSeparator(duration, ":"));
                        break;
                    case Player.STATE_ENDED:
                        Logger.d(TAG, "playUtil STATE_ENDED");
                        // Unchecking plus resetProgress leave the UI at zero, ready to replay from
                        // the start.
                        binding.playAudioBox.setChecked(false);
                        resetProgress();
                        cancelTimer();
                        break;
                }
            }
        });
    }

    private void setupSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the timer's setProgress calls pass fromUser false, so they
                // never move playback. Example: progress 50 with duration 120 gives 60 s, so the
                // player seeks to 60000 ms. The zero check skips seeking before any length is
                // known.
                if (fromUser && duration != 0) {
                    int seconds = (int) ((progress * 1.0F / 100) * duration);
                    binding.startTime.setText(TimeUtils.formatDurationWithSeparator(seconds, ":"));
                    seekTo(seconds * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pausing and stopping the timer keep the timer from moving the bar during the
                // drag.
                pauseAndCancelTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts only if the user had playback on; otherwise the new position waits for
                // the next play.
                if (isPlayChecked()) {
                    restartProgress();
                }
            }
        });
    }

    /**
     * A cancelled picker or a result without the AUDIO_DATA extra leaves the current audio
     * untouched.
     */
    private void onAudioPicked(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }
        audioData = data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        processAudio(audioData);
    }

    /**
     * Logged-out users see a balance of 0 and no request is made.
     */
    private void loadUserInfo() {
        if (!UserUtils.isLogin()) {
            binding.titleBar.setRightTitle("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, result -> onLoginResult(result));
    }

    private void releasePlayer() {
        player.release();
    }

    private void pauseAndCancelTimer() {
        player.pause();
        cancelTimer();
    }

    private void startPlayback() {
        player.resume();
    }

    private boolean isPlayChecked() {
        return binding.playAudioBox.isChecked();
    }

    private void registerExtractLauncher() {
        extractLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAudioPicked(result));
    }

    /**
     * The timer starts before playback resumes so the first tick follows the resumed position.
     */
    private void restartProgress() {
        startProgressTimer();
        startPlayback();
    }

    private void seekTo(long position) {
        player.seekTo(position);
    }

    /**
     * Builds the bottom tip as a red clickable asterisk followed by the configured notice text;
     * the click handler does nothing.
     */
    private void setupAgreementText() {
        SpanUtils.with(binding.bottomTips).append("*")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF0000");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                }).append(ConfigUtil.getInstance().getVoiceCustomNotice()).create();
    }

    private void setupListeners() {
        binding.playAudioBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Loads audioPath only when nothing is playing, so re-checking after a pause
                // resumes instead of reloading.
                if (isChecked) {
                    startProgressTimer();
                    if (!player.isPlaying()) {
                        player.playAudio(audioPath);
                    }
                    resumePlayback();
                } else {
                    cancelTimer();
                    stopPlayback();
                }
            }
        });
        // Toggling share changes the price shown next to the confirm button.
        binding.shareBox.setOnCheckedChangeListener((buttonView, isChecked) -> updatePrice());
    }

    public final void resumePlayback() {
        player.resume();
    }

    public final void stopPlayback() {
        player.stop();
    }

    /**
     * The shown figure comes from CurrencyUtils, while the balance check and question dialog use
     * calculatePrice.
     */
    private void updatePrice() {
        binding.useGoldNum.setText(String.valueOf(CurrencyUtils.getDiscountedPrice(binding.shareBox.isChecked())));
    }

    public final void updateTipText() {
        updatePrice();
        // Fills the two limits from ConfigUtil for type 6, first the maximum seconds, then the
        // minimum.
        binding.audioTimeTip.setText(String.format(Locale.getDefault(),
                "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。",
                ConfigUtil.getInstance().getMaxTime(6),
                ConfigUtil.getInstance().getMinTime(6)));
    }

    /**
     * Compares against the currency cached by UserUtils, which onLoginResult refreshes.
     */
    private boolean hasInsufficientBalance() {
        return calculatePrice() > UserUtils.getUserInfo().getCurrency();
    }

    private void showRechargeDialog() {
        new RechargeDialog(this).showPopupWindow();
    }

    private void openAudioPicker() {
        // Released first so the old clip stops; a new player is set up only once picked audio
        // reaches showAudioEditor.
        releasePlayer();
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 6);
        extractLauncher.launch(intent);
    }

    // Refreshes the playback position every 300 ms on the main thread
    private void startProgressTimer() {
        // Prevents two timers from updating the bar at once.
        cancelTimer();
        timerDisposable = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> updateProgress(tick), throwable -> ErrorLogger.log("error:", throwable));
        // Also tracked in the shared disposables so it goes with the activity's other
        // subscriptions.
        disposables.add(timerDisposable);
    }

    /**
     * Success runs onUploadSuccess, which starts the task and reports TRUE to onUploadDone to show
     * the making dialog; failure reports FALSE.
     */
    public final void startSubmit() {
        showLoadingDelayed(false);
        uploadAudio(audioPath, b -> onUploadDone(b));
    }

    public final void showAudioEditor(AudioData data) {
        Logger.d("editAudio", "audioData:" + data);
        // Hides the empty-state icon and shows the editing group once a clip exists.
        binding.noAudioIcon.setVisibility(View.GONE);
        binding.clipAudioGroup.setVisibility(View.VISIBLE);
        // Until the player reports STATE_READY, duration holds this value rounded up to whole
        // seconds: 12300 gives 13. STATE_READY then replaces it with the player's length in
        // seconds, which the seek and progress math expect.
        duration = (int) Math.ceil(data.getDuration() / 1000.0f);
        binding.playAudioBox.setChecked(false);
        binding.endTime.setText(formatTime(duration));
        audioPath = data.getPath();
        // Confirm stays disabled from initViews until this point, so submitting needs a loaded
        // clip.
        binding.confirmButton.setEnabled(true);
        resetProgress();
        setupPlayerListener();
    }

    /**
     * A null audio or empty path disables confirm and leaves the previous state in place.
     */
    public final void processAudio(AudioData data) {
        if (data == null || StringUtils.isEmpty(data.getPath())) {
            binding.confirmButton.setEnabled(false);
            return;
        }
        // Work on a copy of the audio in the cache directory
        String dstPath = String.format(Locale.getDefault(), "%s/audio_%d.%s",
                Utils.getApp().getCacheDir(),
                System.currentTimeMillis(),
                FileUtils.getFileExtension(data.getPath()));
        // Example: /music/song.mp3 becomes <cacheDir>/audio_<current millis>.mp3, so each import
        // gets its own file name.
        FileUtils.copy(data.getPath(), dstPath);
        // Later playback, upload and the delete in onAiTaskCreated all act on the copy rather than
        // the user's original file.
        data.setPath(dstPath);
        showAudioEditor(data);
    }

    public final void onUploadDone(Boolean result) {
        dismissLoading();
        // Null counts as failure, as does FALSE.
        if (!Boolean.TRUE.equals(result)) {
            return;
        }
        showMakingDialog();
    }

    /**
     * The path is passed on to the success handler because the task request needs the file's size
     * and the handler later deletes the file.
     */
    public final void uploadAudio(String filePath, Utils.Consumer<Boolean> callback) {
        uploader.uploadFile(this, filePath,
                objectName -> onUploadSuccess(filePath, callback, objectName),
                () -> onUploadFailed(callback));
    }

    public final void showMakingDialog() {
        String tip = getString(R.string.custom_making_tip);
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), tip);
        } else {
            makingDialog.setContent(tip);
        }
        // 120000 ms is a two-minute timeout with a visible countdown.
        makingDialog.setTimeout(120000)
                .setCountdownEnabled(true)
                .showPopupWindow();
        // Confirming the dialog closes it and finishes this activity with the TO_WORK result.
        makingDialog.setOnConfirmListener(() -> onMakingTimeout());
    }

    /**
     * Confirming leads to the recorder, whose saved audio goes through processAudio like imported
     * audio.
     */
    public final void showPrepareRecord() {
        PrepareRecordDialog dialog = new PrepareRecordDialog(getContext(), 6);
        dialog.showPopupWindow();
        dialog.confirmCallback = () -> showRecordNew();
    }

    public final void showRecordNew() {
        RecordNewDialog dialog = new RecordNewDialog(this, 6);
        dialog.showPopupWindow();
        dialog.saveCallback = data -> processAudio(data);
    }

    public final void onUploadSuccess(String filePath, Utils.Consumer<Boolean> callback, String objectName) {
        submitAiTask(filePath, objectName);
        // TRUE is reported as soon as submitAiTask returns, so the making dialog does not wait for
        // the task reply.
        callback.accept(Boolean.TRUE);
    }

    public final void onUploadFailed(Utils.Consumer<Boolean> callback) {
        // onUploadDone calls dismissLoading again when it gets FALSE.
        dismissLoading();
        callback.accept(Boolean.FALSE);
    }

    public final void submitAiTask(String filePath, String objectName) {
        // Sends the uploaded object name, the file length in bytes cast to int, and the share
        // choice as 1 or 0.
        ApiUtil.getInstance().createAiTask(this, 58, objectName,
                (int) FileUtils.getLength(filePath),
                binding.shareBox.isChecked() ? 1 : 0,
                data -> onAiTaskCreated(filePath, data));
    }

    public final void onAiTaskCreated(String filePath, AiTaskApi.AiTaskData data) {
        dismissLoading();
        // Removes the cache copy made by processAudio once the task request has answered.
        FileUtils.delete(filePath);
        Logger.print("aiCreate result:" + data);
    }

    public final void handleAiTaskCreated(String filePath, AiTaskApi.AiTaskData data) {
        onAiTaskCreated(filePath, data);
    }

    /**
     * A true USER_RECORD_RULE flag in the APP_CACHE store skips the rule dialog; otherwise the
     * rule dialog's callback opens the prepare dialog.
     */
    public final void showRecordRule() {
        MMKV kv = MMKV.mmkvWithID("APP_CACHE");
        if (kv.getBoolean("USER_RECORD_RULE", false)) {
            showPrepareRecord();
        } else {
            RecordRuleDialog dialog = new RecordRuleDialog(getContext());
            dialog.showPopupWindow();
            dialog.callback = () -> showPrepareRecord();
        }
    }

    public final void onMakingTimeout() {
        makingDialog.dismiss();
        finishWithResult();
    }

    /**
     * RESULT_OK with TO_WORK true lets the caller react to the submission.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void updateProgress(Long tick) throws Exception {
        int curDuration = player.getCurrentPositionSeconds();
        binding.startTime.setText(TimeUtils.formatDurationWithSeparator(curDuration, ":"));
        // Example: 30 s played of 120 gives 30/120 × 100 = 25 on the bar's 0–100 scale.
        int progress = (int) ((curDuration * 1.0F / duration) * 100);
        binding.seekBar.setProgress(progress);
        Logger.print("startLooperDuration curDuration:" + curDuration
                + ",progress:" + progress
                + ",videoDuration:" + duration);
    }

    public final int calculatePrice() {
        // Example: share percent 80 and price 100 give 80 when share is checked; unchecked returns
        // 0.
        float discountRate = commonConfig.getSharePercent() / 100.0F;
        int price = CurrencyUtils.getPrice();
        return binding.shareBox.isChecked() ? (int) (price * discountRate) : 0;
    }

    public final void onLoginResult(UserInfoApi.LoginResult result) {
        // A null result leaves the shown balance and cached user unchanged.
        if (result == null) {
            return;
        }
        UserInfo user = result.getUserInfo();
        binding.titleBar.setRightTitle(String.valueOf(user.getCurrency()));
        // Caching the user here feeds hasInsufficientBalance later.
        UserUtils.saveUserInfo(user);
    }

    public final void onShareCheckChanged(CompoundButton buttonView, boolean isChecked) {
        updatePrice();
    }

    public final void dismissMakingDialog() {
        if (makingDialog == null) {
            return;
        }
        makingDialog.dismiss();
    }

    @Override
    public ActivitySongCustomizeBinding getBinding() {
        // Inflated without a parent; the base class attaches the root view.
        return ActivitySongCustomizeBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initData() {
        loadUserInfo();
        setupAgreementText();
    }

    @Override
    public void initViews() {
        // Registered here, during setup, as the Activity Result API requires before the activity
        // starts.
        registerExtractLauncher();
        setOnClickListener(
                binding.importVoiceIcon,
                binding.startRecordIcon,
                binding.confirmButton,
                binding.questionIcon,
                binding.noAudioIcon);
        binding.confirmButton.setEnabled(false);
        setupSeekBarListener();
        setupListeners();
        updateTipText();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.importVoiceIcon || v == binding.noAudioIcon) {
            openAudioPicker();
        } else if (v == binding.startRecordIcon) {
            showRecordRule();
        } else if (v == binding.confirmButton) {
            // The recharge dialog replaces submission when the cached balance is below
            // calculatePrice.
            if (hasInsufficientBalance()) {
                showRechargeDialog();
            } else {
                startSubmit();
            }
        } else if (v == binding.questionIcon) {
            // The dialog is given the same price the balance check uses.
            int price = calculatePrice();
            new QuestionDialog(this, price).showPopupWindow();
        }
    }

    public final void pausePlayback() {
        player.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check box keeps its state, so onResume can restart playback.
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if the user had it on before leaving.
        if (isPlayChecked()) {
            resumePlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the activity is destroyed; openAudioPicker also releases it before
        // picking new audio.
        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping on onStop ends playback while the screen is hidden, even though the box stays
        // checked.
        stopPlayback();
    }
}
