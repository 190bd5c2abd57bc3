package com.gardetor.voice.utils.pay;

import android.app.Activity;

import com.gardetor.voice.http.api.vip.OrderEntity;
import com.gardetor.voice.utils.WxApiUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import toast.Toast;

public class WXPayUtils {

    /**
     * Hands the server's prepay order to the WeChat app. Without WeChat, or when the request cannot
     * be sent, the payment fails the same way an Alipay failure does. The outcome of a sent request
     * comes back from WeChat itself.
     */
    public static void pay(Activity activity, OrderEntity.WxPay wxPay) {
        IWXAPI api = WxApiUtil.getInstance().iwxapi;
        if (!api.isWXAppInstalled()) {
            fail("未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = wxPay.getAppid();
        req.partnerId = wxPay.getPartnerid();
        req.prepayId = wxPay.getPrepayid();
        req.nonceStr = wxPay.getNoncestr();
        req.timeStamp = wxPay.getTimestamp();
        req.packageValue = wxPay.getPackageX();
        req.sign = wxPay.getSign();
        if (!api.sendReq(req)) {
            fail("微信支付调起失败");
        }
    }

    private static void fail(String message) {
        Toast.show(message);
        BuyVipUtil.getInstance().dispatchFailed();
        EventBus.getDefault().post(new PayFailEvent());
    }
}
