// Stand-in for AgentWeb (com.just.agentweb.IWebCreator): gives the WebView AgentWeb made.
package com.just.agentweb;

import android.webkit.WebView;

public interface IWebCreator {

    WebView getWebView();
}
