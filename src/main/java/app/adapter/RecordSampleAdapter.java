/*
 * Shows each recording sample's text content in the single text view of its row; no click views
 * are registered.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.RecordSample;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class RecordSampleAdapter extends BaseAdapterItem<RecordSample,BaseViewHolder> {

    public RecordSampleAdapter() {
        super(R.layout.item_record_sample);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecordSample item) {
        holder.setText(R.id.tvSample,item.getContent());
    }
}
