/*
 * Runs the home screen, where a bottom navigation list and a pager of fragments are kept in step
 * so that tab i always shows page i. When common config is enabled, the customize tab and its page
 * are both left out, so later tabs shift down by one. At start it launches a background service
 * and runs a chain of popups, each step passing the next one as a callback: a publicity notice,
 * then an app update check, then the invite-friend and promotion-sale dialogs. Payment results
 * arrive through EventBus events and a pay listener, and a success reloads the user info and
 * broadcasts it.
 */
package com.gardetor.voice.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;

import base.AppBaseFragment;

import app.binding.ActivityHomeBinding;

import callback.HttpCallback;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.OrderInfo;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.common.PublicityApi;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.service.CommonService;
import com.gardetor.voice.ui.activity.user.InviteActivity;
import com.gardetor.voice.ui.dialog.user.ApologizeDialog;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.DialogInviteFriend;
import com.gardetor.voice.ui.dialog.user.PaymentDialog;
import com.gardetor.voice.ui.dialog.user.PromotionSaleDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.pay.BuyVipUtil;
import com.gardetor.voice.utils.pay.PayCancelEvent;
import com.gardetor.voice.utils.pay.PayFailEvent;
import com.gardetor.voice.utils.pay.PaySuccessEvent;

import ai.dalravio.AiDalraVioFragment;
import ai.dalravio.AiVoiceHomeFragment;
import ai.dalravio.CustomizeFragment;
import ai.dalravio.UserFragment;
import ai.dalravio.UserWorkerFragment;

import log.Logger;

import manager.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.navigation.NavigationAdapter;

import pager.FragmentAdapter;

import toast.Toast;

import request.HttpRequest;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Implements the navigation listener so tab taps reach shouldSelectPosition, and the pay listener
 * that showPaymentDialog registers with BuyVipUtil.
 */
public class HomeActivity extends AppActivityVB<ActivityHomeBinding> implements NavigationAdapter.OnItemSelectedListener, BuyVipUtil.OnPayCompleteListener {

    /**
     * Created lazily by showPaymentDialog and reused on every later call.
     */
    public PaymentDialog paymentDialog;
    /**
     * Created lazily by showPromotionSaleDialog; onPaySuccess dismisses it when a purchase goes
     * through.
     */
    public PromotionSaleDialog promotionSaleDialog;

    /**
     * Page positions that follow the same config flag that decides whether the customize tab
     * exists. With the flag enabled, the tabs are home 0, song 1, work 2 and me 3; with it
     * disabled, work is 3 and me is 4. The values are computed once, when the class is
     * initialized.
     */
    public static class TabIndex {
        public static final int HOME = 0;
        public static final int SONG = 1;
        public static final int SOUND = 2;
        public static final int WORK = ConfigUtil.getInstance().isCommonEnabled() ? 2 : 3;
        public static final int ME = ConfigUtil.getInstance().isCommonEnabled() ? 3 : 4;
    }

    public final MutableLiveData<Boolean> booleanEventLiveData = new MutableLiveData<>();
    public final MutableLiveData<RefreshWorker> refreshWorkerLiveData = new MutableLiveData<>();
    /**
     * Posting a tab index here switches tabs through selectFragment; initViews observes it for
     * this activity's lifecycle.
     */
    public final MutableLiveData<Integer> selectedFragmentLiveData = new MutableLiveData<>();
    /**
     * Both are read once per instance in the initializer block below, and either may be null; the
     * promotion flow checks both before using them.
     */
    public final CommonConfigApi.MealData mealData;
    public final CommonConfigApi.InviteBean inviteBean;
    /**
     * Bundle key under which the pager position is saved and restored.
     */
    public static final String FRAGMENT_INDEX = "fragmentIndex";
    /**
     * Key of the fragment class that onNewIntent uses to pick a tab.
     */
    public static final String FRAGMENT_CLASS = "fragmentClass";
    public FragmentAdapter<AppBaseFragment<?>> fragmentAdapter;
    public NavigationAdapter tabNavigator;
    public ActivityResultLauncher<Intent> inviteLauncher;

    {
        mealData = ConfigUtil.getInstance().getMealData();
        inviteBean = ConfigUtil.getInstance().getInviteBean();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityHomeBinding getBinding() {
        return ActivityHomeBinding.inflate(getLayoutInflater(), null, false);
    }


    /**
     * The tabs are built before the pager adapter, and both exist before the observer is attached,
     * because selectFragment touches the pager and the navigator. The invite launcher is
     * registered here because AndroidX only allows registerForActivityResult before the activity
     * is started.
     */
    @Override
    public void initViews() {
        eventBusEnabled = true;
        initNavigationTabs();
        initFragmentAdapter();
        showFloatDialogIfEnabled();
        selectedFragmentLiveData.observe(this, this::selectFragment);
        // the result of the invite screen is not used
        inviteLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                result -> { });
    }

    /**
     * After the service starts, the popup chain begins: the apologize check runs checkAppUpdate
     * when it finishes, and that leads to checkPromotionFlow unless an update takes over.
     */
    @Override
    public void initData() {
        startCommonService();
        checkApologizeEveryday(this::checkAppUpdate);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current pager position for onRestoreInstanceState; on restore, getInt falls
        // back to 0 (home) if the key is absent.
        outState.putInt(FRAGMENT_INDEX, binding.homePager.getCurrentItem());
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final int index = savedInstanceState.getInt(FRAGMENT_INDEX);
        selectFragment(index);
    }

    /**
     * Moves the pager and the navigator highlight together so they never disagree. An index of -1
     * is ignored and leaves the current tab as it is.
     */
    public void selectFragment(int index) {
        if (index == -1) return;
        binding.homePager.setCurrentItem(index);
        tabNavigator.setSelectedPosition(index);
    }

    /**
     * Page order must match initNavigationTabs and TabIndex; all three skip the customize entry
     * under the same config check, so with the flag enabled there are four pages instead of five.
     */
    public final void initFragmentAdapter() {
        fragmentAdapter = new FragmentAdapter<>(this);
        fragmentAdapter.addFragment(AiVoiceHomeFragment.newInstance(), null);
        fragmentAdapter.addFragment(AiDalraVioFragment.newInstance(), null);
        if (!ConfigUtil.getInstance().isCommonEnabled()) {
            fragmentAdapter.addFragment(CustomizeFragment.newInstance(), null);
        }
        fragmentAdapter.addFragment(UserWorkerFragment.newInstance(), null);
        fragmentAdapter.addFragment(UserFragment.newInstance(), null);
        binding.homePager.setAdapter(fragmentAdapter);
    }

    public final void initNavigationTabs() {
        tabNavigator = new NavigationAdapter(this);
        tabNavigator.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_index), ContextCompat.getDrawable(this, R.drawable.home_home_selector)));
        tabNavigator.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_song), ContextCompat.getDrawable(this, R.drawable.home_song_selector)));
        if (!ConfigUtil.getInstance().isCommonEnabled()) {
            tabNavigator.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_sound), ContextCompat.getDrawable(this, R.drawable.home_customize_selector)));
        }
        tabNavigator.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_work), ContextCompat.getDrawable(this, R.drawable.home_worker_selector)));
        tabNavigator.addItem(new NavigationAdapter.NavItem(getString(R.string.home_nav_me), ContextCompat.getDrawable(this, R.drawable.home_me_selector)));
        tabNavigator.onItemSelectedListener = this;
        binding.navigationList.setAdapter(tabNavigator);
    }

    /**
     * startService can throw, for instance when the system refuses to start a service while the
     * app is in the background. The failure is only logged, and the popup chain in initData still
     * runs.
     */
    public final void startCommonService() {
        try {
            Intent intent = new Intent(this, CommonService.class);
            startService(intent);
        } catch (Exception e) {
            Logger.log("error:" + e);
        }
    }

    /**
     * The callback is either run at once, when the stored date matches today, or handed on to
     * onPublicityLoaded after the publicity request completes.
     */
    public final void checkApologizeEveryday(Runnable callback) {
        // the notice is skipped when it was already checked today
        final String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        // The dates are compared as "yyyy-MM-dd" strings, so a stored value in any other format
        // never matches, and the publicity request is made.
        final String todayMmkv = MMKV.defaultMMKV().getString("CHECKED_APOLOGIZE_EVERYDAY", "");
        if (todayMmkv.equals(today)) {
            callback.run();
            return;
        }
        fetchPublicity(publicityData -> onPublicityLoaded(callback, publicityData));
    }

    /**
     * Gives the consumer the publicity data, or null when the request fails or the response is
     * empty, so callers only need a null check.
     */
    public final void fetchPublicity(Utils.Consumer<PublicityApi.PublicityData> callback) {
        new HttpRequest(this)
                .api(new PublicityApi(0))
                .request(new HttpCallback<HttpData<PublicityApi.PublicityData>>() {

                    @Override
                    public void onSucceed(HttpData<PublicityApi.PublicityData> data) {
                        if (data != null && data.getData() != null) {
                            callback.accept(data.getData());
                            return;
                        }
                        callback.accept(null);
                    }

                    @Override
                    public void onFail(Exception e) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Compares the version from config with the fixed 152. For example, 153 hands over to
     * AppUtils.checkUpdate, whose result is handled in onAppUpdateChecked, while 152 or missing
     * apk data goes straight to the promotion flow.
     */
    public final void checkAppUpdate() {
        final CommonConfigApi.ApkData apkData = ConfigUtil.getInstance().getApkData();
        final int curVersion = 152;
        if (apkData != null && apkData.getVersion() > curVersion) {
            AppUtils.checkUpdate(this, false, this::onAppUpdateChecked);
            return;
        }
        checkPromotionFlow();
    }

    /**
     * The float view appears only when the START_FLOAT flag, which defaults to false, is set and a
     * user is logged in.
     */
    public final void showFloatDialogIfEnabled() {
        if (MMKV.defaultMMKV().getBoolean("START_FLOAT", false) && UserUtils.isLogin()) {
            FloatDialogUtil.getInstance().showFloatView(this);
        }
    }

    public final void onPublicityLoaded(Runnable callback, PublicityApi.PublicityData publicityData) {
        if (publicityData == null || publicityData.getHome() == null) {
            callback.run();
            return;
        }
        // endTime is in seconds and is scaled to milliseconds to compare with the clock; for
        // example, 100 becomes 100000 ms, which is long past, so the chain continues without a
        // dialog.
        final long time = publicityData.getHome().getEndTime() * 1000L;
        if (time < System.currentTimeMillis()) {
            callback.run();
            return;
        }
        ApologizeDialog dialog = new ApologizeDialog(this, publicityData.getHome().getContent());
        dialog.showPopupWindow();
        // The callback becomes the dismiss action, so the chain resumes only after the user closes
        // the notice.
        dialog.setDismissCallback(callback);
    }

    /**
     * When the update check reports true, the chain stops here, so no promotion popups appear over
     * the update flow.
     */
    public final void onAppUpdateChecked(Boolean updated) {
        if (updated) return;
        checkPromotionFlow();
    }

    /**
     * With invites active (status 1) and mealData present, the order depends on the invite count.
     * With a threshold of 5, a count of 5 loads the promotion first and shows the invite dialog
     * afterwards; a count of 3 shows the invite dialog first and the promotion afterwards.
     */
    public final void checkPromotionFlow() {
        if (mealData != null && inviteBean != null && inviteBean.getStatus() == 1) {
            final int inviteCount = mealData.getInviteCount();
            if (inviteCount >= inviteBean.getThreshold()) {
                loadPromotionVipPackage(this::showInviteFriendAfterVip);
            } else {
                showInviteFriendDialog(this::showVipPromotionThenProceed);
            }
        } else {
            // Reached when mealData or inviteBean is missing, or the status is not 1. With
            // mealData and either no invite bean or status 0, only the promotion runs; otherwise
            // only the invite dialog is tried, and it returns early if inviteBean is null.
            final boolean shouldLoadPromotion = mealData != null && (inviteBean == null || inviteBean.getStatus() == 0);
            if (shouldLoadPromotion) {
                loadPromotionVipPackage(() -> Logger.log("loadPromotionVipPackage end"));
            } else {
                showInviteFriendDialog(() -> Logger.log("showInviteDialog end"));
            }
        }
    }

    public final void showInviteFriendAfterVip() {
        showInviteFriendDialog(() -> Logger.log("showInviteDialog end"));
    }

    public final void showVipPromotionThenProceed() {
        loadPromotionVipPackage(() -> Logger.log("loadPromotionVipPackage end"));
    }

    /**
     * A null callback is allowed on every path. Without an inviteBean there is nothing to show, so
     * the chain simply continues.
     */
    public final void showInviteFriendDialog(Runnable callback) {
        if (inviteBean == null) {
            if (callback != null) callback.run();
            return;
        }
        final MMKV mmkv = MMKV.mmkvWithID("APP_CACHE");
        // The last close time is in milliseconds in the APP_CACHE store; 0 means the dialog was
        // never closed. For example, with an interval of 3600 s and a close 30 minutes ago,
        // 1800000 <= 3600000, so the dialog is skipped and the callback runs at once.
        final long closeTime = mmkv.getLong("INVITE_FRIEND_CLOSE_TIME", 0L);
        final long interval = inviteBean.getIntervalSeconds();
        // the dialog stays hidden until the interval after its last closing has passed
        if (closeTime != 0L && System.currentTimeMillis() - closeTime <= interval * 1000L) {
            if (callback != null) callback.run();
            return;
        }
        DialogInviteFriend dialogInviteFriend = new DialogInviteFriend(this);
        dialogInviteFriend.showPopupWindow();
        // The callback runs when the dialog closes; the share-rule action opens the invite screen
        // through inviteLauncher.
        dialogInviteFriend.setOnCloseAction(callback);
        dialogInviteFriend.setOnShareRuleAction(this::openInviteActivity);
    }

    public final void openInviteActivity() {
        Intent intent = new Intent(this, InviteActivity.class);
        inviteLauncher.launch(intent);
    }

    /**
     * No meal data or a package id of 0 means there is no promotion. The cached
     * PROMOTION_VIP_PACKAGE entry in the SETTING store is removed so no stale package stays
     * behind, and the chain continues.
     */
    public final void loadPromotionVipPackage(Runnable callback) {
        if (mealData == null || mealData.getVipPackageId() == 0) {
            MMKV.mmkvWithID("SETTING").remove("PROMOTION_VIP_PACKAGE");
            if (callback != null) callback.run();
            return;
        }
        ApiUtil.getInstance().getVipPackage(this, mealData.getVipPackageId(), entity -> handlePromotionPackage(callback, entity));
    }

    /**
     * A null entity from the package request is treated the same as having no promotion: the cache
     * entry is cleared and the callback runs.
     */
    public final void handlePromotionPackage(Runnable callback, VipPackageApi.VipPackageEntity entity) {
        if (entity == null) {
            MMKV.mmkvWithID("SETTING").remove("PROMOTION_VIP_PACKAGE");
            if (callback != null) callback.run();
            return;
        }
        // The sale dialog appears 500 ms later, posted through a Handler bound to the calling
        // thread's Looper.
        new Handler().postDelayed(() -> showPromotionSale(entity, callback), 500L);
    }

    public final void showPromotionSale(VipPackageApi.VipPackageEntity entity, Runnable callback) {
        showPromotionSaleDialog(entity, callback);
    }

    /**
     * When this instance is brought back with a new intent, the tab is picked by finding the page
     * whose fragment class matches the FRAGMENT_CLASS value.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final Class<?> clazz = (Class<?>) getSerializable(FRAGMENT_CLASS);
        final int index = fragmentAdapter.indexOf(clazz);
        selectFragment(index);
    }

    /**
     * Called by the navigator on a tab tap; only the pager needs moving here, since the navigator
     * handles its own highlight.
     */
    @Override
    public boolean shouldSelectPosition(int position) {
        binding.homePager.setCurrentItem(position);
        return true;
    }

    /**
     * Back never closes the screen directly. The confirm dialog's left button only dismisses it,
     * and its right button exits the whole app through AppManager.
     */
    @Override
    public void onBackPressed() {
        showExitConfirmDialog();
    }

    public final void showExitConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        String content = getString(R.string.exit_content);
        dialog.contentView.setText(content);
        String title = getString(R.string.exit_title);
        dialog.titleView.setText(title);
        dialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onLeftClick(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog dialog) {
                dialog.dismiss();
                AppManager.getInstance().exitApp();
            }
        };
        dialog.showPopupWindow();
    }

    /**
     * Removes the pay listener that showPaymentDialog added, so BuyVipUtil no longer calls into
     * this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BuyVipUtil.getInstance().removeOnPayCompleteListener(this);
        refreshWorkerLiveData.removeObservers(this);
        booleanEventLiveData.removeObservers(this);
        selectedFragmentLiveData.removeObservers(this);
    }

    /**
     * Delivered through EventBus, which initViews turns on with eventBusEnabled. The open sale
     * dialog is closed, and the user info is reloaded so the new VIP state shows.
     */
    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toast.show(getString(R.string.buy_vip_success));
        if (promotionSaleDialog != null) {
            promotionSaleDialog.dismiss();
        }
        ApiUtil.getInstance().getUserInfo(this, this::onLoginResult);
    }

    /**
     * The loading indicator is dismissed even when the result is null. On success, the user info
     * is saved, pushed to UserLiveData and announced with RefreshAiUse(0).
     */
    public final void onLoginResult(UserInfoApi.LoginResult result) {
        dismissLoading();
        if (result == null) return;
        UserUtils.saveUserInfo(result.getUserInfo());
        UserLiveData.getInstance().postValue(result.getUserInfo());
        EventBus.getDefault().post(new RefreshAiUse(0));
    }

    @Subscribe
    public void onPayFail(PayFailEvent event) {
        Toast.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Subscribe
    public void onPayCancel(PayCancelEvent event) {
        Toast.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    @Override
    public void onPayFailed() {
        dismissLoading();
    }

    /**
     * The dialog is built once, so later calls reuse it with the entity from its first creation.
     * The pay listener is added on every call, and the order callback starts the payment.
     */
    public final void showPaymentDialog(VipPackageApi.VipPackageEntity entity) {
        if (paymentDialog == null)
            paymentDialog = new PaymentDialog(this, entity);
        BuyVipUtil.getInstance().addOnPayCompleteListener(this);
        paymentDialog.setOrderCallback(this::startPayment);
        paymentDialog.showPopupWindow();
    }

    /**
     * The sale is shown only to a new user who is not logged in and only when there is a package;
     * in every other case the callback runs at once so the chain continues. Once built, the dialog
     * keeps its first entity, but its order callback is replaced on each call.
     */
    public final void showPromotionSaleDialog(VipPackageApi.VipPackageEntity entity, Runnable callback) {
        if (!UserUtils.isNewUser() || UserUtils.isLogin() || entity == null) {
            if (callback != null) callback.run();
            return;
        }
        if (promotionSaleDialog == null) {
            promotionSaleDialog = new PromotionSaleDialog(this, entity);
        }
        promotionSaleDialog.setOrderCallback(orderInfo -> onPaymentInfo(callback, orderInfo));
        promotionSaleDialog.showPopupWindow();
    }

    public final void startPayment(OrderInfo orderInfo) {
        BuyVipUtil.getInstance().pay(HomeActivity.this, orderInfo.getType(), orderInfo.getPayWay(), orderInfo.getOrderId());
    }

    /**
     * With a nonzero order id the payment starts and the callback is not run, so the popup chain
     * ends here; the outcome arrives later through the pay events.
     */
    public final void onPaymentInfo(Runnable callback, OrderInfo orderInfo) {
        // an order id of 0 means no order was placed
        if (orderInfo.getOrderId() == 0) {
            if (callback != null) callback.run();
        } else {
            BuyVipUtil.getInstance().pay(HomeActivity.this, orderInfo.getType(), orderInfo.getPayWay(), orderInfo.getOrderId());
        }
    }
}
