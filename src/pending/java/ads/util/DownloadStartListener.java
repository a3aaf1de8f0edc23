/*
 * Passes each WebView download start, with its URL, user agent, content disposition, MIME type and
 * length, unchanged to DownloadHandler.handleDownload.
 */
package ads.util;

import dramerex.DownloadHandler;

import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    @Override  // android.webkit.DownloadListener
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        DownloadHandler.handleDownload(url, userAgent, contentDisposition, mimeType, contentLength);
    }
}
