/*
 * Shows the user's custom voice works in a four-column grid and lets them preview a work, turn
 * typed text into a new synthesis task, and delete, edit or share works. A blank entry at adapter
 * position 0 opens SoundReprintActivity. Any other successful work, when tapped, becomes the
 * selection: a bottom panel opens and its sample plays through aiPlayer while a GIF animates.
 * Results from ApiUtil come back into the on… callbacks, which patch adapter items in place and
 * keep selectedPos and selectedSubPos in step. The HomeActivity reference set in onAttach is
 * needed by the refresh observer and by the post-create navigation.
 */
package ai.dalravio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.gardetor.voice.R;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.SpkReprintGroup;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.UserWorkerListApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.ui.activity.ai.SoundReprintActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.RechargeActivity;
import com.gardetor.voice.ui.dialog.ai.EditCustomDialog;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;

import app.adapter.CustomizeTmpAdapter;
import app.adapter.SpkEmoAdapter;
import app.binding.FragmentCustomizeBinding;

import base.AppBaseFragment;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import style.TextStyler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import pl.droidsonroids.gif.GifDrawable;

import toast.Toast;

import kotlin.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpacingDecoration;

import androidx.annotation.NonNull;

import log.Logger;

import aop.SingleClick;

/**
 * 用户作品定制管理界面
 */
public class CustomizeFragment extends AppBaseFragment<FragmentCustomizeBinding> implements OnRefreshListener {

    /**
     * Rebuilt on every startPlayback call. The start, pause and stop helpers skip a null value, so
     * playback still works when loading the GIF threw.
     */
    public GifDrawable gifDrawable;

    public static CustomizeFragment newInstance() {
        return new CustomizeFragment();
    }

    /**
     * Value of selectedPos when no work is selected; submitCopy refuses to create a task while it
     * holds.
     */
    public static final int NO_POSITION = -1;

    /**
     * Entries are work items plus the blank reprint entry at position 0. Every position passed
     * around this class is an index into this adapter's data.
     */
    public final CustomizeTmpAdapter taskAdapter = new CustomizeTmpAdapter();

    /**
     * One shared player. It is stopped before any new clip, before delete, edit and share actions,
     * on list reload and in onPause, so at most one sample plays at a time.
     */
    public final AiPlayer aiPlayer = new AiPlayer();

    /**
     * Adapter index of the work shown in the bottom panel. reloadTaskList resets it, and
     * onDeleteResult shifts it when an earlier item is removed.
     */
    public int selectedPos = NO_POSITION;

    /**
     * Index into the selected group work's sub list. startPlayback and setupSubPlayback reset it
     * to 0, and selectDefaultSub moves it to a sub that is already flagged selected.
     */
    public int selectedSubPos = 0;

    public final SpkEmoAdapter subAdapter = new SpkEmoAdapter();

    /**
     * Stays null unless the host is a HomeActivity, yet bindRefreshCallback, onAiTaskCreated and
     * refreshAfterCreate dereference it without a check.
     */
    public HomeActivity homeActivity;

    /**
     * Registered in initView; its result callback reloads the list so that a newly cloned voice
     * appears.
     */
    public ActivityResultLauncher<Intent> reprintLauncher;

    /**
     * Created on the first edit and refilled through populate afterwards, so one dialog instance
     * serves every item.
     */
    public EditCustomDialog editDialog;

    /**
     * Reused across creations; dismissPopup closes it when the fragment pauses.
     */
    public MakingDialog makingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public FragmentCustomizeBinding createBinding() {
        return FragmentCustomizeBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * 绑定列表控件并初始化点击事件
     */
    private void setupRecycler() {
        // Four columns with 15dp of spacing in both directions, so the blank reprint entry sits as
        // the first cell of the grid.
        binding.rcvCustomizeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rcvCustomizeList.setAdapter(taskAdapter);
        binding.rcvCustomizeList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F)));
        taskAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseListAdapter, @NonNull View view, int pos) {
                // A work with an empty task id can only be the blank entry, so this branch opens
                // the voice reprint flow instead of selecting an item.
                TaskListData entity = taskAdapter.getItem(pos);
                if (StringUtils.isEmpty(entity.getTaskId())) {
                    // Cloning a voice needs an account, so logged-out users go to the login screen
                    // first.
                    if (!UserUtils.isLogin()) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    hideTopPanel();
                    Intent intent = new Intent(getBaseActivity(), SoundReprintActivity.class);
                    reprintLauncher.launch(intent);
                    return;
                }
                // Works that are not finished yet, or that failed, cannot be selected or
                // previewed; the tap is ignored.
                if (entity.getStatus() != UserWorkerListApi.TaskStatus.SUCCESS.getType()) {
                    return;
                }
                // The price tip follows the tapped work's channel. For group works,
                // getTaskChannelId takes the channel from the first sub.
                showPriceTip(getTaskChannelId(entity));
                // Clears the flags on the old selection before selectedPos moves; otherwise two
                // items would be drawn as selected.
                resetSelection();
                selectedPos = pos;
                markTaskPlaying(selectedPos);
            }
        });
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SingleClick
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseListAdapter, @NonNull View view, int pos) {
                // Stops the preview before any delete, edit or share dialog opens, so audio does
                // not keep playing behind it.
                aiPlayer.stop();
                if (view.getId() == R.id.imgDelete) {
                    showDeleteConfirm(pos);
                } else if (view.getId() == R.id.ivTopEdit) {
                    showEditDialog(pos);
                } else if (view.getId() == R.id.ivTopShare) {
                    showShareConfirm(pos);
                }
            }
        });
        // A placeholder so the grid is not blank before the first load finishes; setList in
        // onTaskListLoaded or showEmptyState replaces it.
        taskAdapter.addData(new TaskListData(UserWorkerListApi.TaskStatus.SUCCESS.getType()));
    }

    /**
     * 加载我的作品列表
     */
    @Override
    public void initData() {
        reloadTaskList();
    }

    /**
     * 初始化页面视图与事件绑定
     */
    @Override
    public void initView() {
        setupRecycler();
        setOnClickListener(binding.tvTmpManage, binding.tvToGetGold, binding.tvClear, binding.tvComposition);
        // Until a work is tapped, the price tip shows the currently configured channel.
        showPriceTip(ConfigUtil.getInstance().getCurrentChannel().getId());
        bindTextWatcher();
        initBottomTip();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshListener(this);

        // The list is reloaded on every result, whatever the result code, so a cancelled reprint
        // also triggers a request.
        reprintLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> reloadTaskList()
        );
        // Must run after onAttach has set homeActivity, because the observer is attached to that
        // activity's live data.
        bindRefreshCallback();
    }

    /**
     * 初始化底部说明文字
     */
    private void initBottomTip() {
        // The leading asterisk gets a click span whose onClick does nothing; the span is used only
        // to draw the asterisk in red without an underline.
        SpanUtils styledBuilder = SpanUtils.with(binding.tvCustomizeNotice).append("*");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF0000");
            }
        };
        styledBuilder.setClickSpan(clickSpan);
        styledBuilder.append(ConfigUtil.getInstance().getVoiceCustomNotice()).create();
    }

    /**
     * 刷新用户金币
     */
    private void loadUserCoins() {
        // With no session the balance shows 0 and no request is made.
        if (!UserUtils.isLogin()) {
            binding.tvGoldNum.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this,
                this::onUserInfoLoaded);
    }

    /**
     * 金币数量展示
     */
    public final void onUserInfoLoaded(UserInfoApi.LoginResult loginResult) {
        // A failed user-info request gives null, and the displayed balance stays as it was.
        if (loginResult == null) {
            return;
        }
        UserInfo userInfo = loginResult.getUserInfo();
        binding.tvGoldNum.setText(String.valueOf(userInfo.getCurrency()));
        // Stores the fresh user info locally so the rest of the app sees the same balance.
        UserUtils.saveUserInfo(userInfo);
    }

    /**
     * 由首页发出事件通知刷新列表
     */
    private void bindRefreshCallback() {
        // Any value posted by the home screen reloads the list, while this fragment's lifecycle is
        // active.
        homeActivity.booleanEventLiveData.observe(this,
                b -> reloadTaskList());
    }

    /**
     * 加载并刷新列表信息
     */
    public final void reloadTaskList() {
        // The selection is cleared before the request so that no stale index points into the list
        // that is about to be replaced.
        selectedPos = NO_POSITION;
        aiPlayer.stop();
        ApiUtil.getInstance().
                listTasksByTypes(this, this::onTaskListLoaded);
    }

    /**
     * 列表数据加载成功后刷新界面
     */
    public final void onTaskListLoaded(List<TaskListData> data) {
        // The empty branch still installs the reprint entry, through showEmptyState, and stops the
        // pull-to-refresh spinner.
        if (data.isEmpty()) {
            showEmptyState();
            return;
        }
        // The manage toggle appears only when real works exist.
        binding.tvTmpManage.setVisibility(View.VISIBLE);
        binding.smartRefreshLayout.finishRefresh();
        // Both this method and showEmptyState put a blank entry at position 0, so real tasks start
        // at adapter position 1 and selectedPos counts that entry. Item click treats an entry
        // whose voice id StringUtils.isEmpty accepts as the tile that opens SoundReprintActivity.
        data.add(0, new TaskListData());
        taskAdapter.setList(data);
    }

    /**
     * 空作品列表时展示
     */
    private void showEmptyState() {
        // With no works there is nothing to manage, so the toggle is hidden and only the reprint
        // entry is shown.
        binding.tvTmpManage.setVisibility(View.GONE);
        ArrayList<TaskListData> list = new ArrayList<>();
        list.add(0, new TaskListData());
        taskAdapter.setList(list);
        binding.smartRefreshLayout.finishRefresh();
    }

    /**
     * 判断管理按钮当前文字是否为“管理”
     *
     * @return true 为显示“管理”，否则为false
     */
    public final boolean isManageMode() {
        // The toggle's mode is read back from its label, so the label text is the only place the
        // mode is kept.
        return StringUtils.equals(getString(R.string.manage), binding.tvTmpManage.getText().toString());
    }

    /**
     * 删除作品
     *
     * @param pDeletePos 要删除模板数据的位置
     */
    private void deleteTask(int pDeletePos) {
        // Reads the item's task id now; the position is captured for the callback that removes the
        // row.
        TaskListData task = taskAdapter.getItem(pDeletePos);
        ApiUtil.getInstance().deleteTasks(this, task.getTaskId(),
                res -> onDeleteResult(pDeletePos, res));
    }

    public final void onDeleteResult(int pDeletePos, Boolean res) {
        hideTopPanel();
        // Unboxes the callback's Boolean.
        if (res) {
            Toast.show(getString(R.string.delete_success));
            // Removing the row shifts later positions down by one, so selectedPos is kept in step.
            // Example: selected 3, delete 1 → selected becomes 2; deleting 3 itself clears the
            // selection.
            taskAdapter.removeAt(pDeletePos);
            if (pDeletePos == selectedPos) {
                selectedPos = NO_POSITION;
            } else if (pDeletePos < selectedPos) {
                selectedPos--;
            }
            // If no rows remain, the reprint entry is put back and the manage toggle is hidden.
            if (taskAdapter.getData().isEmpty()) {
                showEmptyState();
            }
        } else {
            Toast.show(getString(R.string.delete_failed));
        }
    }

    /**
     * 标记模板选中并刷新列表
     */
    private void markTaskPlaying(int pMarkPos) {
        // getItem is checked for null; the later flag updates and the redraw happen only for an
        // existing item.
        TaskListData task = taskAdapter.getItem(pMarkPos);
        if (task == null) {
            return;
        }
        // Both flags are set so the adapter can draw the tile as selected and as playing.
        task.setSelected(true);
        task.setPlaying(true);
        taskAdapter.notifyItemChanged(pMarkPos);
        // Opens the bottom panel and starts the sample for this position.
        startPlayback(pMarkPos);
    }

    /**
     * 隐藏底部弹出操作面板
     */
    private void hideTopPanel() {
        // Hides the panel only when it is showing; this runs before reprint, after delete, and on
        // refresh.
        if (binding.sclBottomView.getVisibility() == View.VISIBLE) {
            binding.sclBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 使用输入框中定制的文本内容来生成AI语音素材
     */
    public final void submitCopy() {
        if (!UserUtils.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // Creation needs a voice, which comes from the selected work.
        if (NO_POSITION == selectedPos) {
            Toast.show(getString(R.string.please_select_sound));
            return;
        }
        // The typed text is sent exactly as entered; a blank field stops the request with a toast.
        String customText = Objects.requireNonNull(binding.etInputText.getText())
                .toString();
        if (StringUtils.isEmpty(customText)) {
            Toast.show(getString(R.string.please_enter_copy));
            return;
        }
        // selectedPos indexes taskAdapter, so a selection made before a reload is never used,
        // because the reload clears it.
        TaskListData task = taskAdapter.getItem(selectedPos);
        aiPlayer.stop();
        // For tag works this is the work's own task id; for group works it is the task id of the
        // sub at selectedSubPos. If it is empty, the method returns without any message.
        String url = getSelectedSubUrl(task);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        submitCreate(url, customText);
    }

    /**
     * 提交创建作品请求
     *
     * @param sourceAudioUrl  所选音色
     * @param contentToModify 合成文本
     */
    public final void submitCreate(String sourceAudioUrl, String contentToModify) {
        // Success opens the making dialog, a currency shortfall opens the recharge popup, and any
        // other error message is ignored here.
        ApiUtil.getInstance().createAiTaskHandlingError(this, sourceAudioUrl, contentToModify, this::onAiTaskCreated,
                this::showRechargeDialog, message -> {
                });
    }

    public final void onAiTaskCreated(AiTaskApi.AiTaskData res) {
        Logger.debug("aiCreate result:" + res);
        showMakingDialog();
        // Marks the works list, tab type 2, as needing a forced refresh and posts it to
        // HomeActivity so the new task shows up there.
        RefreshWorker.getInstance().setWorkerTabType(2).setMustRefresh(true);
        homeActivity.refreshWorkerLiveData.setValue(RefreshWorker.getInstance());
    }

    private void showMakingDialog() {
        String content = getString(R.string.making_tip);
        // The dialog is created once with the text and later only gets its text updated.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), content);
        } else {
            makingDialog.setContent(content);
        }
        // Hides close, shows confirm and turns on the countdown each time, so a reused dialog does
        // not keep settings from an earlier use.
        makingDialog.setCloseVisible(false)
                .setConfirmVisible(true)
                .setCountdownEnabled(true)
                .showPopupWindow();
        // The confirm handler is set after the popup is shown; confirming switches to the work tab
        // and posts the refresh again.
        makingDialog.setOnConfirmListener(this::refreshAfterCreate);
    }

    private void refreshAfterCreate() {
        // Setting the selected tab and then the refresh flag makes HomeActivity show the works
        // page with fresh data.
        homeActivity.selectedFragmentLiveData.setValue(HomeActivity.TabIndex.WORK);
        RefreshWorker.getInstance().setWorkerTabType(2).setMustRefresh(true);
        homeActivity.refreshWorkerLiveData.setValue(RefreshWorker.getInstance());
    }

    private void dismissPopup() {
        // Closes the making dialog only when it exists and is showing.
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    /**
     * 弹出充值提示
     */
    private void showRechargeDialog() {
        new RechargeDialog(getBaseActivity()).showPopupWindow();
    }

    /**
     * 绑定定制文本变化时实时更新已输入字数
     */
    private void bindTextWatcher() {
        binding.etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTextCount();
            }
        });
    }

    private void updateTextCount() {
        // The counter shows the raw character count of the field, spaces and line breaks included.
        binding.tvInputContentCount.setText(String.valueOf(Objects.requireNonNull(binding.etInputText.getText()).length()));
    }

    private void playAudio(String mp3Url) {
        // The previous player is stopped before a new listener is installed, so its end event
        // cannot pause the GIF for the new clip.
        aiPlayer.stop();
        aiPlayer.initialize(getBaseActivity(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 4 is ExoPlayer's ended state; when a clip finishes, the GIF is paused and the
                // player released, so the next tap replays from getAudioUrl.
                if (playbackState == 4) {
                    pauseGif();
                    aiPlayer.stop();
                }
            }
        });
        // The GIF starts with the clip so that it signals playback.
        startGif();
        aiPlayer.playAudio(mp3Url);
        // resume is called after playAudio.
        aiPlayer.resume();
    }

    private void startGif() {
        if (gifDrawable != null) {
            gifDrawable.start();
        }
    }

    private void pauseGif() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    private void stopGif() {
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the making dialog and stops both audio and the animation.
        dismissPopup();
        aiPlayer.stop();
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refreshed on every resume, which covers returning from recharge.
        loadUserCoins();
    }

    /**
     * 删除确认提示
     */
    private void showDeleteConfirm(int pos) {
        // Confirming closes the dialog and then sends the delete request for the position that was
        // tapped.
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        String content = getString(R.string.customize_delete_text);
        dialog.contentView.setText(content);
        String title = getString(R.string.customize_delete_title);
        dialog.titleView.setText(title);
        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog pConfirmDialog) {
                pConfirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog pConfirmDialog) {
                pConfirmDialog.dismiss();
                // Uses the position captured when the dialog opened; removing a row in between
                // would point it at a different item.
                deleteTask(pos);
            }
        };
        dialog.showPopupWindow();
    }

    /**
     * 编辑操作弹出提示
     */
    private void showEditDialog(int pos) {
        TaskListData task = taskAdapter.getItem(pos);
        // The sub passed to the dialog is also kept to detect whether the user changed it.
        SpkReprintGroup.SpkReprintGroupSub selectedSub = getSelectedSub(task);
        if (editDialog == null) {
            editDialog = new EditCustomDialog(getContext(), task, selectedSub);
        } else {
            editDialog.populate(task, selectedSub);
        }
        // The callback is replaced on each open, so the reused dialog reports to the current item
        // and position.
        editDialog.setResultCallback(result -> onEditConfirmed(task, pos, selectedSub, result));
        editDialog.showPopupWindow();
    }

    public final void onEditConfirmed(TaskListData task, int pos, SpkReprintGroup.SpkReprintGroupSub selectedSub, Pair<TaskListData, SpkReprintGroup.SpkReprintGroupSub> result) {
        // The loading dialog is closed by whichever request callback finishes, or right here when
        // nothing changed.
        showLoading(false);
        TaskListData newTaskData = result.getFirst();
        SpkReprintGroup.SpkReprintGroupSub lastSub = result.getSecond();
        // When neither the work nor the sub changed, no request is sent, so the loading dialog
        // must be closed here.
        if (newTaskData.equals(task) && lastSub.equals(selectedSub)) {
            dismissLoading();
        }
        if (!newTaskData.equals(task)) {
            // An empty icon in the result means the cover was not changed, so the old icon URL is
            // sent back; otherwise the local file is uploaded first.
            if (StringUtils.isEmpty(newTaskData.getIcon())) {
                submitEdit(pos, task.getTaskId(), newTaskData.getTitle(), task.getIcon());
            } else {
                uploadLocalAudio(pos, newTaskData);
            }
        }
        // A changed sub is saved separately with the sub's own task id and title, so one confirm
        // can send two requests.
        if (!lastSub.equals(selectedSub)) {
            submitShareEdit(pos, lastSub.getTaskId(), lastSub.getTitle());
        }
    }

    /**
     * 上传编辑框选中头像
     */
    public final void uploadLocalAudio(int pos, TaskListData taskData) {
        // A failed upload runs dismissLoading and no edit request is sent.
        new UploadUtil().uploadFile(getBaseActivity(), taskData.getIcon(),
                path -> onUploadAudio(pos, taskData, path),
                this::dismissLoading
        );
    }

    public final void onUploadAudio(int pos, TaskListData taskData, String path) {
        // The uploaded file's path becomes the new cover in the edit request.
        submitEdit(pos, taskData.getTaskId(), taskData.getTitle(), path);
    }

    public final void submitShareEdit(int pos, String recordId, String coverUrl) {
        // The title is sent in the second text slot and the third slot is left empty.
        ApiUtil.getInstance().updateTaskTitleWithNote(this, recordId, coverUrl,
                "",
                ret -> onShareSubmitted(pos, coverUrl, ret));
    }

    public final void onShareSubmitted(int pos, String coverUrl, String ret) {
        // Renames the sub in memory so the panel shows the new name without a reload.
        dismissLoading();
        applyEditedText(pos, coverUrl);
    }

    public final void submitEdit(int pos, String recordId, String remark, String coverUrl) {
        // The remark goes in the second text slot and the cover URL in the third.
        ApiUtil.getInstance().updateTaskTitleWithNote(this, recordId, remark,
                coverUrl,
                ret -> onEditSubmitted(pos, remark, coverUrl, ret));
    }

    public final void onEditSubmitted(int pos, String remark, String coverUrl, String ret) {
        Toast.show(R.string.edit_success);
        // The work is patched in place instead of reloading, which keeps the selection and the
        // playback.
        updateTaskText(pos, remark, coverUrl);
        dismissLoading();
    }

    /**
     * 共享确认提示
     *
     * @param pPos 列表项位置
     */
    private void showShareConfirm(int pPos) {
        TaskListData task = taskAdapter.getItem(pPos);
        ConfirmDialog leakDlg = new ConfirmDialog(getBaseActivity());
        // The prompt gets an extra line about the reward only when buildShareTip finds a reward
        // above zero.
        String msg = "是否将音频共享给平台" + buildShareTip(task);
        leakDlg.contentView.setText(msg);
        leakDlg.titleView.setText("提示");
        leakDlg.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog pConfirmDialog) {
                pConfirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog pConfirmDialog) {
                pConfirmDialog.dismiss();
                shareTask(pPos);
            }
        };
        leakDlg.showPopupWindow();
    }

    private String buildShareTip(TaskListData task) {
        // Tag works read the reward from the work itself. Example: 20 → a second line saying the
        // platform will give 20 coins.
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintTag && task.getCanDiscountCurrency() > 0) {
            return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", task.getCanDiscountCurrency());
        }
        // Group works read the reward from their reprint group, after a null check on the group.
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintGroup) {
            SpkReprintGroup reprintGroup = task.getReprintGroup();
            if (reprintGroup != null && reprintGroup.getCanDiscountCurrency() > 0) {
                return String.format(Locale.getDefault(), "\n（共享后平台将赠送您%d金币）", reprintGroup.getCanDiscountCurrency());
            }
        }
        // With no reward the prompt has no extra line.
        return "";
    }

    /**
     * 共享音频给平台
     */
    private void shareTask(int sharePos) {
        final TaskListData task = taskAdapter.getItem(sharePos);
        // A non-cancelable loading dialog covers the request; onShareSuccess closes it.
        showDialog("共享中...", false);
        ApiUtil.getInstance().shareTask(getBaseActivity(),
                task.getTaskId(), res -> onShareSuccess(task, sharePos, res));
    }

    public final void onShareSuccess(TaskListData task, int sharePos, Boolean res) {
        dismissLoading();
        // A null result counts as failure.
        if (!Boolean.TRUE.equals(res)) {
            Toast.show("共享失败");
            return;
        }
        Toast.show("已共享");
        // The share state is set locally and the row is redrawn, without a list reload.
        task.setShareStatus(1);
        taskAdapter.notifyItemChanged(sharePos);
        // The balance is reloaded so that any share reward shows up.
        loadUserCoins();
    }

    /**
     * 展示定制价格说明
     */
    public final void showPriceTip(int pChanId) {
        // An unknown channel id leaves the previous tip in place.
        Channel channel = ConfigUtil.getInstance().getChannelById(pChanId);
        if (channel == null) {
            return;
        }
        SpanUtils builder = SpanUtils.with(binding.tvCustomizeMakeTip).append("*");
        ClickableSpan priceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF0000");
            }
        };
        builder.setClickSpan(priceSpan);
        // Example: price 10 and 50 words per coin give "声音定制需花费10金币/次；" and then
        // "作品合成需按字数收费，1金币=50字".
        String mark = String.format(Locale.getDefault(),
                "声音定制需花费%d金币/次；\n作品合成需按字数收费，1金币=%d字",
                channel.getPrice(), channel.getWordsPerCoin());
        builder.append(mark).create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customize;
    }

    public static boolean consumeTouchEvent(View view, MotionEvent event) {
        // Always returns true, so touches on the bottom panel are consumed there and do not reach
        // the views beneath it.
        return true;
    }

    /**
     * 展示底部面板并播放所选作品
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void startPlayback(int clickPos) {
        // Any previous clip and animation are stopped before the panel is filled for this item.
        final TaskListData task = taskAdapter.getItem(clickPos);
        aiPlayer.stop();
        stopGif();
        try {
            // The GIF comes from the app assets. A load error is only logged, and the panel is
            // still shown without animation.
            gifDrawable = new GifDrawable(getBaseActivity().getAssets(), "tmp_playing_animation.gif");
            binding.gifImageView.setVisibility(View.VISIBLE);
            binding.svTempBg.setSelected(true);
            binding.gifImageView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            Logger.debug("GifDrawable err" + e.getLocalizedMessage());
        }
        // Installed on every call.
        binding.sclBottomView.setOnTouchListener(CustomizeFragment::consumeTouchEvent);
        if (binding.sclBottomView.getVisibility() == View.GONE) {
            binding.sclBottomView.setVisibility(View.VISIBLE);
        }
        binding.tvVoiceName.setText(task.getTitle());
        GlideUtils.loadRoundImage(getBaseActivity(), task.getIcon(), binding.ivVoiceIcon, 10);
        // Tag works have no sub list, so the emotion row is hidden and cleared and the work's
        // sample is played directly.
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintTag) {
            selectedSubPos = 0;
            binding.rcvEmo.setVisibility(View.GONE);
            subAdapter.setList(new ArrayList<>());
            if (task.getSpkReprint() != null) {
                playAudio(task.getSpkReprint().getSampleUrl());
            }
        } else {
            // Group works show their sub list and play its default sub.
            setupSubPlayback(task);
        }
        binding.gifImageView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Without a GIF, taps on the image do nothing, so playback cannot be toggled from
                // it.
                if (gifDrawable == null) {
                    return;
                }
                String mp3Url;
                // When the player has stopped, for example after a clip ended, the clip is
                // restarted from getAudioUrl, which for group works is the first sub's audio.
                if (!aiPlayer.isPlaying()) {
                    mp3Url = getAudioUrl(task);
                    if (StringUtils.isEmpty(mp3Url)) {
                        return;
                    }
                    playAudio(mp3Url);
                    return;
                }
                // The GIF's running state tells paused from playing: a running GIF means pause
                // both, a paused one means resume both.
                if (gifDrawable.isPlaying()) {
                    aiPlayer.pause();
                    pauseGif();
                } else {
                    aiPlayer.resume();
                    startGif();
                }
            }
        });
    }

    /**
     * 展示子音色列表并播放默认项
     */
    public final void setupSubPlayback(TaskListData task) {
        // The row is hidden first, so a group with no subs leaves it hidden and plays nothing.
        final List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(task);
        binding.rcvEmo.setVisibility(View.GONE);
        if (subList.isEmpty()) {
            return;
        }
        binding.rcvEmo.setAdapter(subAdapter);
        binding.rcvEmo.setVisibility(View.VISIBLE);
        subAdapter.setList(subList);
        selectedSubPos = 0;
        // Moves selectedSubPos to the first sub that is already flagged selected, if there is one;
        // otherwise it stays 0.
        selectDefaultSub(subList);
        SpkReprintGroup.SpkReprintGroupSub firstSub = subAdapter.getItem(selectedSubPos);
        // Sets the flag on the chosen sub.
        firstSub.setSelected(true);
        playAudio(firstSub.getAudioUrl());
        binding.rcvEmo.scrollToPosition(selectedSubPos);
        // The listener is rebuilt for each work and captures that work's subList.
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> pBaseListAdapter, @NonNull View pView, int pItemPosition) {
                // Tapping the sub that is already selected neither restarts nor changes anything.
                if (selectedSubPos == pItemPosition) {
                    return;
                }
                // The old sub is unflagged and redrawn before selectedSubPos moves, so only one
                // sub is drawn as selected.
                subAdapter.getItem(selectedSubPos).setSelected(false);
                subAdapter.notifyItemChanged(selectedSubPos);
                pauseGif();
                SpkReprintGroup.SpkReprintGroupSub sub = subList.get(pItemPosition);
                playAudio(sub.getAudioUrl());
                selectedSubPos = pItemPosition;
                subAdapter.getItem(selectedSubPos).setSelected(true);
                subAdapter.notifyItemChanged(selectedSubPos);
            }
        });
    }

    /**
     * 选中列表中第一个符合条件的子音色
     */
    private void selectDefaultSub(List<SpkReprintGroup.SpkReprintGroupSub> subList) {
        // indexOf returns the first element equal to the match.
        subList.stream().filter(SpkReprintGroup.SpkReprintGroupSub::isSelected).map(sub -> subList.indexOf(sub)).findFirst()
                .ifPresent(integer -> setSubPosition(integer));
    }

    public final void setSubPosition(Integer integer) {
        selectedSubPos = integer;
    }

    public final void applyEditedText(int pEditPos, String text) {
        // An empty name is ignored, so a sub is never renamed to blank.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Only while the panel is open with a sub list does the rename go to the sub on screen.
        if (binding.sclBottomView.getVisibility() != View.GONE && !subAdapter.getData().isEmpty()) {
            // For the selected work the sub at selectedSubPos is renamed and redrawn; for any
            // other work its first sub is renamed.
            if (pEditPos ==selectedPos) {
                subAdapter.getItem(selectedSubPos).setName(text);
                subAdapter.notifyItemChanged(selectedSubPos);
            } else {
                updateFirstSub(pEditPos, text);
            }
        } else {
            updateFirstSub(pEditPos, text);
        }
    }

    /**
     * Only the selected type 1009 task reads selectedSubPos, another type 1009 task gives its
     * first sub; every other case returns a new empty sub, which onEditConfirmed compares
     * against the dialog result.
     */
    public final SpkReprintGroup.SpkReprintGroupSub getSelectedSub(TaskListData task) {
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(task);
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintGroup) {
            if (!subList.isEmpty()) {
                // Compares by identity, so only the very object at selectedPos counts as the
                // selected work.
                boolean isSelectedTask = selectedPos != NO_POSITION && taskAdapter.getItem(selectedPos) == task;
                return subList.get(isSelectedTask ? selectedSubPos : 0);
            }
        }
        return new SpkReprintGroup.SpkReprintGroupSub();
    }

    private void updateTaskText(int textPos, String text, String coverUrl) {
        // An empty cover keeps the old icon; the panel image is reloaded only when this row is the
        // one on show.
        if (!StringUtils.isEmpty(coverUrl)) {
            taskAdapter.getItem(textPos).setIcon(coverUrl);
            if (textPos == selectedPos) {
                GlideUtils.loadRoundImage(getBaseActivity(), coverUrl, binding.ivVoiceIcon, 10);
            }
        }
        // An empty title keeps the old title; the panel name is updated only for the selected row.
        if (!StringUtils.isEmpty(text)) {
            taskAdapter.getItem(textPos).setTitle(text);
            if (textPos == selectedPos) {
                binding.tvVoiceName.setText(text);
            }
        }
        // The row is redrawn even when neither field changed.
        taskAdapter.notifyItemChanged(textPos);
    }

    public final List<SpkReprintGroup.SpkReprintGroupSub> getSubList(TaskListData task) {
        // A missing work, group or list gives a new empty list, so callers can check isEmpty
        // instead of null.
        if (task == null || task.getReprintGroup() == null || task.getReprintGroup().getList() == null) {
            return new ArrayList<>();
        }
        return task.getReprintGroup().getList();
    }

    public final int getTaskChannelId(TaskListData task) {
        // A group work's channel is its first sub's serve type; with no subs it falls back to the
        // work's own serve type.
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintGroup) {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(task);
            if (!subList.isEmpty()) {
                return subList.get(0).getServeType();
            }
        }
        return task.getServeType();
    }

    public final void updateFirstSub(int firEditPos, String fText) {
        // Changes only the model; nothing is redrawn here.
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(taskAdapter.getItem(firEditPos));
        if (subList.isEmpty()) {
            return;
        }
        subList.get(0).setName(fText);
    }

    public final String getAudioUrl(TaskListData task) {
        // Tag works play their sample; a tag work without reprint data falls through and gets an
        // empty string.
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintTag && task.getSpkReprint() != null) {
            return task.getSpkReprint().getSampleUrl();
        }
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintGroup) {
            List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(task);
            if (!subList.isEmpty()) {
                return subList.get(0).getAudioUrl();
            }
        }
        return "";
    }

    public final String getSelectedSubUrl(TaskListData task) {
        if (task.getTaskType() == AiTaskApi.AiTaskType.SpkReprintTag) {
            // Tag works return their own task id, which submitCreate sends as the source audio
            // argument.
            return task.getTaskId();
        }
        List<SpkReprintGroup.SpkReprintGroupSub> subList = getSubList(task);
        if (subList.isEmpty()) {
            return "";
        }
        // The sub at selectedSubPos gives the task id sent to creation.
        return subList.get(selectedSubPos).getTaskId();
    }

    private void resetSelection() {
        // Nothing to clear when no work is selected.
        if (selectedPos == NO_POSITION) {
            return;
        }
        // Skips a selectedPos that lies past the end of the current data, so getItem is not called
        // with it.
        if (selectedPos > taskAdapter.getData().size() - 1) {
            return;
        }
        // Stops audio and clears both flags so the old tile no longer shows as playing.
        aiPlayer.stop();
        taskAdapter.getItem(selectedPos).setSelected(false);
        taskAdapter.getItem(selectedPos).setPlaying(false);
        taskAdapter.notifyItemChanged(selectedPos);
    }

    private void stopPlayback() {
        // Stops the audio and the GIF without hiding the panel.
        aiPlayer.stop();
        stopGif();
    }

    /**
     * 下拉刷新事件，重新加载作品列表数据
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The panel is hidden because reloadTaskList clears the selection it was showing.
        hideTopPanel();
        reloadTaskList();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        if (v == binding.tvTmpManage) {
            boolean isManageMode = isManageMode();
            // Toggles the label: "manage" becomes "completed" and the icon is dropped; the reverse
            // puts the icon back.
            binding.tvTmpManage.setText(getString(isManageMode ? R.string.completed : R.string.manage));
            Drawable drawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.ic_customize_manage);
            binding.tvTmpManage.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    isManageMode ? null : drawable, null, null, null
            );
            // isManageMode was read before the label changed, so true here means the grid has just
            // entered manage mode.
            taskAdapter.setManageMode(isManageMode);
            // Every tile changes how it is drawn, so the whole list is redrawn.
            taskAdapter.notifyDataSetChanged();
        } else if (v == binding.tvToGetGold) {
            startActivity(new Intent(getBaseActivity(), RechargeActivity.class));
        } else if (v == binding.tvClear) {
            // Clearing the text also resets the counter through the text watcher.
            binding.etInputText.setText("");
        } else if (v == binding.tvComposition) {
            // Runs the same login, selection and text checks as any other creation.
            submitCopy();
        }
    }
}
