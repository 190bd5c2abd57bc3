/*
 * Three collect type codes, 1 to 3, as static constants.
 */
package com.gardetor.voice.data;

/**
 * 音频收藏类型
 */
public class CollectType {
    public static final int AUDIO_TMP = 1;
    public static final int SHOP_TMP = 2;
    public static final int SONG_TMP = 3;
}
