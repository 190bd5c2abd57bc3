/*
 * Shows a bottom-sliding popup where the user picks a voice timbre: a horizontal row of types,
 * with index 0 reserved for favorites, fills a grid of timbres, and tapping one opens a bottom
 * preview panel that plays its sample, or a chosen emotion's sample, with a GIF animation. Data
 * comes from the owning AudioMakeActivity through three LiveData streams observed in the
 * constructor, and each type's list is cached in timbresByType by type id, with favorites under 0.
 * Searching hides the type row, and several methods branch on that visibility to decide whether a
 * pick is remembered in selection and where the picked timbre is read from. The compose button
 * hands a triple of VIP gate, id and sample to resultCallback.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.voice.R;
import com.gardetor.voice.data.VoiceItem;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;
import com.gardetor.voice.ui.activity.ai.AudioMakeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CenterLayoutManager;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.StatusLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.voice.adapter.AiVoiceTmpAdapter;
import app.voice.adapter.TimbreTypeAdapter;

import app.adapter.EmoEntityAdapter;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import kotlin.Triple;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import log.Logger;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import decoration.SpacingDecoration;

import aop.SingleClick;

import toast.Toast;

/**
 * 功能：AI配音-选择音色
 */
public class ChoiceTimbreDialog extends BasePopupWindow implements OnRefreshListener {
    /**
     * Index in typeAdapter of the checked type; 0 is the favorites entry, and it is set to 1 once
     * the real types arrive.
     */
    public int selectedTypePosition;
    public final TimbreTypeAdapter typeAdapter = new TimbreTypeAdapter();
    //刷新
    public final SmartRefreshLayout refreshLayout;
    /**
     * Built in setupTypeList, so it must exist before any smooth scroll of the type row.
     */
    public CenterLayoutManager centerLayoutManager;

    public final RecyclerView typeList, timbreList;
    public final TextView searchButton;
    public final View bottomView;
    /**
     * Holds the type position and timbre position of the last pick made while the type row was
     * visible; getSelectedTimbre and exitSearch read it back.
     */
    public final VoiceItem selection = new VoiceItem();

    //音频预览
    public final ImageView voiceIcon;
    public final TextView voiceNameText;
    /**
     * FAVORITE_ON and FAVORITE_OFF are compared with getIsCollect and written back with
     * setIsCollect.
     */
    public static final int FAVORITE_ON = 1;
    public static final int FAVORITE_OFF = 0;
    /**
     * Compared with timbrePosition, timbreId, emoPosition and the saved type position.
     */
    public static final int NO_SELECTION = -1;
    public final AiVoiceTmpAdapter timbreAdapter;
    /**
     * Replaced on each full bind and null until the first GIF loads; the start, stop and pause
     * helpers check for null.
     */
    public GifDrawable animationDrawable;
    public final GifImageView animationView;
    /**
     * scrollPosition is the starting index for the next smooth scroll of the type row;
     * timbrePosition indexes the grid currently shown; timbreId stays -1 until the first pick and
     * gates the compose button.
     */
    public int scrollPosition, timbrePosition = NO_SELECTION, timbreId = -1;
    public final CheckBox favoriteCheck;
    /**
     * One player serves both the timbre sample and emotion samples, so each new sample stops the
     * previous one first.
     */
    public final AiPlayer player = new AiPlayer();

    public final RecyclerView emoList;
    /**
     * Adapter index of the checked emotion, or -1 when the bound timbre has no emotion list.
     */
    public int emoPosition = -1;
    public final EmoEntityAdapter emoAdapter = new EmoEntityAdapter();
    /**
     * The constructor casts its context to this type, so building the dialog from any other
     * context throws ClassCastException.
     */
    public final AudioMakeActivity activity;
    public final View tempBackground;
    /**
     * Supplied by the caller and changed here through put, setSelected and setIsCollect, so the
     * caller's map sees these changes.
     */
    public final Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> timbresByType;

    //选择音色后的后果
    public Utils.Consumer<Triple<Boolean, Integer, String>> resultCallback;

    /**
     * The triple carries whether the pick is VIP-only for a non-VIP user, the timbre id and its
     * sample.
     */
    public void setResultCallback(Utils.Consumer<Triple<Boolean, Integer, String>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Content is set before the findViewById calls, and the lists are set up before observeData,
     * because LiveData hands its current value to a new active observer and those handlers use the
     * adapters and layout manager.
     */
    public ChoiceTimbreDialog(Context context, Map<Integer, List<AiVoiceTmpApi.AiVoiceTmpData>> allData) {
        super(context);
        timbresByType = allData;
        activity = (AudioMakeActivity) context;
        setContentView(R.layout.dialog_choice_timbre);
        timbreAdapter = new AiVoiceTmpAdapter(R.layout.item_timbre_temp);
        setPopupGravity(Gravity.CENTER);
        typeList = findViewById(R.id.rcv_timbre_type);
        timbreList = findViewById(R.id.rcv_timbre_list);
        searchButton = findViewById(R.id.tvSearch);
        favoriteCheck = findViewById(R.id.cbFavorite);
        bottomView = findViewById(R.id.sclBottomView);
        voiceNameText = findViewById(R.id.tvVoiceName);
        emoList = findViewById(R.id.rcvEmo);
        animationView = findViewById(R.id.gifImageView);
        tempBackground = findViewById(R.id.svTempBg);
        voiceIcon = findViewById(R.id.ivVoiceIcon);

        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // Only pull-to-refresh is used, and onRefresh handles it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);

        setupTypeList();
        setupTimbreList();
        setupSearch();
        bindActions();
        observeData();
    }

    public final void setupTimbreList() {
        final View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(70.0F)));
        timbreList.setAdapter(timbreAdapter);
        timbreList.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        timbreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The grid starts with null placeholders, so taps before data arrives are ignored.
                AiVoiceTmpApi.AiVoiceTmpData data = timbreAdapter.getItem(position);
                if (null == data) {
                    return;
                }
                // The previous check is cleared while timbrePosition still points at it; only then
                // is the new position stored, checked, previewed and saved.
                player.stop();
                clearTimbreSelection();
                timbrePosition = position;
                selectTimbre(position);
                bindTimbre(position, false);
                saveSelection();
            }
        });
        timbreAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @SingleClick
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // In edit mode a long press is consumed and does nothing.
                if (timbreAdapter.isEditMode()) {
                    return true;
                }
                // A guest is sent to login instead of changing favorites.
                if (!UserUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    activity.startActivity(intent);
                    return true;
                }
                if (timbreAdapter.getItem(position) == null) {
                    return true;
                }
                // Operation 1 adds a favorite and 2 removes it; onCollectResult branches on the
                // same codes.
                int operation = timbreAdapter.getItem(position).getIsCollect() == 0 ? 1 : 2;
                collectTimbre(position, operation, timbreAdapter.getItem(position).getId());
                return true;
            }
        });
        // Twelve null entries act as placeholders until real timbres replace them.
        timbreAdapter.setList(Arrays.asList(new AiVoiceTmpApi.AiVoiceTmpData[12]));
    }

    public final void setupTypeList() {
        centerLayoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        typeList.setAdapter(typeAdapter);
        typeList.setLayoutManager(centerLayoutManager);
        typeList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(10.0F), SizeUtils.dp2px(0.0F)));
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The type row also starts with null placeholders, which are ignored.
                if (null == typeAdapter.getItem(position)) {
                    return;
                }
                // The old type is unchecked while selectedTypePosition still points at it.
                clearTypeSelection();
                selectedTypePosition = position;
                markTypeChecked(position);
                scrollTypeList(position);
                // The preview panel is hidden because the picked timbre may not be in the new
                // type's list.
                bottomView.setVisibility(View.GONE);
                // Favorites at index 0 are always fetched again, while other types may come from
                // the cache.
                if (position == 0) {
                    requestTypeList();
                } else {
                    loadTypeTimbres(false);
                }
            }
        });
        // Four null placeholders stay until onTypesWithFavoriteLoaded sets the real types.
        typeAdapter.setList(Arrays.asList(new AiVoiceTypeApi.AiVoiceTypeData[4]));
    }

    public final void setupSearch() {
        EditText searchEdit = findViewById(R.id.etSearch);

        final ImageView view = findViewById(R.id.ivSearchClose);
        view.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Emptying the text fires afterTextChanged with empty text, and its exitSearch
                // call restores the type row and cached grid.
                searchEdit.setText("");
                typeList.setVisibility(View.VISIBLE);
            }
        });
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchAction(searchEdit, textView, actionId, keyEvent));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text shows the clear icon; empty text ends search mode.
                if (editable != null && !StringUtils.isEmpty(editable.toString())) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    exitSearch(view);
                }
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                performSearch(searchEdit);
            }
        });
        // The search button appears on any focus change; onSearchResult hides it after a non-empty
        // result.
        searchEdit.setOnFocusChangeListener(this::onSearchFocus);
    }

    public final void bindActions() {
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        findViewById(R.id.tvComposition).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Before any pick timbreId is still NO_SELECTION; after one the popup is dismissed
                // first, and a failed lookup still ends in the toast.
                if (timbreId != NO_SELECTION) {
                    dismiss();
                    final AiVoiceTmpApi.AiVoiceTmpData data = getSelectedTimbre();
                    if (data != null) {
                        if (resultCallback != null) {
                            // The first value is true only when the timbre is VIP-only (getIsVip()
                            // == 1) and the current user is not VIP.
                            resultCallback.accept(new Triple<>(data.getIsVip() == 1 && !UserUtils.isVip(), data.getId(), data.getSample()));
                        }
                        return;
                    }
                }
                Toast.show(getContext().getString(R.string.please_select_sound));
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    /**
     * The focus flag is ignored, so losing focus also shows the button.
     */
    public final void onSearchFocus(View view, boolean b) {
        searchButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returning true consumes the IME search action; any other action returns false and keeps its
     * default handling.
     */
    public final boolean onSearchAction(EditText editText, TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(editText);
            return true;
        }
        return false;
    }

    /**
     * An empty keyword only shows a toast and sends no request.
     */
    public final void performSearch(EditText editText) {
        String keyword = editText.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            Toast.show(getContext().getString(R.string.input_keyword));
            return;
        }
        searchTimbres(keyword);
    }

    /**
     * Hiding the type row switches the dialog into search mode, which saveSelection, applyTimbres
     * and getSelectedTimbre all check; results arrive through onSearchResult.
     */
    private void searchTimbres(String keyword) {
        typeList.setVisibility(View.GONE);
        // Search results form a new list, so an old index into the grid no longer applies.
        timbrePosition = NO_SELECTION;
        activity.loadVoiceTmpByType(keyword);
    }

    /**
     * Restores the pick saved before searching and shows the selected type's cached list again;
     * when that type has no cached list the grid is left as it is.
     */
    public final void exitSearch(ImageView view) {
        view.setVisibility(View.GONE);
        typeList.setVisibility(View.VISIBLE);
        timbrePosition = selection.getTmpPos();
        try {
            int type = typeAdapter.getItem(selectedTypePosition).getId();
            applyCachedTimbres(selectedTypePosition, type);
        } catch (Exception e) {
            Logger.debug("backPreviousState", "err:" + e);
        }
    }

    /**
     * On an empty result the no-data view shows and the search button stays visible.
     */
    public final void onSearchResult(List<AiVoiceTmpApi.AiVoiceTmpData> data) {
        if (data.isEmpty()) {
            showNoData();
            return;
        }
        searchButton.setVisibility(View.GONE);
        applyTimbres(selectedTypePosition, data);
    }

    /**
     * Scrolls from the last recorded index to the new one and then records it; with scrollPosition
     * 1 and a tap on 3, it scrolls from 1 to 3 and stores 3.
     */
    public final void scrollTypeList(int position) {
        centerLayoutManager.smoothScrollToPosition(typeList, new RecyclerView.State(),
                scrollPosition, position
        );
        if (scrollPosition == position) {
            return;
        }
        scrollPosition = position;
    }

    private boolean isTypeListHidden() {
        return typeList.getVisibility() == View.GONE;
    }

    /**
     * A refresh always requests the type; otherwise a cached list is shown and any running refresh
     * ends. The handled flag is true when a request is needed.
     */
    private void loadTypeTimbres(boolean fromRefresh) {
        int type = typeAdapter.getItem(selectedTypePosition).getId();
        // With no refresh and type id 7 cached, applyCachedTimbres returns true, handled becomes
        // false, and no request is sent.
        boolean handled = (fromRefresh) || !applyCachedTimbres(selectedTypePosition, type);
        if (!handled) {
            refreshLayout.finishRefresh();
            return;
        }
        // The response arrives through voiceTmpLiveData and onTypeTimbresLoaded.
        activity.loadVoiceTmpList(type);
    }

    /**
     * Returns false when the map is empty or the type has no non-empty list, and in that case
     * shows nothing.
     */
    private boolean applyCachedTimbres(int typePosition, int type) {
        if (timbresByType.isEmpty()) {
            return false;
        }
        List<AiVoiceTmpApi.AiVoiceTmpData> cached = timbresByType.get(type);
        if (cached != null && !cached.isEmpty()) {
            // Every cached item is unchecked first so an old check does not show; applyTimbres
            // then checks the saved one again.
            for (AiVoiceTmpApi.AiVoiceTmpData temp : cached) {
                temp.setSelected(false);
            }
            applyTimbres(typePosition, cached);
            return true;
        }
        return false;
    }

    /**
     * With the type row visible, this makes typePosition the checked type, scrolls to it and
     * checks the saved timbre; in search mode it only replaces the grid.
     */
    public final void applyTimbres(int typePosition, List<AiVoiceTmpApi.AiVoiceTmpData> data) {
        if (!isTypeListHidden()) {
            if (!typeAdapter.getItem(typePosition).isSelected()) {
                clearTypeSelection();
                selectedTypePosition = typePosition;
                markTypeChecked(typePosition);
            }
            // Scrolls from the last recorded index without updating scrollPosition.
            centerLayoutManager.smoothScrollToPosition(typeList, new RecyclerView.State(), scrollPosition, typePosition);
            // The saved timbre position indexes this type's list, so it is re-checked only when
            // the saved type matches and the list still holds that position.
            if (selection.getTypePos() == typePosition && selection.getTmpPos() != -1
                    && selection.getTmpPos() < data.size()) {
                data.get(selection.getTmpPos()).setSelected(true);
            }
        }
        timbreAdapter.setList(data);
    }

    /**
     * An empty list is ignored and leaves the placeholders in place.
     */
    public final void setTypeItems(List<AiVoiceTypeApi.AiVoiceTypeData> types) {
        if (types.isEmpty()) {
            return;
        }
        // The first real type follows the favorites entry at index 0
        if (types.size() > 1) {
            types.get(1).setSelected(true);
        }
        typeAdapter.setList(types);
    }

    /**
     * The result is cached under key 0 and shown at index 0, the favorites entry.
     */
    private void requestTypeList() {
        ApiUtil.getInstance().listPresetVoiceTmpls(
                activity, this::onTypesFetched
        );
    }

    /**
     * An empty result shows the favorites empty view and leaves key 0 of the cache as it was.
     */
    public final void onTypesFetched(List<AiVoiceTmpApi.AiVoiceTmpData> data) {
        if (data.isEmpty()) {
            resetTimbreTypeFavorites();
            return;
        }
        timbresByType.put(0, data);
        applyTimbres(0, data);
    }

    /**
     * The list is cleared before the empty layout is set, so that layout is what shows.
     */
    public final void showNoData() {
        timbreAdapter.setList(new ArrayList<>());
        timbreAdapter.setEmptyView(R.layout.layout_no_data);
    }

    public final void markTypeChecked(int position) {
        typeAdapter.getItem(position).setSelected(true);
        typeAdapter.notifyItemChanged(position);
    }

    /**
     * Skips when nothing is picked or the index is past the end of the current list; with
     * timbrePosition 5 and 3 items, 5 > 2 returns early.
     */
    public final void clearTimbreSelection() {
        if (timbrePosition == NO_SELECTION || timbrePosition > timbreAdapter.getData().size() - 1) {
            return;
        }
        final AiVoiceTmpApi.AiVoiceTmpData data = timbreAdapter.getItem(timbrePosition);
        // Null placeholders have nothing to uncheck.
        if (data == null) {
            return;
        }
        data.setSelected(false);
        data.setPlaying(false);
        timbreAdapter.notifyItemChanged(timbrePosition);
    }

    /**
     * Marks the item checked and playing and records its id, which enables the compose button.
     */
    private void selectTimbre(int position) {
        AiVoiceTmpApi.AiVoiceTmpData data = timbreAdapter.getItem(position);
        data.setSelected(true);
        data.setPlaying(true);
        timbreId = data.getId();
        timbreAdapter.notifyItemChanged(position);
        reportTimbreSelect(data.getTitle(), timbreId);
    }

    private void reportTimbreSelect(String name, int id) {
        // The event value joins title and id with an underscore, so title X with id 12 gives
        // "X_12".
        MobclickAgent.onEvent(getContext(), "home_voice_type", String.format(Locale.getDefault(), "%s_%d", name, id));
    }

    /**
     * Picks made in search mode are not saved, so exitSearch can restore the pick from before the
     * search.
     */
    private void saveSelection() {
        if (isTypeListHidden()) {
            return;
        }
        selection.setTypePos(selectedTypePosition);
        selection.setTmpPos(timbrePosition);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTimbre(int position, boolean favoriteOnly) {
        final AiVoiceTmpApi.AiVoiceTmpData data = timbreAdapter.getItem(position);
        if (favoriteOnly) {
            favoriteCheck.setChecked(data.getIsCollect() == FAVORITE_ON);
            return;
        }
        player.stop();
        stopAnimation();
        try {
            // A new drawable is loaded from assets on each bind; if that throws, the error is
            // logged and the previous, stopped drawable is kept.
            animationDrawable = new GifDrawable(getContext().getAssets(), "tmp_playing_animation.gif");
            animationView.setVisibility(View.VISIBLE);
            tempBackground.setSelected(true);
            animationView.setImageDrawable(animationDrawable);
        } catch (Exception e) {
            Logger.error("GifDrawable err" + e.getLocalizedMessage());
        }
        // Consumes touches on the panel so they don't reach the grid under it.
        bottomView.setOnTouchListener(ChoiceTimbreDialog::consumeTouch);
        if (bottomView.getVisibility() == View.GONE) {
            bottomView.setVisibility(View.VISIBLE);
        }
        // Caps the name at a quarter of ScreenUtils.getAppScreenWidth(); a value of 1080 gives 270.
        voiceNameText.setMaxWidth((int) (ScreenUtils.getAppScreenWidth() * 0.25));
        favoriteCheck.setChecked(data.getIsCollect() == FAVORITE_ON);
        // The setChecked call above runs while the previous bind's listener is still attached;
        // onFavoriteChecked ignores that change because the box was not pressed.
        favoriteCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onFavoriteChecked(position, buttonView, isChecked));
        voiceNameText.setText(data.getTitle());
        GlideUtils.loadOssRoundedImage(getContext(), data.getIcon(), voiceIcon, 10);
        // With emotions, bindEmotions starts playback; without them the emotion row is cleared and
        // the timbre's own sample plays.
        if (data.getEmoList() != null && !data.getEmoList().isEmpty()) {
            bindEmotions(data);
        } else {
            emoPosition = -1;
            emoList.setVisibility(View.GONE);
            emoAdapter.setList(new ArrayList<>());
            playEmotionAudio(data.getSample());
        }
        // The GIF's playing state is used to decide whether to pause or resume both audio and
        // animation together.
        animationView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                if (animationDrawable == null) return;
                if (animationDrawable.isPlaying()){
                    player.pause();
                    pauseAnimation();
                } else {
                    player.resume();
                    startAnimation();
                }
            }
        });
        TextView view = findViewById(R.id.tvShareFrom);
        TextView shareFromView = findViewById(R.id.tvShareFromId);
        shareFromView.setText(String.format(Locale.getDefault(), getContext().getString(R.string.share_from_ids), data.getShareUserId()));
        view.setText(String.format(getContext().getString(R.string.share_from_s), data.getShareNickname()));
        // A share user id of 0 hides both share labels.
        view.setVisibility(data.getShareUserId() == 0 ? View.GONE : View.VISIBLE);
        shareFromView.setVisibility(data.getShareUserId() == 0 ? View.GONE : View.VISIBLE);
    }

    public final void onFavoriteChecked(int position, CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not programmatic setChecked calls
        if (!buttonView.isPressed()) {
            return;
        }
        // Checked maps to operation 1 (add) and unchecked to 2 (remove).
        collectTimbre(position, isChecked ? 1 : 2, timbreAdapter.getItem(position).getId());
    }

    private void collectTimbre(int position, int operation, int id) {
        // The operation is passed to the callback so onCollectResult knows which toast and state
        // to apply.
        ApiUtil.getInstance().collectItem(activity, 1, operation, String.valueOf(id), o -> onCollectResult(operation, position, o));
    }

    public final void onCollectResult(int operation, int position, Object o) {
        if (operation == 1) {
            Toast.show("收藏成功");
            onFavoriteResult(position, FAVORITE_ON);
        } else {
            Toast.show("取消收藏成功");
            onFavoriteResult(position, FAVORITE_OFF);
        }
    }

    /**
     * Updates the item and posts it to StatusLiveData for other observers. In the favorites tab
     * the item is removed, the panel is hidden and cached copies are marked off; elsewhere the
     * checkbox and grid cell are refreshed.
     */
    public final void onFavoriteResult(int position, int favoriteState) {
        AiVoiceTmpApi.AiVoiceTmpData timbre = timbreAdapter.getItem(position);
        timbre.setIsCollect(favoriteState);
        StatusLiveData.getInstance().postValue(timbre);
        if (selectedTypePosition == 0) {
            timbreAdapter.removeAt(position);
            bottomView.setVisibility(View.GONE);
            clearCachedFavorite(timbre.getId());
            // Removing the last favorite shows the favorites empty view.
            if (timbreAdapter.getData().isEmpty()) {
                resetTimbreTypeFavorites();
            }
            return;
        }
        bindTimbre(position, true);
        timbreAdapter.notifyItemChanged(position);
    }

    /**
     * Matches by id across every cached list, so each cached entry with the same id across types
     * is updated.
     */
    public final void clearCachedFavorite(int id) {
        Iterator<List<AiVoiceTmpApi.AiVoiceTmpData>> iterator = timbresByType.values().iterator();
        while (iterator.hasNext()) {
            for (AiVoiceTmpApi.AiVoiceTmpData timbre : iterator.next()) {
                if (timbre.getId() == id) {
                    timbre.setIsCollect(FAVORITE_OFF);
                }
            }
        }
    }

    /**
     * Used when the favorites list is empty.
     */
    public final void resetTimbreTypeFavorites() {
        timbreAdapter.setList(new ArrayList<>());
        timbreAdapter.setEmptyView(R.layout.layout_favorite_no_data);
    }

    private void startAnimation() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    private void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    private void pauseAnimation() {
        if (animationDrawable != null) {
            animationDrawable.pause();
        }
    }

    /**
     * Indexes into the adapter's data so the position matches the adapter, including any default
     * entry added in front.
     */
    public final void findSelectedEmo(List<AiVoiceTmpApi.EmoEntity> list) {
        // Takes the adapter index of the first checked emotion; when none is checked emoPosition
        // keeps the 0 set by the caller.
        for (int i = 0; i < list.size(); i++) {
            AiVoiceTmpApi.EmoEntity emo = list.get(i);
            if (emo.isSelected()) {
                emoPosition = emoAdapter.getData().indexOf(emo);
                break;
            }
        }
    }

    /**
     * Shows the emotion row, adds a default entry when needed, checks the chosen emotion, plays it
     * and scrolls to it; the caller ensures the list is not empty.
     */
    public final void bindEmotions(AiVoiceTmpApi.AiVoiceTmpData data) {
        emoList.setVisibility(View.VISIBLE);
        emoList.setAdapter(emoAdapter);
        List<AiVoiceTmpApi.EmoEntity> emos = data.getEmoList();
        emoAdapter.setList(emos);
        // When the first emotion's sample differs from the timbre's own sample, a checked default
        // entry carrying that sample is put in front, titled by getEmoTitle or "默认".
        if (!emoAdapter.getItem(0).getSample().equals(data.getSample())) {
            String name = StringUtils.isEmpty(data.getEmoTitle()) ? "默认" : data.getEmoTitle();
            emoAdapter.addData(0, new AiVoiceTmpApi.EmoEntity(name, data.getSample(), true));
        }
        emoPosition = 0;
        findSelectedEmo(emos);
        emoAdapter.getItem(emoPosition).setSelected(true);
        playEmotionAudio(emoAdapter.getItem(emoPosition).getSample());
        emoList.smoothScrollToPosition(emoPosition);
        emoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unchecks the previous emotion before the new one is checked.
                if (emoPosition != NO_SELECTION) {
                    emoAdapter.getItem(emoPosition).setSelected(false);
                    emoAdapter.notifyItemChanged(emoPosition);
                }
                // playEmotionAudio starts the animation again with the new sample.
                pauseAnimation();
                playEmotionAudio(emoAdapter.getItem(position).getSample());
                emoPosition = position;
                emoAdapter.getItem(position).setSelected(true);
                emoAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Each call stops the current audio and re-initializes the player with a new listener before
     * the animation starts and the sample plays.
     */
    private void playEmotionAudio(String emotionValue) {
        player.stop();
        player.initialize(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    // ready: continue playback
                    case 3:
                        player.resume();
                        break;
                    // ended: stop the playing animation
                    case 4:
                        pauseAnimation();
                        break;
                    default:
                }
            }
        });
        startAnimation();
        player.playAudio(emotionValue);
    }

    @Override
    public void dismiss() {
        player.stop();
        stopAnimation();
        dismiss(true);
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Uses the current selectedTypePosition, so it must run before that index changes.
     */
    public final void clearTypeSelection() {
        typeAdapter.getItem(selectedTypePosition).setSelected(false);
        typeAdapter.notifyItemChanged(selectedTypePosition);
    }

    /**
     * The observers are tied to the activity's lifecycle and handle search results, one type's
     * timbres and the type list.
     */
    public final void observeData() {
        activity.timbreListLiveData.observe(activity, this::onSearchResult);
        activity.voiceTmpLiveData.observe(activity, this::onTypeTimbresLoaded);
        activity.voiceTypeLiveData.observe(activity, this::onTypesWithFavoriteLoaded);
    }

    public final void onTypeTimbresLoaded(List<AiVoiceTmpApi.AiVoiceTmpData> data) {
        // The refresh spinner stops for every response, even one that is only cached.
        refreshLayout.finishRefresh();
        // The timbres of a type left before they arrived are only cached under their own type.
        if (activity.voiceTmpType != typeAdapter.getItem(selectedTypePosition).getId()) {
            timbresByType.put(activity.voiceTmpType, data);
            return;
        }
        // An empty list shows the no-data view and is not cached.
        if (data.isEmpty()) {
            showNoData();
            return;
        }
        applyTimbres(selectedTypePosition, data);
        // Cached under the id of the selected type, which the response is for, so returning to that
        // type reuses it without a request.
        timbresByType.put(typeAdapter.getItem(selectedTypePosition).getId(), data);
    }

    /**
     * Copies the list so the favorites entry can be put at index 0 without changing the observed
     * list, then checks index 1.
     */
    public final void onTypesWithFavoriteLoaded(List<AiVoiceTypeApi.AiVoiceTypeData> types) {
        final AiVoiceTypeApi.AiVoiceTypeData favoriteType = new AiVoiceTypeApi.AiVoiceTypeData(0, "我的收藏", false);
        types = new ArrayList<>(types);
        types.add(0, favoriteType);
        setTypeItems(types);
        selectedTypePosition = 1;
        // When only the favorites entry exists there is no type to load.
        if (types.size() == 1) {
            return;
        }
        // For 3 server types the row holds 4 entries and, after 200 ms, the type at index 1 is
        // requested.
        timbreList.postDelayed(this::reloadTimbres, 200L);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (selectedTypePosition == 0) {
            refreshLayout.finishRefresh();
            requestTypeList();
            return;
        }
        loadTypeTimbres(true);
    }

    public final void reloadTimbres() {
        loadTypeTimbres(true);
    }

    /**
     * In search mode this reads the grid at timbrePosition; otherwise it resolves the saved type
     * position to its id and reads that cached list at the saved index. After picking the third
     * timbre of type id 9 and then browsing another type, it still returns cache entry 9 at index
     * 2.
     */
    private AiVoiceTmpApi.AiVoiceTmpData getSelectedTimbre() {
        if (isTypeListHidden()) {
            if (timbrePosition == NO_SELECTION) {
                return null;
            }
            return timbreAdapter.getItem(timbrePosition);
        } else {
            int type = selection.getTypePos();
            if (NO_SELECTION == type) {
                return null;
            }
            AiVoiceTypeApi.AiVoiceTypeData media = typeAdapter.getItem(type);
            if (media == null) {
                return null;
            }
            List<AiVoiceTmpApi.AiVoiceTmpData> items = timbresByType.get(media.getId());
            if (items == null || items.isEmpty()) {
                return null;
            }
            return items.get(selection.getTmpPos());
        }
    }

    // Swallows touches so they don't fall through the bottom panel
    public static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Returns true, so every touch passed to it is consumed.
     */
    public static boolean blockTouch(View view, MotionEvent event) {
        return true;
    }
}
