/*
 * Lists currency records with pull-to-refresh and paging, and shows the user's currency balance in
 * the title bar. initData starts both loads; onRefresh and onLoadMore set the shared page counter
 * and call loadCurrencyNodes, whose callback routes the result to showNodes or showLoadFailure.
 * Those two read page to decide whether to replace or append the list, and a page size of 20 is
 * taken as the sign that more records may follow.
 */
package com.gardetor.voice.ui.activity.user;

import android.view.View;

import app.adapter.GoldNodeAdapter;

import app.binding.ActivityGoldListBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.CurrencyNode;
import com.gardetor.voice.http.api.vip.CurrencyNodeListApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.login.UserUtils;

import decoration.SpacingDecoration;

import request.HttpRequest;
import callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 金币列表
 */
public class GoldListActivity extends AppActivityVB<ActivityGoldListBinding> implements OnRefreshLoadMoreListener {
    public final GoldNodeAdapter adapter = new GoldNodeAdapter();
    /**
     * 1-based page number sent by the next or in-flight call to loadCurrencyNodes; onRefresh and
     * onLoadMore change it before the request is sent.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        loadUserInfo();

        loadCurrencyNodes();
    }

    @Override
    public void initViews() {
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        binding.rcvGoldList.setAdapter(adapter);
        binding.rcvGoldList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15f), SizeUtils.dp2px(0f)));
    }

    @Override
    public ActivityGoldListBinding getBinding() {
        return ActivityGoldListBinding.inflate(getLayoutInflater(), null, false);
    }

    public final void loadUserInfo() {
        // A signed-out user sees "0" as the balance and no request is made.
        if (!UserUtils.isLogin()) {
            binding.titleBar.setRightTitle("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::updateUserInfo);
    }

    /**
     * Callback of ApiUtil.getUserInfo; a null result leaves the title unchanged. Otherwise the
     * balance is shown and the fetched user info is saved locally through UserUtils.
     */
    public final void updateUserInfo(UserInfoApi.LoginResult result) {
        if (result == null) {
            return;
        }
        UserInfo userInfo = result.getUserInfo();
        binding.titleBar.setRightTitle(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);
    }

    public final void loadCurrencyNodes() {
        new HttpRequest(this).api(new CurrencyNodeListApi().setPage(page)).request(new HttpCallback<HttpData<BaseEntity<CurrencyNode>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<CurrencyNode>> result) {
                // A response with no data or no list is treated the same as a network failure.
                if (result.getData() == null || result.getData().getList() == null)
                    showLoadFailure();
                else
                    showNodes(result.getData().getList());
            }

            @Override
            public void onFail(Exception error) {
                showLoadFailure();
            }
        });
    }

    public final void showNodes(List<CurrencyNode> nodes) {
        // Page 1 replaces the list and ends the refresh; load more is enabled only when a full
        // page of 20 came back. Later pages append; for example a page of 7 items calls
        // finishLoadMoreWithNoMoreData, while 20 items leave paging open.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh();
            adapter.setList(nodes);
            if (nodes.isEmpty()) {
                showEmpty();
            } else {
                binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            }
            binding.smartRefreshLayout.setEnableLoadMore(nodes.size() >= 20);
        } else {
            adapter.addData(nodes);
            if (nodes.size() < 20) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.smartRefreshLayout.finishLoadMore();
            }
        }
    }

    private void showLoadFailure() {
        // Rolls page back so the next load more retries the same page: if loading page 3 fails,
        // page returns to 2 and the footer reports failure. A failed first page shows the empty
        // state instead.
        if (page > 1) {
            page--;
            binding.smartRefreshLayout.finishLoadMore(false);
        } else {
            showEmpty();
        }
    }

    /**
     * Clears the adapter, stops the refresh spinner and turns off load more, so an empty or failed
     * first page cannot trigger paging.
     */
    private void showEmpty() {
        adapter.setList(new ArrayList<>());
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.setEnableLoadMore(false);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadCurrencyNodes();
    }

    // 加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadCurrencyNodes();
    }
}
