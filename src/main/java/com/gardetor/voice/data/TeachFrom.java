/*
 * Two origin codes, 0 and 1, as static constants.
 */
package com.gardetor.voice.data;

public class TeachFrom {
    public static final int DETAIL = 0;
    public static final int SHOP = 1;
}
