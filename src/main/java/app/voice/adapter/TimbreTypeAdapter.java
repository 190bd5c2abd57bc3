/*
 * Binds voice-timbre category rows, showing each item's name with its selection state on the name
 * view.
 */
package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceTypeApi;

import androidx.annotation.NonNull;
import baseadapter.BaseAdapterItem;

public class TimbreTypeAdapter extends BaseAdapterItem<AiVoiceTypeApi.AiVoiceTypeData, BaseViewHolder> {

    public TimbreTypeAdapter() {
        super(R.layout.item_timbre_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceTypeApi.AiVoiceTypeData data) {
        TextView tvTimbreName = holder.getView(R.id.tvTimbreName);

        // A null item clears the name, so a recycled row does not keep the previous item's text.
        if (data == null) {
            tvTimbreName.setText("");
            return;
        }

        // setSelected lets the layout's selector style the chosen category.
        tvTimbreName.setText(data.getName());
        tvTimbreName.setSelected(data.isSelected());

    }
}
