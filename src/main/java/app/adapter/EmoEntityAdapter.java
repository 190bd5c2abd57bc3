/*
 * Shows each emotion entry's name in the item_emo chip, drawn selected when the entry is selected;
 * it registers no child click views.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class EmoEntityAdapter extends BaseAdapterItem<AiVoiceTmpApi.EmoEntity,BaseViewHolder> {

    public EmoEntityAdapter() {
        super(R.layout.item_emo);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTmpApi.EmoEntity item) {
        ShapeTextView tvEmoName = holder.getView(R.id.tvEmoName);
        tvEmoName.setText(item.getName());
        // Selection is applied again on every bind, so a reused chip never keeps an earlier
        // entry's state.
        tvEmoName.setSelected(item.isSelected());
    }

}
