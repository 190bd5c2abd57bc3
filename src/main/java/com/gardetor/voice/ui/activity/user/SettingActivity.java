package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SettingFuncAdapter;
import app.binding.ActivitySettingBinding;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.tencent.mmkv.MMKV;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.data.SettingFuncItem;
import com.gardetor.voice.event.LogoutEvent;
import com.gardetor.voice.http.api.base.BaseEntity;
import com.gardetor.voice.http.api.login.LogoutApi;
import com.gardetor.voice.http.api.user.BindListApi;
import com.gardetor.voice.http.model.HttpData;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.vip.SubscribeActivity;
import com.gardetor.voice.ui.dialog.user.ConfirmDialog;
import com.gardetor.voice.ui.dialog.user.DeleteUserDialog;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ChannelUtil;
import com.gardetor.voice.utils.FloatDialogUtil;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.utils.login.UserUtils;

import request.HttpRequest;

import callback.HttpCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import appconfig.ConfigProvider;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import toast.Toast;

import tools.DataCleanManager;
import tools.ThreadPool;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.annotation.NonNull;

import log.Logger;

import aop.SingleClick;

import decoration.SpacingDecoration;

public class SettingActivity extends AppActivityVB<ActivitySettingBinding> {

    /**
     * Adapter position of the phone row. It is 1 because the personalized-recommendation row is
     * always added first and the phone row comes right after it when it is shown.
     */
    public static final int DEFAULT_TYPE = 1;

    public final SettingFuncAdapter adapter = new SettingFuncAdapter();
    /**
     * Launches the bind-phone and password screens; onBindResult reloads bind info when one of
     * them reports success.
     */
    public ActivityResultLauncher<Intent> bindLauncher;
    /**
     * Launches the login screen after logout; onLoginResult rebuilds the rows for the new login
     * state.
     */
    public ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Adapter position of the row with id 5, recomputed by findPwdItemIndex each time the list is
     * built. It depends on whether the phone row is present: 2 when it is, 1 when it is not.
     */
    public int pwdItemIndex = 2;


    @Override
    public int getLayoutId() {
        return 0;
    }


    @Override
    public void initData() {
        requestBindInfo();
    }

    /**
     * 退出登录清除本地数据
     */
    public final void logoutAndExit() {
        try {
            File cacheDir = Utils.getApp().getExternalFilesDir("FFmpegTempDir");
            FileUtils.deleteAllInDir(cacheDir);
        } catch (Exception e) {
            Logger.logWithTag("clearCache", "err:" + e);
        }
        EventBus.getDefault().post(new LogoutEvent(0));
        FloatDialogUtil.getInstance().dismissFloat();
        MMKV.defaultMMKV().clearAll();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        loginIntent.putExtra(IntentParam.toHome, true);
        // Going through loginLauncher rather than startActivity is what brings control back to
        // onLoginResult, which redraws this screen.
        loginLauncher.launch(loginIntent);
    }

    @Override
    public void initViews() {
        binding.rcvSettingFunc.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rcvSettingFunc.setAdapter(adapter);
        // Adds 15dp of spacing between rows, converted to pixels for the current screen density.
        binding.rcvSettingFunc.addItemDecoration(
                new SpacingDecoration(0, ConvertUtils.dp2px(15.f))
        );
        loadSettingItems();
        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                showLogoutDialog();
            }
        });
        binding.copyright.setText(String.format(getString(R.string.copyright), ChannelUtil.getChannel()));
        binding.tvExit.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
        // AndroidX requires result launchers to be registered before the activity is started, so
        // these registrations must stay in setup code and not move to a later callback.
        bindLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onBindResult);
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
    }


    /**
     * 请求账户注销
     */
    public final void requestLogout() {
        ((HttpRequest) new HttpRequest(this).api(new LogoutApi(0))).request(new HttpCallback<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> resultDataInfoStringResultData) {
                logoutAndExit();
            }

            @Override
            public void onFail(Exception e) {
                // A failure keeps the user logged in and reports the error, since the account still exists.
                Logger.log("deleteUser err:" + e);
                Toast.show("注销失败，请稍后重试");
            }
        });
    }

    /**
     * The left button only closes the dialog; the right button closes it and then starts the
     * deletion request.
     */
    public final void showDeleteAccountDialog() {
        DeleteUserDialog deleteUserDialog = new DeleteUserDialog(this);
        String warning = getString(R.string.delete_user_warning);
        deleteUserDialog.contentView.setText(warning);
        deleteUserDialog.listener = new DeleteUserDialog.DeleteListener() {
            @Override
            public void onLeftClick(DeleteUserDialog deleteUserDialog) {
                deleteUserDialog.dismiss();
            }

            @Override
            public void onRightClick(DeleteUserDialog deleteUserDialog) {
                deleteUserDialog.dismiss();
                requestLogout();
            }
        };
        deleteUserDialog.showPopupWindow();
    }


    /**
     * 账号绑定列表存储着多个绑定信息
     * 寻找其中类型为手机的选项 如果没有的话说明未绑定
     *
     * @param bindList 账号绑定列表
     * @return 手机号绑定信息
     */
    public final BindListApi.BindInfo findBindInfo(List<BindListApi.BindInfo> bindList) {
        if (bindList == null || bindList.isEmpty()) {
            return null;
        }
        // The first entry of the matching type wins if there are several.
        for (BindListApi.BindInfo info : bindList) {
            if (info.getType() == 3) {
                return info;
            }
        }
        return null;
    }

    @Override
    public ActivitySettingBinding getBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater(), null, false);
    }


    /**
     * Row order sets each row's adapter position, which later code reads by index. For a logged-in
     * user with the phone row shown, ids come out as 0, 1, 5, 2, …, so the phone row sits at 1 and
     * the password row at 2. Without the phone row they come out as 0, 5, 2, …, and the password
     * row moves to 1.
     */
    public final void loadSettingItems() {
        List<SettingFuncItem> settingFuncItems = new ArrayList<>();
        settingFuncItems.add(
                new SettingFuncItem(0, getString(R.string.personalized_recommend), "")
        );
        // 该功能依据前置登录类型确定
        if (isPreLoginBound()) {
            settingFuncItems.add(
                    new SettingFuncItem(1, getString(R.string.personal_data_phone), getString(R.string.goto_bind))
            );
        }
        if (UserUtils.isLogin()) {
            settingFuncItems.add(
                    new SettingFuncItem(5, "登录密码设置", "未设置")
            );

        }
        settingFuncItems.add(
                new SettingFuncItem(2, getString(R.string.check_updates), "1.5.2")
        );
        if (ConfigProvider.instance.getConfig().isShowSubscribe()) {
            settingFuncItems.add(
                    new SettingFuncItem(8, getString(R.string.subscribe), "")
            );
        }
        settingFuncItems.add(
                new SettingFuncItem(7, getString(R.string.user_private), "")
        );
        settingFuncItems.add(
                new SettingFuncItem(6, getString(R.string.user_agreement), "")
        );
        settingFuncItems.add(
                new SettingFuncItem(3, getString(R.string.loacal_cache), "0M")
        );
        if (UserUtils.isLogin()) {
            settingFuncItems.add(
                    new SettingFuncItem(4, getString(R.string.deletc_account), "")
            );
        }
        // Must run on the final list, before it goes to the adapter, so that updatePwdItem patches
        // the right row.
        findPwdItemIndex(settingFuncItems);
        adapter.setList(settingFuncItems);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                SettingFuncItem item = adapter.getItem(position);
                int id = item.getId();
                switch (id) {
                    case 0: // 个性化推荐
                        // An unset key reads as true, so the first tap stores false.
                        boolean enable = MMKV.defaultMMKV().getBoolean("personalized", true);
                        MMKV.defaultMMKV().putBoolean("personalized", !enable);
                        adapter.notifyItemChanged(position);
                        break;
                    case 1:
                        // The row stays unchecked until requestBindInfo answers (success or
                        // failure), so taps that come before the answer do nothing.
                        if (!item.isChecked()) break;
                        Intent intent = new Intent(getContext(), BindPhoneActivity.class);
                        int accountId = item.getAccountId();
                        // An account id of -1 means no phone is bound; the bind screen then opens
                        // without the current number and id.
                        if (accountId != -1) {
                            intent.putExtra("BIND_PHONE", item.getSubTitle());
                            intent.putExtra("BIND_PHONE_ID", accountId);
                        }

                        bindLauncher.launch(intent);
                        break;
                    case 2: //检查更新
                        AppUtils.checkUpdate(getContext(), true, null);
                        break;
                    case 3: //清除缓存
                        // Glide must clear its memory cache on the main thread and its disk cache
                        // off it. That is why the memory part runs here and clearCache goes to the
                        // thread pool.
                        Glide.get(SettingActivity.this).clearMemory();
                        ThreadPool.getExecutor().execute(this::clearCache);
                        adapter.notifyItemChanged(position);
                        break;
                    case 4: //注销账户
                        showDeleteAccountDialog();
                        break;
                    case 5:
                        // Like the phone row, this row is ignored until bind info has arrived.
                        // With no bound phone (id -1), the user is asked to bind one first.
                        if (!item.isChecked()) break;
                        if (-1 == item.getAccountId()) {
                            Toast.show("请先绑定手机号");
                            break;
                        }
                        Intent pwdIntent = new Intent();
                        // An existing password leads to PrePwdActivity, otherwise SetPwdActivity.
                        // Both are launched through bindLauncher, so a reported success refreshes
                        // the row's subtitle.
                        pwdIntent.setClass(item.isSetPwd() ? getContext() : getContext(), item.isSetPwd() ? PrePwdActivity.class : SetPwdActivity.class);
                        pwdIntent.putExtra("BIND_PHONE", item.getBindPhone());
                        bindLauncher.launch(pwdIntent);
                        break;
                    case 6: //用户协议
                        WebActivity.start(getContext(), getString(R.string.user_agreement), "http://www.app.example/policy/user_agreement.html?package_name=com.gardetor.voice");
                        break;
                    case 7: //隐私协议
                        WebActivity.start(getContext(), getString(R.string.private_protocol), "http://www.app.example/policy/privacy.html?package_name=com.gardetor.voice");
                        break;
                    case 8:
                        startActivity(SubscribeActivity.class);
                        break;
                    default:
                        Logger.log("id:" + id);
                        break;
                }
            }

            // Runs on a ThreadPool worker, started from the cache row's case 3.
            public final void clearCache() {
                DataCleanManager.clearAllCache(SettingActivity.this);
                Glide.get(getActivity()).clearDiskCache();
            }
        });
    }


    /**
     * 请求绑定信息
     */
    public final void requestBindInfo() {
        ((HttpRequest) new HttpRequest(this).api(new BindListApi())).request(new HttpCallback<HttpData<BaseEntity<BindListApi.BindInfo>>>() {
            @Override
            public void onSucceed(HttpData<BaseEntity<BindListApi.BindInfo>> resultDataInfoListStringResultData) {
                // A reply without data leaves both rows unchecked, so their taps stay ignored.
                if (resultDataInfoListStringResultData == null || resultDataInfoListStringResultData.getData() == null) return;
                BindListApi.BindInfo bindInfo = findBindInfo(resultDataInfoListStringResultData.getData().getList());
                // The phone row exists only while isPreLoginBound holds, so it is patched only
                // then; the password row is patched either way.
                if (isPreLoginBound()) {
                    updatePhoneItem(bindInfo);
                }
                updatePwdItem(bindInfo);
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the phone row is made tappable, still showing the bind prompt
                // and the account id it already had. The password row stays unchecked.
                if (isPreLoginBound()) {
                    adapter.getItem(1).setChecked(true);
                    adapter.notifyItemChanged(1);
                }
            }
        });
    }

    /**
     * Unlike account deletion, this logs out locally only and sends no server request.
     */
    public final void showLogoutDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        String warning = getString(R.string.login_out_warning);
        confirmDialog.contentView.setText(warning);
        confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onLeftClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
            }

            @Override
            public void onRightClick(ConfirmDialog confirmDialog) {
                confirmDialog.dismiss();
                logoutAndExit();

            }
        };
        confirmDialog.showPopupWindow();
    }

    public final void updatePhoneItem(BindListApi.BindInfo info) {
        SettingFuncItem item = adapter.getItem(DEFAULT_TYPE);
        item.setChecked(true);

        // With no phone bound, the account id is set to -1, the value the click handler and
        // updatePwdItem check for.
        if (info != null) {
            item.setSubTitle(info.getAccount());
            item.setAccountId(info.getId());
        } else {
            item.setAccountId(-1);
            item.setSubTitle(getString(R.string.goto_bind));
        }
        adapter.notifyItemChanged(DEFAULT_TYPE);
    }

    public final void updatePwdItem(BindListApi.BindInfo info) {
        SettingFuncItem item = adapter.getItem(pwdItemIndex);
        item.setChecked(true);
        // A pwdStatus of 1 counts as "password set"; any other value shows the row as not set.
        if (info != null) {
            item.setAccountId(info.getId());
            item.setBindPhone(info.getAccount());
            if (info.getPwdStatus() == 1) {
                item.setSetPwd(true);
                item.setSubTitle("修改密码");
            } else {
                item.setSetPwd(false);
                item.setSubTitle("未设置");
            }
        } else {
            item.setAccountId(-1);
            item.setSubTitle("未设置");
        }
        adapter.notifyItemChanged(pwdItemIndex);
    }

    public final void setPwdItemIndex(Integer index) {
        pwdItemIndex = index;
    }

    /**
     * Stores the position of the first row with id 5, for example 2 in [0, 1, 5, …]. If there is
     * no such row, as when logged out, pwdItemIndex keeps its previous value.
     */
    public final void findPwdItemIndex(List<SettingFuncItem> settingFuncItems) {
        settingFuncItems.stream()
                .filter(SettingActivity::isPwdItem)
                .map(item -> settingFuncItems.indexOf(item))
                .findFirst()
                .ifPresent(this::setPwdItemIndex);
    }

    public static boolean isPwdItem(SettingFuncItem item) {
        return item.getId() == 5;
    }

    private void onBindResult(ActivityResult res) {
        Intent intent = res.getData();
        // A result that carries no Intent is ignored, as is one without BIND_SUCCESS set to true.
        if (intent == null) return;
        boolean success = intent.getBooleanExtra("BIND_SUCCESS", false);
        if (success) {
            //重新加载信息
            requestBindInfo();
        }

    }

    private void onLoginResult(ActivityResult res) {
        // 登录页返回后重新加载内容
        loadSettingItems();
        if (UserUtils.isLogin()) {
            // 加载绑定信息
            requestBindInfo();
        }
    }

    public final boolean isPreLoginBound() {
        // A missing PRE_LOGIN_TYPE reads as 0, which makes this false. The phone row also needs
        // phone binding enabled in remote config and a logged-in user.
        int mLoginType = MMKV.mmkvWithID("SETTING").getInt("PRE_LOGIN_TYPE", 0);
        return ConfigProvider.instance.getConfig().isPhoneBindEnabled() && UserUtils.isLogin() && (mLoginType == 2 || mLoginType == 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every return to the screen, since login state can change while another
        // screen is on top.
        binding.tvExit.setVisibility(UserUtils.isLogin() ? View.VISIBLE : View.GONE);
    }
}
