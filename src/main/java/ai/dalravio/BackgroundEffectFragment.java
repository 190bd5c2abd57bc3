/*
 * Lets the user pick a background sound for EffectSetActivity from two lists: online materials and
 * locally imported audio. Tapping an item in either list clears the remembered selection in both
 * lists, marks the new item and posts its URL or file path to the activity's bgUrlLiveData, while
 * edit icons open the activity's volume dialog. Local entries come through ImportAudioDialog and
 * ExtractAudioActivity, arrive in onAudioPicked, and are saved with MMKV under LOCAL_AUDIO_PATH
 * after each import and in onPause. When they are loaded, entries whose file is gone are dropped.
 * The online list starts with one fixed item and grows from the activity's primaryMaterials
 * LiveData.
 */
package ai.dalravio;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.EffectBgBinding;

import base.AppBaseFragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.voice.adapter.AudioBgAdapter;
import app.voice.adapter.VoiceMaterialAdapter;

import aop.SingleClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;
import com.gardetor.voice.data.ExtractType;
import com.gardetor.voice.http.api.ai.VoiceMaterialListApi;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;
import com.gardetor.voice.ui.activity.home.ExtractAudioActivity;
import com.gardetor.voice.ui.dialog.ai.ImportAudioDialog;
import com.gardetor.voice.utils.MMKVUtils;

import java.util.ArrayList;

import decoration.SpacingDecoration;

import log.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

/**
 * <p>desc   : 背景音效调节
 */
public class BackgroundEffectFragment extends AppBaseFragment<EffectBgBinding> {
    /**
     * Set only in onAttach, and only when the host is an EffectSetActivity. Every click listener
     * and initData dereference it.
     */
    public EffectSetActivity effectSetActivity;

    /**
     * Registered in initView with onAudioPicked as its callback, and unregistered in onDestroy.
     */
    public ActivityResultLauncher<Intent> importLauncher;
    /**
     * Both indices start at 0 and are only overwritten on tap. clearSelection therefore always
     * unmarks position 0 of each list until the user picks something.
     */
    public int selectedOnlineIndex;
    public int selectedLocalIndex;

    public final VoiceMaterialAdapter onlineAdapter = new VoiceMaterialAdapter();
    public final AudioBgAdapter localAdapter = new AudioBgAdapter();

    @Override
    public EffectBgBinding createBinding() {
        return EffectBgBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_bg;
    }

    @Override
    public void initView() {
        View view = new View(getContext());
        int height = ConvertUtils.dp2px(70.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Spacing values are converted from dp so the gaps keep the same physical size on any
        // screen density.
        binding.materialList.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F)));
        binding.materialList.setAdapter(onlineAdapter);
        // The 70dp blank view built above sits below the last online item as trailing space.
        onlineAdapter.addFooterView(view);
        // 无
        onlineAdapter.addData(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // Unmarks the previous pick in both lists so that only one item across both shows
                // as selected. For example, if local item 2 was chosen and online item 1 is
                // tapped, local 2 is cleared, online 1 is marked, and its URL is posted.
                clearSelection();
                selectedOnlineIndex = position;
                onlineAdapter.getItem(selectedOnlineIndex).setSelected(true);
                onlineAdapter.notifyItemChanged(selectedOnlineIndex);
                // postValue is used, so the activity gets the new URL on its main-thread observer
                // rather than synchronously.
                effectSetActivity.bgUrlLiveData.postValue(onlineAdapter.getItem(selectedOnlineIndex).getFileUrl());
            }
        });
        onlineAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivEdit) {
                    effectSetActivity.showVolumeDialog();
                }
            }
        });
        binding.addAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                onImportClicked();
            }
        });

        // The saved list fills the adapter before it is attached to the RecyclerView.
        loadLocalAudios();
        importLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), this::onAudioPicked);
        binding.localAudioList.setAdapter(localAdapter);
        localAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                clearSelection();
                selectedLocalIndex = position;
                localAdapter.getItem(selectedLocalIndex).setSelected(true);
                localAdapter.notifyItemChanged(selectedLocalIndex);
                effectSetActivity.bgUrlLiveData.postValue(localAdapter.getItem(selectedLocalIndex).getPath());
            }
        });
        localAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.ivAudioClose) {
                    // Removal is saved later by onPause. selectedLocalIndex is shifted to follow
                    // its entry, and clearSelection catches an index that no longer fits.
                    localAdapter.removeAt(position);
                    // The index is decremented only for removals above it. With item 3 selected,
                    // removing item 1 makes the index 2. Removing the selected item itself leaves
                    // the index unchanged.
                    if (position < selectedLocalIndex) {
                        selectedLocalIndex--;
                    }
                } else if (view.getId() == R.id.ivEdit) {
                    // 音量调节
                    effectSetActivity.showVolumeDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
        // 初始化替换默认
        effectSetActivity.primaryMaterials.observe(this, onlineAdapter::addData);
    }

    /**
     * Returns without change if the result carries no Intent or no AUDIO_DATA extra. The result
     * code is not checked. A new entry is appended and saved immediately rather than waiting for
     * onPause.
     */
    public final void onAudioPicked(ActivityResult result) {
        if (result.getData() == null) {
            return;
        }
        AudioData audioData = result.getData().getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        localAdapter.addData(audioData);
        saveLocalAudios();
    }

    /**
     * Each list is handled in its own try, so a stale index in one list is logged and does not
     * stop the other list from being cleared.
     */
    public final void clearSelection() {
        try {
            localAdapter.getItem(selectedLocalIndex).setSelected(false);
            localAdapter.notifyItemChanged(selectedLocalIndex);
        } catch (Exception e) {
            Logger.logWithTag("onItemClick", "local error:" + e);
        }
        try {
            onlineAdapter.getItem(selectedOnlineIndex).setSelected(false);
            onlineAdapter.notifyItemChanged(selectedOnlineIndex);
        } catch (Exception e) {
            Logger.logWithTag("onItemClick", "online error:" + e);
        }
    }

    /**
     * If several items are flagged, the loop keeps only the last one, and only that item gets its
     * flag back.
     */
    public final void saveLocalAudios() {
        // Flags are cleared on the live items before saving and restored after, so reloaded
        // entries never start selected.
        AudioData selected = null;
        for (AudioData data : localAdapter.getData()) {
            if (data.isSelected()) {
                selected = data;
            }
            data.setSelected(false);
        }
        MMKVUtils.saveObjectList(localAdapter.getData(), "LOCAL_AUDIO_PATH");
        if (selected != null) {
            selected.setSelected(true);
        }
    }

    public final void loadLocalAudios() {
        // The empty AudioData passed here is the element type that the stored list is read back
        // as.
        ArrayList audioList = MMKVUtils.getObjectList("LOCAL_AUDIO_PATH", new AudioData());
        // Drop saved entries whose file no longer exists
        audioList.removeIf(new AudioDataFilter(0));
        localAdapter.setList(audioList);
    }

    public final void onImportClicked() {
        ImportAudioDialog dialog = new ImportAudioDialog(getContext());
        dialog.showPopupWindow();
        // onExtractAudio opens the VIDEO type (audio taken out of a video) and onPickLocalMusic the
        // AUDIO type. Both results arrive in onAudioPicked.
        dialog.listener = new ImportAudioDialog.AudioImportListener() {
            @Override
            public void onExtractAudio() {
                openExtractPage(ExtractType.VIDEO.getType());
            }

            @Override
            public void onPickLocalMusic() {
                openExtractPage(ExtractType.AUDIO.getType());
            }
        };
    }

    public final void openExtractPage(int type) {
        // Both import paths open ExtractAudioActivity with IMPORT_TYPE fixed at 1. Only TABLE_ITEM
        // varies, carrying the ExtractType value. The result returns through importLauncher to
        // onAudioPicked.
        Intent intent = new Intent(getBaseActivity(), ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 1);
        intent.putExtra("TABLE_ITEM", type);
        importLauncher.launch(intent);
    }

    /**
     * Negates FileUtils.isFileExists on the stored path. removeIf drops entries for which this returns true.
     */
    public static boolean isAudioMissing(AudioData data) {
        return !FileUtils.isFileExists(data.getPath());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            effectSetActivity = (EffectSetActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        importLauncher.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The save runs here so that removals made with the close icon, which are not saved on the
        // spot, reach storage when the page is left.
        saveLocalAudios();
    }
}
