package com.gardetor.voice.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.ActivityQuestionBinding;

import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;

import pn.b_2;

/**
 * 常见问题
 */
public class QuestionActivity extends AppActivityVB<ActivityQuestionBinding> {
    public com.just.agentweb.d_2 agentWeb;

    public final s1_2 webViewClient = new s1_2(0) {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            b_2.i("BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    public final h1_2 webChromeClient = new h1_2(null) {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * The url extra set here is the page that initViews loads.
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
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills container.
        agentWeb = com.just.agentweb.d_2.A(this).n0(binding.container,
                        new LinearLayout.LayoutParams(-1, -1))
                .c()
                .p(webChromeClient)
                .s(webViewClient)
                .k(R.layout.agentweb_error_page, -1)
                .o(com.just.agentweb.d_2.g_2.STRICT_CHECK)
                .m(v_2.d_2.DERECT).f().e().c().a();
        // Taken from the extra set by start(). Unlike FloatTeachActivity, there is no fallback
        // address.
        String url = getIntent().getStringExtra("url");
        // This must come after the builder chain above, which is what assigns agentWeb.
        agentWeb.c.b().setHorizontalScrollBarEnabled(false);
        agentWeb.c.b().setVerticalScrollBarEnabled(false);
        agentWeb.t.h(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        b_2.i("onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.u.onDestroy();
    }

    @Override
    public void onPause() {
        // The agentWeb call runs before super.onPause here and before super.onResume below. Keep
        // both orders matched.
        agentWeb.u.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.u.a();
        super.onResume();
    }

    @Override
    public ActivityQuestionBinding getBinding() {
        return ActivityQuestionBinding.inflate(getLayoutInflater(), null, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to agentWeb first. Only when it reports them as handled is the activity's own
        // key handling skipped.
        if (agentWeb.x(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
