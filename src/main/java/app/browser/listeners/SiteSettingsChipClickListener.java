/*
 * Rebinds the site-settings chips to one setting when a setting entry is clicked. The mode fixed
 * at construction picks the setting key that is passed on. In each branch, prepareSettings is
 * called on the activity's web view before bindSettingChips receives that key, the title view and
 * the four chips. This class only forwards its fields and keeps no other state.
 */
package app.browser.listeners;

import android.view.View;
import android.widget.TextView;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.google.android.material.chip.Chip;

/**
 * One instance per entry; all instances share the same title and chips and differ only in mode.
 */
public final class SiteSettingsChipClickListener implements View.OnClickListener {

    /**
     * Key by mode: 0 _images, 1 _javascript, 2 _javascriptPopUp, 3 _cookies, 4
     * _fingerPrintProtection, 5 _adBlock, 6 _saveData, 7 _saveHistory, 8 _location, 9 _microphone,
     * 10 _camera; any other value, for example 11, gives _dom.
     */
    public final int mode;
    public final BrowserActivity activity;
    /**
     * The title and the four chips are never read here; they are handed unchanged to
     * bindSettingChips on every click.
     */
    public final TextView title;
    public final Chip chipFirst;
    public final Chip chipSecond;
    public final Chip chipThird;
    public final Chip chipFourth;

    public SiteSettingsChipClickListener(BrowserActivity activity, TextView title, Chip chipFirst, Chip chipSecond, Chip chipThird, Chip chipFourth, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.title = title;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
    }

    @Override
    public final void onClick(View v) {
        // The cases are not in numeric order, but switch matches by value, so the order has no
        // effect on which key is chosen.
        switch (this.mode) {
            case 10: {
                BrowserActivity browserActivity = this.activity;
                // prepareSettings comes before bindSettingChips in every branch; a new key added
                // here should keep that order.
                browserActivity.webView.prepareSettings();
                browserActivity.webView.bindSettingChips("_camera", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 1: {
                BrowserActivity browserActivity2 = this.activity;
                browserActivity2.webView.prepareSettings();
                browserActivity2.webView.bindSettingChips("_javascript", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 9: {
                BrowserActivity browserActivity3 = this.activity;
                browserActivity3.webView.prepareSettings();
                browserActivity3.webView.bindSettingChips("_microphone", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 8: {
                BrowserActivity browserActivity4 = this.activity;
                browserActivity4.webView.prepareSettings();
                browserActivity4.webView.bindSettingChips("_location", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 7: {
                BrowserActivity browserActivity5 = this.activity;
                browserActivity5.webView.prepareSettings();
                browserActivity5.webView.bindSettingChips("_saveHistory", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 6: {
                BrowserActivity browserActivity6 = this.activity;
                browserActivity6.webView.prepareSettings();
                browserActivity6.webView.bindSettingChips("_saveData", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 5: {
                BrowserActivity browserActivity7 = this.activity;
                browserActivity7.webView.prepareSettings();
                browserActivity7.webView.bindSettingChips("_adBlock", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 4: {
                BrowserActivity browserActivity8 = this.activity;
                browserActivity8.webView.prepareSettings();
                browserActivity8.webView.bindSettingChips("_fingerPrintProtection", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 3: {
                BrowserActivity browserActivity9 = this.activity;
                browserActivity9.webView.prepareSettings();
                browserActivity9.webView.bindSettingChips("_cookies", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 2: {
                BrowserActivity browserActivity10 = this.activity;
                browserActivity10.webView.prepareSettings();
                browserActivity10.webView.bindSettingChips("_javascriptPopUp", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            case 0: {
                BrowserActivity browserActivity11 = this.activity;
                browserActivity11.webView.prepareSettings();
                browserActivity11.webView.bindSettingChips("_images", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }

            // Every mode outside 0 to 10 lands here, so an unexpected mode shows the _dom setting
            // instead of failing.
            default: {
                BrowserActivity browserActivity12 = this.activity;
                browserActivity12.webView.prepareSettings();
                browserActivity12.webView.bindSettingChips("_dom", title, chipFirst, chipSecond, chipThird, chipFourth);
                break;
            }
        }
    }
}
