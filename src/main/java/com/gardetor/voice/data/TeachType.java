/*
 * Four action codes, 0 to 3, for teach, sample and share clicks.
 */
package com.gardetor.voice.data;

public class TeachType {
    public static final int TEACH = 0;//教学点击
    public static final int SAMPLE = 1;//试听点击
    public static final int SHARE_WX = 2;//分享微信
    public static final int SHARE_QQ = 3;//分享QQ
}
