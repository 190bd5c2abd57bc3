/*
 * Four tab codes, 0 to 3, as static constants.
 */
package com.gardetor.voice.data;

public class WorkerTabType {
    public static final int TEXT_MAKE = 0;
    public static final int AUDIO_MAKE = 1;
    public static final int TEXT_CUSTOM = 2;
    public static final int TEXT_SONG = 3;
}
