/*
 * Handles taps on the invite screen's platform grid by sharing through the channel matching the
 * tapped item's type code. Codes 0, 1, 2 and 6 go through SdkHelper with the activity's cached
 * ShareAction and a callback that shows a success toast. Codes 3, 4 and 5 go through ShareToThird
 * with a URI to a saved screenshot file, whose path is kept in MMKV so later taps reuse the same
 * file while it exists.
 */
package com.gardetor.voice.ui.activity.user;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.adapter.InvitePlatformAdapter;

import android.view.View;

import aop.SingleClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.gardetor.voice.R;
import com.gardetor.voice.data.InvitePlatform;
import com.gardetor.voice.utils.ShareToThird;

import com.chad.library.adapter.base.BaseQuickAdapter;

import sdk.share.SdkHelper;
import sdk.share.ShareMedia;

import androidx.annotation.NonNull;

public class PlatformClickListener implements OnItemClickListener {
    /**
     * Source of the adapter, the ShareAction and the image file; the tapped item is read from this
     * activity's adapter rather than from baseAdapter.
     */
    public final InviteActivity inviteActivity;

    public PlatformClickListener(InviteActivity activity) {
        this.inviteActivity = activity;
    }

    @SingleClick
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        InviteActivity act = inviteActivity;
        InvitePlatformAdapter adapter = inviteActivity.adapter;
        InvitePlatform platform = adapter.getItem(position);
        // 上次生成的分享图片路径
        String lastPath = MMKV.defaultMMKV().getString("SHARE_INVITE_URL", "");
        // Built on every tap, including the file-based types that do not use it.
        ShareAction shareAction = act.buildShareAction();
        switch (platform.getType()) {
            case 6:
                SdkHelper.shareTo(act, ShareMedia.QQ, shareAction, PlatformClickListener::onQqSuccess);
                break;
            case 0:
                SdkHelper.shareTo(act, ShareMedia.WECHAT, shareAction, PlatformClickListener::onWechatSuccess);
                break;
            case 1:
                SdkHelper.shareTo(act, ShareMedia.CIRCLE, shareAction, PlatformClickListener::onCircleSuccess);
                break;
            case 2:
                SdkHelper.shareTo(act, ShareMedia.QZONE, shareAction, PlatformClickListener::onQzoneSuccess);
                break;
            case 3:
                // Example: on the first tap of type 3 nothing is stored, so a PNG is saved and its
                // path used; a later tap of type 4 finds that file and reuses it, unless it has
                // been deleted.
                if (!FileUtils.isFileExists(lastPath)) {
                    lastPath = act.createShareImageFile().getPath();
                }
                ShareToThird.shareToDouyin(act,
                        act.getString(R.string.app_name_des),
                        ShareToThird.getFileUri(act, lastPath));
                break;
            case 4:
                if (!FileUtils.isFileExists(lastPath)) {
                    lastPath = act.createShareImageFile().getPath();
                }
                ShareToThird.shareToKuaishou(act,
                        act.getString(R.string.app_name_des),
                        ShareToThird.getFileUri(act, lastPath));
                break;
            case 5:
                if (!FileUtils.isFileExists(lastPath)) {
                    lastPath = act.createShareImageFile().getPath();
                }
                ShareToThird.shareToXiaohongshu(act,
                        act.getString(R.string.app_name_des),
                        ShareToThird.getFileUri(act, lastPath));
                break;
        }
        // Written back for every type; for the SDK types lastPath is unchanged, so this stores the
        // value just read.
        MMKV.defaultMMKV().putString("SHARE_INVITE_URL", lastPath);
    }

    /**
     * The four success callbacks each forward to a helper that shows the same toast; the media
     * argument is not used.
     */
    public static void onWechatSuccess(ShareMedia media) {
        notifyShareFinished(media);
    }

    public static void onCircleSuccess(ShareMedia media) {
        notifyShareSuccess(media);
    }

    public static void onQzoneSuccess(ShareMedia media) {
        notifyShareSucceeded(media);
    }

    public static void onQqSuccess(ShareMedia media) {
        notifyShareDone(media);
    }

    public static void notifyShareSuccess(ShareMedia media) {
        ToastUtils.showShort("分享成功");
    }

    public static void notifyShareSucceeded(ShareMedia media) {
        ToastUtils.showShort("分享成功");
    }

    public static void notifyShareDone(ShareMedia media) {
        ToastUtils.showShort("分享成功");
    }

    public static void notifyShareFinished(ShareMedia media) {
        ToastUtils.showShort("分享成功");
    }
}
