package com.gardetor.voice.utils.pay;

/**
 * EventBus event posted after Alipay reports status 9000; the int argument is ignored.
 */
public class PaySuccessEvent {
    public PaySuccessEvent() {
    }

    public PaySuccessEvent(int i) {
    }
}
