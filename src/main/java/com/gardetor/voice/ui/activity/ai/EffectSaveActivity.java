/*
 * Previews a finished audio clip and lets the user share it or combine it with a previously made
 * video and save the result to the album. The player is set up in initViews, and its listener
 * fills the total time when the media is ready and resets everything at the end. The play
 * checkbox, the seek bar and a 300 ms timer keep the player, the time label and the seek bar in
 * step, and all of them use the shared duration in whole seconds. Saving asks for storage
 * permission first, then runs the export with a dialog that every outcome closes.
 */
package com.gardetor.voice.ui.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.ui.activity.user.WorkerDetailActivity;
import com.gardetor.voice.ui.dialog.user.SavingDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.CoreService;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.SaveUtil;
import com.gardetor.voice.utils.TimeUtils;

import aop.SingleClick;

import app.binding.EffectSaveBinding;

import java.io.File;
import java.util.concurrent.TimeUnit;

import log.Logger;

import manager.AppManager;

import errorhandler.ErrorLogger;

import share.Share;

import toast.Toast;

import androidx.annotation.NonNull;

public class EffectSaveActivity extends AppActivityVB<EffectSaveBinding> {

    private static final String TAG = "EffectSaveActivity";
    private String workTitle;

    private String mediaUrl;

    //音频总时长
    private int duration;

    /**
     * One player instance serves the whole screen; it is initialized with the listener before the
     * audio URL is handed to it, and released in onDestroy.
     */
    private final AiPlayer player = new AiPlayer();

    /**
     * Repeating UI-refresh subscription; null until playback first starts, and disposed whenever
     * playback pauses.
     */
    private io.reactivex.rxjava3.disposables.Disposable progressTimer;

    /**
     * Created on first save and reused afterwards, so repeated saves only reset its text.
     */
    private SavingDialog savingDialog;

    private final CoreService coreService = new CoreServiceImpl();

    /**
     * Views come from this binding, which is why getLayoutId returns 0.
     */
    @Override
    public EffectSaveBinding getBinding() {
        return EffectSaveBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    /**
     * The title becomes the exported file name and the media URL must be a local path, since it is
     * both played and wrapped as a File for sharing.
     */
    public static void launch(Context mContext, String title, String mediaUrl, String icPath) {
        Intent intent = new Intent(mContext, EffectSaveActivity.class);
        intent.putExtra("WORK_TITLE", title);
        intent.putExtra("MEDIA_URL", mediaUrl);
        intent.putExtra("WORK_ICON", icPath);
        mContext.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The checkbox keeps its state across onPause, which only stops playback, so returning to
        // the screen resumes only if the user had left it playing.
        if (binding.cbPlay.isChecked()) {
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {
        mediaUrl = getString("MEDIA_URL");
        workTitle = getString("WORK_TITLE");
        setupPlayerListener();
        player.playAudio(mediaUrl);
        setupSeekBarListener();
        setupCheckListener();
        setOnClickListener(binding.tvShareAudio, binding.tvSaveVideo);
    }

    @Override
    public void initData() {

    }

    private void setupPlayerListener() {
        player.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(final int state) {
                // 1: idle, 2: buffering, 3: ready, 4: ended
                switch (state) {
                    case 2:
                        Logger.log("playUtil STATE_BUFFERING");
                        break;
                    // Ready state is the first point where the player can report the length, so
                    // the shared duration in seconds is filled here and shown with a zero elapsed
                    // time.
                    case 3:
                        Logger.d(TAG, "playUtil STATE_READY");
                        duration = player.getDurationSeconds();
                        binding.tvPlayTime.setText(String.format("00:00/%s", TimeUtils.formatDurationWithSeparator(duration, ":")));
                        break;
                    // Playback finished: rewind to 0, stop the timer and uncheck the button so the
                    // next tap replays from the start.
                    case 4:
                        binding.tvPlayTime.setText(String.format("00:00/%s", TimeUtils.formatDurationWithSeparator(duration, ":")));
                        binding.seekBar.setProgress(0);
                        seekPlayer(0);
                        pausePlayer();
                        stopProgressTimer();
                        binding.cbPlay.setChecked(false);
                    case 1:
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }

        });

    }

    private void setupSeekBarListener() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override///1：当seekBar的进度值发生改变时，会执行这个回调
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser || duration == 0) {//fromUser 判断是否是用户操作，如果不是用户操作，progress会变化,自动停止播放就执行这个判断
                    return;
                }
                // The seek bar is treated as a percentage of the clip; for example progress 25
                // with duration 80 gives temp 20, the label shows 00:20 of 01:20 and the player
                // seeks to 20000 ms.
                int temp = (int) (progress * 1.0f / 100 * duration);
                binding.tvPlayTime.setText(String.format("%s/%s",
                        TimeUtils.formatDurationWithSeparator(temp, ":"), TimeUtils.formatDurationWithSeparator(duration, ":")));
                seekPlayer(temp * 1000L);
            }

            @Override//2：当拖动SeekBar时，会执行这个回调
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only the player is paused while dragging; onStopTrackingTouch restarts it if the
                // checkbox still says playing.
                pausePlayer();
            }

            @Override//3、4：当拖动停止时，会执行这个回调
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (binding.cbPlay.isChecked()) {
                    startPlayback();
                }
            }
        });
    }

    private void setupCheckListener() {
        binding.cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // startProgressTimer and the end-of-playback handler call setChecked themselves;
                // this guard stops those programmatic changes from starting or pausing playback
                // again.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    startPlayback();
                } else {
                    pausePlayback();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvShareAudio) {
            trackEvent("share_voice");
            shareFile(this, new File(mediaUrl));
        } else if (v == binding.tvSaveVideo) {
            trackEvent("save_voice");
            // Saving runs only once the storage permission callback fires.
            PermissionUtil.INSTANCE.requestStoragePermission(this, this::startSaving);
        }
    }

    @Override
    public void onRightClick(View v) {
        // Closes the earlier screens of this flow as well as this one, so the back stack does not
        // return to them.
        AppManager.getInstance().finishActivity(EffectSetActivity.class);
        AppManager.getInstance().finishActivity(WorkerDetailActivity.class);
        finish();
    }

    private void startProgressTimer() {
        // Disposing any running timer first keeps two intervals from updating the UI at once.
        stopProgressTimer();
        binding.cbPlay.setChecked(true);
        // Ticks every 300 ms on the main thread, which lets updateProgress touch views directly.
        progressTimer = io.reactivex.rxjava3.core.Observable.interval(300, 300, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(this::updateProgress, throwable -> ErrorLogger.log("error:", throwable));
    }

    private void startPlayback() {
        //开始定时器
        startProgressTimer();
        playPlayer();
    }

    private void pausePlayback() {
        stopProgressTimer();
        pausePlayer();
    }

    private void stopProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
        }
    }

    private void startSaving() {
        showSavingDialog();
        // The video to combine is the last one recorded under this cache key; if that path is not
        // an existing file, exportVideo just closes the dialog.
        String lastVideoUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
        String lastTitle = workTitle + ".mp4";
        exportVideo(lastVideoUrl, mediaUrl, duration, lastTitle);
    }

    private void showSavingDialog() {
        String saveStatus = getString(R.string.saving_video);
        if (savingDialog == null) {
            savingDialog = new SavingDialog(this, saveStatus);
        } else {
            savingDialog.showSavingState(saveStatus);
        }
        savingDialog.showPopupWindow();
    }

    private void dismissSavingDialog() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    /**
     * Converts the position in seconds into a percentage for the seek bar; for example position 20
     * of 80 gives 0.25 × 100 = 25.
     */
    private void updateProgress(Long aLong) throws Exception {
        int curDuration = player.getCurrentPositionSeconds();
        Logger.d("startLooperDuration", "curDuration:" + curDuration);
        binding.tvPlayTime.setText(String.format("%s/%s", TimeUtils.formatDurationWithSeparator(curDuration, ":"), TimeUtils.formatDurationWithSeparator(duration, ":")));
        binding.seekBar.setProgress((int) (curDuration * 1.0f / duration * 100));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer last, after the player has been released and the dialog closed.
        AppUtils.release();
        releasePlayer();
        dismissSavingDialog();
        stopProgressTimer();
    }

    private void exportVideo(String videoPath, final String audioPath, final int duration, String videoName) {
        // Both inputs must exist on disk before the service is called; otherwise the dialog that
        // startSaving opened is closed here.
        if (FileUtils.isFileExists(videoPath) && FileUtils.isFileExists(audioPath)) {
            coreService.createVideoWithAudio(this, videoPath, audioPath, duration, videoName, new CoreServiceImpl.OnFFmpegExecuteListener() {
                @Override
                public void onSuccess(@NonNull File file) {
                    //保存到系统相册
                    SaveUtil.INSTANCE.saveToAlbum(EffectSaveActivity.this, file.getAbsolutePath());
                    Toast.show(getString(R.string.saved_to_album));
                    // After the path is handed to the album helper, both the source audio and the
                    // generated video are deleted from app storage.
                    FileUtils.delete(audioPath);
                    FileUtils.delete(file);
                    dismissSavingDialog();
                }

                @Override
                public void onFailure() {
                    dismissSavingDialog();
                }

                @Override
                public void onProgress(int progress) {

                }
            });
        } else {
            Logger.log("文件不存在....");
            dismissSavingDialog();
        }
    }

    private void shareFile(BaseActivity c, File file) {
        // The authority is the package name plus ".provider", so it has to match the FileProvider
        // declared for the app; the file must sit under one of that provider's configured paths.
        Uri imageUrl = FileProvider.getUriForFile(c.getApplicationContext(), String.format("%s.provider", "com.gardetor.voice"), file);
        Share.Builder builder = new Share.Builder(c);
        // A wildcard MIME type lets any app that accepts files be offered as a share target.
        builder.contentType = "*/*";
        builder.shareFileUri = imageUrl;
        builder.title = c.getString(R.string.app_name_des);
        new Share(builder).share();
    }

    private void trackEvent(String eventId) {
        MobclickAgent.onEvent(getContext(), eventId);
    }

    private void releasePlayer() {
        player.release();
    }

    private void playPlayer() {
        player.resume();
    }

    private void pausePlayer() {
        player.pause();
    }

    /**
     * Takes milliseconds, while the rest of the class counts seconds; callers multiply by 1000.
     */
    private void seekPlayer(long positionMillis) {
        player.seekTo(positionMillis);
    }
}
