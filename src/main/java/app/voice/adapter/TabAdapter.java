/*
 * Binds a row or grid of titled tabs with one selected index. A click on another tab asks the
 * optional OnTabSelectListener, which can veto the switch; with no listener the switch always
 * happens. The selected tab is drawn larger, with its icon shown. Every item uses the view type
 * fixed at construction. An inner observer follows data changes: in grid mode it rebuilds the
 * layout manager so the column count matches the tab count, and after removals it shifts
 * selectedIndex to the same tab or to the one before the removed range.
 */
package app.voice.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.R;
import com.gardetor.voice.data.PlayItem;

import base.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TabAdapter
        extends BaseAdapter<TabAdapter.TabItem>
        implements BaseAdapter.OnItemClickListener {

    /**
     * View types for onCreateViewHolder. VIEW_TYPE_TAB_GRID gets SelectedTabViewHolder, and any
     * other value gets TabViewHolder.
     */
    public static final int VIEW_TYPE_TAB = 1;

    public static final int VIEW_TYPE_TAB_GRID = 2;

    /**
     * Returned for every position, so all tabs in one adapter share a holder class.
     */
    public final int viewType;

    /**
     * Position of the highlighted tab; starts at the first tab.
     */
    public int selectedIndex = 0;

    @Nullable
    public OnTabSelectListener listener;

    /**
     * Picks a grid with one column per tab over a horizontal list, and enables the layout rebuild
     * on data changes.
     */
    public final boolean gridMode;

    public TabAdapter(Context context) {
        this(context, VIEW_TYPE_TAB, false);
    }

    public TabAdapter(Context context, int viewType, boolean gridMode) {
        super(context);
        this.viewType = viewType;
        this.gridMode = gridMode;
        // The adapter handles its own clicks. The observer keeps grid columns and the selection in
        // step with later data changes.
        setOnItemClickListener(this);
        registerAdapterDataObserver(new DataObserver());
    }

    @NonNull
    @Override
    public BaseAdapter<?>.BaseViewHolder2
    onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        // Both holder classes inflate the same layout and bind the same way.
        if (viewType == VIEW_TYPE_TAB_GRID) {
            return new SelectedTabViewHolder();
        }
        return new TabViewHolder();
    }

    /**
     * 设置标签选择监听
     */
    public void setOnTabSelectListener(

            @Nullable
            OnTabSelectListener listener
    ) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Redraws only the old and new positions. Both rebind after the field changes, so the old one
     * comes back unselected. The same index is a no-op.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex == index) {
            return;
        }

        notifyItemChanged(selectedIndex);
        selectedIndex = index;
        notifyItemChanged(selectedIndex);
    }

    @Override
    public void onItemClick(
            RecyclerView recyclerView,
            View itemView,
            int position) {
        // Repeated taps on the current tab neither call the listener nor redraw.
        if (selectedIndex == position) {
            return;
        }

        if (listener == null) {
            selectedIndex = position;
            // notifyDataSetChanged also reaches DataObserver.onChanged, which replaces the layout
            // manager in grid mode.
            notifyDataSetChanged();
            return;
        }

        // A false return keeps the current tab and redraws nothing.
        if (listener
                .onTabSelect(
                        recyclerView,
                        position
                )) {
            selectedIndex = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // One column per tab, and at least one, because GridLayoutManager rejects a span below 1.
        // Four tabs give four columns in a single row; an empty list gives 1.
        if (gridMode) {
            int spanCount = getDataSize();
            if (spanCount < 1) {
                spanCount = 1;
            }
            return new GridLayoutManager(context,
                    spanCount,
                    GridLayoutManager.VERTICAL,
                    false
            );
        }

        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // With no item animator, selection changes redraw at once instead of running change
        // animations.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Pairs the PlayItem a tab stands for with the title it shows.
     */
    public static class TabItem {

        public final PlayItem item;

        public final String title;

        public TabItem(
                PlayItem item,
                String title) {
            this.item = item;
            this.title = title;
        }

        public PlayItem getItem() {
            return item;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * 点击监听
     */
    public interface OnTabSelectListener {

        /**
         * @return 是否触发切换Tab
         */
        boolean onTabSelect(
                RecyclerView view,
                int position
        );
    }

    public final class TabViewHolder
            extends BaseViewHolder2 {

        public final TextView titleView;

        public final ImageView iconView;

        public TabViewHolder() {
            super(R.layout.tab_item_effect);
            titleView = itemView.findViewById(R.id.tv_tab_design_title);
            iconView = itemView.findViewById(R.id.iv_tab_design_icon);
        }

        @Override
        public void bind(int position) {
            TabItem item = TabAdapter.this.getItem(position);
            titleView.setText(item.getTitle());
            iconView.setImageResource(R.drawable.ic_tab_label);
            // Selected tab: 16sp title and visible icon. Other tabs get 14sp with the icon
            // INVISIBLE, so its space stays reserved.
            if (selectedIndex == position) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                iconView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                iconView.setVisibility(View.INVISIBLE);
            }
            titleView.setSelected(selectedIndex == position);
        }
    }

    /**
     * Same layout and binding as TabViewHolder; used when the adapter's view type is
     * VIEW_TYPE_TAB_GRID.
     */
    public final class SelectedTabViewHolder
            extends BaseViewHolder2 {

        public final TextView titleView;

        public final ImageView iconView;

        public SelectedTabViewHolder() {
            super(R.layout.tab_item_effect);
            titleView = itemView.findViewById(R.id.tv_tab_design_title);
            iconView = itemView.findViewById(R.id.iv_tab_design_icon);
        }

        @Override
        public void bind(int position) {
            TabItem item = TabAdapter.this.getItem(position);
            titleView.setText(item.getTitle());
            iconView.setImageResource(R.drawable.ic_tab_label);
            if (selectedIndex == position) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                iconView.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                iconView.setVisibility(View.INVISIBLE);
            }
            titleView.setSelected(selectedIndex == position);
        }
    }

    /**
     * Reacts only to full changes, inserts and removals. Range changes and moves leave the layout
     * and the selection alone.
     */
    public final class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            scrollToSelected();
        }

        @Override
        public void onItemRangeChanged(
                int positionStart,
                int itemCount
        ) {
            // nothing
        }

        @Override
        public void onItemRangeChanged(
                int positionStart,
                int itemCount,
                Object payload
        ) {
            // nothing
        }

        @Override
        public void onItemRangeInserted(
                int positionStart,
                int itemCount
        ) {
            scrollToSelected();
        }

        @Override
        public void onItemRangeMoved(
                int fromPosition,
                int toPosition,
                int itemCount
        ) {
            // nothing
        }

        @Override
        public void onItemRangeRemoved(
                int positionStart,
                int itemCount
        ) {
            scrollToSelected();
            // Runs after the rebuild. Tabs after the removed range shift down by itemCount; a
            // removed selection moves to the tab before the range.
            if (selectedIndex >= positionStart + itemCount) {
                // Example: with tab 5 selected, removing 2 items from position 2 gives 3. A
                // selection before the range stays put.
                selectedIndex -= itemCount;
            } else if (selectedIndex >= positionStart) {
                // Example: with tab 3 selected inside that range, the selection becomes 1. A
                // removal starting at 0 falls back to 0. The bounds check skips the redraw when no
                // tab is left.
                selectedIndex = Math.max(0, positionStart - 1);
                if (selectedIndex < getItemCount()) {
                    notifyItemChanged(selectedIndex);
                }
            }
        }

        /**
         * In grid mode, installs a fresh layout manager so the span count follows the new tab
         * count. List mode and an unattached adapter are left as they are.
         */
        private void scrollToSelected() {
            if (!gridMode) {
                return;
            }
            RecyclerView recyclerView = getRecyclerView();
            if (recyclerView == null) {
                return;
            }
            recyclerView.setLayoutManager(createLayoutManager(getContext()));
        }
    }
}
