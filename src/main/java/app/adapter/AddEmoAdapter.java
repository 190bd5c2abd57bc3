package app.adapter;

import com.blankj.utilcode.util.y1_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;

import baseadapter.BaseAdapterItem;

import annotation.NonNull;

/**
 * Only ivAddEmo is registered for child clicks.
 */
public class AddEmoAdapter extends BaseAdapterItem<AudioData,BaseViewHolder> {

    public AddEmoAdapter() {
        super(R.layout.item_add_emo);
        addChildClickViewIds(R.Id.ivAddEmo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioData item) {
        ShapeTextView tvEmoName = holder.getView(R.Id.tvEmoName);
        // The name text and the add icon are exact opposites, both driven by y1_2.g on the item's
        // path.
        holder.setVisible(R.Id.tvEmoName, !y1_2.g(item.getPath()));
        holder.setVisible(R.Id.ivAddEmo, y1_2.g(item.getPath()));
        tvEmoName.setText(item.getTitle());
        tvEmoName.setSelected(item.isSelected());
    }
}
