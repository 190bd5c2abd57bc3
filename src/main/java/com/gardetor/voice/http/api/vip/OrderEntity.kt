/*
 * Holds a Gson-decoded order reply: an order id and pay data carrying a WeChat Pay block and an
 * Alipay block. Every nested object starts as an empty instance, so a missing key leaves defaults
 * rather than null.
 */
package com.gardetor.voice.http.api.vip

import com.google.gson.annotations.SerializedName

class OrderEntity {
    /**
     * Gson matches the JSON key order_id by field name; Java callers see getOrderId.
     */
    @get:JvmName("getOrderId") var order_id = 0

    @SerializedName("pay_data")
    var payData: PayData = PayData()

    override fun toString(): String {
        return "OrderEntity(order_id=$order_id, payData=$payData)"
    }

    class PayData {
        @SerializedName("wx_pay")
        var wxPay: WxPay = WxPay()

        @SerializedName("ali_pay")
        var aliPay: AliPay = AliPay()
    }

    class WxPay {
        var appid: String = ""
        var partnerid: String = ""
        var noncestr: String = ""
        var prepayid: String = ""
        var packageX: String = ""//packageX:package在Kotlin是关键字
        var timestamp: String = ""
        var sign: String = ""
        override fun toString(): String {
            return "WxPay(appid='$appid', partnerid='$partnerid', noncestr='$noncestr', prepayid=$prepayid, timestamp=$timestamp, sign='$sign', package='$packageX')"
        }
    }

    class AliPay {
        /**
         * Filled from the JSON key body, yet exposed to Java as getOrderInfo.
         */
        @get:JvmName("getOrderInfo") var body: String = ""

        override fun toString(): String {
            return "AliPay(body='$body')"
        }
    }
}
