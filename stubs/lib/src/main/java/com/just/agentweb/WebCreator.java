/* Stand-in for AgentWeb's WebCreator (com.just.agentweb), not served by any registry: gives the
 * WebView an AgentWeb created. */
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
