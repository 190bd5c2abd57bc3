/*
 * Enum of three play items; getAll returns them in a new array in declaration order.
 */
package com.gardetor.voice.data;

public enum PlayItem {
    SOURCE,
    BG,
    NEARBY,
    ;

    public static PlayItem[] getAll() {
        return new PlayItem[]{
                SOURCE,
                BG,
                NEARBY
        };
    }
}
