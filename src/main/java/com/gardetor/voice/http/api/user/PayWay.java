package com.gardetor.voice.http.api.user;

/**
 * 支付方式
 */

public class PayWay {
    /**
     * 支付宝
     */
    public static final int ALI_PAY=1;

    /**
     * 微信
     */
    public static final int WE_PAY=2;
}
