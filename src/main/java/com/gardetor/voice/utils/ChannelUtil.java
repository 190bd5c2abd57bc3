package com.gardetor.voice.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/**
 * The store channel this build is published under, read once from the manifest meta-data
 * UMENG_CHANNEL. Without that entry the channel is empty.
 */
public class ChannelUtil {
    private static String channel;

    public static String getChannel() {
        if (channel == null) {
            String value = "";
            try {
                ApplicationInfo info = Utils.getApp().getPackageManager()
                        .getApplicationInfo(Utils.getApp().getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                    value = String.valueOf(metaData.get("UMENG_CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            channel = value;
        }
        return channel;
    }
}
