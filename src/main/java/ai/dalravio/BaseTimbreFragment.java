/*
 * Shared base for fragments that show a horizontal row of voice categories above a grid of voice
 * templates, with preview playback, favorites, search and editing. Categories are shown from an
 * MMKV cache first and then from the server. Once loaded, local favorites and optional "my voices"
 * categories are put in front, and the default category's voices are fetched. Voice lists are
 * cached per category id in voiceListCache, so a category is reused from cache unless a refresh is
 * forced. Edits and collect changes are copied into every cached list by id. Playback state is
 * split between playingPosition, the adapter index being previewed, and voicePlayState, which
 * remembers the category and voice index for restoring or clearing later. Subclasses supply
 * layouts, scene codes, cache keys and how selection and the bottom player view are shown.
 */
package ai.dalravio;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.voice.R;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.data.ReportData;
import com.gardetor.voice.data.VoiceItem;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.AiVoiceTmpRemarkApi;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;
import com.gardetor.voice.http.api.ai.TmpParam;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.ReportActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.ai.EditTimbreDialog;
import com.gardetor.voice.ui.dialog.user.MakingDialog;
import com.gardetor.voice.ui.dialog.user.SongMoreDialog;
import com.gardetor.voice.ui.dialog.user.SwitchLanguageDialog;
import com.gardetor.voice.ui.dialog.user.UpgradeVipDialog;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CenterLayoutManager;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.SoftKeyBoardListener;
import com.gardetor.voice.utils.UploadUtil;
import com.gardetor.voice.utils.login.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.voice.adapter.AiVoiceTmpAdapter;
import app.voice.adapter.TimbreTypeAdapter;

import base.AppBaseFragment;

import decoration.SpacingDecoration;

import log.Logger;
import toast.Toast;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import com.gardetor.voice.data.CollectState;

/**
 * desc   : ai音色基础界面
 */
public abstract class BaseTimbreFragment<T extends androidx.viewbinding.ViewBinding> extends AppBaseFragment<T> implements
        com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    /**
     * Sentinel for "nothing chosen", used for playingPosition and for both indexes kept in
     * voicePlayState; lookups by position check for it before indexing.
     */
    public static final int NO_SELECTION_ID = -1;
    /**
     * Ids of the two local categories inserted by addFixedTypes; refreshCurrentType routes on
     * them, and COLLECT_TYPE_ID is also the voiceListCache key of the favorites list.
     */
    public static final int COLLECT_TYPE_ID = -1000;
    public static final int MY_TIMBRE_TYPE_ID = -1001;

    public ImageView searchCloseIcon;
    public RecyclerView rvTimbreType, rvTimbreList;
    /**
     * Category row adapter; selectedTypeIndex and defaultTypeIndex are positions in its data,
     * which include the local categories once addFixedTypes has run.
     */
    public final TimbreTypeAdapter typeAdapter = new TimbreTypeAdapter();

    public ShapeConstraintLayout bottomView;
    public EditText searchInput;
    public TextView searchText;
    public Group editGroup;
    public GifImageView gifView;
    // 选中的音色类型
    public int selectedTypeIndex;
    // 首页
    public HomeActivity homeActivity;
    /**
     * Set only by showGif; while it is null the gif resume, pause and stop helpers do nothing, so
     * audio preview still works without the animation.
     */
    public GifDrawable gifDrawable;

    /**
     * Registered in initView; the long-click handler launches login with it, and its result only
     * leads to onLoginRefresh, not to a retry of the collect.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    // 声音列表
    public AiVoiceTmpAdapter voiceAdapter = new AiVoiceTmpAdapter(getVoiceItemLayout());
    // 记录音色声音的选中状态
    public final VoiceItem voicePlayState = new VoiceItem();

    /**
     * Position the category row last scrolled to; scrollToType passes it as the start of the next
     * smooth scroll.
     */
    public int lastScrollPosition;
    /**
     * Calls an abstract method from a field initializer, which Java runs before the subclass's own
     * fields are initialized; getDefaultTypeIndex, like getVoiceItemLayout used for voiceAdapter,
     * must not depend on subclass fields. addFixedTypes reads it again later.
     */
    public int defaultTypeIndex = getDefaultTypeIndex();
    public CenterLayoutManager timbreLayoutManager;
    public EditTimbreDialog editTimbreDialog;
    public MakingDialog makingDialog;
    /**
     * Adapter index of the voice last clicked for preview, or NO_SELECTION_ID; clearPlayingState
     * uses the old value to undo that row's flags before the index is replaced.
     */
    public int playingPosition = NO_SELECTION_ID;
    /**
     * One player for the whole fragment; playPreview stops it and re-initializes it for each
     * voice.
     */
    public final AiPlayer aiPlayer = new AiPlayer();

    /**
     * The click handler's order matters because setTypeSelected acts on whatever selectedTypeIndex
     * points to: the old entry is unmarked before the index changes and the new one is marked
     * after. The row then scrolls, the bottom view hides and the category loads from cache if
     * possible.
     */
    private void initTypeListView() {
        timbreLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvTimbreType.setAdapter(typeAdapter);
        rvTimbreType.setLayoutManager(timbreLayoutManager);
        rvTimbreType.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15), SizeUtils.dp2px(0)));
        typeAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Placeholder rows hold null, so taps on them are ignored.
            if (typeAdapter.getItem(position) == null) {
                return;
            }

            // 取消之前选中的音色类型
            setTypeSelected(false);
            // 音色类型
            selectedTypeIndex = position;
            // 选中当前点击的音色类型
            setTypeSelected(true);
            // 点击音色类型平滑居中
            scrollToType(position);
            // 隐藏底部播放框
            hideBottomView();
            // 刷新音色声音列表
            refreshCurrentType(false);
        });
        // 默认数据
        typeAdapter.setList(Arrays.asList(new AiVoiceTypeApi.AiVoiceTypeData[4]));


    }



    /**
     * 音色音色类型平滑居中
     *
     * @param position 点击的位置
     */
    private void scrollToType(int position) {
        // 点击音色类型平滑居中
        timbreLayoutManager.smoothScrollToPosition(rvTimbreType, new RecyclerView.State(), lastScrollPosition, position);
        // The scroll starts from the previous position, so the record is updated only after the
        // call.
        if (lastScrollPosition != position) {
            lastScrollPosition = position;
        }
    }

    /**
     * 初始化音色声音列表视图
     */
    private void initVoiceListView() {
        // A blank 70 dp view added under the grid as a footer, leaving empty space after the last
        // row.
        View headerView = new View(getContext());
        int height = ConvertUtils.dp2px(70);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // 初始化音色声音列表
        rvTimbreList.setLayoutManager(new GridLayoutManager(getBaseActivity(), getSpanCount()));
        rvTimbreList.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(15), SizeUtils.dp2px(10)));
        rvTimbreList.setAdapter(voiceAdapter);
        voiceAdapter.addFooterView(headerView);
        // 设置条目的点击事件
        voiceAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Plain taps start a preview, or open the editor when the adapter is in edit mode.
            onVoiceItemClick(position);
        });

        voiceAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            // The top edit icon opens the edit dialog directly; the more icon opens a menu whose
            // edit and report actions use the same position.
            if (itemView.getId() == R.id.ivTopEdit) {
                // 修改音色信息
                openEditTimbre(position);
            } else if (itemView.getId() == R.id.ivMore) {
                // 打开更多
                showMoreDialog(position);
            }
        });

        // 设置条目的长按事件
        voiceAdapter.setOnItemLongClickListener((adapter, itemView, position) -> {
            // Every branch returns true, so a long press never also fires the item click; in edit
            // mode it does nothing else.
            if (voiceAdapter.isEditMode()) {
                // 编辑状态无需收藏
                return true;
            }

            // Guests go to login; nothing is collected in this press.
            if (!UserUtils.isLogin()) {
                // 去登陆
                loginLauncher.launch(new Intent(getContext(), LoginActivity.class));
                return true;
            }
            // A placeholder row has no voice to collect.
            if (voiceAdapter.getItem(position) == null) {
                return true;
            }
            // 触碰反馈
            vibrate();
            // 设置收藏默认状态
            int state = CollectState.COLLECT;
            // Any non-zero isCollect counts as collected, so the press cancels it; zero means the
            // press collects.
            if (voiceAdapter.getItem(position).getIsCollect() != 0) {
                state = CollectState.CANCEL;
            }
            // 执行收藏
            collectVoice(position, state, voiceAdapter.getItem(position).getId());
            // 不需要执行点击事件
            return true;
        });
        // Twelve null placeholders fill the grid until real data arrives; the item click and
        // long-click handlers skip them through their null checks.
        voiceAdapter.setList(Arrays.asList(new AiVoiceTmpApi.AiVoiceTmpData[12]));
    }

    /**
     * A 100 ms haptic pulse through the system vibrator service, given as feedback for the
     * long-press collect.
     */
    private void vibrate() {
        ((Vibrator) getBaseActivity().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
    }

    /**
     * 初始化声音列表数据
     */
    public void loadVoiceList(boolean isApplyRefreshMode) {
        // Any running preview is stopped and the bottom view hidden before the list changes, so no
        // stale row keeps the player.
        hideBottomView();
        // 停止播放
        stopPlayback();
        // Read before the request and captured by the callback, so the response is cached under
        // the type that was asked for even if another category is tapped while it is in flight.
        int typeId = currentTypeId();

        // Without a forced refresh, a non-empty cached list is shown and no request is made.
        if (!isApplyRefreshMode && loadCachedVoices(selectedTypeIndex, typeId)) {
            hideLoading();
            return;
        }
        // 加载音色声音列表
        ApiUtil.getInstance().fetchVoiceTmpls(this,
                buildTypeParam(typeId),
            r -> onVoiceListLoaded(typeId, r));
    }

    /**
     * Returns false when nothing usable is cached for typeID (empty cache, missing key or empty
     * list), telling the caller to fetch. Otherwise every cached item's selected flag is cleared
     * first, so only the selection restored in fillVoiceList stays marked.
     */
    public boolean loadCachedVoices(int selectedTypeIndex, int typeID) {
        // 音乐缓存是否为空，如果为空，只需要重新从网络加载音乐就行。所以，返回false
        if (voiceListCache.isEmpty()) {
            return false;
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> voiceList = voiceListCache.get(typeID);
        if (voiceList == null || voiceList.isEmpty()) {
            return false;
        }
        for (AiVoiceTmpApi.AiVoiceTmpData voice : voiceList) {
            voice.setSelected(false);
        }
        fillVoiceList(selectedTypeIndex, voiceList);
        return true;
    }

    /**
     * 初始化声音类型数据
     */
    public void loadTypeList() {
        // 先显示缓存的类型
        List<AiVoiceTypeApi.AiVoiceTypeData> tempList = MMKVUtils.getObjectList(getCacheKey(), new AiVoiceTypeApi.AiVoiceTypeData());
        // The stored list already contains the local categories, because onTypeListLoaded saves it
        // after addFixedTypes has inserted them.
        typeAdapter.setList(tempList);
        // 加载音色类型列表
        ApiUtil.getInstance().fetchVoiceTypes(this, buildBaseParam(),
            list -> {
                onTypeListLoaded(list);
            });
    }

    /**
     * Stop ends the track in the player, while pause keeps it for resumePlayback; in both cases
     * the gif is only paused.
     */
    public void stopPlayback() {
        pauseGif();
        aiPlayer.stop();
    }

    public void pausePlayback() {
        pauseGif();
        aiPlayer.pause();
    }

    public void resumePlayback() {
        resumeGif();
        aiPlayer.resume();
    }

    /**
     * Listener: when the track reaches STATE_ENDED, both player and gif are stopped, so the
     * animation does not outlast the sound. resumePlayback after playAudio then starts the player
     * and resumes the gif if one is loaded.
     */
    public void playPreview(String url) {
        // 点击之前先停止播放其它音频
        stopPlayback();
        // 初始化播放器
        aiPlayer.initialize(getBaseActivity(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // 停止播放
                    stopPlayback();
                }
            }
        });
        // 设置播放地址
        aiPlayer.playAudio(url);
        // 开始播放
        resumePlayback();
    }

    /**
     * Order matters: clearPlayingState must run while playingPosition still names the previous
     * row, and only then is the index replaced. The new row is marked, setVoiceSelected(position,
     * false) lets the subclass show its bottom view, and the selection is saved.
     */
    public void onVoiceItemClick(int position) {
        if (voiceAdapter.getItem(position) == null) {
            return;
        }
        if (voiceAdapter.isEditMode()) {
            openEditTimbre(position);
            return;
        }
        stopPlayback();
        // 清除播放状态
        clearPlayingState();
        // 当前播放的音频索引
        playingPosition = position;
        // 当前点击的音频状态
        selectVoice(position);
        // 是否显示底部框
        setVoiceSelected(position, false);
        // 保存当前切换的类型和音色，用于回到首页恢复
        saveSelection();
    }

    /**
     * 保存当前切换的类型和音色，用于回到首页恢复
     */
    public void saveSelection() {
        // The favorites page keeps no restorable selection, so voicePlayState is left unchanged
        // there.
        if (isFavoritePage()) {
            return;
        }
        voicePlayState.setTypePos(selectedTypeIndex);
        voicePlayState.setTmpPos(playingPosition);
    }

    /**
     * Position and state are captured so onCollectResult updates the same row and writes the
     * matching flag when the request returns.
     */
    public void collectVoice(int position, int state, int voiceId) {
        // 埋点
        reportEvent("tone_collection_click");
        // 执行收藏或取消操作
        ApiUtil.getInstance().collectItem(getBaseActivity(), getCollectSource(), state, String.valueOf(voiceId),
                o1 -> onCollectResult(state, position, o1));
    }

    private void showMoreDialog(int position) {
        SongMoreDialog dialog = new SongMoreDialog(getBaseActivity());
        dialog.setReportVisible(true).showPopupWindow();
        dialog.listener = new SongMoreDialog.SongMoreListener() {
            @Override
            public void onEdit() {
                openEditTimbre(position);
            }

            @Override
            public void onReport() {
                // The report payload is built from the row's id, title and icon at the moment
                // Report is chosen.
                AiVoiceTmpApi.AiVoiceTmpData voice = voiceAdapter.getItem(position);
                ReportData data = new ReportData(voice.getId(), voice.getTitle(), voice.getIcon());
                openReport(data);
            }
        };
    }

    public void openReport(ReportData data) {
        // Uses homeActivity as the intent context; the payload travels under the key
        // AiVoiceTmpData.
        Intent intent = new Intent(homeActivity, ReportActivity.class);
        intent.putExtra("AiVoiceTmpData", data);
        startActivity(intent);
    }

    // 隐藏底部view并重置记录的类型
    public void stopPlaybackState() {
        // Resetting typePos makes clearTaskState and currentVoice treat nothing as selected;
        // tmpPos keeps its old value.
        hideBottomView();
        // 重置记录的类型
        voicePlayState.setTypePos(NO_SELECTION_ID);
    }

    /**
     * 是否添加“我的音色”类型
     *
     * @return true添加，false不添加
     */
    public abstract boolean shouldShowMyTimbre();

    /**
     * 加上首页的收藏
     *
     * @param typeList 音色类型列表
     */
    private void addFixedTypes(List<AiVoiceTypeApi.AiVoiceTypeData> typeList) {
        // Example: server types [A, B, C] become [favorites, my voices, A, B, C] when
        // shouldShowMyTimbre is true, or [favorites, A, B, C] otherwise; a default index of 2 then
        // marks A or B.
        typeList.add(0, new AiVoiceTypeApi.AiVoiceTypeData(COLLECT_TYPE_ID, getString(R.string.user_collect), false));
        if (shouldShowMyTimbre()) {
            // 加上首页的我的音色
            typeList.add(1, new AiVoiceTypeApi.AiVoiceTypeData(MY_TIMBRE_TYPE_ID, "我的音色", false));
        }
        // Both indexes are reset here, so a freshly loaded type list starts on the default
        // category; the selected flag is set only when that index exists.
        selectedTypeIndex = defaultTypeIndex = getDefaultTypeIndex();
        if (typeList.size() > defaultTypeIndex) {
            typeList.get(defaultTypeIndex).setSelected(true);
        }
        typeAdapter.setList(typeList);
    }

    // 获取默认选中的类型索引
    public abstract int getDefaultTypeIndex();

    /**
     * An empty response is not cached, so the next visit to that type fetches again. A non-empty
     * one replaces the cached list and goes straight into the adapter without the selection
     * restore done in fillVoiceList.
     */
    private void onVoiceListLoaded(int typeId, List<AiVoiceTmpApi.AiVoiceTmpData> tempVoiceList) {
        hideLoading();
        if (tempVoiceList.isEmpty()) {
            showNoWorkerView();
        } else {
            // 更新缓存: 将当前类型的最新数据存入缓存
            voiceListCache.put(typeId, tempVoiceList);
            // 刷新RecyclerView
            voiceAdapter.setList(tempVoiceList); // 使用Adapter的更新方法
            onVoiceListUpdated();
        }
    }

    /**
     * Empty hook for subclasses, called after onVoiceListLoaded or fillVoiceList (outside the
     * favorites path) has filled the adapter.
     */
    public void onVoiceListUpdated() {

    }

    /**
     * Also used for empty search results. The list is cleared, and tapping the empty layout posts
     * index 1 to the home activity's selected-fragment LiveData.
     */
    private void showNoWorkerView() {
        voiceAdapter.setList(new ArrayList<>());
        voiceAdapter.setEmptyView(R.layout.layout_no_worker);
        voiceAdapter.getEmptyLayout().setOnClickListener(v -> {
            // 切换首页标签
            homeActivity.selectedFragmentLiveData.postValue(1);
        });
    }

    /**
     * Favorites skip loadCachedVoices and are fetched on every visit; the result is still cached
     * under COLLECT_TYPE_ID so syncVoiceAcrossCaches and clearTaskState can see it.
     */
    public void loadFavoriteList() {
        // 停止播放
        stopPlayback();
        // 在这里请求服务器的数据
        ApiUtil.getInstance().fetchVoiceTmpls(this, buildFavoriteParam(),
            list -> onFavoriteLoaded(list));
    }

    /**
     * Same scene fields as other requests, plus collect set to 1.
     */
    public final TmpParam buildFavoriteParam() {
        return buildBaseParam().setCollect(1);
    }

    // 收藏场景值
    public abstract int getCollectSource();

    /**
     * An empty response shows the favorites empty layout and leaves any earlier cached favorites
     * in place.
     */
    protected void onFavoriteLoaded(List<AiVoiceTmpApi.AiVoiceTmpData> voiceTmpList) {
        hideLoading();
        if (voiceTmpList.isEmpty()) {
            showFavoriteEmpty();
        } else {
            // 缓存收藏列表
            voiceListCache.put(COLLECT_TYPE_ID, voiceTmpList);
            // 刷新RecyclerView
            voiceAdapter.setList(voiceTmpList);
        }
    }

    private void showFavoriteEmpty() {
        voiceAdapter.setList(new ArrayList<>());
        voiceAdapter.setEmptyView(R.layout.layout_favorite_no_data);
    }

    /**
     * State 1 is shown as a successful collect and writes isCollect 1; any other state is shown as
     * a cancel and writes 0.
     */
    private void onCollectResult(int state, int position, Object o1) {
        if (state == 1) {
            Toast.show(getString(R.string.collect_success));
            updateCollectState(position, 1);
        } else {
            Toast.show(getString(R.string.cancel_collect_success));
            updateCollectState(position, 0);
        }
    }

    /**
     * Routing by the current category id: no type or id 0 does nothing, COLLECT_TYPE_ID fetches
     * favorites, MY_TIMBRE_TYPE_ID only hides the bottom view and resets the saved type, and any
     * other id loads that category's voices, from cache unless isApplyRefreshMode is true.
     */
    public void refreshCurrentType(boolean isApplyRefreshMode) {
        AiVoiceTypeApi.AiVoiceTypeData type = currentType();
        if (type == null || type.getId() == 0) {
            return;
        }

        // 收藏
        if (type.getId() == COLLECT_TYPE_ID) {
            // 请求收藏列表
            loadFavoriteList();
            return;
        }

        // 我的音色
        if (type.getId() == MY_TIMBRE_TYPE_ID) {
            // 隐藏底部view并重置记录的类型
            stopPlaybackState();
            return;
        }

        // 加载音色声音列表
        loadVoiceList(isApplyRefreshMode);
    }

    /**
     * Null rows are ignored before anything changes; otherwise the row is marked selected and
     * playing, redrawn and reported to analytics.
     */
    public void selectVoice(int position) {
        AiVoiceTmpApi.AiVoiceTmpData voice = voiceAdapter.getItem(position);
        if (voice == null) {
            return;
        }

        // 设置声音选中和播放状态
        voice.setSelected(true);
        voice.setPlaying(true);
        voiceAdapter.notifyItemChanged(position);

        // 音色埋点
        reportTypeClick(voice.getTitle(), voice.getId());
    }

    /**
     * The label joins name and id with an underscore: title "Warm" with id 12 gives "Warm_12".
     */
    public void reportTypeClick(String name, int id) {
        // 上报音色点击事件
        MobclickAgent.onEvent(getContext(), "home_voice_type",
                String.format(Locale.getDefault(), "%s_%d", name, id));
    }

    public void reportEvent(String eventName) {
        MobclickAgent.onEvent(getContext(), eventName);
    }

    /**
     * On the favorites category the row is removed whatever the new state, the change is copied to
     * other cached lists by id, and the empty view appears once the last row is gone. Elsewhere
     * the row stays, setVoiceSelected(position, true) hides the bottom view, and the row is
     * redrawn.
     */
    private void updateCollectState(int position, int state) {
        AiVoiceTmpApi.AiVoiceTmpData voice = voiceAdapter.getItem(position);
        voice.setIsCollect(state);

        if (currentTypeId() == COLLECT_TYPE_ID) {
            // 当前在音色收藏
            bottomView.setVisibility(View.GONE);
            // 更新收藏列表
            voiceAdapter.removeAt(position);
            // 更新音色仓库
            syncVoiceAcrossCaches(voice);
            // 最后一首歌移除了，则显示空空如也
            if (voiceAdapter.getData().isEmpty()) {
                showFavoriteEmpty();
            }
            return;
        }
        setVoiceSelected(position, true);
        // 刷新列表
        voiceAdapter.notifyItemChanged(position);
    }

    /**
     * 设置声音选中和显示底部view
     *
     * @param isOnlyHide 是否隐藏底部view
     */
    public abstract void setVoiceSelected(int position, boolean isOnlyHide);

    /**
     * 是否是收藏页面
     */
    public abstract boolean isFavoritePage();

    /**
     * typeList is changed in place by addFixedTypes, which sets it on the adapter again, and the
     * saved copy includes the local categories. loadVoiceList(false) then shows the default
     * category, from cache when present.
     */
    private void onTypeListLoaded(List<AiVoiceTypeApi.AiVoiceTypeData> typeList) {
        // 刷新RecyclerView
        typeAdapter.setList(typeList);
        // 加上首页的收藏
        addFixedTypes(typeList);
        // 缓存数据
        MMKVUtils.saveObjectList(typeList, getCacheKey());
        // 加载音色声音列表
        loadVoiceList(false);
    }

    /**
     * 返回音色类型缓存key
     */
    public abstract String getCacheKey();


    /**
     * Keyed by category id, including COLLECT_TYPE_ID for favorites. The cached lists hold the
     * same item objects given to the adapter, so flag changes made through the adapter are visible
     * when clearTaskState and currentVoice read the cache.
     */
    public final Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> voiceListCache = new ConcurrentHashMap<>();
    // 场景值
    public abstract int getSceneCode();

    // 刷新场景值
    public abstract int getRefreshScene();

    public void loadAiUse(Utils.Consumer<Boolean> keyConsumer) {
        // The consumer is passed through unchanged; callers here only log the result.
        ApiUtil.getInstance().getAiUse(this, keyConsumer);
    }

    /**
     * The activity result code is ignored; only the login state on return decides whether
     * onLoginRefresh runs.
     */
    private void refreshAfterLogin(ActivityResult result) {
        if (UserUtils.isLogin()) {
            onLoginRefresh();
        }
    }

    /**
     * Empty hook for subclasses that need to reload after a successful login.
     */
    public void onLoginRefresh() {
    }

    public void registerLoginLauncher() {
        // Builds the launcher used by the long-press login redirect; initView calls this during
        // setup, before any long press can use it.
        loginLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> refreshAfterLogin(result));
    }


    /**
     * Starts only when a drawable exists and is not already playing, so repeated calls do not
     * restart the animation.
     */
    public void resumeGif() {
        if (gifDrawable == null || gifDrawable.isPlaying()) {
            return;
        }
        gifDrawable.start();
    }

    /**
     * Stops rather than pauses the loaded animation; it does nothing when no gif was loaded.
     */
    public void stopGif() {
        if (gifDrawable != null) {
            gifDrawable.stop();
        }
    }

    public abstract int getVoiceItemLayout();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // homeActivity stays null when the host is not HomeActivity; openReport, the empty-view
        // click and onMakingCompleted use it.
        if (context instanceof HomeActivity) {
            this.homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The making dialog is closed first. With no scheduler given, the Observable runs
        // clearTaskState synchronously during subscribe on this thread, and an exception there is
        // logged by its stack trace instead of leaving onPause.
        dismissPopup();

        // 停止播放并清除播放状态
        io.reactivex.rxjava3.disposables.Disposable disposable = Observable.fromCallable(() -> {
            clearTaskState();
            return 0;
        }).subscribe(
            o -> {
            }, e -> {
                Logger.logStack(e.getStackTrace());
            });
        disposables.add(disposable);
    }

    /**
     * Stops playback, then clears the playing flag of the last previewed voice. On favorites the
     * adapter row at playingPosition is used; elsewhere the voice is found through voicePlayState
     * in the per-type cache.
     */
    public final void clearTaskState() {
        stopPlayback();
        AiVoiceTmpApi.AiVoiceTmpData lastSelectedVoice;
        if (isFavoritePage() && NO_SELECTION_ID != playingPosition) {
            // 是收藏页面
            lastSelectedVoice = voiceAdapter.getItem(playingPosition);
            if (lastSelectedVoice == null) {
                return;
            }
            lastSelectedVoice.setPlaying(false);
            return;
        }
        // The cache is used instead of the adapter because the adapter may by now show another
        // category or search results.
        if (NO_SELECTION_ID == voicePlayState.getTypePos() || NO_SELECTION_ID == voicePlayState.getTmpPos()) {
            return;
        }

        AiVoiceTypeApi.AiVoiceTypeData lastSelectedType = typeAdapter.getItem(voicePlayState.getTypePos());
        if (lastSelectedType == null) {
            return;
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> lastSelectedVoiceList = voiceListCache.get(lastSelectedType.getId());
        if (lastSelectedVoiceList == null || lastSelectedVoiceList.isEmpty()) {
            return;
        }
        lastSelectedVoice = lastSelectedVoiceList.get(voicePlayState.getTmpPos());
        if (lastSelectedVoice == null) {
            return;
        }
        lastSelectedVoice.setPlaying(false);
    }

    /**
     * Loads the playing animation from the app assets and shows it; on failure the error is logged
     * and gifDrawable keeps its earlier value.
     */
    public void showGif() {
        try {
            gifDrawable = new GifDrawable(getBaseActivity().getAssets(), "tmp_playing_animation.gif");
            gifView.setVisibility(View.VISIBLE);
            gifView.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            Logger.log("GifDrawable err" + e.getLocalizedMessage());
        }
    }

    public void pauseGif() {
        if (gifDrawable != null) {
            gifDrawable.pause();
        }
    }

    /**
     * When the adapter holds no more entries than defaultTypeIndex, a new empty type is returned
     * instead of indexing. Example: default index 2 with only 2 entries gives the empty type.
     * Otherwise the entry at selectedTypeIndex is returned, which callers such as
     * refreshCurrentType null-check.
     */
    public AiVoiceTypeApi.AiVoiceTypeData currentType() {
        if (typeAdapter.getData().size() <= defaultTypeIndex) {
            return new AiVoiceTypeApi.AiVoiceTypeData();
        }
        return typeAdapter.getItem(selectedTypeIndex);
    }

    /**
     * 刷新ai值
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAiUse(RefreshAiUse msg) {
        // 加载ai值
        loadAiUse(result -> Logger.log("getAiUse result:" + result));
        // 刷新声音列表
        refreshCurrentType(true);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh always passes true, so the per-type cache is bypassed and the list is
        // fetched again.
        refreshCurrentType(true);
    }

    @Override
    public void initData() {
        // Types load for every user, and the AI usage value only when logged in.
        loadTypeList();
        if (UserUtils.isLogin()) {
            // 加载ai值
            loadAiUse(result -> Logger.log("getAiUse result:" + result));
        }
    }

    /**
     * Returns 0 when there is no current type; loadVoiceList then requests with type id 0.
     */
    public int currentTypeId() {
        AiVoiceTypeApi.AiVoiceTypeData type = currentType();
        if (type == null) {
            return 0;
        }
        return type.getId();
    }

    /**
     * Each "nothing selected" case (no preview index, no saved type, missing type or empty cache)
     * returns a new empty item rather than null.
     */
    public AiVoiceTmpApi.AiVoiceTmpData currentVoice() {
        if (NO_SELECTION_ID == playingPosition) {
            return new AiVoiceTmpApi.AiVoiceTmpData();
        }

        // 收藏页面
        if (isFavoritePage()) {
            // 上一首选中的音色
            return voiceAdapter.getItem(playingPosition);
        }
        int selectedTypeIndex = voicePlayState.getTypePos();
        if (NO_SELECTION_ID == selectedTypeIndex) {
            return new AiVoiceTmpApi.AiVoiceTmpData();
        }
        // 上一次选中的类型
        AiVoiceTypeApi.AiVoiceTypeData lastSelectedType = typeAdapter.getItem(selectedTypeIndex);
        if (lastSelectedType == null) {
            return new AiVoiceTmpApi.AiVoiceTmpData();
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> lastSelectedVoiceList = voiceListCache.get(lastSelectedType.getId());
        if (lastSelectedVoiceList == null || lastSelectedVoiceList.isEmpty()) {
            return new AiVoiceTmpApi.AiVoiceTmpData();
        }
        // 上一首选中的音色
        return lastSelectedVoiceList.get(voicePlayState.getTmpPos());
    }

    // 获取网格布局数量
    public abstract int getSpanCount();

    public abstract void hideLoading();


    // 恢复界面
    public final void restoreSearchView() {
        // Undoes searchVoice: shows the category row again, hides the bottom view, restores
        // playingPosition from the saved tmpPos and reloads the current category, from cache when
        // present.
        if (searchCloseIcon != null) {
            // 隐藏关闭按钮
            searchCloseIcon.setVisibility(View.GONE);
        }
        if (rvTimbreType != null) {
            // 音色类型
            rvTimbreType.setVisibility(View.VISIBLE);
        }

        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            // 隐藏底部播放框
            bottomView.setVisibility(View.GONE);
        }
        // 恢复上一回来后的音色
        playingPosition = voicePlayState.getTmpPos();
        // 恢复界面
        refreshCurrentType(false);
    }

    /**
     * 输入框内容是否可以垂直滚动
     */
    public boolean canVerticalScroll(EditText editText) {
        // Difference between the text layout height and the visible content height. Example: text
        // 300 px in a 200 px box with 10 px padding top and bottom gives 300 - 180 = 120, so
        // scrolling is possible while scrollY is above 0 or below 119.
        int scrollY = editText.getScrollY();
        int scrollDifference = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollDifference == 0) {
            return false;
        }
        // Text shorter than the box gives a negative difference; with scrollY 0 both tests fail
        // and the result is false.
        return scrollY > 0 || scrollY < scrollDifference - 1;
    }


    @Override
    public void initView() {
        // 重置列表数量
        voiceAdapter.setSpanCount(getSpanCount());
        // bindViews must come before the setup calls because they read the bound fields and return
        // early when a view is missing; the span count is given to the adapter before the grid is
        // built.
        bindViews();
        // Flag kept by the base class; onRefreshAiUse in this class is an EventBus subscriber on
        // the main thread.
        useEventBus = true;
        setupSearchInput();
        setupKeyboardListener();
        registerLoginLauncher();
        initTypeListView();
        initVoiceListView();
    }

    private void bindViews() {
        // Views are looked up by id in the binding root; an id absent from a subclass layout
        // leaves its field null, and the search and bottom-view helpers check for that.
        searchCloseIcon = binding.getRoot().findViewById(R.id.ivSearchClose);
        rvTimbreType = binding.getRoot().findViewById(R.id.rcv_timbre_type);
        rvTimbreList = binding.getRoot().findViewById(R.id.rcv_timbre_list);
        bottomView = binding.getRoot().findViewById(R.id.sclBottomView);
        searchInput = binding.getRoot().findViewById(R.id.etSearch);
        searchText = binding.getRoot().findViewById(R.id.tvSearch);
        editGroup = binding.getRoot().findViewById(R.id.group_edit);
        gifView = binding.getRoot().findViewById(R.id.gifImageView);
    }

    ////////////////////////////// 回车搜索事件和搜索内容变化事件和软键盘弹起关闭事件 /////////////////////////////////

    public final void setupSearchInput() {
        if (searchInput == null) {
            return;
        }

        // 软键盘回车键显示为搜索
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // 软键盘搜索事件
        searchInput.setOnEditorActionListener(
                (v, actionId, event) -> {
                    // Only the search IME action is handled; other actions return false so the
                    // default handling runs.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        // 搜索音色
                        searchFromInput();
                        return true;
                    }
                    return false;
                });

        // 搜索框输入内容变化事件
        searchInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Emptying the box restores the category view and reloads the current
                        // category; any text shows the close icon.
                        if (s == null || StringUtils.isEmpty(s.toString())) {
                            restoreSearchView();
                        } else {
                            if (searchCloseIcon != null) {
                                // 显示关闭按钮
                                searchCloseIcon.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        // 获取焦点事件
        searchInput.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    // While the input has focus, the search button shows and the edit group hides;
                    // keyBoardHide reverses both.
                    if (hasFocus) {
                        if (searchText != null) {
                            searchText.setVisibility(View.VISIBLE);
                        }
                        if (editGroup != null) {
                            editGroup.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public final void setupKeyboardListener() {
        SoftKeyBoardListener.setListener(
                getBaseActivity(),
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    /**
                     * 键盘关闭的时候
                     * @param keyBoardHeight 键盘高度
                     */
                    @Override
                    public void keyBoardHide(int keyBoardHeight) {
                        // 清除搜索框的焦点
                        if (searchInput != null) {
                            // Closing the keyboard ends search editing: focus leaves the input,
                            // the edit group returns only for logged-in users, and the search
                            // button hides.
                            searchInput.clearFocus();
                        }
                        if (editGroup != null) {
                            editGroup.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
                        }
                        // 隐藏搜索文本
                        if (searchText != null) {
                            searchText.setVisibility(View.GONE);
                        }
                    }

                    /**
                     * 键盘弹出的时候
                     * @param keyBoardHeight 键盘高度
                     */
                    @Override
                    public void keyBoardShow(int keyBoardHeight) {
                        // 键盘打开暂未处理
                    }
                });
    }

    /**
     * 音色搜索
     *
     * @param keyWord 搜索词
     */
    private void searchVoice(String keyWord) {
        // Hides the category row and bottom view and resets playingPosition, so a later click does
        // not clear flags on an index from the previous list.
        if (rvTimbreType != null) {
            // 音色类型
            rvTimbreType.setVisibility(View.GONE);
        }
        if (bottomView != null && bottomView.getVisibility() == View.VISIBLE) {
            // 隐藏底部播放框
            bottomView.setVisibility(View.GONE);
        }
        // 重置播放索引
        playingPosition = NO_SELECTION_ID;

        // 清除焦点
        if (searchInput != null) {
            searchInput.clearFocus();
        }

        // 搜索请求
        ApiUtil.getInstance().fetchVoiceTmpls(this, buildSearchParam(keyWord),
            list -> {
                onSearchResult(list);
            });
    }

    /**
     * 搜索回车点击事件
     */
    public void searchFromInput() {
        if (searchInput == null) {
            return;
        }
        // Blank input shows a toast instead of searching.
        String searchKeyWord = searchInput.getText().toString();
        if (StringUtils.isEmpty(searchKeyWord)) {
            Toast.show(getString(R.string.input_keyword));
            return;
        }
        // 音色搜索
        searchVoice(searchKeyWord);
    }

    // 构建基础查询参数（公共字段）
    public final TmpParam buildBaseParam() {
        // Each builder starts from a new TmpParam(0), so setters from one request never carry into
        // another. Scene code 8 sets the category tab flag, 57 sets the tag tab flag, and any
        // other code sets neither.
        TmpParam param = new TmpParam(0);
        // 根据场景设置字段
        if (getSceneCode() == 8) {
            param.setCategoryTab(1);
        } else if (getSceneCode() == 57) {
            param.setTagTab(1);
        }
        return param;
    }

    // 构建类型查询参数
    public final TmpParam buildTypeParam(int typeId) {
        // Type requests add the category id to the scene fields; loadVoiceList uses them.
        return buildBaseParam()
                .setTypeId(typeId);
    }

    // 构建默认查询参数
    public final TmpParam buildDefaultParam() {
        return buildBaseParam();
    }

    // 构建搜索查询参数
    public final TmpParam buildSearchParam( String key) {
        // Search requests add the keyword to the scene fields; searchVoice uses them.
        return buildBaseParam()
                .setKeyword(key);
    }


    /**
     * Results go through fillVoiceList with index 0, so outside favorites category 0 becomes the
     * selected category and gets prepareVoiceTypeState.
     */
    private void onSearchResult(List<AiVoiceTmpApi.AiVoiceTmpData> searchList) {
        if (searchList.isEmpty()) {
            showNoWorkerView();
        } else {
            // 显示编辑区域
            if (editGroup != null) {
                editGroup.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
            }
            if (searchText != null) {
                searchText.setVisibility(View.GONE);
            }
            // 刷新RecyclerView
            fillVoiceList(0, searchList);
        }
    }

    //////////////////////////////编辑事件//////////////////////////////////////////
    protected void onTimbreEdited(int position, AiVoiceTmpApi.AiVoiceTmpData voiceData,
            AiVoiceTmpApi.AiVoiceTmpData tempVoiceData) {
        // Loading shows until submitRemark finishes or the upload calls dismissLoading. Without a
        // new icon, only the title is copied to the list item and that item is submitted. With
        // one, the edited copy is uploaded and submitted, and its values reach the list item
        // through updateVoiceInfo.
        showLoading(false);
        if (StringUtils.isEmpty(tempVoiceData.getIcon())) {
            // 没有新封面，只提交备注
            voiceData.setTitle(tempVoiceData.getTitle());
            submitRemark(position, voiceData);
        } else {
            // 先上传封面图
            uploadCoverFile(position, tempVoiceData);
        }
    }

    /**
     * 提交音色备注和封面
     *
     * @param position 修改的位置
     * @param voiceData 要提交的音色数据
     */
    public final void submitRemark(int position, AiVoiceTmpApi.AiVoiceTmpData voiceData) {
        ((request.HttpRequest) new request.HttpRequest(this)
                .api(new AiVoiceTmpRemarkApi(0).setId(voiceData.getId()).setRemark(voiceData.getTitle()).setIcon(voiceData.getIcon())))
                .request(new callback.HttpCallback<HttpData<Object>>() {

                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // Only success updates the list item, the caches and the bottom view; on
                        // failure only the loading is dismissed.
                        Toast.show(getString(R.string.modify_success));
                        // 刷新音色
                        updateVoiceInfo(position, voiceData.getTitle(), voiceData.getIcon());
                        dismissLoading();
                    }

                    @Override
                    public void onFail(Exception e) {
                        dismissLoading();
                    }
                });
    }

    /**
     * 上传封面图
     *
     * @param position 修改的位置
     * @param tempVoiceData 修改后的音色数据
     */
    public final void uploadCoverFile(int position, AiVoiceTmpApi.AiVoiceTmpData tempVoiceData) {
        // 上传封面图
        new UploadUtil().uploadFile(getBaseActivity(), tempVoiceData.getIcon(), o -> onCoverUploaded(tempVoiceData, position, o),
                this::dismissLoading);
    }

    /**
     * Replaces the edited copy's icon with the returned url before submitting, so the request and
     * updateVoiceInfo both carry the url.
     */
    private void onCoverUploaded(AiVoiceTmpApi.AiVoiceTmpData voiceData, int position, String url) {
        // 使用上传后的封面地址
        voiceData.setIcon(url);
        submitRemark(position, voiceData);
    }


    /**
     * 更新声音信息
     *
     * @param position 修改的播放位置
     * @param remark 声音的备注
     * @param icon 声音的icon
     */
    public final void updateVoiceInfo(int position, String remark, String icon) {
        // 音色声音数据
        AiVoiceTmpApi.AiVoiceTmpData voiceData = voiceAdapter.getItem(position);
        // An empty icon or remark leaves that field unchanged. When the edited row is the one
        // being previewed, the bottom view's cover and name are updated as well, found by id in
        // the binding root.
        if (!StringUtils.isEmpty(icon)) {
            voiceData.setIcon(icon);
            // 刷新封面
            if (position == playingPosition) {
                ImageView ivVoiceIcon = binding.getRoot().findViewById(R.id.ivVoiceIcon);
                // 加载封面图
                GlideUtils.loadRoundImage(getBaseActivity(), icon, ivVoiceIcon, 10);
            }
        }
        if (!StringUtils.isEmpty(remark)) {
            voiceData.setTitle(remark);
            // 刷新备注
            if (position == playingPosition) {
                // 设置当前的播放标记备注
                TextView tvVoiceName = binding.getRoot().findViewById(R.id.tvVoiceName);
                tvVoiceName.setText(remark);
            }
        }

        // Copies the new values into every cached list, so other categories show them when they
        // are reused from cache.
        syncVoiceAcrossCaches(voiceData);
        // 刷新这个item
        voiceAdapter.notifyItemChanged(position);
    }

    /**
     * 跨类型更新音色数据
     *
     * @param voice 修改后的音色
     */
    public void syncVoiceAcrossCaches(AiVoiceTmpApi.AiVoiceTmpData voice) {
        // Matching is by id across all cached categories, including favorites, so a voice listed
        // in several of them gets the same icon, title and collect flag; the work grows with the
        // total number of cached items.
        for (Map.Entry<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> entry : voiceListCache.entrySet()) {
            List<AiVoiceTmpApi.AiVoiceTmpData> cachedList = entry.getValue();
            for (int i = 0; i < cachedList.size(); i++) {
                AiVoiceTmpApi.AiVoiceTmpData cachedVoice = cachedList.get(i);
                if (cachedVoice.getId() == voice.getId()) {
                    // 找到匹配ID的音色，同步状态和信息
                    cachedVoice.setIcon(voice.getIcon()); // 同步音色封面
                    cachedVoice.setTitle(voice.getTitle()); // 同步音色备注
                    cachedVoice.setIsCollect(voice.getIsCollect()); // 同步收藏状态
                }
            }
        }
    }

    /**
     * 打开音色编辑弹窗
     *
     * @param position 编辑的位置
     */
    public final void openEditTimbre(int position) {
        // The dialog is created once and refilled on later opens; the result callback is replaced
        // each time so it targets the latest position and item.
        AiVoiceTmpApi.AiVoiceTmpData voiceData = voiceAdapter.getItem(position);
        if (editTimbreDialog == null) {
            editTimbreDialog = new EditTimbreDialog(getContext(), voiceData);
        } else {
            editTimbreDialog.populate(voiceData);
        }

        editTimbreDialog.setResultCallback(tempVoiceData -> {
            onTimbreEdited(position, voiceData, tempVoiceData);
        });
        editTimbreDialog.showPopupWindow();
    }

    //////////////////////////////更多事件//////////////////////////////////////////

    /**
     * 检查语言模式，非中文时提示不可用，否则执行操作
     *
     * @param featureName 功能名称
     * @param action 可用时执行的操作
     */
    public void checkLanguageThen(String featureName, Runnable action) {
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        // No saved language, or the tag "zh", runs the action; any other tag shows a dialog naming
        // the feature instead.
        if (language == null || language.getTag().equals("zh")) {
            action.run();
            return;
        }
        new SwitchLanguageDialog(getContext())
                .setContent(String.format("该语言模式下，%s不可用\n若要使用该功能请切换回中文", featureName))
                .showPopupWindow();

    }

    /**
     * 展示生成中弹窗
     */
    public void showMakingDialog() {
        // The dialog is built once and its text reset on later calls; confirming it switches to
        // the work tab through onMakingCompleted.
        String voiceState = getString(R.string.making_tip);
        if (makingDialog == null) {
            makingDialog = new MakingDialog(getContext(), voiceState);
        } else {
            makingDialog.setContent(voiceState);
        }
        makingDialog.setCloseVisible(false).setConfirmVisible(true).setCountdownEnabled(true).showPopupWindow();
        makingDialog.setOnConfirmListener(this::onMakingCompleted);
    }

    private void onMakingCompleted() {
        // Switches to the work tab, marks the shared RefreshWorker for a forced refresh of this
        // fragment's refresh scene, and posts it to the home activity.
        homeActivity.selectedFragmentLiveData.postValue(HomeActivity.TabIndex.WORK);
        // 强制刷新“我的创作”
        RefreshWorker.getInstance().setWorkerTabType(getRefreshScene()).setMustRefresh(true);
        homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
    }

    public void dismissPopup() {
        // Called from onPause so the making dialog does not stay open over a paused fragment.
        if (makingDialog != null && makingDialog.isShowing()) {
            makingDialog.dismiss();
        }
    }

    public void showBottomView() {
        // Visibility is checked first, so repeated show or hide calls change nothing.
        if (bottomView != null && bottomView.getVisibility() != View.VISIBLE) {
            bottomView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBottomView() {
        if (bottomView != null && bottomView.getVisibility() != View.GONE) {
            bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * 重置音色列表界面
     */
    private void fillVoiceList(int typeIndex, List<AiVoiceTmpApi.AiVoiceTmpData> voiceList) {
        // 清除显示老的数据
        voiceAdapter.setList(new ArrayList<>());
        // 是当前显示数据是否是收藏界面
        if (isFavoritePage()) {
            // 填充歌曲
            voiceAdapter.setList(voiceList);
            // On favorites the list goes in as given. On other pages the category at typeIndex
            // becomes the selected one, the subclass prepares its view, and the saved voice is
            // marked again before the list is shown.
            return;
        }

        // Any exception here is logged, and the adapter stays on the empty list set above. A
        // saved voice index outside the list is skipped.
        try {
            // 当前类型不是选中类型
            if (!typeAdapter.getItem(typeIndex).isSelected()) {

                // 取消之前选中的音色类型
                setTypeSelected(false);

                // 音色类型
                selectedTypeIndex = typeIndex;

                // 选中当前的音色类型
                setTypeSelected(true);
            }
            // 准备显示类型
            prepareVoiceTypeState(typeIndex);

            // 恢复之前选中的音色
            if (voicePlayState.getTypePos() == typeIndex && voicePlayState.getTmpPos() != NO_SELECTION_ID
                    && voicePlayState.getTmpPos() < voiceList.size()) {
                // Example: saved typePos 2 and tmpPos 5 with typeIndex 2 and 10 voices marks voice
                // 5; with only 4 voices the mark is skipped.
                voiceList.get(voicePlayState.getTmpPos()).setSelected(true);
            }
            // 添加音色数据
            voiceAdapter.setList(voiceList);
            onVoiceListUpdated();
        } catch (Exception e) {
            // On any exception the adapter keeps the empty list set at the start of this method.
            Logger.logTagged("fillVoiceTmpData", "err:" + e);
        }
    }


    public void showUpgradeVip(int selectedTypeIndex) {
        UpgradeVipDialog upgradeVipDialog = new UpgradeVipDialog(getBaseActivity());
        upgradeVipDialog.showPopupWindow();
        // Confirming the dialog opens the VIP page and reports the given index.
        upgradeVipDialog.confirmAction = () -> {
            openVipPage(selectedTypeIndex);
        };
    }

    /**
     * 准备显示类型
     */
    public abstract void prepareVoiceTypeState(int selectedTypeIndex);

    /**
     * Acts on the entry at selectedTypeIndex through currentType; entries with id 0 are left
     * alone. Callers change selectedTypeIndex between a false call and a true call to move the
     * mark.
     */
    public void setTypeSelected(boolean open) {
        AiVoiceTypeApi.AiVoiceTypeData currentType = currentType();
        // 默认空数据不处理
        if (currentType.getId() == 0) {
            return;
        }
        currentType.setSelected(open);
        typeAdapter.notifyItemChanged(selectedTypeIndex);
    }

    /**
     * 清除当前音色的选中和播放状态
     */
    private void clearPlayingState() {
        // Skipped when there is no previous index or it no longer fits the current list, e.g.
        // index 5 after a 3-item list was loaded.
        if (NO_SELECTION_ID == playingPosition) {
            return;
        }
        if (playingPosition > (voiceAdapter.getData().size() - 1)) {
            return;
        }

        AiVoiceTmpApi.AiVoiceTmpData voice = voiceAdapter.getItem(playingPosition);
        if (voice == null) {
            return;
        }
        // 取消选中状态
        voice.setSelected(false);
        // 取消播放状态
        voice.setPlaying(false);
        // 刷新条目
        voiceAdapter.notifyItemChanged(playingPosition);
    }

    /**
     * 打开会员页面
     *
     * @param selectedTypeIndex 上报的值
     */
    private void openVipPage(int selectedTypeIndex) {
        // The analytics value is the category index as text; the VIP page opens with no extras.
        MobclickAgent.onEvent(getContext(), "role_to_VIP", String.valueOf(selectedTypeIndex));
        startActivity(new Intent(getBaseActivity(), VipActivity.class));
    }
}
