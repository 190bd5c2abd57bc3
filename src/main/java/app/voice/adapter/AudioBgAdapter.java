/*
 * Binds background-audio rows: the layout is fixed, the close and edit icons are registered for
 * child clicks, and each bind draws the row from its item's selection flag.
 */
package app.voice.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;

import androidx.annotation.NonNull;
import baseadapter.BaseAdapterItem;

/**
 * 背景音适配器
 */
public class AudioBgAdapter extends BaseAdapterItem<AudioData, BaseViewHolder> {
    public AudioBgAdapter() {
        super(R.layout.item_bg_audio);
        addChildClickViewIds(R.id.ivAudioClose, R.id.ivEdit);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AudioData data) {
        // A selected row shows the selected background and the edit icon and hides the close icon;
        // an unselected row shows the reverse.
        holder.getView(R.id.stv_bg).setSelected(data.isSelected());
        ((ImageView) holder.getView(R.id.ivAudioClose)).setVisibility(data.isSelected() ? View.GONE : View.VISIBLE);
        ((ImageView) holder.getView(R.id.ivEdit)).setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
    }

}
