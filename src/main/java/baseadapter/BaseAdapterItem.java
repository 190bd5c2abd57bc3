package baseadapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The app's base for list adapters: a BRVAH adapter built from a single item layout.
 */
public abstract class BaseAdapterItem<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseAdapterItem(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
