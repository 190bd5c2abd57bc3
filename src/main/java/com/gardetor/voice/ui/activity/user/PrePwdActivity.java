/*
 * Lets the user choose how to confirm identity before changing the password: both buttons open
 * SetPwdActivity with RESET_PWD and the bound phone number, and the verification-code button also
 * sets VERIFY_CODE. Backing out reports RESULT_OK with BIND_SUCCESS set.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.view.View;

import aop.SingleClick;

import app.binding.ActivityVerifyPwdBinding;

import com.gardetor.voice.common.AppActivityVB;

/**
 * 密码修改前的验证
 */
public class PrePwdActivity extends AppActivityVB<ActivityVerifyPwdBinding> {
    public String bindPhone;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Read once here and passed on unchanged by both buttons.
        bindPhone = getString("BIND_PHONE");
        binding.tvPwdVerify.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // 原密码验证
                Intent intent = new Intent(getContext(), SetPwdActivity.class);
                intent.putExtra("RESET_PWD", true);
                intent.putExtra("BIND_PHONE", bindPhone);
                startActivity(intent);
            }
        });
        binding.tvCodeVerify.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                // 验证码验证
                Intent intent = new Intent(getContext(), SetPwdActivity.class);
                // Differs from the other button only by the VERIFY_CODE extra.
                intent.putExtra("BIND_PHONE", bindPhone);
                intent.putExtra("RESET_PWD", true);
                intent.putExtra("VERIFY_CODE", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public ActivityVerifyPwdBinding getBinding() {
        return ActivityVerifyPwdBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void onBackPressed() {
        // 传递绑定成功参数
        setResult(RESULT_OK, new Intent().putExtra("BIND_SUCCESS", true));
        // The result is set before super.onBackPressed so it is already in place when the activity
        // finishes.
        super.onBackPressed();
        finish();
    }
}
