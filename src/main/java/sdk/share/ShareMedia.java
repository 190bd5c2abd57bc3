package sdk.share;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The share and sign-in platforms: the Umeng platform each maps to and the app that must be installed.
 */
public enum ShareMedia {
    QQ(SHARE_MEDIA.QQ, "com.tencent.mobileqq"),
    QZONE(SHARE_MEDIA.QZONE, "com.tencent.mobileqq"),
    WECHAT(SHARE_MEDIA.WEIXIN, "com.tencent.mm"),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE, "com.tencent.mm");

    private final SHARE_MEDIA thirdParty;
    private final String packageName;

    ShareMedia(SHARE_MEDIA thirdParty, String packageName) {
        this.thirdParty = thirdParty;
        this.packageName = packageName;
    }

    public SHARE_MEDIA getThirdParty() {
        return thirdParty;
    }

    public String getPackageName() {
        return packageName;
    }
}
