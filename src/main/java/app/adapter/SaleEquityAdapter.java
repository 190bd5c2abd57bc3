package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.GlideUtils;

import base.BaseAdapterItem;
import x.p0_2;

/**
 * desc   : 权益专属 列表
 */
public class SaleEquityAdapter extends BaseAdapterItem<CommonConfigApi.VipEquity, BaseViewHolder> {
    /**
     * Binds only the icon and main title; the subtitle of VipEquity is not shown in this list.
     */
    public SaleEquityAdapter() {
        super(R.layout.item_sale_equity);
    }

    @Override
    public void convert(@p0_2 BaseViewHolder helper, CommonConfigApi.VipEquity item) {
        ImageView ivIcon = helper.getView(R.Id.ivIcon);
        GlideUtils.loadImage(getContext(), item.getIcon(), ivIcon);
        helper.setText(R.Id.tvMainTitle, item.getMainTitle());
    }
}
