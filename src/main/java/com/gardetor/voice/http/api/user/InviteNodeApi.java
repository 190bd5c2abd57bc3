/*
 * Request descriptor for the paged user/invite/node list, carrying a page number and a page size
 * set through chained setters.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 邀请用户列表
 */
public class InviteNodeApi implements RequestApi {
    /**
     * 第几页
     */
    private int page;
    /**
     * 每页条数
     */
    private int page_size;

    @Override
    public String getApi() {
        return "user/invite/node";
    }

    public InviteNodeApi setPage(int page) {
        // Both page and page_size start at 0, and nothing here checks ranges, so callers must
        // supply valid values.
        this.page = page;
        return this;
    }

    public InviteNodeApi setPageSize(int pageSize) {
        page_size = pageSize;
        return this;
    }

    public InviteNodeApi() {
    }

    // 参数未使用
    public InviteNodeApi(int i) {
    }

}
