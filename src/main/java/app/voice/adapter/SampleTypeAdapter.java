/*
 * Binds type entries into list rows that show each name. The selected look comes from each item's
 * own selected flag, so changing the highlight means updating those flags and refreshing the list;
 * the adapter keeps no selection state.
 */
package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTypeApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;

public class SampleTypeAdapter extends BaseQuickAdapter<AiVoiceWriterTypeApi.AiVoiceWriterTypeData, BaseViewHolder> {

    public SampleTypeAdapter() {
        super(R.layout.item_sample_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceWriterTypeApi.AiVoiceWriterTypeData item) {
        TextView tvTimbreName = (TextView) holder.getView(R.id.tvTimbreName);
        tvTimbreName.setText(item.getName());
        tvTimbreName.setSelected(item.isSelected());
    }
}
