/*
 * Runs a membership purchase: pay asks the server to create an order, then payByType hands the
 * order to Alipay on a worker thread or to WXPayUtils. The Alipay result comes back as a Message
 * to mHandler. mHandler turns the status code into listener calls and an EventBus event for
 * success, cancel or failure. The single shared instance keeps one listener list for all callers.
 * dispatchFailed also runs when order creation fails or returns no data.
 */
package com.gardetor.voice.utils.pay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.http.api.user.OrderCreateApi;
import com.gardetor.voice.http.api.vip.OrderEntity;
import com.gardetor.voice.http.model.HttpData;

import callback.HttpCallback;
import request.HttpRequest;
import org.greenrobot.eventbus.EventBus;
import toast.Toast;
import log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BuyVipUtil {
    /**
     * Alipay resultStatus codes: 9000 means paid and 6001 means the user cancelled; any other code
     * is treated as a failure.
     */
    public static final String PAY_CANCEL = "6001";
    public static final String PAY_SUCCESS = "9000";
    private static final BuyVipUtil instance = new BuyVipUtil();
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Value 1 marks an Alipay result posted by payByAlipay.
            if (message.what == 1) {
                PayResult payResult = new PayResult((Map) message.obj);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, BuyVipUtil.PAY_SUCCESS)) {
                    BuyVipUtil.this.dispatchSuccess();
                    EventBus.getDefault().post(new PaySuccessEvent(0));
                    return;
                }
                // Every status other than 9000 lands here, so a cancel (6001) still calls
                // dispatchFailed before PayCancelEvent is posted.
                BuyVipUtil.this.dispatchFailed();
                if (BuyVipUtil.PAY_CANCEL.equals(resultStatus)) {
                    Toast.show("");
                    EventBus.getDefault().post(new PayCancelEvent(0));
                } else {
                    Toast.show("" + result);
                    EventBus.getDefault().post(new PayFailEvent(0));
                }
            }
        }
    };
    private final List<OnPayCompleteListener> onPayCompleteListeners = new ArrayList();

    /**
     * onPaySuccess has an empty default, so a listener must only implement onPayFailed.
     */
    public interface OnPayCompleteListener {
        default void onPaySuccess() {
        }

        void onPayFailed();
    }

    public static BuyVipUtil getInstance() {
        return instance;
    }

    /**
     * A listener already registered is not added again, so it receives each callback once.
     */
    public void addOnPayCompleteListener(OnPayCompleteListener onPayCompleteListener) {
        if (this.onPayCompleteListeners.contains(onPayCompleteListener)) {
            return;
        }
        this.onPayCompleteListeners.add(onPayCompleteListener);
    }

    /**
     * i goes to setType and i3 to setDataId. i2 goes to setPayType and later picks the channel in
     * payByType.
     */
    public void pay(final BaseActivity baseActivity, int i, final int i2, int i3) {
        ((HttpRequest) new HttpRequest(baseActivity).api(new OrderCreateApi(0).setPayType(i2).setType(i).setDataId(i3))).request(new HttpCallback<HttpData<OrderEntity>>() {
            @Override
            public void onFail(Exception exc) {
                Toast.show(exc.getMessage());
                BuyVipUtil.this.dispatchFailed();
                Logger.log("" + exc.getLocalizedMessage());
            }

            @Override
            public void onSucceed(HttpData<OrderEntity> httpData) {
                // A null response body or null data counts as a failure, the same as a network
                // error.
                if (httpData != null && httpData.getData() != null) {
                    BuyVipUtil.this.payByType(baseActivity, i2, httpData.getData());
                } else {
                    Toast.show("");
                    BuyVipUtil.this.dispatchFailed();
                }
            }
        });
    }

    public final void payByAlipay(BaseActivity baseActivity, OrderEntity orderEntity) {
        // payV2 blocks until the user leaves the Alipay flow, so it must not run on the main
        // thread; true asks the SDK to show its loading view.
        Map<String, String> payV2 = new PayTask(baseActivity).payV2(orderEntity.getPayData().getAliPay().getOrderInfo(), true);
        // The order id is added for the log line only; PayResult reads no drawOrderId key.
        payV2.put("drawOrderId", String.valueOf(orderEntity.getOrderId()));
        Logger.logTagged("toPaymsp", "orderEntity:" + orderEntity + ", result:" + payV2);
        // Hand the result back to the main thread
        Message message = new Message();
        // The value 1 matches the check in handleMessage; the Handler brings the result back to
        // its own thread.
        message.what = 1;
        message.obj = payV2;
        this.mHandler.sendMessage(message);
    }

    public final void payByType(BaseActivity baseActivity, int i, OrderEntity orderEntity) {
        // Only 1 selects Alipay; every other pay type goes to WeChat.
        if (i == 1) {
            // The Alipay SDK call blocks, so it runs on a worker thread
            new Thread(() -> payByAlipay(baseActivity, orderEntity)).start();
        } else {
            WXPayUtils.pay(baseActivity, orderEntity.getPayData().getWxPay());
        }
    }

    public final void dispatchFailed() {
        // Calls listeners in the order they were added.
        for (OnPayCompleteListener onPayFailed : this.onPayCompleteListeners) {
            onPayFailed.onPayFailed();
        }
    }

    public final void dispatchSuccess() {
        for (OnPayCompleteListener onPaySuccess : this.onPayCompleteListeners) {
            onPaySuccess.onPaySuccess();
        }
    }

    public void removeOnPayCompleteListener(OnPayCompleteListener onPayCompleteListener) {
        // Removing a listener that was never added does nothing.
        if (!this.onPayCompleteListeners.contains(onPayCompleteListener)) {
            return;
        }
        this.onPayCompleteListeners.remove(onPayCompleteListener);
    }
}
