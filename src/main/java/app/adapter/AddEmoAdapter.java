/*
 * Binds AudioData items to the add-emotion row, which shows the add icon when the path is empty
 * and the emotion name with its selected state otherwise; the add icon is the only child click
 * view.
 */
package app.adapter;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class AddEmoAdapter extends BaseAdapterItem<AudioData,BaseViewHolder> {

    public AddEmoAdapter() {
        super(R.layout.item_add_emo);
        addChildClickViewIds(R.id.ivAddEmo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioData item) {
        ShapeTextView tvEmoName = holder.getView(R.id.tvEmoName);
        // The name text and the add icon are exact opposites, both driven by StringUtils.isEmpty on the item's
        // path.
        holder.setVisible(R.id.tvEmoName, !StringUtils.isEmpty(item.getPath()));
        holder.setVisible(R.id.ivAddEmo, StringUtils.isEmpty(item.getPath()));
        tvEmoName.setText(item.getEmoName());
        // Text and selection are set on every bind, even when the name is hidden, so a reused row
        // never keeps an earlier item's values.
        tvEmoName.setSelected(item.isSelected());
    }
}
