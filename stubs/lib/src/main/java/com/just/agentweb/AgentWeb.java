/* Stand-in for AgentWeb (com.just.agentweb), not served by any registry: builds a real
 * android.webkit.WebView inside the given parent with the given layout params, settings and
 * client, and gives access to loading, settings, back navigation and life cycle. */
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class AgentWeb {
    private final WebView webView;
    private final IAgentWebSettings settings;

    private final IUrlLoader urlLoader = new IUrlLoader() {
        @Override
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        @Override
        public void reload() {
            webView.reload();
        }

        @Override
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    };

    private final IEventHandler eventHandler = new IEventHandler() {
        @Override
        public boolean back() {
            if (!webView.canGoBack()) return false;
            webView.goBack();
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && back();
        }
    };

    private final WebLifeCycle lifeCycle = new WebLifeCycle() {
        @Override
        public void onResume() {
            webView.onResume();
        }

        @Override
        public void onPause() {
            webView.onPause();
        }

        @Override
        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    };

    private AgentWeb(AgentBuilder b) {
        IndicatorWebView view = new IndicatorWebView(b.activity, b.indicator);
        webView = view;
        settings = b.settings != null ? b.settings : AbsAgentWebSettings.getInstance();
        settings.toSetting(webView);
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new android.webkit.WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView v, int newProgress) {
                view.setIndicatorProgress(newProgress);
            }
        });
        // The WebView is added straight to the parent and draws its own progress line, whereas
        // AgentWeb puts it inside a frame layout of its own and shows the indicator as a separate
        // view above it.
        b.parent.addView(webView, b.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) throw new NullPointerException("activity == null");
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public IEventHandler getIEventHandler() {
        return eventHandler;
    }

    /** Handles KEYCODE_BACK by going back in the WebView when it can; returns whether it did. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return eventHandler.onKeyDown(keyCode, event);
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private IAgentWebSettings settings;
        private android.webkit.WebViewClient webViewClient;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** Draws a loading progress line at the top of the WebView. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebViewClient(android.webkit.WebViewClient client) {
            this.webViewClient = client;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("setAgentWebParent was not called");
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // ready() does nothing here because the constructor has already applied the settings,
            // the clients and the parent, whereas in AgentWeb ready() is where that setup runs,
            // and go() calls it first if it was skipped.
            return this;
        }

        /** Hands {@code url} to the WebView as it is given, empty or not, and returns the AgentWeb. */
        public AgentWeb go(String url) {
            agentWeb.urlLoader.loadUrl(url);
            return agentWeb;
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }

    /** A WebView that, when the indicator is on, draws the loading progress as a line on top. */
    private static final class IndicatorWebView extends WebView {
        private final boolean indicator;
        private final Paint paint = new Paint();
        private int progress = 100;

        IndicatorWebView(Context context, boolean indicator) {
            super(context);
            this.indicator = indicator;
            paint.setColor(0xFF2196F3);
        }

        void setIndicatorProgress(int newProgress) {
            progress = newProgress;
            if (indicator) invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (indicator && progress < 100) {
                float height = 3 * getResources().getDisplayMetrics().density;
                float left = getScrollX();
                float top = getScrollY();
                canvas.drawRect(left, top, left + getWidth() * progress / 100f, top + height, paint);
            }
        }
    }
}
