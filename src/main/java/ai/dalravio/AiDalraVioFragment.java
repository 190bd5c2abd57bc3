/*
 * Runs the cover-song screen. The user imports a song file, picks either a voice template from
 * voiceAdapter or one of their own finished tasks in a three-column grid, passes a gold-balance
 * check, and then the imported file is uploaded and a server task is created from it. The imported
 * song plays through CommonPlayer, while template and task samples play through playPreview. The
 * audioPath field links onAudioPicked, startSongFlow and uploadAudio. The inherited
 * playingPosition is shared state: it indexes the task grid in most paths and voiceAdapter in
 * startSongFlow, and loadTaskList resets it to -1. Delete, edit and share each run as a dialog,
 * then an ApiUtil request, then a callback that updates the grid row and the detail panel.
 */
package ai.dalravio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.FragmentCoverSongBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.ReportData;
import com.gardetor.voice.event.LogoutEvent;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.SpkReprintGroup;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.ui.activity.ai.SongReprintActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.RechargeActivity;
import com.gardetor.voice.ui.dialog.ai.EditCustomDialog;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.ConsumesGoldDialog;
import com.gardetor.voice.ui.dialog.user.SongMoreDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CommonPlayer;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CurrencyUtils;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;

import style.TextStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CustomizeSongAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpacingDecoration;

import androidx.annotation.NonNull;

import log.Logger;

import toast.Toast;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;

import androidx.activity.result.contract.ActivityResultContracts;
import com.gardetor.voice.data.CollectType;

public class AiDalraVioFragment extends BaseTimbreFragment<FragmentCoverSongBinding> {
    public static final String TAG = "v0";
    /**
     * Built in a field initializer, so getSpanCount must not depend on fields that are set later.
     * It returns the constant 3, and setupRecyclerView uses the same value for the grid, so the
     * adapter and the layout agree.
     */
    public final CustomizeSongAdapter adapter = new CustomizeSongAdapter(getSpanCount());
    public CommonPlayer player;
    public ActivityResultLauncher<Intent> importLauncher;
    public ActivityResultLauncher<Intent> reprintLauncher;
    public String audioPath;
    public EditCustomDialog editDialog;

    public static boolean alwaysConsumeTouchOnView(View v, MotionEvent event) {
        return true;
    }

    /**
     * Used as the bottom panel's touch listener. Returning true marks every touch as consumed, so
     * touches on the panel are not passed on to the views behind it.
     */
    public static boolean alwaysConsumeTouch(View v, MotionEvent event) {
        return true;
    }

    private boolean isGoldInsufficient() {
        // Compares the price against the cached user info, not a fresh server value. For example,
        // a price of 30 and a balance of 20 gives true.
        return CurrencyUtils.getDisplayPrice() > UserUtils.getUserInfo().getCurrency();
    }

    private void refreshBalance() {
        // A logged-out user is shown 0 and no request is sent. Otherwise onUserInfoLoaded writes
        // the fetched balance.
        if (!UserUtils.isLogin()) {
            binding.tvGoldNum.setText("0");
            return;
        }

        ApiUtil.getInstance().getUserInfo(this, this::onUserInfoLoaded);
    }

    public static AiDalraVioFragment newInstance() {
        return new AiDalraVioFragment();
    }

    private void showEmptyPlaceholder() {
        // The list holds only one default row. It is the same leading row that onTaskListLoaded
        // prepares, so the grid still offers its first cell when the user has no tasks.
        ArrayList<TaskListData> list = new ArrayList<>();
        list.add(0, new TaskListData());
        adapter.setList(list);
        // The pull-to-refresh spinner is ended here because this method replaces a load result.
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * 清空当前选中项与播放状态
     */
    private void clearPlayingState() {
        // Nothing is selected at -1, and the index can be past the end after a reload.
        // Either way there is no row to reset.
        if (playingPosition == -1 || playingPosition > adapter.getData().size() - 1) return;
        stopPlayback();
        adapter.getItem(playingPosition).setPlaying(false);
        adapter.getItem(playingPosition).setSelected(false);
        adapter.notifyItemChanged(playingPosition);
    }

    /**
     * 上传任务成功(关闭加载弹窗,弹出制作成功弹窗)
     */
    public final void reloadAfterAction() {
        // Both the success path and the failure path of the task APIs end here. They close the
        // loading view and show the making dialog.
        dismissLoading();
        showMakingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cover_song;
    }

    @Override
    public int getSpanCount() {
        return 3;
    }

    public final void updateTaskName(int position, String name) {
        // The making dialog appears before the request is sent, and reloadAfterAction shows it
        // again when the callback arrives.
        dismissLoading();
        showMakingDialog();
        // Callers pass a template id as position and the uploaded file URL as name. Both are
        // forwarded unchanged to createCoverSongTask.
        ApiUtil.getInstance().createCoverSongTask(this, position, name, data -> reloadAfterAction());
    }

    @Override
    public int getSceneCode() {
        return 57;
    }

    @Override
    public int getRefreshScene() {
        return 3;
    }

    @Override
    public String getCacheKey() {
        return "AI_SONG_VOICE_TYPE_LIST";
    }

    public final void submitSongShare(String aiVoiceTmp) {
        dismissLoading();
        // Nothing is submitted unless playingPosition names a valid row at the time of the call.
        if (playingPosition < 0 || playingPosition > adapter.getData().size() - 1) {
            Toast.show(getString(R.string.please_select_sound));
            return;
        }
        // The row is read after the check, so the task id comes from the row that is selected now.
        // The uploaded URL from checkGoldThenUpload arrives as aiVoiceTmp.
        showMakingDialog();
        TaskListData item = adapter.getItem(playingPosition);
        ApiUtil.getInstance().createAiTaskFromPrompt(this, item.getTaskId(), aiVoiceTmp, data -> reloadAfterAction());
    }

    /**
     * 设置Item布局
     */
    @Override
    public int getVoiceItemLayout() {
        return R.layout.item_timbre_song;
    }

    public final void shareSong(int position) {
        TaskListData item = adapter.getItem(position);
        showDialog("共享中...", false);
        // The row object and its position are captured here, so onShareSuccess can mark that exact
        // row as shared.
        ApiUtil.getInstance().shareTask(getBaseActivity(), item.getTaskId(), b -> onShareSuccess(item, position, b));
    }

    /**
     * 更新指定位置的声音封面与名称
     *
     * @param position 替换的位置
     * @param name     声音名称
     * @param url      声音封面
     */
    public final void applyTaskUpdate(int position, String name, String url) {
        // An empty value leaves that field unchanged. For example, a call with an empty url and
        // the name "A" updates only the title.
        if (!StringUtils.isEmpty(url)) {
            adapter.getItem(position).setIcon(url);
            // The detail panel shows the selected row, so it is only refreshed when that row is
            // the one being edited.
            if (position == playingPosition) {
                GlideUtils.loadOssRoundedImage(getBaseActivity(), url, binding.ivVoiceIcon, 10);
            }
        }

        if (!StringUtils.isEmpty(name)) {
            adapter.getItem(position).setTitle(name);
            if (position == playingPosition) {
                binding.tvVoiceName.setText(name);
            }
        }
        // One notify covers both fields, whatever mix of them changed.
        adapter.notifyItemChanged(position);
    }

    /**
     * 上传导入的音频文件
     *
     * @param listener 上传成功的回调, 传入资源链接
     */
    public final void uploadAudio(com.blankj.utilcode.util.Utils.Consumer<String> listener) {
        showDialog("上传中...", false);
        // uploadFile reads audioPath, which is set by initPlayer. The listener receives the
        // resource link, and dismissLoading is handed over as the second callback.
        new UploadUtil().uploadFile(getBaseActivity(), audioPath, listener, this::dismissLoading);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        // After logout the user's tasks are dropped and only the placeholder row stays.
        showEmptyPlaceholder();
    }

    /**
     * 切换播放/暂停状态
     */
    public final void togglePlayback(String url) {
        // Nothing happens until a preview is bound, which creates gifDrawable, or when the audio
        // URL is empty.
        if (gifDrawable == null || StringUtils.isEmpty(url)) return;
        // An unprepared player starts from scratch. After that, the GIF's playing state decides
        // between pause and resume.
        if (!aiPlayer.isPrepared()) playPreview(url);
        else if (gifDrawable.isPlaying()) pausePlayback();
        else resumePlayback();
    }

    /**
     * 删除歌曲
     */
    public final void deleteSong(int position) {
        String id = adapter.getItem(position).getTaskId();
        // Deletion is confirmed by onDeleteResult, which uses the same position to fix up the
        // selection.
        ApiUtil.getInstance().deleteTasks(this, id, b -> onDeleteResult(position, b));
    }

    public final String buildShareHint(TaskListData task) {
        // A positive bonus adds a second line to the share prompt. For example, 20 gives a newline
        // and then the text promising 20 gold; zero or less gives an empty string.
        if (task.getCanDiscountCurrency() > 0) {
            return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", task.getCanDiscountCurrency());
        }
        return "";
    }

    public final String getCreatorName(TaskListData task) {
        // Returns the reprint's sample URL, which showTaskDetails plays as the preview audio. A
        // task without a reprint yields an empty string, and togglePlayback ignores an empty
        // string.
        if (task.getSongReprint() != null) return task.getSongReprint().getSampleUrl();
        else return "";
    }

    @Override
    public FragmentCoverSongBinding createBinding() {
        return FragmentCoverSongBinding.inflate(getLayoutInflater(), null, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindItemDetails(String displayName, String name, String cover, String audio, int type) {
        // When the current type id is -1001, both the favorite control and the report control are
        // hidden.
        int i_ = currentTypeId();
        // Any running preview is stopped before the panel switches to the new item.
        stopPlayback();
        showGif();
        binding.detailBg.setSelected(true);
        binding.cbFavorite.setVisibility(i_ == -1001 ? View.GONE : View.VISIBLE);
        // The "shared from" rows appear only when a sharer name is given. showTaskDetails passes
        // an empty name, so these rows stay hidden for the user's own tasks.
        binding.tvShareFrom.setVisibility(StringUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE);
        binding.tvShareFromId.setVisibility(StringUtils.isEmpty(displayName) ? View.GONE : View.VISIBLE);
        binding.ivReport.setVisibility(i_ == -1001 ? View.GONE : View.VISIBLE);
        // The speed controls show only for type 1. Task rows pass 0, so they never show the speed
        // controls.
        binding.groupSpeed.setVisibility(type != 1 ? View.GONE : View.VISIBLE);
        binding.sclBottomView.setOnTouchListener(AiDalraVioFragment::alwaysConsumeTouch);

        showBottomView();
        binding.tvVoiceName.setText(name);
        GlideUtils.loadOssRoundedImage(getBaseActivity(), cover, binding.ivVoiceIcon, 10);

        // A new listener is set on each bind, so tapping the GIF toggles playback of the audio for
        // the current item.
        binding.gifImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                togglePlayback(audio);
            }
        });

    }

    public final void showMoreDialog(int position) {
        // Rows already marked with share status 1, which onShareSuccess sets, do not offer sharing
        // again. Delete is always offered.
        boolean canShare = adapter.getItem(position).getShareStatus() != 1;
        SongMoreDialog dialog = new SongMoreDialog(getBaseActivity());
        dialog.setShareVisible(canShare)
                .setDeleteVisible(true)
                .showPopupWindow();

        // The callbacks capture position, so each menu action works on the row that opened the
        // menu.
        dialog.listener = new SongMoreDialog.SongMoreListener() {
            @Override
            public void onDelete() {
                showDeleteConfirm(position);
            }

            @Override
            public void onEdit() {
                showEditDialog(position);
            }

            @Override
            public void onShare() {
                showShareConfirm(position);
            }
        };
    }

    /**
     * 播放音频
     *
     * @param audioPath 音频地址
     */
    public final void initPlayer(String audioPath) {
        // Saved first, because startSongFlow treats an empty audioPath as "no song imported" and
        // uploadAudio uploads this path.
        this.audioPath = audioPath;
        // The earlier player is stopped before it is replaced, so two imported songs never keep
        // playing at once.
        if (player != null) player.stop();
        player = new CommonPlayer(getBaseActivity(), audioPath, binding.seekBar, binding.cbPlay);
        player.setOnCommonPlayerListener(new CommonPlayer.OnCommonPlayerListener() {
            @Override
            public void onProgress(int progress) {
                binding.seekBar.setProgress(progress);
            }

            @Override
            public void onTimeChanged(String currentTime, String totalTime) {
                binding.tvPlayTime.setText(String.format("%s/%s", currentTime, totalTime));
            }

            @Override
            public void onPlayingChanged(boolean isPlaying) {
                binding.cbPlay.setChecked(isPlaying);
                // stopPlayback is the same call bindItemDetails makes before a preview starts.
                // Here it runs whenever the imported song begins playing.
                if (isPlaying) stopPlayback();
            }
        });
    }

    public final void onDeleteResult(int position, Boolean b) {
        // The detail panel closes whatever the result is, because it may be showing the row that
        // was removed.
        hideBottomView();
        if (b) {
            Toast.show(getString(R.string.delete_success));
            // The selection follows its row: a deleted selected row stops and clears it, and a
            // deleted row before it moves it up by one.
            if (position == playingPosition) {
                clearPlayingState();
                // clearPlayingState does not reset the index itself, so it is set to -1 here.
                playingPosition = -1;
            } else if (position < playingPosition) {
                // For example, if the selected row is 3 and row 1 is deleted, the selection
                // becomes row 2 after removeAt shifts the rows.
                playingPosition--;
            }
            adapter.removeAt(position);
            // The leading entry row is part of the data, so this only triggers once every row is
            // gone.
            if (adapter.getData().isEmpty()) {
                showEmptyPlaceholder();
            }
        } else {
            Toast.show(getString(R.string.delete_failed));
        }
    }

    @Override
    public boolean shouldShowMyTimbre() {
        return true;
    }

    public final void onTaskListLoaded(List<TaskListData> taskList) {
        if (taskList.isEmpty()) {
            showEmptyPlaceholder();
            return;
        }

        binding.smartRefreshLayout.finishRefresh();
        // This adds a default first row to the caller's list. The item click handler treats a row
        // with an empty task id as the "new cover" entry.
        taskList.add(0, new TaskListData());
        adapter.setList(taskList);
    }

    public final void onUserInfoLoaded(UserInfoApi.LoginResult result) {
        // A null result leaves the old balance and the stored user info unchanged.
        if (result == null) return;
        UserInfo userInfo = result.getUserInfo();
        binding.tvGoldNum.setText(String.valueOf(userInfo.getCurrency()));
        // The info is saved before the cost hint is rebuilt, so later gold checks read the new
        // balance.
        UserUtils.saveUserInfo(userInfo);
        setupCostHint();
    }

    public final void onAudioUploaded(int position, TaskListData editedTask, String audioUrl) {
        // In the edit path audioUrl holds the URL returned by uploadForEdit's upload, which is the
        // new cover. It is stored as the task's audio-URL argument.
        submitShareRequest(position, editedTask.getTaskId(), editedTask.getTitle(), audioUrl);
    }

    public final void onAudioPicked(ActivityResult result) {
        Intent intent = result.getData();
        // A cancelled picker or a result without the AUDIO_DATA parcel changes nothing.
        if (intent == null) return;
        AudioData audioData = intent.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) return;
        Logger.d(TAG, "audioData:" + audioData);
        binding.groupMusic.setVisibility(View.VISIBLE);
        binding.ivImportSong.setVisibility(View.GONE);
        binding.tvMusicName.setText(FileUtils.getFileNameNoExtension(audioData.getPath()));
        // The duration arrives in milliseconds and is rounded up to whole seconds. For example,
        // 61500 ms becomes 61.5 and then 62 seconds, and the time label shows 00:00 before it.
        binding.tvPlayTime.setText(String.format("%s/%s", "00:00", TimeUtils.formatDurationWithSeparator((int) Math.ceil(audioData.getDuration() / 1000F), ":")));
        initPlayer(audioData.getPath());

    }

    @Override
    public void prepareVoiceTypeState(int previousId) {
        binding.rcvTimbreType.smoothScrollToPosition(previousId);
    }

    public final void onEditSaved(int position, String title, String lyrics, String response) {
        Toast.show(R.string.edit_success);
        // The third value is applied as the cover and the second as the name, each only if it
        // passes the StringUtils.isEmpty check.
        applyTaskUpdate(position, title, lyrics);
        dismissLoading();
    }

    public final void onShareToggled(int position, AiVoiceTmpApi.AiVoiceTmpData data, CompoundButton buttonView, boolean isChecked) {
        // Only presses by the user count. setChecked calls made in setVoiceSelected also fire this
        // listener, and they must not send a collect request.
        if (!buttonView.isPressed()) return;
        // A checked box sends 1 to collectVoice and an unchecked box sends 2, together with the
        // template id.
        collectVoice(position, isChecked ? 1 : 2, data.getId());
    }

    public final void onUploadCallback(com.blankj.utilcode.util.Utils.Consumer<String> callback) {
        uploadAudio(callback);
    }

    public final void refreshAfterLogin(ActivityResult result) {
        // Registered for reprintLauncher, so the list reloads after SongReprintActivity returns,
        // whatever its result code.
        loadTaskList();
    }

    public final void onEditResult(TaskListData editedTask, int position, Pair<TaskListData, ?> result) {
        showLoading(false);
        TaskListData task = result.getFirst();
        // If the dialog returns a task equal to the one it was opened with, no request is sent and
        // the loading view is closed.
        if (task.equals(editedTask)) {
            dismissLoading();
            return;
        }
        // If the edited cover fails the StringUtils.isEmpty check, the old cover URL is saved as is. Otherwise
        // the new cover is uploaded first and its result URL is saved.
        if (StringUtils.isEmpty(task.getIcon())) {
            submitShareRequest(position, editedTask.getTaskId(), task.getTitle(), editedTask.getIcon());
        } else {
            uploadForEdit(position, task);
        }
    }

    public final void onRenameConfirmed(int position, String newTitle) {
        updateTaskName(position, newTitle);
    }

    public final void onRenameInput(int position, String s) {
        updateTaskName(position, s);
    }

    public final void onSourceChosen(int position, Boolean interactive) {
        // The flag comes from hasRemainingAiQuota. When it is true the upload skips the gold
        // check; when it is false the gold check runs first.
        if (interactive) {
            uploadAudio(path -> updateTaskName(position, path));
        } else {
            checkGoldThenUpload(path -> updateTaskName(position, path));
        }
    }

    public final void onRenameDone(int position, String name) {
        updateTaskName(position, name);
    }

    @Override
    public void loadVoiceList(boolean select) {
        // Template lists show in clTimbreContent, so the custom task grid is hidden before the
        // base class loads them.
        setEmptyVisible(false);
        super.loadVoiceList(select);
    }

    public final void onTaskCompleted(AiTaskApi.AiTaskData data) {
        reloadAfterAction();
    }

    public final void onTaskFailed(AiTaskApi.AiTaskData changedData) {
        reloadAfterAction();
    }

    @Override
    public void loadFavoriteList() {
        setEmptyVisible(false);
        super.loadFavoriteList();
    }

    public final void onShareSuccess(TaskListData item, int position, Boolean b) {
        dismissLoading();
        // Both false and null count as failure.
        if (!Boolean.TRUE.equals(b)) {
            Toast.show("共享失败");
            return;
        }
        Toast.show("已共享");
        // Marking the row as shared removes the share option from its more menu without reloading
        // the list.
        item.setShareStatus(1);
        adapter.notifyItemChanged(position);
        // The balance is read again, since the share prompt promises a gold bonus.
        refreshBalance();
    }

    public final void loadTaskList() {
        // The index is cleared before the list is replaced, so it cannot point at a row of the old
        // list.
        playingPosition = -1;
        stopPlayback();
        ApiUtil.getInstance().listUserTasks(this, this::onTaskListLoaded);
    }

    @Override
    public void stopPlaybackState() {
        super.stopPlaybackState();
        // The imported song pauses, the custom grid becomes the visible list, and the tasks are
        // fetched again.
        if (player != null) player.pause();
        setEmptyVisible(true);
        loadTaskList();
    }

    /**
     * 需要先将新封面上传到服务器,再使用上传后的地址更新
     */
    public final void uploadForEdit(int position, TaskListData edited) {
        // The edited icon is uploaded first, because the update call needs a server URL. Its
        // result is handed to onAudioUploaded with the same position.
        new UploadUtil().uploadFile(getBaseActivity(), edited.getIcon(), path -> onAudioUploaded(position, edited, path), this::dismissLoading);
    }

    /**
     * 时间间隔是否已过3天（259200秒）
     */
    public final boolean isConsumeIntervalExpired() {
        // Seconds since the epoch, cast to int, compared with the stored value in the same unit.
        int lastExchange = (int) (System.currentTimeMillis() / 1000);
        // When no value is stored, 0 is read, so the difference far exceeds 259200 and the method
        // returns true.
        int prevInterval = MMKV.defaultMMKV().getInt("ConsumesGoldInterval", 0);
        // For example, stored 1,000,000 and now 1,300,000 give 300,000, which is more than 259200,
        // so the interval has expired.
        return lastExchange - prevInterval > 259200;
    }

    @Override
    public void resumePlayback() {
        super.resumePlayback();
        // cbPlay is the imported song's play toggle, which was given to CommonPlayer. It is
        // unchecked whenever a preview resumes.
        binding.cbPlay.setChecked(false);
    }

    public final void submitShareRequest(int position, String id, String title, String audioUrl) {
        // The callback receives title and audioUrl as they were sent, and onEditSaved applies them
        // to the row without a reload.
        ApiUtil.getInstance().updateTaskTitleWithNote(this, id, title, audioUrl, s -> onEditSaved(position, title, audioUrl, s));
    }

    /**
     * 提示文字局部改色
     */
    public final void setupHintSpan() {
        com.blankj.utilcode.util.SpanUtils xInstance = com.blankj.utilcode.util.SpanUtils.with(binding.tvBottomTips).append("*");
        // The span's click does nothing. It is used only for updateDrawState, which colors the
        // asterisk red.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                super.updateDrawState(tp);
                TextStyler.applyStyle(tp, false, "#FF0000");
            }
        };
        xInstance.setClickSpan(clickableSpan);
        // The notice text from ConfigUtil is appended after the red asterisk, and create() applies
        // the result to tvBottomTips.
        xInstance.append(ConfigUtil.getInstance().getVoiceCustomNotice()).create();
    }

    public final void setupRecyclerView() {
        binding.rcvCustomizeList.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        binding.rcvCustomizeList.setAdapter(adapter);
        // 15 dp between items in one direction and 0 dp in the other, matching the three-column
        // grid.
        binding.rcvCustomizeList.addItemDecoration(new SpacingDecoration(com.blankj.utilcode.util.ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(0.0F)));
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                TaskListData taskListData = AiDalraVioFragment.this.adapter.getItem(position);
                // A row without a task id is the "new cover" entry. Logged-out users go to login;
                // others open SongReprintActivity, and its result reloads the list.
                if (StringUtils.isEmpty(taskListData.getTaskId())) {
                    if (!UserUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    hideBottomView();
                    Intent intent = new Intent(getBaseActivity(), SongReprintActivity.class);
                    reprintLauncher.launch(intent);
                    return;
                }

                // Rows that have not reached SUCCESS status cannot be selected or previewed.
                if (taskListData.getStatus() != UserWorkerListApi.TaskStatus.SUCCESS.getType())
                    return;

                // The previous row is reset while playingPosition still holds its index, and only
                // then is the new index stored.
                clearPlayingState();
                playingPosition = position;
                selectPosition(position);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any child tap stops the preview first, even when it is not on the more button.
                stopPlayback();
                if (view.getId() == R.id.ivMore) {
                    showMoreDialog(position);
                }
            }
        });
        // Seeds the grid with one row built with SUCCESS status before the first load replaces the
        // list.
        adapter.addData(new TaskListData(UserWorkerListApi.TaskStatus.SUCCESS.getType()));
    }

    /**
     * 更新编辑模式（显示/隐藏相关高光状态）
     *
     * @param editMode 当前是否处于编辑模式
     */
    public final void updateEditMode(boolean editMode) {
        // The argument is the selection state being left. For example, true deselects svTempBg,
        // shows the "edit" label with its icon, and turns edit mode off in voiceAdapter.
        binding.svTempBg.setSelected(!editMode);
        binding.tvStartEdit.setText(getString(editMode ? R.string.edit : R.string.cancel_edit));
        Drawable editIcon = getDrawable(R.drawable.ic_voice_edit);
        binding.tvStartEdit.setCompoundDrawablesWithIntrinsicBounds(!editMode ? null : editIcon, null, null, null);
        voiceAdapter.setEditMode(!editMode);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (v == binding.tvToGetGold) {
            startActivity(new Intent(getBaseActivity(), RechargeActivity.class));

        } else if (v == binding.tvComposition) {// 开始翻唱
            if (!UserUtils.isLogin()) {
                // Composing needs a login. loginLauncher opens LoginActivity, and startSongFlow is
                // not run on this tap.
                loginLauncher.launch(new Intent(getBaseActivity(), LoginActivity.class));
                return;
            }
            startSongFlow();

        } else if (v == binding.svTempBg) {
            updateEditMode(binding.svTempBg.isSelected());
            // Each template row draws its edit state, so every row is redrawn after the mode flip.
            voiceAdapter.notifyDataSetChanged();

        } else if (v == binding.ivSearchClose) {
            binding.etSearch.setText("");
            // The type list is shown again, which also makes isFavoritePage return false.
            binding.rcvTimbreType.setVisibility(View.VISIBLE);

        } else if (v == binding.tvSearch) {
            searchFromInput();

        } else if (v == binding.ivImportSong || v == binding.tvMusicName || v == binding.imageView31) {
            openAudioPicker();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No player exists until a song has been imported.
        if (player == null) return;
        player.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen unchecks the imported song's play toggle.
        binding.cbPlay.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player == null) return;
        // The player only pauses on stop, so onDestroy can still stop it later.
        player.pause();
    }

    @Override
    public void hideLoading() {
        // Only the refresh spinner is ended here; other loading views are not touched.
        binding.smartRefreshLayout.finishRefresh();
    }

    public final void selectPosition(int position) {
        TaskListData item = adapter.getItem(position);
        // A position outside the data gives no item, and then nothing is selected.
        if (item == null) return;
        item.setPlaying(true);
        item.setSelected(true);
        adapter.notifyItemChanged(position);
        // The flags are set and the row is redrawn before the detail panel opens, so the grid and
        // the panel show the same selection.
        showTaskDetails(position);
    }

    @Override
    public void registerLoginLauncher() {
        super.registerLoginLauncher();
        // Results must be registered before the fragment starts, so registration belongs here with
        // the base class's login launcher.
        importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAudioPicked);
        reprintLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::refreshAfterLogin);
    }

    /**
     * 翻唱费用提示，"*"标红
     */
    public final void setupCostHint() {
        // Built again on each balance load, so the displayed price follows CurrencyUtils.
        com.blankj.utilcode.util.SpanUtils xInstance = com.blankj.utilcode.util.SpanUtils.with(binding.tvCostTips).append("*");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                super.updateDrawState(tp);
                TextStyler.applyStyle(tp, false, "#FF0000");
            }
        };
        xInstance.setClickSpan(clickableSpan);
        // For example, a price of 30 gives "*" followed by the text saying a cover costs 30 gold
        // per use.
        xInstance.append(String.format(Locale.getDefault(), "翻唱需花费%d金币/次", CurrencyUtils.getDisplayPrice())).create();
    }

    @SuppressLint("ClickableViewAccessibility")
    public void showTaskDetails(int position) {
        TaskListData item = adapter.getItem(position);
        String audio = getCreatorName(item);
        // The empty sharer name and type 0 hide the share rows and the speed group for the user's
        // own tasks.
        bindItemDetails("", item.getTitle(), item.getIcon(), audio, 0);
        playPreview(audio);
    }

    /**
     * 显示自定义歌曲列表或音色列表
     */
    public final void setEmptyVisible(boolean show) {
        // Exactly one of the two areas is visible: true shows the task grid, false shows the
        // template content.
        binding.rcvCustomizeList.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.clTimbreContent.setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public boolean isFavoritePage() {
        // The favorites view is assumed whenever the type list is hidden.
        return binding.rcvTimbreType.getVisibility() == View.GONE;
    }

    @Override
    public void initView() {
        super.initView();
        // The hints are filled in before the listeners and the grid are set up. The cost text is
        // rebuilt later from onUserInfoLoaded.
        setupCostHint();
        setupHintSpan();
        setOnClickListener(binding.tvComposition, binding.svTempBg, binding.ivSearchClose, binding.tvSearch, binding.tvToGetGold, binding.ivImportSong, binding.tvMusicName, binding.imageView31);
        // The task list is loaded in one request, so only pull-to-refresh is enabled.
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    @Override
    public int getCollectSource() {
        return CollectType.SONG_TMP;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setVoiceSelected(int position, boolean checkOnly) {
        AiVoiceTmpApi.AiVoiceTmpData item = voiceAdapter.getItem(position);
        // checkOnly only syncs the favorite box with the template's collect flag. The panel and
        // the playback are left alone.
        if (checkOnly) {
            binding.cbFavorite.setChecked(item.getIsCollect() == 1);
            return;
        }
        bindItemDetails(item.getShareNickname(), item.getTitle(), item.getIcon(), item.getSample(), item.getType());
        // The name is limited to a quarter of the screen width, so it leaves room for the sharer
        // rows.
        binding.tvVoiceName.setMaxWidth((int) (ScreenUtils.getAppScreenWidth() * 0.25));
        binding.cbFavorite.setChecked(item.getIsCollect() == 1);
        // The listener is replaced on each selection so that it refers to this template.
        // onShareToggled ignores setChecked calls.
        binding.cbFavorite.setOnCheckedChangeListener((buttonView, isChecked) -> onShareToggled(position, item, buttonView, isChecked));
        binding.tvShareFrom.setText(String.format(Locale.getDefault(), getString(R.string.share_from_s), item.getShareNickname()));
        binding.tvShareFromId.setText(String.format(Locale.getDefault(), getString(R.string.share_from_ids), item.getShareUserId()));
        binding.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ReportData data = new ReportData(item.getId(), item.getTitle(), item.getIcon());
                openReport(data);
            }
        });
        // Selecting a template starts its sample at once, without a tap on the GIF.
        playPreview(item.getSample());
    }

    public final void showShareConfirm(int position) {
        TaskListData item = adapter.getItem(position);
        ConfirmDialog dialog = new ConfirmDialog(getBaseActivity());
        // The prompt gets the bonus line from buildShareHint only when the task offers a bonus.
        String text = "是否将音频共享给平台" + buildShareHint(item);
        dialog.contentView.setText(text);
        dialog.titleView.setText("提示");
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                shareSong(position);
            }
        };
        dialog.showPopupWindow();
    }

    @Override
    public int getDefaultTypeIndex() {
        // With fewer than two types the default is index 1; otherwise it is index 2. For example,
        // a size of 1 gives 1 and a size of 5 gives 2.
        return typeAdapter.getData().size() < 2 ? 1 : 2;
    }

    public final void openAudioPicker() {
        Intent intent = new Intent(getBaseActivity(), ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 5);
        // The picker's result goes to onAudioPicked, which sets audioPath.
        importLauncher.launch(intent);
    }

    public final void startSongFlow() {
        // Covers need an imported song. audioPath is set only by initPlayer.
        if (StringUtils.isEmpty(audioPath)) {
            Toast.show("您还未导入歌曲");
            return;
        }

        if (currentTypeId() == -1001) {
            // In this mode the uploaded URL goes to submitSongShare together with the selected
            // task row.
            checkGoldThenUpload(this::submitSongShare);
            return;
        }
        // Indexes voiceAdapter with the shared playingPosition field; without a chosen template
        // nothing starts.
        if (playingPosition < 0 || playingPosition > voiceAdapter.getData().size() - 1) {
            Toast.show(getString(R.string.please_select_sound));
            return;
        }
        AiVoiceTmpApi.AiVoiceTmpData item = voiceAdapter.getItem(playingPosition);
        // The template id, not a list index, is what is passed on as position.
        int position = item.getId();
        if (item.getIsFree() == 1) {
            // Free templates first ask whether AI quota remains. onSourceChosen then decides
            // whether the gold check runs.
            ApiUtil.getInstance().hasRemainingAiQuota(getBaseActivity(), interactive -> onSourceChosen(position, interactive));
        } else {
            checkGoldThenUpload(path -> updateTaskName(position, path));
        }
    }

    public final void showDeleteConfirm(int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        String text = getString(R.string.customize_delete_text);
        dialog.contentView.setText(text);
        text = getString(R.string.customize_delete_title);
        dialog.titleView.setText(text);
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                deleteSong(position);
            }
        };
        dialog.showPopupWindow();
    }

    public final void showEditDialog(int position) {
        TaskListData task = adapter.getItem(position);
        SpkReprintGroup.SpkReprintGroupSub other = new SpkReprintGroup.SpkReprintGroupSub();
        // One dialog is reused. Later opens refill it with the new task instead of creating
        // another dialog.
        if (editDialog == null) editDialog = new EditCustomDialog(getContext(), task, other);
        else editDialog.populate(task, other);
        // The callback is set again on each open, so results apply to the task and position that
        // were opened.
        editDialog.setResultCallback(result -> onEditResult(task, position, result));
        editDialog.showPopupWindow();
    }

    /**
     * 检查金币余额以开始上传
     *
     * @param songName 上传成功的回调, 传入资源链接
     */
    public final void checkGoldThenUpload(com.blankj.utilcode.util.Utils.Consumer<String> songName) {
        int type;
        // Type 2 means the balance is too low. Otherwise non-VIP users get 1 and VIP users get 0.
        if (isGoldInsufficient()) {
            type = 2;
        } else {
            type = !UserUtils.isVip() ? 1 : 0;
        }
        // Skips the dialog only when gold suffices and the stored time is under 3 days old. For
        // example, a balance of 20, a price of 10 and a stored time 100 seconds ago upload at
        // once.
        if (type != 2 && !isConsumeIntervalExpired()) {
            uploadAudio(songName);
        } else {
            ConsumesGoldDialog dialog = new ConsumesGoldDialog(getBaseActivity(), type);
            dialog.showPopupWindow();
            // Confirming the dialog starts the same upload as the direct path.
            dialog.makeCallback = () -> uploadAudio(songName);
        }
    }
}
