// Stand-in for AgentWeb (com.just.agentweb.WebChromeClient): the chrome client AgentWeb builds on.
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Subclasses that override onProgressChanged call super, which moves the progress indicator.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.setProgress(newProgress);
        }
    }
}
