/*
 * Thin wrappers over platform calls. One builds a DelegateLastClassLoader that searches dexPath
 * before the given parent, one sets a no-op text classifier on an AdWebView, and one makes an
 * activity show when locked. noOp does nothing.
 */
package ads.util;

import dramerex.AdWebView;

import android.view.textclassifier.TextClassifier;

import androidx.activity.ComponentActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class PlatformCompat {
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String dexPath) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static void noOp() {
    }

    public static void disableTextClassifier(AdWebView webView) {
        webView.setTextClassifier(TextClassifier.NO_OP);
    }

    public static void showWhenLocked(ComponentActivity componentActivity) {
        componentActivity.setShowWhenLocked(true);
    }
}
