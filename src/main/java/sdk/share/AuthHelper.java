/*
 * Adapts the social SDK's authorization callbacks to AuthCallback. SdkHelper.fetchUserInfo builds
 * an AuthListener, and the SDK calls that listener's UMAuthListener methods. The listener turns
 * the result map into an AuthUserInfo and reports the ShareMedia fixed at construction. Each
 * AuthListener delivers at most one final outcome: complete, error or cancel.
 */
package sdk.share;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import androidx.annotation.Nullable;

public final class AuthHelper {
    /**
     * Only onAuthComplete must be implemented; the other callbacks default to no-ops.
     */
    public interface AuthCallback {
        default void onAuthStart(ShareMedia platform) {}
        default void onAuthCancel(ShareMedia platform) {}
        default void onAuthError(ShareMedia platform, Throwable error) {}
        /**
         * Required; info holds fields copied from the SDK's result map, and any of them may be
         * null.
         */
        void onAuthComplete(ShareMedia platform, AuthUserInfo info);
    }

    public static final class AuthUserInfo {
        public final String uid;
        public final String name;
        public final String gender;
        public final String iconUrl;
        public final String accessToken;
        public final String openId;
        public final String unionId;

        /**
         * Copies seven entries by exact, case-sensitive key, and the keys are mixed in style:
         * "iconurl" and "openid" are lower case while "accessToken" is camel case. A missing key
         * leaves its field null, and a null map throws NullPointerException.
         */
        public AuthUserInfo(Map<String, String> data) {
            this.uid = data.get("uid");
            this.name = data.get("name");
            this.gender = data.get("gender");
            this.iconUrl = data.get("iconurl");
            this.accessToken = data.get("accessToken");
            this.openId = data.get("openid");
            this.unionId = data.get("unionid");
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * Compares with the exact string "男", so a null or any other gender value yields false.
         */
        public boolean isMale() {
            return "男".equals(gender);
        }
    }

    public static final class AuthListener implements UMAuthListener {
        public final ShareMedia platform;
        @Nullable
        public AuthCallback listener;

        /**
         * Only QQ and WEIXIN are accepted; any other media throws IllegalStateException before the
         * listener can reach the SDK.
         */
        public AuthListener(SHARE_MEDIA media, @Nullable AuthCallback listener) {
            this.listener = listener;
            switch (media) {
                case QQ:        platform = ShareMedia.QQ; break;
                case WEIXIN:    platform = ShareMedia.WECHAT; break;
                default:
                    throw new IllegalStateException("are you ok?");
            }
        }

        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The SDK's platform argument is ignored. Start leaves listener set, so a later final
            // callback still arrives.
            if (listener == null) return;
            listener.onAuthStart(this.platform);
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (listener == null) return;
            listener.onAuthComplete(this.platform, new AuthUserInfo(data));
            // Clearing the callback makes this the last delivery: any later complete, error or
            // cancel call returns at the null check.
            listener = null;
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param error 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable error) {
            // Printed even when no callback is attached or one was already delivered.
            error.printStackTrace();
            if (listener == null) return;
            listener.onAuthError(this.platform, error);
            listener = null;
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (listener == null) return;
            listener.onAuthCancel(this.platform);
            listener = null;
        }
    }
}
