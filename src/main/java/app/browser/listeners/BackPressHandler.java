/*
 * Handles the system back press for three screens, choosing the behaviour by the integer type
 * given at construction. Type 0 hands the press to the browser screen. Type 1 shows an
 * interstitial ad on the add-video screen. Any other type leaves selection mode on the video album
 * screen or closes it. The activity is cast to the class that fits the type, so a mismatched pair
 * of activity and type throws ClassCastException.
 */
package app.browser.listeners;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.addvideo.AddVideoHideActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import ads.preload.InterstitialAdManager;
import androidx.activity.OnBackPressedCallback;
import app.video.callbacks.AddVideoHideCallback;

public final class BackPressHandler extends OnBackPressedCallback {

    public final int type;
    public final BaseActivity activity;

    public BackPressHandler(BaseActivity baseActivity, int type) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added to a dispatcher.
        super(true);
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        BaseActivity baseActivity = this.activity;
        switch (this.type) {
            case 0:
                ((BrowserActivity) baseActivity).handleBackPressed();
                break;
            case 1:
                // Back on the add-video screen does not close it directly: the
                // AddVideoHideCallback is passed as the ad's listener, and its onAdClosed finishes
                // the activity, whatever type number it carries.
                InterstitialAdManager adManager = InterstitialAdManager.getInstance();
                AddVideoHideActivity addVideoActivity = (AddVideoHideActivity) baseActivity;
                adManager.showAd(addVideoActivity, new AddVideoHideCallback(addVideoActivity, 6));
                break;
            default:
                VideoAlbumActivity albumActivity = (VideoAlbumActivity) baseActivity;
                // While the action view shows a CloseAction the album is in selection mode, so
                // back only clears the selection. Otherwise the screen is finished.
                if (albumActivity.getBinding().actionView.getAction() instanceof CloseAction) {
                    albumActivity.exitSelectMode();
                } else {
                    albumActivity.finish();
                }
                break;
        }
    }

}
