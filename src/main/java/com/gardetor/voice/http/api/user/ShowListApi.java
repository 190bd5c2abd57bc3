package com.gardetor.voice.http.api.user;

import cg.b_2;

/**
 * desc   : 开通vip列表
 */
public class ShowListApi implements b_2 {

    /**
     * Declares no request fields; the returned string is its only content.
     */
    @Override
    public String a() {
        return "order/showList";
    }

    public ShowListApi() {
    }

    // 参数未使用
    public ShowListApi(int i) {
    }
}
