/*
 * Drives the screen for binding or replacing the account's phone number through a four-state
 * BindStatus machine. initViews reads the passed phone and id and picks UNBOUND or BOUND;
 * refreshViewState then shows or hides the view groups for the current state. A replacement goes
 * from BOUND to TOBIND via the update button. There the confirm button verifies the SMS code for
 * the typed phone and unbinds, moving to REBIND, where confirm binds with a fresh code. A
 * successful bind returns RESULT_OK with BIND_SUCCESS and finishes; bindSuccess carries the same
 * result through the back button after an unbind.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.binding.BindPhoneBinding;

import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.user.BindApi;
import com.gardetor.voice.http.api.user.UnbindApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.ApiUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import callback.HttpCallback;
import request.HttpRequest;
import toast.Toast;

/**
 * 手机号绑定
 */
public class BindPhoneActivity extends AppActivityVB<BindPhoneBinding> {

    /**
     * -1 means no bound id was passed in; unbindPhone sends the id only when it differs from -1.
     */
    public int bindPhoneId = -1;
    /**
     * Set only after a successful unbind and read by onBackPressed.
     */
    public boolean bindSuccess;
    /**
     * Exact lengths, not maxima: both checks compare with ==, so a 10- or 12-digit phone is
     * rejected.
     */
    public static final int PHONE_LENGTH = 11;
    public static final int CODE_LENGTH = 6;

    public BindStatus bindState = BindStatus.UNBOUND;

    @Override
    public void onBackPressed() {
        // A successful bind sets its own result in bindPhone; this covers leaving after an unbind
        // but before rebinding, which still reports BIND_SUCCESS to the caller.
        if (this.bindSuccess) {
            setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
        }
        finish();
    }

    @Override
    public BindPhoneBinding getBinding() {
        // Inflated without a parent and not attached.
        return BindPhoneBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        setOnClickListener(binding.getCodeButton, binding.updatePhoneButton, binding.verifyConfirmButton);
        String cPhone = getString("BIND_PHONE");
        this.bindPhoneId = getInt("BIND_PHONE_ID", -1);
        // Either a missing id or the StringUtils.isEmpty check on the passed phone is enough to pick unbound
        // mode.
        if ((-1 == this.bindPhoneId) || StringUtils.isEmpty(cPhone)) {
            enterUnboundMode();
        } else {
            binding.currentPhoneText.setText(cPhone);
            binding.verifyPhoneInput.setText(cPhone);
            markBound();
        }
        // The watchers are attached only afterwards, so the setText calls above fire none of them;
        // this call sets the confirm button's state once for the prefilled phone.
        updateSubmitEnabled();
        // When the countdown ends, the button reads resend instead of its countdown text.
        binding.getCodeButton.onCountdownFinish = () -> resetSendButtonText();
        addInputWatchers();
    }

    //region 发送验证码
    private void requestVerifyCode() {
        // Trimmed here, unlike updateSubmitEnabled and onClick, so surrounding spaces don't count
        // toward the 11 digits.
        String phone = binding.verifyPhoneInput.getText().toString().trim();
        if (phone.length() != PHONE_LENGTH) {
            binding.verifyPhoneInput.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
            Toast.show(R.string.common_phone_input_error);
            return;
        }
        // The result arrives asynchronously; only a success starts the button's countdown.
        ApiUtil.getInstance().sendSmsCode(this, phone, success -> onSendCodeResult(success));
    }

    public final void onSendCodeResult(Boolean success) {
        if (success) {
            Toast.show(getString(R.string.code_send_success));
            binding.getCodeButton.startCountdown();
        } else {
            Toast.show(getString(R.string.code_send_failed));
        }
    }

    public final void resetSendButtonText() {
        binding.getCodeButton.setText(getString(R.string.resend));
    }
    //endregion

    //region 输入校验
    private void addInputWatchers() {
        binding.verifyPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });
        binding.verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });
    }

    public final void updateSubmitEnabled() {
        String phone = Objects.requireNonNull(binding.verifyPhoneInput.getText()).toString();
        String code = Objects.requireNonNull(binding.verifyCodeInput.getText()).toString();
        // Lengths are of the raw, untrimmed text. Example: an 11-character phone with a
        // 5-character code leaves the button disabled; the sixth code character enables it.
        binding.verifyConfirmButton.setEnabled(phone.length() == PHONE_LENGTH && code.length() == CODE_LENGTH);
    }
    //endregion

    //region 解绑流程
    public final void unbindPhone(String phone) {
        UnbindApi api = new UnbindApi();
        // The phone given here is sent as the union id; the stored bound id is added only when one
        // was passed in.
        api.setUnionid(phone);
        if (-1 != this.bindPhoneId) {
            api.setUserThirdId(this.bindPhoneId);
        }
        ((HttpRequest) new HttpRequest(this).api(api)).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> data) {
                // Set before the rebind step so that backing out now still returns BIND_SUCCESS.
                BindPhoneActivity.this.bindSuccess = true;
                enterRebindMode();
            }

            @Override
            public void onFail(Exception e) {
                Toast.show("解绑失败");
            }
        });
    }

    public final void enterRebindMode() {
        bindState = BindStatus.REBIND;
        binding.verifyPhoneInput.setText("");
        binding.verifyCodeInput.setText("");
        // Stops any countdown left from the code sent in TOBIND so a new code can be requested at
        // once for the rebind.
        binding.getCodeButton.stopCountdown();
        binding.getCodeButton.setText(R.string.get_code);
        refreshViewState();
        // Must follow the setText calls, whose watchers disable the button; enabled on empty
        // fields, a press reaches onClick's input prompts instead of doing nothing.
        binding.verifyConfirmButton.setEnabled(true);
    }
    //endregion

    //region 绑定流程
    public final void submitBinding(String phone, String code) {
        // TOBIND verifies the code and then unbinds; UNBOUND and REBIND go straight to bindPhone,
        // which sends the code as the SMS code.
        if (bindState == BindStatus.TOBIND) {
            // 新手机号需先校验验证码
            ApiUtil.getInstance().verifySmsCode(this, phone, code, verified -> unbindAfterVerify(phone, verified));

        } else {
            bindPhone(phone, code);

        }
    }

    public final void bindPhone(String phone, String code) {
        BindApi api = new BindApi();
        api.setUnionid(phone);
        // Fixed type value sent with every bind request.
        api.setType(10);
        api.setSmsCode(code);
        ((HttpRequest) new HttpRequest(this).api(api)).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> data) {
                Toast.show("绑定成功");
                // Same extra that onBackPressed sets, so the caller sees one result shape on
                // either exit.
                setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
                finish();
            }

            @Override
            public void onFail(Exception e) {
                Toast.show(e.getMessage());
            }
        });
    }

    // 在主线程处理校验结果
    public final void postVerifyResult(String response, String phone) {
        // Moves the parsing to the UI thread, since it shows toasts and may start unbindPhone.
        runOnUiThread(() -> handleVerifyResponse(response, phone));
    }

    public final void handleVerifyResponse(String response, String phone) {
        try {
            JSONObject root = new JSONObject(response);
            // Both the top-level success flag and data.verifyStatus must be present and true; a
            // missing key counts as failure instead of throwing.
            if (!root.has("success") || !root.getBoolean("success")) {
                Toast.show(getString(R.string.commit_verification_code_failed));
                return;
            }
            // getJSONObject throws when data is absent or not an object, which the catch below
            // turns into the same failure toast.
            JSONObject data = root.getJSONObject("data");
            if (!data.has("verifyStatus") || !data.getBoolean("verifyStatus")) {
                Toast.show(getString(R.string.commit_verification_code_failed));
                return;
            }
            Toast.show(getString(R.string.commit_verification_code_success));
            if (bindState == BindStatus.TOBIND) {
                unbindPhone(phone);
            }
        } catch (JSONException e) {
            Toast.show(getString(R.string.commit_verification_code_failed));
        }
    }

    public final void unbindAfterVerify(String phone, Boolean verified) {
        // Boolean.TRUE.equals treats null like false, so only an explicit true leads on to the
        // unbind.
        if (Boolean.TRUE.equals(verified)) {
            unbindPhone(phone);
        }
    }
    //endregion

    //region 状态切换
    public final void enterUnboundMode() {
        bindState = BindStatus.UNBOUND;
        refreshViewState();
        // Labels the input as the account phone, not a new one.
        binding.verifyPhoneText.setText(getString(R.string.personal_data_phone));
        binding.verifyPhoneInput.setHint(R.string.please_input_phone);
    }

    public final void markBound() {
        bindState = BindStatus.BOUND;
        refreshViewState();
    }

    public final void enterToBindMode() {
        bindState = BindStatus.TOBIND;
        refreshViewState();
        // Stays disabled until the watchers see an 11-character phone and a 6-character code.
        binding.verifyConfirmButton.setEnabled(false);
        binding.verifyPhoneText.setText(R.string.personal_data_new_phone);
        binding.verifyPhoneInput.setHint(R.string.please_input_new_phone);
    }

    public final void refreshViewState() {
        // UNBOUND shows the phone input, verification and confirm; BOUND shows only the current
        // phone and update button; TOBIND shows the current phone, verification and confirm;
        // REBIND shows everything except the update button.
        binding.currentPhoneGroup.setVisibility(bindState == BindStatus.UNBOUND ? View.GONE : View.VISIBLE);
        binding.updatePhoneButton.setVisibility(bindState == BindStatus.BOUND ? View.VISIBLE : View.GONE);
        binding.verifyGroup.setVisibility(bindState == BindStatus.BOUND ? View.GONE : View.VISIBLE);
        binding.phoneGroup.setVisibility((bindState == BindStatus.BOUND || bindState == BindStatus.TOBIND) ? View.GONE : View.VISIBLE);
        binding.verifyConfirmButton.setVisibility(bindState == BindStatus.BOUND ? View.GONE : View.VISIBLE);
    }
    //endregion

    @Override
    public void onClick(View v) {
        if (v == binding.getCodeButton) {
            requestVerifyCode();
        } else if (v == binding.updatePhoneButton) {
            enterToBindMode();
        } else if (v == binding.verifyConfirmButton) {
            // Only emptiness is checked here; the length rules act earlier through the button's
            // enabled state.
            String phone = Objects.requireNonNull(binding.verifyPhoneInput.getText()).toString();
            String code = Objects.requireNonNull(binding.verifyCodeInput.getText()).toString();
            int msgId;
            if (StringUtils.isEmpty(phone)) {
                msgId = R.string.please_input_phone;
            } else if (StringUtils.isEmpty(code)) {
                msgId = R.string.please_input_code;
            } else {
                submitBinding(phone, code);
                return;
            }
            Toast.show(getString(msgId));
        }
    }

    //region 模式枚举
    public enum BindStatus {
        /**
         * UNBOUND means no phone was passed in; BOUND shows the current one; TOBIND verifies the
         * new phone before unbinding; REBIND binds after the unbind succeeded.
         */
        UNBOUND,
        BOUND,
        REBIND,
        TOBIND
    }
    //endregion
}
