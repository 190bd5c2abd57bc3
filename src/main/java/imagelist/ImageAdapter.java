/*
 * Binds a list of image strings to item_parse_image rows: convert hands each string, with the
 * row's ivCover view, to GlideUtils for loading.
 */
package imagelist;

import androidx.annotation.NonNull;

import baseadapter.BaseAdapterItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.utils.GlideUtils;

/**
 * The image addresses found by ExtractAudioActivity's link extraction.
 */
public class ImageAdapter extends BaseAdapterItem<String, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.item_parse_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        GlideUtils.loadLocalOrUrlImage(getContext(), item, holder.getView(R.id.ivCover), 8);
    }
}
