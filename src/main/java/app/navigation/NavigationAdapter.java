/*
 * Shows navigation items, each an icon and a title, in a grid with one column per item and tracks
 * which index is selected. The adapter registers itself as its own item click listener. A click
 * carrying an index other than the selected one moves selectedPosition to it, unless an
 * OnItemSelectedListener is set and refuses, then rebinds all rows. Each NavItemViewHolder binds
 * its item's icon and title and marks both views selected when its position equals
 * selectedPosition.
 */
package app.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseAdapter;

import com.gardetor.voice.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *    desc   : 主页导航
 */
public final class NavigationAdapter extends BaseAdapter implements BaseAdapter.OnItemClickListener {

    /**
     * Index of the highlighted item; the first item starts selected.
     */
    public int selectedPosition = 0;
    @Nullable
    public OnItemSelectedListener onItemSelectedListener;

    public NavigationAdapter(Context context) {
        super(context);
        // Sends item clicks back into onItemClick below.
        setOnItemClickListener(this);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    public NavItemViewHolder createNavHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavItemViewHolder();
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row so both the old and the new selection redraw;
        // unlike onItemClick, no listener is asked here.
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int viewType) {
        // A click on the already selected index does nothing: the listener is not asked and no
        // refresh happens.
        if (selectedPosition == viewType) {
            return;
        }

        // 是否拦截 Item 的选择
        if (onItemSelectedListener == null) {
            selectedPosition = viewType;

            notifyDataSetChanged();
        } else {
            // The listener can veto: returning false leaves selectedPosition and the rows
            // unchanged.
            if (onItemSelectedListener.shouldSelectPosition(viewType)) {
                selectedPosition = viewType;
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemSelectedListener {
        /**
         * Return true to let the given index become selected.
         */
        boolean shouldSelectPosition(int position);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Span count equals the item count, so with vertical orientation all items share one row;
        // for example 4 items give 4 columns. GridLayoutManager rejects a span count below 1, so
        // at least one item is expected here.
        return new GridLayoutManager(context, getDataSize(), GridLayoutManager.VERTICAL, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NavItemViewHolder();
    }

    public static class NavItem {
        public final String title;
        public final Drawable icon;

        public NavItem(String title, Drawable icon) {
            this.title = title;
            this.icon = icon;
        }

        public Drawable getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    public final class NavItemViewHolder extends BaseAdapter<BaseAdapter<?>.
            BaseViewHolder2>.BaseViewHolder2 {

        public final ImageView iconView;
        public final TextView titleView;

        public NavItemViewHolder() {
            // The base holder inflates the navigation item layout, and the icon and title views
            // are looked up once here for reuse on each bind.
            super(R.layout.home_navigation_item);
            this.iconView = itemView.findViewById(R.id.iv_home_navigation_icon);
            this.titleView = itemView.findViewById(R.id.tv_home_navigation_title);
        }

        @Override
        public void bind(int position) {
            // The adapter's item at this position must be a NavItem, otherwise the cast throws.
            NavItem item = (NavItem) NavigationAdapter.this.getItem(position);
            iconView.setImageDrawable(item.getIcon());
            titleView.setText(item.getTitle());

            // Icon and title get the same selected flag, true only for the row at
            // selectedPosition.
            iconView.setSelected(selectedPosition == position);
            titleView.setSelected(selectedPosition == position);
        }
    }


}
