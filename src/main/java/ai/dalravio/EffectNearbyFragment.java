/*
 * Fragment listing voice materials for the host EffectSetActivity, starting with a placeholder
 * entry and then appending materials the activity publishes. Tapping an item moves a single
 * selection mark to it and posts its file URL to the activity's nearByUrlLiveData. Tapping an
 * item's edit icon opens the activity's volume dialog.
 */
package ai.dalravio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding.EffectNearbyBinding;

import app.voice.adapter.VoiceMaterialAdapter;

import base.AppBaseFragment;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.SizeUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.VoiceMaterialListApi;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpacingDecoration;

import androidx.annotation.NonNull;

import log.Logger;

import aop.SingleClick;

public class EffectNearbyFragment extends AppBaseFragment<EffectNearbyBinding> {
    public EffectSetActivity effectActivity;
    public final VoiceMaterialAdapter adapter = new VoiceMaterialAdapter();
    /**
     * Adapter position of the marked item; it starts at 0, where initView adds the placeholder.
     */
    public int selectedIndex;

    @Override
    public EffectNearbyBinding createBinding() {
        return EffectNearbyBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof EffectSetActivity) {
            effectActivity = (EffectSetActivity) context;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_effect_nearby;
    }

    /**
     * Each value emitted by secondaryMaterials is appended after the existing items; nothing is
     * cleared, so repeated emissions accumulate.
     */
    @Override
    public void initData() {
        //从effectactivity获取到后并传递过来的数据
        effectActivity.secondaryMaterials.observe(this, adapter::addData);
    }

    @Override
    public void initView() {
        // A blank 70 dp footer leaves empty space below the last item.
        View footView = new View(getContext());
        int top = com.blankj.utilcode.util.ConvertUtils.dp2px(70F);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));

        binding.materialList.addItemDecoration(new SpacingDecoration(SizeUtils.dp2px(15F), SizeUtils.dp2px(10F)));
        binding.materialList.setAdapter(adapter);
        adapter.addFooterView(footView);
        // Placeholder entry with an empty URL, so choosing it posts an empty string.
        adapter.addData(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        // 条目点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unmarks the previous choice; any exception from this lookup is only logged, so
                // the new selection still goes ahead.
                try {
                    EffectNearbyFragment.this.adapter.getItem(selectedIndex).setSelected(false);
                    EffectNearbyFragment.this.adapter.notifyItemChanged(selectedIndex);
                } catch (Exception e) {
                    Logger.d("onItemClick", "error:" + e);
                }
                selectedIndex = position;
                EffectNearbyFragment.this.adapter.getItem(selectedIndex).setSelected(true);
                EffectNearbyFragment.this.adapter.notifyItemChanged(selectedIndex);
                // postValue delivers the chosen URL to the activity's observers on the main
                // thread.
                effectActivity.nearByUrlLiveData.postValue(EffectNearbyFragment.this.adapter.getItem(selectedIndex).getFileUrl());
            }
        });
        // 子控件点击
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the edit icon reacts, and the clicked position is ignored, so the dialog is
                // not tied to a particular item.
                if (view.getId() == R.id.ivEdit) {
                    effectActivity.showVolumeDialog();
                }
            }
        });
    }
}
