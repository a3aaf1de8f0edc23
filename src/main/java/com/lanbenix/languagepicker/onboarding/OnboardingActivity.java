/*
 * Shows a swipeable pager of onboarding pages, built from a parcelable list passed as the intent
 * extra "onboarding_items". Without that extra the screen sets result -1 (RESULT_OK) and finishes
 * at once. It pads the root view for window insets and wires a dots indicator and a button to the
 * pager. Two layouts are handled: one with a bottom bar and one with a separate indicator and next
 * button. When the bottom bar has a title view, bindOnboardingItem fills the bar once and then
 * again on every page change. A back-press callback is registered last, on both paths.
 */
package com.lanbenix.languagepicker.onboarding;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapters.ListPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.room.j0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.clicks.BackCallback;

import clicks.PagerClickListener;

import kotlin.collections.CollectionsKt;

import com.lanbenix.languagepicker.model.OnboardingItem;
import com.lanbenix.languagepicker.view.LpOnboardingBottomBar;
import com.elrelin.calculator.lock.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import indicators.IndicatorAttacher;

import insets.InsetsHelper;

import listeners.InsetsListener;

import app.onboarding.OnboardingPageCallback;

import kotlin.text.StringsKt;

import systembars.SystemBarColors;

import java.util.ArrayList;
import java.util.WeakHashMap;


public final class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreate only when the items extra is present, so it stays null on the early-finish
     * path.
     */
    public ListPagerAdapter pagerAdapter;

    /**
     * Copies the title and description of the item at position into the bar's two text views.
     * getOrNull returns null for a position outside the list, and then nothing changes. Each view
     * is hidden when its text is blank, so a description of "  " leaves only the title showing.
     */
    public static final void bindOnboardingItem(ArrayList list, LpOnboardingBottomBar lpOnboardingBottomBar, int position) {
        TextView textView;
        int visibility;
        OnboardingItem onboardingItem = (OnboardingItem) CollectionsKt.getOrNull(list, position);
        if (onboardingItem != null) {
            TextView titleView = lpOnboardingBottomBar.titleView;
            if (titleView != null) {
                titleView.setText(onboardingItem.title);
                String title = onboardingItem.title;
                // 8 is View.GONE and 0 is View.VISIBLE. A blank title removes the view from layout
                // rather than leaving empty space.
                titleView.setVisibility((title == null || StringsKt.isBlank(title)) ? 8 : 0);
            }
            TextView descriptionView = lpOnboardingBottomBar.descriptionView;
            if (descriptionView != null) {
                descriptionView.setText(onboardingItem.description);
                if (onboardingItem.description == null || StringsKt.isBlank(onboardingItem.description)) {
                    textView = descriptionView;
                    visibility = 8;
                } else {
                    textView = descriptionView;
                    visibility = 0;
                }
                textView.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SystemBarColors.apply(this, R.color.lp_onboarding_background);
        super.onCreate(bundle);
        setContentView(R.layout.lp_activity_onboarding);
        ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout just set. Inset
        // padding goes on that root, and nothing is padded if it is missing.
        View childAt = viewGroup != null ? viewGroup.getChildAt(0) : null;
        if (childAt != null) {
            View screenViewpager = findViewById(R.id.screenViewpager);
            // With both the guideline and the pager present, the pager's current padding is
            // captured before its own insets listener is installed. requestApplyInsetsWhenAttached
            // then makes the insets get dispatched once the pager is attached to the window.
            if (findViewById(R.id.lpGuideline) != null && screenViewpager != null) {
                InsetsHelper.applyPadding(13, childAt);
                Rect padding = InsetsHelper.paddingOf(screenViewpager);
                InsetsListener insetsListener = new InsetsListener(6, padding);
                ViewCompat.setOnApplyWindowInsetsListener(screenViewpager, insetsListener);
                com.google.android.material.internal.ViewUtils.requestApplyInsetsWhenAttached(screenViewpager);
            } else {
                InsetsHelper.applyPadding(63, childAt);
            }
        }
        // From API 34 the class-checked overload is used, and older versions fall back to the
        // untyped call. Either way, a missing extra yields null.
        ArrayList parcelableArrayListExtra = Build.VERSION.SDK_INT >= 34 ? getIntent().getParcelableArrayListExtra("onboarding_items", OnboardingItem.class) : getIntent().getParcelableArrayListExtra("onboarding_items");
        if (parcelableArrayListExtra != null) {
            ListPagerAdapter listPagerAdapter = new ListPagerAdapter(1);
            listPagerAdapter.items = parcelableArrayListExtra;
            this.pagerAdapter = listPagerAdapter;
            ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.screenViewpager);
            if (viewPager2 != null) {
                viewPager2.setAdapter(this.pagerAdapter);
                int size = parcelableArrayListExtra.size();
                // ViewPager2 rejects an offscreen limit below 1, so an empty list is clamped to 1.
                // Otherwise every page stays alive, for example 4 items gives a limit of 4.
                if (size < 1) {
                    size = 1;
                }
                viewPager2.setOffscreenPageLimit(size);
                // When the bottom bar is present, the indicator and back view come from it.
                // Otherwise the standalone indicator and next button are looked up by id.
                LpOnboardingBottomBar lpOnboardingBottomBar = (LpOnboardingBottomBar) findViewById(R.id.lpBottomBar);
                if (lpOnboardingBottomBar != null) {
                    j0_2 j0_2Var = new j0_2(14, this);
                    DotsIndicator indicator = lpOnboardingBottomBar.dotsIndicator;
                    new IndicatorAttacher(0).attach(indicator, viewPager2);
                    lpOnboardingBottomBar.backView.setOnClickListener(new PagerClickListener(16, viewPager2, j0_2Var));
                    // The first bind covers the page showing now, which is item 0 on a fresh
                    // pager. The callback keeps the bar in step with later swipes.
                    if (lpOnboardingBottomBar.getTitleView() != null) {
                        bindOnboardingItem(parcelableArrayListExtra, lpOnboardingBottomBar, viewPager2.getCurrentItem());
                        viewPager2.registerOnPageChangeCallback(new OnboardingPageCallback(parcelableArrayListExtra, lpOnboardingBottomBar));
                    }
                } else {
                    DotsIndicator dotsIndicator = (DotsIndicator) findViewById(R.id.indicator);
                    if (dotsIndicator != null) {
                        new IndicatorAttacher(0).attach(dotsIndicator, viewPager2);
                    }
                    View nextButton = findViewById(R.id.btnNext);
                    if (nextButton != null) {
                        nextButton.setOnClickListener(new PagerClickListener(13, viewPager2, this));
                    }
                }
            }
        } else {
            // -1 is RESULT_OK, so the caller sees success even though no pages were shown.
            setResult(-1);
            finish();
        }
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, and it is removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(2, true));
    }

    /** Request code of this screen when it is started for a result. */
    public static final int REQUEST_CODE = 0;
}
