/*
 * Shows the user's invite code, a QR code for the share URL and a grid of share targets, and lets
 * the user copy the code, fill in an inviter's code or open the invite list. Platform taps are
 * handled by PlatformClickListener, which calls back into buildShareAction and
 * createShareImageFile; both turn screenshotView into a bitmap, so the share image is whatever
 * that view shows at the time. User info and common config are read once when the activity object
 * is created.
 */
package com.gardetor.voice.ui.activity.user;

import android.graphics.Bitmap;
import android.view.View;

import app.adapter.InvitePlatformAdapter;

import aop.SingleClick;

import app.binding.ActivityInviteBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.InvitePlatform;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.InviteBindApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.dialog.user.DialogFillInviteCode;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.ShareUtil;
import com.gardetor.voice.utils.login.UserUtils;

import request.HttpRequest;
import callback.HttpCallback;
import com.gyf.immersionbar.ImmersionBar;
import log.Logger;

import java.io.File;
import java.util.ArrayList;

import androidx.annotation.NonNull;

/**
 * 邀请好友
 */
public class InviteActivity extends AppActivityVB<ActivityInviteBinding> {

    /**
     * Exposed so PlatformClickListener can look up the tapped platform by position.
     */
    public final InvitePlatformAdapter adapter = new InvitePlatformAdapter();
    /**
     * Cache for buildShareAction; null until the first share.
     */
    public ShareAction shareAction;
    /**
     * Snapshot taken at construction; when it is null, initViews leaves the code and QR views
     * unfilled.
     */
    public final UserInfo userInfo = UserUtils.getUserInfo();
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ImmersionBar.setTitleBar(this, binding.toolbar);
        if (this.userInfo != null) {
            binding.tvInviteCode.setText(this.userInfo.getInviteCode());
            binding.tvInviteScreenshotCode.setText(this.userInfo.getInviteCode());
            // Encodes the configured share URL into a 100 x 100 dp bitmap; both sizes are
            // converted from dp to pixels for the current screen.
            Bitmap qrCode = ShareUtil.createQrCode(commonConfig.getShareUrl(),
                    ConvertUtils.dp2px(100f),
                    SizeUtils.dp2px(100f));
            binding.ivQrCode.setImageBitmap(qrCode);
        }
        binding.tvCopyInviteCode.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // Copies the text currently shown, which is the invite code set above, or the
                // layout's default text when there is no user info.
                AppUtils.copyToClipboard(InviteActivity.this,
                        binding.tvInviteCode.getText().toString());
                ToastUtils.showShort("已复制邀请码");
            }
        });
        binding.tvFillInviteCode.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                onFillCodeClicked();
            }
        });
        binding.ivInviteList.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                startActivity(InviteListActivity.class);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setupPlatforms();
    }

    public final void setupPlatforms() {
        // Each InvitePlatform gets a type code, an icon and a label. The list order sets the
        // display order, but PlatformClickListener dispatches on the type code, so the entry added
        // third (type 6) is still handled by the case for 6.
        ArrayList<InvitePlatform> platforms = new ArrayList<>();
        // 微信
        platforms.add(new InvitePlatform(0,
                R.drawable.ic_invite_wx,
                "微信"));
        // 朋友圈
        platforms.add(new InvitePlatform(1,
                R.drawable.ic_invite_wx_circle,
                "朋友圈"));
        // QQ
        platforms.add(new InvitePlatform(6,
                R.drawable.ic_invite_qq,
                "QQ"));
        // QQ空间
        platforms.add(new InvitePlatform(2,
                R.drawable.ic_invite_qzone,
                "QQ空间"));
        // 抖音
        platforms.add(new InvitePlatform(3,
                R.drawable.ic_invite_dy,
                "抖音"));
        // 快手
        platforms.add(new InvitePlatform(4,
                R.drawable.ic_invite_ks,
                "快手"));
        // 小红书
        platforms.add(new InvitePlatform(5,
                R.drawable.ic_invite_xhs,
                "小红书"));
        // 初始化分享视图
        binding.rcvInvitePlatform.setAdapter(adapter);
        // The listener holds this activity and reads the tapped item from this adapter field, so
        // it must be the adapter set on the list above.
        adapter.setOnItemClickListener(new PlatformClickListener(this));
        adapter.setList(platforms);
    }

    @Override
    public ActivityInviteBinding getBinding() {
        return ActivityInviteBinding.inflate(getLayoutInflater(), null, false);
    }

    // 打开补填邀请码弹窗
    private void onFillCodeClicked() {
        DialogFillInviteCode dialog = new DialogFillInviteCode(this);
        // The dialog hands the entered code to bindInviteCode.
        dialog.callback = this::bindInviteCode;
        dialog.showPopupWindow();
    }

    public final void bindInviteCode(String inviteCode) {
        // Sends the code through InviteBindApi; success shows a fixed toast and failure shows the
        // exception's localized message, with both outcomes logged.
        new HttpRequest(this).api(new InviteBindApi(0).setInviteCode(inviteCode)).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                Logger.print("onSucceed result:" + result);
                ToastUtils.showShort("补填邀请码成功");
            }

            @Override
            public void onFail(Exception error) {
                Logger.print("onFail err:" + error);
                ToastUtils.showShort(error.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller for both the toolbar back button and the system back
        // key.
        setResult(RESULT_OK);
        finish();
    }

    @NonNull
    public final ShareAction buildShareAction() {
        // Only the first call captures the screenshot; later calls return the same ShareAction, so
        // its image reflects the screen at the first share.
        if (this.shareAction != null) {
            return this.shareAction;
        }
        this.shareAction = new ShareAction(this);
        Bitmap screenshot = ConvertUtils.view2Bitmap(binding.screenshotView);
        UMImage umImage = new UMImage(this, screenshot);
        umImage.setTitle(getString(R.string.app_name));
        umImage.setDescription(getString(R.string.app_name_des));
        this.shareAction.withText(getString(R.string.app_name_des)).withMedia(umImage);
        return this.shareAction;
    }

    /**
     * Unlike buildShareAction, each call takes a new screenshot and saves it as a PNG in the
     * album, returning the saved file.
     */
    public final File createShareImageFile() {
        Bitmap screenshot = ConvertUtils.view2Bitmap(binding.screenshotView);
        return ImageUtils.save2Album(screenshot, Bitmap.CompressFormat.PNG);
    }
}
