/*
 * getFileUri turns a file path into a content uri through FileProvider. The three share methods
 * each pass a fixed package name and display name to share. share first checks that the app is
 * installed, then sends an ACTION_SEND aimed only at that package, carrying the image uri and the
 * text.
 */
package com.gardetor.voice.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import toast.Toast;

/**
 * Hands an image and a text to a short-video app's own share screen.
 */
public class ShareToThird {

    public static Uri getFileUri(Activity activity, String path) {
        // The authority is the package name plus ".provider", so a FileProvider must be declared
        // under that authority. getUriForFile throws IllegalArgumentException for a path outside
        // the provider's configured roots.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
    }

    public static void shareToDouyin(Activity activity, String text, Uri imageUri) {
        // The display name is used only in the toast shown when the app is missing.
        share(activity, "com.ss.android.ugc.aweme", "抖音", text, imageUri);
    }

    public static void shareToKuaishou(Activity activity, String text, Uri imageUri) {
        share(activity, "com.smile.gifmaker", "快手", text, imageUri);
    }

    public static void shareToXiaohongshu(Activity activity, String text, Uri imageUri) {
        share(activity, "com.xingin.xhs", "小红书", text, imageUri);
    }

    private static void share(Activity activity, String packageName, String appName, String text, Uri imageUri) {
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)) {
            // Nothing is sent when the app is missing; the user only sees the toast.
            Toast.show("未安装" + appName);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Naming the package skips the system chooser and goes straight to that app's share
        // screen.
        intent.setPackage(packageName);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Without this grant the target app could not open the content uri passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
