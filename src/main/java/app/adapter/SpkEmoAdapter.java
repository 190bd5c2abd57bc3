/*
 * Reuses the item_emo chip layout of EmoEntityAdapter for SpkReprintGroupSub entries, showing each
 * entry's title.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.SpkReprintGroup;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class SpkEmoAdapter extends BaseAdapterItem<SpkReprintGroup.SpkReprintGroupSub,BaseViewHolder> {

    public SpkEmoAdapter() {
        super(R.layout.item_emo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SpkReprintGroup.SpkReprintGroupSub item) {
        ShapeTextView tvEmoName = holder.getView(R.id.tvEmoName);
        tvEmoName.setText(item.getTitle());
        // The selected flag is applied on every bind, so a reused chip keeps no earlier state.
        tvEmoName.setSelected(item.isSelected());
    }
}
