/*
 * Binds each purchase package to a card showing its currency amount and price; the card and both
 * texts take the item's selected state, so they change together.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.vip.VipPackageApi;

import java.util.Locale;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class GoldPackageAdapter extends BaseAdapterItem<VipPackageApi.VipItemData,BaseViewHolder> {

    public GoldPackageAdapter() {
        super(R.layout.item_gold_package);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipPackageApi.VipItemData item) {
        ShapeConstraintLayout parentView = holder.getView(R.id.parentView);
        parentView.setSelected(item.isSelected());
        ShapeTextView tvGoldNum = holder.getView(R.id.tvGoldNum);
        ShapeTextView tvGoldPrice = holder.getView(R.id.tvGoldPrice);
        tvGoldNum.setSelected(item.isSelected());
        tvGoldPrice.setSelected(item.isSelected());
        holder.setText(R.id.tvGoldNum, String.valueOf(item.getCurrency()));
        // The price is shown with two decimals after the yuan sign, so 6 becomes ￥6.00; the
        // default locale picks the decimal separator, and some locales print a comma.
        holder.setText(R.id.tvGoldPrice, String.format(Locale.getDefault(), "￥%.2f", item.getPrice()));
    }
}
