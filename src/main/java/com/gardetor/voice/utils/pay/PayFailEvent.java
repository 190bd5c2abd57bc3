/*
 * EventBus event posted for any Alipay status other than success or cancel; the int argument is
 * ignored.
 */
package com.gardetor.voice.utils.pay;

public class PayFailEvent {
    public PayFailEvent() {
    }

    public PayFailEvent(int i) {
    }
}
