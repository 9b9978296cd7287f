/* Stand-in for AgentWeb's IUrlLoader (com.just.agentweb), not served by any registry: loads pages
 * into the AgentWeb's WebView. */
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);
}
