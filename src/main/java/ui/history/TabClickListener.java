/*
 * Handles clicks in the browser's tab switcher, where host supplies the activity as owner and the
 * tab's web view as target. Mode 0 shows that tab and closes the switcher; any other mode removes
 * the tab, then closes the switcher only when AlbumRegistry holds fewer than two albums.
 */
package ui.history;

import android.view.View;

import app.browser2.AlbumRegistry;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.browser.view.NinjaWebView;

import core.Holder;

/**
 * Tab click listener.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int mode;
    public final Holder host;


    public TabClickListener(Holder host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Holder tab = host;
                ((BrowserActivity) tab.owner).showAlbum((NinjaWebView) tab.target);
                ((BrowserActivity) tab.owner).closeSwitcher();
                break;
            }
            default: {
                Holder tab = host;
                ((BrowserActivity) tab.owner).removeAlbum((NinjaWebView) tab.target);
                int albumCount = AlbumRegistry.albums.size();
                if (albumCount < 2) {
                    ((BrowserActivity) tab.owner).closeSwitcher();
                }
            }
        }
    }
}
