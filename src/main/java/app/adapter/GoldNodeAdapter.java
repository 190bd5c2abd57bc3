/*
 * Shows each currency record as a row with its icon, title, month-day time and a signed amount.
 */
package app.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.vip.CurrencyNode;

import java.util.Locale;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class GoldNodeAdapter extends BaseAdapterItem<CurrencyNode,BaseViewHolder> {

    public GoldNodeAdapter() {
        super(R.layout.item_gold_node);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CurrencyNode item) {
        ImageView ivIcon = holder.getView(R.id.ivItemIcon);
        ivIcon.setImageResource(item.getIconRes());
        holder.setText(R.id.tvItemTitle, item.getTitle());
        // createTime is in seconds; multiplying by 1000L does the arithmetic in long, since
        // 1700000000 * 1000 would overflow an int.
        holder.setText(R.id.tvItemTime, TimeUtils.millis2String(item.getCreateTime() * 1000L, "MM-dd HH:mm"));
        // The sign is chosen here and the absolute value printed, so -30 gives -30, 50 gives +50
        // and 0 gives -0.
        holder.setText(R.id.tvItemSubTitle, String.format(Locale.getDefault(), "%s%d", item.getCurrency() > 0 ? "+" : "-", Math.abs(item.getCurrency())));
    }
}
