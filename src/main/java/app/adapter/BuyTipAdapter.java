/*
 * Binds a list of plain strings to item_buy_tip rows, putting each string into the tvName text
 * view with no further formatting.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

/**
 * desc   : 购买提示项 列表
 */
public class BuyTipAdapter extends BaseAdapterItem<String, BaseViewHolder> {

    public BuyTipAdapter() {
        super(R.layout.item_buy_tip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
