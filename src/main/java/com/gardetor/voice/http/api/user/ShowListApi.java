/*
 * Request descriptor with no fields whose getApi returns the fixed endpoint string order/showList.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 开通vip列表
 */
public class ShowListApi implements RequestApi {

    @Override
    public String getApi() {
        return "order/showList";
    }

    public ShowListApi() {
    }

    // 参数未使用
    public ShowListApi(int i) {
    }
}
