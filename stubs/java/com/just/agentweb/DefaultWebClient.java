// Stand-in for AgentWeb (com.just.agentweb.DefaultWebClient): holds the OpenOtherPageWays option.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /** What a link to another app's scheme (not http/https) does. */
    public enum OpenOtherPageWays {
        /** Opens the app that handles the link at once. */
        DERECT
    }
}
