/*
 * Runs the AI dubbing home screen, where the user types text, picks a voice template with an
 * optional emotion and speed, and submits a generation task. initView wires the listeners, and
 * choosing a voice through setVoiceSelected fills the bottom panel, previews the sample and sets
 * up emotion chips. The composition button runs submitAiVoice, then loadAiUse, generateVoice and
 * requestAiVoice, and onAiCreateResult tells the host activity to refresh its work tab. The fields
 * speed, selectedIndex and emotionAdapter are shared with base-class state such as playingPosition
 * and voicePlayState, which decide which voice and emotion get sent. Common config comes from the
 * network with an MMKV fallback, and a language change clears the cached voice list before
 * reloading it.
 */
package ai.dalravio;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.adapter.EmoEntityAdapter;

import aop.SingleClick;

import app.binding.HomeFragmentBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.voice.R;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.data.ReportData;
import com.gardetor.voice.http.api.ai.AiTaskApi;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.ai.AudioMakeActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.home.WorkshopActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.TeachActivity;
import com.gardetor.voice.ui.dialog.user.LanguageDialog;
import com.gardetor.voice.ui.dialog.user.SwitchLanguageDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.CommonLiveData;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.StatusLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import log.Logger;
import toast.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import style.TextStyler;

import androidx.annotation.NonNull;
import com.gardetor.voice.data.CollectType;
import com.gardetor.voice.data.CollectState;

/**
 * AI配音
 */
public final class AiVoiceHomeFragment extends BaseTimbreFragment<HomeFragmentBinding> {

    /**
     * Log tag used by the speed seek bar's debug output.
     */
    public static final String TAG = "l2";
    /**
     * Playback and generation speed multiplier, where 1.0 is normal. It is recomputed from the
     * seek bar and passed to both the preview player and the task request.
     */
    public float speed = 1.0F;
    /**
     * Locale.US fixes '.' as the decimal separator, so Float.parseFloat can read the formatted
     * string back on devices whose locale uses a comma. The two-decimal pattern also rounds float
     * noise, so 1.2999999 becomes "1.30".
     */
    public final DecimalFormat speedFormat = new DecimalFormat("###.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Holds the emotion choices of the currently selected voice, and selectedIndex indexes into
     * its data.
     */
    public final EmoEntityAdapter emotionAdapter = new EmoEntityAdapter();
    /**
     * Adapter position of the chosen emotion, or -1 when none is chosen; generateVoice only reads
     * an emotion when this is not -1.
     */
    public int selectedIndex = -1;
    /**
     * Assigned in registerLoginLauncher, and its result is routed to onWorkResult.
     */
    public ActivityResultLauncher<Intent> audioMakeLauncher;
    /**
     * Assigned in registerLoginLauncher, and its result is routed to onRecognizerResult.
     */
    public ActivityResultLauncher<Intent> extractAudioLauncher;

    /**
     * 创建AI任务的结果
     */
    public final void onAiCreateResult(AiTaskApi.AiTaskData data) {
        // A null task means creation failed, so the user only sees a toast and no refresh is
        // requested.
        if (data == null) {
            Toast.show(getString(R.string.txt_to_voice_failed));
            return;
        }

        showMakingDialog();
        Logger.i("aiCreate result:" + data);
        // Reloads the usage quota after a task is created; the callback only logs the result.
        loadAiUse(aBoolean -> Logger.i("getAiUse result:" + aBoolean));

        // 通知去刷新工作台
        RefreshWorker.getInstance().setWorkerTabType(0).setMustRefresh(true);
        // postValue lets the host activity's observers pick up the refresh on the main thread.
        // Work tab type 0 is flagged as a must-refresh.
        homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
    }

    public final void submitAiVoice() {
        // Nothing is checked further while the input box is empty.
        if (!StringUtils.isEmpty(binding.inputEditText.getText())) {
            int currentPlayingPosition = -1;
            // On the favourites page the position comes from playingPosition; otherwise it is the
            // template position kept in voicePlayState.
            if (isFavoritePage()) {
                currentPlayingPosition = playingPosition;
            } else {
                currentPlayingPosition = voicePlayState.getTmpPos();
            }
            if (currentPlayingPosition == -1) {
                Toast.show(getString(R.string.please_select_sound));
            } else {
                AiVoiceTmpApi.AiVoiceTmpData data = currentVoice();
                // A voice with id 0 is treated the same as having no selection.
                if (data.getId() == 0) {
                    Toast.show(getString(R.string.please_select_sound));
                } else {
                    // VIP-only voices go straight to the upgrade prompt for non-VIP users, without
                    // querying the usage quota.
                    if (data.getIsVip() == 1) {
                        if (!UserUtils.isVip()) {
                            showUpgradeVip(data.getId());
                            return;
                        }
                    }
                    // The lambda below can only capture an effectively final local, so the
                    // position is copied first.
                    int finalCurrentPlayingPosition = currentPlayingPosition;
                    // The boolean from loadAiUse decides between generating the voice and showing
                    // the upgrade prompt.
                    loadAiUse(result -> {
                        if (result) {
                            generateVoice(finalCurrentPlayingPosition);
                        } else {
                            showUpgradeVip(data.getId());
                        }
                    });
                }
            }
        } else {
            Toast.show(getString(R.string.please_enter_copy));
        }
    }

    @Override
    public int getSpanCount() {
        // Value handed to the base class; the number 4 is only used there.
        return 4;
    }

    @Override
    public int getSceneCode() {
        // Scene code reported to the base class for this screen.
        return 8;
    }

    public final void updateCharCount() {
        // The counter shows the current length against a fixed 2000, for example "35/2000".
        // Nothing here enforces the limit.
        binding.tvInputContentCount.setText(String.format(Locale.getDefault(), "%d/2000", binding.inputEditText.getText().length()));
    }

    /**
     * Receives the result of ExtractAudioActivity. A missing intent or an empty "recognizerResult"
     * extra leaves the input untouched.
     */
    private void onRecognizerResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }

        String text = data.getStringExtra("recognizerResult");
        if (StringUtils.isEmpty(text)) {
            return;
        }
        binding.inputEditText.setText(text);
        updateCharCount();
    }

    /**
     * Receives the result of AudioMakeActivity. The tab switch and refresh happen only when the
     * activity returned TO_WORK=true.
     */
    public final void onWorkResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }

        boolean toWork = data.getBooleanExtra("TO_WORK", false);
        if (toWork) {
            loadAiUse(aBoolean -> Logger.i("getAiUse result:" + aBoolean));
            // 通知切换到工作台tab
            homeActivity.selectedFragmentLiveData.postValue(HomeActivity.TabIndex.WORK);

            // 刷新工作台
            RefreshWorker.getInstance().setWorkerTabType(1).setMustRefresh(true);
            // Unlike onAiCreateResult, this flags work tab type 1 before posting the refresh.
            homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
        }
    }

    /**
     * Writes the current speed to the label and applies it to the preview player in a single step,
     * so the two stay in sync.
     */
    private void updateSpeedText() {
        binding.tvSpeed.setText(String.valueOf(speed));
        aiPlayer.setSpeed(speed);
    }

    public final void setupSpeedSeekBar() {
        // Speed maps linearly from progress, with progress 30 as 1.0 and each step adding 0.01.
        // For example, progress 80 gives 1.50 and progress 0 gives 0.70.
        binding.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic progress changes are ignored here, so only dragging by the user
                // alters speed.
                if (fromUser) {
                    speed = Float.parseFloat(speedFormat.format((progress - 30.0F) * 0.01F + 1.0F));
                    Logger.d(TAG, "csbChangeSpeed onProgressChanged progress：" + progress + ",speed:" + speed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Recomputes speed from the current position when a drag starts, so a tap without
                // any movement still sets it.
                speed = Float.parseFloat(speedFormat.format((seekBar.getProgress() - 30.0F) * 0.01F + 1.0F));
                Logger.d(TAG, "csbChangeSpeed onStartTrackingTouch progress：" + seekBar.getProgress() + ",speed:" + speed);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The label and the player only update about 100 ms after the drag ends, not on
                // every progress tick.
                binding.tvSpeed.postDelayed(() -> {
                    updateSpeedText();
                }, 100);
            }
        });
    }

    public final void setupPlayButton(AiVoiceTmpApi.AiVoiceTmpData voiceTmp) {
        // Replaces any earlier listener each time a voice is selected, so the click always plays
        // the latest template's sample.
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Clicks are ignored until the GIF indicator exists.
                if (gifDrawable == null) {
                    return;
                }
                // An unprepared player loads and plays the sample. Otherwise the GIF's running
                // state is used as the current playing state, which chooses between pause and
                // resume.
                if (!aiPlayer.isPrepared()) {
                    playPreview(voiceTmp.getSample());
                } else {
                    if (gifDrawable.isPlaying()) {
                        pausePlayback();
                    } else {
                        resumePlayback();
                    }
                }
            }
        });
    }

    private void setupAgreementLink() {
        // SpanUtils appends to the tvBottomTips view it was created with, and create() writes the
        // built text into that view.
        com.blankj.utilcode.util.SpanUtils spanUtils = com.blankj.utilcode.util.SpanUtils.with(binding.tvBottomTips)
                .append("*");
        // The span is attached to the "*" appended just before it, drawing the asterisk in red.
        // Its click does nothing.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF0000");
            }
        };
        spanUtils.setClickSpan(clickableSpan);
        // The notice text from ConfigUtil follows the asterisk without any span.
        spanUtils.append(ConfigUtil.getInstance().getRoleVoiceNotice()).create();
    }

    private void observeStatusLiveData() {
        // The observer is tied to this fragment's lifecycle. Each status update is passed to
        // syncVoiceAcrossCaches.
        StatusLiveData.getInstance().observe(this, data -> {
            syncVoiceAcrossCaches(data);
        });
    }

    public final void loadCommonConfig() {
        ((request.HttpRequest) new request.HttpRequest(this).api(new CommonConfigApi())).request(new callback.HttpCallback<HttpData<CommonConfigApi.CommonConfigData>>() {
            @Override
            public void onSucceed(HttpData<CommonConfigApi.CommonConfigData> result) {
                // A successful call with no data falls back to the cached config, just as a failed
                // call does.
                if (result == null || result.getData() == null) {
                    loadCachedConfigData();
                } else {
                    CommonConfigApi.CommonConfigData data = result.getData();
                    // Only fresh server data is persisted, under "COMMON_CONFIG" in the "SETTING"
                    // store, so loadCachedConfigData can reuse it later.
                    MMKV.mmkvWithID("SETTING").encode("COMMON_CONFIG", data);
                    applyCommonConfig(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                loadCachedConfigData();
            }
        });
    }

    public final void loadCachedConfigData() {
        CommonConfigApi.CommonConfigData cached = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);
        // With neither network nor cached config, the user only gets a toast and nothing is
        // applied.
        if (cached == null) {
            Toast.show(getString(R.string.load_config_failed_tip));
            return;
        }
        applyCommonConfig(cached);
    }

    public final void applyCommonConfig(CommonConfigApi.CommonConfigData data) {
        // OSS URLs and the input hint are only updated when the common section is present. The
        // cache clear and the LiveData post always run, even when the common section is null.
        if (data.getCommon() != null) {
            GlideUtils.OSS_URLS = data.getCommon().getOssUrls();
        }
        ConfigUtil.getInstance().clearCache();
        if (data.getCommon() != null) {
            binding.inputEditText.setHint(data.getCommon().getInputHint());
        }
        CommonLiveData.getInstance().postValue(data.getCommon());
    }

    private void toggleEditMode(boolean isEdit) {
        // isEdit is the button's current selected state, and each call flips it. Starting
        // unselected (false), the button becomes selected, the adapter enters edit mode, the text
        // switches to R.string.cancel_edit and the icon is removed.
        binding.tvStartEditBg.setSelected(!isEdit);
        binding.tvStartEdit.setText(getString(isEdit ? R.string.edit : R.string.cancel_edit));
        Drawable drawable = getDrawable(R.drawable.ic_voice_edit);
        binding.tvStartEdit.setCompoundDrawablesWithIntrinsicBounds(isEdit ? drawable : null, null, null, null);
        voiceAdapter.setEditMode(!isEdit);
    }

    public final void loadLanguage() {
        // Reads the language saved under "LANGUAGE" in the "SETTING" store. If nothing is saved,
        // the label keeps its layout default.
        CommonConfigApi.Language language = MMKV.mmkvWithID("SETTING").decodeParcelable("LANGUAGE", CommonConfigApi.Language.class);
        if (language == null) {
            return;
        }

        binding.tvLanguage.setText(language.getName());
    }

    public final void showLanguageDialog() {
        LanguageDialog dialog = new LanguageDialog(getContext());
        // The dialog calls back into onLanguageSelected with the chosen language.
        dialog.languageCallback = this::onLanguageSelected;
        dialog.showPopupWindow();
    }

    public final void onLanguageSelected(
            CommonConfigApi.Language language
    ) {
        binding.tvLanguage.setText(language.getName());
        // The cached voice list is cleared before the type list and config are reloaded, so voices
        // for the old language are not reused.
        resetVoiceList();
        showLanguageSwitchDialog(language);
        loadTypeList();
        loadCommonConfig();
    }

    public final void showVoiceIntroGuide() {
        // The placeholder view is made visible so the first guide has a target to highlight.
        binding.inputGuideView.setVisibility(View.VISIBLE);
        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(activity);
        builder.materialIntroView.setGuideImage(R.drawable.ic_guide_1);
        builder.materialIntroView.setFadeAnimationEnabled(true);
        // The intro library tracks each guide by its usage id. Whether this guide was just shown
        // or had already been shown, its listener moves on to showFirstTipGuide, which forms a
        // chain of input, tip and role guides.
        if (builder
                .setInfoText("")
                .enableIcon(true)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.NORMAL)
                .setDelayMillis(0)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(binding.inputGuideView)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_INPUT")
                .setListener(new MaterialIntroListener() {
                    @Override
                    public void onAlreadyShown() {
                        showFirstTipGuide();
                    }

                    @Override
                    public void onUserClicked(String s) {
                        Logger.d("showMaterialIntroViewForFirstInput", "onUserClicked");
                        showFirstTipGuide();
                    }
                })
                .show()
                .isAlreadyShown()) {
            // If the guide was already shown, the placeholder is hidden again at once.
            binding.inputGuideView.setVisibility(View.GONE);
        }
    }

    public final void showFirstTipGuide() {
        // The input placeholder is only needed by the previous guide in the chain, so it is hidden
        // here.
        binding.inputGuideView.setVisibility(View.GONE);
        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(activity);
        builder.materialIntroView.setGuideImage(R.drawable.ic_guide_2);
        builder.materialIntroView.setFadeAnimationEnabled(true);
        builder
                .setInfoText("")
                .enableIcon(true)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.NORMAL)
                .setDelayMillis(0)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(binding.tvMaskText)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_TIP")
                .setListener(new MaterialIntroListener() {
                    @Override
                    public void onAlreadyShown() {
                        showRoleGuide();
                    }

                    @Override
                    public void onUserClicked(String s) {
                        Logger.d("showMaterialIntroViewForFirstInput", "onUserClicked");
                        showRoleGuide();
                    }
                })
                .show();
    }

    /**
     * Highlights the panel passed in by setVoiceSelected. This is the last guide and it has no
     * listener, so nothing follows it.
     */
    public final void showMakeGuide(View targetView) {
        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(activity);
        builder.materialIntroView.setGuideImage(R.drawable.ic_guide_4);
        builder.materialIntroView.setFadeAnimationEnabled(true);
        builder
                .setInfoText("")
                .enableIcon(true)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.NORMAL)
                .setDelayMillis(0)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(targetView)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_MAKE")
                .show();
    }

    public final void showRoleGuide() {
        // getChildAt counts the currently attached child views, so the guide is skipped when fewer
        // than seven items are laid out.
        View roleView = binding.rcvTimbreList.getChildAt(6);
        if (roleView == null) {
            return;
        }

        ImageView ivCover = (ImageView) roleView.findViewById(R.id.ivVoiceTempCover);
        if (ivCover == null) {
            return;
        }

        MaterialIntroView.Builder builder = new MaterialIntroView.Builder(activity);
        builder.materialIntroView.setGuideImage(R.drawable.ic_guide_3);
        builder.materialIntroView.setFadeAnimationEnabled(true);
        builder
                .setInfoText("")
                .enableIcon(true)
                .setFocusGravity(FocusGravity.CENTER)
                .setFocusType(Focus.NORMAL)
                .setDelayMillis(0)
                .setShape(ShapeType.RECTANGLE)
                .setTarget(ivCover)
                .dismissOnTouch(false)
                .setUsageId("SHOW_FIRST_ROLE")
                .setListener(new MaterialIntroListener() {
                    @Override
                    public void onAlreadyShown() {
                        Logger.d("showMaterialIntroViewForFirstRole", "isDisplayed");
                    }

                    @Override
                    public void onUserClicked(String s) {
                        Logger.d("showMaterialIntroViewForFirstRole", "onUserClicked ");
                        // Tapping the highlighted cover selects adapter position 6 as if the user
                        // had tapped that voice.
                        onVoiceItemClick(6);
                    }
                })
                .show();
    }

    public final void requestAiVoice(int id, String text, String emo, String emoText) {
        // Sends the current speed field along with the arguments. Success goes to
        // onAiCreateResult, and the error callback does nothing.
        ApiUtil.getInstance().createAiTaskWithSpeed(this,
                id,
                text,
                emo,
                speed,
                emoText,
                this::onAiCreateResult,
                error -> {
                });
    }

    public final void generateVoice(int playingPosition) {
        // Runs before the adapter is read at playingPosition, so the voice list for the current
        // type is loaded from cache first.
        prepareSelectedVoice();

        AiVoiceTmpApi.AiVoiceTmpData data = voiceAdapter.getItem(playingPosition);
        if (data == null) {
            return;
        }
        int voiceId = data.getId();
        String emoText = "";
        // The emotion string stays empty when no emotion is chosen or the voice has none, for
        // example a voice without an emotion list.
        if (-1 != selectedIndex && !emotionAdapter.getData().isEmpty()) {
            AiVoiceTmpApi.EmoEntity selectedEmotion = emotionAdapter.getItem(selectedIndex);
            emoText = selectedEmotion.getEmo();
        }
        Editable editable = binding.inputEditText.getText();
        // Throws NullPointerException if the input has no Editable, so no request is sent in that
        // case.
        Objects.requireNonNull(editable);
        String inputText = editable.toString();
        // The voice's share task id is passed as the fourth argument of requestAiVoice.
        String tag = data.getShareTaskId();
        requestAiVoice(voiceId, inputText, emoText, tag);
    }

    public final void openExtractAudio() {
        Intent intentAudio = new Intent(activity, ExtractAudioActivity.class);
        // IMPORT_TYPE 0 is passed to the extraction screen, and its result comes back through
        // onRecognizerResult.
        intentAudio.putExtra("IMPORT_TYPE", 0);
        extractAudioLauncher.launch(intentAudio);
    }

    public final void checkPermissionThenExtract() {
        // The extraction screen only opens from the callback that runs after storage permission is
        // granted.
        PermissionUtil.INSTANCE.requestStoragePermission(this.activity, () -> {
            openExtractAudio();
        });
    }

    public final void openAudioMake() {
        Intent intent = new Intent(homeActivity, AudioMakeActivity.class);
        // The result comes back through onWorkResult, which can switch to the work tab.
        audioMakeLauncher.launch(intent);
    }

    @Override
    public int getVoiceItemLayout() {
        return R.layout.item_timbre_temp;
    }

    @Override
    public HomeFragmentBinding createBinding() {
        // Inflates without a parent and without attaching to one.
        return HomeFragmentBinding.inflate(getLayoutInflater(), null, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupInputListeners() {
        // Keeps the character counter current on every edit, including setText calls made in code.
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCharCount();
            }
        });
        // When the input can scroll vertically, a drag scrolls the text, not the page. The parent
        // is told not to intercept touches, and the app bar's first child loses its scroll flags.
        binding.inputEditText.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etInputText) {
                if (canVerticalScroll(binding.inputEditText)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    View firstChild = binding.appBarLayout.getChildAt(0);
                    AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) firstChild.getLayoutParams();
                    appBarParams.setScrollFlags(0);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_MOVE:
                            // The input is made non-focusable while the finger moves.
                            binding.inputEditText.setFocusable(false);
                            break;
                        case MotionEvent.ACTION_UP:
                            binding.inputEditText.setFocusable(true);
                            binding.inputEditText.setFocusableInTouchMode(true);
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            // Flag 5 is SCROLL_FLAG_SCROLL (1) plus SCROLL_FLAG_ENTER_ALWAYS (4),
                            // and re-setting the layout params applies it to the app bar child.
                            appBarParams.setScrollFlags(5);
                            firstChild.setLayoutParams(appBarParams);
                            break;
                    }
                }
            }
            // Returning false leaves the EditText's own touch handling (cursor, selection,
            // scrolling) in place.
            return false;
        });
    }

    @Override
    public int getCollectSource() {
        // Favourites made from this screen are recorded as audio templates.
        return CollectType.AUDIO_TMP;
    }

    public static AiVoiceHomeFragment newInstance() {
        return new AiVoiceHomeFragment();
    }

    @Override
    public int getRefreshScene() {
        // Refresh scene 0 is reported to the base class.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {
        // The base setup runs first, because the code below uses fields it provides, such as
        // binding and homeActivity.
        super.initView();
        // 工作页机时长
        MobclickAgent.onEvent(getContext(), "workpage_stay");
        observeStatusLiveData();
        initObservers();
        setupInputListeners();
        setOnClickListener(this, binding.tvComposition, binding.tvClear, binding.tvTextExtract, binding.tvWorkshop, binding.tvStartEditBg,
                binding.ivSearchClose, binding.tvChangeAudio, binding.ivUseTeach, binding.tvSearch, binding.tvLanguage);
        CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
        if (common != null) {
            binding.inputEditText.setHint(common.getInputHint());
        }
        // Login state decides both the visibility of the logged-in group and whether the favourite
        // checkbox can be used.
        binding.loginGroup.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
        binding.cbFavorite.setEnabled(UserUtils.isLogin());
        setupAgreementLink();
        loadLanguage();
        setupSpeedSeekBar();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh is enabled with load-more turned off, and hideLoading ends the refresh.
        binding.smartRefreshLayout.setOnRefreshListener(this);
    }

    public void initObservers() {
        // Each boolean event from the host activity goes to onAiUseChanged, which resets and
        // reloads the voice lists.
        homeActivity.booleanEventLiveData.observe(this, this::onAiUseChanged);
    }

    @Override
    public int getDefaultTypeIndex() {
        // resetVoiceList restores selectedTypeIndex from defaultTypeIndex, and this value of 1 is
        // returned for it.
        return 1;
    }

    @Override
    public boolean shouldShowMyTimbre() {
        return false;
    }

    @Override
    public boolean isFavoritePage() {
        // The favourites page is the state in which the type list is hidden.
        return binding.rcvTimbreType.getVisibility() == View.GONE;
    }

    @Override
    public String getCacheKey() {
        // This is the same key resetVoiceList overwrites with an empty list.
        return "AI_VOICE_TYPE_LIST";
    }

    // 重置音色列表
    private void resetVoiceList() {
        voiceListCache.clear();
        // An empty list is persisted under the cache key, so a later cache read finds no stale
        // voices.
        MMKVUtils.saveObjectList(new ArrayList<>(), "AI_VOICE_TYPE_LIST");

        binding.ivSearchClose.setVisibility(View.GONE);
        binding.rcvTimbreType.setVisibility(View.VISIBLE);
        selectedTypeIndex = defaultTypeIndex;
        playingPosition = -1;
        // Type position 0 and template position -1 mean no template is chosen, which makes
        // submitAiVoice ask the user to pick a voice.
        voicePlayState.setTypePos(0);
        voicePlayState.setTmpPos(-1);

        hideBottomView();
    }

    public final void prepareSelectedVoice() {
        if (!isFavoritePage()) {
            int position = voicePlayState.getTypePos();
            // Only the normal page has a type tab to reload from. The cached voices are fetched
            // using the selected type's position and id.
            loadCachedVoices(position, typeAdapter.getItem(position).getId());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View view) {
        if (view == binding.tvComposition) {
            // A logged-out user is sent to login first. After login, onLoginRefresh submits again.
            if (!UserUtils.isLogin()) {
                loginLauncher.launch(new Intent(activity, LoginActivity.class));
                return;
            }
            submitAiVoice();
        } else if (view == binding.tvClear) {
            binding.inputEditText.setText("");
        } else if (view == binding.tvTextExtract) { // 文字提取
            reportEvent("text_extract_click");
            // checkLanguageThen is given a label and runs the permission check and extraction
            // through the callback.
            checkLanguageThen("文字提取", () -> checkPermissionThenExtract());
        } else if (view == binding.tvWorkshop) {
            startActivity(WorkshopActivity.class);
        } else if (view == binding.tvStartEditBg) {
            toggleEditMode(binding.tvStartEditBg.isSelected());
            // A full rebind is needed so every item redraws in the new edit mode.
            voiceAdapter.notifyDataSetChanged();
        } else if (view == binding.ivSearchClose) {
            binding.searchEditText.setText("");
            binding.rcvTimbreType.setVisibility(View.VISIBLE);
        } else if (view == binding.tvChangeAudio) {
            reportEvent("audio_transform_click");
            checkLanguageThen("音频变声", () -> openAudioMake());
        } else if (view == binding.ivUseTeach) {
            startActivity(TeachActivity.class);
        } else if (view == binding.tvSearch) {
            searchFromInput();
        } else if (view == binding.tvLanguage) {
            showLanguageDialog();
        }
    }

    @Override
    public void onVoiceListUpdated() {
        // The 50 ms delay gives the list time to lay out its children before the guide chain
        // targets them, including child 6 in showRoleGuide.
        binding.rcvTimbreList.postDelayed(() -> {
            showVoiceIntroGuide();
        }, 50);
    }

    @Override
    public void hideLoading() {
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoginRefresh() {
        // Runs after a successful login from the composition button, so the pending submission
        // goes ahead.
        binding.loginGroup.setVisibility(View.VISIBLE);
        submitAiVoice();
    }

    public final void showLanguageSwitchDialog(CommonConfigApi.Language language) {
        // The chosen language name fills both placeholders of the switch notice.
        new SwitchLanguageDialog(getContext())
                .setContent(String.format("已切换至%s配音\n当前仅支持输入%s", language.getName(), language.getName()))
                .showPopupWindow();
    }

    @Override
    public void prepareVoiceTypeState(int position) {
        // Scrolls the type tabs so the selected type is in view.
        binding.rcvTimbreType.smoothScrollToPosition(position);
    }

    @Override
    public void registerLoginLauncher() {
        super.registerLoginLauncher();

        // Activity Result launchers have to be registered while the fragment is being set up, so
        // both are registered here after the base login launcher.
        extractAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onRecognizerResult);
        audioMakeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onWorkResult);
    }

    public final void applySelectedIndex(Integer aInt) {
        // Unboxes the value, so a null Integer would throw here.
        selectedIndex = aInt;
    }

    public final void onAiUseChanged(Boolean visible) {
        // The event value controls the logged-in group's visibility and the favourite checkbox at
        // the same time.
        binding.loginGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.cbFavorite.setEnabled(visible);
        loadAiUse(aBoolean -> Logger.i("getAiUse result:" + aBoolean));
        // After the reset, the type list is fetched again because the visible voices may change.
        resetVoiceList();
        loadTypeList();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setVoiceSelected(int index, boolean selected) {
        AiVoiceTmpApi.AiVoiceTmpData data = voiceAdapter.getItem(index);
        // When selected is true, only the favourite checkbox is synced. The full panel setup runs
        // when selected is false.
        if (selected) {
            binding.cbFavorite.setChecked(data.getIsCollect() == 1);
        } else {
            stopPlayback();
            showGif();
            binding.svTempBg.setSelected(true);
            binding.speedGroup.setVisibility(data.getIsSpeed() == 1 ? View.VISIBLE : View.GONE);
            // The bottom panel consumes every touch, so taps on it never reach the list
            // underneath.
            binding.sclBottomView.setOnTouchListener((view, event) -> {
                return true;
            });
            showBottomView();
            showMakeGuide(binding.sclBottomView);
            // The name is capped at a quarter of the app width, for example 270 px on a 1080 px
            // wide screen.
            binding.tvVoiceName.setMaxWidth((int) ((ScreenUtils.getAppScreenWidth() * 0.25)));
            binding.cbFavorite.setChecked(data.getIsCollect() == 1);
            // The new listener captures this voice's adapter index.
            binding.cbFavorite.setOnCheckedChangeListener((compoundButton, aBoolean) -> onEmotionChecked(index, compoundButton, aBoolean));

            binding.tvVoiceName.setText(data.getTitle());
            GlideUtils.loadRoundImage(activity, data.getIcon(), binding.ivVoiceIcon, 10);

            if (data.getEmoList() != null && !data.getEmoList().isEmpty()) {
                showVoiceTemplates(data);
            } else {
                // A voice without emotions clears any earlier emotion choice, so generateVoice
                // sends an empty emotion.
                selectedIndex = -1;
                binding.rcvEmo.setVisibility(View.GONE);
                emotionAdapter.setList(new ArrayList<>());

                playPreview(data.getSample());
            }

            // 设置播放按钮点击事件
            setupPlayButton(data);

            binding.tvShareFrom.setVisibility(View.VISIBLE);
            binding.tvShareFromId.setVisibility(View.VISIBLE);
            // A share user id of 0 shows a placeholder in place of the sharer's name and id.
            if (data.getShareUserId() == 0) {
                binding.tvShareFrom.setText("用户已隐藏");
                binding.tvShareFromId.setText("xxxxxx");
            } else {
                binding.tvShareFrom.setText(String.format(Locale.getDefault(), getString(R.string.share_from_s), data.getShareNickname()));
                binding.tvShareFromId.setText(String.format(Locale.getDefault(), getString(R.string.share_from_ids), data.getShareUserId()));
            }

            binding.ivReport.setOnClickListener(new View.OnClickListener() {
                @Override
                @SingleClick
                public void onClick(View view) {
                    ReportData reportData = new ReportData(data.getId(), data.getTitle(), data.getIcon());
                    openReport(reportData);
                }
            });
        }
    }

    public final void onEmotionChecked(int position, CompoundButton compoundButton, boolean isChecked) {
        // Only presses by the user count. Programmatic setChecked calls, such as the syncs in
        // setVoiceSelected, still reach whatever listener is attached but are ignored here.
        if (!compoundButton.isPressed()) {
            return;
        }
        // Checked means collect and unchecked means cancel, and the voice id of the given adapter
        // position is sent with it.
        int method = isChecked ? CollectState.COLLECT : CollectState.CANCEL;
        collectVoice(position, method, voiceAdapter.getItem(position).getId());
    }

    private void showVoiceTemplates(AiVoiceTmpApi.AiVoiceTmpData data) {
        binding.rcvEmo.setVisibility(View.VISIBLE);
        // The adapter is reattached on every selection and then filled with this voice's emotions.
        binding.rcvEmo.setAdapter(emotionAdapter);

        List<AiVoiceTmpApi.EmoEntity> emotionList = data.getEmoList();
        emotionAdapter.setList(emotionList);
        // 如果返回的列表，与实际默认的不一样
        AiVoiceTmpApi.EmoEntity preEmotion = emotionAdapter.getItem(0);
        // When the first emotion's sample differs from the voice's own sample, an entry for that
        // sample is put at the front so the voice can be picked without an emotion.
        if (!preEmotion.getSample().equals(data.getSample())) {
            // 此处可能会添加「默认」两个字
            String emoText = StringUtils.isEmpty(data.getEmoTitle()) ? "默认" : data.getEmoTitle();
            AiVoiceTmpApi.EmoEntity defaultEmotion = new AiVoiceTmpApi.EmoEntity(emoText, data.getSample(), true);
            emotionAdapter.addData(0, defaultEmotion);
        }

        // Index 0 is used when no entry is flagged as selected. selectMatchingEmotion overwrites
        // it with the adapter index of the first flagged entry in emotionList.
        selectedIndex = 0;
        // For example, with emotions [A, B] where A's sample equals the voice sample and only B is
        // flagged, selectedIndex becomes 1, and B is marked and previewed.
        selectMatchingEmotion(emotionList);
        AiVoiceTmpApi.EmoEntity selectedEmotion = emotionAdapter.getItem(selectedIndex);
        selectedEmotion.setSelected(true);
        playPreview(selectedEmotion.getSample());

        // Scrolls the emotion row so the chosen chip is in view.
        binding.rcvEmo.smoothScrollToPosition(selectedIndex);

        emotionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 第一次选中的时候，selectedIndex 为-1，需要过滤掉
                if (-1 != selectedIndex) {
                    // 设置选中和非选中状态
                    if (emotionAdapter.getData().size() > selectedIndex) {
                        // The size check keeps the old index inside the adapter data before it is
                        // cleared.
                        emotionAdapter.getItem(selectedIndex).setSelected(false);
                        emotionAdapter.notifyItemChanged(selectedIndex);
                    }
                }

                // The current preview is stopped before the new emotion's sample is played.
                stopPlayback();
                AiVoiceTmpApi.EmoEntity selectedEmotion = emotionAdapter.getItem(position);
                playPreview(selectedEmotion.getSample());
                selectedIndex = position;
                emotionAdapter.getItem(position).setSelected(true);
                // Only the old and new chips are redrawn, not the whole list.
                emotionAdapter.notifyItemChanged(position);
            }
        });
    }

    private void selectMatchingEmotion(List<AiVoiceTmpApi.EmoEntity> emotionList) {
        // Only the first flagged entry counts. Its position is looked up in the adapter data, so
        // an entry inserted at the front shifts it by one.
        emotionList.stream()
                .filter(AiVoiceTmpApi.EmoEntity::isSelected)
                .map(emo -> emotionAdapter.getData().indexOf(emo))
                .findFirst()
                .ifPresent(this::applySelectedIndex);
    }
}
