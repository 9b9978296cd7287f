/* Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb), not served by any registry: forwards
 * the page's life cycle to the AgentWeb's WebView. */
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    /** Stops loading, takes the WebView out of its parent and destroys it. */
    void onDestroy();
}
