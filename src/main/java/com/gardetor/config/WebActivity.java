package com.gardetor.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import app.binding.ActivityQuestionBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;

/**
 * In-app browser: the page at the url extra under a title bar showing the title extra (agreements,
 * policies and other pages the app links to).
 */
public class WebActivity extends AppActivityVB<ActivityQuestionBinding> {
    public AgentWeb agentWeb;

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
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ActivityQuestionBinding getBinding() {
        return ActivityQuestionBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public void initViews() {
        setTitle(getString("title"));
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.container,
                        new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb().ready().get();
        agentWeb.getUrlLoader().loadUrl(getString("url"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
    }

    /**
     * Back first walks back through the pages opened inside the browser.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
