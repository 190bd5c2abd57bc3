package com.gardetor.voice.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.gardetor.voice.common.AppActivity;

/**
 * Starts the app again from its launcher screen, in a new task that replaces the old one, and
 * closes. It runs in the app's main process, so the crash screen (own process) can use it.
 */
public final class RestartActivity extends AppActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RestartActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
