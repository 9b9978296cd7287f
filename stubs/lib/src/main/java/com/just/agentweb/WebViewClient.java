/* Stand-in for AgentWeb's WebViewClient (com.just.agentweb), not served by any registry: the
 * client type the app extends; it behaves as android.webkit.WebViewClient. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
