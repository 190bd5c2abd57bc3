/*
 * Shows one generated audio work, looked up by task id, and plays it with a seek bar and a playing
 * animation. It also lets the user share a link, save the audio as a video, open the effect
 * editor, or start MicroService with the audio before jumping to WeChat or QQ. The task-detail
 * response fills task, and getMediaUrl picks the audio URL from it that the player and every
 * action read. STATE_READY sets duration, which drives the seek bar, the progress updates, the
 * one-minute share limit and the saved video length. gifView versus pauseIcon shows play state,
 * and progressDisposable and stateDisposable hold two timed subscriptions that are cancelled on
 * stop, on every click and in onDestroy.
 */
package com.gardetor.voice.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import app.binding.WorkerDetailBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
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
import com.gardetor.voice.utils.AigvService;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.MediaUtil;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.SaveUtil;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.VideoAigcMetadataUtil;
import com.gardetor.voice.utils.login.UserUtils;

import callback.FileDownloadCallback;
import callback.HttpCallback;

import ek.c_2;

import errorhandler.ErrorLogger;

import request.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import pl.droidsonroids.gif.GifDrawable;

import sdk.share.ShareHelper;
import sdk.share.ShareMedia;

import sharedialog.ShareDialog;

import toast.ToastUtil;

import x.p0_2;

import zj.b0_2;

public class WorkerDetailActivity extends AppActivityVB<WorkerDetailBinding> {
    public static final String TAG = "WorkerDetailActivity";

    /**
     * Read from the TASK_ID extra in initViews; used for the detail request and inside the
     * metadata payload built when saving.
     */
    public String taskId;
    /**
     * Null until the detail request succeeds; getMediaUrl returns an empty string while it is
     * null, so every action that needs audio returns early until then.
     */
    public TaskListData task;
    public final AiPlayer player=new AiPlayer();
    /**
     * Bound to the main looper so that metadata callbacks can dismiss the saving dialog on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Track length in whole seconds, set only at STATE_READY and 0 before that; the seek bar
     * listener ignores drags while it is 0.
     */
    public int duration;
    /**
     * Created lazily by showPlayingAnimation from the assets GIF; every other user checks it for
     * null first.
     */
    public GifDrawable gifDrawable;

    /**
     * Handle returned by startProgressTimer; replaced on each start and disposed on stop, on end
     * of playback and in onDestroy.
     */
    public c_2 progressDisposable;
    /**
     * Handle returned by startMicStateMonitor; every click and onDestroy dispose it.
     */
    public c_2 stateDisposable;
    /**
     * These dialogs are created on first use and then reused; each show call reassigns listeners
     * where the dialog takes one.
     */
    public CommentDialog commentDialog;
    public SavingDialog savingDialog;
    public WxTeachDialog wxTeachDialog;
    public QQTeachDialog qqTeachDialog;

    /**
     * Registers the player's state listener once from initData; playback itself starts later, when
     * the detail request reaches playAudioUrl.
     */
    private void initPlayerListener() {
        player.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_IDLE:
                        Logger.debug(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Logger.log("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        Logger.debug(TAG, "playUtil STATE_READY");
                        // The length is read here because the player knows it only once it is
                        // ready; the end label and all percent maths depend on it.
                        duration = player.getDurationSeconds();
                        binding.endTimeText.setText(TimeUtils.formatDurationWithSeparator(duration, ":"));
                        break;
                    case Player.STATE_ENDED:
                        // Ending rewinds the labels and the player to 0, switches back to the play
                        // icon, and cancels both subscriptions so no progress update or monitor
                        // keeps running after playback ends.
                        resetPlaybackUi();
                        stopPlayback();
                        disposeQuietly(progressDisposable);
                        disposeQuietly(stateDisposable);
                        // Finishing a track is one of two points, with tapping the animation,
                        // where the once-a-day comment prompt may appear.
                        showCommentIfDue();
                        break;
                }
            }
        });
    }

    /**
     * Rewinds both the visible position and the player itself, so the next start begins from 0.
     */
    public final void resetPlaybackUi() {
        binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(0, ":"));
        binding.progressSeekBar.setProgress(0);
        seekTo(0);
    }

    /**
     * Maps the bar's progress to a share of duration and pauses playback for the whole drag,
     * resuming only if it was playing before.
     */
    public final void setupSeekBar() {
        binding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Records whether the animation was visible when the drag began, meaning playback was
            // running.
            private boolean resumeAfterDrag;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; programmatic setProgress calls from updateProgress return
                // here, so they never feed back into the player.
                if (!fromUser || duration == 0) {
                    return;
                }
                // Progress is treated as a percent; for example, 50 with duration 200 gives 100 s,
                // and the player seeks to 100000 ms.
                int curDuration = (int) (1.0f * progress / 100 * duration);
                binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(curDuration, ":"));
                seekTo(curDuration * 1000L);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                resumeAfterDrag = isPlayButtonVisible();
                // Stopping also disposes the progress subscription, so updateProgress cannot move
                // the thumb back while the user drags.
                stopPlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (resumeAfterDrag) {
                    startPlayback();
                    showPlayingAnimation();
                }
            }
        });
    }

    /**
     * Despite the name, this is true when the playing animation is visible, which callers use as
     * "currently playing".
     */
    public final boolean isPlayButtonVisible() {
        return binding.gifView.getVisibility() == View.VISIBLE;
    }

    /**
     * The two extra keys must match those read back in initViews.
     */
    public static void launch(Context context, String taskId, String taskName) {
        Intent intent=new Intent(context, WorkerDetailActivity.class);
        intent.putExtra("TASK_ID", taskId);
        intent.putExtra("TASK_NAME", taskName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public WorkerDetailBinding getBinding() {
        return WorkerDetailBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initViews() {
        // Starts the detail request before the name label is set; the label shows the passed name
        // and never the fetched title.
        taskId = getString("TASK_ID");
        loadTaskDetail(taskId);
        String taskName = getString("TASK_NAME");
        binding.workerNameText.setText(taskName);
    }

    /**
     * On success the task is stored and playback begins at once; failures and empty responses
     * leave task null and the screen without audio.
     */
    public final void loadTaskDetail(String taskId) {
        new HttpRequest(this, 0)
                .api(new UserTaskDetailApi(0).setTaskId(taskId))
                .request(new HttpCallback<HttpData<TaskListData>>() {

                    @Override
                    public void onSucceed(HttpData<TaskListData> result) {
                        if(null == result || null == result.getData()) {
                            return;
                        }
                        task = result.getData();
                        playAudioUrl();
                    }

                    @Override
                    public void onFail(Exception e) { }
                });
    }


    @Override
    public void initData() {
        // Every listed view goes to onClick, which first cancels the mic monitor and stops
        // MicroService before handling the tap.
        setOnClickListener(binding.pauseIcon, binding.shareAudioButton, binding.saveVideoButton, binding.gifView, binding.addEffectIcon, binding.shareFriendButton);

        setupSeekBar();

        initPlayerListener();
    }

    @Override
    public void onClick(View view) {
        // Any tap ends a pending WeChat or QQ hand-off, so the mic monitor and MicroService from
        // prepareForShare do not outlive the next user action.
        disposeQuietly(stateDisposable);
        MicroService.stop(this);

        if (view == binding.pauseIcon) {
            startPlayback();
            showPlayingAnimation();
        } else if (view == binding.shareAudioButton) {
            trackEvent("share_voice");
            shareWork();
        } else if (view == binding.saveVideoButton) {
            trackEvent("save_voice");
            saveVoice();
        } else if (view == binding.gifView) {
            stopPlayback();
            showCommentIfDue();
        } else if(view == binding.addEffectIcon) {
            String mediaUrl = getMediaUrl();
            // The effect screen is opened only when StringUtils.g is false for the media URL;
            // playback is stopped first so the two screens do not both play.
            if(StringUtils.g(mediaUrl)) {
                return;
            }
            stopPlayback();
            Intent intent = new Intent(this, EffectSetActivity.class);
            intent.putExtra("WORK_TITLE", task.getTitle());
            intent.putExtra("MEDIA_URL", mediaUrl);
            intent.putExtra("WORK_ICON", getCoverUrl());
            startActivity(intent);
        } else if(view == binding.shareFriendButton) {
            showSendTypeDialog();
        }
    }

    /**
     * Walks textToVoice, then resultExtra, returning an empty string at the first null; song-cover
     * tasks therefore always fall back to empty here.
     */
    public final String getCoverUrl() {
        if(task.getTextToVoice() == null) {
            return "";
        }
        if(task.getTextToVoice().getResultExtra() == null) {
            return "";
        }
        return task.getTextToVoice().getResultExtra().getCoverUrl();
    }

    /**
     * Starts the progress subscription, the GIF on the UI thread, and then resumes the player; it
     * does not change view visibility, so callers pair it with showPlayingAnimation or set gifView
     * visible themselves.
     */
    public final void startPlayback() {
        startProgressTimer();
        ThreadUtils.runOnUiThread(this::startGifAnimation);
        startPlayer();
    }

    /**
     * Stops the player, cancels progress updates, and shows the play icon; the seek position is
     * kept, so a later resume continues from it.
     */
    public final void stopPlayback() {
        player.stop();

        disposeQuietly(progressDisposable);

        showPlayIcon();
    }

    /**
     * Accepts null and already disposed handles, so it can be called repeatedly from end of
     * playback, clicks and onDestroy.
     */
    public final void disposeQuietly(c_2 disposable) {
        if(null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void startGifAnimation() {
        if(null != gifDrawable) {
            gifDrawable.start();
        }
    }

    public final void startPlayer() {
        player.resume();
    }

    /**
     * Called once per successful detail response; types other than 8 and 57 produce no URL and
     * nothing is played.
     */
    public final void playAudioUrl() {
        String audioUrl = getMediaUrl();
        if(StringUtils.g(audioUrl)) {
            return;
        }
        player.playAudio(audioUrl);
    }

    private void startProgressTimer() {
        // Disposing first keeps a single progress subscription even when startPlayback and
        // showPlayingAnimation both call this in one tap.
        disposeQuietly(progressDisposable);
        progressDisposable = b0_2.c3(300L, 300L, TimeUnit.MILLISECONDS, ck.a_2.c())
                .C5(this::updateProgress, error -> ErrorLogger.log("error:", error));
    }

    /**
     * Reads the player position in seconds and converts it to a percent of duration; for example,
     * 30 s of 120 s sets progress 25.
     */
    public final void updateProgress(Long obj) throws Exception {
        int curDuration = player.getCurrentPositionSeconds();
        binding.startTimeText.setText(TimeUtils.formatDurationWithSeparator(curDuration, ":"));
        int progress = (int) (1.0f * curDuration / duration * 100);
        binding.progressSeekBar.setProgress(progress);
        Logger.log("startLooperDuration curDuration:"+curDuration+",progress:"+progress);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != gifDrawable) {
            gifDrawable.stop();
        }
        // Releases the player after the GIF is stopped; the subscriptions and MicroService are
        // stopped afterwards, so nothing plays once the screen is gone.
        releasePlayer();
        dismissSavingDialog();
        disposeQuietly(progressDisposable);
        disposeQuietly(stateDisposable);
        MicroService.stop(this);
    }

    public final void releasePlayer() {
        player.release();
    }

    /**
     * Shares a web page link carrying the audio URL, not the audio file, titled with the app name.
     */
    public final void shareWork() {
        String mediaUrl = getMediaUrl();
        if(StringUtils.g(mediaUrl)) {
            return;
        }
        // Builds "<shareUrl>?url=<mediaUrl>" with the media URL percent-encoded as one parameter value.
        String shareUrl = String.format("%s?url=%s", ConfigUtil.getInstance().getAppConfig().getShareUrl(), Uri.encode(mediaUrl));
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(getString(R.string.app_name));
        String coverUrl = getCoverUrl();
        // When StringUtils.g is true for the cover URL, the bundled app icon is used as the
        // thumbnail instead.
        if(StringUtils.g(coverUrl)) {
            web.setThumb(new UMImage(this, R.drawable.app_icon));
        } else {
            web.setThumb(new UMImage(this, coverUrl));
        }
        web.setDescription(getString(R.string.app_name_des));

        ShareDialog.ShareBuilder builder = new ShareDialog.ShareBuilder(this).withMedia(web);
        // Result callbacks only show toasts; a failed share shows the error's message text.
        builder.callback = new ShareHelper.ShareCallback() {

            @Override
            public void onShareResult(ShareMedia media) {
                ToastUtil.show(getString(R.string.share_success));
            }

            @Override
            public void onShareCancel(ShareMedia media) {
                ToastUtil.show("分享取消");
            }

            @Override
            public void onShareError(ShareMedia media, Throwable error) {
                ToastUtil.show(error.getMessage());
            }
        };

        builder.share();
    }

    /**
     * The storage permission is requested only when a media URL exists, and the save chain starts
     * from the permission callback.
     */
    public final void saveVoice() {
        String audioUrl = getMediaUrl();
        if(StringUtils.g(audioUrl)) {
            return;
        }
        PermissionUtil.INSTANCE.requestStoragePermission(this, () -> beginSaveAudio(audioUrl));
    }

    public final void beginSaveAudio(String audioUrl) {
        showSavingDialog();
        downloadAudioFile(audioUrl);
    }

    /**
     * Compared against duration in seconds; a 75 s track is refused with a toast before anything
     * is stopped or started.
     */
    public static final int MAX_SHARE_SECONDS = 60;

    /**
     * Stops any playback, rewinds, and starts MicroService with the media URL before running the
     * share action, so the target app opens with the service already running.
     */
    public final void prepareForShare(Runnable share) {
        if(duration > MAX_SHARE_SECONDS) {
            ToastUtil.show("分享音频时长不得大于一分钟");
            return;
        }

        // The check is true while the animation is visible, meaning playback is running.
        if(isPlayButtonVisible()) {
            stopPlayback();
        }
        resetPlaybackUi();
        startMicroService(getMediaUrl());
        if(null != share) {
            share.run();
        }
    }

    public final void shareViaWechat() {
        prepareForShare(this::openWechat);
    }

    public final void shareViaQq() {
        prepareForShare(this::openQq);
    }

    /**
     * When MicroService.start throws, the mic monitor is started instead, and playback is then
     * switched on and off by recording activity.
     */
    public final void startMicroService(String audioUrl) {
        try {
            MicroService.start(this, audioUrl);
        } catch (Exception e) {
            Logger.log("startMicroService error");
            startMicStateMonitor();
        }
    }

    /**
     * Disposes any earlier monitor and passes onMicStateChanged as the handler with 300 ms timing
     * arguments; the next click or onDestroy cancels it.
     */
    public final void startMicStateMonitor() {
        disposeQuietly(stateDisposable);
        stateDisposable = b0_2.c3(300L, 300L, TimeUnit.MILLISECONDS, ck.a_2.c())
                .C5(this::onMicStateChanged, error -> Logger.log("listenerMicroStart error:" + error.getMessage()));
    }

    // Plays while another app records from the microphone and stops once recording ends
    public final void onMicStateChanged(Long obj) throws Exception {
        Logger.debug("listenerMicroStart", "obj:"+obj+",time:"+System.currentTimeMillis());
        // Holds whether the player is playing, not whether recording is active; the name is kept
        // from the code.
        boolean isRecording = player.isPlaying();

        if(!isRecordingActive()) {
            if(isRecording) {
                runOnUiThread(WorkerDetailActivity.this::stopPlayback);
            }
        } else {
            if(!isRecording) {
                runOnUiThread(WorkerDetailActivity.this::onMicStarted);
            }
        }
    }

    /**
     * Makes the animation visible before starting, so isPlayButtonVisible reports playing; the GIF
     * starts only if it was already created.
     */
    public final void onMicStarted() {
        binding.gifView.setVisibility(View.VISIBLE);
        startPlayback();
    }

    /**
     * True when the system reports at least one active recording configuration from any app.
     */
    public final boolean isRecordingActive() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return !am.getActiveRecordingConfigurations().isEmpty();
    }

    /**
     * Reuses one dialog, refreshing its message each time saving starts.
     */
    public final void showSavingDialog() {
        String message = getString(R.string.saving_video);
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, message);
        } else {
            savingDialog.setMessage(message);
        }
        savingDialog.c2();
    }

    /**
     * Safe to call when no dialog was ever created; every end of the save chain, success or
     * failure, calls it.
     */
    public final void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.c0()) {
            savingDialog.p();
        }
    }

    /**
     * The download is the first step of saving; onError removes the file with FileUtils.o and ends
     * the dialog, while success continues after a delay.
     */
    public final void downloadAudioFile(String audioUrl) {
        MediaUtil.getSharedInstance().downloadVideo(this, "audio", audioUrl, new FileDownloadCallback() {

            @Override
            public void onError(File file, Exception e) {
                FileUtils.o(file);
                dismissSavingDialog();
            }

            @Override
            public void onComplete(File file) {
                String audioUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
                String displayName = (task == null) ? String.valueOf(System.currentTimeMillis()) : task.getTitle();
                // The downloaded path is processed 500 ms later; the two locals computed above are
                // not used.
                new Handler().postDelayed(() -> processDownloadedAudio(file.getAbsolutePath()), 500L);
            }

            @Override
            public void onStart(File file) {
            }

            @Override
            public void onProgress(File file, int progress) {
            }

            @Override
            public void onEnd(File file) {
            }
        });
    }

    /**
     * Stops the chain with a log and a closed dialog when FileUtils.h0 is false for the path.
     */
    public final void processDownloadedAudio(String filePath) {
        File audioFile = new File(filePath);
        if (!FileUtils.h0(filePath)) {
            Logger.log("文件不存在....");
            dismissSavingDialog();
            return;
        }
        applyAigcToAudio(audioFile.getAbsolutePath());
    }

    /**
     * Writes a payload built from user id and taskId into a copy of the audio, named by the
     * current time in milliseconds under the app's external files directory.
     */
    public final void applyAigcToAudio(String audioPath) {
        String aigcPayload = new AigvService().buildPayload(UserUtils.getUserId(), taskId);
        String outputPath = Utils.getApp().getExternalFilesDir("") + "/" + System.currentTimeMillis() + ".mp3";
        VideoAigcMetadataUtil.embedAigcMp3Async(audioPath, outputPath, aigcPayload, new VideoAigcMetadataUtil.AigcCallback() {
            @Override
            public void onSuccess(String outputPath) {
                String videoUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
                String displayName = (task == null) ? String.valueOf(System.currentTimeMillis()) : task.getTitle();
                // The video path comes from the APP_CACHE store under VIDEO_MAKING_URL, and the
                // output is named after the task title, or the current time when task is null.
                executeFfmpegTask(videoUrl, outputPath, duration, displayName + ".mp4");
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show("保持失败");
                // The dismissal is posted to the main-looper handler so that it runs on the UI
                // thread.
                handler.post(WorkerDetailActivity.this::dismissSavingDialog);
            }
        });
    }

    /**
     * Merges the cached video with the tagged audio for audioDuration seconds; both paths must
     * pass FileUtils.h0 or the chain ends here.
     */
    public final void executeFfmpegTask(String videoUrl, String audioPath, int audioDuration, String outputFileName) {
        String videoFilePath = videoUrl;
        String audioFilePath = audioPath;
        if(!FileUtils.h0(videoFilePath) || !FileUtils.h0(audioFilePath)) {
            Logger.log("文件不存在....");
            dismissSavingDialog();
            return;
        }
        // On success the merged file is saved to the album, and then both the tagged mp3 and the
        // merged file are deleted, leaving only the album copy.
        new CoreServiceImpl(0).execute(this, videoFilePath, audioFilePath, audioDuration, outputFileName, new CoreServiceImpl.OnFFmpegExecuteListener() {

            @Override
            public void onSuccess(@p0_2 File file) {
                // 保存到相册
                SaveUtil.INSTANCE.saveToAlbum(WorkerDetailActivity.this, file.getAbsolutePath());
                ToastUtil.show(getString(R.string.saved_to_album));
                // delete temp file
                FileUtils.p(audioFilePath);
                // delete the merged file
                FileUtils.o(
                        file
                );
                dismissSavingDialog();
            }

            @Override
            public void onFailure() {
                // delete temp file
                FileUtils.p(audioFilePath);
                // Failure deletes only the tagged mp3 and closes the dialog, with no toast.
                dismissSavingDialog();
            }

            @Override
            public void onProgress(int progress) {
            }
        });

    }

    /**
     * Writes the payload into a copy of the given video named after the task title, saves it to
     * the album, and closes the dialog through the handler in both outcomes.
     */
    public final void exportVideo(String videoPath) {
        AigvService aigvService = new AigvService();
        String aigcPayload = aigvService.buildPayload(UserUtils.getUserId(), taskId);
        String outputPath = Utils.getApp().getExternalFilesDir("") + "/"  + ((task == null) ? String.valueOf(System.currentTimeMillis()) : task.getTitle()) + ".mp4";
        VideoAigcMetadataUtil.embedAigcVideoAsync(videoPath, outputPath, aigcPayload, new VideoAigcMetadataUtil.AigcCallback() {
            @Override
            public void onSuccess(String outputPath) {
                SaveUtil.INSTANCE.saveToAlbum(WorkerDetailActivity.this, outputPath);
                ToastUtil.show(getString(R.string.saved_to_album));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissSavingDialog();
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.show(error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissSavingDialog();
                    }
                });
            }
        });
    }

    /**
     * Type 2 goes to WeChat, and every other value goes to QQ; either way, the matching
     * instruction dialog may appear first.
     */
    public final void onSendTypeSelected(Integer type) {
        if(type == 2) {
            ensureWxTeachShown(()->shareViaWechat());
        } else {
            ensureQqTeachShown(()->shareViaQq());
        }
    }

    private void trackEvent(String event) {
        MobclickAgent.onEvent(getContext(), event);
    }

    /**
     * The time is stored before the dialog shows, so the prompt appears at most once per 24 hours.
     */
    public final void showCommentIfDue() {
        if(!isCommentDue()) {
            return;
        }
        MMKV.mmkvWithID("SETTING").putLong("COMMENT_TIME", System.currentTimeMillis());
        if(null == commentDialog) {
            commentDialog = new CommentDialog(getContext());
        }
        commentDialog.c2();
    }

    /**
     * A stored -1 turns the prompt off; with the default 0 the difference is the full current
     * time, so the first check always passes. For example, a prompt 25 h ago gives 90000000 ms,
     * which is more than 86400000 ms, so it is due.
     */
    public final boolean isCommentDue() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        long time = mmkv.getLong("COMMENT_TIME", 0L);
        if(-1L == time) {
            return false;
        }
        return System.currentTimeMillis()-time > 24 * 60 * 60 * 1000L;
    }

    /**
     * Type 8 reads the text-to-voice audio, and type 57 reads the song-cover audio; a missing
     * sub-object or any other type yields an empty string.
     */
    public String getMediaUrl() {
        if(task == null) {
            return "";
        }
        if(task.getType() == 8) {
            TextToVoice textToVoice = task.getTextToVoice();
            if(null != textToVoice) {
                return textToVoice.getAudioUrl();
            }
        }
        if(task.getType() == 57) {
            SongCover songCover = task.getSongCover();
            if(null != songCover) {
                return songCover.getAudioUrl();
            }
        }
        return "";
    }

    public final void seekTo(long positionMs) {
        player.seekTo(positionMs);
    }

    /**
     * Pausing keeps the GIF frame, so the next start continues the animation.
     */
    public final void showPlayIcon() {
        if(null != gifDrawable) {
            gifDrawable.pause();
        }
        binding.gifView.setVisibility(View.GONE);
        binding.pauseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Also restarts the progress subscription, so a tap on the play icon updates progress even
     * though startPlayback already started it.
     */
    public final void showPlayingAnimation() {
        binding.gifView.setVisibility(View.VISIBLE);
        binding.pauseIcon.setVisibility(View.INVISIBLE);
        startProgressTimer();
        try {
            // The GIF is loaded from assets once and kept; a load failure is only logged, and the
            // view then stays visible without an image.
            if(null == gifDrawable) {
                gifDrawable = new GifDrawable(getAssets(), "playing_animation.gif");
                binding.gifView.setImageDrawable(gifDrawable);
            }
            gifDrawable.start();
        } catch (IOException e) {
            Logger.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showSendTypeDialog() {
        SendTypeDialog sendTypeDialog = new SendTypeDialog(this);
        // The chosen type is passed to onSendTypeSelected.
        sendTypeDialog.onSelectListener = this::onSendTypeSelected;
        sendTypeDialog.c2();
    }

    /**
     * When the SEND_WX_TEACH flag is true the send runs at once; otherwise it runs from the
     * instruction dialog's send listener, which is replaced on each call. The flag is not written
     * here.
     */
    public final void ensureWxTeachShown(Runnable sendCallback) {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // wxSendTip:false = 显示微信跳转提醒
        boolean wxSendTip = mmkv.getBoolean("SEND_WX_TEACH", false);
        if(wxSendTip) {
            if(null != sendCallback) {
                sendCallback.run();
            }
            return;
        }

        if(null == wxTeachDialog) {
            wxTeachDialog = new WxTeachDialog(getContext(), 0);
        }
        wxTeachDialog.setOnSendListener(() -> {
            if(null != sendCallback) {
                sendCallback.run();
            }
        });
        wxTeachDialog.c2();
    }

    /**
     * Opens WeChat through its launch intent, or shows a toast when the package manager has none.
     */
    public void openWechat() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.show("未安装微信哦");
        } else {
            startActivity(intent);
        }
    }

    /**
     * Same rule as the WeChat path, using the SEND_QQ_TEACH_DETAIL flag and the QQ instruction
     * dialog.
     */
    public final void ensureQqTeachShown(Runnable sendCallback) {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // qqSendTip:false = 显示QQ跳转提醒
        boolean qqSendTip = mmkv.getBoolean("SEND_QQ_TEACH_DETAIL", false);
        if(qqSendTip) {
            if(null != sendCallback) {
                sendCallback.run();
            }
            return;
        }
        if(null == qqTeachDialog) {
            qqTeachDialog = new QQTeachDialog(getContext(), 0);
        }
        qqTeachDialog.setOnSendListener(() -> {
            if(null != sendCallback) {
                sendCallback.run();
            }
        });
        qqTeachDialog.c2();

    }

    /**
     * Opens QQ through its launch intent, or shows a toast when none is found.
     */
    public void openQq() {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent == null) {
            ToastUtil.show("未安装QQ哦");
        } else {
            startActivity(intent);
        }
    }
}
