/*
 * Shows the user's coin balance and two sets of packages, switches both between pay type 1 and 2
 * as the radio group changes, and starts a currency order for the chosen package. Gold packages
 * load from cache and then from the network into packagesByType, and the list adapter shows the
 * list for the current payType with one item flagged as selected. Combo packages fill
 * typeOnePackage and typeTwoPackage, and one of them is drawn as a detail card (displayedPackage).
 * The submit button pays for the selected list item and the price text pays for the detail-card
 * package, each only after login and after its agreement box is checked. Payment outcomes arrive
 * through EventBus subscribers and the pay-complete listener; on success the screen refetches user
 * info, publishes it and closes.
 */
package com.gardetor.voice.ui.activity.user;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import app.adapter.GoldPackageAdapter;
import app.binding.ActivityRechargeBinding;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.OrderType;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.pay.BuyVipUtil;
import com.gardetor.voice.utils.pay.PayCancelEvent;
import com.gardetor.voice.utils.pay.PayFailEvent;
import com.gardetor.voice.utils.pay.PaySuccessEvent;

import errorhandler.ErrorLogger;

import style.TextStyler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import toast.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import decoration.SpacingDecoration;

import aop.SingleClick;

/**
 * Serves as the pay-type radio group listener and as a BuyVipUtil pay-complete listener; the
 * pay-complete listener is added on each purchase and removed in onDestroy.
 */
public class RechargeActivity extends AppActivityVB<ActivityRechargeBinding>
        implements RadioGroup.OnCheckedChangeListener, BuyVipUtil.OnPayCompleteListener {

    /**
     * Starting value of selectedIndex, which is also the index that showTypeOnePackages and
     * showTypeTwoPackages fall back to, so the first package starts selected.
     */
    public static final int NO_SELECTION = 0;
    public final GoldPackageAdapter packageAdapter = new GoldPackageAdapter();
    /**
     * Defaults to 1, matching the tv_alipay button checked in initViews. onCheckedChanged maps
     * that button to 1 and any other button to 2. The value picks both the list and the detail
     * card, and it is passed to BuyVipUtil.pay.
     */
    public int payType = 1;
    /**
     * Adapter position of the selected item; it is kept across pay-type switches and reset to 0
     * when it falls past the end of the new list.
     */
    public int selectedIndex = NO_SELECTION;
    /**
     * Item in the shown list whose selected flag is set, and the package the submit button pays
     * for; null when the current list is empty.
     */
    public VipPackageApi.VipItemData selectedPackage;
    /**
     * Package drawn in the detail card by showPackageDetails; tapping the price text pays for it.
     */
    public VipPackageApi.VipItemData displayedPackage;
    /**
     * First type 1 and first type 2 items from the combo response. Each is set only once, because
     * classifyPackages skips a field that is already non-null.
     */
    public VipPackageApi.VipItemData typeOnePackage;
    public VipPackageApi.VipItemData typeTwoPackage;
    /**
     * Keys 1 and 2 hold cloned items for the matching pay type; groupPackagesByType replaces both
     * lists wholesale.
     */
    public final Map<Integer, List<VipPackageApi.VipItemData>> packagesByType = new HashMap<>();
    /**
     * Read once when the activity is constructed. When it is null, the network package loads are
     * skipped, and so are the recharge agreement links (commonConfig).
     */
    public final CommonConfigApi.MealData mealConfig = ConfigUtil.getInstance().getMealData();
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    /**
     * Timers that hide the gold and combo agreement tips after 3 seconds; each is disposed when
     * restarted and again in onDestroy.
     */
    public Disposable payTipTimer;
    public Disposable agreementTipTimer;

    /**
     * Callback for refreshBalance: shows the currency from the fetched user info and persists it.
     * A null result leaves the shown balance unchanged.
     */
    private void updateBalance(UserInfoApi.LoginResult result) {
        if (result == null) return;
        UserInfo userInfo = result.getUserInfo();
        binding.tvGoldNum.setText(String.valueOf(userInfo.getCurrency()));
        UserUtils.saveUserInfo(userInfo);

    }

    /**
     * Runs on every onResume, so the balance picks up purchases or a login made on another screen;
     * a logged-out user sees 0 and no request is sent.
     */
    private void refreshBalance() {
        if (!UserUtils.isLogin()) {
            binding.tvGoldNum.setText("0");
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, this::updateBalance);
    }

    /**
     * Cache first, then network. A non-empty GOLD_PACKAGE cache is drawn at once. The request runs
     * only when the config gives a non-zero package id, and onGoldPackagesLoaded redraws the list
     * with its result.
     */
    public final void loadGoldPackages() {
        List<VipPackageApi.VipItemData> cache = MMKVUtils.getObjectList("GOLD_PACKAGE", new VipPackageApi.VipItemData());
        if (!cache.isEmpty()) {
            groupPackagesByType(cache);
            selectPayType(payType);
        }
        if (mealConfig != null && mealConfig.getGoldPackageId() != 0) {
            ApiUtil.getInstance().getVipPackage(this, mealConfig.getGoldPackageId(), this::onGoldPackagesLoaded);
        }
    }
    /**
     * Builds both per-pay-type lists from scratch. Every kept item is a fresh clone, so setting
     * selected flags on list items never touches the cached or source objects, and a type 0 item
     * becomes two independent copies. Items of any other type are dropped. Example: types [0,1,2]
     * give list 1 = [0,1] and list 2 = [0,2].
     */
    public final void groupPackagesByType(List<VipPackageApi.VipItemData> items) {
        List<VipPackageApi.VipItemData> goldList = new ArrayList<>();
        List<VipPackageApi.VipItemData> comboList = new ArrayList<>();

        for (VipPackageApi.VipItemData item : items) {
            // 类型 0 同时加入两个列表
            if (item.getType() == 0) {
                VipPackageApi.VipItemData typeOne = item.clone();
                goldList.add(typeOne);
                comboList.add(item.clone());
            } else if (item.getType() == 1) {
                VipPackageApi.VipItemData typeOne = item.clone();
                goldList.add(typeOne);
            } else if (item.getType() == 2) {
                comboList.add(item.clone());
            }
        }
        // put replaces the earlier lists, so a network load fully supersedes the grouping built
        // from cache.
        packagesByType.put(1, goldList);
        packagesByType.put(2, comboList);
    }

    public final void onGoldPackagesLoaded(VipPackageApi.VipPackageEntity entity) {
        Logger.d("loadVipPackage onSuccess:" + entity);
        List<VipPackageApi.VipItemData> items = entity.getVipItemDataList();
        // Writes the fresh list to the GOLD_PACKAGE cache before grouping, so the next visit
        // starts from it.
        MMKVUtils.saveObjectList(items, "GOLD_PACKAGE");
        groupPackagesByType(items);
        // Re-renders the list for the current payType, so network data replaces what was drawn
        // from cache.
        selectPayType(payType);
    }
    /**
     * The cached path only draws the first cached item in the detail card and does not fill
     * typeOnePackage or typeTwoPackage; those two come only from the network result in
     * onComboPackagesLoaded.
     */
    public final void loadComboPackages() {
        List<VipPackageApi.VipItemData> cache = MMKVUtils.getObjectList("Combo_PACKAGE", new VipPackageApi.VipItemData());
        if (!cache.isEmpty()) {
            showPackageDetails(cache.get(0));
        }
        if (mealConfig != null && mealConfig.getComboPackageId() != 0) {
            ApiUtil.getInstance().getVipPackage(this, mealConfig.getComboPackageId(), this::onComboPackagesLoaded);
        }
    }

    /**
     * Keeps the first type 1 item and the first type 2 item and ignores other types. Because the
     * fields are set only while null, a later call keeps the earlier picks. Example: [A type 2, B
     * type 1, C type 1] gives typeOnePackage = B and typeTwoPackage = A.
     */
    public final void classifyPackages(List<VipPackageApi.VipItemData> items) {
        for (VipPackageApi.VipItemData item : items) {
            if (item.getType() == 1 && typeOnePackage == null) {
                typeOnePackage = item;
            } else if (item.getType() == 2 && typeTwoPackage == null) {
                typeTwoPackage = item;
            }
        }
    }
    public final void onComboPackagesLoaded(VipPackageApi.VipPackageEntity entity) {
        Logger.d("loadComboPackage onSuccess:" + entity);
        List<VipPackageApi.VipItemData> items = entity.getVipItemDataList();
        MMKVUtils.saveObjectList(items, "Combo_PACKAGE");
        classifyPackages(items);
        // Also redraws the detail card for the current payType.
        selectPayType(payType);
    }


    /**
     * Handles the user info fetched after a successful payment. It updates and persists the
     * balance and posts it to UserLiveData so that observers see the new currency. Loading is
     * dismissed and the screen closes even when the result is null.
     */
    public final void onRechargeCompleted(UserInfoApi.LoginResult result) {
        if (result != null) {
            UserInfo userInfo = result.getUserInfo();
            binding.tvGoldNum.setText(String.valueOf(userInfo.getCurrency()));
            UserUtils.saveUserInfo(userInfo);
            UserLiveData.getInstance().postValue(userInfo);
        }
        dismissLoading();
        finish();
    }

    public final void startPayTipTimer() {
        // Disposing first means a repeated tap restarts the 3000 ms window instead of stacking
        // timers; the tip is hidden on the main thread, and errors are only logged.
        disposePayTimer();
        payTipTimer = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::hidePayTip, throwable -> ErrorLogger.log("error:", throwable));
    }

    public final void startAgreementTipTimer() {
        // Same restart-then-schedule pattern as startPayTipTimer, applied to the combo agreement
        // tip.
        disposeAgreementTimer();
        agreementTipTimer = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::hideAgreementTip, throwable -> ErrorLogger.log("error:", throwable));
    }

    /**
     * The Long emitted by Observable.timer is ignored; the call only hides the tip.
     */
    public final void hidePayTip(Long seconds) throws Exception {
        binding.ivGoldAgreementTip.setVisibility(View.GONE);
    }

    public final void hideAgreementTip(Long seconds) throws Exception {
        binding.ivComboAgreementTip.setVisibility(View.GONE);
    }

    public final void disposePayTimer() {
        // The null check covers the case where no timer has been started yet.
        if (payTipTimer != null && !payTipTimer.isDisposed()) {
            payTipTimer.dispose();
        }
    }

    public final void disposeAgreementTimer() {
        if (agreementTipTimer != null && !agreementTipTimer.isDisposed()) {
            agreementTipTimer.dispose();
        }
    }

    //===========================初始化==========================================================
    @Override
    public void initViews() {
        eventBusEnabled = true;
        setupGoldTip();
        setupPackageList();
        // The check happens before bindCheckListeners attaches this activity as the listener, so
        // this first check does not call selectPayType; payType already defaults to 1 to match.
        binding.payRadioGroup.check(R.id.tv_alipay);
        bindCheckListeners();
        setOnClickListener(binding.btnVipSubmit, binding.tvBuyCombo);
        setupRechargeAgreement();
        setupMembershipAgreement();
    }

    @Override
    public void initData() {
        // Each load can render twice: once from cache and once from the network response.
        loadGoldPackages();
        loadComboPackages();
    }

    @Override
    public void onPayFailed() {
        // Failure path of the pay-complete listener, which only hides the loading indicator; the
        // PayFailEvent subscriber also shows a toast.
        dismissLoading();
    }

    @Override
    public int getLayoutId() {
        // No layout id is given here; getBinding inflates ActivityRechargeBinding instead.
        return 0;
    }

    /**
     * Puts a red asterisk in front of the tip text. The click span has an empty onClick and only
     * applies the red style through updateDrawState. SpanUtils applies it to the last appended
     * segment, which is the asterisk.
     */
    public final void setupGoldTip() {
        SpanUtils spanUtils = SpanUtils.with(binding.tvRechargeTopTip)
                .append("*");
        spanUtils.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF0000");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                });
        spanUtils.append(getString(R.string.recharge_gold_tip))
                .create();
    }

    public final void setupPackageList() {
        binding.goldPackageList.setAdapter(packageAdapter);
        // 15 dp spacing in both directions, converted to pixels for the current screen density.
        binding.goldPackageList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(15.0F)));
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View itemView, int position) {
                // Clears the old flag and redraws the old row before switching, so only one row
                // shows as selected. selectedPackage is non-null here because showTypeOnePackages
                // and showTypeTwoPackages set it whenever the list they hand to the adapter has
                // items.
                selectedPackage.setSelected(false);
                packageAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                selectedPackage = packageAdapter.getItem(position);
                selectedPackage.setSelected(true);
                packageAdapter.notifyItemChanged(selectedIndex);
            }
        });
    }

    private void bindCheckListeners() {
        binding.payRadioGroup.setOnCheckedChangeListener(this);
        // Checking an agreement box hides its tip at once; unchecking it leaves the tip as it is.
        binding.tvVipAgreement.setOnCheckedChangeListener(this::hideTipOnCheck);
        binding.tvComboAgreement.setOnCheckedChangeListener(this::hideAgreementTipOnCheck);
    }

    private void hideTipOnCheck(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.ivGoldAgreementTip.setVisibility(View.GONE);
        }
    }

    public final void hideAgreementTipOnCheck(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.ivComboAgreementTip.setVisibility(View.GONE);
        }
    }

    public final void setupRechargeAgreement() {
        SpanUtils spanUtils = SpanUtils.with(binding.tvVipAgreement);
        // A transparent highlight keeps a tap on the link span from leaving a coloured background.
        binding.tvVipAgreement.setHighlightColor(0);
        SpanUtils agreementSpan = spanUtils
                .append("我已同意").append("《充值购买协议》");
        // The span covers only the last appended segment, so only the bracketed agreement title is
        // green and tappable; the tap does nothing when commonConfig is null.
        agreementSpan.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF7BCB97");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonConfig != null) {
                            WebActivity.start(getContext(), "《充值购买协议》",
                                    commonConfig.getRechargeAgreementUrl());
                        }
                    }
                });
        agreementSpan.create();
    }

    public final void setupMembershipAgreement() {
        SpanUtils spanUtils = SpanUtils.with(binding.tvComboAgreement);
        binding.tvComboAgreement.setHighlightColor(0);
        SpanUtils membershipSpan = spanUtils
                .append("我已同意").append("《会员服务协议》");
        membershipSpan.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF7BCB97");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // This link uses a fixed URL and a title from a string resource, while the
                        // recharge agreement link takes its URL from commonConfig.
                        WebActivity.start(getContext(), getString(R.string.membership_agreement),
                                        "http://www.app.example/policy/vip_agreement.html?package_name=com.gardetor.voice");
                    }
                });
        // Second tappable segment in the same text: the recharge agreement, opened the same way as
        // in setupRechargeAgreement.
        SpanUtils rechargeSpan = membershipSpan.append("和").append("《充值购买协议》");
        rechargeSpan.setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#FF7BCB97");
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        if (commonConfig != null) {
                            WebActivity.start(getContext(), "《充值购买协议》",
                                    commonConfig.getRechargeAgreementUrl());
                        }
                    }
                });
        rechargeSpan.create();
    }

    //==============================购买逻辑==============================
    public final void buyGoldPackage() {
        if (displayedPackage == null) return;
        showLoadingDelayed(true);
        int amount = displayedPackage.getId();
        BuyVipUtil.getInstance().addOnPayCompleteListener(this);
        BuyVipUtil.getInstance().pay(this, OrderType.TYPE_CURRENCY, payType, amount);
    }

    /**
     * Triggered by the submit button; pays for the item selected in the list, in the same way as
     * buyGoldPackage.
     */
    public final void buyComboPackage() {
        if (selectedPackage == null) return;
        showLoadingDelayed(true);
        int amount = selectedPackage.getId();
        BuyVipUtil.getInstance().addOnPayCompleteListener(this);
        BuyVipUtil.getInstance().pay(this, OrderType.TYPE_CURRENCY, payType, amount);
    }

    /**
     * Switches the list to the packagesByType entry for the given type, and the detail card to the
     * matching combo package. When that combo package has not loaded yet, the card keeps its
     * earlier content. Any type other than 2 is treated as 1.
     */
    public final void selectPayType(int type) {
        payType = type;
        if (payType == 2) {
            showTypeTwoPackages();
            if (typeTwoPackage == null) return;
            showPackageDetails(typeTwoPackage);
        } else {
            showTypeOnePackages();
            if (typeOnePackage == null) return;
            showPackageDetails(typeOnePackage);
        }
    }

    /**
     * Clears every flag, then keeps selectedIndex if it still fits the list and falls back to 0
     * otherwise. Example: index 3 with a two-item list gives 3 > 1, so item 0 is selected. setList
     * runs last, so the adapter draws the new flags; a null or empty list leaves nothing selected.
     */
    public final void showTypeOnePackages() {
        clearPackageSelection();
        List<VipPackageApi.VipItemData> items = packagesByType.get(1);
        if (items != null && !items.isEmpty()) {
            if (selectedIndex > items.size() - 1) {
                selectedIndex = 0;
            }
            selectedPackage = items.get(selectedIndex);
            selectedPackage.setSelected(true);
        } else {
            selectedPackage = null;
        }
        packageAdapter.setList(items);
    }

    /**
     * Same steps as showTypeOnePackages, for key 2.
     */
    public final void showTypeTwoPackages() {
        clearPackageSelection();
        List<VipPackageApi.VipItemData> items = packagesByType.get(2);
        if (items != null && !items.isEmpty()) {
            if (selectedIndex > items.size() - 1) {
                selectedIndex = 0;
            }
            selectedPackage = items.get(selectedIndex);
            selectedPackage.setSelected(true);
        } else {
            selectedPackage = null;
        }
        packageAdapter.setList(items);
    }

    /**
     * Clears the flags in both lists, so after a switch only the item chosen for the shown list
     * carries the flag.
     */
    public final void clearPackageSelection() {
        for (List<VipPackageApi.VipItemData> items : packagesByType.values()) {
            for (VipPackageApi.VipItemData item : items) {
                item.setSelected(false);
            }
        }
    }

    /**
     * Stores the package as displayedPackage, which buyGoldPackage pays for, and fills the card's
     * text fields.
     */
    public final void showPackageDetails(VipPackageApi.VipItemData data) {
        displayedPackage = data;
        binding.tvComboGold.setText(String.valueOf(data.getCurrency()));
        binding.tvComboMainTitle.setText(data.getTitle());
        binding.tvComboDesc.setText(data.getDesc());
        showPrice(data);
    }

    public final void showPrice(VipPackageApi.VipItemData data) {
        SpanUtils spanUtils = SpanUtils.with(binding.tvBuyCombo);
        binding.tvBuyCombo.setHighlightColor(0);
        SpanUtils priceSpan = spanUtils
                .append(String.format(Locale.getDefault(), "￥%.2f", data.getPrice()));
        // The onClick is empty, so the span only styles the price dark and at sp_21 size; taps on
        // tvBuyCombo reach onClick through the listener set in initViews.
        priceSpan.setClickSpan(
                        new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                TextStyler.applyStyle(ds, false, "#FF222222");
                                ds.setTextSize(getResources().getDimension(R.dimen.sp_21));
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                            }
                        });
        // The label is appended after the price and does not get the price style.
        priceSpan.append("立即开通").create();
    }

    //==================================支付事件处理====================================================
    @Subscribe
    public void onPayCancel(PayCancelEvent event) {
        // Cancel and failure both show a toast and hide the loading indicator but keep the screen
        // open for another try.
        Toast.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        Toast.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Subscribe
    public void onPaySuccess(PaySuccessEvent event) {
        Toast.show(getString(R.string.buy_gold_success));
        // Refetches user info to pick up the new currency; onRechargeCompleted then closes the
        // screen.
        ApiUtil.getInstance().getUserInfo(this, this::onRechargeCompleted);
    }

    //==========================点击事件==========================================
    @Override
    public void onClick(View view) {
        // Checks run in order: login, then a non-empty list, then the recharge agreement box; the
        // first failing check stops the purchase.
        if (view == binding.btnVipSubmit) {
            if (!UserUtils.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (packageAdapter.getData().isEmpty()) {
                Toast.show(getString(R.string.please_select_package));
                return;
            }
            if (!binding.tvVipAgreement.isChecked()) {
                binding.ivGoldAgreementTip.setVisibility(View.VISIBLE);
                startPayTipTimer();
                return;
            }
            buyComboPackage();
        } else if (view == binding.tvBuyCombo) {
            if (!UserUtils.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            if (!binding.tvComboAgreement.isChecked()) {
                binding.ivComboAgreementTip.setVisibility(View.VISIBLE);
                startAgreementTipTimer();
                return;
            }
            buyGoldPackage();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tv_alipay button maps to 1; any other checked id, including -1 when the group is
        // cleared, maps to 2.
        selectPayType(checkedId == R.id.tv_alipay ? 1 : 2);
    }

    @Override
    public void onRightClick(View v) {
        startActivity(GoldListActivity.class);
    }

    @Override
    public ActivityRechargeBinding getBinding() {
        return ActivityRechargeBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending tip timers and removes this activity from the BuyVipUtil singleton, which
        // would otherwise keep a reference to it after destruction.
        disposePayTimer();
        disposeAgreementTimer();
        binding.ivGoldAgreementTip.setVisibility(View.GONE);
        binding.ivComboAgreementTip.setVisibility(View.GONE);
        BuyVipUtil.getInstance().removeOnPayCompleteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }
}
