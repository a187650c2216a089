/*
 * Carries a web view, its client and a URL into a JavaScript evaluation callback, then passes the
 * returned value to the client's resource-load or page-finished handler according to an action
 * number fixed at construction.
 */
package videodownloader.videosaver.video.download.web;

import android.webkit.ValueCallback;

public final class WebViewResultCallback implements ValueCallback {
    public final int action;
    public final TouchableWebView.MyWebViewClient client;
    public final TouchableWebView webView;
    public final String url;

    public WebViewResultCallback(TouchableWebView.MyWebViewClient myWebViewClient, TouchableWebView touchableWebView, String str, int i) {
        this.action = i;
        this.client = myWebViewClient;
        this.webView = touchableWebView;
        this.url = str;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // Action 0 handles a loaded resource and every other value a finished page; the value is
        // cast to String, so the evaluated script must yield a string or null.
        switch (this.action) {
            case 0:
                TouchableWebView.MyWebViewClient.handleLoadResourceResult(this.client, this.webView, this.url, (String) obj);
                return;
            default:
                TouchableWebView.MyWebViewClient.handlePageFinishedResult(this.client, this.webView, this.url, (String) obj);
                return;
        }
    }
}
