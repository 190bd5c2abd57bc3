/*
 * Abstract base activity that wires up a title bar, status bar styling and a counted loading
 * dialog, and acts as its own HTTP callback. Each request enters through onStart, which raises
 * loadingCount and shows the dialog 300 ms later. It leaves through onEnd, which lowers the count
 * and hides the dialog at zero. setupLayout hooks up the lazily found title bar and applies the
 * ImmersionBar setup, which subclasses tune through shouldDimBackground and shouldInitStatusBar.
 * Results end as toasts: the server message on an HttpData success, or the exception message on a
 * failure.
 */
package com.gardetor.voice.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hjq.bar.TitleBar;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.http.model.HttpData;

import action.LoadingAware;
import action.TitleBarProvider;

import callback.HttpCallback;

import okhttp3.Call;

import com.gyf.immersionbar.ImmersionBar;

import ui.LoadingDialog;

/**
 * desc : Activity 业务基类
 */
public abstract class AppActivity extends BaseActivity implements TitleBarProvider,LoadingAware ,HttpCallback<Object> {

    public TitleBar titleBar;
    public ImmersionBar loadingHelper;

    public LoadingDialog loadingDialog;
    /**
     * Number of pending loading requests. The dialog is shown only while this is above zero and is
     * hidden when it returns to zero.
     */
    public int loadingCount;

    // Shows the loading dialog only while at least one request is still pending
    public final void showLoadingDialog() {
        if (loadingCount > 0 && !isFinishing() && !isDestroyed()){
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(this)
                        .setCancelable(false)
                        .create();
            }
            if (!loadingDialog.isShowing())
                loadingDialog.show();
        }
    }

    /**
     * Raises the count at once but shows the dialog only 300 ms later, so a fast request never
     * flashes it: a start at 0 ms gives count 1, an end at 100 ms gives 0, and the delayed call
     * then shows nothing.
     */
    public void showLoadingDelayed() {
        if (!isFinishing() && !isDestroyed()){
            loadingCount++;
            postDelayed(()->{showLoadingDialog();},300L);
        }
    }

    /**
     * Never goes below zero, so an extra onEnd is harmless. With two overlapping requests, the
     * first end leaves 1 and keeps the dialog up; the second reaches 0 and hides it.
     */
    public void dismissLoading() {
        if (!isFinishing() && !isDestroyed()){
            if (loadingCount > 0)
                loadingCount--;
            if (loadingCount == 0){
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }
    @Override
    public void setupLayout() {
        super.setupLayout();
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        if (shouldInitStatusBar()){
            getLoadingHelper().init();
            if (getTitleBar()!=null)
                ImmersionBar.setTitleBar(this, getTitleBar());
        }
    }

    /**
     * {@link TitleBarProvider}
     */
    @Nullable
    @Override
    public TitleBar getTitleBar() {
        // Searched for in the root view and cached. A null result is not cached, so the search
        // repeats on the next call.
        if (titleBar == null)
            titleBar = findTitleBar(this.getRootView());
        return titleBar;
    }

    @NonNull
    public ImmersionBar createLoadingHelper() {
        return ImmersionBar.with(this).statusBarDarkFont(shouldDimBackground(), 0.2f)
               .navigationBarColor(R.color.white)
               .autoDarkModeEnable(true, 0.2f);
    }

    @NonNull
    public ImmersionBar getLoadingHelper() {
        if (loadingHelper == null)
            loadingHelper = createLoadingHelper();
        return loadingHelper;
    }

    public boolean shouldDimBackground(){
        return true;
    }

    public boolean shouldInitStatusBar(){
        return true;
    }

    @Override
    public void setTitle(@StringRes int id) {
        setTitle(getString(id));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (getTitleBar() != null)
            getTitleBar().setTitle(title);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.left_in_activity, R.anim.left_out_activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed before the reference is dropped so the dialog's window does not outlive the
        // activity.
        if (isLoadingShowing())
            loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.right_in_activity, R.anim.right_out_activity);
    }

    @Override
    public void onStart(Call call) {
        // Each call here must be matched by an onEnd call, or the count stays above zero and the
        // dialog stays up.
        showLoadingDelayed();
    }

    @Override
    public void onEnd(Call call) {
        dismissLoading();
    }

    @Override
    public void onSucceed(Object result) {
        // Only HttpData results produce a toast, showing the server message; other result types
        // are ignored.
        if (result instanceof HttpData) {
            toast(((HttpData<?>) result).getMsg());
        }
    }

    @Override
    public void onFail(Exception e) {
        toast(e.getMessage());
    }
}
