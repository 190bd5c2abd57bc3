/*
 * Runs the launch screen: on first launch it shows an agreement dialog, then initialises SDKs,
 * fetches the common config (falling back to a cached copy), queries IP data and shows a splash
 * ad, and finally opens home or, when relaunched from background, simply closes. Each step starts
 * the next from a callback: config result, applyCommonConfig, requestIpQuery, showSplashAd,
 * onAdFinished, proceedToNext. The agreement flag and the config are stored in the MMKV instance
 * with ID SETTING. The enterCount field lets proceedToNext act once, though the ad callback and
 * onResume can both call it.
 */
package com.gardetor.voice.ui.activity;

import android.content.Intent;

import app.binding.SplashActivityBinding;

import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.ad.AdManager;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.common.AppApplication;
import com.gardetor.voice.http.api.common.IpQueryApi;
import com.gardetor.voice.http.api.common.IpQueryResult;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.dialog.splash.AgreementDialog;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.IntentParam;

import callback.HttpCallback;

import request.HttpRequest;

import sdk.SdkInitializer;

import toast.Toast;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import androidx.annotation.NonNull;

public final class SplashActivity extends AppActivityVB<SplashActivityBinding> {

    public static final int REQUEST_PERMISSION_CODE = 1;
    public final static String TAG = "SplashActivity";

    /**
     * Counts calls to proceedToNext; only the call that brings it to 1 navigates.
     */
    public int enterCount;
    /**
     * Set in onStop so onResume can tell a return from the background apart from the first resume.
     */
    public boolean wasStopped;
    public AgreementDialog agreementDialog;
    /**
     * True only when the dialog was accepted during this activity's life, not when the flag was
     * already saved.
     */
    public boolean agreementAccepted;
    public boolean comeFromBackground = false;

    @Override
    public SplashActivityBinding getBinding() {
        return SplashActivityBinding.inflate(getLayoutInflater(), null, false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void init() {
        // A launcher MAIN intent arriving while this is not the task root means the app is already
        // running, so this copy closes before any setup.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                // 现在是已经打开 mainActivity 进入的
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(intent.getAction())) {
                    finish();
                    return;
                }
            }
        }
        super.init();
    }

    @Override
    public void initData() {

    }

    public final void onAdFinished(Boolean finished) {
        binding.vAdvertContainer.removeAllViews();
        proceedToNext();
    }

    @Override
    public void initViews() {
        // When true, the config and IP steps are skipped and only the ad is shown.
        comeFromBackground = getIntent().getBooleanExtra(IntentParam.isComeFromBackground, false);
        MMKV settings = MMKV.mmkvWithID("SETTING");
        // A missing flag means the agreement was never accepted; SDK init and loading wait for
        // onAgreementAccepted.
        if (!settings.getBoolean("SHOW_PERMISSION_PAGE_v2", false)) {
            showAgreementDialog();
            return;
        }
        initThirdPartySdk();
        if (comeFromBackground) {
            showSplashAd();
        } else {
            requestCommonConfig();
        }
    }

    public final void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
        }
        agreementDialog.setOutSideDismiss(false);
        agreementDialog.showPopupWindow();
        agreementDialog.setOnAgreeListener(this::onAgreementAccepted);
    }

    public final void initThirdPartySdk() {
        SdkInitializer.INSTANCE.init(this, this);
    }

    public final void saveAgreementAndRequestConfig() {
        // The flag is saved before the request, so later launches skip the dialog even if loading
        // the config fails.
        MMKV.mmkvWithID("SETTING").putBoolean("SHOW_PERMISSION_PAGE_v2", true);
        requestCommonConfig();
    }

    private void requestCommonConfig() {
        new HttpRequest(this).api(new CommonConfigApi())
                .execute(new HttpCallback<HttpData<CommonConfigApi.CommonConfigData>>() {
                    @Override
                    public void onSucceed(HttpData<CommonConfigApi.CommonConfigData> data) {
                        // A success with no payload is handled like a failure and falls back to
                        // the cached config.
                        if (data == null || data.getData() == null) {
                            loadCachedCommonConfig();
                        } else {
                            CommonConfigApi.CommonConfigData configData = data.getData();
                            // Each fresh config overwrites the cached copy that
                            // loadCachedCommonConfig reads when the network fails.
                            MMKV.mmkvWithID("SETTING").encode("COMMON_CONFIG", configData);
                            applyCommonConfig(configData);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadCachedCommonConfig();
                    }
                });
    }



    private void loadCachedCommonConfig() {
        CommonConfigApi.CommonConfigData configData = MMKV.mmkvWithID("SETTING").decodeParcelable("COMMON_CONFIG", CommonConfigApi.CommonConfigData.class);
        // With neither a fresh nor a cached config the app cannot continue, so it shows a tip and
        // closes.
        if (configData == null) {
            Toast.show(getString(R.string.load_config_failed_tip));
            finish();
        } else {
            applyCommonConfig(configData);
        }
    }

    private void applyCommonConfig(CommonConfigApi.CommonConfigData configData) {
        ConfigUtil.getInstance().setCommonConfigData(configData);
        // If the common section is null, GlideUtils.OSS_URLS keeps its previous value.
        if (configData.getCommon() != null) {
            GlideUtils.OSS_URLS = configData.getCommon().getOssUrls();
        }
        ConfigUtil.getInstance().clearCache();
        // The IP query only starts after the config has been applied.
        requestIpQuery();
    }

    public final void onAgreementAccepted(AgreementDialog dialog) {
        agreementAccepted = true;
        dialog.dismiss();
        // Privacy-dependent app setup runs before the SDK init and config request that follow.
        AppApplication.initAfterPrivacy(getApplication());
        initThirdPartySdk();
        saveAgreementAndRequestConfig();
    }

    public final void showSplashAd() {
        AdManager.INSTANCE.loadSplashAd(this, binding.vAdvertContainer, this::onAdFinished);
    }

    public final void gotoHome() {
        HomeActivity.start(this);
        finish();
    }

    public final void proceedToNext() {
        // Example: the ad callback calls this first, enterCount becomes 1 and navigation runs; a
        // later call from onResume makes it 2 and returns.
        enterCount++;
        if (enterCount != 1) {
            return;
        }
        // A background relaunch returns to the screen underneath by finishing with a fade rather
        // than opening home.
        if (comeFromBackground) {
            // app 刚从 back 进入触发的 ads，结束后跳转到 finish
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            gotoHome();
        }
    }

    public final void requestIpQuery() {
        new HttpRequest(this)
                .api(new IpQueryApi(0))
                .execute(new HttpCallback<HttpData<IpQueryResult>>() {
                    @Override
                    public void onSucceed(HttpData<IpQueryResult> data) {
                        // The ad is shown whether or not the result can be stored, and before it
                        // is stored.
                        showSplashAd();
                        if (data != null && data.getData() != null) {
                            IpQueryResult result = data.getData();
                            MMKV.defaultMMKV().encode("IP_QUERY_RESULT", result);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        showSplashAd();
                    }
                });
    }

    @NonNull
    @Override
    public ImmersionBar createLoadingHelper() {
        // Hides the system bars on the splash screen.
        return super.createLoadingHelper().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    /**
     * The empty body stops the back key from leaving the splash flow.
     */
    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Deprecated
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // After the screen was stopped and the agreement accepted in this session, resuming moves
        // on; enterCount keeps this from navigating twice.
        if (wasStopped && agreementAccepted) {
            proceedToNext();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Set after super.onStop so the next onResume sees the stop.
        wasStopped = true;
    }

}
