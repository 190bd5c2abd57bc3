/*
 * Static entry points around the social, analytics and phone-verification SDKs: setup, install
 * checks, user-info authorization, sharing and login-token phone verification. Authorization and
 * sharing first check that the platform's app is installed and report a NameNotFoundException to
 * the callback if not. Otherwise they wrap the callback in an AuthHelper or ShareHelper listener
 * for the SDK. The static oaid field is written by setOaid, storeOaid and OaidCallback.
 */
package sdk.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.sms.UMSMS;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import ui.LoadingDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SdkHelper {
    public static String oaid;

    public static void setOaid(String s) {
        oaid = s;
    }

    public static String getCarrierName(UMVerifyHelper mTokenHelper) {
        switch (mTokenHelper.getCurrentCarrierName()) {
            case "CMCC": return "中国移动";
            case "CUCC": return "中国联通";
            case "CTCC": return "中国电信";
            default: return "其他";
        }
    }

    public static String getOaid() {
        return oaid;
    }

    public static void initUmeng(Application app, boolean preInit, boolean enableLog) {
        // With preInit false, UMConfigure.init is not called here at all, but the remaining setup
        // still runs.
        if (preInit) UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMSMS.setSMSSDKInfo(app, "YOUR_UMSMS_SDK_INFO");
        // oaid changes only when OaidCallback.onGetOaid runs; this call itself does not set it.
        UMConfigure.getOaid(app, new OaidCallback(0));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO); // 自动页面采集模式

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // Both platforms get the same authority, the package name plus ".provider"; for a package
        // com.example.app that is com.example.app.provider.
        PlatformConfig.setWXFileProvider(app.getPackageName() + ".provider");
        PlatformConfig.setQQFileProvider(app.getPackageName() + ".provider");

        UMConfigure.setLogEnabled(enableLog);
    }

    /**
     * Returns true exactly when getApplicationInfo finds the package. NameNotFoundException is
     * printed and mapped to false, while any other exception propagates.
     */
    public static boolean isPackageInstalled(Context context, @NonNull String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, ShareMedia platform) {
        return isPackageInstalled(context, platform.getPackageName());
    }

    public static void storeOaid(String oaid) {
        SdkHelper.oaid = oaid;
    }

    /**
     * Clears the stored authorization with no listener, blocks the calling thread for 200 ms, then
     * requests user info. If the app is missing, onAuthError fires and no SDK call is made. An
     * interrupt during the sleep skips the request, leaving the callback silent.
     */
    public static void fetchUserInfo(Activity activity, ShareMedia platform, @Nullable AuthHelper.AuthCallback listener) {
        if (!isAppInstalled(activity, platform)) {
            if (listener != null) {
                listener.onAuthError(platform, new PackageManager.NameNotFoundException("没有安装第三方应用哦"));
            }
            return;
        }
        try {
            UMShareAPI.get(activity).deleteOauth(activity, platform.getThirdParty(), null);
            Thread.sleep(200);
            UMShareAPI.get(activity).getPlatformInfo(activity, platform.getThirdParty(), new AuthHelper.AuthListener(platform.getThirdParty(), listener));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void startPhoneVerify(Activity act, UMVerifyHelper mTokenHelper, LoadingDialog loading, UMTokenResultListener listener) {
        // Exactly API level 26 (Android 8.0) gets SCREEN_ORIENTATION_BEHIND; every other level
        // uses sensor-driven portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        mTokenHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setPrivacyState(false).setCheckboxHidden(true)
                .setStatusBarColor(Color.TRANSPARENT).setStatusBarUIFlag(1024)
                .setLightColor(true).setAuthPageActIn(
                        "in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setLogoImgPath("mytel_app_launcher")
                .setScreenOrientation(screenOrientation)
                .create());
        // The UI config is applied before the token request. This method shows loading but never
        // hides it, and 5000 is the timeout passed to getLoginToken.
        loading.show();
        mTokenHelper.setAuthListener(listener);
        mTokenHelper.getLoginToken(act, 5000);
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Passes the result unchanged to the UMShareAPI instance for this activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void preInit(Application app) {
        UMConfigure.preInit(app, "YOUR_UMENG_APP_KEY", UMUtils.getChannel(app));
    }

    public static void shareTo(Activity activity, ShareMedia platform, ShareAction action, @Nullable ShareHelper.ShareCallback listener) {
        // Uses the same install guard as fetchUserInfo but reports through onShareError. When the
        // app is installed, the caller's action is mutated with the platform and a ShareListener,
        // whose constructor throws for unsupported media.
        if (!isPackageInstalled(activity, platform.getPackageName())) {
            if (listener != null) {
                listener.onShareError(platform, new PackageManager.NameNotFoundException("Is not installed"));
            }
            return;
        }
        action
                .setPlatform(platform.getThirdParty())
                .setCallback(new ShareHelper.ShareListener(platform.getThirdParty(), listener))
                .share();
    }
}
