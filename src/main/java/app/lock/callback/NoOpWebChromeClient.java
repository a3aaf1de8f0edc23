package app.lock.callback;

import android.webkit.WebChromeClient;

// No-op WebChromeClient
public final class NoOpWebChromeClient extends WebChromeClient {
}
