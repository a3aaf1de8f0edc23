/*
 * Keeps the onboarding bottom bar in step with a ViewPager2: each time a page is selected, the
 * stored item list, the bar and the new position are handed to
 * OnboardingActivity.bindOnboardingItem.
 */
package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.languagepicker.onboarding.OnboardingActivity;
import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;

import java.util.ArrayList;

public final class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Stored by reference, not copied, so changes the caller makes to the list show up on the next
     * page change.
     */
    public final ArrayList bottomBarItems;
    public final LpOnboardingBottomBar bottomBar;

    public OnboardingPageCallback(ArrayList bottomBarItems, LpOnboardingBottomBar bottomBar) {
        this.bottomBarItems = bottomBarItems;
        this.bottomBar = bottomBar;
    }

    // Passes the new page position on to the onboarding bottom bar.
    @Override
    public final void onPageSelected(int position) {
        OnboardingActivity.bindOnboardingItem(this.bottomBarItems, this.bottomBar, position);
    }
}
