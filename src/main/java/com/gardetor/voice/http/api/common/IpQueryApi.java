/*
 * Request descriptor with no fields whose getApi returns the fixed endpoint string common/IpQuery.
 */
package com.gardetor.voice.http.api.common;

import request.RequestApi;

/**
 * desc   : IP结果
 */
public class IpQueryApi implements RequestApi {
    @Override
    public String getApi() {
        return "common/IpQuery";
    }

    public IpQueryApi() {
    }

    // 参数未使用
    public IpQueryApi(int i) {
    }
}
