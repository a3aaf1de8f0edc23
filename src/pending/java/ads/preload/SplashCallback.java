package ads.preload;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;

/**
 * Keeps a reference to the splash activity it was created for.
 */
public final class SplashCallback implements kc.d_2 {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity splashActivity, b9.v_2 callback, String value) {
        this.activity = splashActivity;
    }
}
