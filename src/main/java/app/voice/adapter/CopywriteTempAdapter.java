/*
 * Binds template entries into list rows that show each entry's content text. It registers the
 * tvUse button as a child click target, so the host's child-click listener receives taps on it.
 */
package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTmpApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.NonNull;

public class CopywriteTempAdapter extends BaseQuickAdapter<AiVoiceWriterTmpApi.AiWriterTmpData, BaseViewHolder> {

    public CopywriteTempAdapter() {
        super(R.layout.item_copywrite_temp);
        addChildClickViewIds(R.id.tvUse);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AiVoiceWriterTmpApi.AiWriterTmpData item) {
        TextView tvCopywriteTempContent = (TextView) holder.getView(R.id.tvCopywriteTempContent);
        tvCopywriteTempContent.setText(item.getContent());
    }
}
