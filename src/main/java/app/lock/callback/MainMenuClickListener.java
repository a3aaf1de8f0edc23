/*
 * Click listener for MainActivity's menu, where the action code fixed at construction picks the
 * behaviour. Most codes show an interstitial through the shared InterstitialAdManager and pass it
 * a MainActivityListener carrying a different code, e.g. 0 maps to 10 and 11 maps to 2. Codes 6,
 * 7, 9 and 10 act at once with no ad: they finish the activity, open the browser, launch the
 * purchase screen or open the recycle bin. Code 3 works out its target code from the login and
 * pattern state.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;

import ads.preload.InterstitialAdManager;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity;
import com.elrelin.caculator.lock.ui.activity.recycle_bin.RecycleBinActivity;
import com.elrelin.caculator.lock.ui.widget.PatternHelper;

import state.AppStateHelper;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 10));
                break;
            case 1:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 14));
                break;
            case 2:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 13));
                break;
            case 3:
                // Logged in with an empty account name gives 3 and with a name gives 5. Not logged
                // in gives 6 when the pattern is disabled and 5 when it is enabled.
                if (AppStateHelper.isLoggedIn()) {
                    if (AppStateHelper.getAccountName().isEmpty()) {
                        InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 3));
                    } else {
                        InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 5));
                    }
                } else {
                    if (!PatternHelper.enabled.get()) {
                        InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 6));
                    } else {
                        InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 5));
                    }
                }
                break;
            case 4:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 12));
                break;
            case 5:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 11));
                break;
            case 6:
                // Finishes MainActivity directly, with no interstitial shown.
                activity.finish();
                break;
            case 7:
                activity.startActivity(new Intent(activity, BrowserActivity.class));
                break;
            case 8:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 9));
                break;
            case 9:
                Intent iap_repo = new Intent(activity, PurchaseProActivity.class);
                // The purchase screen is started through the activity's purchaseLauncher, not
                // startActivity, so it goes through that launcher's result handling.
                activity.purchaseLauncher.launch(iap_repo);
                break;
            case 10:
                activity.startActivity(new Intent(activity, RecycleBinActivity.class));
                break;
            case 11:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 2));
                break;
            case 12:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 7));
                break;
            // Any code not listed above, including 13 and higher and negatives, maps to listener
            // code 8.
            default:
                InterstitialAdManager.getInstance().showInterstitialAd(activity, new MainActivityListener(activity, 8));
                break;
        }
    }
}
