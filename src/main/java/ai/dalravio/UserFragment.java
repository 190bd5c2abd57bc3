/*
 * Runs the user tab of HomeActivity. It fills a header with login state, nickname, ID, avatar and
 * VIP status, and a list of function entries. Login, settings and profile pages are opened through
 * result launchers, and each return redraws the header. onResume fetches fresh user info when
 * logged in. Every UserInfo, whether fetched or posted to UserLiveData, goes through saveUserInfo,
 * which stores it, redraws the view and notifies HomeActivity through its refreshWorkerLiveData
 * and booleanEventLiveData.
 */
package ai.dalravio;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import aop.SingleClick;

import app.adapter.UserFuncAdapter;
import app.binding.UserFragmentBinding;

import base.AppBaseFragment;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.gardetor.config.WebActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.data.RefreshWorker;
import com.gardetor.voice.data.UserFuncEntity;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.http.api.user.UserInfo;
import com.gardetor.voice.http.api.user.UserInfoApi;
import com.gardetor.voice.ui.activity.home.HomeActivity;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.ui.activity.user.InviteActivity;
import com.gardetor.voice.ui.activity.user.QuestionActivity;
import com.gardetor.voice.ui.activity.user.ReportActivity;
import com.gardetor.voice.ui.activity.user.SettingActivity;
import com.gardetor.voice.ui.activity.user.TeachActivity;
import com.gardetor.voice.ui.activity.user.UserInfoActivity;
import com.gardetor.voice.ui.activity.vip.SubscribeActivity;
import com.gardetor.voice.ui.activity.vip.VipActivity;
import com.gardetor.voice.ui.dialog.user.CustomerDialog;
import com.gardetor.voice.utils.ApiUtil;
import com.gardetor.voice.utils.AppUtils;
import com.gardetor.voice.utils.ConfigUtil;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.UserLiveData;
import com.gardetor.voice.utils.login.UserUtils;

import log.Logger;

import com.gyf.immersionbar.ImmersionBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Locale;
import com.gardetor.voice.utils.IntentParam;
import com.gardetor.voice.data.TeachType;

/**
 * 用户信息
 */
public final class UserFragment extends AppBaseFragment<UserFragmentBinding> {

    /**
     * Filled by initFunctionList. Item clicks branch on each entry's id, not on its position.
     */
    public final UserFuncAdapter adapter = new UserFuncAdapter();

    /**
     * Set only in onAttach when the host is a HomeActivity. saveUserInfo and onLoginResult post to
     * its LiveData.
     */
    public HomeActivity homeActivity;

    /**
     * Opens both LoginActivity and SettingActivity. The result goes to onLoginResult, so returning
     * from either page rechecks login state and redraws the header.
     */
    public ActivityResultLauncher<Intent> loginLauncher;

    /**
     * Opens UserInfoActivity. The result is ignored, and the header is simply redrawn, since the
     * profile may have changed.
     */
    public ActivityResultLauncher<Intent> userInfoLauncher;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public UserFragmentBinding createBinding() {
        return UserFragmentBinding.inflate(getLayoutInflater(), null, false);
    }

    /**
     * Entries are shown in the order teach, question, comment, contact, with ids 0, 9, 1 and 4.
     * For example, tapping position 1 reads id 9 and opens the question page.
     */
    public final void initFunctionList() {
        ArrayList<UserFuncEntity> list = new ArrayList<>();
        list.add(new UserFuncEntity(0, R.drawable.ic_teach, getString(R.string.teach)));
        list.add(new UserFuncEntity(9, R.drawable.ic_question, getString(R.string.question)));
        list.add(new UserFuncEntity(1, R.drawable.ic_comment, getString(R.string.user_comment)));
        list.add(new UserFuncEntity(4, R.drawable.ic_customer, getString(R.string.user_contact)));
        adapter.setList(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
                // The id is looked up from the item at the tapped position, so reordering the list
                // above does not change what each entry does.
                int id = UserFragment.this.adapter.getItem(position).getId();

                switch (id) {
                    case 0:
                        startActivity(new Intent(getContext(), TeachActivity.class).putExtra(IntentParam.TEACH_TYPE, TeachType.TEACH));
                        break;
                    case 1:
                        AppUtils.goToAppMarket(UserFragment.this.activity);
                        break;
                    case 2:
                        WebActivity.start(getContext(), getString(R.string.private_protocol), "http://www.policy-host.example/policy/privacy.html?package_name=com.gardetor.voice");
                        break;
                    case 3:
                        WebActivity.start(getContext(), getString(R.string.user_agreement), "http://www.policy-host.example/policy/user_agreement.html?package_name=com.gardetor.voice");
                        break;
                    case 4:
                        showCustomerDialog();
                        break;
                    case 5:
                        loginLauncher.launch(new Intent(UserFragment.this.activity, SettingActivity.class));
                        break;
                    case 7:
                        startActivity(SubscribeActivity.class);
                        break;
                    case 9:
                        // With no common config loaded, the question entry does nothing, and the
                        // method returns before the switch ends.
                        CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
                        if (common == null) {
                            return;
                        }
                        QuestionActivity.start(UserFragment.this.activity, common.getQuestionUrl());
                        break;
                    default:
                        Logger.log("id:" + id);
                        break;
                }

            }
        });
    }

    /**
     * The ActivityResult itself is not read; only the current login state matters. If the user is
     * not logged in on return, false is posted to HomeActivity's booleanEventLiveData before the
     * header is redrawn.
     */
    private void onLoginResult(ActivityResult result) {
        if (!UserUtils.isLogin()) {
            homeActivity.booleanEventLiveData.postValue(false);
        }
        refreshUserView();
    }

    private void onSettingResult(ActivityResult result) {
        refreshUserView();
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, binding.toolbar);
        // Routes taps on these five views to this fragment's onClick.
        setOnClickListener(this, binding.nickNameText, binding.reportIcon, binding.vipBackground, binding.settingIcon, binding.inviteTipIcon);
        binding.funcList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.funcList.setAdapter(adapter);
        initFunctionList();

        // The header is drawn from locally stored user data first, before any network refresh in
        // onResume.
        refreshUserView();
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLoginResult);
        userInfoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> refreshUserView());

        // Any UserInfo posted to the shared UserLiveData is handled exactly like a fetched one,
        // including the HomeActivity notifications.
        UserLiveData.getInstance().observe(this, this::saveUserInfo);
    }

    @Override
    public void initData() {

    }

    /**
     * Skipped when logged out. Because onResume calls it, every return to this tab starts a fetch.
     */
    private void refreshUserInfo() {
        if (!UserUtils.isLogin()) {
            return;
        }
        ApiUtil.getInstance().getUserInfo(this, result -> {
            handleLoginResult(result);
        });
    }

    /**
     * A null result is ignored, so the header keeps showing the cached user info.
     */
    public final void handleLoginResult(UserInfoApi.LoginResult result) {
        if (result == null) {
            return;
        }
        saveUserInfo(result.getUserInfo());
    }

    /**
     * The info is stored before refreshUserView runs, because the view reads it back through
     * UserUtils.getUserInfo. The RefreshWorker singleton is set to tab type 0 with mustRefresh
     * true, then posted to HomeActivity, followed by true on booleanEventLiveData.
     */
    public final void saveUserInfo(UserInfo user) {
        UserUtils.saveUserInfo(user);
        refreshUserView();
        RefreshWorker.getInstance().setWorkerTabType(0).setMustRefresh(true);
        homeActivity.refreshWorkerLiveData.postValue(RefreshWorker.getInstance());
        homeActivity.booleanEventLiveData.postValue(true);
    }

    /**
     * Resets the avatar and crown first so that nothing from a previous user lingers. It then ends
     * in one of three states: logged out, logged in without VIP, or VIP.
     */
    public final void refreshUserView() {
        binding.avatar.setImageResource(R.drawable.ic_default_avatar);
        binding.crownIcon.setVisibility(View.GONE);
        if (!UserUtils.isLogin()) {
            binding.nickNameText.setText(R.string.login_in_now);
            binding.userIdText.setVisibility(View.GONE);
            showNoVipView();
            return;
        }
        binding.userIdText.setVisibility(View.VISIBLE);
        // An empty nickname falls back to the prefix plus the numeric user ID, for example 用户1024
        // for user 1024.
        if (StringUtils.isEmpty(UserUtils.getUserInfo().getNickname())) {
            binding.nickNameText.setText(String.format(Locale.getDefault(), "用户%d", UserUtils.getUserInfo().getUserId()));
        } else {
            binding.nickNameText.setText(UserUtils.getUserInfo().getNickname());
        }
        binding.userIdText.setText(
                String.format(Locale.getDefault(), "芊芊ID:%d", UserUtils.getUserInfo().getUserId()));
        GlideUtils.loadImage(getContext(), UserUtils.getUserInfo().getAvatar(), binding.avatar);
        if (!UserUtils.isVip()) {
            showNoVipView();
            return;
        }
        binding.crownIcon.setVisibility(View.VISIBLE);
        binding.vipBackground.setImageResource(R.drawable.ic_user_vip_bg);
        // VIP places its drawable above the text, while showNoVipView places its own below.
        Drawable drawable = getDrawable(R.drawable.ic_vip_text);
        binding.vipText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
        if (UserUtils.isForeverVip()) {
            binding.vipText.setText(R.string.forever_vip);
        } else {
            // The end time is multiplied by 1000, so it is treated as seconds and turned into
            // milliseconds before formatting. For example, 60 becomes 60000.
            binding.vipText.setText(String.format(
                    "%s到期", TimeUtils.millis2String(UserUtils.getUserInfo().getVipEndTime() * 1000L, "yyyy-MM-dd")));
        }
    }

    /**
     * Clears the text so that only the no-VIP drawable and background show. It is used both when
     * logged out and for logged-in users without VIP.
     */
    public final void showNoVipView() {
        binding.vipText.setText("");
        Drawable drawable = getDrawable(R.drawable.ic_none_vip_text);
        binding.vipText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
        binding.vipBackground.setImageResource(R.drawable.ic_user_none_vip_bg);
    }

    public final void showCustomerDialog() {
        new CustomerDialog(getContext()).showPopupWindow();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            homeActivity = (HomeActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // The nickname opens login when logged out and the profile editor when logged in. The two
        // cases return through different launchers.
        if (v == binding.nickNameText) {
            // 登陆
            if (!UserUtils.isLogin()) {
                loginLauncher.launch(new Intent(activity, LoginActivity.class));
            } else {
                userInfoLauncher.launch(new Intent(activity, UserInfoActivity.class));
            }
        } else if (v == binding.reportIcon) {
            startActivity(ReportActivity.class);
        } else if (v == binding.vipBackground) {
            // The analytics event is recorded on every tap, before the login check.
            MobclickAgent.onEvent(getContext(), "VIP_center_click");
            if (UserUtils.isLogin()) {
                startActivity(VipActivity.class);
            } else {
                loginLauncher.launch(new Intent(activity, LoginActivity.class));
            }
        } else if (v == binding.settingIcon) {
            // Settings uses loginLauncher, so coming back runs onLoginResult, which posts false if
            // the user is no longer logged in.
            loginLauncher.launch(new Intent(activity, SettingActivity.class));
        } else if (v == binding.inviteTipIcon) {
            // Invite, like the VIP page, requires login; without it the login page opens instead.
            if (UserUtils.isLogin()) {
                startActivity(InviteActivity.class);
            } else {
                loginLauncher.launch(new Intent(activity, LoginActivity.class));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the server copy of the user info replaces the local copy
        // whenever the tab reappears.
        refreshUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment;
    }
}
