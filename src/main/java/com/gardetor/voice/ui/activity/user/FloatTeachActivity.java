/*
 * Shows a tutorial web page inside an AgentWeb view hosted by containerLayout. initViews builds
 * the AgentWeb with the logging WebViewClient and the pass-through WebChromeClient, hides both
 * scroll bars, then loads the URL from the common config, falling back to POLICY_URL when that
 * value is empty. The activity's pause, resume and destroy callbacks are forwarded to AgentWeb's
 * WebLifeCycle, and key presses go to AgentWeb first, so agentWeb must be built in initViews
 * before any of those run.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.FloatTeachActivityBinding;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import timber.log.Timber;

/**
 * 悬浮窗教程
 */
public class FloatTeachActivity extends AppActivityVB<FloatTeachActivityBinding> {
    // 教程
    public static final String POLICY_URL = "http://www.web-host.example/policy/plant_show.html?platform=android";

    /**
     * Built in initViews; every lifecycle and key override dereferences it without a null check.
     */
    public AgentWeb agentWeb;

    /**
     * Logs each page start and leaves URL routing to AgentWeb's default client behaviour.
     */
    public final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.i("BaseWebActivity onPageStarted");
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

    /**
     * Read once when the activity object is constructed, so a config change made afterwards is not
     * seen until the activity is recreated.
     */
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // Both -1 values are MATCH_PARENT, so the web view fills the container; STRICT_CHECK and
        // interceptUnkownUrl are passed straight to AgentWeb, and the chain ends with get(), which
        // returns the built AgentWeb instance.
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.containerLayout,
                        new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).interceptUnkownUrl().createAgentWeb().ready().get();
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
        // StringUtils.isEmpty treats null and "" alike, so a config without a tutorial URL still
        // loads POLICY_URL.
        String url = StringUtils.isEmpty(commonConfig.getFloatTeachUrl()) ? POLICY_URL : commonConfig.getFloatTeachUrl();
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.i("onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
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
    public FloatTeachActivityBinding getBinding() {
        return FloatTeachActivityBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, true is returned and the activity's default handling is
        // skipped; otherwise the event falls through to super.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
