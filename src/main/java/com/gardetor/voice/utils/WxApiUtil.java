/*
 * Wraps the WeChat open SDK so users can reach customer service. A static instance is built when
 * the class loads, and its constructor registers the app and keeps the IWXAPI handle.
 * openWeChatCustomerService has three outcomes. When config enables the WeChat service and WeChat
 * supports it, it sends a customer-service request. When WeChat is too old, it shows a toast. When
 * the service is disabled, it copies a WeChat id to the clipboard and launches WeChat.
 */
package com.gardetor.voice.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.http.api.config.CommonConfigApi;

import appconfig.ConfigProvider;
import log.Logger;
import toast.Toast;

public class WxApiUtil {
    /**
     * Built eagerly when the class is first loaded, so WeChat registration runs at that point.
     */
    private static final WxApiUtil instance = new WxApiUtil();

    /**
     * Set by registerWeChatApi from the constructor. openWeChatCustomerService reads the handle of
     * the static instance, not of the instance it is called on.
     */
    public IWXAPI iwxapi;

    public WxApiUtil() {
        registerWeChatApi();
    }

    public static WxApiUtil getInstance() {
        return instance;
    }

    public final void registerWeChatApi() {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), "YOUR_WECHAT_APP_ID", true);
        iwxapi = api;
        // The registration result is only logged; later calls use the handle whether registration
        // succeeded or not.
        boolean result = api.registerApp("YOUR_WECHAT_APP_ID");
        Logger.print("微信注册：result:" + result);
    }

    public final void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Context must be able to supply the clipboard service; the clip is labelled text.
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
    }

    public void openWeChatCustomerService(Context context) {
        if (ConfigProvider.instance.getConfig().isWechatServiceEnabled()) {
            // Below the required support level, the user gets a toast and no request is sent.
            if (instance.iwxapi.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                // 参考微信SDK文档填写
                req.corpId = "YOUR_CORP_ID";
                CommonConfigApi.Common config = ConfigUtil.getInstance().getCommon();
                String url;
                // Uses the built-in kfid URL when config is null or its URL is empty.
                if (config == null || StringUtils.isEmpty(config.getCustomerServiceUrl())) {
                    url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                } else {
                    url = config.getCustomerServiceUrl();
                }
                req.url = url;
                instance.iwxapi.sendReq(req); // 打开客服
            } else {
                Toast.show("当前版本微信不支持客服，请升级微信版本后再重试");
            }
        } else {
            // With the WeChat service turned off in config, a fixed WeChat id is copied and WeChat
            // is opened by its package name.
            copyToClipboard(context, "example_wechat_id");
            Toast.show("微信号已复制到粘贴板，去微信添加好友吧~");
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            // getLaunchIntentForPackage returns null when no launchable WeChat is found, which
            // leads to the not-installed toast instead.
            if (launchIntent != null) {
                context.startActivity(launchIntent);
            } else {
                Toast.show("未安装微信哦");
            }
        }
    }
}
