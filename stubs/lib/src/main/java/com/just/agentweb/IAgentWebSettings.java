/* Stand-in for AgentWeb's IAgentWebSettings (com.just.agentweb), not served by any registry: what
 * applies settings to the WebView and then gives access to them. */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
