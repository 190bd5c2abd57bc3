/*
 * Request descriptor for order/subscribeClose that carries one order_subscribe_id.
 */
package com.gardetor.voice.http.api.vip;

import request.RequestApi;

/**
 * desc   : 关闭自动续费
 */
public class SubscribeCloseApi implements RequestApi {
    /**
     * 续费信息id
     */
    private int order_subscribe_id;

    @Override
    public String getApi() {
        return "order/subscribeClose";
    }

    public SubscribeCloseApi setStatus(int orderSubscribeId) {
        // setStatus stores its argument in order_subscribe_id and returns this for chaining; the
        // id is 0 until set.
        this.order_subscribe_id = orderSubscribeId;
        return this;
    }

    public SubscribeCloseApi() {
    }

    // 参数未使用
    public SubscribeCloseApi(int i) {
    }
}
