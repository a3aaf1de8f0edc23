package app.onboarding;

import androidx.viewpager2.widget.k;

import com.lanbenix.languagepicker.onboarding.OnboardingActivity;
import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;

import java.util.ArrayList;

/**
 * Pager page-change callback; it keeps the bottom bar and its item list so every page switch can
 * hand both on with the new position.
 */
public final class OnboardingPageCallback extends k {
    public final ArrayList bottomBarItems;
    public final LpOnboardingBottomBar bottomBar;

    public OnboardingPageCallback(ArrayList bottomBarItems, LpOnboardingBottomBar bottomBar) {
        this.bottomBarItems = bottomBarItems;
        this.bottomBar = bottomBar;
    }

    // Passes the new page position on to the onboarding bottom bar.
    @Override // androidx.viewpager2.widget.k
    public final void c(int position) {
        OnboardingActivity.onPageChanged(this.bottomBarItems, this.bottomBar, position);
    }
}
