/*
 * Shows each share platform as an icon loaded from a local drawable resource id, together with its
 * title; no child click views are registered.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.InvitePlatform;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class InvitePlatformAdapter extends BaseAdapterItem<InvitePlatform,BaseViewHolder> {

    public InvitePlatformAdapter() {
        super(R.layout.item_invite_platform);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, InvitePlatform item) {
        ImageView ivPlatformIcon = holder.getView(R.id.ivPlatformIcon);
        // getIcon must be a drawable resource id, because it goes straight to setImageResource.
        ivPlatformIcon.setImageResource(item.getIcon());
        holder.setText(R.id.tvPlatformTitle,item.getTitle());
    }
}
