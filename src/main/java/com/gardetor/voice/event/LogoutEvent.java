/*
 * Has no fields; both constructors leave an instance with no state.
 */
package com.gardetor.voice.event;

public class LogoutEvent {

    public LogoutEvent() {}

    public LogoutEvent(int ignored) {}

}
