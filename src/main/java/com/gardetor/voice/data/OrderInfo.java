/*
 * Order record with an order id, a pay way and a type; the no-argument constructor leaves all
 * three at 0.
 */
package com.gardetor.voice.data;

public class OrderInfo {
    private int type;
    private int payWay;
    private int orderId;

    public OrderInfo() {
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getType() {
        return type;
    }

    /**
     * The argument order is orderId, payWay, type, the reverse of the field order.
     */
    public OrderInfo(int orderId, int payWay, int type) {
        this.type = type;
        this.payWay = payWay;
        this.orderId = orderId;
    }
}
