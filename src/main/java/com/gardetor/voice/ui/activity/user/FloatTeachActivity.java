package com.gardetor.voice.ui.activity.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.binding.FloatTeachActivityBinding;

import com.blankj.utilcode.util.y1_2;
import com.just.agentweb.h1_2;
import com.just.agentweb.s1_2;
import com.just.agentweb.v_2;
import com.gardetor.voice.R;
import com.gardetor.voice.common.AppActivityVB;
import com.gardetor.voice.http.api.config.CommonConfigApi;
import com.gardetor.voice.utils.ConfigUtil;

import pn.b_2;

/**
 * 悬浮窗教程
 */
public class FloatTeachActivity extends AppActivityVB<FloatTeachActivityBinding> {
    // 教程
    public static final String POLICY_URL = "http://www.web-host.example/policy/plant_show.html?platform=android";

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
     * Read once when the activity object is created, so a later change to the common config is not
     * seen by this screen.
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
        // The -1, -1 layout params are MATCH_PARENT, so the web view fills containerLayout.
        agentWeb = com.just.agentweb.d_2.A(this).n0(binding.containerLayout,
                        new LinearLayout.LayoutParams(-1, -1))
                .c()
                .p(webChromeClient)
                .s(webViewClient)
                .k(R.layout.agentweb_error_page, -1)
                .o(com.just.agentweb.d_2.g_2.STRICT_CHECK)
                .m(v_2.d_2.DERECT).f().e().c().a();
        // This must come after the builder chain above, which is what assigns agentWeb.
        agentWeb.c.b().setHorizontalScrollBarEnabled(false);
        agentWeb.c.b().setVerticalScrollBarEnabled(false);
        // When the check on the configured floatTeachUrl holds, POLICY_URL is loaded instead, so
        // the screen never starts without an address.
        String url = y1_2.g(commonConfig.getFloatTeachUrl()) ? POLICY_URL : commonConfig.getFloatTeachUrl();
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
        agentWeb.u.b();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.u.a();
        super.onResume();
    }

    @Override
    public FloatTeachActivityBinding getBinding() {
        return FloatTeachActivityBinding.inflateWithParent(getLayoutInflater(), null, false);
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
