/*
 * Two collect state codes: 1 to collect, 2 to cancel.
 */
package com.gardetor.voice.data;

/**
 * 音频收藏status
 */
public class CollectState {
    public static final int COLLECT = 1;
    public static final int CANCEL = 2;
}
