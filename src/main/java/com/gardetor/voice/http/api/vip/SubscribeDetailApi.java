/*
 * Request descriptor for order/subscribeDetail with no fields, plus two response holders:
 * SubscribeEntity wraps one SubscribeData under detail, and SubscribeData exposes the
 * subscription's id, times, count, price and payment type. getSubscribeTypeName turns the payment
 * type code into a display label, while the other getters return fields as stored.
 */
package com.gardetor.voice.http.api.vip;

import request.RequestApi;

/**
 * desc   : 自动扣费 详细
 */
public class SubscribeDetailApi implements RequestApi {

    @Override
    public String getApi() {
        return "order/subscribeDetail";
    }

    public SubscribeDetailApi() {
    }

    // 参数未使用
    public SubscribeDetailApi(int i) {
    }

    public static class SubscribeEntity {
        private SubscribeData detail;

        /**
         * Returns null when no detail was assigned.
         */
        public SubscribeData getDetail() {
            return detail;
        }
    }

    public static class SubscribeData {
        private int create_time;
        private int id;
        private int subscribe_cycle_time;
        private int subscribe_next_time;
        private int subscribe_num;
        /**
         * subscribe_price is a float, so fractional prices may not be held exactly.
         */
        private float subscribe_price;
        private int subscribe_type;

        public int getCreateTime() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getSubscribeTypeName() {
            // Codes match PayWay: 1 (ALI_PAY) gives the Alipay label, 2 (WE_PAY) the WeChat label,
            // and any other value, including an unset 0, gives the other label.
            if (subscribe_type == 1) {
                return "支付宝";
            } else if (subscribe_type == 2) {
                return "微信";
            }
            return "其他";
        }

        /**
         * 续费日期
         *
         * @return subscribeCycleTime
         */
        public int getSubscribeCycleTime() {
            return subscribe_cycle_time;
        }

        /**
         * 下一个续费日期
         *
         * @return subscribeNextTime
         */
        public int getSubscribeNextTime() {
            return subscribe_next_time;
        }

        /**
         * 续费时长
         *
         * @return subscribeNum
         */
        public int getSubscribeNum() {
            return subscribe_num;
        }

        /**
         * 真实支付价格
         *
         * @return subscribePrice
         */
        public float getSubscribePrice() {
            return subscribe_price;
        }

        /**
         * 扣费类型
         *
         * @return subscribeType
         */
        public int getSubscribeType() {
            return subscribe_type;
        }
    }
}
