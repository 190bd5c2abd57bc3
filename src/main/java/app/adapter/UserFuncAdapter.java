/*
 * Lists user-menu entries. Each row is a title with its icon drawn at the start of the TextView,
 * plus an optional right-hand label.
 */
package app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardetor.voice.R;
import com.gardetor.voice.data.UserFuncEntity;

import baseadapter.BaseAdapterItem;
import androidx.annotation.NonNull;

public class UserFuncAdapter extends BaseAdapterItem<UserFuncEntity, BaseViewHolder> {
    public UserFuncAdapter() {
        super(R.layout.item_user_func);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserFuncEntity item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(item.getItemName());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(getContext(), item.getItemIconId()), null, null, null);
        // The right label is cleared on every bind, so a recycled row never keeps the fixed text
        // that only id 6 receives.
        helper.setText(R.id.tvRightTitle, "");

        if (item.getId() == 6) {
            helper.setText(R.id.tvRightTitle, "1.5.2");
        }
    }
}
