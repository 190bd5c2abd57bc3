/*
 * Two task type codes, 8 and 9, as static constants.
 */
package com.gardetor.voice.data;

public class TaskType {
    public static final int TMP = 8;
    public static final int CUSTOM = 9;
}
