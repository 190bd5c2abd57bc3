/*
 * Shows workshop types in a horizontal strip (rcvWorkshopTemp) and the templates of the selected
 * type in a second list, plus a floating-teaching toggle. On each resume, loadWorkshopTypes shows
 * the type list cached in MMKV and then fetches a fresh one, which it caches again.
 * applyWorkshopTypes marks the type at selectedIndex and asks loadWorkshopTempList for its
 * templates, which fill the inherited adapter or show the empty state. Tapping a type moves the
 * highlight, resets playingPosition, reloads templates and scrolls the strip. The float toggle
 * checks login, then VIP, then overlay permission before flipping its stored state.
 */
package com.gardetor.voice.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.WorkshopBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.event.CloseWindow;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.http.api.ai.WorkshopTypeApi;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.FloatTeachActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.user.UpgradeVipDialog;
import com.gardetor.voice.utils.CenterLayoutManager;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.PermissionUtil;
import com.gardetor.voice.utils.login.UserUtils;

import app.voice.adapter.WorkshopTypeAdapter;

import callback.HttpCallback;

import request.HttpRequest;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import decoration.SpacingDecoration;

import androidx.annotation.NonNull;

import log.Logger;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class WorkshopActivity extends BaseWorkshop<WorkshopBinding> {

    /**
     * Holds the workshop types; selectedIndex points into its items.
     */
    public final WorkshopTypeAdapter typeAdapter = new WorkshopTypeAdapter();

    public CenterLayoutManager layoutManager;
    /**
     * Survives reloads, so applyWorkshopTypes highlights the same index again on every resume.
     */
    public int selectedIndex;

    /**
     * Previous scroll target, passed as the starting position of the next smooth scroll.
     */
    public int lastScrollPosition;

    /**
     * Scrolls from the last target to the new one, then records it; tapping item 3 after item 0
     * passes 0 and 3, and lastScrollPosition becomes 3.
     */
    private void scrollRecyclerTo(int i) {
        layoutManager.smoothScrollToPosition(binding.rcvWorkshopTemp, new RecyclerView.State(), lastScrollPosition, i);
        if (lastScrollPosition != i) {
            lastScrollPosition = i;
        }
    }

    /**
     * Returns 0, while getBinding supplies the inflated WorkshopBinding.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Delivered on the main thread; it clears only the toggle's look, and the stored START_FLOAT
     * value stays as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseWindow(CloseWindow closeWindow) {
        //关闭悬浮按钮
        binding.tvStartFloat.setSelected(false);
    }

    /**
     * The toggle starts selected only when START_FLOAT is stored as true and the user is still
     * VIP.
     */
    public final void setupFloatSwitch() {
        //是否启动悬浮教学
        boolean isStartFloat = MMKV.defaultMMKV().getBoolean("START_FLOAT", false);
        binding.tvStartFloat.setSelected(isStartFloat && UserUtils.isVip());
        binding.tvStartFloat.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // A guest goes to login first; only a logged-in non-VIP user sees the upgrade
                // dialog.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (!UserUtils.isVip()) {
                    showUpgradeVipDialog();
                    return;
                }
                // The flip is passed as the callback to requestOverlayPermission.
                PermissionUtil.INSTANCE.requestOverlayPermission(WorkshopActivity.this, () -> {
                    // It reads the current state, then stores and applies its inverse; from
                    // unselected, START_FLOAT becomes true and the float view is shown, otherwise
                    // the float is dismissed.
                    boolean selected = binding.tvStartFloat.isSelected();
                    binding.tvStartFloat.setSelected(!selected);
                    MMKV.defaultMMKV().encode("START_FLOAT", !selected);
                    if (!selected) {
                        FloatDialogUtil.getInstance().showFloatView(WorkshopActivity.this);
                    } else {
                        FloatDialogUtil.getInstance().dismissFloat();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public WorkshopBinding getBinding() {
        return WorkshopBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    /**
     * A null response, missing data, or a null or empty list, as well as a failed request, all end
     * in showEmptyList; otherwise the adapter's list is replaced.
     */
    public final void loadWorkshopTempList(int typeId) {
        new HttpRequest(this).api(new WorkshopTmpApi().setTypeId(typeId)).request(new HttpCallback<HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<WorkshopTmpApi.WorkshopTmpData>> data) {
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                    showEmptyList();
                    return;
                }
                Logger.d("loadWorkshopTempList", String.valueOf(data.getData().getList()));
                adapter.setList(data.getData().getList());
            }

            @Override
            public void onFail(Exception e) {
                showEmptyList();
            }
        });
    }

    /**
     * The cached types are applied first so the strip can fill before the network answers. As a
     * result, applyWorkshopTypes can run twice per resume, and each run requests templates.
     */
    public final void loadWorkshopTypes() {
        List<WorkshopTypeApi.WorkshopTypeData> list = MMKVUtils.getObjectList("WORK_SHOP_TYPE_LIST", new WorkshopTypeApi.WorkshopTypeData());
        if (!list.isEmpty()) {
            applyWorkshopTypes(list);
        }
        new HttpRequest(this).api(new WorkshopTypeApi()).request(new HttpCallback<HttpData<BaseEntity<WorkshopTypeApi.WorkshopTypeData>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<WorkshopTypeApi.WorkshopTypeData>> data) {
                // An empty response leaves both the shown list and the cache untouched; a failure
                // does nothing either.
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().isEmpty()) {
                    return;
                }
                List<WorkshopTypeApi.WorkshopTypeData> list = data.getData().getList();
                applyWorkshopTypes(list);
                //保存数据
                MMKVUtils.saveObjectList(list, "WORK_SHOP_TYPE_LIST");
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Sets the flag on the item at selectedIndex and redraws only that row.
     */
    public final void setTypeSelected(boolean isSelected) {
        typeAdapter.getItem(selectedIndex).setSelected(isSelected);
        typeAdapter.notifyItemChanged(selectedIndex);
    }

    public final void setupTypeList() {
        binding.rcvWorkshopTemp.setAdapter(typeAdapter);
        layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        int spacing = ConvertUtils.dp2px(10.0F);
        binding.rcvWorkshopTemp.addItemDecoration(new SpacingDecoration(spacing, SizeUtils.dp2px(10.0F)));
        binding.rcvWorkshopTemp.setLayoutManager(layoutManager);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> item, @NonNull View view,
                                    int position) {
                // The old item is cleared before selectedIndex changes, or it would stay
                // highlighted. Tapping 5 while 2 is selected clears 2, sets 5 and loads templates
                // for item 5's id.
                setTypeSelected(false);
                selectedIndex = position;
                setTypeSelected(true);
                playingPosition = 0;
                loadWorkshopTempList(typeAdapter.getItem(selectedIndex).getId());
                scrollRecyclerTo(position);
            }
        });
    }

    /**
     * The flag is set on the new list before setList so the highlight is in place when the list is
     * replaced; the list needs more than selectedIndex entries.
     */
    public final void applyWorkshopTypes(List<WorkshopTypeApi.WorkshopTypeData> list) {
        list.get(selectedIndex).setSelected(true);
        loadWorkshopTempList(list.get(selectedIndex).getId());
        typeAdapter.setList(list);
    }

    @Override
    public void initViews() {
        eventBusEnabled = true;
        ImmersionBar.setTitleBar(this, binding.toolbar);
        setupTypeList();
        // The template list goes into rcvWorkshopType through the inherited bindRecyclerView.
        bindRecyclerView(binding.rcvWorkshopType);
        setOnClickListener(binding.tvFavorite, binding.ivBack, binding.ivFloatTeach);
        setupFloatSwitch();
    }

    /**
     * Updates the heart icon only when a view is found for that position; an isCollect of 1 shows
     * it as selected.
     */
    @Override
    public void onFavoriteChanged(int position) {
        ImageView ivFavorite = (ImageView) adapter.getViewByPosition(position, R.id.ivFavorite);
        if (ivFavorite == null) {
            return;
        }
        ivFavorite.setSelected(adapter.getItem(position).getIsCollect() == 1);
    }

    public final void openVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }

    @Override
    public boolean shouldConfirmCancel() {
        return false;
    }

    /**
     * The confirm action, which opens VipActivity, is set right after the popup is shown.
     */
    public final void showUpgradeVipDialog() {
        UpgradeVipDialog dialog = new UpgradeVipDialog(this);
        dialog.showPopupWindow();
        dialog.confirmAction = this::openVipActivity;
    }

    /**
     * Dispatches by view identity for the three views registered in initViews.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.tvFavorite) {
            startActivity(ShopFavoriteActivity.class);
        } else if (view == binding.ivBack) {
            onBackPressed();
        } else if (view == binding.ivFloatTeach) {
            startActivity(FloatTeachActivity.class);
        }
    }

    /**
     * Types and templates are reloaded each time the screen resumes, keeping the current
     * selectedIndex.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadWorkshopTypes();
    }
}
