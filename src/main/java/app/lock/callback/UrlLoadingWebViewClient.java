package app.lock.callback;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// WebViewClient to handle URL loading within the WebView
public final class UrlLoadingWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true after loadUrl keeps every navigation inside this WebView.
        return true;
    }
}
