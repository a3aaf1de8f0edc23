package com.lanbenix.languagepicker.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;

/**
 * Views of the splash screen (lp_activity_splash): the progress indicator, the loading label and
 * the footer note that are hidden when the splash moves on.
 */
public final class LpActivitySplashBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressView;
    public final TextView loadingView;
    public final TextView footerView;

    public LpActivitySplashBinding(ConstraintLayout root, ProgressBar progressView, TextView loadingView, TextView footerView) {
        this.root = root;
        this.progressView = progressView;
        this.loadingView = loadingView;
        this.footerView = footerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LpActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.lp_activity_splash, null, false));
    }

    public static LpActivitySplashBinding bind(View view) {
        int id = R.id.lpSplashProgress;
        ProgressBar progressView = view.findViewById(id);
        if (progressView != null) {
            id = R.id.lpSplashLoading;
            TextView loadingView = view.findViewById(id);
            if (loadingView != null) {
                id = R.id.lpSplashFooter;
                TextView footerView = view.findViewById(id);
                if (footerView != null) {
                    return new LpActivitySplashBinding((ConstraintLayout) view, progressView, loadingView, footerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
