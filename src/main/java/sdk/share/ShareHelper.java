/*
 * Adapts the social SDK's share callbacks to ShareCallback. SdkHelper.shareTo attaches a
 * ShareListener to a ShareAction, and the listener reports the ShareMedia chosen at construction.
 * It delivers at most one final outcome (result, error or cancel) before dropping its callback.
 */
package sdk.share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import androidx.annotation.Nullable;

public final class ShareHelper {
    public interface ShareCallback {
        default void onShareStart(ShareMedia platform) {}
        default void onShareCancel(ShareMedia platform) {}
        default void onShareError(ShareMedia platform, Throwable error) {}
        /**
         * The only required method, called on a successful share; the others default to no-ops.
         */
        void onShareResult(ShareMedia platform);
    }
    public static final class ShareListener implements UMShareListener {
        public final ShareMedia platform;
        @Nullable
        public ShareCallback listener;

        public ShareListener(SHARE_MEDIA media, @Nullable ShareCallback listener) {
            this.listener = listener;
            // Four SDK media are accepted: QQ, QZONE, WEIXIN and WEIXIN_CIRCLE. Any other throws
            // IllegalStateException, which in SdkHelper.shareTo happens before share() is called.
            switch (media) {
                case QQ:        platform = ShareMedia.QQ; break;
                case QZONE:     platform = ShareMedia.QZONE; break;
                case WEIXIN:    platform = ShareMedia.WECHAT; break;
                case WEIXIN_CIRCLE: platform = ShareMedia.CIRCLE; break;
                default:
                    throw new IllegalStateException("are you ok?");
            }
        }

        /**
         * @desc 分享开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            if (listener == null) return;
            listener.onShareStart(this.platform);
        }

        /**
         * @desc 分享成功的回调
         * @param media 平台名称
         */
        @Override
        public void onResult(SHARE_MEDIA media) {
            if (listener == null) return;
            listener.onShareResult(this.platform);
            // Nulling the callback makes later result, error or cancel calls return at the null
            // check; onStart leaves it set.
            listener = null;
        }

        /**
         * @desc 分享失败的回调
         * @param media 平台名称
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {
            // Printed even when no callback remains.
            t.printStackTrace();
            if (listener == null) return;
            listener.onShareError(this.platform, t);
            listener = null;
        }

        /**
         * @desc 分享取消的回调
         * @param media 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA media) {
            if (listener == null) return;
            listener.onShareCancel(this.platform);
            listener = null;
        }
    }
}
