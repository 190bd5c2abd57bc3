package com.gardetor.voice.http.api.user;

/**
 *用于 购买币还是vip配置
 */
public class OrderType {
    /**
     * 币
     */
    public static final int TYPE_CURRENCY=1;
    /**
     * vip
     */
    public static final int TYPE_VIP=2;
}
