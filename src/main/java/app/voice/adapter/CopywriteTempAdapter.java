package app.voice.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceWriterTmpApi;

import s8.s_2;
import x.p0_2;

/**
 * Each row shows only the template's content text; the item supplies nothing else to the view.
 */
public class CopywriteTempAdapter extends s_2<AiVoiceWriterTmpApi.AiWriterTmpData, BaseViewHolder> {

    public CopywriteTempAdapter() {
        super(R.layout.item_copywrite_temp);
        k(R.id.tvUse);
    }

    @Override
    public void G(@p0_2 BaseViewHolder holder, AiVoiceWriterTmpApi.AiWriterTmpData item) {
        TextView tvCopywriteTempContent = (TextView) holder.getView(R.id.tvCopywriteTempContent);
        tvCopywriteTempContent.setText(item.getContent());
    }
}
