/*
 * Lets the user pick a local audio or video, or paste a share link, and turns the choice into an
 * audio path or recognized text that is returned to the calling screen through setResult. Local
 * items go through openMediaItem, which may first extract audio via FFmpeg (with an MMKV cache
 * keyed by source path). They then go through showMediaClip, which branches on importType into
 * speech recognition, direct handling, or a clip dialog followed by timeCropAndSave and
 * handleMediaInfo. Links are resolved through a task query chain into audio, video and image
 * panels with their own players and download buttons. The fields duration, videoDuration,
 * fileSize, pendingPosition and downloadedCount are shared between these callbacks.
 */
package com.gardetor.voice.ui.activity.home;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.ExtractType;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.IiilabExtract;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.ExtractTeachActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.AudioClipDialog;
import com.gardetor.voice.ui.dialog.user.PrepareImportDialog;
import com.gardetor.voice.ui.dialog.user.RecordRuleDialog;
import com.gardetor.voice.ui.dialog.user.SavingDialog;
import com.gardetor.voice.ui.dialog.user.SwitchLanguageDialog;
import com.gardetor.voice.ui.dialog.user.UpgradeVipDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.EditVideoUtil;
import com.gardetor.voice.utils.FlashRecognizerManager;
import com.gardetor.voice.utils.MediaUtil;
import com.gardetor.voice.utils.SaveUtil;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.login.UserUtils;

import aop.SingleClick;
import app.binding.ActivityExtractTextBinding;
import decoration.SpacingDecoration;
import errorhandler.ErrorLogger;
import imagelist.ImageAdapter;
import kotlin.Pair;
import log.Logger;
import medialist.MediaInfoAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import style.TextStyler;
import toast.Toast;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Also serves as the recognition result consumer: startFlashRecognition registers this instance,
 * and accept finishes the screen with the text.
 */
public class ExtractAudioActivity extends AppActivityVB<ActivityExtractTextBinding> implements Utils.Consumer<String> {

    public static final String TAG = "ExtractAudioActivity";

    /**
     * Lists the local audio or video items of the current tab; its item clicks lead to
     * openMediaItem.
     */
    public final MediaInfoAdapter adapter = new MediaInfoAdapter();
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    /**
     * Runs the FFmpeg jobs (clip, convert, reverseVideo, frame extraction), each reporting back
     * through an OnFFmpegExecuteListener.
     */
    public final CoreServiceImpl coreService = new CoreServiceImpl();
    /**
     * Holds the image URLs of a link result; it is cleared at the start of each onExtractTaskList
     * and appended to by showImageMedia.
     */
    public final ImageAdapter imageAdapter = new ImageAdapter();
    // 播放器
    public final AiPlayer player = new AiPlayer();
    /** The video panel's own player, so a link with both a video and an audio plays each. */
    public final AiPlayer videoPlayer = new AiPlayer();

    /**
     * Read from the IMPORT_TYPE extra in initViews; values 0, 3 and 4 select different titles,
     * tips and processing paths in the methods below.
     */
    public int importType;
    /**
     * Maps an ExtractType code to its tab radio button; initViews uses it to pick the starting
     * tab, and a code missing from the map makes requireNonNull throw.
     */
    public final Map<Integer, Integer> typeToIdMap = new HashMap<Integer, Integer>() {
        {
            put(ExtractType.AUDIO.getType(), R.id.srb_extract_audio);
            put(ExtractType.VIDEO.getType(), R.id.srb_extract_video);
            put(ExtractType.LINK.getType(), R.id.srb_extract_link);
        }
    };
    /**
     * Set from the audio player when it reaches STATE_READY; 0 until then, which the seek listener
     * uses to ignore drags.
     */
    public long duration; // 时长（秒）
    public long videoDuration; // 视频时长（秒）
    /**
     * Shared by the audio and video info lines: updateFileSize and updateVideoFileSize both
     * overwrite it, so each line shows whichever size arrived last when it was formatted.
     */
    public String fileSize = "0K";

    /**
     * Created lazily by showSavingDialog and reused afterwards, so every dismissSavingDialog call
     * closes the same instance.
     */
    public SavingDialog savingDialog;

    /** 进度循环 */
    public io.reactivex.rxjava3.disposables.Disposable progressDisposable = null;

    /**
     * Kept so that onLoginResult can reopen the item the user tapped before being sent to log in.
     */
    public int pendingPosition; // 记录当前点击的position

    /**
     * Counts finished downloads of one downloadBatch run; onBatchDownloaded resets it to 0 once it
     * reaches the batch size.
     */
    public int downloadedCount;  // 图片批量下载计数

    public ActivityResultLauncher<Intent> loginLauncher;
    public ActivityResultLauncher<Intent> recognizerLauncher;

    /**
     * 标题
     */
    public final void updateTitleView() {
        // importType 0 shows the text extraction title together with the example button; every
        // other type shows the import title with no example button.
        binding.titleText.setText(getString(importType == 0 ? R.string.text_extraction : R.string.import_audio));
        binding.exampleButton.setVisibility(importType == 0 ? View.VISIBLE : View.GONE);
    }
    public final void setupPrivacyTip() {
        // The tip is visible only for importType 3, but the span text is built for every type.
        binding.tipText.setVisibility(importType == 3 ? View.VISIBLE : View.GONE);
        SpanUtils.with(binding.tipText).append("*").setClickSpan(
                new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF0000");
                    }
                    @Override
                    public void onClick(@NonNull View widget) {

                    }
                }
        ).append(getString(R.string.extracted_text_tip))
                .create();
    }

    private void setupTabListener() {
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // selectTab calls tabGroup.check, which fires this listener again; only real
                // touches pass this check, so the programmatic check does not loop back into
                // selectTab.
                if (!findViewById(checkedId).isPressed()) {
                    return;
                }
                selectTab(checkedId);
            }
        });
    }

    public final void selectTab(int checkedId) {
        // Both panels are hidden first so that only the one belonging to the chosen tab becomes
        // visible again.
        binding.mediaList.setVisibility(View.GONE);
        binding.linkPanel.setVisibility(View.GONE);

        binding.tabGroup.check(checkedId);
        if (R.id.srb_extract_video == checkedId) {
            loadVideoList();
        } else if (R.id.srb_extract_audio == checkedId) {
            loadAudioList();
        } else {
            binding.linkPanel.setVisibility(View.VISIBLE);
        }
    }

    public final void loadAudioList() {
        Logger.d(TAG, "loadAudio");
        binding.mediaList.setVisibility(View.VISIBLE);
        // The media query reports back asynchronously through showMediaList.
        MediaUtil.getSharedInstance().requestAudio(this, importType, this::showMediaList);
    }

    public final void loadVideoList() {
        Logger.d(TAG, "loadVideo");
        binding.mediaList.setVisibility(View.VISIBLE);
        MediaUtil.getSharedInstance().requestVideo(this, importType, this::showMediaList);
    }

    public final void showMediaList(List<MediaInfo> data) {
        // Clears the old list first, so an empty result shows the empty layout instead of the
        // previous tab's items.
        adapter.setList(new ArrayList<>());
        if (data.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_media_empty);
        } else {
            adapter.setList(data);
        }
    }
    public final void reportExampleClick() {
        MobclickAgent.onEvent(getContext(), "example_click");
    }

    public final void setupAdapterListener() {
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // The position is saved before the login check so that the login result can resume
                // with the same item.
                pendingPosition = position;
                if (UserUtils.isLogin()) {
                    openMediaItem(position);
                } else {
                    loginLauncher.launch(new Intent(ExtractAudioActivity.this, LoginActivity.class));
                }
            }
        });
    }

    public final void setInputText(CharSequence result) {
        binding.linkInput.setText(result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in startFlashRecognition, so the recognizer no longer calls
        // back into this destroyed activity.
        FlashRecognizerManager.getInstance().unregisterResultMethod(this);
        FlashRecognizerManager.getInstance().detachCallback();
        player.release();
        videoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlaybackAndTimer();
        // Unchecking fires onVideoPlayCheckedChanged (this listener has no isPressed filter),
        // which sets playWhenReady to false and so pauses the link video as well.
        binding.videoLayout.playCheckBox.setChecked(false);
    }

    //region 音频播放
    private void resumePlayback() {
        // Starts the progress loop, then resumes the audio player through releasePlayer, which
        // calls player.resume.
        startProgressLoop();
        releasePlayer();
    }
    private void stopPlaybackAndTimer() {
        cancelProgressLoop();
        pausePlayer();
    }
    public final void setupSwitchListener() {
        binding.audioLayout.playToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores programmatic changes, such as the setChecked calls in startProgressLoop
                // and at STATE_ENDED, so they do not restart or stop playback again.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    resumePlayback();
                } else {
                    stopPlaybackAndTimer();
                }
            }
        });
    }
    private void startProgressLoop() {
        // Cancels any running loop first so that only one interval ever updates the seek bar.
        cancelProgressLoop();
        // Keeps the toggle in step with playback when the loop is started from the seek bar rather
        // than from the toggle.
        binding.audioLayout.playToggle.setChecked(true);
        // Emits every 300 ms on the main thread, so updateProgress can touch views directly;
        // errors go to logError.
        progressDisposable = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, ExtractAudioActivity::logError);
    }


    private void cancelProgressLoop() {
        // Safe to call before any loop exists, and calling it twice is harmless.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
        }
    }

    private void pausePlayer() {
        player.pause();
    }

    private void releasePlayer() {
        player.resume();
    }
    private void showUpgradeVipDialog() {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        dialog.confirmAction = this::openVip;
    }
    /**
     * The tick value is not used; the progress comes from the player position as a percentage of
     * duration, for example 30 s played of 120 s gives 25.
     */
    public final void updateProgress(Long aLong) throws Exception {
        int curDuration = player.getCurrentPositionSeconds();
        Logger.d("startLooperDuration", "curDuration:" + curDuration);
        int progress = (int) (curDuration * 1.0f / duration * 100);
        binding.audioLayout.seekBar.setProgress(progress);
    }

    public final void updateVideoDurationInfo() {
        // Shows the video length through TimeUtils.formatChineseDuration, followed by the last
        // fetched fileSize.
        binding.videoLayout.videoInfoText.setText(String.format("时长：%s  大小：%s",
                TimeUtils.formatChineseDuration((int) videoDuration), fileSize));
    }
    public final void updateDurationInfo() {
        binding.audioLayout.infoText.setText(String.format("时长：%s  大小：%s",
                TimeUtils.formatChineseDuration((int) duration), fileSize));
    }
    private void dismissSavingDialog() {
        // The null check covers the case where no saving dialog was ever created.
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }
    //endregion

    //region results callback
    private void onLoginResult(ActivityResult result) {
        // Only proceeds if login actually succeeded; a cancelled login leaves the screen as it
        // was.
        if (UserUtils.isLogin()) {
            openMediaItem(pendingPosition);
        }
    }

    private void onRecognizerResult(ActivityResult result) {
        Intent data = result.getData();
        // A sample screen that returns no data or empty text leaves this activity open.
        if (data == null) {
            return;
        }
        String recognizerResult = data.getStringExtra("recognizerResult");
        if (StringUtils.isEmpty(recognizerResult)) {
            return;
        }
        // Passes the sample's recognized text through to this activity's caller under the same
        // extra key.
        Intent resultIntent = new Intent().putExtra("recognizerResult", recognizerResult);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
    //endregion

    //region Player listener
    private void setupPlayerListener() {
        // The listener drives the audio panel: READY fills in duration and the info line, and
        // ENDED stops the loop, rewinds the seek bar and unchecks the toggle.
        player.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        Logger.i("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        Logger.d(TAG, "playUtil STATE_READY");
                        // Duration is only known once the source is prepared; the seek listener
                        // and updateProgress both depend on it.
                        duration = player.getDurationSeconds();
                        updateDurationInfo();
                        break;
                    case Player.STATE_ENDED:
                        cancelProgressLoop();
                        binding.audioLayout.seekBar.setProgress(0);
                        binding.audioLayout.playToggle.setChecked(false); // 播放完停止
                        Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
    }

    private void setupSeekBarListener() {
        binding.audioLayout.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Before the player is ready duration is 0 and there is nothing to map the
                    // drag onto.
                    if (0 == duration) {
                        return;
                    }
                    // 拖动后跳转到对应进度
                    int seekTo = (int) (progress * 1.0f / 100 * duration);
                    seekPlayerTo(seekTo * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // 暂停播放
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes only if the toggle was on before the drag, so a drag while paused stays
                // paused.
                if (binding.audioLayout.playToggle.isChecked()) {
                    resumePlayback();
                }
            }
        });
    }

    private void seekPlayerTo(long ms) {
        player.seekTo(ms);
    }
    //endregion
    //region 文件处理

    public final void finishWithAudio(MediaInfo mediaInfo) {
        // Returns the path and duration to the caller as AudioData; the caller only sees the path
        // left after any crop or FFmpeg step.
        setResult(RESULT_OK, new Intent().putExtra("AUDIO_DATA", new AudioData(mediaInfo.getPath(), mediaInfo.getDuration())));
        finish();
    }

    public final void handleMediaInfo(MediaInfo mediaInfo) {
        // Only importType 3 with server type 1 sends the file through reverseVideo first; every
        // other combination returns the file unchanged.
        if (importType == 3) {
            if (ConfigUtil.getInstance().getServeType() == 1) {
                processWithFFmpeg(mediaInfo);
            } else {
                finishWithAudio(mediaInfo);
            }
        } else {
            finishWithAudio(mediaInfo);
        }
    }

    public final void timeCropAndSave(MediaInfo mediaInfo, Pair<String, String> input) {
        Logger.d("audioTimeCrop", "input:" + input + ", mediaInfo:" + mediaInfo);
        // Cropping runs only when both the start and end strings are filled in; otherwise the file
        // is passed on uncut.
        if (!StringUtils.isEmpty(input.getFirst()) && !StringUtils.isEmpty(input.getSecond())) {
            coreService.clipAudio(this, mediaInfo.getPath(), input.getFirst(), input.getSecond(), new CoreServiceImpl.OnFFmpegExecuteListener() {
                @Override
                public void onProgress(int i) {
                    Logger.d(TAG, "timeCrop progress:" + i);
                }
                @Override
                public void onFailure() {
                    Logger.d(TAG, "timeCrop onFailure:");
                    // On failure the saving dialog is closed and the activity stays open, so the
                    // user can try again.
                    Toast.show(getString(R.string.audio_deal_failed));
                    dismissSavingDialog(); // 失败直接关闭
                }
                @Override
                public void onSuccess(@NonNull File newFile) {
                    String newPath = newFile.getName();
                    // Copies the clipped file under the same name into the audio_cache app
                    // directory and points mediaInfo at that copy before handing it on.
                    String lastFilePath = String.format("%s/%s", Utils.getApp().getExternalFilesDir("audio_cache"), newPath);
                    Logger.d(TAG, "timeCrop onNewFileResult newFile:" + newFile.getPath() + ",lastFilePath:" + lastFilePath);
                    FileUtils.copy(newFile.getAbsolutePath(), lastFilePath);
                    mediaInfo.setPath(lastFilePath);
                    handleMediaInfo(mediaInfo);
                }
            });
        } else {
            handleMediaInfo(mediaInfo);
        }
    }

    public final void processWithFFmpeg(MediaInfo mediaInfo) {
        coreService.reverseVideo(mediaInfo.getPath(), new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int i) {
            }
            @Override
            public void onFailure() {
                // A failed transform still finishes the screen, using the original untransformed
                // path.
                finishWithAudio(mediaInfo);
            }
            @Override
            public void onSuccess(@NonNull File newFile) {
                // On success the caller receives the transformed file's path instead of the
                // original.
                mediaInfo.setPath(newFile.getPath());
                finishWithAudio(mediaInfo);
            }
        });
    }
    //endregion

    // 识别结果回调
    @Override
    public void accept(String result) {
        Logger.d(TAG, " recognizeResult result:" + result);
        // Closes the dialog shown by showMediaClip for importType 0 on both the empty and the
        // successful path.
        dismissSavingDialog();
        // Empty text only shows a toast, which keeps the user on this screen.
        if (StringUtils.isEmpty(result)) {
            Toast.show(getString(R.string.extracted_text_empty));
            return;
        }
        Toast.show(getString(R.string.extracted_text_success));
        setResult(RESULT_OK, new Intent().putExtra("recognizerResult", result));
        finish();
    }

    public final void checkRecordRule() {
        // The rule and prepare dialogs apply to importType 3 only.
        if (importType != 3) {
            return;
        }
        MMKV userKV = MMKV.mmkvWithID("APP_CACHE");
        // When USER_RECORD_RULE is true the prepare dialog opens at once; when it is false or
        // absent the rule dialog comes first and opens the prepare dialog from its callback.
        boolean isFirst = userKV.getBoolean("USER_RECORD_RULE", false);
        if (isFirst) {
            showPrepareImportDialog();
        } else {
            RecordRuleDialog dialog = new RecordRuleDialog(getContext());
            dialog.showPopupWindow();
            dialog.callback = () -> showPrepareImportDialog();
        }
    }

    public final void showPrepareImportDialog() {
        PrepareImportDialog prepareImportDialog = new PrepareImportDialog(ExtractAudioActivity.this, importType);
        prepareImportDialog.showPopupWindow();
    }
    public final void showMediaClip(MediaInfo mediaInfo) {
        // Type 0 recognizes text from the file; the 200 ms delay gives the saving dialog time to
        // show before recognition starts.
        if (importType == 0) {
            showSavingDialog(getString(R.string.audio_to_txt_tip));
            new Handler().postDelayed(() -> showRecognitionFromInfo(mediaInfo), 200);
        } else if (importType == 4) { // 直接处理
          showSavingDialog(getString(R.string.audio_dealing_tip));
          handleMediaInfo(mediaInfo);
        } else {
            // All other types let the user choose a time range; the dialog's result goes through
            // runAudioDeal into timeCropAndSave.
            AudioClipDialog audioClipDialog = new AudioClipDialog(ExtractAudioActivity.this, mediaInfo, importType);
            audioClipDialog.showPopupWindow();
            audioClipDialog.resultCallback = (Pair<String, String> result) -> runAudioDeal(mediaInfo, result);
        }
    }

    /**
     * 优先使用缓存中已提取的音频，否则从视频中提取
     */
    public final void resolveCachedAudio(MediaInfo info, boolean isVideo) {
        MMKV userKV = MMKV.mmkvWithID("APP_CACHE");
        // The APP_CACHE store maps a source path to the audio already extracted from it; an empty
        // string means there is no entry.
        String audioPath = userKV.getString(info.getPath(), "");
        // The cached path is used only if the file still exists, so deleted audio forces a fresh
        // extraction.
        if (!StringUtils.isEmpty(audioPath) && FileUtils.isFileExists(audioPath)) {
            info.setPath(audioPath);
            showMediaClip(info);
        } else {
            // Drops the stale or missing entry before extracting; onAudioExtracted writes the new
            // one.
            MMKV.mmkvWithID("APP_CACHE").remove(info.getPath());
            showSavingDialog(getString(R.string.extract_the_audio));
            extractAudioFromVideo(info, result -> onAudioExtracted(isVideo, info, result));
        }
    }

    public final void showSavingDialog(String tip) {
        // The first call creates the dialog with the tip; later calls reuse it and only change the
        // tip text.
        if (savingDialog == null) {
            savingDialog = new SavingDialog(ExtractAudioActivity.this, tip);
        } else {
            savingDialog.showSavingState(tip);
        }
        savingDialog.showPopupWindow();
    }

    public final void runAudioDeal(MediaInfo mediaInfo, Pair<String, String> result) {
        // The tip matches the mode: importType 0 shows the text conversion message and every other
        // type shows the processing message.
        showSavingDialog(getString(importType == 0 ? R.string.audio_to_txt_tip : R.string.audio_dealing_tip));
        timeCropAndSave(mediaInfo, result);
    }

    public final void getNetworkFileSize(String url, Utils.Consumer<String> callback) {
        // The size lookup is a network call, so it runs on ThreadUtils' single background
        // executor; its result comes back through onSuccess.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return ApiUtil.getInstance().formatRemoteFileSize(url);
            }

            @Override
            public void onSuccess(String result) {
                Logger.d("getNetworkFileSize", "result:" + result);
                if (callback != null) {
                    callback.accept(result);
                }
            }
        });
    }

    public final void openMediaItem(int position) {
        MediaInfo mediaInfo = adapter.getItem(position);
        // Items found in the album must have their audio extracted first; isVideo is false so the
        // album file is never deleted.
        if (SaveUtil.INSTANCE.isInAlbum(mediaInfo.getPath())) { // 如果是相册里打开，必须要提取音频
            resolveCachedAudio(mediaInfo, false);
        } else {
            showMediaClip(mediaInfo);
        }
    }


    /**
     * Used as the error handler of the progress interval so that a failing tick is logged.
     */
    public static void logError(Throwable it) throws Exception {
        ErrorLogger.log("error:", it);
    }

    public final void updateFileSize(String result) {
        fileSize = result;
        updateDurationInfo();
    }

    public final void updateVideoFileSize(String result) {
        fileSize = result;
        updateVideoDurationInfo();
    }

    /**
     * Handles the result of extractAudioFromVideo: an empty path means FFmpeg failed.
     */
    public final void onAudioExtracted(boolean isVideo, MediaInfo info, String audioPath) {
        dismissSavingDialog();
        if (StringUtils.isEmpty(audioPath)) {
            Toast.show(getString(R.string.audio_deal_failed));
            return;
        }
        // A video downloaded from a link is only a temporary source, so it is deleted once its
        // audio exists.
        if (isVideo) {
            FileUtils.delete(info.getPath());
        }
        // Stores the mapping under the original path before info.setPath replaces it; swapping
        // these two lines would key the cache by the audio path.
        MMKV.mmkvWithID("APP_CACHE").putString(info.getPath(), audioPath);
        info.setPath(audioPath);
        showMediaClip(info);
    }

    //region 文件下载
    public final void downloadToCache(String resourceUrl, String mediaType, Utils.Consumer<String> callback) {
        // The file name uses a fixed prefix, the current time in milliseconds and the given
        // extension, and goes into the app's external qianqian directory; the callback receives
        // the downloaded path.
        String fileName = String.format(Locale.getDefault(), "qianqian_%d.%s", System.currentTimeMillis(), mediaType);
        String filePath =  new File(Utils.getApp().getExternalFilesDir("qianqian"), fileName).getAbsolutePath();
        MediaUtil.getSharedInstance().downloadFile(this, filePath, resourceUrl, callback);
    }

    public final void downloadBatch(List<String> imageList) {
        // The size is captured once, and each download's callback compares the shared counter
        // against it.
        int count  = imageList.size();
        downloadedCount = 0;
        showLoadingDialog("下载中...", false);
        for (String imageUrl:imageList) {
            File cacheFile = new File(Utils.getApp().getExternalFilesDir("qianqian"), "qianqian_" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(imageUrl));
            String filePath = cacheFile.getAbsolutePath();
            // Downloads may finish in any order; onBatchDownloaded only counts them, so the order
            // does not matter.
            MediaUtil.getSharedInstance().downloadFile(this, filePath, imageUrl, result -> {
                onBatchDownloaded(count, result);
            });
        }
    }
    public final void onBatchDownloaded(int count, String result) {
        // Each finished image goes to the album at once; the loading dialog closes only when the
        // last one arrives.
        SaveUtil.INSTANCE.saveToAlbum(this, result);
        downloadedCount++;
        if (downloadedCount == count) {
            downloadedCount = 0;
            dismissLoading();
            Toast.show("下载完毕");
        }
    }
    //endregion

    // region 音视频处理
    public final void extractAudioFromVideo(MediaInfo mediaInfo, Utils.Consumer<String> callback) {
        // An empty target path makes convertVideoToAudio choose its default output location.
        convertVideoToAudio(mediaInfo, "", callback);
    }
    public final void convertVideoToAudio(MediaInfo mediaInfo, String newFilePath, Utils.Consumer<String> callback) {
        if (StringUtils.isEmpty(newFilePath)) {
            // The default output is a new mp3 in the video to audio directory, named by the
            // current time in milliseconds.
            newFilePath = EditVideoUtil.Companion.getVideo2AudioDir() + "/" + System.currentTimeMillis() + ".mp3";
        }
        coreService.convertFormat(mediaInfo.getPath(), newFilePath, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int i) {
                Logger.d(TAG, "video2Audio progress:" + i);
            }
            @Override
            public void onFailure() {
                Logger.d(TAG, "video2Audio onFailure:");
                // Failure is reported as an empty string rather than a separate callback; a null
                // callback is allowed and ignored.
                if (callback != null) {
                    callback.accept("");
                }
            }
            @Override
            public void onSuccess(@NonNull File newFile) {
                Logger.d(TAG, "video2Audio onNewFileResult newFile:" + newFile.getPath());
                if (callback != null) {
                    callback.accept(newFile.getAbsolutePath());
                }
            }
        });
    }
    public final void downloadCoverImages(String videoUrl) {
        coreService.extractFrames(this, videoUrl, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int i) {
                Logger.d("getPreviewImages", "progress:" + i);
            }
            @Override
            public void onFailure() {
                // FFmpeg callbacks may arrive off the main thread, so the dialog and toast changes
                // are posted to the UI thread.
                runOnUiThread(() -> {
                    dismissLoading();
                    Toast.show("封面图下载失败");
                });
            }
            @Override
            public void onSuccess(@NonNull File dir) {
                Logger.d("getBigPreviewImages", "thread name:" + Thread.currentThread().getName());
                // The directory is listed on the callback thread; only the first listed frame is
                // saved to the album.
                File[] files = dir.listFiles();
                runOnUiThread(() -> {
                    dismissLoading();
                    if (dir.isDirectory() && files != null && files.length != 0) {
                        Toast.show("已保存至相册");
                        String filePath = files[0].getAbsolutePath();
                        SaveUtil.INSTANCE.saveToAlbum(ExtractAudioActivity.this, filePath);
                    } else {
                        Toast.show("封面图下载失败");
                    }
                    // The frame directory is removed afterwards whether or not a frame was saved.
                    FileUtils.delete(dir);
                });
            }
        });
    }
    // endregion

    public final void checkLanguageThenRun(Runnable run) {
        MMKV userKV = MMKV.mmkvWithID("SETTING");
        CommonConfigApi.Language userLanguage = userKV.decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        // The action runs when no language has been saved or the saved tag is zh; any other
        // language only shows the switch dialog.
        if (userLanguage == null || userLanguage.getTag().equals("zh")) {
            run.run();
        } else {
            new SwitchLanguageDialog(getContext())
                    .setContent(String.format("该语言模式下，%s不可用\n若要使用该功能请切换回中文", "示例文案"))
                    .showPopupWindow();
        }
    }

    public final void openSample() {
        // Launched through recognizerLauncher so that text picked on the sample screen comes back
        // through onRecognizerResult.
        recognizerLauncher.launch(new Intent(this, SampleActivity.class));
    }

    public final void showRecognitionFromInfo(MediaInfo mediaInfo) {
        startFlashRecognition(mediaInfo);
    }

    public final void startFlashRecognition(MediaInfo mediaInfo) {
        // Registration must come before the request so that the result can reach accept; onDestroy
        // undoes it.
        FlashRecognizerManager.getInstance().registerResultMethod(this);
        FlashRecognizerManager.getInstance().requestStsAndRecognize(this, mediaInfo);
    }


    //region 直链解析

    public final void fetchExtractResult(String taskId) {
        // An empty task id ends the chain with a failure toast and closes the loading dialog.
        if (StringUtils.isEmpty(taskId)) {
            Toast.show(getString(R.string.extract_failed));
            dismissLoading();
            return;
        }
        // The second step of the link chain: the task query delivers its result to
        // onExtractTaskList.
        ApiUtil.getInstance().queryTask(this, taskId, ExtractAudioActivity.this::onExtractTaskList);
    }
    public final void extractFromLink(String urlStr) {
        // The loading dialog opened here stays up through onExtractTask and fetchExtractResult,
        // and is closed by whichever step ends the chain.
        showLoadingDialog("提取中...", false);
        ApiUtil.getInstance().queryAiTaskStatus(this, urlStr, this::onExtractTask);
    }

    public final void onExtractTask(AiTaskApi.AiTaskData aiTaskData) {
        if (aiTaskData == null) {
            Toast.show(getString(R.string.extract_failed));
            dismissLoading();
            return;
        }
        fetchExtractResult(aiTaskData.getTaskId());
    }

    public final void onExtractTaskList(TaskListData taskList) {
        // Closed before checking the result, so it closes on success and on failure alike.
        dismissLoading();
        if (taskList != null) {
            IiilabExtract extract = taskList.getExtract();
            if (extract != null && extract.getMedias() != null && !extract.getMedias().isEmpty()) {
                List<IiilabExtract.Media> mediaList = extract.getMedias();
                // Clears the images of any earlier result, because showImageMedia appends to the
                // adapter's current data.
                imageAdapter.setList(new ArrayList<>());

                for (IiilabExtract.Media media:mediaList) {
                    showMediaByType(media);
                }

                return;
            }
        }
        Toast.show(getString(R.string.extract_failed));
    }
    public final void showMediaByType(IiilabExtract.Media media) {
        binding.resultPanel.setVisibility(View.VISIBLE);
        // Any type other than audio or video is treated as an image.
        switch (media.getMediaType()) {
            case "audio":
                showAudioMedia(media);
                break;
            case "video":
                showVideoMedia(media);
                break;
            default:
                showImageMedia(media);
                break;
        }
    }

    public final void showImageMedia(IiilabExtract.Media media) {
        binding.imageLayout.imagePanel.setVisibility(View.VISIBLE);
        // Adds the spacing decoration only once, even though this method runs once per image.
        if (binding.imageLayout.imageList.getItemDecorationCount() == 0) {
            binding.imageLayout.imageList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(10.0F), 0));
        }
        binding.imageLayout.imageList.setAdapter(imageAdapter);
        // Appends to a copy of the current data, so the count grows with each image, for example
        // three image items give a count of 3.
        List<String> imageList = new ArrayList<>(imageAdapter.getData());
        imageList.add(media.getResourceUrl());
        imageAdapter.setList(imageList);
        binding.imageLayout.imageCountText.setText(String.format(Locale.getDefault(), "图片（共%d张）", imageList.size()));
        // The listener is replaced for each image; the last one captures the full list, so the
        // button downloads every image of the result.
        binding.imageLayout.imageConfirmButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                downloadBatch(imageList);
            }
        });

    }

    public final void showVideoMedia(IiilabExtract.Media media) {
        binding.videoLayout.videoPanel.setVisibility(View.VISIBLE);
        // Separate from the audio player so a result with both media types can play each one;
        // READY fills in videoDuration and ENDED unchecks the box and rewinds.
        videoPlayer.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_IDLE:
                    case Player.STATE_BUFFERING:
                        break;
                    case Player.STATE_READY:
                        videoDuration = videoPlayer.getDurationSeconds();
                        updateVideoDurationInfo();
                        break;
                    case Player.STATE_ENDED:
                        binding.videoLayout.playCheckBox.setChecked(false); // 播放完停止
                        videoPlayer.seekTo(0L);
                        break;
                }
            }
        });

        String resourceUrl = media.getResourceUrl();
        videoPlayer.playVideo(binding.videoLayout.videoView, resourceUrl);
        // The video is prepared but does not start until the play checkbox is checked.
        videoPlayer.setPlayWhenReady(false);
        getNetworkFileSize(resourceUrl, this::updateVideoFileSize);
        binding.videoLayout.playCheckBox.setOnCheckedChangeListener(this::onVideoPlayCheckedChanged);
        binding.videoLayout.saveButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                binding.videoLayout.playCheckBox.setChecked(false);
                showLoadingDialog("下载中...", false);
                // Downloads the video into the app's cache directory, then copies it to the album.
                downloadToCache(resourceUrl, "mp4", result -> {
                    Toast.show("已保存至相册");
                    dismissLoading();
                    SaveUtil.INSTANCE.saveToAlbum(ExtractAudioActivity.this, result);
                });
            }
        });
        binding.videoLayout.coverButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                binding.videoLayout.playCheckBox.setChecked(false);
                showLoadingDialog("下载中...", false);
                downloadCoverImages(resourceUrl);
            }
        });
        binding.videoLayout.audioDownloadButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                binding.videoLayout.playCheckBox.setChecked(false);
                // The mp3 goes to a folder named after the app inside the public Downloads
                // directory, which is created if it does not exist.
                String cacheDir = String.format("%s/%s",
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                        com.gardetor.voice.utils.AppUtils.getAppName());
                FileUtils.createOrExistsDir(cacheDir);
                File audioFile = new File(cacheDir, "qianqian_" + System.currentTimeMillis() + ".mp3");
                String audioDownloadPath = audioFile.getAbsolutePath();
                showLoadingDialog("下载中...", false);
                Logger.d("downloadVideo", "audioDownloadPath:" + audioDownloadPath + ",resourceUrl:" + resourceUrl);
                // The video is downloaded as a temporary mp4, converted into the Downloads mp3,
                // and the temporary file is removed in the conversion callback.
                downloadToCache(resourceUrl, "mp4", result -> convertVideoToAudio(createMediaInfo(result, "mp4", videoDuration), audioDownloadPath, new Utils.Consumer<String>() {
                    @Override
                    public void accept(String audioPath) {
                        FileUtils.delete(result);
                        Logger.d("downloadVideo", "audioPath:" + audioPath);
                        dismissLoading();
                        Toast.show("已下载至download目录");
                    }
                }));
            }
        });

        binding.videoLayout.extractButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                binding.videoLayout.playCheckBox.setChecked(false);
                showLoadingDialog("提取中...", false);
                // Feeds the downloaded mp4 into resolveCachedAudio with isVideo true, so the
                // temporary video is deleted once its audio has been extracted.
                downloadToCache(resourceUrl, "mp4", filePath -> {
                    dismissLoading();
                    showSavingDialog(getString(R.string.audio_dealing_tip));
                    MediaInfo mediaInfo = createMediaInfo(filePath, "mp4", videoDuration);
                    resolveCachedAudio(mediaInfo, true);
                });
            }
        });
    }

    public final void onVideoPlayCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        videoPlayer.setPlayWhenReady(isChecked);
    }

    public final MediaInfo createMediaInfo(String mediaPath, String mediaType, long duration) {
        // The duration is given in seconds and stored in milliseconds, for example 95 becomes
        // 95000; the name is taken from the file path.
        return new MediaInfo(mediaPath, FileUtils.getFileName(mediaPath), 0L, 0L, duration * 1000L, mediaType, false, false);
    }

    public final void showAudioMedia(IiilabExtract.Media media) {
        binding.audioLayout.playerPanel.setVisibility(View.VISIBLE);
        // Setting up the listener before playAudio lets the READY state reach it and set duration.
        setupPlayerListener();
        String resourceUrl = media.getResourceUrl();
        player.playAudio(resourceUrl);
        setupSeekBarListener();
        setupSwitchListener();
        getNetworkFileSize(resourceUrl, this::updateFileSize);
        binding.audioLayout.saveButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Downloads the mp3 to the cache and then runs it through showMediaClip, as with a
                // local item; duration is read when the download finishes.
                downloadToCache(resourceUrl, "mp3", filePath -> showMediaClip(createMediaInfo(filePath, "mp3", duration)));
            }
        });
        binding.audioLayout.downloadButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String cacheDir = String.format("%s/%s",
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                        com.gardetor.voice.utils.AppUtils.getAppName());
                FileUtils.createOrExistsDir(cacheDir);
                File audioFile = new File(cacheDir, "qianqian_" + System.currentTimeMillis() + ".mp3");
                String audioDownloadPath = audioFile.getAbsolutePath();
                showLoadingDialog("下载中...", false);
                // Downloads straight to the public Downloads folder with no further processing.
                MediaUtil.getSharedInstance().downloadFile(ExtractAudioActivity.this, audioDownloadPath, resourceUrl, result -> {
                    dismissLoading();
                    Toast.show("已下载至download目录");
                });
            }
        });
    }
    //endregion

    public final void openVip() {
        startActivity(new Intent(ExtractAudioActivity.this, VipActivity.class));
    }

    //region 视图初始化方法

    // 布局由 getBinding() 提供
    @Override
    public int getLayoutId() {
        // Returns 0 because the layout comes from getBinding.
        return 0;
    }

    @Override
    public ActivityExtractTextBinding getBinding() {
        return ActivityExtractTextBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initViews() {
        // importType must be read first, since the title, the tip and checkRecordRule below all
        // depend on it.
        importType = getInt("IMPORT_TYPE");
        ImmersionBar.setTitleBar(this, binding.toolbar);
        updateTitleView();
        setupPrivacyTip();
        setupTabListener();
        setOnClickListener(binding.exampleButton, binding.backButton, binding.extractButton, binding.pasteButton, binding.clearButton, binding.teachButton);
        binding.mediaList.setAdapter(adapter);
        binding.mediaList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(7.0F), SizeUtils.dp2px(10.0F)));
        setupAdapterListener();
        checkRecordRule();
        // Both launchers are registered during view setup, before any click can launch them.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
        recognizerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRecognizerResult);
        // The starting tab comes from the TABLE_ITEM extra and defaults to the audio tab.
        int tabItem = getInt("TABLE_ITEM", ExtractType.AUDIO.getType());
        int selectTabId = Objects.requireNonNull(typeToIdMap.get(tabItem));
        selectTab(selectTabId);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.exampleButton) {
            reportExampleClick();
            checkLanguageThenRun(this::openSample);
        } else if (v == binding.backButton) {
            onBackPressed();
        } else if (v == binding.extractButton) {
            // Link extraction requires login; a user who is not logged in gets the upgrade dialog,
            // whose confirm opens VipActivity.
            if (UserUtils.isLogin()) {
                String urlStr = Objects.requireNonNull(binding.linkInput.getText()).toString();
                // The link must contain one of the two accepted short-link hosts; any other text
                // is rejected before any request is made.
                if (StringUtils.isEmpty(urlStr) || !(urlStr.contains("v.douyin.com") || urlStr.contains("v.kuaishou.com"))) {
                    Toast.show("请输入正确的链接");
                    return;
                }
                extractFromLink(urlStr);
            } else {
                showUpgradeVipDialog();
            }
        } else if (v == binding.clearButton) {
            binding.linkInput.setText("");
        } else if (v == binding.pasteButton) {
            // Reads the clipboard and puts its text into the link field through setInputText.
            AppUtils.readClipboard(this, this::setInputText);
        } else if (v == binding.teachButton) {
            // Opens the tutorial page using the URL from the common config loaded when this
            // activity was created.
            ExtractTeachActivity.start(this, commonConfig.getTeachUrl());
        }
    }

    @Override
    public void initData() {

    }

    //endregion

}
