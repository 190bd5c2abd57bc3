/*
 * Seven distinct import origin codes, 0 to 6, declared as static constants.
 */
package com.gardetor.voice.data;

public class ImportFrom {
    public static final int TEXT = 0;
    public static final int AUDIO = 1;
    public static final int CHANGER = 2;
    public static final int CUSTOM = 3;
    public static final int AUDIO2DO = 4;
    public static final int SONG_SPK = 5;
    public static final int SONG_REPRINT = 6;
}
