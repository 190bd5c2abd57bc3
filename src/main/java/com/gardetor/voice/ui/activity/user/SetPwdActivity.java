/*
 * Drives three password screens chosen by intent extras: setting a first password, changing it
 * with the old one, and verifying the phone by SMS code before setting a new one. onClick checks
 * the inputs of whichever group's button was pressed. The SMS code steps go through UMSMS, whose
 * answers are handled on the main thread, and a verified code swaps the phone group for the
 * set-password group. Both password paths end in bindPassword, which saves the returned user info,
 * publishes it through UserLiveData and finishes with RESULT_OK.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivitySetPwdBinding;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.sms.UMSMS;
import com.umeng.sms.listener.UMSMSCheckListener;
import com.umeng.sms.listener.UMSMSCodeListener;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.user.BindPwdApi;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import style.TextStyler;

import org.json.JSONException;
import org.json.JSONObject;

import toast.Toast;
import callback.HttpCallback;
import request.HttpRequest;
import log.Logger;

import androidx.annotation.NonNull;

public class SetPwdActivity extends AppActivityVB<ActivitySetPwdBinding> {
    /**
     * Comes from "BIND_PHONE" and is used both for the SMS code calls and for BindPwdApi.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        boolean resetPwd = getBoolean("RESET_PWD");
        boolean verifyCode = getBoolean("VERIFY_CODE");
        phone = getString("BIND_PHONE");
        // When the countdown ends, the code button's text changes to the resend string.
        binding.getCodeView.onCountdownFinish = this::resetResendText;

        // The "code sent" tip stays hidden until a send succeeds.
        binding.verifyCodeTipText.setVisibility(View.GONE);

        (resetPwd ? (verifyCode ? binding.verifyPhoneGroup : binding.resetPwdGroup) : binding.setPwdGroup)
                .setVisibility(View.VISIBLE);

        // resetPwd with verifyCode shows the phone verification group, resetPwd alone shows the
        // change-password group, and anything else shows the set-password group; only the
        // verification group needs the phone number shown.
        if (resetPwd && verifyCode) {
            binding.phoneNumText.setText(phone);
        }

        setOnClickListener(binding.resetPwdIcon, binding.verifyNextIcon, binding.setPwdIcon, binding.getCodeView);
        markRequiredHint(binding.setPwdTipText);
        markRequiredHint(binding.resetPwdTipText);
    }

    /**
     * Builds a "*" that a ClickableSpan with an empty onClick paints through TextStyler in
     * #FF0000, then appends the hint text; create() writes the result into hintTxt, replacing its
     * text.
     */
    public final void markRequiredHint(TextView hintTxt) {
        SpanUtils builder = SpanUtils
                .with(hintTxt)
                .append("*");
        ClickableSpan redSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextStyler.applyStyle(ds, false,
                        "#FF0000");
            }

            @Override
            public void onClick(@NonNull View view) {

            }
        };
        builder.setClickSpan(redSpan);

        builder
                .append("请设置数字或字母6-16位的密码")
                .create();
    }

    @Override
    public void onClick(View v) {
        String pwdStr, letterRestPwd, letterSetPwd;
        int len = 6;
        if (v == binding.setPwdIcon) {
            letterSetPwd = binding.pwdInput.getText().toString().trim();
            pwdStr = binding.againPwdInput.getText().toString().trim();
            // The new password must be 6 to 16 ASCII letters or digits, so "abc123" passes and
            // "abc-123" fails. The confirmation is only length-checked here, and the equality test
            // below settles the rest.
            if (!letterSetPwd.matches("[0-9A-Za-z]{6,16}") || pwdStr.length() < len) {
                Toast.show("密码长度不对");
                return;
            }

            // An empty original password marks a first-time set, which is also the path taken
            // after SMS verification.
            if (StringUtils.equals(letterSetPwd, pwdStr))
                bindPassword("", letterSetPwd);
            else
                Toast.show("两次输入的密码不一致");
        } else if (v == binding.verifyNextIcon) {
            String code = binding.codeInput.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                Toast.show("请输入验证码");
                return;
            }

            checkVerificationCode(phone, code);
        } else if (v == binding.resetPwdIcon) {
            letterRestPwd = binding.originalPwdInput.getText().toString().trim();
            // The original password is only checked for a length of at least 6; its content is
            // left to the server.
            if (letterRestPwd.length() < len) {
                Toast.show("原始密码长度不对");
                return;
            }

            letterSetPwd = binding.newPwdInput.getText().toString().trim();
            pwdStr = binding.againNewPwdInput.getText().toString().trim();
            if (!letterSetPwd.matches("[0-9A-Za-z]{6,16}") || pwdStr.length() < len) {
                Toast.show("新密码长度不对");
                return;
            }

            if (StringUtils.equals(letterSetPwd, pwdStr))
                bindPassword(letterRestPwd, letterSetPwd);
            else
                Toast.show("两次输入的密码不一致");
        } else if (v == binding.getCodeView) {
            sendVerificationCode();
        }
    }

    private void checkVerificationCode(String phone, String code) {
        // Checks the code with UMSMS; a successful answer still has to pass parseVerifyResponse.
        UMSMS.commitVerificationCode(phone, code, new UMSMSCheckListener() {
            @Override
            public void checkCodeSuccess(String verifyResult) {
                handleVerifyCodeSuccess(verifyResult);
            }

            @Override
            public void checkCodeFailed(int code, String msg) {
                runOnUiThread(() -> Toast.show(getString(R.string.commit_verification_code_failed)));
            }
        });
    }

    private void sendVerificationCode() {
        UMSMS.getVerificationCode(phone, "SMS_204985615", new UMSMSCodeListener() {

            @Override
            public void getCodeFailed(int code, String errMsg) {
                Toast.show(getString(R.string.commit_verification_code_failed));
                Logger.d("getCodeFailed", "errMsg:" + errMsg);
            }

            @Override
            public void getCodeSuccess(String result) {
                runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only an explicit "success": true shows the tip and starts the countdown.
                        // Any other answer does nothing visible, and a JSON parse error is only
                        // printed.
                        if (jsonObject.has("success") && jsonObject.getBoolean("success")) {
                            Toast.show(getString(R.string.code_send_success));
                            binding.verifyCodeTipText.setVisibility(View.VISIBLE);
                            //开始倒计时
                            binding.getCodeView.startCountdown();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    private void resetResendText() {
        binding.getCodeView.setText(R.string.resend);
    }

    /**
     * UMSMS answers off the main thread, so parsing and the view changes are posted to it.
     */
    public final void handleVerifyCodeSuccess(String result) {
        runOnUiThread(() -> parseVerifyResponse(result));
    }

    @Override
    public ActivitySetPwdBinding getBinding() {
        return ActivitySetPwdBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * Both the top-level "success" and "data.verifyStatus" must be true.
     * {"success":true,"data":{"verifyStatus":false}} shows the failure toast and leaves the groups
     * unchanged, and a missing "data" throws JSONException, which leads to the same toast.
     */
    public final void parseVerifyResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (!jsonObject.has("success") || !jsonObject.getBoolean("success")) {
                Toast.show(getString(R.string.commit_verification_code_failed));
                return;
            }

            jsonObject = jsonObject.getJSONObject("data");
            if (!jsonObject.has("verifyStatus") || !jsonObject.getBoolean("verifyStatus")) {
                Toast.show(getString(R.string.commit_verification_code_failed));
                return;
            }

            //隐藏验证码提示
            binding.verifyCodeTipText.setVisibility(View.GONE);
            Toast.show(getString(R.string.commit_verification_code_success));
            //显示密码输入框
            binding.verifyPhoneGroup.setVisibility(View.GONE);
            binding.setPwdGroup.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            Toast.show(getString(R.string.commit_verification_code_failed));
        }
    }

    /**
     * Sends the phone, the new password and the original one ("" when first set) to the server.
     */
    public final void bindPassword(String orgPwd, String pwd) {
        // 绑定密码
        new HttpRequest(this)
                .api(new BindPwdApi(0).setPhone(phone).setPwd(pwd).setOrgPwd(orgPwd))
                .request(new HttpCallback<HttpData<UserInfoApi.LoginResult>>() {
                    @Override
                    public void onSucceed(HttpData<UserInfoApi.LoginResult> result) {
                        if (result != null && result.getData() != null) {
                            Toast.show("设置密码成功");
                            UserUtils.saveUserInfo(result.getData().getUserInfo());
                            UserLiveData.getInstance().postValue(result.getData().getUserInfo());
                            // The caller receives RESULT_OK with BIND_SUCCESS set to true.
                            setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
                            finish();
                        } else {
                            Toast.show("设置密码失败");
                        }
                    }

                    @Override
                    public void onFail(Exception e1) {
                        // On failure the screen stays open and shows the exception's message.
                        Toast.show(e1.getLocalizedMessage());
                    }
                });
    }
}
