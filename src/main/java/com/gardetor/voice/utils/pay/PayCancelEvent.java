/*
 * EventBus event posted when the user cancels an Alipay payment; the int argument is ignored.
 */
package com.gardetor.voice.utils.pay;

public class PayCancelEvent {
    public PayCancelEvent() {
    }

    public PayCancelEvent(int i) {
    }
}
