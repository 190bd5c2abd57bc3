/*
 * Binds a list of mixed types to the float audio row by checking each item's runtime type. Task
 * items show their title and workshop template items show their text, and in both cases the
 * selected flag drives the name and the audio icon. The use button is registered for child clicks.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class FloatAudioAdapter<T> extends BaseAdapterItem<T,BaseViewHolder> {

    public FloatAudioAdapter() {
        super(R.layout.item_float_audio);
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        ImageView ivAudio = holder.getView(R.id.ivAudio);
        ShapeTextView tvFloatName = holder.getView(R.id.tvFloatName);
        // Items of any other type leave the row's views as they were.
        if (item instanceof TaskListData) {
            TaskListData data = (TaskListData) item;
            tvFloatName.setText(data.getTitle());
            tvFloatName.setSelected(data.isSelected());
            ivAudio.setSelected(data.isSelected());
        } else if (item instanceof WorkshopTmpApi.WorkshopTmpData) {
            WorkshopTmpApi.WorkshopTmpData data = (WorkshopTmpApi.WorkshopTmpData) item;
            tvFloatName.setText(data.getText());
            ivAudio.setSelected(data.isSelected());
            tvFloatName.setSelected(data.isSelected());
        }
    }
}
