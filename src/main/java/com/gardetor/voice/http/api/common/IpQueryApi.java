package com.gardetor.voice.http.api.common;

import cg.b_2;

/**
 * desc   : IP结果
 */
public class IpQueryApi implements b_2 {
    /**
     * Declares no request fields, so an instance carries only the constant string returned here.
     */
    @Override
    public String a() {
        return "common/IpQuery";
    }

    public IpQueryApi() {
    }

    // 参数未使用
    public IpQueryApi(int i) {
    }
}
