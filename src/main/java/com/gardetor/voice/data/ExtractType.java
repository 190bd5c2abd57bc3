/*
 * Enum of extraction sources, each carrying an int code equal to its position: AUDIO is 0, VIDEO
 * is 1 and LINK is 2.
 */
package com.gardetor.voice.data;

public enum ExtractType {

    /**
     * AUDIO  音频
     */
    AUDIO(0),

    /**
     * VIDEO 视频
     */
    VIDEO(1),

    /**
     * LINK 短视频链接
     */
    LINK(2);

    /**
     * Returns a new array on each call, in declaration order.
     */
    public static ExtractType[] getAll() {
        return new ExtractType[]{
                AUDIO,
                VIDEO,
                LINK
        };
    }

    ExtractType(int type) {
        this.type = type;
    }

    private final int type;

    public int getType() {
        return type;
    }
}
