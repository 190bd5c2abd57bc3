/*
 * Shows each preparation entry as a row with a local icon, a main title and a subtitle, all read
 * from the item on each bind.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.PrepareRecordInfo;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class PrepareRecordAdapter extends BaseAdapterItem<PrepareRecordInfo,BaseViewHolder> {

    public PrepareRecordAdapter() {
        super(R.layout.item_prepare_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PrepareRecordInfo item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // getIconId must be a drawable resource id, because it goes to setImageResource.
        ivCover.setImageResource(item.getIconId());
        holder.setText(R.id.tvMainTitle,item.getMainTitle());
        holder.setText(R.id.tvSubTitle,item.getSubTitle());
    }
}
