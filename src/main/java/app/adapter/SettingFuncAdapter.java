/*
 * Renders each settings entry in a SettingBar with a title, a right-side value and an arrow. The
 * description and drawable are reset on every bind because rows are recycled. Id 0 becomes a
 * switch for personalized ads, and id 3 fills its right text later from SettingValueUtils.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.data.SettingFuncItem;
import com.gardetor.widget.layout.SettingBar;

import baseadapter.BaseAdapterItem;
import util.SettingValueUtils;
import androidx.annotation.NonNull;

/**
 * desc   : 设置页 相关功能列表
 */
public class SettingFuncAdapter extends BaseAdapterItem<SettingFuncItem, BaseViewHolder> {
    public SettingFuncAdapter() {
        super(R.layout.item_setting_func);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SettingFuncItem item) {
        SettingBar bar = helper.getView(R.id.sb_item);
        bar.setLeftText(item.getTitle());
        bar.setRightText(item.getSubTitle());

        TextView tvSettingDesc = helper.getView(R.id.tvSettingDesc);
        tvSettingDesc.setVisibility(View.GONE);

        bar.setRightDrawable(R.drawable.ic_arrow_right);

        // 特殊处理 个性化广告
        if (item.getId() == 0) {
            tvSettingDesc.setVisibility(View.VISIBLE);
            tvSettingDesc.setText("关闭个性化广告推荐，您收到的广告数量不会减少，但广告的内容与您的兴趣相关度会降低");
            bar.setRightDrawable(R.drawable.check_switch_selector);
            // The selected state mirrors the MMKV "personalized" flag, which counts as on when it
            // has never been written.
            bar.setSelected(MMKV.defaultMMKV().getBoolean("personalized", true));
        } else if (item.getId() == 3) {
            // Posting defers fillBar until the bar's queued work runs after this bind returns, so
            // its value replaces the subtitle set above.
            bar.post(() -> fillBar(bar));
        }
    }

    /**
     * 填充设置项右侧的显示值
     */
    public final void fillBar(SettingBar bar) {
        bar.setRightText(SettingValueUtils.getValueText(getContext()));
    }
}
