/*
 * Lets the user edit a nickname and choose a sex. The nickname field starts read-only with the
 * stored name; the edit icon, or a tap on the field, makes it editable. The radio group keeps the
 * sex field current. Save sends both values together, and a successful reply replaces the stored
 * user info, posts it to UserLiveData and closes the screen.
 */
package com.gardetor.voice.ui.activity.user;

import android.view.View;
import android.widget.RadioGroup;

import app.binding.ActivityUserInfoBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.http.api.user.UserInfoSetApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import request.HttpRequest;

import callback.HttpCallback;

import java.util.Locale;

import aop.SingleClick;

public class UserInfoActivity extends AppActivityVB<ActivityUserInfoBinding> {

    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;
    /**
     * Selected sex sent on save. It starts at SEX_BOY and is overwritten from the stored user info
     * in initViews.
     */
    public int sex = 1;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityUserInfoBinding getBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initData() {

    }

    /**
     * Makes the field editable, puts the cursor after the last character and opens the keyboard on
     * it.
     */
    public final void startEditNickname() {
        binding.etNickName.setCursorVisible(true);
        binding.etNickName.setFocusable(true);
        binding.etNickName.setTextIsSelectable(true);
        binding.etNickName.setSelection(binding.etNickName.getText().length());
        binding.etNickName.requestFocus();
        showKeyboard(binding.etNickName);
    }

    public final void showNickname() {
        // A nickname failing the StringUtils.isEmpty check is shown as 用户 followed by the user id, e.g. 用户1024
        // for id 1024. The field then stays read-only until editing starts.
        binding.etNickName.setText(StringUtils.isEmpty(UserUtils.getUserInfo().getNickname()) ? String.format(Locale.getDefault(), "用户%d", UserUtils.getUserInfo().getUserId()) : UserUtils.getUserInfo().getNickname());
        binding.etNickName.setCursorVisible(false);
        binding.etNickName.setFocusable(false);
        binding.etNickName.setTextIsSelectable(false);
    }

    /**
     * Nickname and sex are always sent together, so saving also submits any radio change made
     * meanwhile.
     */
    public final void saveNickname() {
        String newNickname = binding.etNickName.getText().toString();
        // A nickname failing the StringUtils.isEmpty check is not sent; a toast asks for input instead.
        if (StringUtils.isEmpty(newNickname)) {
            ToastUtils.showShort(R.string.input_nickname);
            return;
        }
        ((HttpRequest) new HttpRequest(this)
                .api(new UserInfoSetApi(0)
                        .setNickname(newNickname)
                        .setSex(sex))).request(new HttpCallback<HttpData<UserInfoApi.LoginResult>>() {
            @Override
            public void onSucceed(HttpData<UserInfoApi.LoginResult> resultDataInfoStringResultData) {
                // A reply without data counts as a failed edit and keeps the screen open.
                if (resultDataInfoStringResultData == null || resultDataInfoStringResultData.getData() == null) {
                    ToastUtils.showShort(R.string.edit_failed);
                    return;
                }
                UserInfo userinfo = resultDataInfoStringResultData.getData().getUserInfo();
                ToastUtils.showShort(R.string.edit_success);
                // The returned info is stored locally first, then posted to UserLiveData so its
                // observers see the update. postValue may be called from any thread.
                UserUtils.saveUserInfo(userinfo);
                UserLiveData.getInstance().postValue(userinfo);
                // Only a successful save closes the screen; a failure leaves the input in place
                // for another try.
                finish();
            }

            @Override
            public void onFail(Exception e) {
                // On failure the exception's text is shown as the toast message.
                ToastUtils.showShort(e.toString());
            }
        });
    }

    @Override
    public void initViews() {
        showNickname();
        // Any stored value other than 1 checks the girl button below, but sex keeps the raw stored
        // value until the user picks a button.
        sex = UserUtils.getUserInfo().getSex();

        binding.rgSex.check(UserUtils.getUserInfo().getSex() == SEX_BOY ? R.id.rbSexBoy : R.id.rbSexGirl);
        binding.rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the girl button maps to SEX_BOY.
                sex = i == R.id.rbSexGirl ? SEX_GIRL : SEX_BOY;
            }
        });
        binding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                saveNickname();
            }
        });
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                startEditNickname();
            }
        });
        binding.etNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Tapping the read-only field has the same effect as tapping the edit icon.
                binding.ivEdit.performClick();
            }
        });
    }
}
