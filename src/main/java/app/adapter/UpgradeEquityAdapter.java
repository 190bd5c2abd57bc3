/*
 * Binds VIP equity entries to item_upgrade_equity rows, loading the icon through GlideUtils and
 * filling both the main title and the subtitle.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.GlideUtils;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

/**
 * desc   : 升级VIP权益 列表
 */
public class UpgradeEquityAdapter extends BaseAdapterItem<CommonConfigApi.VipEquity, BaseViewHolder> {
    public UpgradeEquityAdapter() {
        super(R.layout.item_upgrade_equity);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonConfigApi.VipEquity item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);

        GlideUtils.loadImage(getContext(), item.getIcon(), ivIcon);
        helper.setText(R.id.tvMainTitle, item.getMainTitle());
        // Both texts are set on every bind, so a recycled row never keeps the previous entry's
        // subtitle.
        helper.setText(R.id.tvSubTitle, item.getSubTitle());
    }
}
