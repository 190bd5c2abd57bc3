package com.gardetor.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gardetor.voice.ui.activity.user.QuestionActivity;

/**
 * In-app browser: the page at the url extra under a title bar showing the title extra (agreements,
 * policies and other pages the app links to). The page itself is QuestionActivity's web screen.
 */
public class WebActivity extends QuestionActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Some callers pass a context that is not an activity (a dialog's or the application's).
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        setTitle(getString("title"));
        super.initViews();
    }
}
