/*
 * Abstract base activity whose layout comes from a ViewBinding supplied by getBinding. setupLayout
 * sets that binding as the content view before the title bar is looked up in the root view. It
 * owns a CompositeDisposable that is disposed in onDestroy. Loading is raised by hand rather than
 * per request: showLoadingDialog and showLoadingDelayed raise loadingCount and show the dialog at
 * once, while onEnd and dismissLoading lower it and hide the dialog at zero. Failures toast their
 * message unless showErrorMessage is false.
 */
package com.gardetor.voice.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.gardetor.base.BaseActivity;
import com.gardetor.voice.R;
import com.gardetor.voice.http.model.HttpData;

import action.LoadingAware;
import action.TitleBarProvider;

import callback.HttpCallback;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import okhttp3.Call;

import com.gyf.immersionbar.ImmersionBar;

import ui.LoadingDialog;

/**
 * desc : Activity 业务基类
 */
public abstract class AppActivityVB<T extends ViewBinding> extends BaseActivity implements TitleBarProvider,LoadingAware ,HttpCallback<Object> {

    /**
     * Assigned once in setupLayout from getBinding; it is null before that call.
     */
    public T binding;

    public TitleBar titleBar;
    public ImmersionBar loadingHelper;

    public LoadingDialog loadingDialog;
    public int loadingCount;

    /**
     * Set to false to stop onFail from toasting error messages.
     */
    public boolean showErrorMessage = true;

    /**
     * Holds subscriptions tied to this activity so they can all be disposed together in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called once, from setupLayout, and the root of the returned binding becomes the content
     * view.
     */
    public abstract T getBinding();

    @Override
    public void setupLayout() {
        super.setupLayout();
        this.binding = getBinding();
        // The content view must be set before getTitleBar runs, because the title bar is searched
        // for in the root view.
        setContentView(binding.getRoot());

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
        if (isLoadingShowing())
            loadingDialog.dismiss();
        loadingDialog = null;
        // dispose cancels every held subscription, and any subscription added afterwards is
        // disposed at once.
        disposables.dispose();
        disposables.clear();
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
    }

    /**
     * Requests do not raise loadingCount here, yet each end still lowers it, so request ends share
     * the count with showLoadingDialog and showLoadingDelayed.
     */
    @Override
    public void onEnd(Call call) {
        dismissLoading();
    }

    @Override
    public void onSucceed(Object result) {
        if (result instanceof HttpData) {
        }
    }

    @Override
    public void onFail(Exception e) {
        if (showErrorMessage) {
            toast(e.getMessage());
        }
    }

    /**
     * Floors the count at zero and hides the dialog only when the count reaches zero. Nothing
     * changes once the activity is finishing or destroyed.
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

    // Replaces any visible loading dialog with a new one showing the given message
    public void showLoadingDialog(String message, boolean cancelable) {
        if (!isFinishing() && !isDestroyed()){
            // The count is raised even though the dialog is replaced, so each call needs its own
            // dismissLoading before the dialog closes: two calls need two dismissals.
            loadingCount++;
            if (loadingCount > 0 && !isFinishing() && !isDestroyed()){
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                loadingDialog = new LoadingDialog.Builder(this)
                        .setCancelable(cancelable)
                        .setMessage(message)
                        .create();
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }
        }
    }

    /**
     * Shows the dialog at once with no delay. The cancelable flag applies only when no dialog
     * exists yet, because an existing dialog is reused as it was built.
     */
    public void showLoadingDelayed(boolean cancelable) {
        if (!isFinishing() && !isDestroyed()){
            loadingCount++;
            if (loadingCount > 0 && !isFinishing() && !isDestroyed()){
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog.Builder(this)
                            .setCancelable(cancelable)
                            .create();
                }
                if (!loadingDialog.isShowing())
                    loadingDialog.show();
            }
        }
    }
}
