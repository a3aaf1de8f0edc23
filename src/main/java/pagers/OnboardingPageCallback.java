package pagers;

import androidx.viewpager2.widget.ViewPager2;

import com.lanbenix.languagepicker.onboarding.OnboardingActivity;
import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;

import java.util.ArrayList;

/**
 * Shows the selected onboarding page's title and description in the bottom bar.
 */
public final class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ArrayList items;
    public final LpOnboardingBottomBar bottomBar;

    public OnboardingPageCallback(ArrayList items, LpOnboardingBottomBar bottomBar) {
        this.items = items;
        this.bottomBar = bottomBar;
    }

    @Override
    public void onPageSelected(int position) {
        OnboardingActivity.bindOnboardingItem(items, bottomBar, position);
    }
}
