package ai.dalravio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.binding.EffectNearbyBinding;

import app.voice.adapter.VoiceMaterialAdapter;

import base.AppBaseFragment;

import a9.d_2;
import a9.f_2;

import com.blankj.utilcode.util.v1_2;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.VoiceMaterialListApi;
import com.gardetor.voice.ui.activity.ai.EffectSetActivity;

import s8.s_2;

import decoration.SpacingDecoration;

import x.p0_2;

import log.Logger;

import annotation.SingleClick;

/**
 * Lists the materials, keeps one item marked selected and sends its URL to the host activity.
 */
public class EffectNearbyFragment extends AppBaseFragment<EffectNearbyBinding> {
    public EffectSetActivity effectActivity;
    public final VoiceMaterialAdapter adapter = new VoiceMaterialAdapter();
    public int selectedIndex;

    @Override
    public EffectNearbyBinding createBinding() {
        return EffectNearbyBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onAttach(@p0_2 Context context) {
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
     * Requires onAttach to have seen an EffectSetActivity; otherwise effectActivity is null here.
     */
    @Override
    public void initData() {
        //从effectactivity获取到后并传递过来的数据
        effectActivity.secondaryMaterials.k(this, adapter::p);
    }

    @Override
    public void initView() {
        View footView = new View(getContext());
        int top = com.blankj.utilcode.util.z_2.w(70F);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));

        binding.materialList.o(new SpacingDecoration(v1_2.b(15F), v1_2.b(10F)));
        binding.materialList.d2(adapter);
        adapter.q(footView);
        // Adds a "无" entry whose URL is empty, so choosing it publishes an empty string.
        adapter.o(new VoiceMaterialListApi.VoiceMaterial(0, "无", ""));
        // 条目点击
        adapter.q = new f_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> adapter, @p0_2 View view, int position) {
                // The old index may no longer exist after the list changes; the failure is only
                // logged so the new selection still applies.
                try {
                    EffectNearbyFragment.this.adapter.i0(selectedIndex).setSelected(false);
                    EffectNearbyFragment.this.adapter.notifyItemChanged(selectedIndex);
                } catch (Exception e) {
                    Logger.d("onItemClick", "error:" + e);
                }
                // selectedIndex starts at 0, so the first click clears item 0 even if it was never
                // marked.
                selectedIndex = position;
                EffectNearbyFragment.this.adapter.i0(selectedIndex).setSelected(true);
                EffectNearbyFragment.this.adapter.notifyItemChanged(selectedIndex);
                // Sent on every click, including a repeat click on the item already selected.
                effectActivity.nearbyUrlLiveData.o(EffectNearbyFragment.this.adapter.i0(selectedIndex).getUrl());
            }
        };
        // 子控件点击
        adapter.t = new d_2() {
            @Override
            @SingleClick
            public void a(@p0_2 s_2<?, ?> adapter, @p0_2 View view, int position) {
                // Only the ivEdit child opens the volume dialog; other child clicks are ignored.
                if (view.getId() == R.id.ivEdit) {
                    effectActivity.showVolumeDialog();
                }
            }
        };
    }
}
