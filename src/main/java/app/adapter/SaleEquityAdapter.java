/*
 * Binds VIP equity entries from the common config to item_sale_equity rows, loading each icon into
 * ivIcon and showing only the main title.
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
 * desc   : 权益专属 列表
 */
public class SaleEquityAdapter extends BaseAdapterItem<CommonConfigApi.VipEquity, BaseViewHolder> {
    public SaleEquityAdapter() {
        super(R.layout.item_sale_equity);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommonConfigApi.VipEquity item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Glide loads the icon asynchronously, so the title on the next line is usually visible
        // before the image arrives.
        GlideUtils.loadImage(getContext(), item.getIcon(), ivIcon);
        helper.setText(R.id.tvMainTitle, item.getMainTitle());
    }
}
