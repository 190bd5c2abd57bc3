/*
 * Request descriptor for order/create carrying a resource data_id, a pay_type and an order type,
 * each set through a chained setter.
 */
package com.gardetor.voice.http.api.user;

import request.RequestApi;

/**
 * desc   : 创建订单
 */
public class OrderCreateApi implements RequestApi {
    /**
     * 资源id
     */
    private int data_id;
    /**
     * 支付方式：
     * 1支付宝 2微信
     */
    private int pay_type;
    /**
     * 订单类型：
     * 1币 2会员
     */
    private int type;

    @Override
    public String getApi() {
        return "order/create";
    }

    public OrderCreateApi setDataId(int dataId) {
        data_id = dataId;
        return this;
    }

    /**
     * pay_type matches the PayWay values and type the OrderType values, so
     * setPayType(PayWay.WE_PAY).setType(OrderType.TYPE_VIP) stores 2 and 2.
     */
    public OrderCreateApi setPayType(int payType) {
        pay_type = payType;
        return this;
    }

    public OrderCreateApi setType(int type) {
        this.type = type;
        return this;
    }

    public OrderCreateApi() {
    }

    // 参数未使用
    public OrderCreateApi(int i) {
    }
}
