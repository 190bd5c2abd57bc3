/*
 * Shows one generated voice work. It fetches the task detail by id, plays its audio through
 * AiPlayer, and mirrors playback on a seek bar, two time labels and a looping GIF. Whether audio
 * counts as playing is read from the GIF view's visibility, while `duration` (seconds, set once
 * the player is ready) drives seek math, progress and the share limit. Two RxJava intervals tick
 * every 300 ms on the main thread: one updates the position, and the other, used only when
 * MicroService fails to start, starts or pauses playback to follow microphone activity. The audio
 * can also be shared as a web link, merged with a cached video into an album clip, sent to the
 * effect screen, or handed to MicroService before WeChat or QQ opens.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.ai.SongCover;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.TextToVoice;
import com.gardetor.voice.http.api.ai.UserTaskDetailApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.service.MicroService;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;
import com.gardetor.voice.ui.dialog.user.CommentDialog;
import com.gardetor.voice.ui.dialog.user.QQTeachDialog;
import com.gardetor.voice.ui.dialog.user.SavingDialog;
import com.gardetor.voice.ui.dialog.user.SendTypeDialog;
import com.gardetor.voice.ui.dialog.user.WxTeachDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.MediaUtil;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.SaveUtil;
import com.gardetor.voice.utils.TimeUtils;

import app.binding.WorkerDetailBinding;
import dialog.ShareDialog;
import errorhandler.ErrorLogger;
import callback.FileDownloadCallback;
import callback.HttpCallback;
import request.HttpRequest;
import log.Logger;
import pl.droidsonroids.gif.GifDrawable;
import toast.Toast;
import sdk.share.ShareHelper;
import sdk.share.ShareMedia;
import androidx.annotation.NonNull;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.gardetor.voice.http.api.ai.AiTaskApi;

public class WorkerDetailActivity extends AppActivityVB<WorkerDetailBinding> {

    public static final String TAG = "WorkerDetailActivity";
    /**
     * Handle of the position timer. Each startProgressTimer call replaces it, and it is disposed
     * whenever playback stops or ends.
     */
    public Disposable progressDisposable;
    /**
     * Handle of the microphone polling timer. It is set only when MicroService throws on start,
     * and every click disposes it.
     */
    public Disposable micDisposable;
    /**
     * Length of the loaded audio in whole seconds, filled when the player reports ready. It stays
     * 0 until then, and while it is 0 the seek bar ignores drags.
     */
    public int duration;
    /**
     * Task detail from the server. It is null until loadTaskDetail succeeds, and getAudioUrl
     * returns "" while it is null.
     */
    public TaskListData task;
    public SavingDialog savingDialog;
    /**
     * Longest audio, in seconds, that shareAudio passes on to WeChat or QQ.
     */
    public static final int MAX_SHARE_DURATION = 60;
    public final AiPlayer player = new AiPlayer();
    public WxTeachDialog wxTeachDialog;
    public QQTeachDialog qqTeachDialog;
    public CommentDialog commentDialog;
    /**
     * Playing animation, created lazily by playWithAnimation and reused afterwards.
     */
    public GifDrawable gifDrawable;


    public static void launch(Context context, String workId, String workName) {
        Intent intent = new Intent(context, WorkerDetailActivity.class);
        // The two extras are read back in initData under the same keys.
        intent.putExtra("TASK_ID", workId);
        intent.putExtra("TASK_NAME", workName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        String workId = getString("TASK_ID");
        // The request is asynchronous, so playback starts from its success callback rather than
        // here.
        loadTaskDetail(workId);

        String workName = getString("TASK_NAME");
        binding.workerNameText.setText(workName);
    }

    @Override
    public void initViews() {
        // All of these views route to onClick, which tells them apart by identity.
        setOnClickListener(binding.pauseIcon, binding.shareAudioButton, binding.saveVideoButton, binding.gifView,
                binding.addEffectIcon, binding.shareFriendButton);

        // 设置拖动监听
        setupSeekBar();
        setupPlayerListener();
    }

    @Override
    public WorkerDetailBinding getBinding() {
        return WorkerDetailBinding.inflate(getLayoutInflater(), null, false);
    }

    private void setupSeekBar() {
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether audio was playing when the drag began, so that releasing resumes
            // only in that case.
            private boolean wasPlaying;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress updates from updateProgress also land here with fromUser false and
                // are ignored; otherwise every timer tick would seek. A duration of 0 means the
                // player is not ready yet.
                if (fromUser && duration != 0) {
                    // The code treats progress as a 0–100 percentage of duration. For example, 25
                    // on an 80 s track gives 20 s, which is then sought as 20000 ms.
                    int startTime = (int) ((progress * 1.0f / 100) * duration);
                    binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(startTime, ":"));
                    seekTo(startTime * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // This must be read before stopPlayback, because stopPlayback hides the GIF and
                // isPlaying would then report false.
                wasPlaying = isPlaying();
                stopPlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动后继续播放
                if (wasPlaying) {
                    // resumePlayback and playWithAnimation each start the progress timer; the
                    // second disposes the first, so only one timer runs.
                    resumePlayback();
                    playWithAnimation();
                }
            }
        });
    }

    private void setupPlayerListener() {
        player.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 1 idle, 2 buffering, 3 ready, 4 ended
                switch (playbackState) {
                    case 1:
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case 2:
                        Logger.e("playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        Logger.d(TAG, "playUtil STATE_READY");
                        // Duration is stored in seconds and shown on the end label; the seek bar
                        // and progress math divide by it.
                        duration = player.getDurationSeconds();
                        binding.endTimeText.setText(TimeUtils.formatDurationWithSeparator(duration, ":"));
                        break;
                    case 4:
                        // At the end the audio rewinds to 0 and the UI goes idle. Both timers
                        // stop, so microphone polling cannot restart it, and the comment dialog
                        // may appear.
                        resetProgress();
                        stopPlayback();
                        disposeQuietly(progressDisposable);
                        disposeQuietly(micDisposable);
                        showCommentDialog();
                        break;
                }
            }
        });
    }

    private void playAudio() {
        String mediaUrl = getAudioUrl();
        // Without a URL nothing is played and the screen stays idle.
        if (StringUtils.isEmpty(mediaUrl)) return;
        player.playAudio(mediaUrl);
    }

    /**
     * Pauses the player, stops the position timer and switches the UI to idle. The microphone
     * timer is left running, so checkMicrophone can resume playback later.
     */
    private void stopPlayback() {
        player.pause();
        disposeQuietly(progressDisposable);
        showIdleState();
    }

    /**
     * This leaves the GIF view's visibility unchanged. Callers pair it with playWithAnimation or
     * showMicActive, which make the GIF visible so that isPlaying reports true.
     */
    private void resumePlayback() {
        startProgressTimer();
        ThreadUtils.runOnUiThread(this::startGif);
        startPlayer();
    }

    private void startGif() {
        if (gifDrawable != null) gifDrawable.start();
    }

    private void startPlayer() {
        player.resume();
    }

    private boolean isPlaying() {
        // Playing state comes from the UI rather than the player; checkMicrophone asks the player
        // directly instead.
        return binding.gifView.getVisibility() == View.VISIBLE;
    }

    private void resetProgress() {
        binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(0, ":"));
        binding.progressSeekBar.setProgress(0);
        // Position 0 ms; seekTo takes milliseconds while the labels use seconds.
        seekTo(0);
    }

    private void seekTo(long position) {
        player.seekTo(position);
    }

    private void trackEvent(String eventName) {
        MobclickAgent.onEvent(getContext(), eventName);
    }

    /**
     * Returns "" when task is not loaded, the type matches neither branch or its payload
     * is null, and every caller checks for empty before using it.
     */
    public String getAudioUrl() {
        if (task == null) return "";
        if (task.getTaskType() == AiTaskApi.AiTaskType.TextToVoiceTransTag) {
            TextToVoice textToVoice = task.getTextToVoice();
            if (textToVoice != null) {
                return textToVoice.getAudioUrl();
            }
        }
        if (task.getTaskType() == AiTaskApi.AiTaskType.CoverSongSpk) {
            SongCover songCover = task.getSongCover();
            if (songCover != null) {
                return songCover.getFileUrl();
            }
        }
        return "";
    }

    private void shareVoice() {
        String audioUrl = getAudioUrl();
        if (StringUtils.isEmpty(audioUrl)) return;

        // The audio URL is percent-encoded as the `url` query value of the configured share page,
        // so any "?" or "&" inside it stays part of that single parameter.
        String sharUrl = String.format("%s?url=%s",
                ConfigUtil.getInstance().getCommon().getShareUrl(), Uri.encode(audioUrl));
        UMWeb web = new UMWeb(sharUrl);
        web.setTitle(getString(R.string.app_name));

        String coverUrl = getCoverUrl();
        // An empty or null cover falls back to the bundled app icon as the thumbnail.
        if (StringUtils.isEmpty(coverUrl)) {
            // 使用本地 icon
            web.setThumb(new UMImage(this, R.drawable.app_icon));
        } else {
            web.setThumb(new UMImage(this, coverUrl));
        }

        web.setDescription(getString(R.string.app_name_des));

        ShareDialog.ShareBuilder builder = new ShareDialog.ShareBuilder(this).withMedia(web);
        builder.shareCallback = new ShareHelper.ShareCallback() {
            @Override
            public void onShareResult(ShareMedia media) {
                Toast.show(getString(R.string.share_success));
            }

            @Override
            public void onShareCancel(ShareMedia media) {
                Toast.show("分享取消");
            }

            @Override
            public void onShareError(ShareMedia media, Throwable error) {
                // The error's own message is shown as the toast text.
                Toast.show(error.getMessage());
            }
        };
        builder.share();
    }

    /**
     * Walks textToVoice, then requestData, then cover, and returns "" at the first missing link.
     */
    private String getCoverUrl() {
        if (task.getTextToVoice() == null) return "";
        if (task.getTextToVoice().getRequestData() == null) return "";
        return task.getTextToVoice().getRequestData().getCover();
    }

    private void checkPermissionAndSave() {
        String audioUrl = getAudioUrl();
        if (StringUtils.isEmpty(audioUrl)) return;
        // The URL is captured before the permission request, and startSave runs from the callback
        // passed here.
        PermissionUtil.INSTANCE.requestStoragePermission(this,
                () -> startSave(audioUrl));
    }

    private void startSave(String audioUrl) {
        showSavingDialog();
        makeVideo(audioUrl);
    }

    private void dismissSaving() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * One dialog is reused; on reuse only its message is reset before it is shown again.
     */
    private void showSavingDialog() {
        String savingMessage = getString(R.string.saving_video);
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, savingMessage);
        } else {
            savingDialog.showSavingState(savingMessage);
        }
        savingDialog.showPopupWindow();
    }

    private void makeVideo(String audioUrl){
        // 下载音频到本地
        MediaUtil.getSharedInstance().downloadVideo(this, "audio", audioUrl, new FileDownloadCallback() {
            @Override
            public void onEnd(File videoFile) {
            }

            @Override
            public void onProgress(File videoFile, int curProgress) {
            }

            @Override
            public void onComplete(File videoFile) {
                MMKV mmkv = MMKV.mmkvWithID("APP_CACHE");
                // If the default "" is returned, the existence check in encodeVideo fails and the
                // saving dialog closes without a toast.
                String url = mmkv.getString("VIDEO_MAKING_URL", "");

                // If no task is loaded, the current milliseconds become the file title; otherwise
                // a title such as "Rain" gives "Rain.mp4".
                final String title = task == null ? String.valueOf(System.currentTimeMillis()) : task.getTitle();
                String name = title + ".mp4";

                // 延迟执行合成函数
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    // `duration` is read when the delayed task runs, not when the download
                    // finished.
                    encodeVideo(url, videoFile.getAbsolutePath(), duration, name);
                }, 500);
            }

            @Override
            public void onError(File videoFile, Exception e) {
                // The partial download is removed and the dialog closes, with no message to the
                // user.
                FileUtils.delete(videoFile);
                dismissSaving();
            }

            @Override
            public void onStart(File videoFile) {
            }
        });
    }

    /**
     * Despite its name, videoUrl is checked as a local file path, and the merge runs only if both
     * files exist.
     */
    private void encodeVideo(String videoUrl, final String audioPath, int duration, String outPutFileName) {
        boolean isVideoExist = FileUtils.isFileExists(videoUrl);
        boolean isAudioExist = FileUtils.isFileExists(audioPath);
        if (!isVideoExist || !isAudioExist) {
            Logger.e("文件不存在....");
            dismissSaving();
            return;
        }

        new CoreServiceImpl().createVideoWithAudio(this, videoUrl, audioPath, duration,
                outPutFileName, new CoreServiceImpl.OnFFmpegExecuteListener() {

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onFailure() {
                        // Only the downloaded audio is removed on failure, and the dialog closes.
                        FileUtils.delete(audioPath);
                        dismissSaving();
                    }

                    @Override
                    public void onSuccess(@NonNull File outputPath) {
                        SaveUtil.INSTANCE.saveToAlbum(WorkerDetailActivity.this, outputPath.getAbsolutePath());
                        Toast.show(getString(R.string.saved_to_album));
                        // Both the downloaded audio and the merged file are deleted right after
                        // saveToAlbum returns.
                        FileUtils.delete(audioPath);
                        FileUtils.delete(outputPath);
                        dismissSaving();
                    }
                });
    }

    private void showCommentDialog() {
        // 1 天只弹出一次
        if (!shouldShowComment()) return;

        // The timestamp is written before the dialog shows, so the one-day window counts from the
        // moment it was offered.
        MMKV.mmkvWithID("SETTING").putLong("COMMENT_TIME", System.currentTimeMillis());

        if (commentDialog == null) {
            commentDialog = new CommentDialog(getContext());
        }
        commentDialog.showPopupWindow();
    }

    private boolean shouldShowComment() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        long lastTIme = mmkv.getLong("COMMENT_TIME", 0L);

        // A stored -1 turns the dialog off for good. The default of 0 lets it show the first time.
        if (-1L == lastTIme) return false;

        // The window is 86,400,000 ms. For example, last shown at T, it shows again only after T +
        // 86,400,001 ms.
        return System.currentTimeMillis() - lastTIme > (1000 * 60 * 60 * 24);
    }

    private void showSendTypeDialog() {
        SendTypeDialog dialog = new SendTypeDialog(this);
        dialog.listener = this::onShareTypeSelected;
        dialog.showPopupWindow();
    }

    private void onShareTypeSelected(Integer type) {
        // Type 2 selects WeChat, and any other value selects QQ.
        if (type == 2) {
            showWxTeach(this::shareToWx);
        } else {
            showQqTeach(this::shareToQq);
        }
    }

    private void shareToWx() {
        shareAudio(this::openWeChat);
    }

    private void shareToQq() {
        shareAudio(this::openQq);
    }

    /**
     * The `task` parameter here is the Runnable and shadows the field of the same name.
     */
    private void shareAudio(Runnable task) {
        if (StringUtils.isEmpty(getAudioUrl())) return;
        // The limit is inclusive: a 60 s clip passes and a 61 s clip is rejected. The check uses
        // the player-reported duration, which is 0 before the player is ready.
        if (duration > MAX_SHARE_DURATION) {
            Toast.show("分享音频时长不得大于一分钟");
            return;
        }

        if (isPlaying()) {
            stopPlayback();
        }

        // Playback is stopped and rewound before MicroService receives the URL, so the service
        // starts from a paused player at 0.
        resetProgress();
        startMicroService(getAudioUrl());
        if (task != null) task.run();
    }

    public void openWeChat() {
        // A null launch intent means the package is not installed or cannot be launched, so a
        // toast is shown instead.
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.show("未安装微信哦");
        } else {
            startActivity(intent);
        }
    }

    public void openQq() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent == null) {
            Toast.show("未安装QQ哦");
        } else {
            startActivity(intent);
        }
    }

    private void showWxTeach(Runnable task) {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // When SEND_WX_TEACH is true, the tutorial is skipped and the share runs at once; nothing
        // here sets that flag.
        boolean showTeach = mmkv.getBoolean("SEND_WX_TEACH", false);
        if (showTeach) {
            if (task != null) task.run();
            return;
        }

        if (wxTeachDialog == null) {
            wxTeachDialog = new WxTeachDialog(getContext(), 0);
        }
        // The callback is replaced on every call, so the reused dialog always runs the latest
        // task.
        wxTeachDialog.setSendCallback(() -> {
            runWxCallback(task);
        });

        wxTeachDialog.showPopupWindow();
    }

    private static void runWxCallback(Runnable executeTask) {
        if (executeTask != null) executeTask.run();
    }

    private void showQqTeach(Runnable task) {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // Works like showWxTeach, but uses the SEND_QQ_TEACH_DETAIL flag and the QQ dialog.
        boolean showTeach = mmkv.getBoolean("SEND_QQ_TEACH_DETAIL", false);
        if (showTeach) {
            if (task != null) task.run();
            return;
        }

        if (qqTeachDialog == null) {
            qqTeachDialog = new QQTeachDialog(getContext(), 0);
        }
        qqTeachDialog.setCallback(() -> {
            runQqCallback(task);
        });

        qqTeachDialog.showPopupWindow();
    }

    private static void runQqCallback(Runnable executeTask) {
        if (executeTask != null) executeTask.run();
    }

    private void loadTaskDetail(String taskId) {
        new HttpRequest(this)
                .api(new UserTaskDetailApi(0).setTaskId(taskId))
                .request(new HttpCallback<HttpData<TaskListData>>() {

                    @Override
                    public void onSucceed(HttpData<TaskListData> result) {
                        // A null result or a failed request leaves task unset and nothing plays;
                        // getAudioUrl then returns "".
                        if (result == null || result.getData() == null) return;
                        task = result.getData();
                        playAudio();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    private void startProgressTimer() {
        disposeQuietly(progressDisposable);

        // The first tick comes 300 ms after subscribing, and every later tick 300 ms apart; any
        // error goes to logError.
        progressDisposable = Observable
                .interval(300L, 300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::updateProgress, WorkerDetailActivity::logError);
    }

    private static void logError(Throwable error) throws Exception {
        ErrorLogger.log("error:", error);
    }

    private void updateProgress(Long aLong) throws Exception {
        int curDuration = player.getCurrentPositionSeconds();
        binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(curDuration, ":"));

        // Position as a percentage of duration. For example, 15 s of 60 s gives (15 / 60) × 100 =
        // 25.
        int progress = (int) ((curDuration * 1.0f / duration) * 100);
        binding.progressSeekBar.setProgress(progress);
        Logger.e("startLooperDuration curDuration:" + curDuration + ",progress:" + progress);
    }

    /**
     * Switches the UI to its playing look and starts the position timer. The player itself is
     * started separately by resumePlayback.
     */
    private void playWithAnimation() {
        binding.gifView.setVisibility(View.VISIBLE);
        binding.pauseIcon.setVisibility(View.INVISIBLE);

        startProgressTimer();

        try {
            if (gifDrawable == null) {
                // The asset is decoded once. If this throws, gifDrawable stays null and the next
                // call tries again.
                gifDrawable = new GifDrawable(getAssets(), "playing_animation.gif");
                binding.gifView.setImageDrawable(gifDrawable);
            }
            gifDrawable.start();
        } catch (IOException e) {
            Logger.e("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    private boolean isMicrophoneInUse() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        List<AudioRecordingConfiguration> configurations = audioManager.getActiveRecordingConfigurations();
        // Any active recording configuration counts as the microphone being in use.
        return !configurations.isEmpty();
    }

    private void startMicroService(String audioUrl) {
        try {
            MicroService.startMicroService(this, audioUrl);
        } catch (Exception e) {
            Logger.e("startMicroService error");
            // Polling is the fallback used only when the service cannot start, so the player
            // follows the microphone from here.
            startMicPolling();
        }
    }

    private void startMicPolling() {
        disposeQuietly(micDisposable);

        micDisposable = Observable
                .interval(300L, 300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::checkMicrophone, WorkerDetailActivity::logMicError);
    }

    private static void logMicError(Throwable error) throws Exception {
        Logger.e("listenerMicroStart error:" + error.getMessage());
    }

    private void checkMicrophone(Long aLong) throws Exception {
        Logger.d("listenerMicroStart", "obj:" + aLong + ",time:" + System.currentTimeMillis());
        boolean isActive = player.isPlaying();
        boolean isMicroActive = isMicrophoneInUse();
        // No recording while audio plays pauses it. A recording while audio is stopped starts it.
        // The other two cases leave things as they are.
        if (!isMicroActive) {
            if (isActive) {
                runOnUiThread(this::stopPlayback);
            }
            return;
        }

        if (!isActive) {
            runOnUiThread(this::showMicActive);
        }
    }

    private void showMicActive() {
        // The GIF is shown here; resumePlayback then restarts it only if playWithAnimation has
        // already created it.
        binding.gifView.setVisibility(View.VISIBLE);
        resumePlayback();
    }

    private void showIdleState() {
        if (gifDrawable != null) gifDrawable.pause();
        binding.gifView.setVisibility(View.GONE);
        binding.pauseIcon.setVisibility(View.VISIBLE);
    }

    private void releasePlayer() {
        player.release();
    }

    private void disposeQuietly(Disposable disposable) {
        // Null or already-disposed handles are skipped, so this can be called repeatedly on the
        // same field.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click ends microphone polling and MicroService first, so any button cancels a
        // pending WeChat or QQ hand-off.
        disposeQuietly(micDisposable);
        MicroService.stopMicroService(this);

        if (v == binding.pauseIcon) {
            resumePlayback();
            playWithAnimation();
        } else if (v == binding.shareAudioButton) {
            trackEvent("share_voice");
            shareVoice();
        } else if (v == binding.saveVideoButton) {
            trackEvent("save_voice");
            checkPermissionAndSave();
        } else if (v == binding.gifView) {
            // Tapping the GIF acts as pause, and the comment dialog may follow.
            stopPlayback();
            showCommentDialog();
        } else if (v == binding.addEffectIcon) {
            String audioUrl = getAudioUrl();
            // A non-empty URL implies the task is loaded, so task.getTitle below has a task to
            // read.
            if (StringUtils.isEmpty(audioUrl)) return;

            stopPlayback();

            Intent intent = new Intent(this, EffectSetActivity.class);
            intent.putExtra("WORK_TITLE", task.getTitle());
            intent.putExtra("MEDIA_URL", audioUrl);
            intent.putExtra("WORK_ICON", this.getCoverUrl());
            startActivity(intent);
        } else if (v == binding.shareFriendButton) {
            showSendTypeDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation, releases the player, closes the saving dialog, disposes both timers
        // and stops the service, so no ticks or playback outlive the screen.
        if (gifDrawable != null) gifDrawable.stop();
        releasePlayer();
        dismissSaving();
        disposeQuietly(progressDisposable);
        disposeQuietly(micDisposable);

        MicroService.stopMicroService(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
