/*
 * Shows the web page passed in the "url" extra inside binding.container using AgentWeb. The web
 * view's pause, resume and destroy calls follow the activity's lifecycle, and key presses go to
 * AgentWeb first.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.ActivityExtractTeachBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;

import log.Logger;

public class ExtractTeachActivity extends AppActivityVB<ActivityExtractTeachBinding> {

    /**
     * Puts the URL under the "url" extra that initViews reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExtractTeachActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public AgentWeb agentWeb;
    /**
     * Logs page starts; URL loading keeps the default decision.
     */
    public final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.i("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The web view fills the container (-1 means match parent) and shows the
        // agentweb_error_page layout on main-frame errors. Strict security checks are on, other
        // pages open directly, and unknown URLs are intercepted.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();

        String url = getIntent().getStringExtra("url");
        WebView webView = agentWeb.getWebCreator().getWebView();
        // Hides both scroll bars on the created web view.
        webView.setHorizontalScrollBarEnabled(false);//滚动条相关的设置
        webView.setVerticalScrollBarEnabled(false);
        agentWeb.getUrlLoader().loadUrl(url);
    }


    @Override
    public void onActivityResult(int onResult, int resultCode, Intent data) {
        // Logs the request code and the result code.
        Logger.i("onResult:" + onResult + " onResult:" + resultCode);
        super.onActivityResult(onResult, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own teardown.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        // The web view pauses before the activity does.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The web view resumes before the activity does.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public ActivityExtractTeachBinding getBinding() {
        return ActivityExtractTeachBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key consumed by AgentWeb stops here; other keys get the default handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
