/*
 * Keeps the list of audio files in the changer folder and runs one voice change at a time. Each
 * reload through loadAudioList stops playback and rebuilds the adapter from disk, so recordings,
 * imports, renames and deletes all show up by reloading rather than by editing the list.
 * selectedAudio is set when an item's start button is tapped and read later when the timbre dialog
 * reports its choice. The upload, task creation and MakingDialog then run in that order, each
 * started from the previous step's callback.
 */
package com.gardetor.voice.ui.activity.ai;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import app.binding.ActivityAudioMakeBinding;
import app.voice.adapter.LocalFileAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.MediaInfo;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.ai.ChangerMoreDialog;
import com.gardetor.voice.ui.dialog.ai.ChoiceTimbreDialog;
import com.gardetor.voice.ui.dialog.ai.RecordDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.RenameDialog;
import com.gardetor.voice.ui.dialog.user.UpgradeVipDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CoreService;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.record.AudioFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import share.Share;

import toast.Toast;

/**
 * 音频变声: the recordings and imported clips of the changer folder. One is recorded (RecordDialog)
 * or imported (ExtractAudioActivity), a voice is picked for it (ChoiceTimbreDialog), and the
 * voice-change task (ai/task type 8, sub type 1) is created from the uploaded file; the screen then
 * closes with TO_WORK so home switches to the works tab.
 */
public class AudioMakeActivity extends AppActivityVB<ActivityAudioMakeBinding> {

    /**
     * Import type of ExtractAudioActivity for this screen (ImportFrom.CHANGER): clips of up to 600 s.
     */
    public static final int IMPORT_TYPE_CHANGER = 2;

    /**
     * Path of a new recording (RecordDialog) or import; the list reloads and marks it new.
     */
    public final PathEvent pathEvent = new PathEvent();
    /** Search results of ChoiceTimbreDialog. */
    public final MutableLiveData<List<AiVoiceTmpApi.AiVoiceTmpData>> timbreListLiveData = new MutableLiveData<>();
    /** Timbres of the type selected in ChoiceTimbreDialog. */
    public final MutableLiveData<List<AiVoiceTmpApi.AiVoiceTmpData>> voiceTmpLiveData = new MutableLiveData<>();
    /** The type id of the timbres last put in voiceTmpLiveData. */
    public int voiceTmpType;
    /** Timbre types; ChoiceTimbreDialog puts its favorites entry in front. */
    public final MutableLiveData<List<AiVoiceTypeApi.AiVoiceTypeData>> voiceTypeLiveData = new MutableLiveData<>();

    /**
     * Handed to ChoiceTimbreDialog when it is first created and kept for the activity's lifetime,
     * so cached timbre lists outlive each showing of the dialog.
     */
    public final Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> timbreCache = new HashMap<>();
    /**
     * Its playback is stopped before every reload, on item clicks and in onDestroy, and paused in
     * onPause.
     */
    public final LocalFileAdapter adapter = new LocalFileAdapter();
    /**
     * Reads each file's play length in loadAudioList; that length later becomes the task's size in
     * seconds.
     */
    public final CoreService coreService = new CoreServiceImpl();
    public ChoiceTimbreDialog choiceTimbreDialog;
    /**
     * Created on the first successful task and reused; its confirm button closes the screen with
     * the TO_WORK result.
     */
    public MakingDialog makingDialog;
    public ActivityResultLauncher<Intent> importLauncher;
    /** The file whose voice is being changed. */
    public MediaInfo selectedAudio;

    /**
     * Uses postValue, so observers get the path on the main thread; if several paths are posted
     * before it runs, only the last is delivered.
     */
    public static class PathEvent extends MutableLiveData<String> {
        /**
         * May be called off the main thread.
         */
        public void setPath(String path) {
            postValue(path);
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityAudioMakeBinding getBinding() {
        return ActivityAudioMakeBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initViews() {
        binding.voiceList.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> onItemChildClick(view, position));
        binding.startRecordText.setOnClickListener(v -> startRecord());
        binding.importVoiceText.setOnClickListener(v -> importAudio());
        // Registered here, during creation, because result launchers must be registered before the
        // activity is started.
        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImportResult);
        // Bound to this activity's lifecycle, so each posted path reloads the list only while the
        // screen is active.
        pathEvent.observe(this, this::loadAudioList);
    }

    @Override
    public void initData() {
        // A null path marks no row as new, since equals(null) is false for every file path.
        loadAudioList(null);
        ApiUtil.getInstance().listVoiceTypesByName(this, voiceTypeLiveData::setValue);
    }

    public void loadVoiceTmpList(int type) {
        ApiUtil.getInstance().listVoiceTmplsByCategoryId(this, type, data -> {
            // Set only when the answer arrives, so voiceTmpType always names the type whose
            // timbres are in voiceTmpLiveData.
            voiceTmpType = type;
            voiceTmpLiveData.setValue(data);
        });
    }

    public void loadVoiceTmpByType(String keyword) {
        ApiUtil.getInstance().listVoiceTmplsByTitle(this, keyword, timbreListLiveData::setValue);
    }

    /**
     * Lists the changer folder, newest first; the file at newPath (may be null) is marked new.
     */
    public final void loadAudioList(String newPath) {
        // Stops the playing item first, because the rows it plays in are about to be replaced.
        adapter.stopPlayback();
        // compare(f2, f1) sorts newest first: a file modified at 2000 ms comes before one modified
        // at 1000 ms.
        List<File> files = FileUtils.listFilesInDir(AudioFileUtils.AUDIO_MP3_BASE_PATH,
                (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        List<MediaInfo> list = new ArrayList<>();
        for (File file : files) {
            list.add(new MediaInfo(file.getPath(), FileUtils.getFileNameNoExtension(file), file.length(),
                    file.lastModified(), coreService.getVideoDuration(file.getPath(), false),
                    FileUtils.getFileExtension(file), false, file.getPath().equals(newPath)));
        }
        adapter.setList(list);
        // Shown in place of the list when the folder has no files.
        adapter.setEmptyView(R.layout.layout_no_data);
    }

    public final void startRecord() {
        PermissionUtil.INSTANCE.requestRecordAudioPermission(this, () -> new RecordDialog(this).showPopupWindow());
    }

    public final void importAudio() {
        PermissionUtil.INSTANCE.requestStoragePermission(this, () -> {
            Intent intent = new Intent(this, ExtractAudioActivity.class);
            // Tells ExtractAudioActivity which import limits to apply.
            intent.putExtra("IMPORT_TYPE", IMPORT_TYPE_CHANGER);
            importLauncher.launch(intent);
        });
    }

    /**
     * The imported clip is copied into the changer folder, so it stays in the list like a
     * recording.
     */
    public final void onImportResult(ActivityResult result) {
        // A cancelled import or one without data is dropped without a message.
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        AudioData audioData = result.getData().getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        // The copy keeps the source's file name; for example, a source ending in clip.mp3 becomes
        // clip.mp3 inside the changer folder.
        String path = AudioFileUtils.AUDIO_MP3_BASE_PATH + FileUtils.getFileName(audioData.getPath());
        if (FileUtils.copy(audioData.getPath(), path)) {
            // Goes through pathEvent so the list reloads and the copied file is marked new.
            pathEvent.setPath(path);
        } else {
            Toast.show(R.string.audio_save_failed);
        }
    }

    public final void onItemChildClick(View view, int position) {
        // Read once here, so both the start and the more branches act on the same row.
        MediaInfo mediaInfo = adapter.getItem(position);
        if (view.getId() == R.id.tv_start_changer) {
            // Playback stops before the user leaves for login or the timbre dialog.
            adapter.stopPlayback();
            if (!UserUtils.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            // Kept in a field because the timbre choice comes back later through onTimbreChosen.
            selectedAudio = mediaInfo;
            showChoiceTimbreDialog();
        } else if (view.getId() == R.id.iv_local_more) {
            ChangerMoreDialog dialog = new ChangerMoreDialog(this);
            dialog.setActionCallback(action -> onMoreAction(mediaInfo, action));
            dialog.showPopupWindow();
        }
    }

    public final void onMoreAction(MediaInfo mediaInfo, int action) {
        if (action == ChangerMoreDialog.ACTION_RENAME) {
            RenameDialog dialog = new RenameDialog(this, mediaInfo.getName());
            dialog.setConfirmListener(name -> {
                // The chosen name gets the old extension back; for example, take1 with extension
                // mp3 becomes take1.mp3.
                FileUtils.rename(mediaInfo.getPath(), name + "." + mediaInfo.getExtension());
                loadAudioList(null);
            });
            dialog.showPopupWindow();
        } else if (action == ChangerMoreDialog.ACTION_SHARE) {
            Share.Builder builder = new Share.Builder(this);
            builder.contentType = "audio/*";
            // The authority is the package name plus .provider, which must match the FileProvider
            // declared for the app.
            builder.shareFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(mediaInfo.getPath()));
            builder.title = getString(R.string.app_name_des);
            new Share(builder).share();
        } else if (action == ChangerMoreDialog.ACTION_DELETE) {
            // Removes the file from disk, then rebuilds the list from the folder.
            FileUtils.delete(mediaInfo.getPath());
            loadAudioList(null);
        }
    }

    /**
     * One dialog serves the whole screen, so its timbre cache and selection are kept between uses.
     */
    public final void showChoiceTimbreDialog() {
        // Created lazily on first use, with the shared cache and the result callback set once.
        if (choiceTimbreDialog == null) {
            choiceTimbreDialog = new ChoiceTimbreDialog(this, timbreCache);
            choiceTimbreDialog.setResultCallback(this::onTimbreChosen);
        }
        choiceTimbreDialog.showPopupWindow();
    }

    /**
     * first: the timbre needs VIP and the user is not VIP; second: the timbre id.
     */
    public final void onTimbreChosen(Triple<Boolean, Integer, String> result) {
        if (result.getFirst()) {
            UpgradeVipDialog dialog = new UpgradeVipDialog(this);
            dialog.setConfirmAction(() -> startActivity(VipActivity.class));
            dialog.showPopupWindow();
            return;
        }
        int tmpId = result.getSecond();
        // Copied to a local so the upload and the task keep using this file even if selectedAudio
        // changes meanwhile.
        MediaInfo audio = selectedAudio;
        // Not cancelable. It is dismissed on upload failure, on task failure, or when the task
        // answer arrives.
        showLoadingDelayed(false);
        // On success, the uploaded file's URL goes straight into task creation; the second
        // callback only hides the loading dialog.
        new UploadUtil().uploadFile(this, audio.getPath(),
                fileUrl -> createChangeTask(tmpId, fileUrl, audio), this::dismissLoading);
    }

    /**
     * The size sent is the audio's length in seconds.
     */
    public final void createChangeTask(int tmpId, String fileUrl, MediaInfo audio) {
        // Milliseconds are divided by 1000 and truncated; for example, 65,400 ms becomes 65.
        ApiUtil.getInstance().celebrityTextToVoice(this, tmpId, fileUrl, (int) (audio.getDuration() / 1000L), "",
                this::onTaskCreated, error -> {
                    dismissLoading();
                    Toast.show(getString(R.string.audio_deal_failed));
                });
    }

    public final void onTaskCreated(AiTaskApi.AiTaskData data) {
        dismissLoading();
        // A null answer counts as a failed task.
        if (data == null) {
            Toast.show(getString(R.string.audio_deal_failed));
            return;
        }
        if (makingDialog == null) {
            makingDialog = new MakingDialog(this, getString(R.string.making_tip));
            makingDialog.setOnConfirmListener(this::finishWithResult);
        }
        // The countdown is switched on each time, including when the dialog is reused.
        makingDialog.setCountdownEnabled(true).showPopupWindow();
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // The caller reads this flag to switch to the works tab.
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so playback can go on when the screen returns.
        adapter.pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is destroyed.
        adapter.stopPlayback();
    }
}
