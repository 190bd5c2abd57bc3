/*
 * Base for screens that run a fixed setup sequence on creation, send key events to resumed
 * fragments before the activity, and hide the soft keyboard when the screen finishes, starts
 * another activity or its content root is tapped. onCreate calls init, which inflates the layout
 * from getLayoutId, then calls initViews and initData, and last registers with the default
 * EventBus when eventBusEnabled is set; onDestroy unregisters under the same flag. Results of
 * started activities can go to callbacks stored in callbacks, keyed by a random request code.
 */
package com.gardetor.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import org.greenrobot.eventbus.EventBus;
import java.util.Random;

import ui.ArgumentsProvider;
import ui.ContextProvider;
import ui.Dismissable;
import ui.Finishable;
import ui.ViewFinder;

public abstract class BaseActivity extends AppCompatActivity implements ContextProvider, ArgumentsProvider, ViewFinder, Finishable, Dismissable {
    public static final int INVALID_REQUEST_CODE = -2;
    /**
     * Read in both init and onDestroy, so a subclass must set it before calling super.onCreate and
     * keep it unchanged afterwards, or registration and unregistration no longer match.
     */
    public boolean eventBusEnabled;
    /**
     * Created lazily by the first callback start; each entry stays until onActivityResult delivers
     * the result for its request code.
     */
    public SparseArray<OnResultCallback> callbacks;

    public interface OnResultCallback {
        void onResult(int resultCode, @Nullable Intent data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Resumed fragments get the key event first
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances in the RESUMED state are asked; the first one that
            // returns true consumes the event and the activity's own handling is skipped.
            if ((fragment instanceof BaseFragment) && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getArgs return the extras of the newest intent rather
        // than those of the intent that created the activity.
        setIntent(intent);
    }

    @Override
    public void finish() {
        super.finish();
        hideKeyboard(getCurrentFocus());
    }

    public void init() {
        setupLayout();
        initViews();
        initData();
        if (eventBusEnabled) {
            // Registration comes last, so events arrive only after views and data are set up.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Bundle getArgs() {
        return getIntent().getExtras();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        hideKeyboard(getCurrentFocus());
        super.startActivityForResult(intent, requestCode, options);
    }

    public void startActivityWithCallbackAndOptions(Intent intent, @Nullable Bundle options,
                                                    OnResultCallback callback) {
        if (callbacks == null) {
            callbacks = new SparseArray<>(1);
        }

        // Math.pow(2, 16) is 65536, so codes run from 0 to 65535 and INVALID_REQUEST_CODE (-2) is
        // never drawn; if a drawn code is already in callbacks, put replaces its callback.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        callbacks.put(requestCode, callback);

        startActivityForResult(intent, requestCode, options);
    }

    public void startActivityWithCallback(Intent intent, OnResultCallback callback) {
        startActivityWithCallbackAndOptions(intent, null, callback);
    }

    public void startActivityClassWithCallback(Class<? extends Activity> clazz, OnResultCallback
            callback) {
        startActivityWithCallbackAndOptions(new Intent(this, clazz), null, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A matching callback consumes the result: it runs once, is removed, and super is not
        // called; codes with no callback go to super.
        if (callbacks != null) {
            OnResultCallback callback = callbacks.get(requestCode);
            if (callback != null) {
                callback.onResult(resultCode, data);
                callbacks.remove(requestCode);
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public abstract int getLayoutId();

    public void setupLayout() {
        // A layout id of 0 or less skips both setContentView and the root click listener.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindRootClickListener();
        }
    }

    public void bindRootClickListener() {
        // Tapping empty space in the content root hides the keyboard; onRootClick is final, so
        // subclasses cannot change this behaviour.
        getRootView().setOnClickListener(view -> onRootClick(view));
    }

    public final void onRootClick(View v) {
        hideKeyboard(getCurrentFocus());
    }

    public ViewGroup getRootView() {
        // android.R.id.content is the frame that holds the inflated layout, which is why it can be
        // cast to ViewGroup.
        return (ViewGroup) findViewById(android.R.id.content);
    }

    public abstract void initViews();

    public abstract void initData();
}
