package ai.dalravio;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.binding.EffectBgBinding;

import base.AppBaseFragment;

import a9.d_2;
import a9.f_2;

import app.voice.adapter.AudioBgAdapter;
import app.voice.adapter.VoiceMaterialAdapter;

import annotation.SingleClick;

import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.v1_2;
import com.blankj.utilcode.util.z_2;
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

import logging.Logger;

import s8.s_2;

import x.p0_2;

/**
 * <p>desc   : 背景音效调节
 */
public class BackgroundEffectFragment extends AppBaseFragment<EffectBgBinding> {
    public EffectSetActivity effectSetActivity;

    public ActivityResultLauncher<Intent> importLauncher;
    /**
     * Both indexes start at 0 and are kept after the other list is clicked. clearSelection resets
     * both, so one item across both lists is selected.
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
        int height = z_2.w(70.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        binding.materialList.o(new SpacingDecoration(v1_2.b(15.0F), v1_2.b(10.0F)));
        binding.materialList.d2(onlineAdapter);
        onlineAdapter.q(view);
        // 无
        onlineAdapter.o(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        onlineAdapter.q = new f_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> baseAdapter, @p0_2 View view, int position) {
                // Clear before storing the new index, or the previous entry in either list stays
                // marked.
                clearSelection();
                selectedOnlineIndex = position;
                onlineAdapter.i0(selectedOnlineIndex).setSelected(true);
                onlineAdapter.notifyItemChanged(selectedOnlineIndex);
                // Online entries post their URL and local ones their file path, both into the same
                // bgUrlLiveData.
                effectSetActivity.bgUrlLiveData.o(onlineAdapter.i0(selectedOnlineIndex).getUrl());
            }
        };
        onlineAdapter.t = new d_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> baseAdapter, @p0_2 View view, int position) {
                if (view.getId() == R.id.ivEdit) {
                    effectSetActivity.showVolumeDialog();
                }
            }
        };
        binding.addAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                onImportClicked();
            }
        });

        loadLocalAudios();
        // Registered during initView, before the fragment is STARTED, as AndroidX requires.
        importLauncher = registerForActivityResult(new w.b_2.m_2(0), this::onAudioPicked);
        binding.localAudioList.d2(localAdapter);
        localAdapter.q = new f_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> baseAdapter, @p0_2 View view, int position) {
                clearSelection();
                selectedLocalIndex = position;
                localAdapter.i0(selectedLocalIndex).setSelected(true);
                localAdapter.notifyItemChanged(selectedLocalIndex);
                effectSetActivity.bgUrlLiveData.o(localAdapter.i0(selectedLocalIndex).getPath());
            }
        };
        localAdapter.t = new d_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> baseAdapter, @p0_2 View view, int position) {
                if (view.getId() == R.id.ivAudioClose) {
                    // Removal is saved later by onPause. selectedLocalIndex is not shifted here,
                    // and clearSelection catches an index that no longer fits.
                    localAdapter.N0(position);
                } else if (view.getId() == R.id.ivEdit) {
                    // 音量调节
                    effectSetActivity.showVolumeDialog();
                }
            }
        };
    }

    @Override
    public void initData() {
        // 初始化替换默认
        effectSetActivity.primaryMaterials.k(this, onlineAdapter::p);
    }

    public final void onAudioPicked(ActivityResult result) {
        // A cancelled result or a missing AUDIO_DATA extra adds nothing. A picked entry is saved
        // at once.
        if (result.getData() == null) {
            return;
        }
        AudioData audioData = result.getData().getParcelableExtra("AUDIO_DATA");
        if (audioData == null) {
            return;
        }
        localAdapter.o(audioData);
        saveLocalAudios();
    }

    public final void clearSelection() {
        // Each list is cleared in its own try, so a failing index in one still lets the other be
        // cleared. The error is only logged.
        try {
            localAdapter.i0(selectedLocalIndex).setSelected(false);
            localAdapter.notifyItemChanged(selectedLocalIndex);
        } catch (Exception e) {
            Logger.logWithTag("onItemClick", "local error:" + e);
        }
        try {
            onlineAdapter.i0(selectedOnlineIndex).setSelected(false);
            onlineAdapter.notifyItemChanged(selectedOnlineIndex);
        } catch (Exception e) {
            Logger.logWithTag("onItemClick", "online error:" + e);
        }
    }

    public final void saveLocalAudios() {
        // Flags are cleared on the live items before saving, so reloaded entries never start
        // selected.
        for (AudioData data : localAdapter.b) {
            data.setSelected(false);
        }
        // Same key that loadLocalAudios reads.
        MMKVUtils.saveObjectList(localAdapter.b, "LOCAL_AUDIO_PATH");
    }

    public final void loadLocalAudios() {
        ArrayList audioList = MMKVUtils.getObjectList("LOCAL_AUDIO_PATH", new AudioData());
        // Drop saved entries whose file no longer exists
        audioList.removeIf(new AudioDataFilter(0));
        localAdapter.z1(audioList);
    }

    public final void onImportClicked() {
        ImportAudioDialog dialog = new ImportAudioDialog(getContext());
        dialog.show();
        // onExtractAudio opens the AUDIO type and onPickLocalMusic the VIDEO type. Both results
        // arrive in onAudioPicked.
        dialog.listener = new ImportAudioDialog.AudioImportListener() {
            @Override
            public void onExtractAudio() {
                openExtractPage(ExtractType.AUDIO.getType());
            }

            @Override
            public void onPickLocalMusic() {
                openExtractPage(ExtractType.VIDEO.getType());
            }
        };
    }

    public final void openExtractPage(int type) {
        Intent intent = new Intent(getAttachActivity(), ExtractAudioActivity.class);
        intent.putExtra("IMPORT_TYPE", 1);
        intent.putExtra("TABLE_ITEM", type);
        importLauncher.launch(intent);
    }

    /**
     * Negates g0_2.h0 on the stored path. removeIf drops entries for which this returns true.
     */
    public static boolean isAudioMissing(AudioData data) {
        return !g0_2.h0(data.getPath());
    }

    @Override
    public void onAttach(@p0_2 Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            effectSetActivity = (EffectSetActivity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requires importLauncher to have been set by initView.
        importLauncher.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause also persists entries removed with the close icon.
        saveLocalAudios();
    }
}
