package adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;

import baseadapter.BaseAdapterItem;

/**
 * Lists the steps of a trial's auto-renewal agreement (VipItemData.getAgreementStepArr) in
 * DialogTryout, one text per row.
 */
public class StepAdapter extends BaseAdapterItem<String, BaseViewHolder> {

    public StepAdapter() {
        super(R.layout.item_tryout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_desc, item);
    }
}
