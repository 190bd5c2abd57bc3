/*
 * Runs the login screen, offering carrier one-click login, SMS code or password login, and WeChat
 * or QQ authorisation, each gated by the agreement checkbox through checkAgreementThen. The shared
 * loginType field records which path is active: click handlers and SDK callbacks set it, the
 * request methods read it, and onLoginSuccess saves it under PRE_LOGIN_TYPE so that
 * showLastLoginType can mark that option on the next visit. Every request ends in one of four
 * result handlers that store the user and token, publish the user and call onLoginSuccess. The
 * view switches between the one-click layout and the phone form by toggling groups and moving the
 * agreement constraint.
 */
package com.gardetor.voice.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import appconfig.ConfigProvider;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.PhoneInfo;
import com.gardetor.voice.event.RefreshAiUse;
import com.gardetor.voice.http.api.login.LoginApi;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.dialog.user.DialogFillInviteCode;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.utils.ShanYanUtil;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import androidx.core.content.ContextCompat;

import app.binding.LoginBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import errorhandler.ErrorLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import sdk.share.SdkHelper;
import sdk.share.ShareMedia;
import sdk.share.AuthHelper;

import style.TextStyler;

import toast.Toast;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 登录界面
 */
public class LoginActivity extends AppActivityVB<LoginBinding>
        implements AuthHelper.AuthCallback {

    public static final String TAG = "LoginActivity";

    /**
     * Active login path: 1 WeChat, 2 QQ, 4 SMS code, 6 one-click (the default), 8 password. It is
     * both sent to the server and saved as the last login type, so it must be set before a request
     * goes out.
     */
    public int loginType = 6;

    /**
     * Three-second timer that hides the agreement tip; it is kept so that it can be disposed on
     * restart and in onDestroy.
     */
    public Disposable timerDisposable;

    /**
     * Read from the starting intent; when true, a successful login opens HomeActivity before this
     * screen finishes.
     */
    public boolean goHome;

    /**
     * Badge marking the previous login option; it stays null when no saved type matches.
     */
    public ImageView loginTypeIcon;

    @Override
    public int getLayoutId() {
        // The content view comes from getBinding, so no layout id is given.
        return 0;
    }

    @Override
    public LoginBinding getBinding() {
        return LoginBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initData() {
        getLoadingHelper().statusBarColor(ConfigProvider.instance.getLoginConf().getStatusBarColor(), 0.2f).init();
    }

    @Override
    public void initViews() {
        // Every click on these views is routed to onClick, which dispatches by identity
        // comparison.
        setOnClickListener(binding.tvWxLogin, binding.tvQqLogin, binding.tvPhoneLogin, binding.tvGetCode, binding.tvLogin, binding.stvInviteCode);
        goHome = getIntent().getBooleanExtra(IntentParam.toHome, false);
        showAgreementText();
        showLastLoginType();
        binding.tvAgreement.setOnCheckedChangeListener(this::onAgreeChecked);
        binding.tvLoginLabel.setOnCheckedChangeListener(this::onLoginModeChanged);
        // The screen starts in one-click mode, so the larger agreement margin applies until the
        // phone form is opened.
        adjustLoginButton(true);
        // Starts the async carrier lookup; its result arrives in onPhoneInfo and may switch the
        // screen to the phone form.
        loadPhoneInfo();
        showLoginTypeIcons();
        binding.tvPhoneLogin.setVisibility(ConfigProvider.instance.getLoginConf().isPhoneLoginEnabled() ? View.VISIBLE : View.GONE);
        // When the resend countdown ends, the button label is reset to the resend text.
        binding.tvGetCode.onCountdownFinish = this::resetResendText;
    }

    public final void showAgreementText() {
        // SpanUtils.create() writes the built spans into tvAgreement, so the return value is not
        // needed here.
        SpanUtils builder = createAgreementBuilder();
        builder.create();
    }

    public final void showLoginTypeIcons() {
        // These options start hidden and are only made visible, so a disabled flag leaves the view
        // as the layout set it.
        ConfigProvider.LoginConf loginConf = ConfigProvider.instance.getLoginConf();
        if (loginConf.isQqEnabled()) {
            binding.tvQqLogin.setVisibility(View.VISIBLE);
        }
        if (loginConf.isWechatEnabled()) {
            binding.tvWxLogin.setVisibility(View.VISIBLE);
        }
        if (loginConf.isOneClickEnabled()) {
            binding.tvLogin.setVisibility(View.VISIBLE);
        }
    }

    public final void showLastLoginType() {
        MMKV mmkv = MMKV.mmkvWithID("SETTING");
        // Reads the value onLoginSuccess stored. The default 0 matches no branch, so on a first
        // launch no badge is shown.
        int preLoginType = mmkv.getInt("PRE_LOGIN_TYPE", 0);
        Logger.info("preLoginType:" + preLoginType);
        if (preLoginType == 1) {
            loginTypeIcon = binding.tvPreviousLoginWx;
        } else if (preLoginType == 2) {
            loginTypeIcon = binding.tvPreviousLoginQq;
        } else if (preLoginType == 6) {
            loginTypeIcon = binding.tvPreviousLoginOneclick;
        } else if (preLoginType == 4 || preLoginType == 8) {
            loginTypeIcon = binding.tvPreviousLoginPhone;
        }
        if (loginTypeIcon != null) {
            loginTypeIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void showInviteCodeDialog() {
        // The dialog starts with the current invite code, and its callback writes the edited code
        // back into the same view.
        DialogFillInviteCode dialogFillInviteCode = new DialogFillInviteCode(this, binding.stvInviteCode.getText().toString());
        dialogFillInviteCode.callback = this::setInviteCode;
        dialogFillInviteCode.showPopupWindow();
    }

    private void loginWithWechat() {
        SdkHelper.fetchUserInfo(getActivity(), ShareMedia.WECHAT, this);
    }

    private void loginWithQq() {
        // Unlike WeChat, the QQ path shows a loading indicator before the SDK call; onAuthCancel
        // and onAuthError dismiss it.
        showLoadingDelayed(false);
        SdkHelper.fetchUserInfo(getActivity(), ShareMedia.QQ, this);
    }

    /**
     * Callback for requestLogin, covering one-click, WeChat and QQ. A null result means failure;
     * otherwise the user and token are persisted before the user is posted to observers.
     */
    public final void onLoginResult(LoginApi.LoginResult loginResult) {
        dismissLoading();
        if (loginResult == null) {
            Toast.show(getString(R.string.login_failed_tip));
        } else {
            UserUtils.saveUserInfo(loginResult.getUser());
            UserUtils.saveToken(loginResult.getToken());
            UserLiveData.getInstance().postValue(loginResult.getUser());
            onLoginSuccess();
        }
    }

    public final void onCodeSent(Boolean sent) {
        if (sent) {
            Toast.show(getString(R.string.code_send_success));
            // 成功后才开启倒计时
            binding.tvGetCode.startCountdown();
        } else {
            Toast.show(getString(R.string.code_send_failed));
        }
    }

    public final void onPhoneInfo(PhoneInfo phoneInfo) {
        Logger.debug(TAG, "phoneInfo = " + phoneInfo);
        // When the carrier gives no number, one-click is unusable, so the base agreement text is
        // restored and a click on the phone-login entry is simulated to open the phone form.
        if (phoneInfo == null) {
            showAgreementText();
            binding.tvPhoneLogin.performClick();
            return;
        }
        showProtocolLink(new Agreement(phoneInfo.getProtocolName(), phoneInfo.getProtocolUrl()));
        // A carrier number such as 138****0000 is shown as "+86 138****0000".
        binding.tvReservedPhone.setText(String.format("+86 %s", phoneInfo.getPhoneNumber()));
    }

    /**
     * loginType is set to 4 here, while the request itself always sends type 10.
     */
    public final void requestCodeLogin(String phone, String code) {
        loginType = 4;
        ApiUtil.getInstance().login(this, 10, phone, code, phone, binding.stvInviteCode.getText().toString(), this::onCodeLoginResult);
    }

    public final void onCodeLoginResult(LoginApi.LoginResult loginResult) {
        dismissLoading();
        if (loginResult == null) {
            Toast.show(getString(R.string.login_failed_tip));
        } else {
            UserUtils.saveUserInfo(loginResult.getUser());
            UserUtils.saveToken(loginResult.getToken());
            UserLiveData.getInstance().postValue(loginResult.getUser());
            onLoginSuccess();
        }
    }

    /**
     * The three string parameters go to the login API in that order. WeChat and QQ pass openId,
     * unionId and accessToken through them; one-click passes empty strings and the carrier token.
     */
    public final void requestLogin(String phone, String code, String carlierToken) {
        ApiUtil.getInstance().login(this, loginType, phone, code, carlierToken, binding.stvInviteCode.getText().toString(), this::onLoginResult);
    }

    public final void loginWithToken(String token) {
        ApiUtil.getInstance().login(this, 4, "", "", token, binding.stvInviteCode.getText().toString(), this::onTokenLoginResult);
    }

    /**
     * Unlike onLoginResult, loading is dismissed only on failure, since onLoginSuccess dismisses
     * it on success.
     */
    public final void onTokenLoginResult(LoginApi.LoginResult loginResult) {
        if (loginResult == null) {
            Toast.show(getString(R.string.login_failed_tip));
            dismissLoading();
        } else {
            UserUtils.saveUserInfo(loginResult.getUser());
            UserUtils.saveToken(loginResult.getToken());
            UserLiveData.getInstance().postValue(loginResult.getUser());
            onLoginSuccess();
        }
    }

    /**
     * Display name and address of an agreement page, used to build a clickable link.
     */
    public static class Agreement {
        public final String name;
        public final String url;

        public Agreement(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    /**
     * Link span for the carrier protocol. It draws the link green with no underline and a
     * transparent background, and opens the page in WebActivity.
     */
    private final class AgreementSpan extends ClickableSpan {
        private final Agreement agreement;

        private AgreementSpan(Agreement agreement) {
            this.agreement = agreement;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.bgColor = Color.TRANSPARENT;
            ds.setColor(Color.parseColor("#7BCB97"));
        }

        @Override
        public void onClick(@NonNull View widget) {
            WebActivity.start(getContext(), agreement.name, agreement.url);
        }
    }

    /**
     * Builds the fixed text "agree + user agreement + and + privacy policy". Each setClickSpan
     * applies to the segment appended just before it, so only the bracketed titles are clickable.
     */
    public final SpanUtils createAgreementBuilder() {
        SpanUtils builder = SpanUtils.with(binding.tvAgreement);
        // A transparent highlight removes the coloured flash that TextView shows on a tapped link.
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        SpanUtils userAgreementBuilder = builder.append(getString(R.string.agree)).append("《用户协议》");
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false, "#7BCB97");
                ds.bgColor = Color.TRANSPARENT;
            }

            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.start(getContext(), getString(R.string.user_agreement),
                        "http://www.app.example/policy/user_agreement.html?package_name=com.gardetor.voice");
            }
        };
        userAgreementBuilder.setClickSpan(userAgreementSpan);
        userAgreementBuilder.append(getString(R.string.and)).append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        TextStyler.applyStyle(ds, false, "#7BCB97");
                        ds.bgColor = Color.TRANSPARENT;
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebActivity.start(getContext(), getString(R.string.private_protocol),
                                "http://www.app.example/policy/privacy.html?package_name=com.gardetor.voice");
                    }
                });
        return builder;
    }

    /**
     * Receives the code entered in DialogFillInviteCode; every login request reads this view when
     * it is sent.
     */
    public final void setInviteCode(String inviteCode) {
        binding.stvInviteCode.setText(inviteCode);
    }

    public final void adjustLoginButton(boolean showAgreement) {
        // The agreement sits 139.5dp above the invite-code view in one-click mode and 63.5dp above
        // it in the phone form; the value is converted to pixels below.
        float margin = showAgreement ? 139.5F : 63.5F;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clear(binding.clContent.getId(), ConstraintSet.BOTTOM);
        constraintSet.clone(binding.clContent);

        constraintSet.connect(binding.tvAgreement.getId(), ConstraintSet.BOTTOM, binding.stvInviteCode.getId(), ConstraintSet.TOP, SizeUtils.dp2px(margin));
        // applyTo writes the cloned constraints back, so only the agreement-to-invite-code link
        // changes.
        constraintSet.applyTo(binding.clContent);
    }

    public final void resetResendText() {
        binding.tvGetCode.setText(R.string.resend);
    }

    public final void loadPhoneInfo() {
        ShanYanUtil.INSTANCE.getPhoneInfo(this::onPhoneInfo);
    }

    /**
     * Rebuilds the two fixed links, then appends a new line and the carrier protocol name in title
     * brackets as a third link.
     */
    public final void showProtocolLink(Agreement agreement) {
        SpanUtils builder = createAgreementBuilder();
        builder.append("\n和")
                .append(String.format("《%s》", agreement.name))
                .setClickSpan(new AgreementSpan(agreement));
        builder.create();
    }

    private void startHideLoadingTimer() {
        // Disposing first means repeated taps on an unchecked agreement restart the three-second
        // window rather than stacking timers.
        disposeTimer();
        // The timer fires on the main thread because its callback changes a view.
        timerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::hideLoading, LoginActivity::logError);
    }

    private void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public static void logError(Throwable throwable) throws Exception {
        ErrorLogger.log("error:", throwable);
    }

    /**
     * Timer callback; it hides the agreement tip and ignores the tick value.
     */
    public final void hideLoading(Long t) throws Exception {
        binding.ivAgreementTip.setVisibility(View.GONE);
    }

    public final void sendVerifyCode() {
        // Only the ends are trimmed, so "138 0000 0000" keeps inner spaces, has length 13 and is
        // rejected by the 11-digit check.
        String phone = binding.etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            binding.etPhone.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            Toast.show(R.string.common_phone_input_error);
            return;
        }
        ApiUtil.getInstance().sendSmsCode(this, phone, this::onCodeSent);
    }

    /**
     * Called from onSubmitClick, which has already set loginType to 4 or 8. A password login goes
     * straight to the request; a code login passes the agreement check again before
     * requestCodeLogin.
     */
    public final void submitLogin() {
        String phone = binding.etPhone.getText().toString();
        String code = binding.etCode.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            Toast.show(getString(R.string.please_input_phone));
            return;
        }
        if (loginType == 8) {
            if (StringUtils.isEmpty(code)) {
                Toast.show("请输入密码");
                return;
            }
            loginByPassword(phone, code);
            return;
        }

        if (StringUtils.isEmpty(code)) {
            Toast.show(getString(R.string.please_input_code));
            return;
        }
        checkAgreementThen(() -> requestCodeLogin(phone, code));
    }

    public final void loginByPassword(String phone, String password) {
        // Password login sends the literal type 8 and the invite code, and its result comes back
        // in onPasswordLoginResult.
        ApiUtil.getInstance().passwordLogin(this, 8, phone, password, binding.stvInviteCode.getText().toString(), this::onPasswordLoginResult);
    }

    public final void onPasswordLoginResult(LoginApi.LoginResult loginResult) {
        if (loginResult == null) {
            // Any null result is reported as a wrong password, whatever the cause.
            Toast.show("密码错误");
            dismissLoading();
        } else {
            UserUtils.saveUserInfo(loginResult.getUser());
            UserUtils.saveToken(loginResult.getToken());
            UserLiveData.getInstance().postValue(loginResult.getUser());
            onLoginSuccess();
        }
    }

    /**
     * Switches the second field between a code (number keyboard, at most 6 characters) and a
     * password (masked text, at most 16). The label shows the other mode, the one a tap will
     * switch to.
     */
    public final void switchLoginMode(boolean codeLogin) {
        binding.tvLoginLabel.setText(codeLogin ? "密码登录" : "验证码登录");
        binding.etCode.setHint(codeLogin ? "请输入验证码" : "请输入密码");
        // Uses the checkbox state, not the parameter; the two agree when called through
        // onLoginModeChanged or the phone-login click.
        binding.tvGetCode.setVisibility(binding.tvLoginLabel.isChecked() ? View.VISIBLE : View.GONE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), codeLogin ? R.drawable.ic_pwd_login : R.drawable.ic_code_login);
        binding.tvLoginLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        binding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLogin ? 6 : 16)});
        binding.etCode.setInputType(codeLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public final void onAgreeChecked(CompoundButton checkBox, boolean checked) {
        // Only a check hides the tip; unchecking leaves it as it is.
        if (checked) {
            binding.ivAgreementTip.setVisibility(View.GONE);
        }
    }

    public final void onLoginModeChanged(CompoundButton checkBox, boolean logged) {
        switchLoginMode(logged);
    }

    /**
     * While the agreement is unchecked, the action is dropped rather than queued, and the tip is
     * shown for three seconds, so the user must tap again after agreeing.
     */
    public final void checkAgreementThen(Runnable runnable) {
        if (!binding.tvAgreement.isChecked()) {
            binding.ivAgreementTip.setVisibility(View.VISIBLE);
            startHideLoadingTimer();
        } else {
            runnable.run();
        }
    }

    /**
     * An empty token from the carrier SDK ends the attempt with a message; otherwise the token is
     * sent as a one-click login with loginType 6.
     */
    public final void onOneClickPhone(String carlierToken) {
        if (StringUtils.isEmpty(carlierToken)) {
            dismissLoading();
            Toast.show(getString(R.string.unrecognized_phone_number));
        } else {
            loginByCarrierToken(carlierToken);
        }
    }

    public final void loginByCarrierToken(String carlierToken) {
        requestLogin("", "", carlierToken);
    }

    @Override
    public void onAuthCancel(ShareMedia shareMedia) {
        dismissLoading();
    }

    @Override
    public void onAuthError(ShareMedia shareMedia, Throwable throwable) {
        Toast.show(throwable.getMessage());
        dismissLoading();
    }

    @Override
    public void onAuthComplete(ShareMedia shareMedia, AuthHelper.AuthUserInfo userInfo) {
        // loginType is set again from the provider that answered, in case it changed after the
        // click.
        if (shareMedia.getThirdParty() == SHARE_MEDIA.QQ) {
            loginType = 2;
        } else if (shareMedia.getThirdParty() == SHARE_MEDIA.WEIXIN) {
            loginType = 1;
        }
        requestLogin(userInfo.openId, userInfo.unionId, userInfo.accessToken);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only for this request code is the result also given to the Tencent SDK, whose listener
        // just logs. Every result then goes on to SdkHelper and super.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    Logger.debug("MyTencent", o.toString());
                }

                @Override
                public void onError(UiError uiError) {
                    Logger.debug("MyTencent", uiError.errorDetail + ":" + uiError.errorCode + ":" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onWarning(int i) {
                    Logger.debug("MyTencent", i + "");
                }
            });
        }
        SdkHelper.handleActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void onSubmitClick() {
        // A visible reserved number means the screen is in one-click mode; the phone form hides
        // it.
        if (binding.tvReservedPhone.getVisibility() == View.VISIBLE) {
            // 一键登录
            loginType = 6;
            showLoadingDelayed(false);
            startOneClickLogin();
        } else {
            // 手机号登录[验证码登录 or 密码登录]
            loginType = binding.tvLoginLabel.isChecked() ? 4 : 8;
            submitLogin();
        }
    }

    public final void startOneClickLogin() {
        ShanYanUtil.INSTANCE.getLoginToken(this::onOneClickPhone);
    }

    public final void onLoginSuccess() {
        // Saves the path that succeeded for showLastLoginType. Code login saves 4 even though its
        // request sends type 10.
        MMKV.mmkvWithID("SETTING").putInt("PRE_LOGIN_TYPE", loginType);
        Toast.show(getString(R.string.login_success_tip));
        if (goHome) {
            HomeActivity.start(this);
        }
        // Tells other screens to refresh usage data.
        EventBus.getDefault().post(new RefreshAiUse(0));
        dismissLoading();
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.tvWxLogin) {
            loginType = 1;
            checkAgreementThen(this::loginWithWechat);
        } else if (view == binding.tvQqLogin) {
            loginType = 2;
            checkAgreementThen(this::loginWithQq);
        } else if (view == binding.tvLogin) {
            // tvLogin covers both one-click and phone submit, so onSubmitClick decides which one
            // applies.
            checkAgreementThen(this::onSubmitClick);
        } else if (view == binding.tvPhoneLogin) {
            // Opening the phone form sets loginType to 4, swaps the button image, hides the
            // one-click badge and the reserved number, and applies the phone-form margin.
            loginType = 4;
            binding.tvPreviousLoginOneclick.setVisibility(View.GONE);
            binding.tvLogin.setImageResource(R.drawable.btn_login);
            binding.groupPhoneLogin.setVisibility(View.VISIBLE);
            switchLoginMode(binding.tvLoginLabel.isChecked());
            binding.tvReservedPhone.setVisibility(View.GONE);
            adjustLoginButton(false);
        } else if (view == binding.tvGetCode) {
            sendVerifyCode();
        } else if (view == binding.stvInviteCode) {
            showInviteCodeDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending tip timer so it cannot touch views after the screen is destroyed.
        disposeTimer();
        binding.ivAgreementTip.setVisibility(View.GONE);
        dismissLoading();
    }

    private void exitPage() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    public void onLeftClick(View v) {
        // From the phone form with loginType 4, the left button returns to one-click mode and
        // restores its layout. Any other value, including 8 after a password submit, closes the
        // screen.
        if (loginType == 4) {
            loginType = 6;
            binding.tvLogin.setImageResource(R.drawable.btn_oneclick_bg);
            binding.groupPhoneLogin.setVisibility(View.GONE);
            binding.tvGetCode.setVisibility(View.GONE);
            binding.tvReservedPhone.setVisibility(View.VISIBLE);
            adjustLoginButton(true);
        } else {
            exitPage();
        }
    }
}
