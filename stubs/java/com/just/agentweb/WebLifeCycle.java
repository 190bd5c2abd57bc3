// Stand-in for AgentWeb (com.just.agentweb.WebLifeCycle): forwards the screen's lifecycle to AgentWeb's WebView.
package com.just.agentweb;

public interface WebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
