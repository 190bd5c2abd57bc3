/*
 * Base for fragments hosted by a BaseActivity subclass A, giving them the host's result-callback
 * starts, nested key-event delivery and a view lifecycle driven by the layout id. onAttach stores
 * the host in activity and onDetach clears it; onCreateView inflates getLayoutId into rootView and
 * calls initView, and onDestroyView clears rootView. dataLoaded is reset whenever a view is
 * created and on destroy, so onResume calls initData only on the first resume after a view is
 * created. Later resumes go to onReturnVisible or onVisibilityChanged(false), depending on the
 * host's lifecycle state.
 */
package com.gardetor.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import ui.ArgumentsProvider;
import ui.ContextProvider;
import ui.Dismissable;
import ui.Finishable;
import ui.ViewFinder;
import ui.ViewProvider;

public abstract class BaseFragment<A extends BaseActivity> extends Fragment implements ContextProvider,
        ViewProvider, ViewFinder, ArgumentsProvider, Finishable, Dismissable {
    public View rootView;
    /**
     * Null before onAttach and after onDetach, so getBaseActivity and the start methods that go
     * through it need an attached fragment.
     */
    public A activity;
    public boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must actually be of type A for this field to be used as one.
        activity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataLoaded = false;
        release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    public void startActivityWithCallback(Intent intent, BaseActivity.OnResultCallback callback) {
        getBaseActivity().startActivityWithCallbackAndOptions(intent, null, callback);
    }

    public void startActivityClassWithCallback(Class<? extends Activity> clazz, BaseActivity.OnResultCallback callback) {
        getBaseActivity().startActivityClassWithCallback(clazz, callback);
    }

    /**
     * Called by BaseActivity.dispatchKeyEvent and recursively by parent fragments, so delivery is
     * depth-first: the deepest resumed BaseFragment is asked before its parents, and the activity
     * only if all of them return false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Resumed child fragments get the key event first
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment
                    && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }

        // ACTION_DOWN and ACTION_UP go to onKeyDown and onKeyUp, which subclasses override and
        // which return false by default; any other action is not consumed.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return onKeyDown(event.getKeyCode(), event);

            case KeyEvent.ACTION_UP:
                return onKeyUp(event.getKeyCode(), event);

            default:
                return false;
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public Bundle getArgs() {
        return getArguments();
    }

    public void finishActivity() {
        // Does nothing when detached, and skips a host that is already finishing or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    public void startActivityWithCallbackAndOptions(Intent intent, Bundle options,
                                                    BaseActivity.OnResultCallback callback) {
        getBaseActivity().startActivityWithCallbackAndOptions(intent, options, callback);
    }

    public Application getApp() {
        return activity != null ? activity.getApplication() : null;
    }

    public A getBaseActivity() {
        return activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a new fragment's first resume finds dataLoaded false, so it loads data and
        // reports itself visible; after a pause and a later resume, dataLoaded is true, so only
        // onReturnVisible or onVisibilityChanged(false) runs.
        if (!dataLoaded) {
            // First resume after the view was created
            dataLoaded = true;
            initData();
            onVisibilityChanged(true);
        } else if (activity != null
                && activity.getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            onReturnVisible();
        } else {
            onVisibilityChanged(false);
        }
    }

    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Called from onResume: true on the first resume, false on later resumes
     * while the activity is not in the STARTED state.
     */
    public void onVisibilityChanged(final boolean visible) {
    }

    /**
     * Called on a later resume while the activity is in the STARTED state.
     */
    public void onReturnVisible() {
    }

    @NonNull
    @Override
    public View getView() {
        // Returns rootView, which is null before onCreateView, after onDestroyView, and whenever
        // getLayoutId is 0 or less.
        return rootView;
    }

    @Override
    public <V extends View> V findViewById(@IdRes int id) {
        // Searches only this fragment's own layout; rootView must be set, which holds only between
        // onCreateView and onDestroyView.
        return rootView.findViewById(id);
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning early leaves rootView unset and skips initView.
        if (getLayoutId() <= 0) {
            return null;
        }

        // Resetting here means a view that is recreated after onDestroyView, for example from the
        // back stack, runs initData again on its next resume.
        dataLoaded = false;
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is set first, so initView can call findViewById.
        initView();
        return rootView;
    }

    /**
     * A value of 0 or less creates no view.
     */
    public abstract int getLayoutId();

}
