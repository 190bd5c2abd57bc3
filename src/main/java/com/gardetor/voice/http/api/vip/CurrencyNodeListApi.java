/*
 * Request descriptor for the paged user/currencyNodeList endpoint, carrying a page and a page_size
 * set through chained setters.
 */
package com.gardetor.voice.http.api.vip;

import request.RequestApi;

/**
 * desc   : 流水列表
 */
public class CurrencyNodeListApi implements RequestApi {
    /**
     * 第几页
     */
    private int page;
    /**
     * 每页条数 默认20
     */
    private int page_size = 20;

    @Override
    public String getApi() {
        return "user/currencyNodeList";
    }

    public CurrencyNodeListApi setPage(int page) {
        // page starts at 0 and page_size at 20, so new CurrencyNodeListApi().setPage(1) holds page
        // 1 with page_size 20.
        this.page = page;
        return this;
    }

    public CurrencyNodeListApi setPageSize(int pageSize) {
        page_size = pageSize;
        return this;
    }
}
