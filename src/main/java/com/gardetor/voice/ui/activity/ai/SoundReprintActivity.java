/*
 * Drives a voice-cloning screen where the user gathers up to maxEmoCount emotion audio clips,
 * picks a pricing channel, previews each clip and submits one paid task. Clips arrive either from
 * ExtractAudioActivity through activityResultLauncher or from the recording dialogs, are copied
 * into the cache directory, and go into audioAdapter, which ends with one empty AudioData acting
 * as the add button while more clips fit. audioAdapter, audioNameList and selectedPosition are
 * shared state that every add, select and delete path updates together. On confirm the optional
 * cover is uploaded, a parent task is created, one sub-task per clip is sent, and the making
 * dialog appears once every sub-task has reported back.
 */
package com.gardetor.voice.ui.activity.ai;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import aop.SingleClick;

import app.voice.adapter.ChannelAdapter;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.Channel;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.dialog.ai.RecordNewDialog;
import com.gardetor.voice.ui.dialog.user.EditEmoDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.PrepareRecordDialog;
import com.gardetor.voice.ui.dialog.user.QuestionDialog;
import com.gardetor.voice.ui.dialog.user.RechargeDialog;
import com.gardetor.voice.ui.dialog.user.RecordRuleDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.Audio2TextManager;
import com.gardetor.voice.utils.ChannelLiveData;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.CurrencyUtils;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.PictureSelectorUtil;
import com.gardetor.voice.utils.TimeUtils;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;

import app.binding.SoundCustomizeBinding;

import decoration.SpacingDecoration;

import app.adapter.AddEmoAdapter;

import errorhandler.ErrorLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import toast.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import style.TextStyler;

import io.reactivex.rxjava3.core.Observable;

/**
 * 克隆活动页
 */
public class SoundReprintActivity extends AppActivityVB<SoundCustomizeBinding> {

    public static final String TAG = "SoundReprintActivity";
    /**
     * Holds the emotion clips in display order; items with an empty emotion name and path are
     * placeholders that open the import screen when tapped.
     */
    public final AddEmoAdapter audioAdapter = new AddEmoAdapter();
    /**
     * Read once when the activity is built, so later config changes are not seen; calcChannelCost
     * and getPlayCost read its share percentage.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    public EditEmoDialog editEmoDialog;
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Falls back to 4 clips when the config is absent or reports 0, for example a missing config
     * gives 4 and a configured 6 gives 6.
     */
    public final int maxEmoCount = commonConfig == null || commonConfig.getMaxEmoNum() == 0 ? 4 : commonConfig.getMaxEmoNum();
    public final ChannelAdapter channelAdapter = new ChannelAdapter();
    /**
     * File names given to clips, appended in the order clips are added, so they run parallel to
     * the named items in audioAdapter; createNewAudio checks it for duplicates and
     * deleteCurrentEmo removes from it by the selected index.
     */
    public final List<String> audioNameList = new ArrayList<>();
    /** 音频时长 **/
    public int videoDuration;
    /**
     * Adapter index of the clip shown in the editor; every add, select and delete path rewrites it
     * together with the items' selected flags.
     */
    public int selectedPosition = 0;
    public MakingDialog makingDialog;
    /**
     * Counts finished sub-task callbacks during one submit; onLooperTaskDone compares it with the
     * number of clips and resets it to 0.
     */
    public int taskCount = 0;
    /**
     * Path of the clip currently loaded into the player; the play checkbox hands it to aiPlayer
     * when the player is not yet prepared.
     */
    public String audioPath;
    public final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Current 300 ms progress timer; startTimer replaces it and disposeTimer ends it, so at most
     * one timer from this field runs.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;
    /**
     * Shared by prepareAudioText for clip uploads; the cover upload builds its own instance.
     */
    public final UploadUtil uploadUtil = new UploadUtil();

    @Override
    public SoundCustomizeBinding getBinding() {
        return SoundCustomizeBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // Shows the coin balance and the bottom tips text; neither depends on the views set up in
        // initViews.
        loadUserInfo();
        setupAgreementText();
    }

    @Override
    public void initViews() {
        // Registers the result launcher here, during setup, because the AndroidX activity result
        // API only accepts registration before the activity is started.
        registerActivityResult();

        setOnClickListener(binding.tvImportVoice,
                binding.tvStartRecord,
                binding.btnCustomConfirm,
                binding.ivQuestion,
                binding.ivEmoEdit,
                binding.tvDeleteEmo,
                binding.ivAddHeader,
                binding.ivNoneAudio
        );
        // Stays disabled until loadAudioData enables it for a loaded clip, and deleteCurrentEmo
        // disables it again when no clip is left.
        binding.btnCustomConfirm.setEnabled(false);

        setupChannelList();
        setupEmoList();
        setupSeekBar();
        setupSwitchListeners();
        setupInputListeners();
    }

    /**
     * Routes taps from the views registered in initViews; import and record are refused once
     * countValidEmo reaches maxEmoCount, and confirm first checks the balance.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvImportVoice || view == binding.ivNoneAudio) {
            if (!canAddMoreEmo()) {
                Toast.show("已超过最大限制");
                return;
            }
            launchExtractAudio();
        } else if (view == binding.tvStartRecord) { //录音
            if (!canAddMoreEmo()) {
                Toast.show("已超过最大限制");
                return;
            }
            showRecordRuleDialog();
        } else if (view == binding.btnCustomConfirm) { //定制音频
            if (isBalanceInsufficient()) {
                showRechargeDialog();
                return;
            }

            startCreateTask();
        } else if (view == binding.ivQuestion) { //定制说明
            // The help dialog gets the share earnings only when sharing is on: clip count times
            // getPlayCost, for example 3 clips at 20 give 60; with sharing off it gets 0.
            int totalPrice = 0;
            if (binding.cbShare.isChecked()) {
                int playCost = getPlayCost();
                int validCount = countValidEmo();
                totalPrice = validCount * playCost;
            }
            new QuestionDialog(this, totalPrice).showPopupWindow();
        } else if (view == binding.tvDeleteEmo) { //删除音频
            // Delete can reach into the adapter and name list at indexes that may not exist, so
            // any exception is logged and the tap is dropped.
            try {
                deleteCurrentEmo();
            } catch (Exception e) {
                log.Logger.d("deleteEmo", "err:" + e);
            }
        } else if (view == binding.ivEmoEdit) { //编辑音频
            showEditEmoDialog();
        } else if (view == binding.ivAddHeader) { //音频封面
            // Only the first picked image is used, as showCoverImage shows.
            PictureSelectorUtil.getInstance().selectImage(this, selectedMediaList -> {
                showCoverImage(selectedMediaList);
            });
        }


    }

    /**
     * 创建音频任务
     */
    private void startCreateTask() {
        // Shows the loading view before any network call; every end point of the submit chain,
        // success or failure, calls dismissLoading.
        showLoadingDelayed(false);

        // Submission waits for the cover: with a picked image the task is created only after
        // upload yields its URL, otherwise it proceeds at once with an empty string.
        uploadCoverAndThen(coverUrl -> submitAiTask(coverUrl));//上传封面
    }

    /**
     * 余额是否不足
     */
    private boolean isBalanceInsufficient() {
        // Uses the same per-clip price as the displayed total, so the share discount also lowers
        // what is checked against the balance.
        int price = calcChannelCost(ConfigUtil.getInstance().getCurrentChannel());
        // Balance is too low when clips times price exceeds it, for example 3 clips at 80 need
        // 240; a balance of 240 exactly is enough.
        return countValidEmo() * price > UserUtils.getUserInfo().getCurrency();
    }

    /**
     * 跳转导入音频页
     */
    private void launchExtractAudio() {
        releasePlayer();
        // Import type 3 is the same type value used by the record dialogs and the time limits in
        // showChannelInfo.
        Intent intent = new Intent(this, ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 3);
        activityResultLauncher.launch(intent);
    }

    /**
     * 显示协议文本
     */
    private void setupAgreementText() {
        //协议点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Styles only the leading asterisk span, drawing it with the given red colour
                // through TextStyler.
                TextStyler.applyStyle(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) {

            }
        };

        // The asterisk is followed by the tips text from the config, which may differ per install.
        SpanUtils.with(binding.tvBottomTips)
                .append("*")
                .setClickSpan(clickableSpan)
                .append(ConfigUtil.getInstance().getCustomTips())
                .create();
    }

    /**
     * 显示定制中弹框
     */
    private void showMakingDialog() {
        String title = getString(R.string.custom_making_tip);
        // The dialog is built once and reused, so only its text is refreshed on later submits.
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), title);
        } else {
            makingDialog.setContent(title);
        }
        // Runs a visible countdown of 120_000 ms, two minutes, each time it is shown.
        makingDialog.setTimeout(120_000)
                .setCountdownEnabled(true)
                .showPopupWindow();
        // Confirming closes the dialog and finishes this screen with a result that asks the caller
        // to go to the works page.
        makingDialog.setOnConfirmListener(() -> {
            makingDialog.dismiss();

            finishWithResult();
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Logged-in users get a fresh balance from the server, which is also saved through
        // UserUtils so isBalanceInsufficient reads the updated value; a null result leaves the old
        // text.
        if (UserUtils.isLogin()) {
            ApiUtil.getInstance().getUserInfo(this, result -> {
                if (result == null) return;
                UserInfo userInfo = result.getUserInfo();
                binding.tvCoinBalance.setText(String.valueOf(userInfo.getCurrency()));
                UserUtils.saveUserInfo(userInfo);
            });
        } else {
            // Logged-out users see a zero balance without any request.
            binding.tvCoinBalance.setText("0");
        }
    }

    /**
     * 显示准备录制Dialog
     */
    private void showPrepareRecordDialog() {
        PrepareRecordDialog prepareRecordDialog = new PrepareRecordDialog(getContext(), 3);
        prepareRecordDialog.showPopupWindow();

        // The record dialog opens only after the user confirms this preparation dialog.
        prepareRecordDialog.confirmCallback = this::showRecordNewDialog;
    }

    /**
     * 显示录制新声音Dialog
     */
    private void showRecordNewDialog() {
        RecordNewDialog recordNewDialog = new RecordNewDialog(this, 3);
        recordNewDialog.showPopupWindow();

        // A finished recording takes the same path as an imported clip, so it is copied, loaded
        // and added to the list.
        recordNewDialog.saveCallback = (data) -> { //录制完毕
            applyRecordedAudio(data);
        };
    }

    /**
     * 显示录音规则Dialog
     */
    private void showRecordRuleDialog() {
        // The agreement flag lives in the APP_CACHE store under USER_RECORD_RULE and defaults to
        // false, so the rule dialog shows until something else stores true.
        MMKV clientMMKV = MMKV.mmkvWithID("APP_CACHE");
        boolean isAgree = clientMMKV.getBoolean("USER_RECORD_RULE", false);

        if(isAgree){
            showPrepareRecordDialog();
        }else {
            RecordRuleDialog audioRecordRuleDialog = new RecordRuleDialog(getContext());
            audioRecordRuleDialog.showPopupWindow();

            // After the rule dialog's callback the flow continues to the same preparation dialog
            // as the agreed path.
            audioRecordRuleDialog.callback = ()->{
                showPrepareRecordDialog();
            };
        }
    }

    /**
     * 显示充值Dialog
     */
    private void showRechargeDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog(this);
        rechargeDialog.showPopupWindow();
    }

    /**
     * 关闭定制中弹窗
     */
    private void dismissMakingDialog() {
        if (makingDialog == null) {
            return;
        }
        makingDialog.dismiss();
    }

    /**
     * 结果回调
     */
    private void registerActivityResult() {
        // Every result from the import screen is passed on, whatever its result code;
        // handleActivityResult only checks for returned data.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            handleActivityResult(result);
        });

    }

    /**
     * 处理结果
     */
    private void handleActivityResult(ActivityResult result) {
        // A cancelled or empty return carries no Intent, so nothing changes.
        Intent data = result.getData();
        if (data == null) return;

        // Expects the AudioData parcelable under AUDIO_DATA; a missing extra is ignored.
        AudioData audioData = (AudioData) data.getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        applyRecordedAudio(audioData);
    }

    /**
     * 应用录制的音频
     */
    private void applyRecordedAudio(AudioData audioData) {
        // A clip without a path disables confirm and is not added.
        if (audioData == null || StringUtils.isEmpty(audioData.getPath())) {
            binding.btnCustomConfirm.setEnabled(false);
            return;
        }
        //文件名更改
        String msecString = String.format(Locale.getDefault(), "%s/audio_%d.%s", Utils.getApp().getCacheDir(), System.currentTimeMillis(), FileUtils.getFileExtension(audioData.getPath()));
        // The clip is copied into the cache directory as audio_ plus the current milliseconds plus
        // the original extension, and the clip is pointed at the copy, so the later delete in
        // onAiTaskResult removes only the copy and not the source file.
        FileUtils.copy(audioData.getPath(), msecString);
        audioData.setPath(msecString);

        // Loading comes before handleNewAudio so the player and time labels reflect the new clip
        // when it becomes the selected list item.
        loadAudioData(audioData);
        handleNewAudio(audioData);
    }

    /**
     * 完成并返回结果
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 设置开关监听
     */
    private void setupSwitchListeners() {
        // 频道列表展开
        binding.scbChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onCheckedChanged(CompoundButton group, boolean isChecked) {
                // Unchecked collapses the channel list; checked reapplies the current channel so
                // the highlighted row and the price match the config before the list is shown.
                if (!isChecked) {
                    binding.rcvChannel.setVisibility(View.GONE);
                } else {
                    applyCurrentChannel();
                    channelAdapter.notifyDataSetChanged();
                    binding.rcvChannel.setVisibility(View.VISIBLE);
                }
            }
        });

        // 音频播放
        binding.cbPlayAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton group, boolean isChecked) {
                // Starting playback starts the progress timer first; the audio source is set only
                // when aiPlayer is not prepared, so toggling play again resumes from the current
                // position.
                if (isChecked) {
                    startTimer();

                    if (!(aiPlayer.isPrepared())) {
                        aiPlayer.playAudio(audioPath);
                    }

                    startPlayer();
                } else {
                    // Unchecking stops the player rather than pausing it, and also fires when
                    // STATE_IDLE or STATE_ENDED clears the checkbox.
                    disposeTimer();

                    stopPlayer();
                }
            }
        });

        // 共享情绪包
        binding.cbShare.setOnCheckedChangeListener((buttonView, isChecked) -> onShareCheckedChanged(buttonView, isChecked));
    }

    /**
     * 播放结束重置状态
     */
    private void resetPlayProgress() {
        // Puts the label, the bar and the player back at zero; called after each clip load and
        // when playback ends.
        binding.tvStartTime.setText(TimeUtils.formatDurationWithSeparator(0, ":"));
        binding.seekBar.setProgress(0);
        seekPlayer(0L);
    }

    /**
     * 共享开关监听
     */
    private void onShareCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sharing changes the per-clip price in calcChannelCost, so the shown total is recomputed
        // with the current channel.
        updateTotalPrice(ConfigUtil.getInstance().getCurrentChannel());
    }

    /**
     * 设置进度条监听
     */
    private void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isUser) {
                // Only user drags move playback, and only once the duration is known; the timer's
                // own setProgress calls report isUser false and are skipped.
                if (isUser && videoDuration != 0) {
                    // 根据进度设置新的播放位置
                    int newPosInSeconds = (int) (progress * 1.0f / 100 * videoDuration);

                    binding.tvStartTime.setText(TimeUtils.formatDurationWithSeparator(newPosInSeconds, ":")); //更新时间
                    // The bar value is treated as a percentage and converted to whole seconds and
                    // then milliseconds, for example 50 on a 30 second clip gives 15 seconds, or
                    // 15000 ms.
                    long newPosInMilliseconds = (long) newPosInSeconds * 1000;//毫秒
                    seekPlayer(newPosInMilliseconds);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses playback and stops the timer while dragging so timer updates do not fight
                // the thumb.
                pauseAndDisposeTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Playback resumes after the drag only when the play checkbox is still checked.
                if (isSwitchChecked()) {
                    resumePlaybackAndTimer();
                }
            }
        });
    }

    /**
     * 设置输入监听
     */
    private void setupInputListeners() {
        binding.tvNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the nickname field has text.
                binding.ivClear.setVisibility(StringUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });

        binding.ivClear.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                binding.tvNickName.setText("");
            }
        });
    }

    /**
     * 设置频道列表
     */
    public final void setupChannelList() {
        binding.rcvChannel.setAdapter(channelAdapter);
        binding.rcvChannel.addItemDecoration(new SpacingDecoration(0, ConvertUtils.dp2px(15.0F)));

        // Applies the current channel before filling the list so the selected row is known when
        // the rows are bound.
        applyCurrentChannel();
        channelAdapter.setList(ConfigUtil.getInstance().getChannels());

        channelAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                Channel channel = channelAdapter.getItem(position);

                // Stores the picked channel globally and refreshes the audio time limits, which
                // showChannelInfo then reads for its tip.
                ConfigUtil.getInstance().setChannel(channel);
                ConfigUtil.getInstance().updateAudioTimeLimits();

                // Unchecking collapses the list through the scbChannel listener.
                binding.scbChannel.setChecked(false);
                //显示时间限制和价格
                showChannelInfo(channel);

                // 通知音色更新
                ChannelLiveData.getInstance().postValue(channel);
            }
        });
    }

    /**
     * 应用当前频道
     */
    public final void applyCurrentChannel() {
        Channel currentChannel = ConfigUtil.getInstance().getCurrentChannel();
        if (currentChannel == null) return;
        // A null current channel leaves the list without a selected row and the header and price
        // unchanged.
        channelAdapter.setSelectedChannel(currentChannel);

        //显示时间限制和价格
        showChannelInfo(currentChannel);
    }

    /**
     * 显示频道信息
     */
    public final void showChannelInfo(Channel currentChannel) {
        // Shows the channel name on the toggle, refreshes the total and shows length limits read
        // for type 3.
        binding.scbChannel.setText(currentChannel.getName());

        //更新价格
        updateTotalPrice(currentChannel);

        // The limits are read from the config each time, so they follow updateAudioTimeLimits
        // after a channel change.
        binding.tvAudioTimeTip.setText(String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxTime(3), ConfigUtil.getInstance().getMinTime(3)));
    }

    /**
     * 设置情绪列表
     */
    public final void setupEmoList() {
        binding.rcvEmo.setAdapter(audioAdapter);
        binding.rcvEmo.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(6.0F), 0));

        audioAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                AudioData audioData = audioAdapter.getItem(position);

                // A placeholder item has no path, so tapping it opens the import screen; tapping
                // the already selected clip does nothing.
                if (StringUtils.isEmpty(audioData.getPath())) {
                    launchExtractAudio();
                } else {
                    //切换选中项
                    if (selectedPosition == position) return;
                    // Clears the old selection and marks the new one, notifying both rows so only
                    // one is drawn selected.
                    audioAdapter.getItem(selectedPosition).setSelected(false);
                    audioAdapter.notifyItemChanged(selectedPosition);

                    selectedPosition = position;
                    audioAdapter.getItem(position).setSelected(true);
                    audioAdapter.notifyItemChanged(selectedPosition);


                    // The tapped clip becomes the editor's clip, which also stops playback and
                    // points the player at its path.
                    AudioData currentAudioData = audioAdapter.getItem(selectedPosition);
                    showAudioInfo(currentAudioData);
                    loadAudioData(currentAudioData);
                }
            }
        });
    }

    /**
     * 显示情绪信息
     */
    public final void showAudioInfo(AudioData currentAudioData) {
        // Edited names get the highlighted background and dark text; unedited names keep the grey
        // style.
        binding.tvEmoName.setText(currentAudioData.getEmoName());

        //字体背景框更新
        com.hjq.shape.builder.ShapeDrawableBuilder viewHelper = binding.tvEmoName.getShapeDrawableBuilder();
        // Clearing the gradient colours lets the solid colour take effect when the background is
        // rebuilt.
        viewHelper.solidColor = Color.parseColor(currentAudioData.isEdited() ? "#FFFDD1D6" : "#FFF2F2F2");
        viewHelper.solidGradientColors = null;
        viewHelper.intoBackground();

        //字体颜色更新
        com.hjq.shape.builder.TextColorBuilder textColorHelper = binding.tvEmoName.getTextColorBuilder();
        textColorHelper.textColor = Color.parseColor(currentAudioData.isEdited() ? "#FF222222" : "#FF999999");
        textColorHelper.intoTextColor();
    }

    /**
     * 显示封面图片
     */
    private void showCoverImage(List<String> selectedMediaList) {
        // An empty selection keeps the previous cover.
        if (selectedMediaList.isEmpty()) return;
        String fileUrl = selectedMediaList.get(0);
        // The tag holds the local image path that uploadCoverAndThen later uploads.
        binding.ivAddHeader.setTag(fileUrl);
        GlideUtils.loadImageTransformed(getContext(), fileUrl, binding.ivAddHeader, 1);
    }

    /**
     * 加载音频数据
     */
    private void loadAudioData(AudioData newAudio) {
        log.Logger.d("editAudio", "audioData:" + newAudio);

        // Replaces the empty-state image with the player and edit area.
        binding.ivNoneAudio.setVisibility(View.GONE);//隐藏默认
        binding.groupClipAudio.setVisibility(View.VISIBLE); //显示编辑框

        // Clip duration is in milliseconds and is rounded up to whole seconds for the seek maths.
        videoDuration = (int) Math.ceil(newAudio.getDuration() / 1_000F);
        binding.cbPlayAudio.setChecked(false);
        // The duration is rounded up to whole seconds above, so 2500 gives 3. The player
        // overwrites this text once it reports STATE_READY.
        binding.tvEndTime.setText(formatDuration(videoDuration));
        audioPath = newAudio.getPath();
        // Any loaded clip enables confirm.
        binding.btnCustomConfirm.setEnabled(true);

        resetPlayProgress();
        // Re-initialises aiPlayer with a fresh listener for each loaded clip.
        initPlayerListener();
    }

    /**
     * 初始化音频播放器
     */
    private void initPlayerListener() {
        // STATE_READY replaces the estimated duration with the player's own value and starts
        // playback; STATE_IDLE and STATE_ENDED clear the play checkbox and stop the timer.
        aiPlayer.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_IDLE:
                        binding.cbPlayAudio.setChecked(false);
                        disposeTimer();
                        log.Logger.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_BUFFERING:
                        log.Logger.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        log.Logger.d(TAG, "playUtil STATE_READY");
                        // Taking the player's duration keeps the seek and progress maths in line
                        // with what is actually playing.
                        videoDuration = aiPlayer.getDurationSeconds();
                        startPlayer();

                        binding.tvEndTime.setText(TimeUtils.formatDurationWithSeparator(videoDuration, ":"));
                        break;
                    case Player.STATE_ENDED:
                        log.Logger.d(TAG, "playUtil STATE_ENDED");
                        // Clearing the checkbox also runs its listener, which stops the timer and
                        // the player before the progress is reset to zero.
                        binding.cbPlayAudio.setChecked(false);
                        resetPlayProgress();
                        disposeTimer();

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @NonNull
    private String formatDuration(int duration) {
        return TimeUtils.formatDurationWithSeparator(duration, ":");
    }

    /**
     * 检查是否可以添加更多情绪
     */
    public final boolean canAddMoreEmo() {
        // Placeholders have no emotion name, so they do not count toward the limit.
        return countValidEmo() < maxEmoCount;
    }

    /**
     * 统计有效情绪数量
     */
    public final int countValidEmo() {
        // Counts items with a non-empty emotion name; placeholders are excluded, so this is the
        // number of real clips.
        return (int) audioAdapter.getData().stream().filter(SoundReprintActivity::hasValidName).count();
    }

    /**
     * 处理新音频
     */
    public final void handleNewAudio(AudioData audioData) {
        // An empty list is built from scratch; otherwise the new clip takes the place of the
        // placeholder.
        if (audioAdapter.getData().isEmpty()) {
            addFirstEmo(audioData);
        } else {
            replaceCurrentEmo(audioData);
        }

        updateTotalPrice(ConfigUtil.getInstance().getCurrentChannel());
    }

    /**
     * 添加第一条情绪
     */
    public final void addFirstEmo(AudioData audioData) {
        List<AudioData> addAudioDataList = new ArrayList<>();

        // The first clip is selected at index 0 and named with index 1.
        audioData.setSelected(true);

        // 创建并设置文件名和情绪名称
        AudioData newAudioData = createNewAudio(1);
        // The file name is recorded in audioNameList so later names can avoid it.
        String udfName = newAudioData.getFileName();
        audioNameList.add(udfName);

        audioData.setEmoName(newAudioData.getEmoName());
        audioData.setFileName(udfName);
        addAudioDataList.add(audioData);

        // A placeholder follows the first clip unless maxEmoCount is 1.
        if (addAudioDataList.size() < maxEmoCount) {
            addAudioDataList.add(new AudioData());
        }

        // setList replaces the whole list, so selectedPosition is reset to match it.
        selectedPosition = 0;
        audioAdapter.setList(addAudioDataList);
        // 显示情绪信息
        showAudioInfo(audioAdapter.getItem(selectedPosition));
    }

    /**
     * 创建并设置文件名和情绪名称
     */
    public final AudioData createNewAudio(int index) {
        // Builds default names from the 1-based slot; if the file name is already in
        // audioNameList, both names get a _1 suffix, for example slot 2 gives 音频2 and 情绪2, or
        // 音频2_1 and 情绪2_1 on a clash.
        AudioData audioData = new AudioData();

        String udfName = String.format(Locale.getDefault(), "音频%d", index);

        String emoName = String.format(Locale.getDefault(), "情绪%d", index);
        //默认名称设置
        audioData.setFileName(udfName);
        audioData.setEmoName(emoName);

        if (audioNameList.contains(udfName)) {
            audioData.setFileName(String.format("%s_1", udfName));
            audioData.setEmoName(String.format("%s_1", emoName));
        }
        return audioData;
    }

    /**
     * 添加新情绪
     */
    public final void replaceCurrentEmo(AudioData audioData) {
        // Unselects the previous clip before the new one takes selection.
        audioAdapter.getItem(selectedPosition).setSelected(false);
        audioAdapter.notifyItemChanged(selectedPosition);//取消选中

        // Finds the placeholder, which is normally the last item, so removing it and appending the
        // clip puts the clip at that same index: with items A and placeholder, index 1 is removed,
        // B is appended at 1 and named with slot 2.
        int addEmoPos = findFirstEmptyIndex();//获取第一个空位置
        audioAdapter.removeAt(addEmoPos);//删除第一个空位置的添加按钮

        audioData.setSelected(true);//设置为选中

        AudioData newAudioData = createNewAudio(addEmoPos + 1);

        String udfName = newAudioData.getFileName();
        audioNameList.add(udfName);
        log.Logger.d("setAddEmoAdapter", "fileName:" + udfName + ",audioNameList:" + audioNameList);

        audioData.setEmoName(newAudioData.getEmoName());
        audioData.setFileName(udfName);

        audioAdapter.addData(audioData);
        // The new clip sits at the placeholder's old index, so that index becomes the selection.
        selectedPosition = addEmoPos;
        // 显示新情绪信息
        AudioData currentAudioData = audioAdapter.getItem(addEmoPos);
        showAudioInfo(currentAudioData);

        // 还能继续添加时补上添加按钮
        if (canAddMoreEmo()) {
            // A new placeholder is added only while the clip count stays below maxEmoCount, for
            // example at 2 of 4.
            audioAdapter.addData(new AudioData());
        }
    }

    /**
     * 找到第一个空位置
     */
    public final int findFirstEmptyIndex() {
        // Looks for the first item without an emotion name, which is a placeholder.
        for (int i = 0; i < audioAdapter.getData().size(); i++) {
            if (StringUtils.isEmpty(audioAdapter.getItem(i).getEmoName())) {
                return i;
            }
        }
        // With no placeholder the list size is returned, one past the last index.
        return audioAdapter.getData().size();
    }

    /**
     * 更新总价
     */
    public final void updateTotalPrice(Channel currentChannel) {
        // Total is the number of real clips times the per-clip price, for example 3 clips at 80
        // show 240.
        int price = calcChannelCost(currentChannel);

        int validCount = countValidEmo();
        binding.tvUseGoldNum.setText(String.valueOf(validCount * price));
    }

    /**
     * 计算频道价格
     */
    public final int calcChannelCost(Channel currentChannel) {
        if (currentChannel == null) return 0;
        // Share discount: a share percent of 20 gives a factor of 0.8, so a channel price of 100
        // becomes 80 when sharing is checked; the cast drops any fraction.
        float percentage = 1 - (commonConfig.getSharePercent() / 100f);
        int price = CurrencyUtils.getChannelPrice(currentChannel);

        // With sharing off the full channel price is used; a null channel costs 0.
        return (binding.cbShare.isChecked() ? (int) (price * percentage) : price);
    }

    /**
     * 获取共享价格
     */
    private int getPlayCost() {
        // Share earnings per play use the share percent directly, for example 20 percent of 100
        // gives 20; with sharing off this returns 0.
        float percentage = (commonConfig.getSharePercent() / 100f);
        Channel currentChannel = ConfigUtil.getInstance().getCurrentChannel();
        int price = CurrencyUtils.getChannelPrice(currentChannel);

        return (binding.cbShare.isChecked() ? (int) (price * percentage) : 0);
    }

    /**
     * 删除当前情绪
     */
    public final void deleteCurrentEmo() {
        // Removes the clip and its file name at the same index, relying on audioNameList running
        // parallel to the named items.
        audioAdapter.removeAt(selectedPosition);
        audioNameList.remove(selectedPosition);

        // The placeholder is removed too, so the list holds only clips before it is rebuilt below.
        int addEmoPos = findFirstEmptyIndex();
        log.Logger.d("deleteEmo", "audioNameList:" + audioNameList + ",addEmoPos:" + addEmoPos);
        audioAdapter.removeAt(addEmoPos);//删除第一个空位置的添加按钮

        // With no clips left the editor hides, the empty-state image returns and confirm is
        // disabled.
        if (countValidEmo() == 0) {//无有效编辑项
            binding.ivNoneAudio.setVisibility(View.VISIBLE);
            binding.groupClipAudio.setVisibility(View.GONE);
            binding.btnCustomConfirm.setEnabled(false);
        } else {
            // 重置当前情绪并加载新情绪数据
            selectedPosition = 0;
            // Otherwise the first clip becomes selected and loaded into the editor and player.
            audioAdapter.getItem(0).setSelected(true);
            audioAdapter.notifyItemChanged(selectedPosition);

            showAudioInfo(audioAdapter.getItem(selectedPosition));
            loadAudioData(audioAdapter.getItem(selectedPosition));

            if (canAddMoreEmo()) { //添加加号
                // A placeholder is re-added while below the limit, for example deleting B from A,
                // B and placeholder leaves A and placeholder with A selected.
                audioAdapter.addData(new AudioData());
            }
        }

        // The total is refreshed in both branches since the clip count has changed.
        updateTotalPrice(ConfigUtil.getInstance().getCurrentChannel());
    }

    /**
     * 编辑当前情绪
     */
    public final void showEditEmoDialog() {
        // The dialog is created once and refilled with the selected clip on later opens.
        AudioData audioData = audioAdapter.getItem(selectedPosition);
        if (editEmoDialog == null) {
            editEmoDialog = new EditEmoDialog(this, audioData);
        } else {
            editEmoDialog.setupData(audioData);
        }
        // The listener is set again each time so it edits the clip selected at this open; saving
        // copies the emotion name, marks the clip edited and redraws it.
        editEmoDialog.setOnSaveListener(editedData -> {
            audioData.setEmoName(editedData.getEmoName());
            audioData.setEdited(true);
            showAudioInfo(audioData);
            audioAdapter.notifyItemChanged(selectedPosition);
        });
        editEmoDialog.showPopupWindow();
    }

    /**
     * 获取当前开关的值
     */
    private boolean isSwitchChecked() {
        return binding.cbPlayAudio.isChecked();
    }

    /**
     * 音频转换文本
     */
    public final void audioToText(String audioPath, Utils.Consumer<String> convertCallback) {
        // A new converter is created per call, and the callback is set only after start is called.
        Audio2TextManager audio2TextManager2 = new Audio2TextManager();
        audio2TextManager2.start(this, audioPath);
        audio2TextManager2.setCallback(convertCallback);
    }

    /**=============== 播放 ===============*/
    /**
     * 更新进度条
     */
    private void updateProgress(Long aLong) throws Exception {
        // Shows the player position in whole seconds and sets the bar as a percentage of
        // videoDuration, for example 15 of 30 seconds gives 50.
        int curDuration = aiPlayer.getCurrentPositionSeconds();
        binding.tvStartTime.setText(TimeUtils.formatDurationWithSeparator(curDuration, ":"));

        int progress = (int) ((curDuration * 1.0f / videoDuration) * 100);
        binding.seekBar.setProgress(progress);

        log.Logger.d("startLooperDuration curDuration:" + curDuration + ",progress:" + progress + ",videoDuration:" + videoDuration);
    }

    /**
     * 打印异常日志
     */
    private static void logError(Throwable throwable) throws Exception {
        // Timer errors are logged instead of being thrown on the main thread.
        ErrorLogger.log("error:", throwable);
    }


    /**
     * 暂停并释放计时器
     */
    private void pauseAndDisposeTimer() {
        // Used when a drag begins; resumePlaybackAndTimer undoes it after the drag.
        pausePlayer();
        disposeTimer();
    }

    /**
     * 恢复播放并重启计时器
     */
    private void resumePlaybackAndTimer() {
        // Restarts the timer and then resumes the player from its current position.
        startTimer();
        startPlayer();
    }

    /*==============音频播放==============*/
    private void pausePlayer() {
        aiPlayer.pause();
    }

    private void startPlayer() {
        aiPlayer.resume();
    }

    private void stopPlayer() {
        aiPlayer.stop();
    }

    private void seekPlayer(long progressInMs) {
        aiPlayer.seekTo(progressInMs);
    }

    private void releasePlayer() {
        aiPlayer.release();
    }

    private void disposeTimer() {
        // Disposing is skipped when there is no timer or it has already ended, so repeated calls
        // are harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void startTimer() {
        // The old timer is ended before a new one starts, so only one timer from this field
        // updates the bar.
        disposeTimer();

        // Ticks every 300 ms on the main thread, first after 300 ms, so updateProgress can touch
        // views directly.
        disposable = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, SoundReprintActivity::logError);
        // Also registered with the inherited disposables so it is tracked with the screen's other
        // subscriptions.
        disposables.add(disposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing in the background keeps the position; onResume continues only when the play
        // checkbox is still checked.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSwitchChecked()) {
            startPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping when no longer visible ends the current playback; onDestroy then releases the
        // player.
        stopPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }


    /*==============网络请求==============*/
    /**
     * 上传封面后回调封面地址
     */
    public final void uploadCoverAndThen(Utils.Consumer<String> callback) {

        // A picked cover is uploaded and the callback gets its URL; the upload's failure path
        // hides the loading view and the callback is not called.
        if (binding.ivAddHeader.getTag() != null && !StringUtils.isEmpty(binding.ivAddHeader.getTag().toString())) {
            String coverPath = binding.ivAddHeader.getTag().toString();

            UploadUtil uploadUtil = new UploadUtil();
            uploadUtil.uploadFile(this, coverPath, callback,this::dismissLoading);
        } else {
            // Without a cover the task continues at once with an empty cover URL.
            callback.accept("");
        }
    }

    /**
     * 定制任务
     */
    private void submitAiTask(String coverUrl) {
        // Sends the nickname, cover URL and share flag as 1 or 0 to create the parent task.
        String nickName = binding.tvNickName.getText().toString();
        boolean shareStatus = binding.cbShare.isChecked();

        // A null task result stops the flow by hiding the loading view.
        ApiUtil.getInstance().createAiTask(this, nickName, coverUrl, shareStatus ? 1 : 0, aiTaskData -> {
            if (aiTaskData == null) {
                dismissLoading();
                return;
            }

            String taskId = aiTaskData.getTaskId();
            // The returned task id links every emotion sub-task to this parent task.
            createLooperTasks(taskId);
        });
    }

    /**
     * 上传录音并按定制类型创建情绪任务
     */
    public final void prepareAudioText(String audioPath, String taskId, String emotionalName, Utils.Consumer<Boolean> callback) {
        // Chooses the upload path by serve type: 0 and 1 upload and create an emotion task, 2
        // uploads, transcribes the speech and creates a clone task, and other values do nothing.
        if (ConfigUtil.getInstance().getServeType() != 0 && ConfigUtil.getInstance().getServeType() != 1) {
            if (ConfigUtil.getInstance().getServeType() == 2) {
                // Both successful paths pass the uploaded file URL on; upload failures report
                // false through the callback after hiding the loading view.
                uploadUtil.uploadFile(this, audioPath, fileUrl -> {
                    recognizeAndCallback(audioPath, callback, taskId, emotionalName, fileUrl);
                }, () -> onRecognitionUnavailable(callback));
            }
            return;
        }
        uploadUtil.uploadFile(this, audioPath, fileUrl -> {
            uploadThenCreate(audioPath, taskId, emotionalName, callback, fileUrl);
        }, () -> onSpeechFailed(callback));
    }

    /**
     * 识别声音并回调
     */
    private void recognizeAndCallback(String audioPath, Utils.Consumer<Boolean> callback, String taskId, String emotionalName, String fileUrl) {
        // Transcribes the local file, not the uploaded URL, and passes the text on with the upload
        // result.
        audioToText(audioPath, refText -> onSpeechText(callback, fileUrl, audioPath, taskId, emotionalName, refText));
    }

    /**
     * 处理语音识别结果
     */
    private void onSpeechText(Utils.Consumer<Boolean> callback,
                              String fileUrl,
                              String audioPath,
                              String taskId,
                              String emoName,
                              String refText) {

        // Success is reported before the text is checked, so an empty transcript still counts as
        // done for onLooperTaskDone but creates no clone task.
        callback.accept(Boolean.TRUE);

        if (StringUtils.isEmpty(refText)) {
            dismissLoading();
            return;
        }

        log.Logger.d("audio2Text2", "file_url:" + fileUrl + ",ref_text:" + refText);
        createCloneTask(audioPath, fileUrl, refText, taskId, emoName);
    }

    /**
     * 上传失败
     */
    private void onSpeechFailed(Utils.Consumer<Boolean> callback) {
        dismissLoading();
        // Reports false so the per-clip counter still advances.
        callback.accept(Boolean.FALSE);
    }

    /**
     * 上传失败，无法识别文本
     */
    private void onRecognitionUnavailable(Utils.Consumer<Boolean> callback) {
        dismissLoading();
        // Same as onSpeechFailed, used on the serve type 2 path.
        callback.accept(Boolean.FALSE);
    }

    /**
     * 上传文件然后创建AI任务
     */
    private void uploadThenCreate(String audioPath, String taskId, String emotionalName, Utils.Consumer<Boolean> callback, String fileUrl) {
        // The emotion task request is sent first and success is reported right away, without
        // waiting for the server reply.
        createEmoTask(audioPath, fileUrl, taskId, emotionalName);
        callback.accept(Boolean.TRUE);
    }

    /**
     * 创建关联情绪任务
     */
    public final void createEmoTask(String audioPath, String fileUrl, String taskId, String emoName) {
        // Sends the upload URL, the clip size in bytes narrowed to int, the share flag as 1 or 0,
        // the parent task id and the emotion name.
        ApiUtil.getInstance().createEmoTask(this, fileUrl, (int) FileUtils.getLength(audioPath), binding.cbShare.isChecked() ? 1 : 0, taskId, emoName, aiTaskData -> {
            onAiTaskCreated(audioPath, aiTaskData);
        });
    }

    /**
     * 创建克隆定制任务
     */
    public final void createCloneTask(String audioPath, String fileUrl, String refText, String taskId, String emoName) {
        // Like createEmoTask but also sends the recognised reference text.
        ApiUtil.getInstance().createCloneTask(this, fileUrl, (int) FileUtils.getLength(audioPath), refText, binding.cbShare.isChecked() ? 1 : 0, taskId, emoName, aiTaskData -> {
            onAiTaskCreatedRetry(audioPath, aiTaskData);
        });
    }

    private void onAiTaskCreated(String audioPath, AiTaskApi.AiTaskData aiTaskData) {
        onAiTaskResult(audioPath, aiTaskData);
    }

    private void onAiTaskCreatedRetry(String audioPath, AiTaskApi.AiTaskData aiTaskData) {
        onAiTaskResult(audioPath, aiTaskData);
    }

    /**
     * Whatever the result, hides the loading view, deletes the cached clip copy and logs the
     * result.
     */
    private void onAiTaskResult(String audioPath, AiTaskApi.AiTaskData aiTaskData) {
        dismissLoading();

        FileUtils.delete(audioPath);

        log.Logger.d("aiCreate result:" + aiTaskData);
    }

    /**
     * 为每条有音频的情绪创建定制任务
     */
    public final void createLooperTasks(String taskId) {
        // Clips are counted by name and picked by path; real clips set both and placeholders set
        // neither, so both give the same items.
        int validCount = countValidEmo();
        taskCount = 0;
        // Filtering by path drops placeholders, so one sub-task request is made per real clip.
        List<AudioData> audioDataList = audioAdapter.getData().stream().filter(SoundReprintActivity::hasAudioPath).collect(Collectors.toList());

        log.Logger.d("looperCreateTask", "audioDataList:" + audioDataList + ",maxNum:" + validCount);
        for (AudioData audioData : audioDataList) {
            // Requests run in parallel; each one reports back through onLooperTaskDone.
            prepareAudioText(audioData.getPath(), taskId, audioData.getEmoName(), result -> onLooperTaskDone(validCount, result));
        }
    }

    /**
     * Counts replies whether they are true or false; when the count reaches the clip total, for
     * example the third of 3, the loading view hides, the counter resets and the making dialog
     * opens.
     */
    private void onLooperTaskDone(int audioTotal,Boolean result) {
        taskCount++;
        log.Logger.d("looperCreateTask", "countTask:" + taskCount + ",maxNum:" + audioTotal);
        if (taskCount == audioTotal) {
            dismissLoading();
            taskCount = 0;

            showMakingDialog();
        }
    }

    /**
     * Used as the stream filter for counting real clips; placeholders have no emotion name.
     */
    public static boolean hasValidName(AudioData audioData) {
        return !StringUtils.isEmpty(audioData.getEmoName());
    }

    /**
     * Used as the stream filter when choosing clips to submit.
     */
    public static boolean hasAudioPath(AudioData audioData) {
        return !StringUtils.isEmpty(audioData.getPath());
    }
}
