/*
 * Robolectric tests that drive the account screens the way a user would: they click views, fill in
 * fields, and check toasts, started activities and the records of a local API server. They cover
 * phone login by SMS code and by password, the profile editor, the settings rows, logout and
 * account deletion, setting and changing a password, rebinding the phone, the login gate and the
 * update offer. Each started activity is taken from the application's shadow in turn. A result
 * goes back to the screen that asked for it through receiveResult, with the intent peeked when
 * that screen started it. Settings rows are found by item id, because which rows exist depends on
 * the login state.
 */
package com.gardetor.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.gardetor.config.WebActivity;
import com.gardetor.voice.data.SettingFuncItem;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.BindPhoneActivity;
import com.gardetor.voice.ui.activity.user.InviteActivity;
import com.gardetor.voice.ui.activity.user.PrePwdActivity;
import com.gardetor.voice.ui.activity.user.SetPwdActivity;
import com.gardetor.voice.ui.activity.user.SettingActivity;
import com.gardetor.voice.ui.activity.user.UserInfoActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.login.UserUtils;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ai.dalravio.UserFragment;
import standin.ApiServer;

/** Issue 11: login, profile, settings, phone and password (J2, J3, J4, J25, J26, J27) and the rules they rest on. */
public class AccountTest extends AppTestBase {

    /** Me tab, not signed in: the nickname opens the login screen. */
    private static LoginActivity loginFromMeTab(UserFragment me) {
        // Only valid while signed out, because a signed-in Me tab opens the profile instead, as
        // the login gate test shows.
        me.binding.nickNameText.performClick();
        LoginActivity login = nextActivity(LoginActivity.class);
        settle(200);
        return login;
    }

    /** Taps a view of the popup shown last (the app's confirm dialogs). */
    private static void tapInPopup(int id) {
        // Robolectric records only the latest PopupWindow for the whole application, so this finds
        // the dialog only if it was the last popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a dialog shows", popup != null && popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
        settle(200);
    }

    /** Me tab → settings icon, signed in as phone; waits for the bind list to arrive. */
    private static SettingActivity settingsOf(String phone) {
        HomeActivity home = launchHome();
        signIn(phone);
        meTab(home).binding.settingIcon.performClick();
        SettingActivity settings = nextActivity(SettingActivity.class);
        // Polls until the password row (id 5) is checked, which signals that the account's bind
        // data has reached the adapter.
        waitUntil("the bind list", () -> settings.adapter.getItem(row(settings, 5)).isChecked());
        return settings;
    }

    /**
     * Maps a row id to its adapter position, or returns -1 when that row is absent. Tests use -1
     * to show that a row is hidden while signed out.
     */
    private static int row(SettingActivity settings, int id) {
        List<SettingFuncItem> rows = settings.adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the personalised-recommendation row shows its switch on. */
    private static boolean switchShown(SettingActivity settings) {
        // Treats the selected state of the row's sb_item view as the switch being on.
        return Ui.holder(settings.binding.rcvSettingFunc, row(settings, 0)).itemView.findViewById(R.id.sb_item).isSelected();
    }

    /** The password row of the settings → a first password, set; the row then says a password is set. */
    private static void setFirstPassword(SettingActivity settings, String password) {
        tapRow(settings.binding.rcvSettingFunc, row(settings, 5));
        // Kept so that returnResult can answer the exact intent the settings screen started.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SetPwdActivity first = nextActivity(SetPwdActivity.class);
        first.binding.pwdInput.setText(password);
        first.binding.againPwdInput.setText(password);
        first.binding.setPwdIcon.performClick();
        waitUntil("set", first::isFinishing);
        // The result is delivered first, and then the wait polls the row until its password flag
        // turns true.
        returnResult(settings, asked, first);
        waitUntil("the row says so", () -> settings.adapter.getItem(row(settings, 5)).isSetPwd());
    }

    /** Hands the finished activity's result back to the one that asked for it, as the system does. */
    private static void returnResult(Activity to, Intent asked, Activity finished) {
        // Passes the finished activity's recorded result code and data, so whatever it gave to
        // setResult reaches the caller unchanged.
        shadowOf(to).receiveResult(asked, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle(200);
    }

    @Test
    public void phoneLoginBySmsCodeSavesTheTokenAndTheMeTabShowsTheUser() {
        String phone = "13800000101";
        HomeActivity home = launchHome();
        UserFragment me = meTab(home);
        // While signed out, the nickname line shows the login prompt string.
        assertEquals(home.getString(R.string.login_in_now), me.binding.nickNameText.getText().toString());

        me.binding.nickNameText.performClick();
        // Peeked now so that the Me tab can receive the login result for this exact intent later.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        LoginActivity login = nextActivity(LoginActivity.class);
        settle(200);
        // one-tap is unavailable here, so the screen switched to phone login by itself
        assertEquals(View.VISIBLE, login.binding.groupPhoneLogin.getVisibility());
        assertEquals(View.GONE, login.binding.tvReservedPhone.getVisibility());
        // it opens on the password form; the label switches to the SMS code
        login.binding.tvLoginLabel.performClick();
        assertEquals("密码登录", login.binding.tvLoginLabel.getText().toString());

        login.binding.etPhone.setText(phone);
        login.binding.tvGetCode.performClick();
        // The get-code button disables itself once a code has been sent, so its state signals that
        // the request finished.
        waitUntil("the SMS code", () -> !login.binding.tvGetCode.isEnabled());
        assertEquals(login.getString(R.string.code_send_success), latestToastText());
        // The code is the one the local server recorded for this phone, so the login goes through
        // the real check.
        login.binding.etCode.setText(ApiServer.lastSmsCode(phone));
        // the invite dialog opens empty; the code filled in goes with the login
        login.binding.stvInviteCode.performClick();
        EditText inviteField = Ui.popupView().findViewById(R.id.et_input_invite_code);
        // The invite field is empty each time the dialog opens, and the confirmed text is sent
        // with the login request.
        assertEquals("", inviteField.getText().toString());
        inviteField.setText("ABC234");
        Ui.popupView().findViewById(R.id.tvConfirm).performClick();
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        waitUntil("signed in", login::isFinishing);
        assertEquals("ABC234", ApiServer.lastCall("user/login").get("invite_code").getAsString());
        assertEquals("", ApiServer.lastCall("user/login").get("extra").getAsString());

        JsonObject user = ApiServer.userInfo(phone);
        assertEquals(user.get("user_id").getAsInt(), UserUtils.getUserInfo().getUserId());
        assertFalse(UserUtils.getToken().isEmpty());
        assertEquals(login.getString(R.string.login_success_tip), latestToastText());
        // back on the Me tab, which asked for the login
        shadowOf(home).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The Me tab's name and user id are checked only after it receives the login result.
        settle(300);
        assertEquals(user.get("nickname").getAsString(), me.binding.nickNameText.getText().toString());
        assertEquals(View.VISIBLE, me.binding.userIdText.getVisibility());
        // an avatar the server does not have shows the error image of the app's Glide module (GlideConfig)
        GlideUtils.loadImage(home, server.baseUrl() + "icon/gone.png", me.binding.avatar);
        // getCreatedFromResId tells which resource the bitmap was decoded from, so the check
        // proves that the fallback image appeared and not just any bitmap.
        waitUntil("the error image", () -> me.binding.avatar.getDrawable() instanceof BitmapDrawable && shadowOf(
                ((BitmapDrawable) me.binding.avatar.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.image_error_ic);
    }

    @Test
    public void oneTapWechatAndQqAreUnavailableAndThePhoneLoginIsOffered() {
        UserFragment me = meTab(launchHome());
        LoginActivity login = loginFromMeTab(me);
        assertEquals(View.VISIBLE, login.binding.groupPhoneLogin.getVisibility());
        // The screen opened with phone login already visible, so the one-tap path was never
        // offered.
        assertEquals(4, login.loginType);

        // without the agreement ticked nothing starts, the tip shows
        login.binding.tvWxLogin.performClick();
        // With the agreement unticked, a tap only shows the agreement tip and starts nothing.
        assertEquals(View.VISIBLE, login.binding.ivAgreementTip.getVisibility());
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvWxLogin.performClick();
        settle(300);
        // Both third-party buttons end in the same toast text, and the screen stays open with
        // nobody signed in.
        assertEquals("没有安装第三方应用哦", latestToastText());
        login.binding.tvQqLogin.performClick();
        settle(300);
        assertEquals("没有安装第三方应用哦", latestToastText());
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void wrongCodeShortPhoneAndEmptyFieldsShowTheirMessagesAndSignNobodyIn() {
        String phone = "13800000102";
        LoginActivity login = loginFromMeTab(meTab(launchHome()));
        login.binding.tvAgreement.setChecked(true);

        // The checks run in order: the phone must be present, then its length is checked on
        // get-code, then a password or code must be entered. Each step therefore shows exactly one
        // message.
        login.binding.tvLogin.performClick();
        assertEquals(login.getString(R.string.please_input_phone), latestToastText());

        // Ten digits are rejected locally, and the server records no code for that number.
        login.binding.etPhone.setText("1380000010");
        login.binding.tvGetCode.performClick();
        settle(300);
        assertEquals(login.getString(R.string.common_phone_input_error), latestToastText());
        assertNull(ApiServer.lastSmsCode("1380000010"));

        login.binding.etPhone.setText(phone);
        login.binding.tvLogin.performClick();
        // The form opens on password, so an empty field asks for the password; after the label
        // tap, it asks for the code.
        assertEquals("请输入密码", latestToastText());
        login.binding.tvLoginLabel.performClick();
        login.binding.tvLogin.performClick();
        assertEquals(login.getString(R.string.please_input_code), latestToastText());

        login.binding.tvGetCode.performClick();
        waitUntil("the SMS code", () -> !login.binding.tvGetCode.isEnabled());
        // Picks a code that cannot match the one sent: 000000, unless that was the real code, in
        // which case 111111.
        String wrong = ApiServer.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
        login.binding.etCode.setText(wrong);
        login.binding.tvLogin.performClick();
        waitUntil("the refusal", () -> login.getString(R.string.login_failed_tip).equals(latestToastText()));
        // The invite code stays empty when the dialog was never opened.
        assertEquals("the untouched invite field sends no code", "", ApiServer.lastCall("user/login").get("invite_code").getAsString());
        assertFalse(UserUtils.isLogin());
        // After a refused code, the server holds no user for the phone.
        assertNull(ApiServer.userInfo(phone));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theProfileSetsNicknameAndSexOnTheServerAndTheMeTabShowsTheName() {
        String phone = "13800000103";
        HomeActivity home = launchHome();
        signIn(phone);
        UserFragment me = meTab(home);
        me.binding.nickNameText.performClick();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        UserInfoActivity profile = nextActivity(UserInfoActivity.class);
        // The profile opens with the nickname the server holds for the account.
        assertEquals(ApiServer.userInfo(phone).get("nickname").getAsString(), profile.binding.etNickName.getText().toString());

        profile.binding.ivEdit.performClick();
        profile.binding.etNickName.setText("小芊");
        profile.binding.rbSexBoy.performClick();
        profile.binding.ivSave.performClick();
        waitUntil("saved", profile::isFinishing);
        assertEquals(profile.getString(R.string.edit_success), latestToastText());
        JsonObject user = ApiServer.userInfo(phone);
        assertEquals("小芊", user.get("nickname").getAsString());
        // The server stores the sex as the activity's SEX_BOY constant.
        assertEquals(UserInfoActivity.SEX_BOY, user.get("sex").getAsInt());

        returnResult(home, asked, profile);
        // Once the profile's result is handed back, the Me tab shows the new name.
        assertEquals("小芊", me.binding.nickNameText.getText().toString());
        // an emptied nickname is not sent
        me.binding.nickNameText.performClick();
        UserInfoActivity again = nextActivity(UserInfoActivity.class);
        // The boy radio button reopens checked, so the saved sex is read back into the form.
        assertTrue(again.binding.rbSexBoy.isChecked());
        again.binding.etNickName.setText("");
        again.binding.ivSave.performClick();
        settle(300);
        // An empty nickname is caught before any request, and the screen stays open.
        assertEquals(again.getString(R.string.input_nickname), latestToastText());
        assertFalse(again.isFinishing());
    }

    @Test
    public void settingsSwitchRecommendationsCheckForUpdatesOpenPoliciesAndClearTheCache() throws Exception {
        SettingActivity settings = settingsOf("13800000104");

        // Row 0 toggles the personalized flag in the default MMKV store. Each assert passes the
        // opposite default to getBoolean, so it also fails if the key was never written.
        tapRow(settings.binding.rcvSettingFunc, row(settings, 0));
        assertFalse(MMKV.defaultMMKV().getBoolean("personalized", true));
        assertFalse(switchShown(settings));
        tapRow(settings.binding.rcvSettingFunc, row(settings, 0));
        assertTrue(MMKV.defaultMMKV().getBoolean("personalized", false));
        assertTrue(switchShown(settings));

        // the server's apk.version is this build's version code
        tapRow(settings.binding.rcvSettingFunc, row(settings, 2));
        assertEquals("已是最新版本", latestToastText());

        // Rows 7 and 6 open WebActivity with the privacy and user agreement pages, passed as the
        // title and url extras.
        tapRow(settings.binding.rcvSettingFunc, row(settings, 7));
        WebActivity privacy = nextActivity(WebActivity.class);
        assertEquals(settings.getString(R.string.private_protocol), privacy.getIntent().getStringExtra("title"));
        assertTrue(privacy.getIntent().getStringExtra("url").contains("/policy/privacy.html"));
        tapRow(settings.binding.rcvSettingFunc, row(settings, 6));
        WebActivity terms = nextActivity(WebActivity.class);
        assertTrue(terms.getIntent().getStringExtra("url").contains("/policy/user_agreement.html"));

        // Writes a 4 KB file into the cache directory, and the test then polls until the cache row
        // has deleted it.
        File cached = new File(settings.getCacheDir(), "picture.cache");
        Files.write(cached.toPath(), new byte[4096]);
        tapRow(settings.binding.rcvSettingFunc, row(settings, 3));
        waitUntil("the cache is emptied", () -> !cached.exists());
    }

    @Test
    public void logoutForgetsTheUserLocallyAndDeletingTheAccountRemovesItFromTheServer() {
        String phone = "13800000106";
        SettingActivity settings = settingsOf(phone);
        // The logout button is shown only while signed in.
        assertEquals(View.VISIBLE, settings.binding.tvExit.getVisibility());

        settings.binding.tvExit.performClick();
        // tv_right is the confirming button of the app's dialog.
        tapInPopup(R.id.tv_right);
        assertFalse(UserUtils.isLogin());
        assertEquals("", UserUtils.getToken());
        LoginActivity login = nextActivity(LoginActivity.class);
        // goHome is set because the login follows a logout; the password test checks that such a
        // login goes on to Home.
        assertTrue(login.goHome);
        // a plain logout leaves the account on the server
        assertTrue(ApiServer.userInfo(phone) != null);

        SettingActivity again = settingsOf(phone);
        // Row 4 deletes the account: after confirmation, the server drops the user and the app
        // starts the login screen.
        tapRow(again.binding.rcvSettingFunc, row(again, 4));
        tapInPopup(R.id.tv_right);
        // Waits for the started login screen rather than a fixed time, because deletion depends on
        // the server's reply.
        waitUntil("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertNull(ApiServer.userInfo(phone));
        assertFalse(UserUtils.isLogin());
        assertTrue(nextActivity(LoginActivity.class).goHome);
    }

    @Test
    public void aRefusedAccountDeletionKeepsTheUserSignedInAndSaysSo() {
        String phone = "13800000114";
        SettingActivity settings = settingsOf(phone);
        // test-only: a session the server no longer knows, as after it expired there
        UserUtils.saveToken("expired");

        tapRow(settings.binding.rcvSettingFunc, row(settings, 4));
        tapInPopup(R.id.tv_right);
        // Ends on either outcome, so wrong behaviour fails the asserts below instead of timing
        // out.
        waitUntil("the server's answer", () -> "注销失败，请稍后重试".equals(latestToastText())
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue("still signed in", UserUtils.isLogin());
        assertEquals("注销失败，请稍后重试", latestToastText());
        assertNull("no login screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(ApiServer.userInfo(phone) != null);
    }

    @Test
    public void aPasswordSetInSettingsSignsInAfterLogoutAndIsChangedWithTheOldOne() {
        String phone = "13800000105";
        SettingActivity settings = settingsOf(phone);
        // Row 5's subtitle shows whether a password exists; the wait below polls it for the
        // changed text.
        assertEquals("未设置", settings.adapter.getItem(row(settings, 5)).getSubTitle());

        tapRow(settings.binding.rcvSettingFunc, row(settings, 5));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        SetPwdActivity set = nextActivity(SetPwdActivity.class);
        // With no password yet, SetPwdActivity opens on its first-password group.
        assertEquals(View.VISIBLE, set.binding.setPwdGroup.getVisibility());
        set.binding.pwdInput.setText("abc123");
        set.binding.againPwdInput.setText("abc123");
        set.binding.setPwdIcon.performClick();
        waitUntil("the password is set", set::isFinishing);
        assertEquals("设置密码成功", latestToastText());
        returnResult(settings, asked, set);
        waitUntil("the row says so", () -> "修改密码".equals(settings.adapter.getItem(row(settings, 5)).getSubTitle()));

        // change it, proving the old one
        tapRow(settings.binding.rcvSettingFunc, row(settings, 5));
        // With a password set, row 5 first leads to PrePwdActivity, where tvPwdVerify chooses to
        // prove the old password.
        PrePwdActivity pre = nextActivity(PrePwdActivity.class);
        pre.binding.tvPwdVerify.performClick();
        SetPwdActivity reset = nextActivity(SetPwdActivity.class);
        // That path opens SetPwdActivity on its reset group, which asks for the old password and
        // the new one twice.
        assertEquals(View.VISIBLE, reset.binding.resetPwdGroup.getVisibility());
        reset.binding.originalPwdInput.setText("abc123");
        reset.binding.newPwdInput.setText("xyz789");
        reset.binding.againNewPwdInput.setText("xyz789");
        reset.binding.resetPwdIcon.performClick();
        waitUntil("the password is changed", reset::isFinishing);

        // the server holds the new one: log out and sign in with it on the password form
        settings.binding.tvExit.performClick();
        tapInPopup(R.id.tv_right);
        LoginActivity login = nextActivity(LoginActivity.class);
        settle(200);
        login.binding.etPhone.setText(phone);
        // On the password form, etCode is the password field.
        login.binding.etCode.setText("abc123");
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        // The old password is refused, which proves the server stored the new one.
        waitUntil("the refusal", () -> "密码错误".equals(latestToastText()));
        assertFalse(UserUtils.isLogin());
        login.binding.etCode.setText("xyz789");
        login.binding.tvLogin.performClick();
        waitUntil("signed in", login::isFinishing);
        assertEquals(ApiServer.userInfo(phone).get("user_id").getAsInt(), UserUtils.getUserInfo().getUserId());
        // the login came from the logout, so it goes on to Home
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBoundPhoneIsChangedByCodesToTheOldAndTheNewNumber() {
        String phone = "13800000107";
        String newPhone = "13800000108";
        HomeActivity home = launchHome();
        signIn(phone);
        // the phone row is offered to accounts that last signed in with WeChat or QQ (which can't run here)
        MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", 1);
        meTab(home).binding.settingIcon.performClick();
        SettingActivity settings = nextActivity(SettingActivity.class);
        // Once account data arrives, row 1 shows the bound number as its subtitle.
        waitUntil("the bound phone", () -> phone.equals(settings.adapter.getItem(row(settings, 1)).getSubTitle()));

        tapRow(settings.binding.rcvSettingFunc, row(settings, 1));
        // Kept so that BindPhoneActivity's result can be returned to settings at the end.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        BindPhoneActivity bind = nextActivity(BindPhoneActivity.class);
        assertEquals(phone, bind.binding.currentPhoneText.getText().toString());
        assertEquals(View.VISIBLE, bind.binding.updatePhoneButton.getVisibility());

        // first the code to the old number, which unbinds it
        bind.binding.updatePhoneButton.performClick();
        bind.binding.getCodeButton.performClick();
        waitUntil("the code to the old number", () -> !bind.binding.getCodeButton.isEnabled());
        bind.binding.verifyCodeInput.setText(ApiServer.lastSmsCode(phone));
        // The confirm button enables itself once the code field holds six characters, as the
        // binding rules test shows.
        assertTrue(bind.binding.verifyConfirmButton.isEnabled());
        bind.binding.verifyConfirmButton.performClick();
        // bindState reaching REBIND marks the old number as unbound, and the server then has no
        // user under it.
        waitUntil("the old number is unbound", () -> bind.bindState == BindPhoneActivity.BindStatus.REBIND);
        assertNull(ApiServer.userInfo(phone));

        // then the code to the new one, which binds it
        bind.binding.verifyPhoneInput.setText(newPhone);
        bind.binding.getCodeButton.performClick();
        waitUntil("the code to the new number", () -> !bind.binding.getCodeButton.isEnabled());
        bind.binding.verifyCodeInput.setText(ApiServer.lastSmsCode(newPhone));
        bind.binding.verifyConfirmButton.performClick();
        waitUntil("bound", bind::isFinishing);
        assertEquals("绑定成功", latestToastText());
        // The same user id is now stored under the new number.
        assertEquals(UserUtils.getUserInfo().getUserId(), ApiServer.userInfo(newPhone).get("user_id").getAsInt());

        returnResult(settings, asked, bind);
        waitUntil("the row shows the new number", () -> newPhone.equals(settings.adapter.getItem(row(settings, 1)).getSubTitle()));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void theLoginGateSendsALoggedOutUserToLoginAndASignedInOneToTheScreen() {
        // While signed out, invite and VIP lead to login. Settings still opens, but without
        // logout, password (id 5) or deletion (id 4).
        HomeActivity home = launchHome();
        UserFragment me = meTab(home);
        assertFalse(UserUtils.isLogin());
        me.binding.inviteTipIcon.performClick();
        nextActivity(LoginActivity.class);
        me.binding.vipBackground.performClick();
        nextActivity(LoginActivity.class);
        me.binding.settingIcon.performClick();
        SettingActivity settings = nextActivity(SettingActivity.class);
        assertEquals(View.GONE, settings.binding.tvExit.getVisibility());
        assertEquals(-1, row(settings, 5));
        assertEquals(-1, row(settings, 4));

        signIn("13800000109");
        assertTrue(UserUtils.isLogin());
        me.binding.inviteTipIcon.performClick();
        nextActivity(InviteActivity.class);
        me.binding.vipBackground.performClick();
        nextActivity(VipActivity.class);
        me.binding.nickNameText.performClick();
        nextActivity(UserInfoActivity.class);
        // the login flag without a stored user is no login
        MMKV.defaultMMKV().remove("USER_INFO");
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void passwordsMustBeSixToSixteenAndMatchAndTheOldOneMustBeRight() {
        String phone = "13800000110";
        SettingActivity settings = settingsOf(phone);
        tapRow(settings.binding.rcvSettingFunc, row(settings, 5));
        SetPwdActivity set = nextActivity(SetPwdActivity.class);
        // Five characters is one short of the six-character minimum.
        set.binding.pwdInput.setText("abc12");
        set.binding.againPwdInput.setText("abc12");
        set.binding.setPwdIcon.performClick();
        assertEquals("密码长度不对", latestToastText());
        set.binding.pwdInput.setText("abc123");
        // Equal lengths but different text fail the match check.
        set.binding.againPwdInput.setText("abc124");
        set.binding.setPwdIcon.performClick();
        assertEquals("两次输入的密码不一致", latestToastText());
        // Of 20 typed characters, 16 are kept, so the field's limit stops any over-long password
        // at entry.
        set.binding.pwdInput.setText("abcdefghij1234567890");
        assertEquals(16, set.binding.pwdInput.getText().length());
        settle(300);
        assertFalse(set.isFinishing());
        // the login's password field takes 16 as well
        LoginActivity login = nextLoginAfterLogout(settings);
        login.binding.etCode.setText("abcdefghij1234567890");
        assertEquals(16, login.binding.etCode.getText().length());
        // nothing was stored: the password form refuses the first try
        login.binding.etPhone.setText(phone);
        // The refused attempts stored nothing, so the server rejects this password.
        login.binding.etCode.setText("abc123");
        login.binding.tvAgreement.setChecked(true);
        login.binding.tvLogin.performClick();
        waitUntil("the refusal", () -> "密码错误".equals(latestToastText()));

        // with a password set, changing it checks the old one's length and the server checks the old one
        SettingActivity again = settingsOf(phone);
        setFirstPassword(again, "abc123");
        tapRow(again.binding.rcvSettingFunc, row(again, 5));
        nextActivity(PrePwdActivity.class).binding.tvPwdVerify.performClick();
        SetPwdActivity reset = nextActivity(SetPwdActivity.class);
        // The old password's length is checked locally first, so three characters fail before the
        // new password is examined.
        reset.binding.originalPwdInput.setText("abc");
        reset.binding.resetPwdIcon.performClick();
        assertEquals("原始密码长度不对", latestToastText());
        reset.binding.originalPwdInput.setText("wrong1");
        // The old password now has a valid length, so the new one's length is checked next.
        reset.binding.newPwdInput.setText("xyz78");
        reset.binding.againNewPwdInput.setText("xyz78");
        reset.binding.resetPwdIcon.performClick();
        assertEquals("新密码长度不对", latestToastText());
        reset.binding.newPwdInput.setText("xyz789");
        reset.binding.againNewPwdInput.setText("xyz789");
        reset.binding.resetPwdIcon.performClick();
        // Valid lengths pass the local checks; the server rejects the wrong old password, and its
        // message becomes the toast.
        waitUntil("the server's refusal", () -> "wrong original password".equals(latestToastText()));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void resettingByCodeGoesThroughTheUmengSmsStandInWhichCannotSendOne() {
        String phone = "13800000111";
        SettingActivity settings = settingsOf(phone);
        setFirstPassword(settings, "abc123");

        tapRow(settings.binding.rcvSettingFunc, row(settings, 5));
        // tvCodeVerify picks the SMS path, which shows the account's phone in the verify group.
        nextActivity(PrePwdActivity.class).binding.tvCodeVerify.performClick();
        SetPwdActivity byCode = nextActivity(SetPwdActivity.class);
        assertEquals(phone, byCode.binding.phoneNumText.getText().toString());
        assertEquals(View.VISIBLE, byCode.binding.verifyPhoneGroup.getVisibility());
        byCode.binding.getCodeView.performClick();
        settle(300);
        // Sending the code fails, and the failure string is shown as the toast.
        assertEquals(byCode.getString(R.string.commit_verification_code_failed), latestToastText());
        byCode.binding.verifyNextIcon.performClick();
        // Next with an empty code is stopped locally, before any request.
        assertEquals("请输入验证码", latestToastText());
        byCode.binding.codeInput.setText("123456");
        byCode.binding.verifyNextIcon.performClick();
        settle(300);
        assertEquals(byCode.getString(R.string.commit_verification_code_failed), latestToastText());
        // The new-password group stays hidden because verification never succeeded.
        assertEquals(View.GONE, byCode.binding.setPwdGroup.getVisibility());
    }

    @Test
    public void aPhoneNumberMustHaveElevenDigitsAndTheCodeSixBeforeBinding() {
        String phone = "13800000112";
        HomeActivity home = launchHome();
        signIn(phone);
        // PRE_LOGIN_TYPE 2 also brings up the phone row, just as 1 does in the rebind test.
        MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", 2);
        meTab(home).binding.settingIcon.performClick();
        SettingActivity settings = nextActivity(SettingActivity.class);
        waitUntil("the bound phone", () -> phone.equals(settings.adapter.getItem(row(settings, 1)).getSubTitle()));
        tapRow(settings.binding.rcvSettingFunc, row(settings, 1));
        BindPhoneActivity bind = nextActivity(BindPhoneActivity.class);
        bind.binding.updatePhoneButton.performClick();
        // The confirm button starts disabled and stays disabled until the code field has six
        // characters.
        assertFalse(bind.binding.verifyConfirmButton.isEnabled());
        // Ten digits fail the phone check on get-code.
        bind.binding.verifyPhoneInput.setText("1380000011");
        bind.binding.getCodeButton.performClick();
        assertEquals(bind.getString(R.string.common_phone_input_error), latestToastText());
        bind.binding.verifyPhoneInput.setText(phone);
        bind.binding.verifyCodeInput.setText("12345");
        assertFalse(bind.binding.verifyConfirmButton.isEnabled());
        // A six-digit code that differs from the one last sent: 123456, unless that was the code
        // sent, in which case 654321.
        String wrong = "123456".equals(ApiServer.lastSmsCode(phone)) ? "654321" : "123456";
        bind.binding.verifyCodeInput.setText(wrong);
        assertTrue(bind.binding.verifyConfirmButton.isEnabled());
        // a wrong code keeps the number bound
        bind.binding.verifyConfirmButton.performClick();
        settle(500);
        // A wrong code leaves bindState at TOBIND and keeps the number on the server.
        assertEquals(BindPhoneActivity.BindStatus.TOBIND, bind.bindState);
        assertTrue(ApiServer.userInfo(phone) != null);
    }

    @Test
    public void aNewerBuildOnTheServerIsOfferedWithItsDownload() throws ReflectiveOperationException {
        // The server offers version code 153; the finally block restores 152, the value the
        // up-to-date check in the settings test expects.
        ApiServer.offerBuild(153, "1.5.3", server.baseUrl() + "apk/voice-1.5.3.apk");
        // ConfigUtil keeps the first apk block of a process; this start is a new process
        java.lang.reflect.Field apk = com.gardetor.voice.utils.ConfigUtil.class.getDeclaredField("apkData");
        apk.setAccessible(true);
        // Clearing the cached apkData makes the next update check read the new offer.
        apk.set(com.gardetor.voice.utils.ConfigUtil.getInstance(), null);
        try {
            SettingActivity settings = settingsOf("13800000113");
            tapRow(settings.binding.rcvSettingFunc, row(settings, 2));
            android.app.Dialog update = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(update.isShowing());
            assertEquals("1.5.3", ((android.widget.TextView) update.findViewById(R.id.tv_update_name)).getText().toString());
            // Tapping update starts an ACTION_VIEW intent for the download URL and closes the
            // dialog.
            update.findViewById(R.id.tv_update_update).performClick();
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.baseUrl() + "apk/voice-1.5.3.apk", download.getDataString());
            assertFalse(update.isShowing());
        } finally {
            // Runs even when an assert fails, so later tests see the normal build and no stale
            // cached offer.
            ApiServer.offerBuild(152, "1.5.2", "");
            apk.set(com.gardetor.voice.utils.ConfigUtil.getInstance(), null);
        }
    }

    /**
     * Logs out through the confirm dialog and returns the login screen that follows.
     */
    private static LoginActivity nextLoginAfterLogout(SettingActivity settings) {
        settings.binding.tvExit.performClick();
        tapInPopup(R.id.tv_right);
        LoginActivity login = nextActivity(LoginActivity.class);
        settle(200);
        return login;
    }
}
