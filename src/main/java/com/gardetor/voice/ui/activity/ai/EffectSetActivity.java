/*
 * Previews one source audio track alongside an optional background track and an optional ambient
 * track, with speed, pitch and per-track volume controls, and exports the result. Tab clicks and
 * ViewPager pages are kept in step, and both set currentItem, which is the track the volume dialog
 * changes. LiveData observers take speed, pitch and track URLs, update effectInfo and restart or
 * reload the players. Every play, pause and seek goes only through the tracks listed in urlMap.
 * readyCount waits until every listed track is ready before playback resumes. Saving snapshots
 * effectInfo into exportInfo, resolves each remote URL to a local file, counts the steps up to
 * TOTAL_STEPS, then runs coreService and opens EffectSaveActivity.
 */
package com.gardetor.voice.ui.activity.ai;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.EffectInfo;
import com.gardetor.voice.data.PlayItem;
import com.gardetor.voice.http.api.ai.VoiceMaterialListApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.dialog.ai.VolumeSetDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.CenterLayoutManager;
import com.gardetor.voice.utils.CoreService;
import com.gardetor.voice.utils.CoreServiceImpl;
import com.gardetor.voice.utils.MediaUtil;
import com.gardetor.voice.utils.TimeUtils;

import app.binding.EffectSetBinding;
import app.voice.adapter.TabAdapter;

import ai.dalravio.BackgroundEffectFragment;
import ai.dalravio.EffectBaseFragment;
import ai.dalravio.EffectNearbyFragment;

import pager.FragmentAdapter;

import errorhandler.ErrorLogger;
import request.HttpRequest;
import callback.HttpCallback;
import callback.FileDownloadCallback;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import androidx.viewpager.widget.ViewPager;
import toast.Toast;
import androidx.annotation.NonNull;
import log.Logger;
import aop.SingleClick;
import decoration.SpacingDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 效果调整
 */

public class EffectSetActivity extends AppActivityVB<EffectSetBinding> implements TabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "EffectSetActivity";
    // region 成员变量
    public String workIcon;
    public String workTitle;
    public TabAdapter effectAdapter;// 效果列表适配器
    /**
     * Set only when the source player reaches STATE_READY, and 0 before that. It is the divisor
     * for the progress percentage, and seek bar drags are ignored while it is 0.
     */
    public int duration;  // 主播放总时长（秒）
    public int bgDuration; // 背景播放时长（秒）
    public int nearDuration; // 附近播放时长（秒）
    /**
     * Runs both export operations, applyEffectOverlay for speed and pitch and applyEffect for
     * merging, and reports back through OnFFmpegExecuteListener callbacks.
     */
    public final CoreService coreService = new CoreServiceImpl();
    // 类型为 1 的素材列表
    public MutableLiveData<List<VoiceMaterialListApi.VoiceMaterial>> primaryMaterials = new MutableLiveData<>();
    // 其余素材列表
    public MutableLiveData<List<VoiceMaterialListApi.VoiceMaterial>> secondaryMaterials = new MutableLiveData<>();
    // 速度
    public MutableLiveData<Float> levelLiveData = new MutableLiveData<>();
    // 音调
    public MutableLiveData<Float> rateLiveData = new MutableLiveData<>();
    /**
     * An empty or null value removes the background track from urlMap and clears it in effectInfo.
     * Any other value adds or replaces the track. Either way all tracks are reloaded.
     */
    public MutableLiveData<String> bgUrlLiveData = new MutableLiveData<>();
    /**
     * Same rules as bgUrlLiveData, applied to the ambient (NEARBY) track.
     */
    public MutableLiveData<String> nearByUrlLiveData = new MutableLiveData<>();
    // 用于多播放器同步的就绪计数和定时器（只用于刷新进度条）
    public int readyCount;
    public Disposable progressTimer;
    // 播放器管理（提供主轨/背景轨/近景轨、就绪回调等）
    public final AiPlayer sourcePlayer = new AiPlayer();
    public final AiPlayer bgPlayer = new AiPlayer();
    public final AiPlayer nearbyPlayer = new AiPlayer();
    // 播放器映射和当前选中项
    public final Map<PlayItem, AiPlayer> playerMap = new HashMap<>();
    public final Map<PlayItem, String> urlMap = new HashMap<>();
    /**
     * Changed by tab clicks and by page selection. The volume dialog applies its value to this
     * track's player.
     */
    public PlayItem currentItem = PlayItem.SOURCE;
    // 效果信息和导出信息
    public final EffectInfo effectInfo = new EffectInfo();
    public EffectInfo exportInfo = new EffectInfo();
    // 导出流水线记录
    public int pendingDownloads = 0;
    public static final int TOTAL_STEPS = 3;
    public VolumeSetDialog volumeDialog;
    public CenterLayoutManager centerLayoutManager;// 中心布局管理器（横向tab容器的居中滚动等）
    /**
     * The previously selected page, used as the start position for the centered tab scroll.
     */
    public int currentPage;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public EffectSetBinding getBinding() {
        return EffectSetBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initData() {
        // Tabs are built before the pager pages so both share the same position order. The
        // material request is sent last and fills the LiveData lists only when it succeeds.
        initEffectList();
        initMaterialTabs();
        loadMaterials();
    }

    @Override
    public void initViews() {
        // The keys MEDIA_URL, WORK_ICON and WORK_TITLE are the same extras that mergeAndOpenSave
        // puts on the intent for EffectSaveActivity.
        String mediaUrl = getString("MEDIA_URL");
        workIcon = getString("WORK_ICON");
        workTitle = getString("WORK_TITLE");
        // 初始化播放器
        initPlayers();
        // 播放主音频
        sourcePlayer.playAudio(mediaUrl);
        // 进度条监听
        initSeekBar();
        // 主音频地址放入映射
        urlMap.put(PlayItem.SOURCE, mediaUrl);
        // 记录源音频
        effectInfo.setSource(mediaUrl);
        // 初始化播放/暂停切换监听
        initToggleListener();
        // 观察器注册
        levelLiveData.observe(this, this::applyLevel);
        // Observers are registered after SOURCE is put into urlMap. A value delivered as soon as
        // the observer starts therefore reaches playAll with the source track already listed.
        rateLiveData.observe(this, this::applyRate);
        bgUrlLiveData.observe(this, this::onBgUrlChanged);
        nearByUrlLiveData.observe(this, this::onNearbyUrlChanged);
        setOnClickListener(binding.tvSaveEffect);
    }

    /**
     * region 播放器相关
     * 初始化播放器，分别处理主轨、背景轨、近景轨
     */
    private void initPlayers() {
        // 主播放器：记录时长并刷新进度文本
        sourcePlayer.initialize(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case 1: // STATE_IDLE
                        break;
                    case 2: // STATE_BUFFERING
                        Logger.info("playUtil STATE_BUFFERING");
                        return;
                    case 3: // STATE_READY
                        Logger.debug(TAG, "playUtil STATE_READY");
                        duration = sourcePlayer.getDurationSeconds();
                        binding.tvPlayTime.setText(String.format("%s/%s", "00:00", TimeUtils.formatDurationWithSeparator(duration, ":")));
                        effectInfo.setSourceDuration(duration);
                        // Each readiness counts once toward the gate in onPlayerReady, and the
                        // source is one of the urlMap entries being counted.
                        onPlayerReady();
                        return;
                    case 4: // STATE_ENDED
                        binding.tvPlayTime.setText(String.format("%s/%s", "00:00", TimeUtils.formatDurationWithSeparator(duration, ":")));
                        binding.seekBar.setProgress(0);
                        // At the end of the source, every active track is rewound and paused and
                        // the timer stops. The later setChecked(false) is not a press, so the
                        // toggle listener ignores it.
                        seekAll(0);
                        pauseAll();
                        cancelTimer();
                        binding.cbPlay.setChecked(false);
                        break;
                    default:
                        return;
                }
                // Reached only from case 1 and case 4, because the other cases return, so this log
                // line also appears after playback ends.
                Logger.debug(TAG, "playUtil STATE_IDLE");
            }
        });
        // 记录主音频采样率
        sourcePlayer.setSampleRateConsumer(sampleRateHz -> onSampleRateChanged(sampleRateHz));
        // The sample rate reported by the source player is what allows saving in onClick.
        playerMap.put(PlayItem.SOURCE, sourcePlayer);
        // 背景播放器：时长短于主音频时循环
        bgPlayer.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == 3) { // STATE_READY
                    bgDuration = bgPlayer.getDurationSeconds();
                    Logger.debug(TAG, "bgPlayUtil STATE_READY,bgDuration:" + bgDuration + ",duration:" + duration);
                    // Example: source 120 s and background 45 s gives 120 > 45, so repeat mode 1
                    // is set, which is the looping case described above. With a background of 150
                    // s, mode 0 is set.
                    if (duration > bgDuration) {
                        bgPlayer.setRepeatMode(1);
                    } else {
                        bgPlayer.setRepeatMode(0);
                    }
                    onPlayerReady();
                }
            }
        });
        playerMap.put(PlayItem.BG, bgPlayer);
        // 近景播放器：时长短于主音频时循环
        nearbyPlayer.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == 3) { // STATE_READY
                    nearDuration = nearbyPlayer.getDurationSeconds();
                    Logger.debug(TAG, "nearbyPlayUtil STATE_READY nearDuration:" + nearDuration);
                    if (duration > nearDuration) {
                        nearbyPlayer.setRepeatMode(1);
                    } else {
                        nearbyPlayer.setRepeatMode(0);
                    }
                    onPlayerReady();
                }
            }
        });
        playerMap.put(PlayItem.NEARBY, nearbyPlayer);
    }

    /**
     * 记录源音频采样率
     */
    public final void onSampleRateChanged(Integer sampleRateHz) {
        effectInfo.setSourceSampleRateHz(sampleRateHz);
        Logger.debug(TAG, "sampleRateHz:" + sampleRateHz);
    }

    /**
     * 所有播放器跳转到指定位置
     */
    private void seekAll(long pos) {
        // Only tracks that currently have a URL in urlMap are seeked. A removed background or
        // nearby player is left alone. pauseAll and resumeAll follow the same rule.
        for (PlayItem item : urlMap.keySet()) {
            AiPlayer p = playerMap.get(item);
            if (p == null) {
                continue;
            }
            // Positions are in milliseconds, and the seek bar multiplies seconds by 1000 before
            // calling this.
            p.seekTo(pos);
        }
    }

    /**
     * 停止指定项的播放器
     */
    public final void stopItem(PlayItem item) {
        String url = urlMap.get(item);
        AiPlayer player = playerMap.get(item);
        // Returns without stopping when the URL is already gone. For that reason the URL observers
        // call this before removing the track from urlMap.
        if (player == null || StringUtils.isEmpty(url)) {
            return;
        }
        player.stop();
    }

    /**
     * 释放所有播放器
     */
    private void stopAll() {
        // Goes through playerMap rather than urlMap, so all three players are released, including
        // ones whose track was removed.
        for (PlayItem item : playerMap.keySet()) {
            AiPlayer p = playerMap.get(item);
            if (p == null) {
                continue;
            }
            p.release();
        }
    }

    /**
     * 暂停所有播放器
     */
    private void pauseAll() {
        for (PlayItem item : urlMap.keySet()) {
            AiPlayer p = playerMap.get(item);
            if (p == null) {
                continue;
            }
            p.pause();
        }
    }

    /**
     * 恢复所有播放器
     */
    private void resumeAll() {
        for (PlayItem item : urlMap.keySet()) {
            AiPlayer p = playerMap.get(item);
            if (p == null) {
                continue;
            }
            p.resume();
        }
    }

    /**
     * 重新加载并播放所有音轨
     */
    private void playAll() {
        // 重置就绪计数
        readyCount = 0;
        for (PlayItem item : urlMap.keySet()) {
            AiPlayer player = playerMap.get(item);
            if (player == null) {
                continue;
            }
            // 重新加载一次
            player.stop();
            String url = urlMap.get(item);
            if (StringUtils.isEmpty(url)) {
                continue;
            }
            player.playAudio(url);
            Logger.debug(TAG, "bgPlayUtil playAudio,bgDuration:" + bgDuration + ",duration:" + duration);
        }
        // startTimer also checks the play button. Once every reloaded track is ready, the
        // isPlaybackChecked test in onPlayerReady passes and playback resumes.
        startTimer();
    }

    // endregion

    /**
     * 所有播放器 ready 后：若用户仍处于"播放"状态，则统一恢复并开始定时器
     */
    public final void onPlayerReady() {
        readyCount++;
        // Example: source plus background gives a size of 2. The first ready event makes 1, and
        // the second makes 2, which resumes all tracks. The test is for equality, so a third event
        // (count 3) does not resume them again.
        if (readyCount == urlMap.size() && isPlaybackChecked()) {
            resumeAll();
            startTimer();
        }
    }

    /**
     * region 进度条定时器（仅用于刷新 SeekBar，不影响真实同步）
     * 定时刷新进度条（周期 300ms）
     */
    private void startTimer() {
        // Disposing any running interval first keeps at most one progress subscription alive.
        cancelTimer();
        // Setting the state in code is not a press, so the toggle listener returns early and does
        // not pause or play again.
        binding.cbPlay.setChecked(true);
        // Ticks every 300 ms on the main thread, with the first tick after 300 ms, so the view
        // updates in updateProgress run on the UI thread.
        progressTimer = Observable.interval(300L, 300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, throwable -> ErrorLogger.log("error:", throwable));
    }

    /**
     * 取消进度刷新定时器
     */
    private void cancelTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) progressTimer.dispose();
    }

    /**
     * 更新进度条（仅用于刷新 SeekBar，不影响真实同步）
     */
    public final void updateProgress(Long aLong) throws Exception {
        int curDuration = sourcePlayer.getCurrentPositionSeconds();
        Logger.debug("startLooperDuration", "curDuration:" + curDuration);
        binding.tvPlayTime.setText(String.format("%s/%s", TimeUtils.formatDurationWithSeparator(curDuration, ":"), TimeUtils.formatDurationWithSeparator(duration, ":")));
        // Example: at 30 s of a 120 s source, 30 / 120 * 100 = 25, so the bar shows 25. Seconds
        // are whole numbers, so the bar moves in steps.
        int progress = (int) (curDuration * 1.0f / duration * 100);
        binding.seekBar.setProgress(progress);
    }
    // endregion

    // region 进度条与播放控制
    private void initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    if (duration == 0) return;
                    // Example: progress 25 on a 120 s source gives 0.25 * 120 = 30 s, then
                    // seekAll(30000).
                    int curDuration = (int) ((progress * 1.0f / 100) * duration);
                    binding.tvPlayTime.setText(String.format("%s/%s", TimeUtils.formatDurationWithSeparator(curDuration, ":"), TimeUtils.formatDurationWithSeparator(duration, ":")));
                    seekAll(curDuration * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // All tracks stay paused while dragging so that repeated seeks do not play audio
                // in between.
                pauseAll();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 拖动结束时仅在播放按钮为播放状态时继续播放
                if (binding.cbPlay.isChecked()) {
                    // startPlayback both restarts the timer and resumes every active track from
                    // the seeked position.
                    startPlayback();
                }
            }
        });
    }

    private boolean isPlaybackChecked() {
        return binding.cbPlay.isChecked();
    }

    /**
     * 初始化播放/暂停切换监听：使用单击防抖，设置时不触发回调
     */
    private void initToggleListener() {
        binding.cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @SingleClick
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 这里只响应用户触发的按钮状态改变，忽略由于 setChecked 引起的回调，避免误判为“暂停”
                if (!buttonView.isPressed()) {
                    return;
                }
                // Resetting here means a later ready event counts from 0 again.
                readyCount = 0;// 重置准备计数，等待播放器就绪后再统一开始播放
                // 根据 isChecked 状态决定播放或暂停
                if (isChecked) {
                    // 开始播放
                    startPlayback();
                } else {
                    // 暂停播放
                    pausePlayback();
                }
            }
        });
    }

    /**
     * 开始播放
     */
    private void startPlayback() {
        // The timer is started first because it sets the button to checked before the tracks
        // resume.
        startTimer();
        resumeAll();
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        cancelTimer();
        pauseAll();
    }

    /**
     * 初始化效果标签列表
     */
    public final void initEffectList() {
        effectAdapter = new TabAdapter(getApplicationContext());
        binding.rcvEffectTab.setAdapter(effectAdapter);
        // The order SOURCE, BG, NEARBY matches the fragment order in initMaterialTabs, so one
        // position indexes both the tab list and the pager.
        effectAdapter.addItem(new TabAdapter.TabItem(PlayItem.SOURCE, getString(R.string.base_adjustment)));
        effectAdapter.addItem(new TabAdapter.TabItem(PlayItem.BG, getString(R.string.bgm)));
        effectAdapter.addItem(new TabAdapter.TabItem(PlayItem.NEARBY, getString(R.string.ambient_sounds)));
        effectAdapter.listener = this;
        // 创建中心布局管理器
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        binding.rcvEffectTab.setLayoutManager(centerLayoutManager);
        binding.rcvEffectTab.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F)));
    }

    /**
     * 点击效果标签：切换页面并记录当前项
     */
    @Override
    public boolean onTabSelect(RecyclerView recyclerView, int position) {
        // Changing the pager page also leads to onPageSelected, which scrolls and highlights the
        // tab.
        binding.vpEffectTabPager.setCurrentItem(position);
        currentItem = effectAdapter.getItem(position).getItem();
        return true;
    }

    /**
     * 初始化效果子页
     */
    public final void initMaterialTabs() {
        FragmentAdapter adapter = new FragmentAdapter(this);
        adapter.addFragment(new EffectBaseFragment(), null);
        adapter.addFragment(new BackgroundEffectFragment(), null);
        adapter.addFragment(new EffectNearbyFragment(), null);
        binding.vpEffectTabPager.setAdapter(adapter);
        binding.vpEffectTabPager.addOnPageChangeListener(this);
    }

    /**
     * 加载材料数据
     */
    public final void loadMaterials() {
        new HttpRequest(this).api(new VoiceMaterialListApi())
                .request(new HttpCallback<HttpData<BaseEntity<VoiceMaterialListApi.VoiceMaterial>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<VoiceMaterialListApi.VoiceMaterial>> result) {
                        // Only a successful response with data is split. When it fails, the
                        // material lists keep whatever value they already had.
                        if (result != null && result.getData() != null) {
                            splitMaterials(result.getData().getList());// 拆分成 primary/secondary
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * 切割材料列表为 primaryMaterials/secondaryMaterials
     */
    public final void splitMaterials(List<VoiceMaterialListApi.VoiceMaterial> data) {
        List<VoiceMaterialListApi.VoiceMaterial> primaryList = new ArrayList<>();
        List<VoiceMaterialListApi.VoiceMaterial> secondaryList = new ArrayList<>();
        for (VoiceMaterialListApi.VoiceMaterial voiceMaterial : data) {
            // Type 1 goes to primaryMaterials, and every other type, whatever its value, goes to
            // secondaryMaterials.
            if (voiceMaterial.getType() == 1) {
                primaryList.add(voiceMaterial);
            } else {
                secondaryList.add(voiceMaterial);
            }
        }
        // 触发观察者（赋值）
        primaryMaterials.postValue(primaryList);
        secondaryMaterials.postValue(secondaryList);
    }
    // endregion

    // region 材料选择处理
    /**
     * 速度变更
     */
    private void applyLevel(float  v ) {
        // Speed applies only to the source player, while effectInfo keeps the value for export.
        // restartPlayback then resumes every active track and checks the button.
        sourcePlayer.setSpeed(v);
        effectInfo.setSpeed(v);
        restartPlayback();
    }

    /**
     * 音调变更
     */
    public final void applyRate(float v) {
        sourcePlayer.setPitch(v);
        effectInfo.setPitch(v);
        restartPlayback();
    }

    /**
     * 背景变更
     */
    public final void onBgUrlChanged(String url) {
        // When the URL is empty, the background is stopped before its URL is removed, because
        // stopItem needs the URL to still be in urlMap.
        if (StringUtils.isEmpty(url)){
            stopItem(PlayItem.BG);
            urlMap.remove(PlayItem.BG);
            effectInfo.setBgm("");
        }else {
            urlMap.put(PlayItem.BG, url);
            effectInfo.setBgm(url);
        }
        // Every active track is reloaded from the start, not just the background, so the tracks
        // stay aligned.
        playAll();
    }

    /**
     * 近景变更
     */
    public final void onNearbyUrlChanged(String url) {
        if (StringUtils.isEmpty(url)){
            stopItem(PlayItem.NEARBY);
            urlMap.remove(PlayItem.NEARBY);
            effectInfo.setNearBy("");
        } else {
            urlMap.put(PlayItem.NEARBY, url);
            effectInfo.setNearBy(url);
        }
        playAll();
    }


    /**
     * 恢复播放并重新开始刷新进度
     */
    public final void restartPlayback() {
        // Resumes from the current positions, unlike playAll, which reloads every track.
        resumeAll();
        startTimer();
        binding.cbPlay.setChecked(true);
    }

    /**
     * 调整当前项音量并预览
     */
    public final void previewVolume(float v) {
        // Everything is paused and the button unchecked, then only the current track resumes so
        // its new volume is heard alone. The progress timer stays stopped.
        pausePlayback();
        binding.cbPlay.setChecked(false);
        AiPlayer player = playerMap.get(currentItem);
        if (player == null) {
            return;
        }
        player.resume();
        player.setVolume(v);
    }

    /**
     * 显示音量设置对话框
     */
    public void showVolumeDialog() {
        // 关闭之前的弹窗
        if (volumeDialog != null) volumeDialog.dismiss();
        volumeDialog = new VolumeSetDialog(this);
        volumeDialog.setOnVolumeListener(new VolumeSetDialog.OnVolumeListener() {
            @Override
            public void onVolumeChanged(float volume) {
                previewVolume(volume);
            }

            @Override
            public void onVolumeConfirmed(float volume) {
                // The confirmed value is stored for export, BG into the background volume and
                // other tracks into the ambient volume, and is then previewed like a live change.
                if (currentItem == PlayItem.BG)
                    effectInfo.setBgmVolume(volume);
                else
                    effectInfo.setNearByVolume(volume);
                previewVolume(volume);
            }
        });
        volumeDialog.showPopupWindow();
    }
    // endregion

    // region 切换界面/按钮信息动作
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page callbacks can arrive before initEffectList has built the adapter and layout
        // manager.
        if (effectAdapter == null || centerLayoutManager == null) return;
        // 标签居中滚动
        centerLayoutManager.smoothScrollToPosition(binding.rcvEffectTab, new RecyclerView.State(), currentPage, position);
        if (currentPage != position) currentPage = position;
        currentItem = effectAdapter.getItem(position).getItem();
        effectAdapter.notifyItemRangeChanged(0, effectAdapter.getDataSize() - 1);
        effectAdapter.setSelectedIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    // endregion

    // region 生命周期+按钮事件
    @Override
    public void onResume() {
        super.onResume();
        // 当用户选中“播放”时，从后台返回前台应恢复（即：若播放按钮是勾选态）
        if (binding.cbPlay.isChecked()) {
            startPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 退到后台时暂停播放
        pausePlayback();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSaveEffect) {
            // The sample rate is stored only when the source player reports it through
            // onSampleRateChanged. Until then saving is refused with a toast.
            if (effectInfo.getSourceSampleRateHz() == 0) {
                Toast.show("音频正在处理，请稍后");
                return;
            }
            // 复位导出任务计数
            pendingDownloads = 0;
            try {
                // The clone lets the pipeline overwrite paths without changing effectInfo. If
                // cloning throws, exportInfo keeps its earlier object.
                exportInfo = (EffectInfo) effectInfo.clone();
            } catch (CloneNotSupportedException e) {
                Logger.info("clone e:" + e);
            }
            // This is the same test as !hasEffect(), with no background, no ambient track, and
            // speed and pitch both 1.
            if (StringUtils.isEmpty(effectInfo.getBgm())
                    && StringUtils.isEmpty(effectInfo.getNearBy())
                    && effectInfo.getSpeed() == 1 && effectInfo.getPitch() == 1) {
                Toast.show(getString(R.string.no_effect_added));
                return;
            }
            // 停止预览播放
            binding.cbPlay.setChecked(false);
            pausePlayback();
            // 仅主音频时直接导出（无需合并）
            if (StringUtils.isEmpty(effectInfo.getBgm()) && StringUtils.isEmpty(effectInfo.getNearBy())) {
                showLoadingDelayed(false);
                prepareSource(this::onSourceReadyExport);
            } else {
                // 多步骤：下载/主音频 -> 背景 -> 近景 -> 合成导出
                showLoadingDelayed(false);
                // All three preparations run at once and may finish in any order. Each one calls
                // onDownloadStepDone exactly once on success, and a step that is not needed counts
                // at once.
                prepareSource(this::onSourceReady);
                prepareBgm();
                prepareNearby();
            }
        }
    }

    /**
     * 是否添加了任何效果
     */
    public final boolean hasEffect() {
        return !StringUtils.isEmpty(effectInfo.getBgm()) || !StringUtils.isEmpty(effectInfo.getNearBy())
                || effectInfo.getSpeed() != 1.0 || effectInfo.getPitch() != 1.0;
    }

    /**
     * 获取源音频本地路径，未缓存时先下载
     */
    public final void prepareSource(Utils.Consumer<String> consumer) {
        // The "SETTING" store maps a remote URL to a downloaded local path. A cached path is
        // reused only while the file still exists.
        String path = MMKV.mmkvWithID("SETTING").getString(effectInfo.getSource(), "");
        if (!StringUtils.isEmpty(path) && FileUtils.isFileExists(path)) {
            if (consumer != null) consumer.accept(path);
            return;
        }
        MediaUtil.getSharedInstance().downloadVideo(this, "source", effectInfo.getSource(), new FileDownloadCallback() {
            @Override
            public void onStart(File file) {
            }

            @Override
            public void onProgress(File file, int progress) {
                Logger.debug("download", "downloadSource progress:" + progress);
            }

            @Override
            public void onEnd(File file) {
            }

            @Override
            public void onComplete(File file) {
                Logger.debug("download", "downloadSource onComplete");
                // The new local path is cached under the remote URL so a later save can skip the
                // download.
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getSource(), file.getAbsolutePath());
                if (consumer != null) consumer.accept(file.getAbsolutePath());
            }

            @Override
            public void onError(File file, Exception e) {
                // A failed download hides the loading view, and the step counter never reaches
                // TOTAL_STEPS, so no export starts.
                dismissLoading();
                Toast.show(getString(R.string.audio_save_failed));
            }
        });
    }

    /**
     * 获取背景音本地路径，完成后进入下一步
     */
    public final void prepareBgm() {
        // An empty background, or one that does not start with "http", counts as done at once.
        // exportInfo keeps whatever value it got from the clone.
        if (StringUtils.isEmpty(effectInfo.getBgm()) || !effectInfo.getBgm().startsWith("http")) {
            onDownloadStepDone();
            return;
        }
        String cacheBg = MMKV.mmkvWithID("SETTING").getString(effectInfo.getBgm(), "");
        if (!StringUtils.isEmpty(cacheBg) && FileUtils.isFileExists(cacheBg)) {
            exportInfo.setBgm(cacheBg);
            onDownloadStepDone();
            return;
        }
        MediaUtil.getSharedInstance().downloadVideo(this, "bgm", effectInfo.getBgm(), new FileDownloadCallback() {
            @Override
            public void onStart(File file) {
            }

            @Override
            public void onProgress(File file, int progress) {
                Logger.debug("download", "downloadBgm progress:" + progress);
            }

            @Override
            public void onEnd(File file) {
            }

            @Override
            public void onComplete(File file) {
                Logger.debug("download", "downloadBgm onComplete");
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getBgm(), file.getAbsolutePath());
                exportInfo.setBgm(file.getAbsolutePath());
                onDownloadStepDone();
            }

            @Override
            public void onError(File file, Exception e) {
                dismissLoading();
                Toast.show(getString(R.string.audio_save_failed));
            }
        });
    }

    public final void prepareNearby() {
        // Unlike prepareBgm, only an empty value skips the step. Any non-empty value is looked up
        // in the cache and otherwise downloaded.
        if (StringUtils.isEmpty(effectInfo.getNearBy())) {
            onDownloadStepDone();
            return;
        }
        String cacheNearBy = MMKV.mmkvWithID("SETTING").getString(effectInfo.getNearBy(), "");
        if (!StringUtils.isEmpty(cacheNearBy) && FileUtils.isFileExists(cacheNearBy)) {
            exportInfo.setNearBy(cacheNearBy);
            onDownloadStepDone();
            return;
        }
        MediaUtil.getSharedInstance().downloadVideo(this, "nearBy", effectInfo.getNearBy(), new FileDownloadCallback() {
            @Override
            public void onStart(File file) {
            }

            @Override
            public void onProgress(File file, int progress) {
                Logger.debug("download", "downloadNearBy progress:" + progress);
            }

            @Override
            public void onEnd(File file) {
            }

            @Override
            public void onComplete(File file) {
                Logger.debug("download", "downloadNearBy onComplete");
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getNearBy(), file.getAbsolutePath());
                exportInfo.setNearBy(file.getAbsolutePath());
                onDownloadStepDone();
            }

            @Override
            public void onError(File file, Exception e) {
                dismissLoading();
                Toast.show(getString(R.string.audio_save_failed));
            }
        });
    }

    /**
     * Used in the multi-track flow, where the source is one of the three counted steps.
     */
    public final void onSourceReady(String path) {
        exportInfo.setSource(path);
        onDownloadStepDone();
    }

    public final void onSourceReadyExport(String path) {
        exportInfo.setSource(path);
        exportAudio(false);
    }

    /**
     * 三个准备步骤全部完成后开始合成
     */
    public final void onDownloadStepDone() {
        pendingDownloads++;
        // With TOTAL_STEPS 3, this fires once source, background and ambient have each reported.
        // Speed and pitch both at 1 go straight to merging. Otherwise exportAudio(true) processes
        // the source first and then merges.
        if (pendingDownloads >= TOTAL_STEPS) {
            if (effectInfo.getSpeed() == 1 && effectInfo.getPitch() == 1) {
                mergeAndOpenSave();
            } else {
                exportAudio(true);
            }
        }
    }

    public final void exportAudio(boolean isMergeAudio) {
        coreService.applyEffectOverlay(exportInfo, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File file) {
                // The processed output replaces the source in exportInfo, so the merge that
                // follows uses the speed- and pitch-adjusted audio.
                exportInfo.setSource(file.getAbsolutePath());
                if (isMergeAudio) {
                    mergeAndOpenSave();
                } else {
                    dismissLoading();
                    // Source-only path: the processed file is opened directly with no merge.
                    EffectSaveActivity.launch(EffectSetActivity.this, workTitle, file.getAbsolutePath(), workIcon);
                }
            }

            @Override
            public void onFailure() {
                Toast.show(getString(R.string.audio_clip_failed));
                dismissLoading();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    /**
     * 合成并打开效果保存界面
     */
    public final void mergeAndOpenSave() {
        coreService.applyEffect(exportInfo, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File file) {
                dismissLoading();
                // The extras use the same keys that initViews reads, with the merged file as
                // MEDIA_URL.
                Intent intent = new Intent(EffectSetActivity.this, EffectSaveActivity.class);
                intent.putExtra("WORK_TITLE", workTitle);
                intent.putExtra("MEDIA_URL", file.getAbsolutePath());
                intent.putExtra("WORK_ICON", workIcon);
                startActivity(intent);
            }

            @Override
            public void onFailure() {
                Toast.show(getString(R.string.audio_merge_failed));
                dismissLoading();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released before playerMap is cleared, because stopAll() visits every item
        // in playerMap.
        stopAll();
        cancelTimer();
        // 清除观察者，防止内存泄漏
        releaseListeners();
        // 清除映射
        urlMap.clear();
        playerMap.clear();
    }

    /**
     * 清除观察者，防止内存泄漏
     */
    public final void releaseListeners() {
        // All six LiveData fields are cleared, including the material lists, which this activity
        // never observes itself.
        primaryMaterials.removeObservers(this);
        secondaryMaterials.removeObservers(this);
        levelLiveData.removeObservers(this);
        rateLiveData.removeObservers(this);
        bgUrlLiveData.removeObservers(this);
        nearByUrlLiveData.removeObservers(this);
    }
    // endregion
}
