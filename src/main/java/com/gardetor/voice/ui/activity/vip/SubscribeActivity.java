/*
 * Shows and manages the user's auto-renewing VIP subscription. Startup loads the subscription
 * detail first, switches between the subscribed and unsubscribed layouts, and then loads packages
 * from a local cache before the network. It picks the first package that is both subscribable and
 * active and puts its price on the subscribe button. Subscribing requires a login and a ticked
 * agreement box, then hands off to BuyVipUtil; payment results come back through EventBus
 * handlers, and success refreshes the user info and closes the screen.
 */
package com.gardetor.voice.ui.activity.vip;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.OrderType;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.SubscribeDetailApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.WxApiUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.pay.BuyVipUtil;
import com.gardetor.voice.utils.pay.PayCancelEvent;
import com.gardetor.voice.utils.pay.PayFailEvent;
import com.gardetor.voice.utils.pay.PaySuccessEvent;

import app.binding.ActivitySubscribeBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.Logger;

import style.TextStyler;

import toast.Toast;

import androidx.activity.result.contract.ActivityResultContracts;

import io.reactivex.rxjava3.core.Observable;

public class SubscribeActivity extends AppActivityVB<ActivitySubscribeBinding> implements BuyVipUtil.OnPayCompleteListener {

    /**
     * Set by onSubscribeDetailLoaded, where an id of 0 means no active subscription; while it is
     * still null, cancel clicks are ignored.
     */
    public SubscribeDetailApi.SubscribeData subscribeData;
    /**
     * The package that startPay buys; it stays null until updatePriceView finds a match, and
     * startPay does nothing while it is null.
     */
    public VipPackageApi.VipItemData selectedPackage;
    /**
     * Registered in initViews because the AndroidX Activity Result API requires registration
     * before the activity is started.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Holds the pending timer that hides the agreement tip, so a newer timer or onDestroy can
     * cancel it.
     */
    public Disposable timerDisposable;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivitySubscribeBinding getBinding() {
        return ActivitySubscribeBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initViews() {
        setOnClickListener(binding.btnSubscribe, binding.btnCancelSubscribe);
        eventBusEnabled = true;
        setupAgreementText();
        setupServiceText();

        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
        binding.cbAgreement.setOnCheckedChangeListener(this::onAgreementChecked);
    }

    @Override
    public void initData() {
        loadSubscribeDetail();
    }

    @Override
    public void onPayFailed() {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSubscribe) {
            // The login screen is launched first, and when it returns onLoginResult goes straight
            // to startPay, which still returns early without a selected package.
            if (!UserUtils.isLogin()) {

                loginLauncher.launch(new Intent(this, LoginActivity.class));
                return;
            }

            // An unticked box shows the tip for 3 seconds; ticking the box hides it sooner through
            // onAgreementChecked.
            if (!binding.cbAgreement.isChecked()) {
                binding.agreementTip.setVisibility(View.VISIBLE);
                scheduleHideTip();
                return;
            }
            startPay();
        } else if (v == binding.btnCancelSubscribe) {
            // Cancelling needs the subscription id, which exists only after the detail request has
            // finished.
            if (subscribeData == null) return;
            ApiUtil.getInstance().closeSubscription(this, subscribeData.getId(), this::onSubscribeCanceled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tip timer so hideTip cannot run against this screen after it is destroyed.
        disposeTimer();
        binding.agreementTip.setVisibility(View.GONE);
        // Removes the listener that startPay registered, so the shared BuyVipUtil stops calling
        // back into a finished screen.
        BuyVipUtil.getInstance().removeOnPayCompleteListener(this);
    }

    public final void setupAgreementText() {
        SpanUtils x = SpanUtils.with(binding.cbAgreement);
        // A transparent highlight stops tapping the clickable span from painting a background over
        // the checkbox text.
        binding.cbAgreement.setHighlightColor(Color.TRANSPARENT);
        // The click span and bold style below apply to the last appended segment, so the ordering
        // here decides which words become the link.
        SpanUtils agreement = x.append("已阅读同意").append("《会员自动续费服务协议》");
        ClickableSpan agreementClick = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.user_vip_auto_agreement), "http://www.app.example/policy/auth.html?package_name=com.gardetor.voice");
            }
        };
        // make the agreement title clickable
        agreement.setClickSpan(agreementClick);
        agreement.setBold();
        // The trailing segment is appended after the styling calls, so it stays plain, and
        // create() writes the whole text to the checkbox.
        agreement.append("开通后到期前24小时将发起续费，可随时取消").create();
    }

    public final void setupServiceText() {
        SpanUtils x = SpanUtils.with(binding.tvService);
        binding.tvService.setHighlightColor(Color.TRANSPARENT);
        // Same pattern as the agreement text: only the second segment becomes clickable.
        SpanUtils service = x.append("有疑问？").append("联系客服");
        ClickableSpan serviceClick = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#FF7BCB97");
            }

            @Override
            public void onClick(@NonNull View widget) {
                WxApiUtil.getInstance().openWeChatCustomerService(getContext());
            }
        };
        // make the customer service text clickable
        service.setClickSpan(serviceClick);
        service.create();
    }

    /**
     * The result code is never checked, so a cancelled login still reaches startPay.
     */
    private void onLoginResult(ActivityResult result) {
        startPay();
    }

    private void onAgreementChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.agreementTip.setVisibility(View.GONE);
        }
    }

    private void scheduleHideTip() {
        disposeTimer();
        // The timer emits once after 3000 ms on the main thread, so hideTip can touch views
        // directly; any error is routed to logErrorSafely.
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(this::hideTip, SubscribeActivity::logErrorSafely);
    }

    /**
     * The Long parameter is the timer's emitted value, which is ignored.
     */
    public final void hideTip(Long aLong) throws Exception {
        binding.agreementTip.setVisibility(View.GONE);
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Anything thrown while logging is rethrown unchanged through sneakyThrow, without wrapping
     * it.
     */
    public static void logErrorSafely(Throwable throwable) {
        try {
            logError(throwable);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void logError(Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final void showSubscribeInfo(SubscribeDetailApi.SubscribeData data) {
        binding.tvSubscribeType.setText(data.getSubscribeTypeName());
        // The next renewal time arrives in seconds and is scaled to milliseconds, so 86400 becomes
        // 86400000 before it is formatted as a date.
        binding.tvNextTime.setText(TimeUtils.millis2String(data.getSubscribeNextTime() * 1000L, "yyyy-MM-dd"));
    }

    public final void updatePriceView(List<VipPackageApi.VipItemData> list) {
        if (list == null || list.isEmpty()) return;

        // Only the first item with isSubscribe 1 and status 1 is taken; a list with no match
        // leaves any earlier selection in place.
        for (VipPackageApi.VipItemData item : list) {
            if (item.getIsSubscribe() == 1 && item.getStatus() == 1) {
                this.selectedPackage = item;
                break;
            }
        }

        // The subscribe area shows only when a package exists and there is no active subscription,
        // either because the detail has not loaded or because its id is 0.
        if (this.selectedPackage != null && (subscribeData == null || subscribeData.getId() == 0)) {
            binding.layoutSubscribe.setVisibility(View.VISIBLE);
            // The price is formatted to two decimals, so 19.9 shows as 19.90.
            binding.btnSubscribe.setText(String.format(Locale.getDefault(), "开通%s￥%.2f", selectedPackage.getTitle(), selectedPackage.getPrice()));
        } else {
            binding.layoutSubscribe.setVisibility(View.GONE);
        }
    }

    public final void loadVipPackages() {
        // The cached list fills the view at once, and the network result overwrites it when it
        // arrives.
        List<VipPackageApi.VipItemData> saveList = MMKVUtils.getObjectList("BASE_PACKAGE", new VipPackageApi.VipItemData());
        if (!saveList.isEmpty()) {
            updatePriceView(saveList);
        }

        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        // Without meal data no network request is made, so only the cached packages are shown.
        if (mealData == null) return;

        ApiUtil.getInstance().getVipPackage(this, mealData.getId(), this::onVipPackageLoaded);
    }

    public final void loadSubscribeDetail() {
        ApiUtil.getInstance().getSubscribeDetail(this, this::onSubscribeDetailLoaded);
    }

    public final void startPay() {
        if (selectedPackage == null) return;

        showLoadingDelayed(true);
        int orderType = OrderType.TYPE_VIP;
        // The listener is added before pay starts, so the onPayFailed callback can reach this
        // screen.
        BuyVipUtil.getInstance().addOnPayCompleteListener(this);
        BuyVipUtil.getInstance().pay(this, orderType, 1, selectedPackage.getId());
    }

    public final void onVipPackageLoaded(VipPackageApi.VipPackageEntity data) {
        Logger.debug("loadVipPackage onSuccess:" + data);
        if (data == null) return;

        List<VipPackageApi.VipItemData> list = data.getVipItemDataList();
        // The fresh list replaces the cache that is read on the next open.
        MMKVUtils.saveObjectList(list, "BASE_PACKAGE");
        updatePriceView(list);
    }

    public final void onSubscribeDetailLoaded(SubscribeDetailApi.SubscribeEntity data) {
        subscribeData = data.getDetail();
        // An id of 0 is the marker for no subscription, which shows the subscribe and unsubscribed
        // layouts.
        if (subscribeData.getId() == 0) {
            binding.layoutSubscribe.setVisibility(View.VISIBLE);
            binding.layoutSubscribed.setVisibility(View.GONE);
            binding.layoutUnsubscribed.setVisibility(View.VISIBLE);
        } else {
            binding.layoutSubscribe.setVisibility(View.GONE);
            binding.layoutSubscribed.setVisibility(View.VISIBLE);
            binding.layoutUnsubscribed.setVisibility(View.GONE);
            showSubscribeInfo(subscribeData);
        }
        // Packages load only after the detail, so updatePriceView can check subscribeData when it
        // decides whether to show the button.
        loadVipPackages();
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        Toast.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Subscribe
    public void onPayCancel(PayCancelEvent orderEntity) {
        Toast.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toast.show(getString(R.string.buy_vip_success));
        // The loading indicator stays up during the user-info refresh; onUserInfoRefreshed
        // dismisses it.
        ApiUtil.getInstance().getUserInfo(this, this::onUserInfoRefreshed);
    }

    public final void onUserInfoRefreshed(UserInfoApi.LoginResult data) {
        // The saved user, the live data and the RefreshAiUse event are all updated only when the
        // refresh returned data.
        if (data != null) {
            UserUtils.saveUserInfo(data.getUserInfo());
            UserLiveData.getInstance().postValue(data.getUserInfo());
            EventBus.getDefault().post(new RefreshAiUse(0));
        }
        // Loading is dismissed and the screen is closed even when the refresh returned null.
        dismissLoading();
        finish();
    }

    public final void onSubscribeCanceled(Object data) {
        Toast.show(getString(R.string.subscription_canceled_tip));
        // The screen closes after any successful cancel response, without reloading the detail.
        finish();
    }
}
