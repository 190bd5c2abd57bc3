/*
 * Drives the app's purchase flows end to end under Robolectric: VIP plans, the tryout and
 * limited-time sale, the home promotion, the auto-renew subscription, and gold and combo
 * recharges. Each test reaches a screen by clicking through Home with the helpers at the end, taps
 * plans and agreement boxes, and then checks three things: the toast, the order that ApiServer
 * recorded for the signed-in phone, and the user state that UserUtils keeps locally. The Alipay
 * outcome comes from the static PayTask.answer function. Some tests replace it, and the @After
 * method puts the default back, so test order never changes the result.
 */
package com.gardetor.voice;

import static com.gardetor.voice.StartTest.texts;
import static com.gardetor.voice.Ui.advance;
import static com.gardetor.voice.WorkshopFloatTest.clearStarted;
import static com.gardetor.voice.WorkshopFloatTest.idleUntil;
import static com.gardetor.voice.WorkshopFloatTest.lastOrder;
import static com.gardetor.voice.WorkshopFloatTest.open;
import static com.gardetor.voice.WorkshopFloatTest.popupContent;
import static com.gardetor.voice.WorkshopFloatTest.startHome;
import static com.gardetor.voice.WorkshopFloatTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.gardetor.voice.http.api.vip.CurrencyNode;
import com.gardetor.voice.http.api.vip.VipPackageApi;
import com.gardetor.voice.service.CommonService;
import com.gardetor.voice.ui.activity.SplashActivity;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.user.GoldListActivity;
import com.gardetor.voice.ui.activity.user.RechargeActivity;
import com.gardetor.voice.ui.activity.vip.SubscribeActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.login.UserUtils;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ai.dalravio.AiDalraVioFragment;
import ai.dalravio.UserFragment;
import standin.ApiServer;

/** Issue 17: buy VIP (J21), the auto-renew subscription (J22), gold recharge and its ledger (J23), with their rules. */
public class PurchaseTest extends AppTestBase {

    /** The Alipay stand-in's own answer: unpaid (6001). */
    private static final Function<String, Map<String, String>> UNPAID = PayTask.answer;

    /**
     * Runs after every test, so a test that switched PayTask.answer to a paid or failed status
     * cannot leak that answer into the next test, which expects the default unpaid answer.
     */
    @After
    public void restore() {
        PayTask.answer = UNPAID;
        // Closes whatever the test left open, so popups and activities do not pile up across tests
        // that share the static helpers.
        WorkshopFloatTest.closeAll();
    }

    /**
     * Checks that an Alipay purchase answered as unpaid records exactly one unpaid order and
     * grants nothing, locally or on the server. It also checks that the screen stays open so the
     * user can try again.
     */
    @Test
    public void aVipPlanPaidWithAlipayStaysUnpaidAndTheUserStaysNonVip() {
        String phone = "13800002101";
        HomeActivity home = startHome();
        signIn(phone);
        // Each test uses its own phone number, so ApiServer.orders and lastOrder only see that
        // test's orders.
        VipActivity vip = openVipFromMe(home);

        // the plans of the Alipay tab and the buyers' marquee
        waitUntil("the plans", () -> vip.packageAdapter.getData().size() == 3);
        assertEquals("月度会员", vip.packageAdapter.getItem(0).getTitle());
        assertTrue(vip.packageAdapter.getItem(0).isSelected());
        // The marquee loads separately from the plans, so it gets its own wait instead of being
        // assumed ready when the adapter is filled.
        waitUntil("the buyers", () -> vip.binding.viewFlipper.getChildCount() == 2);
        assertTrue(texts(vip.binding.viewFlipper).contains("用户A成为"));
        assertEquals("你还不是会员", vip.binding.tvVipExpireTime.getText().toString());

        // the yearly plan, agreement ticked, Alipay: an unpaid VIP order, the payment is cancelled
        tapRow(vip.binding.rvVipPackage, 1);
        vip.binding.tvVipAgreement.setChecked(true);
        // With the second row (index 1) selected, the recorded order carries data_id 12. Selecting
        // index 2 in the tryout test gives 13, so the row order decides which plan is sent.
        vip.binding.btnVipSubmit.performClick();
        waitUntil("the cancelled payment", () -> vip.getString(R.string.buy_vip_cancel).equals(latestToastText()));
        JsonObject order = lastOrder(phone);
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(12, order.get("data_id").getAsInt());
        // A paid value of 0 on the server side matches the cancel toast on the client side.
        // Neither the local flag nor the server's vip_status may change.
        assertEquals(0, order.get("paid").getAsInt());
        assertFalse(UserUtils.isVip());
        assertEquals(0, ApiServer.userInfo(phone).get("vip_status").getAsInt());
        assertFalse("the screen stays for another try", vip.isFinishing());
    }

    /**
     * Covers the two guards that stop an order before it is created: the agreement must be ticked,
     * and the chosen pay tab must have a selected plan.
     */
    @Test
    public void submittingNeedsTheTickedAgreementAndAPlanOfTheChosenPayWay() {
        String phone = "13800002102";
        HomeActivity home = startHome();
        signIn(phone);
        VipActivity vip = openVipFromMe(home);
        waitUntil("the plans", () -> vip.packageAdapter.getData().size() == 3);

        // agreement not ticked: the hint shows (and hides after 3 s), no order
        vip.binding.btnVipSubmit.performClick();
        // The hint appears at once on click, and advancing the clock 3100 ms moves just past its 3
        // s timer. This shows the hint is hidden by a delay, not by the next click.
        assertEquals(View.VISIBLE, vip.binding.ivAgreementTip.getVisibility());
        advance(3100);
        assertEquals(View.GONE, vip.binding.ivAgreementTip.getVisibility());
        // Gives any stray request time to reach the server before the empty-orders assertion, so
        // that the "no order" result is meaningful.
        settle(300);
        assertTrue(ApiServer.orders(phone).isEmpty());

        // WeChat has no plan here: "choose a plan", no order
        vip.binding.tvVipAgreement.setChecked(true);
        vip.binding.tvWepay.performClick();
        // Switching the pay tab swaps the adapter's data. The WeChat list is empty here, which is
        // why the submit below falls into the "choose a plan" branch.
        assertTrue(vip.packageAdapter.getData().isEmpty());
        vip.binding.btnVipSubmit.performClick();
        assertEquals(vip.getString(R.string.please_select_package), latestToastText());
        settle(300);
        assertTrue(ApiServer.orders(phone).isEmpty());
    }

    /**
     * A single screen goes through three Alipay statuses in turn: 6001 is a cancel, 4000 is a
     * failure, and 9000 is a success. Every submit still creates an order, so three clicks leave
     * three orders.
     */
    @Test
    public void alipayAnswers6001CancelOtherCodesFailAnd9000PaysAndRefreshesTheUser() {
        String phone = "13800002103";
        HomeActivity home = startHome();
        signIn(phone);
        VipActivity vip = openVipFromMe(home);
        waitUntil("the plans", () -> vip.packageAdapter.getData().size() == 3);
        vip.binding.tvVipAgreement.setChecked(true);

        vip.binding.btnVipSubmit.performClick();
        waitUntil("6001: cancelled", () -> vip.getString(R.string.buy_vip_cancel).equals(latestToastText()));

        // Any status other than 6001 or 9000 should take the failure branch, and 4000 stands for
        // that group here. The screen must stay open afterwards.
        PayTask.answer = info -> alipayResult("4000");
        vip.binding.btnVipSubmit.performClick();
        waitUntil("4000: failed", () -> vip.getString(R.string.buy_vip_failed).equals(latestToastText()));
        assertFalse(vip.isFinishing());

        // the server counts a collect the stored user does not know of yet: the refresh after a payment brings it
        ApiUtil.getInstance().collectItemByType(vip, 1, "1", r -> { });
        // At this point the server's tmp_collect_num is 1 while the locally stored user still
        // reads 0. The change from 0 to 1 after the 9000 payment is the proof that the success
        // path refetched the user.
        waitUntil("the collect", () -> ApiServer.userInfo(phone).get("tmp_collect_num").getAsInt() == 1);
        assertEquals(0, UserUtils.getUserInfo().getTmpCollectNum());

        // test-only: the Alipay stand-in answers paid (nothing outside the tests can)
        PayTask.answer = info -> alipayResult("9000");
        // The same selected plan is submitted a third time. With 9000 the activity must finish by
        // itself, so the wait watches isFinishing instead of a toast.
        vip.binding.btnVipSubmit.performClick();
        waitUntil("9000: the user is refreshed and the screen closes", vip::isFinishing);
        assertEquals(vip.getString(R.string.buy_vip_success), latestToastText());
        assertEquals(1, UserUtils.getUserInfo().getTmpCollectNum());
        // There are three submits (6001, 4000, 9000), one order each, and the server keeps every
        // one of them.
        assertEquals(3, ApiServer.orders(phone).size());
        // the stand-in server keeps every order unpaid, so the refreshed user is still not VIP
        assertFalse(UserUtils.isVip());
    }

    /**
     * Selecting the third plan opens the tryout dialog instead of paying directly. Pressing back
     * on the VIP screen then chains to the limited-time sale and its payment dialog.
     */
    @Test
    public void theTryoutPlanShowsItsRulesFirstAndLeavingOffersTheLimitedSaleByWeChat() {
        String phone = "13800002104";
        HomeActivity home = startHome();
        signIn(phone);
        // the service Home starts stores the limited-time offer
        runCommonService();
        // The back-press sale reads its plan from the SETTING MMKV store under LIMIT_VIP_PACKAGE.
        // This wait makes sure the service has written it before the VIP screen is used.
        idleUntil("the offer is stored", () -> MMKV.mmkvWithID("SETTING")
                .decodeParcelable("LIMIT_VIP_PACKAGE", VipPackageApi.VipPackageEntity.class) != null);

        VipActivity vip = openVipFromMe(home);
        waitUntil("the plans", () -> vip.packageAdapter.getData().size() == 3);
        tapRow(vip.binding.rvVipPackage, 2);
        vip.binding.tvVipAgreement.setChecked(true);
        vip.binding.btnVipSubmit.performClick();

        // the tryout dialog: the agreement, then the rules with a 3 s lock, then the order
        View tryout = popupContent();
        assertNotNull(tryout.findViewById(R.id.btn_pay));
        assertEquals("试用到期后自动续费，可随时取消", ((android.widget.TextView) tryout.findViewById(R.id.tv_agreement)).getText().toString());
        // The first tap moves the dialog from the agreement to the rules and locks the button, so
        // a double tap cannot place the order early.
        tryout.findViewById(R.id.btn_pay).performClick();
        assertFalse(tryout.findViewById(R.id.btn_pay).isEnabled());
        // Advancing 3100 ms passes the 3 s lock. The empty-orders check after settle shows that
        // the first tap ordered nothing.
        advance(3100);
        assertTrue(tryout.findViewById(R.id.btn_pay).isEnabled());
        settle(200);
        assertTrue(ApiServer.orders(phone).isEmpty());
        // Only the second tap, made after the lock, sends the tryout order. Its data_id of 13
        // matches the third row selected above.
        tryout.findViewById(R.id.btn_pay).performClick();
        waitUntil("the tryout order", () -> lastOrder(phone) != null);
        assertEquals(13, lastOrder(phone).get("data_id").getAsInt());
        waitUntil("unpaid", () -> vip.getString(R.string.buy_vip_cancel).equals(latestToastText()));

        // back: the limited-time sale; buying it goes to the payment dialog (WeChat), WeChat is not installed
        vip.onBackPressed();
        // The first back press shows the sale popup instead of closing the screen. The amount
        // 68.00 identifies the stored offer.
        View sale = popupContent();
        assertNotNull("the limited-time sale", sale.findViewById(R.id.tvConfirm));
        assertTrue(texts(sale).contains("68.00"));
        sale.findViewById(R.id.tvConfirm).performClick();
        View payment = popupContent();
        assertNotNull("the payment dialog", payment.findViewById(R.id.tvConfirmPay));
        payment.findViewById(R.id.tvConfirmPay).performClick();
        // Two orders are expected: the earlier tryout order plus this sale order. The sale order
        // is placed with pay_type 2 even though the VIP tab had Alipay selected.
        waitUntil("the offer order", () -> ApiServer.orders(phone).size() == 2);
        JsonObject order = lastOrder(phone);
        assertEquals(22, order.get("data_id").getAsInt());
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(2, order.get("type").getAsInt());
        // The order is created on the server first and the payment attempt fails afterwards. A
        // failed WeChat launch therefore still leaves an unpaid order behind.
        waitUntil("WeChat is not there", () -> vip.getString(R.string.buy_vip_failed).equals(latestToastText()));
        assertFalse(UserUtils.isVip());

        // declining the sale closes the screen
        vip.onBackPressed();
        // The second back press shows the sale again. Declining with tvNext, unlike back on a
        // plain screen, is what finishes the activity.
        popupContent().findViewById(R.id.tvNext).performClick();
        assertTrue(vip.isFinishing());
    }

    /**
     * The promotion is shown only at the end of Home's popup chain, after the daily notice, and
     * only to a signed-out user. Signing in turns it off on the next start.
     */
    @Test
    public void homeOffersThePromotionOnlyToANewSignedOutUser() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Accepting the splash agreement lets the splash move on to Home. The wait watches for the
        // recorded start instead of a fixed delay.
        splash.agreementDialog.findViewById(R.id.tv_agree).performClick();
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(HomeActivity.class);
        // the daily notice first; when it closes, the chain goes on to the offer
        waitUntil("the notice", () -> popupContent() != null && texts(popupContent()).contains("服务公告"));
        // Closing the notice is what advances the chain. Without this click the promotion never
        // appears.
        popupContent().findViewById(R.id.tv_disagree).performClick();
        idleUntil("the promotion", () -> popupContent() != null && popupContent().findViewById(R.id.ivPromotionClose) != null);
        View promotion = popupContent();
        assertTrue(texts(promotion).contains("68.00"));
        // bought signed out by Alipay: the order goes to Alipay, which leaves it unpaid
        promotion.findViewById(R.id.tv_alipay).performClick();
        // The Alipay button is chosen before confirming. The unpaid toast shows the promotion can
        // place an order without a signed-in user.
        promotion.findViewById(R.id.tvConfirm).performClick();
        waitUntil("unpaid", () -> RuntimeEnvironment.getApplication().getString(R.string.buy_vip_cancel).equals(latestToastText()));
        // closing it orders nothing
        promotion.findViewById(R.id.ivPromotionClose).performClick();
        // Gives the close animation time to end before checking that no popup remains.
        advance(600);
        assertNull(popupContent());

        // signed in, the next start offers nothing
        signIn("13800002105");
        // Clears the start recorded by the first launch, so the peek below sees only the second
        // splash's start of Home.
        clearStarted();
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        waitUntil("Home is opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        open(HomeActivity.class);
        // Runs the clock and main looper in steps long enough for the chain that showed the
        // promotion in the first launch. The check below then allows either no popup or one that
        // is not the promotion.
        advance(1500);
        settle(500);
        advance(1500);
        View top = popupContent();
        assertTrue("no promotion", top == null || top.findViewById(R.id.ivPromotionClose) == null);
        assertTrue(ApiServer.orders("13800002105").isEmpty());
    }

    /**
     * The subscribe screen loads two things: the current subscription, where id 0 means none, and
     * the monthly auto-renew plan. An unpaid purchase must leave the unsubscribed layout in place.
     */
    @Test
    public void theSubscriptionShowsItsPlanAndItsPaymentStaysUnpaid() {
        String phone = "13800002201";
        HomeActivity home = startHome();
        signIn(phone);
        VipActivity vip = openVipFromMe(home);
        // The VIP title bar's right view is the only route to the subscribe screen used here.
        vip.binding.titleBar.getRightView().performClick();
        SubscribeActivity subscribe = open(SubscribeActivity.class);

        // order/subscribeDetail: nothing subscribed; order/meal: the monthly auto-renew plan
        waitUntil("the plan", () -> subscribe.selectedPackage != null);
        // An id of 0 is what drives the unsubscribed layout to show and the subscribed one to
        // hide.
        assertEquals(0, subscribe.subscribeData.getId());
        assertEquals(View.VISIBLE, subscribe.binding.layoutUnsubscribed.getVisibility());
        assertEquals(View.GONE, subscribe.binding.layoutSubscribed.getVisibility());
        assertEquals(View.VISIBLE, subscribe.binding.layoutSubscribe.getVisibility());
        assertTrue(subscribe.binding.btnSubscribe.getText().toString().contains("连续包月"));
        assertTrue(subscribe.binding.btnSubscribe.getText().toString().contains("15.00"));

        // not ticked: the hint, no order
        subscribe.binding.btnSubscribe.performClick();
        // The hint shows and no order is sent, the same guard as on the VIP screen.
        assertEquals(View.VISIBLE, subscribe.binding.agreementTip.getVisibility());
        settle(300);
        assertTrue(ApiServer.orders(phone).isEmpty());

        // ticked: a VIP order by Alipay, unpaid, so still nothing to cancel
        subscribe.binding.cbAgreement.setChecked(true);
        // The subscription order carries data_id 31 and the same type and pay_type values as a VIP
        // Alipay order.
        subscribe.binding.btnSubscribe.performClick();
        waitUntil("unpaid", () -> subscribe.getString(R.string.buy_vip_cancel).equals(latestToastText()));
        JsonObject order = lastOrder(phone);
        assertEquals(31, order.get("data_id").getAsInt());
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        assertFalse(subscribe.isFinishing());
        // A fresh launch queries the subscription detail again. It still reads id 0, so the unpaid
        // order did not subscribe the user.
        SubscribeActivity again = WorkshopFloatTest.launch(SubscribeActivity.class);
        waitUntil("the detail", () -> again.subscribeData != null);
        assertEquals(0, again.subscribeData.getId());
        assertEquals(View.GONE, again.binding.layoutSubscribed.getVisibility());
    }

    /**
     * On the recharge screen each pay tab has its own gold packages and its own combo. The ledger
     * then lists only the sign-up gold, because no recharge is paid.
     */
    @Test
    public void goldAndComboRechargesStayUnpaidAndTheLedgerListsTheGold() {
        String phone = "13800002301";
        HomeActivity home = startHome();
        signIn(phone);
        RechargeActivity recharge = openRecharge(home);

        // Alipay: the gold packages, the balance and the combo
        waitUntil("the packages", () -> recharge.packageAdapter.getData().size() == 2);
        // The combo title and the balance load separately from the packages, so each gets its own
        // wait.
        waitUntil("the combo", () -> "月度会员+300金币".equals(recharge.binding.tvComboMainTitle.getText().toString()));
        waitUntil("the balance", () -> "100".equals(recharge.binding.tvGoldNum.getText().toString()));

        // the 600 gold package by Alipay: a gold order, unpaid
        tapRow(recharge.binding.goldPackageList, 1);
        recharge.binding.tvVipAgreement.setChecked(true);
        // With the second package (index 1) selected, the order has type 1 and data_id 42. Type 1
        // sets gold orders apart from the VIP orders above.
        recharge.binding.btnVipSubmit.performClick();
        waitUntil("unpaid", () -> recharge.getString(R.string.buy_vip_cancel).equals(latestToastText()));
        JsonObject order = lastOrder(phone);
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(1, order.get("pay_type").getAsInt());
        assertEquals(42, order.get("data_id").getAsInt());

        // WeChat: its combo, not installed
        recharge.binding.tvWepay.performClick();
        // The WeChat tab holds one package where the Alipay tab holds two. The combo button uses
        // its own tvComboAgreement, not the gold one.
        assertEquals(1, recharge.packageAdapter.getData().size());
        recharge.binding.tvComboAgreement.setChecked(true);
        recharge.binding.tvBuyCombo.performClick();
        waitUntil("the combo order", () -> ApiServer.orders(phone).size() == 2);
        order = lastOrder(phone);
        assertEquals(1, order.get("type").getAsInt());
        assertEquals(2, order.get("pay_type").getAsInt());
        assertEquals(51, order.get("data_id").getAsInt());
        waitUntil("WeChat is not there", () -> recharge.getString(R.string.buy_vip_failed).equals(latestToastText()));
        // The balance stays at 100. Neither unpaid order, gold or combo, credits any currency.
        assertEquals(100, ApiServer.userInfo(phone).get("currency").getAsInt());

        // the ledger: the sign-up gold
        recharge.binding.titleBar.getRightView().performClick();
        GoldListActivity ledger = open(GoldListActivity.class);
        // The one entry is the new-user reward of 100. It matches the balance shown in the
        // ledger's title bar.
        waitUntil("the ledger", () -> ledger.adapter.getData().size() == 1);
        CurrencyNode node = ledger.adapter.getData().get(0);
        assertEquals("新用户奖励", node.getTitle());
        assertEquals(100, node.getCurrency());
        waitUntil("the balance", () -> "100".equals(ledger.binding.titleBar.getRightView().getText().toString()));
    }

    /**
     * Both recharge buttons check sign-in before the agreement. Once signed in, each button checks
     * only its own box.
     */
    @Test
    public void rechargeNeedsASignInAndEachButtonItsAgreement() {
        String phone = "13800002302";
        HomeActivity home = startHome();
        RechargeActivity recharge = openRecharge(home);
        waitUntil("the packages", () -> recharge.packageAdapter.getData().size() == 2);
        // Signed out, the balance shows "0", while a signed-in user in the test above starts at
        // 100.
        assertEquals("0", recharge.binding.tvGoldNum.getText().toString());

        // signed out: both buttons open the login screen
        recharge.binding.tvVipAgreement.setChecked(true);
        recharge.binding.btnVipSubmit.performClick();
        // Ticking the agreement does not get past the sign-in check. The gold button, and then the
        // combo button, each open the login screen.
        WorkshopFloatTest.assertStarted(com.gardetor.voice.ui.activity.login.LoginActivity.class);
        recharge.binding.tvBuyCombo.performClick();
        WorkshopFloatTest.assertStarted(com.gardetor.voice.ui.activity.login.LoginActivity.class);

        // signed in, agreements not ticked: each button shows its own hint, no order
        signIn(phone);
        // Unticks the box that was set while signed out, so the gold button now hits the agreement
        // check. The combo box was never ticked.
        recharge.binding.tvVipAgreement.setChecked(false);
        recharge.binding.btnVipSubmit.performClick();
        assertEquals(View.VISIBLE, recharge.binding.ivGoldAgreementTip.getVisibility());
        recharge.binding.tvBuyCombo.performClick();
        assertEquals(View.VISIBLE, recharge.binding.ivComboAgreementTip.getVisibility());
        // One 3100 ms advance hides both hints, because each runs its own 3 s timer that was
        // started moments apart.
        advance(3100);
        assertEquals(View.GONE, recharge.binding.ivGoldAgreementTip.getVisibility());
        assertEquals(View.GONE, recharge.binding.ivComboAgreementTip.getVisibility());
        // Without settling, a request still in flight could slip past the empty-orders check.
        settle(300);
        assertTrue(ApiServer.orders(phone).isEmpty());
    }

    // ---- helpers ----

    /** Me tab → the VIP background → the VIP screen. */
    static VipActivity openVipFromMe(HomeActivity home) {
        // The pager switch only takes effect after the main looper runs. The fragment's binding is
        // read only after the idle.
        home.binding.homePager.setCurrentItem(HomeActivity.TabIndex.ME);
        shadowOf(Looper.getMainLooper()).idle();
        UserFragment me = (UserFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.ME);
        // Clears earlier recorded starts, so the start that the click records is the one open()
        // finds.
        clearStarted();
        me.binding.vipBackground.performClick();
        return open(VipActivity.class);
    }

    /** The cover-song tab's "get gold" → the recharge screen. */
    static RechargeActivity openRecharge(HomeActivity home) {
        home.binding.homePager.setCurrentItem(HomeActivity.TabIndex.SONG);
        shadowOf(Looper.getMainLooper()).idle();
        AiDalraVioFragment song = (AiDalraVioFragment) home.fragmentAdapter.getItem(HomeActivity.TabIndex.SONG);
        clearStarted();
        song.binding.tvToGetGold.performClick();
        return open(RechargeActivity.class);
    }

    /** Runs the CommonService Home started, as the system would. */
    static void runCommonService() {
        // Home only asks for the service to start. Here the recorded intent is fetched, and the
        // assertion fails clearly if Home never requested it.
        Intent intent = WorkshopFloatTest.startedService(CommonService.class);
        assertNotNull("Home starts CommonService", intent);
        // Calling create and then startCommand with start id 1 repeats what the system does for a
        // first start. This lets the service store the limited-time offer.
        Robolectric.buildService(CommonService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Builds the map in the shape PayTask.answer returns. Only resultStatus varies, which is the
     * field the tests use to pick the cancel, failure or success branch.
     */
    static Map<String, String> alipayResult(String status) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        // The result and memo values are left empty. None of the tests read them.
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
