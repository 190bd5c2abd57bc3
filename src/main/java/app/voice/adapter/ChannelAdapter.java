/*
 * Binds channel names into list rows and highlights the row whose id equals selectedId.
 */
package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.Channel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;

public class ChannelAdapter extends BaseQuickAdapter<Channel, BaseViewHolder> {

    public int selectedId;

    public ChannelAdapter() {
        super(R.layout.item_channel);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Channel item) {
        TextView tvChannelName = (TextView) holder.getView(R.id.tvChannelName);
        tvChannelName.setText(item.getName());
        // Reset first, because a recycled view keeps the selected state of the row it showed
        // before.
        tvChannelName.setSelected(false);
        if(item.getId() == selectedId){
            tvChannelName.setSelected(true);
        }
    }

    public void setSelectedChannel(Channel channel){
        // A null channel stores 0. Only the id changes here, so rows show the new highlight on
        // their next bind.
        selectedId = channel==null ? 0 : channel.getId();
    }
}
