package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTypeApi;

import s8.s_2;
import x.p0_2;

public class SampleTypeAdapter extends s_2<AiVoiceWriterTypeApi.AiVoiceWriterTypeData, BaseViewHolder> {

    public SampleTypeAdapter() {
        super(R.layout.item_sample_type);
    }

    @Override
    public void G(@p0_2 BaseViewHolder holder, AiVoiceWriterTypeApi.AiVoiceWriterTypeData item) {
        TextView tvTimbreName = (TextView) holder.getView(R.id.tvTimbreName);
        tvTimbreName.setText(item.getName());
        // Selection comes from the item itself, so changing it needs the item updated and the row
        // rebound.
        tvTimbreName.setSelected(item.isSelected());
    }
}
