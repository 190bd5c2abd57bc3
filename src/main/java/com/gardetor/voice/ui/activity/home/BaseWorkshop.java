/*
 * Base activity for screens that list workshop templates. It binds one shared adapter to a
 * RecyclerView and handles clicks on each row's children: every click first stops MicroService and
 * sends logged-out users to login. Audio shares to QQ or WeChat may show a tutorial dialog, then
 * start MicroService with the item's audio URL and open that app. Web shares go through the share
 * dialog. Favorite toggles call the collect API, update the row, re-save the favorite list and
 * refresh the floating dialog. playingPosition marks which row is playing, and playback is
 * released when the screen pauses.
 */
package com.gardetor.voice.ui.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.ai.WorkshopTmpApi;
import com.gardetor.voice.service.MicroService;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.QQTeachDialog;
import com.gardetor.voice.ui.dialog.user.UpgradeVipDialog;
import com.gardetor.voice.ui.dialog.user.WxTeachDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.login.UserUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.voice.adapter.WorkshopTmpAdapter;

import dialog.ShareDialog;

import androidx.viewbinding.ViewBinding;

import toast.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import aop.SingleClick;

import log.Logger;

/**
 * 作坊基类
 */
public abstract class BaseWorkshop<T extends ViewBinding> extends AppActivityVB<T> {

    /**
     * Compared with adapter.getPlayPosition() in shareAudio, whose toast speaks of one minute.
     */
    public static final int MAX_SHARE_DURATION = 60;

    /**
     * Created on first use by checkWxTeach or checkQqTeach and then reused; each call replaces its
     * callback.
     */
    public WxTeachDialog wxTeachDialog;
    public QQTeachDialog qqTeachDialog;

    public final WorkshopTmpAdapter adapter = new WorkshopTmpAdapter();
    /**
     * Starts at 0, so the first play switch clears the playing flag of row 0 even if that row
     * never played.
     */
    public int playingPosition = 0;

    /**
     * Subclasses decide whether removing a favorite must be confirmed in a dialog first.
     */
    public abstract boolean shouldConfirmCancel();

    /**
     * Hook called after a row's favorite flag is updated; it does nothing unless a subclass
     * overrides it.
     */
    public void onFavoriteChanged(int position) {
    }

    private void updateFavoriteState(int position, int state) {
        adapter.getItem(position).setFavorite(state);
        onFavoriteChanged(position);
    }

    /**
     * Clears the data and shows the empty layout in place of rows.
     */
    public void showEmptyList() {
        adapter.setList(new ArrayList<>());
        adapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * 绑定RecyclerView
     */
    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @SingleClick
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Runs before the login check, so any running micro service stops even when the
                // user is sent to login.
                MicroService.stopMicroService(BaseWorkshop.this);
                WorkshopTmpApi.WorkshopTmpData data = BaseWorkshop.this.adapter.getItem(position);
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                switch (view.getId()) {
                    case R.id.tvShareQQ:
                        checkQqTeach(() -> shareToQq(data.getAudioUrl()));
                        break;
                    case R.id.tvShareWx:
                        checkWxTeach(() -> shareToWx(data.getAudioUrl()));
                        break;
                    case R.id.ivTopShare:
                        // A VIP-only item opens the upgrade dialog for a non-VIP user instead of
                        // sharing.
                        if (data.getIsVip() == 1 && !UserUtils.isVip()) {
                            showUpgradeVipDialog();
                            return;
                        }
                        // An empty thumb makes shareWeb use the app icon as the thumbnail.
                        shareWeb(data.getAudioUrl(), "");
                        break;
                    case R.id.ivStartPlay:
                    case R.id.tvTitle:
                        // 切换当前播放的条目
                        BaseWorkshop.this.adapter.release();
                        BaseWorkshop.this.adapter.getItem(BaseWorkshop.this.playingPosition).setPlaying(false);
                        BaseWorkshop.this.adapter.notifyItemChanged(BaseWorkshop.this.playingPosition);
                        BaseWorkshop.this.playingPosition = position;
                        BaseWorkshop.this.adapter.getItem(BaseWorkshop.this.playingPosition).setPlaying(true);
                        BaseWorkshop.this.adapter.notifyItemChanged(BaseWorkshop.this.playingPosition);
                        break;
                    case R.id.ivFavorite:
                        // isCollect 0 gives request type 1 (collect); any other value gives 2
                        // (cancel). The confirmation only appears when isCollect is 1 and the
                        // subclass asks for it.
                        final int requestType = data.getIsCollect() == 0 ? 1 : 2;
                        if (data.getIsCollect() == 1 && shouldConfirmCancel()) {
                            showCancelCollectDialog(() -> requestCollect(position, requestType, data.getId()));
                        } else {
                            requestCollect(position, requestType, data.getId());
                        }
                        break;
                }
            }
        });
    }

    public void openQq() {
        PackageManager packageManager = this.getPackageManager();
        // Null when the package has no launch intent, for example when it is not installed; the
        // user then gets a toast.
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
        if (intent == null) {
            Toast.show("未安装QQ哦");
        } else {
            startActivity(intent);
        }
    }

    public void openWeChat() {
        PackageManager packageManager = this.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            Toast.show("未安装微信哦");
        } else {
            startActivity(intent);
        }
    }

    /**
     * 分享音频
     */
    public final void shareAudio(String url, Runnable succeedAction) {
        // Refuses when the play position is over 60; otherwise it stops the adapter's player
        // before MicroService is started with the URL.
        if (adapter.getPlayPosition() > MAX_SHARE_DURATION) {
            Toast.show("分享音频时长不得大于一分钟");
            return;
        }
        if (adapter.isPlayerPlaying()) {
            adapter.stopPlayer();
        }
        startMicroService(url);
        // Runs even if starting the service failed, because startMicroService catches the
        // exception.
        if (succeedAction != null) {
            succeedAction.run();
        }
    }

    private void requestCollect(final int position, final int requestType, final int collectId) {
        // The callback captures requestType and position as they were when the request was made.
        ApiUtil.getInstance().collectItemByType(this, requestType, String.valueOf(collectId), result -> onCollectResult(requestType, position, result));
    }

    public final void onCollectResult(final int requestType, final int position, final Object result) {
        // Any requestType other than 1 is treated as a cancel and sets the favorite flag to 0.
        if (requestType == 1) {
            Toast.show(getString(R.string.collect_success));
            updateFavoriteState(position, 1);
        } else {
            Toast.show(getString(R.string.cancel_collect_success));
            updateFavoriteState(position, 0);
        }
        // After the local update, the favorite list is fetched again so the stored copy and the
        // floating dialog match the server.
        loadFavoriteList();
        FloatDialogUtil.getInstance().refreshFavoriteWorks(this);
    }

    private void loadFavoriteList() {
        ApiUtil.getInstance().listWorkshopTmpls(this, list -> saveFavoriteList(list));
    }

    public static void saveFavoriteList(List<WorkshopTmpApi.WorkshopTmpData> data) {
        // Stored with MMKVUtils under the key "USER_FAVORITE_WORK", replacing whatever list was
        // there.
        MMKVUtils.saveObjectList(data, "USER_FAVORITE_WORK");
    }

    /**
     * 分享网页链接
     */
    public final void shareWeb(final String shareUrl, final String thumb) {
        // A null or empty URL ends the share with no dialog and no message.
        if (StringUtils.isEmpty(shareUrl)) {
            return;
        }
        // The result has the form "<common share url>?url=<encoded shareUrl>".
        final String url = String.format("%s?url=%s", ConfigUtil.getInstance().getCommon().getShareUrl(), Uri.encode(shareUrl));
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(getString(R.string.app_name));
        // A non-empty thumb is passed to UMImage as an image URL; an empty one falls back to the
        // bundled app icon.
        umWeb.setThumb(StringUtils.isEmpty(thumb) ? new UMImage(this, R.drawable.app_icon) : new UMImage(BaseWorkshop.this, thumb));
        umWeb.setDescription(getString(R.string.app_name_des));
        ShareDialog.ShareBuilder builder = new ShareDialog.ShareBuilder(this)
                .withMedia(umWeb);
        // Set on the builder before share() so the result, a cancel or an error message is shown
        // as a toast.
        builder.shareCallback = new sdk.share.ShareHelper.ShareCallback() {
            @Override
            public void onShareResult(sdk.share.ShareMedia platform) {
                Toast.show(getString(R.string.share_success));
            }

            @Override
            public void onShareCancel(sdk.share.ShareMedia platform) {
                Toast.show("分享取消");
            }

            @Override
            public void onShareError(sdk.share.ShareMedia platform, Throwable throwable) {
                Toast.show(throwable.getMessage());
            }
        };
        builder.share();
    }

    private void showUpgradeVipDialog() {
        UpgradeVipDialog upgradeVipDialog = new UpgradeVipDialog(this);
        upgradeVipDialog.showPopupWindow();
        // Confirming in the upgrade dialog opens VipActivity.
        upgradeVipDialog.confirmAction = this::openVipActivity;
    }

    private void openVipActivity() {
        startActivity(new Intent(this, VipActivity.class));
    }

    /**
     * 通过QQ分享音频
     */
    public final void shareToQq(final String url) {
        shareAudio(url, this::openQq);
    }

    /**
     * 通过微信分享音频
     */
    public final void shareToWx(final String url) {
        shareAudio(url, this::openWeChat);
    }

    /**
     * 启动微服务
     */
    private void startMicroService(final String url) {
        try {
            // Any exception is logged without its details and swallowed, so callers go on as if
            // the start succeeded.
            MicroService.startMicroService(this, url);
        } catch (Exception e) {
            Logger.error("startMicroService error");
        }
    }

    /**
     * 显示取消收藏确认窗口
     */
    public final void showCancelCollectDialog(final Runnable action) {
        // The left button only dismisses; the right button dismisses and then runs the action,
        // here the cancel-collect request.
        ConfirmDialog collectDialog = new ConfirmDialog(this);
        collectDialog.titleView.setText("提示");
        collectDialog.contentView.setText("是否取消收藏？");
        collectDialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                if (action != null) {
                    action.run();
                }
            }
        };
        collectDialog.showPopupWindow();
    }

    public final void checkQqTeach(final Runnable runnable) {
        // When the "SETTING" flag is true, the tutorial is skipped and the share runs at once.
        // Otherwise the dialog is shown and the share runs from its callback. This method never
        // sets the flag.
        if (MMKV.mmkvWithID("SETTING").getBoolean("SEND_QQ_TEACH_SHOP", false)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        if (qqTeachDialog == null) {
            qqTeachDialog = new QQTeachDialog(getContext(), 1);
        }
        qqTeachDialog.setCallback(() -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        qqTeachDialog.showPopupWindow();
    }

    public final void checkWxTeach(final Runnable runnable) {
        // Same flow as checkQqTeach, using the WeChat tutorial flag and dialog.
        if (MMKV.mmkvWithID("SETTING").getBoolean("SEND_WX_SHOP_TEACH", false)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        if (wxTeachDialog == null) {
            wxTeachDialog = new WxTeachDialog(getContext(), 1);
        }
        wxTeachDialog.setSendCallback(() -> {
            if (runnable != null) {
                runnable.run();
            }
        });
        wxTeachDialog.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses the adapter's player after the base class has been destroyed.
        adapter.pausePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen releases and stops playback, so audio does not keep playing in the
        // background.
        adapter.release();
        adapter.stopPlayer();
    }
}
