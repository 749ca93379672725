/*
 * Shows a full-screen WebView with JavaScript enabled and a jsBridge object that page scripts can
 * call. It then records itself in WebviewStatics, marks the webview ready and dispatches
 * WEBVIEW_COMPLETE on the event bus as one of the start-up events. Back presses walk the WebView
 * history, and once no history is left they run webview task 1 directly on the calling thread.
 */
package com.webshell.app.qrgrass;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.events.AnalyticsEvent;
import app.events.ContentPayload;
import app.webbridge.JsBridge;
import app.webbridge.WebviewStatics;
import app.webbridge.WebviewTaskRunnable;

public class WebviewActivity extends Activity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.webView = new WebView(this);
        this.webView.getSettings().setJavaScriptEnabled(true);
        JsBridge jsBridge = new JsBridge();
        jsBridge.context = this;
        this.webView.addJavascriptInterface(jsBridge, "jsBridge");
        setContentView(this.webView);
        WebviewStatics.webview = this;
        WebviewStatics.webviewReady = Boolean.TRUE;
        ContentPayload.getEventBus().dispatch(AnalyticsEvent.WEBVIEW_COMPLETE, "WebView 准备完成");
    }

    @Override
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            new WebviewTaskRunnable(1).run();
        }
    }
}
