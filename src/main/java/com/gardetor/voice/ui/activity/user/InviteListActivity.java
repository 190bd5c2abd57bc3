/*
 * Fetches the invite records with a single request when the activity starts and shows them in
 * rvInviteList; a missing, empty or failed response shows the shared empty layout instead. No
 * paging or refresh is wired up.
 */
package com.gardetor.voice.ui.activity.user;

import app.adapter.InviteListAdapter;

import app.binding.ActivityInviteListBinding;

import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.user.InviteNodeApi;
import com.gardetor.voice.http.api.user.InviteNodeBean;
import com.gardetor.voice.http.model.HttpData;

import request.HttpRequest;
import callback.HttpCallback;

/**
 * 邀请记录
 */
public class InviteListActivity extends AppActivityVB<ActivityInviteListBinding> {
    public final InviteListAdapter adapter = new InviteListAdapter();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        loadInviteNodes();
    }

    @Override
    public void initViews() {
        binding.rvInviteList.setAdapter(adapter);
    }

    @Override
    public ActivityInviteListBinding getBinding() {
        return ActivityInviteListBinding.inflateWithAttach(getLayoutInflater(), null, false);
    }

    public final void loadInviteNodes() {
        // Issued once from initData; nothing here retries after a failure.
        new HttpRequest(this).api(new InviteNodeApi(0)).request(new HttpCallback<HttpData<BaseEntity<InviteNodeBean>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<InviteNodeBean>> result) {
                // Null result, null data, null list and an empty list all fall to the empty view,
                // so setList only ever receives a non-empty list.
                if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                    adapter.setEmptyView(R.layout.layout_empty);
                    return;
                }
                adapter.setList(result.getData().getList());
            }

            @Override
            public void onFail(Exception error) {
                adapter.setEmptyView(R.layout.layout_empty);
            }
        });
    }
}
