/*
 * Holds no fields, so an instance carries nothing beyond its class.
 */
package com.gardetor.voice.event;

public class CloseWindow {

    public CloseWindow() {}

    public CloseWindow(int ignored) {}

}
