/*
 * Turns left and right swipes into bottom-navigation page changes, based on the index of the page
 * the gesture is attached to. Selecting an item ID in the BottomNavigationView is what switches
 * the page.
 */
package app.browser.listeners;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import ui.history.GestureActionBase;

public final class TabSwitchGesture extends GestureActionBase {

    public final int tabIndex;
    public final BottomNavigationView navigationView;

    public TabSwitchGesture(BrowserActivity activity, BottomNavigationView navigationView, int tabIndex) {
        super(activity);
        this.tabIndex = tabIndex;
        this.navigationView = navigationView;
    }

    @Override
    public final void onSwipeLeft() {
        // Left swipe: index 0 goes to page_1, index 1 to page_2, and any other index to page_3.
        switch (this.tabIndex) {
            case 0:
                this.navigationView.setSelectedItemId(R.id.page_1);
                break;
            case 1:
                this.navigationView.setSelectedItemId(R.id.page_2);
                break;
            default:
                this.navigationView.setSelectedItemId(R.id.page_3);
                break;
        }
    }

    @Override
    public final void onSwipeRight() {
        // Right swipe: index 0 goes to page_3, and every other index goes to page_1.
        switch (this.tabIndex) {
            case 0:
                this.navigationView.setSelectedItemId(R.id.page_3);
                break;
            case 1:
                this.navigationView.setSelectedItemId(R.id.page_1);
                break;
            default:
                this.navigationView.setSelectedItemId(R.id.page_1);
                break;
        }
    }

}
