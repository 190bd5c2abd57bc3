/*
 * Displays a web page whose URL is passed in the "url" extra, normally through start. initViews
 * builds an AgentWeb in the container view with a logging WebViewClient and a pass-through
 * WebChromeClient, hides the scroll bars and loads the URL. Pause, resume and destroy are
 * forwarded to AgentWeb's WebLifeCycle, and key events go to AgentWeb before the activity, so all
 * of these rely on agentWeb being built in initViews.
 */
package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.ActivityQuestionBinding;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;

import timber.log.Timber;

/**
 * 常见问题
 */
public class QuestionActivity extends AppActivityVB<ActivityQuestionBinding> {
    public AgentWeb agentWeb;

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
     * Puts the URL under the "url" key that initViews reads back, so callers using this helper
     * always match that key.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The -1 layout parameters mean MATCH_PARENT for both width and height; the chain ends
        // with get(), which returns the built AgentWeb.
        agentWeb = AgentWeb.with(this).setAgentWebParent(binding.container,
                        new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT).interceptUnkownUrl().createAgentWeb().ready().get();
        // Read directly from the intent extras; it is null if the activity was started without the
        // "url" key.
        String url = getIntent().getStringExtra("url");
        agentWeb.getWebCreator().getWebView().setHorizontalScrollBarEnabled(false);
        agentWeb.getWebCreator().getWebView().setVerticalScrollBarEnabled(false);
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
    public ActivityQuestionBinding getBinding() {
        return ActivityQuestionBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when AgentWeb consumes the key, skipping the activity's own handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
