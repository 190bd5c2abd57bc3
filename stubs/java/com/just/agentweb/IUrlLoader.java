// Stand-in for AgentWeb (com.just.agentweb.IUrlLoader): loads a URL into AgentWeb's WebView.
package com.just.agentweb;

public interface IUrlLoader {

    void loadUrl(String url);
}
