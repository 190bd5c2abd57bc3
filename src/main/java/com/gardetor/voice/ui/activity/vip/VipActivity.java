/*
 * Drives the membership purchase screen: a user header, a horizontal package list, a benefit list,
 * fixed purchase notices, agreement links, a horn animation and a flipping feed of recent buyers.
 * Packages are read first from the "BASE_PACKAGE" MMKV cache. They are then requested from the
 * server, cached again, and split into packageMap under keys 1 and 2. switchPayType shows the list
 * that matches the checked payment radio, and selectedIndex and selectedPackage track the
 * highlighted item in that list. Submitting requires a non-empty list and a ticked agreement box,
 * may show a tryout dialog first, and then calls BuyVipUtil.pay. Cancel, failure and success
 * arrive as EventBus events, and success reloads user info before closing. Pressing back may offer
 * a stored limited-time sale, which pays its own order through startOrderPay.
 */
package com.gardetor.voice.ui.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BuyTipAdapter;
import app.adapter.VipPackageAdapter;
import app.adapter.VipRightAdapter;

import aop.SingleClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.OrderInfo;
import com.gardetor.voice.data.ShowUser;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.OrderType;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.ui.dialog.user.DialogTryout;
import com.gardetor.voice.ui.dialog.user.LimitTimeSaleDialog;
import com.gardetor.voice.ui.dialog.user.PaymentDialog;
import com.gardetor.voice.utils.AgreementUtil;
import com.gardetor.voice.utils.AiPlayer;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.utils.MMKVUtils;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;
import com.gardetor.voice.utils.pay.BuyVipUtil;
import com.gardetor.voice.utils.pay.PayCancelEvent;
import com.gardetor.voice.utils.pay.PayFailEvent;
import com.gardetor.voice.utils.pay.PaySuccessEvent;

import app.binding.VipActivityBinding;

import decoration.SpacingDecoration;

import errorhandler.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import appconfig.ConfigProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import toast.Toast;
import log.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import androidx.annotation.NonNull;

public class VipActivity extends AppActivityVB<VipActivityBinding> implements RadioGroup.OnCheckedChangeListener, BuyVipUtil.OnPayCompleteListener {

    /**
     * Delay between flips of the buyer feed, in milliseconds, passed to
     * ViewFlipper.setFlipInterval.
     */
    public static final int FLIP_INTERVAL_MS = 5000;

    /**
     * Package type that splitPackages places in both tabs; type 1 goes only to tab 1, type 2 only
     * to tab 2, and any other type is dropped.
     */
    public static final int NONE_TYPE   = 0;

    /**
     * Video player for the membership video; it is paused in onPause, resumed in onResume and
     * released in onDestroy.
     */
    public final AiPlayer             aiPlayer = new AiPlayer();

    /**
     * 套餐列表数据
     */
    public final VipPackageAdapter    packageAdapter   = new VipPackageAdapter();

    /**
     * 服务列表数据
     */
    public final VipRightAdapter      equityAdapter   = new VipRightAdapter();

    /**
     * 购买提示列表
     */
    public final BuyTipAdapter        noticeAdapter   = new BuyTipAdapter();

    /**
     * Fixed notice lines handed to noticeAdapter by setupNoticeList; an anonymous ArrayList
     * subclass adds the four entries in its initializer.
     */
    public final List<String>         vipTips = new ArrayList<String>(){{
        add("在完成会员购买后，您将获得相应的会员资格，享受会员专属权益。");
        add("请确认购买时所支付的会员费用及有效期，并了解续期规定，多次购买会员权益，会员有效期将顺延。");
        add("此会员权益为虚拟产品，未成年人请在获得家长同意后购买。");
        add("如有任何疑问或问题，请联系我们的客服团队，我们将尽力为您解答。");
    }};

    /**
     * Position of the highlighted package in the list currently shown; it survives tab switches
     * and is reset to 0 only when it falls past the end of the new tab's list.
     */
    public int                        selectedIndex    = 0;

    /**
     * Package that buyVip pays for; it is null when the current tab has no packages, and buyVip
     * then returns without paying.
     */
    public VipPackageApi.VipItemData  selectedPackage;

    /**
     * Meal config read once when the activity is created; confirmPurchase uses it for the tryout
     * check, while loadPackages reads its own fresh copy into a local of the same name.
     */
    public final CommonConfigApi.MealData mealData    = ConfigUtil.getInstance().getMealData();

    /**
     * Pay way passed to BuyVipUtil.pay: 1 when tv_alipay is checked and 2 for any other radio; it
     * also decides which packageMap list is shown.
     */
    public int                        payType          = 1;

    /**
     * Created on first use and then reused, so it keeps the package entity it was given on that
     * first call.
     */
    public PaymentDialog              paymentDialog;

    /**
     * Created on the first back press that needs it and reused on later ones.
     */
    public  LimitTimeSaleDialog       limitSaleDialog;

    /**
     * Handle for the one-shot timer that hides the agreement hint; it is disposed before each new
     * timer and in onDestroy.
     */
    public Disposable                 timerDisposable;

    public DialogTryout               tryoutDialog;

    /**
     * Packages per tab, keyed 1 and 2, rebuilt by splitPackages from clone() copies of the source
     * items.
     */
    public final Map<Integer, List<VipPackageApi.VipItemData>>  packageMap   = new HashMap<>();

    /**
     * Read from the intent in initViews; when true, loadPackages requests the special package id
     * instead of the normal one.
     */
    public boolean                    isFromSpecial;

    /**
     * Horn animation loaded from assets in loadHornGif and stopped in onStop; it stays null if
     * loading failed.
     */
    public GifDrawable hornDrawable;




    @Override
    public VipActivityBinding getBinding() {
        // The screen's views come from this binding, inflated without a parent.
        return VipActivityBinding.inflate(getLayoutInflater(),null,false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {
        // Right title-bar button; initViews makes it visible only when the config's
        // isShowSubscribe is true.
        startActivity(SubscribeActivity.class);
    }

    @Override
    public void initData() {
        // loadPackages fills packageMap from the cache at once, but both server replies come back
        // later through onPackagesLoaded and onNoticesLoaded.
        loadPackages();
        loadNotices();
    }

    // =====================================================================
    // 入口
    // =====================================================================

    public static void start(Context context) {
        // Plain entry point, the same as startWithSpecial with false.
        startWithSpecial(context, false);
    }

    public static void startWithSpecial(Context context, boolean isFromSpecial) {
        // The flag travels as an intent extra so initViews can read it back into isFromSpecial.
        context.startActivity(new Intent(context, VipActivity.class)
                .putExtra(IntentParam.fromSpecial, isFromSpecial));
    }

    // =====================================================================
    // 初始化与绑定
    // =====================================================================

    @Override
    public void initViews() {
        MobclickAgent.onEvent(getContext(), "VIP_center_stay");
        isFromSpecial = getIntent().getBooleanExtra(IntentParam.fromSpecial, false);
        eventBusEnabled = true;
        // The adapter and its click listener are set before any package data is placed in the
        // list.
        setupPackageList();
        // This is checked before the listener is attached, so it does not call switchPayType. The
        // list is first shown when onPackagesLoaded calls switchPayType(payType).
        binding.rgPay.check(R.id.tv_alipay);
        bindRadioListeners();

        // The subscribe entry is hidden unless the app config enables it.
        binding.titleBar.getRightView().setVisibility(ConfigProvider.instance.getConfig().isShowSubscribe() ? View.VISIBLE : View.GONE);

        // Only the submit button is registered; onClick returns at once for any other view.
        setOnClickListener(binding.btnVipSubmit);
        refreshUserInfo();
        loadHornGif();
        setupEquityList();
        setupAgreementText();

        setupNoticeList();
    }

    private void bindRadioListeners() {
        binding.rgPay.setOnCheckedChangeListener(this);
        // Ticking the box hides the agreement hint; unticking leaves the hint as it is.
        binding.tvVipAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> onAgreeCheckChanged(buttonView, isChecked));
    }

    public final void setupEquityList() {
        binding.srvRight.setAdapter(equityAdapter);
        binding.srvRight.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(25),SizeUtils.dp2px(0)));
        // Only equities whose type matches EquityPos.VIP are listed; a null or empty config gives
        // an empty list.
        List<CommonConfigApi.VipEquity> data = loadVipEquities();
        equityAdapter.setList(data);
    }

    /**
     * 设置用户协议与隐私政策文本
     */
    public final void setupAgreementText() {
        SpanUtils spanUtils = SpanUtils.with(binding.tvUserAgreement);
        // 禁用点击高亮
        binding.tvUserAgreement.setHighlightColor(0);
        // SpanUtils builds the text segment by segment: each setClickSpan styles the text appended
        // just before it. Here that is "用户协议", then an unstyled separator, then "隐私政策".
        SpanUtils userAgreement = spanUtils.append("用户协议");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the user agreement page in WebActivity, titled with the user_agreement
                // string.
                WebActivity.start(VipActivity.this.getContext(),
                        VipActivity.this.getString(R.string.user_agreement),
                        "http://www.app.example/policy/user_agreement.html?package_name=com.gardetor.voice");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super runs first to keep the default link styling, then the colour is replaced
                // and the underline removed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF7BCB97"));
                ds.setUnderlineText(false);
            }

        };
        userAgreement.setClickSpan(userAgreementSpan);
        // Appending the separator closes the first segment with its span; the separator itself
        // gets no click span because "隐私政策" is appended before the next setClickSpan.
        SpanUtils privacy = userAgreement.append("  |  ").append("隐私政策");
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the privacy page in WebActivity, titled with the private_protocol string.
                WebActivity.start(VipActivity.this.getContext(),
                        VipActivity.this.getString(R.string.private_protocol),
                        "http://www.app.example/policy/privacy.html?package_name=com.gardetor.voice");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF7BCB97"));
                ds.setUnderlineText(false);
            }

        };
        privacy.setClickSpan(privacySpan);
        // create() builds the styled text for tvUserAgreement, the view bound by SpanUtils.with at
        // the start.
        privacy.create();
    }

    /**
     * 协议复选框状态改变监听
     *
     * @param buttonView 复选框
     * @param isChecked  是否选中
     */
    private void onAgreeCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.ivAgreementTip.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化用户信息区域显示
     */
    public final void refreshUserInfo() {
        // The crown is hidden first and shown again only on the VIP branch, so a refresh after
        // losing VIP status hides it.
        binding.ivVipCrown.setVisibility(View.GONE);
        if (!UserUtils.isLogin()) {
            binding.ivVipAvatar.setImageResource(R.drawable.ic_default_avatar);
            binding.tvVipExpireTime.setVisibility(View.GONE);
        } else {
            binding.tvVipExpireTime.setVisibility(View.VISIBLE);
            // Logged-in users see the expiry line and their avatar loaded from the stored user
            // info.
            GlideUtils.loadImage(this, UserUtils.getUserInfo().getAvatar(), binding.ivVipAvatar);

            if (UserUtils.isVip()) {
                binding.ivVipCrown.setVisibility(View.VISIBLE);
                // getVipEndTime is multiplied by 1000L as a long before it becomes milliseconds;
                // for example 1,700,000,000 × 1000 would overflow int arithmetic.
                int expireTime = UserUtils.getUserInfo().getVipEndTime();
                if (!UserUtils.isForeverVip()) {
                    String date = TimeUtils.millis2String(expireTime * 1000L, "yyyy-MM-dd ");
                    // The pattern ends with a space, so the line reads as the date, a space, then
                    // "到期".
                    binding.tvVipExpireTime.setText(String.format("%s到期", date));
                } else {
                    binding.tvVipExpireTime.setText(getString(R.string.forever_vip_tips));
                }
            } else {
                binding.tvVipExpireTime.setText("你还不是会员");
                // The nickname is set only on this non-VIP branch.
                binding.tvNickName.setText(UserUtils.getUserInfo().getNickname());
            }
        }
    }

    /**
     * 拆分套餐列表
     *
     * @param packageList 套餐列表
     */
    private void splitPackages(List<VipPackageApi.VipItemData> packageList) {
        // 第二个标签的套餐
        List<VipPackageApi.VipItemData> weekList = new ArrayList<>();
        // 第一个标签的套餐
        List<VipPackageApi.VipItemData> defaultList = new ArrayList<>();

        // Example: items with types 0, 1 and 2 give tab 1 the type 0 and type 1 items and tab 2
        // the type 0 and type 2 items; each entry added is a clone() of the source item.
        for (VipPackageApi.VipItemData item : packageList) {
            if (item.getType() == NONE_TYPE) {
                defaultList.add(item.clone());
                weekList.add(item.clone());
            } else if (item.getType() == 1) {
                defaultList.add(item.clone());
            } else if (item.getType() == 2) {
                weekList.add(item.clone());
            }
        }
        // Both keys are replaced on every call, so the server result overwrites the split made
        // from the cache.
        packageMap.put(1, defaultList);
        packageMap.put(2, weekList);
    }

    // =====================================================================
// 套餐列表交互
// =====================================================================

    /**
     * 初始化套餐列表
     */
    public final void setupPackageList() {
        binding.rvVipPackage.setAdapter(packageAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Orientation 0 is RecyclerView's horizontal constant, so packages scroll sideways.
        layoutManager.setOrientation(0);
        binding.rvVipPackage.setLayoutManager(layoutManager);
        binding.rvVipPackage.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(15),SizeUtils.dp2px(0)));

        // 添加点击事件监听
        packageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 取消上一个的选择状态
                selectedPackage.setSelected(false);
                // This refresh runs before selectedIndex moves, so the row being redrawn is the
                // old one.
                packageAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = position;
                // 选中当前项
                selectedPackage = packageAdapter.getItem(position);
                selectedPackage.setSelected(true);
                packageAdapter.notifyItemChanged(selectedIndex);
                updateAgreement(selectedPackage);
            }
        });
    }

    /**
     * 选择第一个标签的套餐
     */
    private void selectTabOnePackage() {
        // 清除之前的选择
        clearPackageSelection();

        // Same steps as selectTabTwoPackages, but for key 1.
        List<VipPackageApi.VipItemData> tabPackages = packageMap.get(1);
        if (tabPackages == null || tabPackages.isEmpty()) {
            selectedPackage = null;
        } else {
            // A still-valid index is kept; for example, index 3 with a two-item tab becomes 0.
            if(selectedIndex > tabPackages.size()-1){
                selectedIndex = 0 ;
            }
            // 选中匹配的项
            selectedPackage = tabPackages.get(selectedIndex);
            selectedPackage.setSelected(true);
            updateAgreement(selectedPackage);
        }
        // The adapter gets this list even when it is null or empty, which clears the list shown;
        // onClick then sees no data and asks the user to pick a package.
        packageAdapter.setList(tabPackages);
    }

    /**
     * 选择第二个标签的套餐
     */
    private void selectTabTwoPackages() {
        // 清除之前的选择
        clearPackageSelection();
        // Same steps as selectTabOnePackage, but for key 2.
        List<VipPackageApi.VipItemData> tabPackages = packageMap.get(2);
        if (tabPackages == null || tabPackages.isEmpty()) {
            selectedPackage = null;
        } else {
            // A still-valid index is kept; an index past the end of this tab's list becomes 0.
            if(selectedIndex > tabPackages.size()-1){
                selectedIndex = 0 ;
            }
            // 选中匹配的项
            selectedPackage = tabPackages.get(selectedIndex);
            selectedPackage.setSelected(true);
            updateAgreement(selectedPackage);
        }
        // Shown even when null or empty, so switching to an empty tab clears the list.
        packageAdapter.setList(tabPackages);
    }

    /**
     * 清除套餐选择状态
     */
    private void clearPackageSelection() {
        // Flags are cleared in both tabs, so only the item chosen next stays marked.
        for (List<VipPackageApi.VipItemData> packages : packageMap.values()) {
            for (VipPackageApi.VipItemData item : packages) {
                item.setSelected(false);
            }
        }
    }

    public final void setupNoticeList() {
        binding.srvBuyTip.setAdapter(noticeAdapter);
        noticeAdapter.setList(vipTips);
    }

    /**
     * 加载会员服务数据
     *
     * @return 服务列表
     */
    private List<CommonConfigApi.VipEquity> loadVipEquities() {
        List<CommonConfigApi.VipEquity> data = ConfigUtil.getInstance().getVipEquityList();
        List<CommonConfigApi.VipEquity> list = new ArrayList<>();
        if(data != null && !data.isEmpty()) {
            for (CommonConfigApi.VipEquity equity : data) {
                if(equity.getType() == CommonConfigApi.EquityPos.VIP.getType()){
                    list.add(equity);
                }
            }
        }
        return list;
    }

    /**
     * 协议文本
     *
     * @param bean 当前选中套餐
     */
    public final void updateAgreement(VipPackageApi.VipItemData bean) {
        // The agreement text variant depends on whether the package is a subscription, that is
        // whether getIsSubscribe() is 1.
        AgreementUtil.getInstance().applyAgreementText(
                this,
                binding.tvVipAgreement,
                bean.getIsSubscribe() == 1
        );
    }

    /**
     * 播放会员页视频
     */
    public final void playVipVideo() {
        // The video view is hidden when AppUtils.shouldHideAd says so; otherwise the configured
        // URL is played, or the bundled asset video when no URL is set.
        if (AppUtils.shouldHideAd(this)) {
            binding.vipVideoView.setVisibility(View.GONE);
        } else {
            binding.vipVideoView.setVisibility(View.VISIBLE);
            CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
            if (common != null && !StringUtils.isEmpty(common.getVipVideoUrl())) {
                aiPlayer.initPlayer(this, common.getVipVideoUrl(), binding.vipVideoView);
            } else {
                aiPlayer.initPlayer(this, "file:///android_asset/vip_ad.mp4", binding.vipVideoView);
            }
        }
    }

    /**
     * 显示开通会员的用户轮播
     *
     * @param showList 公告数据列表
     */
    public final void showOrderNotices(List<ShowUser> showList) {
        // Each ShowUser becomes one inflated row in viewFlipper; flipping starts only after all
        // rows are added.
        for (ShowUser bean : showList) {
            // Inflated without a parent; addView on the flipper attaches it.
            View itemView = getLayoutInflater().inflate(R.layout.item_flipper, null);
            ImageView ivNoticeHeader = itemView.findViewById(R.id.iv_order_notice_header);
            TextView tvNoticeUser = itemView.findViewById(R.id.tv_order_notice_user);
            // The row reads as the nickname followed by "成为", then the package title in square
            // brackets.
            tvNoticeUser.setText(String.format("%s成为", bean.getNickname()));
            TextView tvNoticeTitle = itemView.findViewById(R.id.tv_notice_title);
            GlideUtils.loadImage(getContext(), bean.getAvatar(), ivNoticeHeader);
            tvNoticeTitle.setText(String.format("[%s]", bean.getTitle()));
            binding.viewFlipper.addView(itemView);
        }

        binding. viewFlipper.setInAnimation(this, R.anim.anim_in);
        binding. viewFlipper.setOutAnimation(this, R.anim.anim_out);
        binding. viewFlipper.setFlipInterval(FLIP_INTERVAL_MS);
        binding. viewFlipper.startFlipping();
    }

    @Override
    public void onClick(View view) {
        if (view != binding.btnVipSubmit) {
            return;
        }

        // An empty list means no package can be chosen, so the user is told to pick one.
        if (packageAdapter.getData().isEmpty()) {
            Toast.show(getString(R.string.please_select_package));
            return;
        }

        // With the agreement unticked, the hint is shown, a timer to hide it is started, and the
        // purchase stops.
        if (!binding.tvVipAgreement.isChecked()) {
            binding.ivAgreementTip.setVisibility(View.VISIBLE);
            scheduleHideHint();
            return;
        }

        confirmPurchase();
    }

    /**
     * 确认购买：满足条件时先显示试用弹窗
     */
    private void confirmPurchase() {
        // The tryout dialog appears only when the package's tryoutType is 1 and the config exists
        // with tryout 1; otherwise, including when the config is null, payment starts directly.
        if (selectedPackage.getTryoutType() == 1
                && mealData != null
                && mealData.getTryout() == 1) {
            // 显示试用弹窗
            showTryoutDialog();
        } else {
            buyVip();
        }
    }

    /**
     * 显示试用弹窗
     */
    public final void showTryoutDialog() {
        tryoutDialog = new DialogTryout(this, selectedPackage);
        // The dialog's pay callback goes through buyVip, so a tryout purchase follows the same
        // payment path.
        tryoutDialog.setPayCallback(() -> buyVip());
        tryoutDialog.showPopupWindow();
    }

    /**
     * 显示支付弹窗
     * @param packageEntity 限时特惠套餐数据
     */
    private void showPaymentDialog(VipPackageApi.VipPackageEntity packageEntity) {
        // After the first call the existing dialog is reused, so the entity passed on later calls
        // is not used.
        if(paymentDialog == null){
            paymentDialog = new PaymentDialog(this,packageEntity);
        }
        // 设置订单回调。跳转到支付
        paymentDialog.setOrderCallback(this::startOrderPay);
        paymentDialog.showPopupWindow();
    }

    // =====================================================================
    // 支付
    // =====================================================================

    /**
     * 触发支付流程
     */
    public final void buyVip() {
        // Null when the shown tab had no packages.
        if (selectedPackage == null) {
            return;
        }
        // 显示加载
        showLoadingDelayed(true);
        // 注册支付结果回调后发起支付
        BuyVipUtil.getInstance().addOnPayCompleteListener(this);
        // Pays for selectedPackage's id with the pay way from the checked radio.
        BuyVipUtil.getInstance().pay(this, OrderType.TYPE_VIP, payType, selectedPackage.getId());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any checked id other than tv_alipay maps to pay type 2.
        switchPayType(id == R.id.tv_alipay ? 1 : 2);
    }

    /**
     * 切换支付方式
     *
     * @param type 1-支付宝，2-其他方式
     */
    private void switchPayType(int type) {
        // The type is stored first, then the list for that tab is rebuilt: 2 selects tab two and
        // any other value selects tab one.
        payType = type;
        if (payType == 2) {
            selectTabTwoPackages();
        } else {
            selectTabOnePackage();
        }
    }

    @Subscribe
    public void onPayCanceled(PayCancelEvent event) {
        // Cancel and failure only show a toast and hide loading; the page stays open.
        Toast.show(getString(R.string.buy_vip_cancel));
        dismissLoading();
    }

    @Subscribe
    public void onPayFailed(PayFailEvent event) {
        Toast.show(getString(R.string.buy_vip_failed));
        dismissLoading();
    }

    @Subscribe
    public void onPaySucceeded(PaySuccessEvent event) {
        Toast.show(getString(R.string.buy_vip_success));
        // Loading stays visible until onPurchaseVerified, which refreshes the stored user from the
        // server before closing the page.
        ApiUtil.getInstance().getUserInfo(this, this::onPurchaseVerified);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the sale-offer check instead of closing directly.
        showLimitSaleOrExit(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player, cancels the hint timer and unregisters from BuyVipUtil so that pay
        // results stop reaching this activity.
        aiPlayer.release();
        disposeTimer();
        binding.ivAgreementTip.setVisibility(View.GONE);
        BuyVipUtil.getInstance().removeOnPayCompleteListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The horn animation stops whenever the page is no longer visible.
        stopGif();
    }

    private void stopGif(){
        if(hornDrawable!=null){
            hornDrawable.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any loading indicator is hidden when the page pauses, and the video is paused with it.
        dismissLoading();
        aiPlayer.pause();
    }

    @Override
    public void onPayFailed() {
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        aiPlayer.resume();
    }

    // 延时隐藏协议勾选提示
    private void scheduleHideHint() {
        // Cancels any pending timer, so repeated taps restart the countdown instead of stacking
        // several timers.
        disposeTimer();
        // Emits once on the main thread after 3000 ms and calls hideHint; errors go to
        // VipErrorHandler, which calls logError.
        timerDisposable = Observable.timer(
                3000L,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
        ).subscribe(this::hideHint, new VipErrorHandler(0));
    }


    public static void logError(final Throwable throwable) {
        // Logs through ErrorLogger; anything that throws is passed on unchanged by rethrow,
        // without a throws clause.
        try {
            printError(throwable);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    private static void printError(final Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    /**
     * The parameter is the value emitted by the timer and is not read.
     */
    private void hideHint(Long aLong) throws Exception {
        binding.ivAgreementTip.setVisibility(View.GONE);
    }

    private void disposeTimer() {
        // Skipped when no timer was started or it has already been disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 支付成功
     * @param result 用户信息
     */
    public final void onPurchaseVerified(UserInfoApi.LoginResult result) {
        // A null result still hides loading and closes the page, but the stored user is left
        // unchanged.
        if(result!=null){
            // The user is saved locally, then posted to UserLiveData, then a RefreshAiUse event is
            // sent.
            UserUtils.saveUserInfo(result.getUserInfo());
            // 全局使用的用户信息
            UserLiveData.getInstance().postValue(result.getUserInfo());
            // 通知刷新AI使用状态
            EventBus.getDefault().post(new RefreshAiUse(0));
        }
        dismissLoading();
        // The page closes after every success reply, whether or not user info came back.
        finish();
    }

    /**
     * 返回时显示限时特惠弹窗，否则退出
     */
    public final void showLimitSaleOrExit() {

        // The sale package is read from the MMKV store "SETTING" under "LIMIT_VIP_PACKAGE"; a VIP
        // user, or no stored package, simply exits.
        VipPackageApi.VipPackageEntity salePackage = MMKV.mmkvWithID("SETTING")
                .decodeParcelable("LIMIT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class);

        if (UserUtils.isVip() || salePackage == null) {
            finish();
            return;
        }
        if(limitSaleDialog==null){
            limitSaleDialog = new LimitTimeSaleDialog(this,salePackage);
        }

        // The callback is set on each show: it closes the dialog, then either opens the payment
        // dialog for the sale package or exits.
        limitSaleDialog.setConfirmCallback(isBuy -> {
            limitSaleDialog.dismiss();

            if (isBuy) {
                showPaymentDialog(salePackage);
            } else {
                finish();
            }
        });
        limitSaleDialog.showPopupWindow();

    }


    /**
     * 订单生成后，跳转到支付
     * @param data 订单信息
     */
    public final void startOrderPay(OrderInfo data ) {
        // Pays with the type, pay way and id of the created order rather than with selectedPackage
        // or payType.
        paymentDialog.dismiss();
        BuyVipUtil.getInstance().pay(
                this,
                data.getType(),
                data.getPayWay(),
                data.getOrderId()
        );

    }
    // =====================================================================
    // 加载gif
    // =====================================================================

    public final void loadHornGif(){
        // The view is looked up with findViewById instead of the binding.
        GifImageView gifImageView = findViewById(R.id.gifImageView);

        try{
            // horn.gif comes from assets; on an IOException the error is only logged and the view
            // is left without an image.
            hornDrawable = new GifDrawable(getContext().getAssets(), "horn.gif");
            gifImageView.setImageDrawable(hornDrawable);
            hornDrawable.start();
        } catch (IOException e){
            Logger.print("GifDrawable err"+ e.getLocalizedMessage());
        }
    }

    // =====================================================================
    // 加载公告
    // =====================================================================

    /**
     * 加载公告
     */
    public final void loadNotices() {
        // The reply is delivered to onNoticesLoaded.
        ApiUtil.getInstance().listShows(this, this::onNoticesLoaded);
    }

    /**
     * 加载套餐
     */
    private void loadPackages() {
        // The cache is the list saved by onPackagesLoaded; splitting it only fills packageMap and
        // does not refresh the adapter.
        List<VipPackageApi.VipItemData> cachedList = MMKVUtils.getObjectList("BASE_PACKAGE",
                new VipPackageApi.VipItemData());
        if (!cachedList.isEmpty()) {
            splitPackages(cachedList);
        }

        CommonConfigApi.MealData mealData = ConfigUtil.getInstance().getMealData();
        // With no config or a package id of 0 no request is made, and only the cached split
        // remains.
        if (mealData == null || mealData.getPackageId() == 0) {
            return;
        }
        // The special package id is requested when the page was opened with the special flag;
        // otherwise the normal id.
        ApiUtil.getInstance().getVipPackage(this,
                isFromSpecial ? mealData.getSpecialPackageId() : mealData.getPackageId(),
                this::onPackagesLoaded);
    }


    /**
     * 公告
     * @param result 公告数据
     */
    public final void onNoticesLoaded(BaseEntity<ShowUser> result) {
        // Missing data leaves the buyer feed empty.
        if (result == null || null == result.getList()) {
            return;
        }
        showOrderNotices(result.getList());
    }

    /**
     * 最新套餐
     * @param result 套餐数据
     */
    public final void onPackagesLoaded(VipPackageApi.VipPackageEntity result) {
        if (result == null) {
            return;
        }
        Logger.print("loadVipPackage onSuccess:" + result);
        List<VipPackageApi.VipItemData> packageList = result.getVipItemDataList();
        // The fresh list is cached for the next visit before it replaces packageMap.
        MMKVUtils.saveObjectList(packageList, "BASE_PACKAGE");
        splitPackages(packageList);
        // Shows the tab of the current payType.
        switchPayType(payType);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception can be
        // thrown without being declared; the RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }

}
