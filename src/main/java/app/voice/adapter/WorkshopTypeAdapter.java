/*
 * Binds workshop voice-category rows with a name, a cover image loaded through GlideUtils, and a
 * selection state.
 */
package app.voice.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.WorkshopTypeApi;
import com.gardetor.voice.utils.GlideUtils;

import androidx.annotation.NonNull;
import baseadapter.BaseAdapterItem;

/**
 * 音色工坊-音色分类
 */
public class WorkshopTypeAdapter extends BaseAdapterItem<WorkshopTypeApi.WorkshopTypeData, BaseViewHolder> {

    public WorkshopTypeAdapter() {
        super(R.layout.item_workshop_type);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WorkshopTypeApi.WorkshopTypeData data) {
        TextView tvTypeName = holder.getView(R.id.tvTypeName);
        tvTypeName.setText(data.getName());
        // The selection flag is applied to both the name and the whole row, so both selectors
        // follow the chosen category.
        tvTypeName.setSelected(data.isSelected());

        ImageView ivTypeCover = holder.getView(R.id.ivTypeCover);
        //普通动图
        GlideUtils.loadImage(getContext(), data.getCover(), ivTypeCover);

        // Setting selection on the parent lets the row's background selector highlight the chosen
        // category.
        holder.getView(R.id.parentView).setSelected(data.isSelected());

    }

}
