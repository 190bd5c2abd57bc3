/*
 * Joins two strings with the + operator, so a null argument shows up as the text null.
 */
package com.gardetor.voice.utils;

public final class StringConcatUtil {
    public static String concat(String a, String b) {
        return a + b;
    }
}
