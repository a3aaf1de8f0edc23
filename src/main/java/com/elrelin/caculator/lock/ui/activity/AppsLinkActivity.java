package com.elrelin.caculator.lock.ui.activity;

import android.app.DownloadManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.elrelin.caculator.lock.ui.BaseActivity;

import app.lock.callback.BrowserDownloadListener;
import app.lock.callback.NoOpWebChromeClient;
import app.lock.callback.UrlLoadingWebViewClient;
import app.ui.binding.ActivityAppsLinkBinding;
import callbacks.EventReceiver;

/**
 * Shows a web page of more apps; links open inside the page (UrlLoadingWebViewClient), and an APK
 * downloaded from it (BrowserDownloadListener 0) is installed when the download completes
 * (EventReceiver 4).
 */
public class AppsLinkActivity extends BaseActivity {
    public ActivityAppsLinkBinding binding;

    public WebView webView;

    /** The page shown ("key_url"). */
    public String pageUrl;

    public DownloadManager downloadManager;

    public final EventReceiver downloadReceiver = new EventReceiver(4, this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppsLinkBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        webView = binding.webView;
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        webView.setWebViewClient(new UrlLoadingWebViewClient());
        webView.setWebChromeClient(new NoOpWebChromeClient());
        webView.setDownloadListener(new BrowserDownloadListener(this, 0));
        pageUrl = getIntent().getStringExtra("key_url");
        if (pageUrl != null) {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    protected void onDestroy() {
        // The download receiver is registered only once a download starts, so it may be absent.
        try {
            unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }
}
