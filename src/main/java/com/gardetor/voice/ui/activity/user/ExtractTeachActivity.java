package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.ActivityExtractTeachBinding;

import com.just.agentweb.d_2;
import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;

import debuglog.DebugLog;

public class ExtractTeachActivity extends AppActivityVB<ActivityExtractTeachBinding> {

    /**
     * The url is passed under "url" and read back in initViews.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ExtractTeachActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public d_2 agentWeb;
    public final s1_2 webViewClient = new s1_2(0) {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            DebugLog.i("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the default, so no links are intercepted here.
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public final h1_2 webChromeClient = new h1_2(null) {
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
        // A layout param of -1 is MATCH_PARENT, so the web view fills the container in both
        // directions.
        agentWeb = d_2.A(this)
                .n0(binding.container, new LinearLayout.LayoutParams(-1, -1))
                .c()
                .p(webChromeClient)
                .s(webViewClient)
                .k(R.layout.agentweb_error_page, -1)
                .o(d_2.g_2.STRICT_CHECK)
                .m(v_2.d_2.DERECT)
                .f()
                .e()
                .c()
                .a();

        String url = getIntent().getStringExtra("url");
        WebView webView = agentWeb.c.b();
        // Only scrollbar visibility changes; scrolling itself is unaffected.
        webView.setHorizontalScrollBarEnabled(false);//滚动条相关的设置
        webView.setVerticalScrollBarEnabled(false);
        agentWeb.t.h(url);
    }


    @Override
    public void onActivityResult(int onResult, int resultCode, Intent data) {
        DebugLog.i("onResult:" + onResult + " onResult:" + resultCode);
        super.onActivityResult(onResult, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // agentWeb is assigned in initViews, and these lifecycle calls depend on that having run.
        agentWeb.u.onDestroy();
    }

    @Override
    public void onPause() {
        agentWeb.u.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.u.a();
        super.onResume();
    }

    @Override
    public ActivityExtractTeachBinding getBinding() {
        return ActivityExtractTeachBinding.inflateWithParent(getLayoutInflater(), null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from agentWeb.x counts as handled and skips the activity's default, such
        // as finishing on back.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
