/*
 * Shows a list of workshop templates loaded through ApiUtil when the screen's data initializes,
 * bound to the recycler view by the inherited setup. Removing an entry drops its row, and the
 * empty layout appears once none remain.
 */
package com.gardetor.voice.ui.activity.home;

import app.binding.ActivityShopFavoriteBinding;

import com.gardetor.voice.R;
import com.gardetor.voice.utils.ApiUtil;

import java.util.List;

public class ShopFavoriteActivity extends BaseWorkshop<ActivityShopFavoriteBinding> {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityShopFavoriteBinding getBinding() {
        return ActivityShopFavoriteBinding.inflate(getLayoutInflater(), null, false);
    }


    @Override
    public void initData() {
        loadFavorites();
    }

    public final void loadFavorites() {
        ApiUtil.getInstance().listWorkshopTmpls(this, this::onFavoritesLoaded);
    }

    /**
     * An empty result shows the empty view instead of setting data on the adapter.
     */
    public final void onFavoritesLoaded(List data) {
        if (data.isEmpty()) {
            showEmptyList();
        } else {
            adapter.setList(data);
        }
    }

    @Override
    public void initViews() {
        bindRecyclerView(binding.workshopList);
    }

    @Override
    public void onFavoriteChanged(int position) {
        // Only the local row is removed here, and the empty layout appears when the last one goes.
        adapter.removeAt(position);
        if (adapter.getData().isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public boolean shouldConfirmCancel() {
        return true;
    }
}
