/*
 * Lists languages by name and shows the check icon on each item whose checked flag is set; the
 * checked state comes entirely from the items.
 */
package app.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.config.CommonConfigApi;

import baseadapter.BaseAdapterItem;

import androidx.annotation.NonNull;

public class LanguageAdapter extends BaseAdapterItem<CommonConfigApi.Language,BaseViewHolder> {

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommonConfigApi.Language item) {
        holder.setVisible(R.id.ivLanguage,item.isChecked());
        holder.setText(R.id.tvLanguageName,item.getName());
    }
}
