package com.gardetor.voice.utils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.http.api.config.CommonConfigApi;

import app.binding.UpdateDialogBinding;
import errorhandler.ErrorLogger;
import toast.Toast;

/**
 * App-level helpers: the update check, the clipboard and the app store page. The library helpers
 * of the same name are reached as com.blankj.utilcode.util.AppUtils.
 */
public class AppUtils {
    private static Dialog updateDialog;

    /**
     * Binds utilcode to the application now, so that its activity tracking sees the first screen.
     */
    public static void init() {
        Utils.getApp();
    }

    /**
     * Offers the update when the config's apk.version is above this build's versionCode. The
     * callback (may be null) hears whether the update dialog was shown; a manual check without an
     * update says so in a toast.
     */
    public static void checkUpdate(Context context, boolean manual, Utils.Consumer<Boolean> callback) {
        CommonConfigApi.ApkData apkData = ConfigUtil.getInstance().getApkData();
        boolean hasUpdate = apkData != null && apkData.getVersion() > com.blankj.utilcode.util.AppUtils.getAppVersionCode();
        if (hasUpdate) {
            showUpdateDialog(context, apkData);
        } else if (manual) {
            Toast.show("已是最新版本");
        }
        if (callback != null) {
            callback.accept(hasUpdate);
        }
    }

    /**
     * A forced update can't be closed. Market builds, and builds without a download link, update
     * through the app store; the others open the apk link for the system to download.
     */
    private static void showUpdateDialog(Context context, CommonConfigApi.ApkData apkData) {
        release();
        UpdateDialogBinding binding = UpdateDialogBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(!apkData.isForcedUpdate());
        binding.nameText.setText(apkData.getVersionName());
        binding.contentText.setText(apkData.getDescribe());
        binding.currentVersionText.setText(com.blankj.utilcode.util.AppUtils.getAppVersionName());
        binding.progressBar.setVisibility(View.GONE);
        int closeVisibility = apkData.isForcedUpdate() ? View.GONE : View.VISIBLE;
        binding.closeButton.setVisibility(closeVisibility);
        binding.closeImage.setVisibility(closeVisibility);
        binding.closeButton.setOnClickListener(v -> dialog.dismiss());
        binding.closeImage.setOnClickListener(v -> dialog.dismiss());
        binding.updateButton.setText("立即更新");
        binding.updateButton.setOnClickListener(v -> {
            if (apkData.isMarket() || TextUtils.isEmpty(apkData.getAppApk())) {
                goToAppMarket(context);
            } else {
                openUrl(context, apkData.getAppApk());
            }
            if (!apkData.isForcedUpdate()) {
                dialog.dismiss();
            }
        });
        dialog.show();
        updateDialog = dialog;
    }

    /**
     * Closes the update dialog if one is open.
     */
    public static void release() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Hands the clipboard's text to the consumer; nothing happens when the clipboard holds no text.
     */
    public static void readClipboard(Context context, Utils.Consumer<CharSequence> consumer) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        if (!TextUtils.isEmpty(text)) {
            consumer.accept(text);
        }
    }

    /**
     * Opens this app's page in the installed app store, where the user can update or rate it.
     */
    public static void goToAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.show("未找到应用市场");
        }
    }

    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.show("未找到可打开链接的应用");
        }
    }

    /**
     * The VIP page's promotional video is an ad slot: it is hidden unless the config's ad module
     * switches it on.
     */
    public static boolean shouldHideAd(Context context) {
        CommonConfigApi.VipData vipData = ConfigUtil.getInstance().getVipData();
        return vipData == null || vipData.getStatus() != 1;
    }

    public static String getAppName() {
        return com.blankj.utilcode.util.AppUtils.getAppName();
    }

    public static com.blankj.utilcode.util.AppUtils.AppInfo getAppInfo() {
        return com.blankj.utilcode.util.AppUtils.getAppInfo();
    }

    public static void logError(Throwable throwable) {
        ErrorLogger.log("error:", throwable);
    }
}
