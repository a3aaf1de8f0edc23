package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.languagepicker.LanguageLib;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.lanbenix.languagepicker.onboarding.OnboardingActivity;
import com.selvenor.ratemodule.RateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import languages.LanguageItem;

/** The first launch's language picker and onboarding pages, and the rate sheet. */
@RunWith(RobolectricTestRunner.class)
public class LanguageRateTest {

    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle(6);
        return splash;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenLanguageShowsFromThenOnAndIsAskedOnce() {
        Host.storage(false);
        SplashActivity first = splash();
        Intent ask = shadowOf(first).getNextStartedActivity();
        LanguageActivity picker = Host.open(ask);
        RecyclerView rows = picker.findViewById(R.id.rv_language_picker);
        Host.waitFor(() -> ((ImageView) rows.getChildAt(1).findViewById(R.id.imgIcon)).getDrawable() != null);
        rows.getChildAt(1).performClick();
        assertEquals("Español", ((TextView) rows.getChildAt(1).findViewById(R.id.tvName)).getText().toString());
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.iv_done).performClick();
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // the system now gives the app the chosen locale (Robolectric leaves that to the test)
        RuntimeEnvironment.setQualifiers("es");
        SplashActivity next = splash();
        Intent onboarding = shadowOf(next).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        OnboardingActivity pages = Host.open(onboarding);
        TextView title = pages.findViewById(R.id.lpTitle);
        assertEquals(pages.getString(R.string.onboarding_title_1), title.getText().toString());
        assertNotEquals("Hide your photos", title.getText().toString());
        shadowOf(next).receiveResult(onboarding, Activity.RESULT_OK, null);
        WelcomeActivity welcome = Host.open(shadowOf(next).getNextStartedActivity());
        assertNotEquals("Welcome", ((TextView) welcome.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void everyOfferedLanguageHasTheAppsStrings() {
        String english = Host.app().getString(R.string.lay_agree);
        for (LanguageItem language : LanguageLib.getLanguages()) {
            if (language.locale.getLanguage().equals("en")) continue;
            Configuration config = new Configuration(Host.app().getResources().getConfiguration());
            config.setLocale(language.locale);
            String shown = Host.app().createConfigurationContext(config).getString(R.string.lay_agree);
            assertNotEquals(language.languageTag, english, shown);
        }
    }

    @Test
    public void eachOnboardingPageShowsOnceWithItsDotThenTheWelcomeFollows() {
        Host.storage(false);
        Host.app().getSharedPreferences("lp_splash", 0).edit().putBoolean("language_done", true).commit();
        SplashActivity splash = splash();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        OnboardingActivity pages = Host.open(intent);
        ViewPager2 pager = pages.findViewById(R.id.screenViewpager);
        ViewGroup dots = (ViewGroup) ((ViewGroup) pages.findViewById(R.id.lpDotsIndicator)).getChildAt(0);
        int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
        for (int page = 0; page < titles.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            assertEquals(pages.getString(titles[page]), ((TextView) pages.findViewById(R.id.lpTitle)).getText().toString());
            View shown = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
            assertEquals(View.GONE, shown.findViewById(R.id.tvTitle).getVisibility());
            Host.waitFor(() -> ((ImageView) shown.findViewById(R.id.introImg)).getDrawable() != null);
            assertEquals(3, dots.getChildCount());
            for (int dot = 0; dot < 3; dot++) {
                int colour = ((GradientDrawable) dots.getChildAt(dot).findViewById(R.id.dot).getBackground()).getColor().getDefaultColor();
                assertEquals(dot == page, colour == pages.getColor(R.color.primary));
                assertNotEquals(Color.WHITE, colour);
            }
            pages.findViewById(R.id.lpContinueButton).performClick();
            Host.idle(1);
        }
        assertTrue(pages.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pages).getResultCode());
        shadowOf(splash).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterHidingPhotosTheRateSheetLeadsToFeedbackOrTheStoreOnce() {
        Host.vault();
        HidePhotoActivity photos = Host.open(new Intent(Host.app(), HidePhotoActivity.class).putExtra("photo_group_id_key", -1));
        photos.binding.addButton.performClick();
        Intent add = shadowOf(photos).getNextStartedActivity();
        shadowOf(photos).receiveResult(add, Activity.RESULT_OK, new Intent());
        Host.idle(1);
        RateFragment rate = photos.rateFragment;
        assertTrue(rate.getDialog().isShowing());
        rate.getChildFragmentManager().findFragmentById(R.id.fragment_container).requireView().findViewById(R.id.feel_bad).performClick();
        Host.idle(1);
        View second = rate.getChildFragmentManager().findFragmentById(R.id.fragment_container).requireView();
        assertEquals(View.VISIBLE, second.findViewById(R.id.btn_bad_feedback).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.btn_rate).getVisibility());
        second.findViewById(R.id.feel_excellent).performClick();
        second.findViewById(R.id.btn_rate).performClick();
        assertEquals("market://details?id=com.elrelin.calculator.lock", shadowOf(photos).getNextStartedActivity().getDataString());

        HidePhotoActivity again = Host.open(new Intent(Host.app(), HidePhotoActivity.class).putExtra("photo_group_id_key", -1));
        again.binding.addButton.performClick();
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        Host.idle(1);
        assertNull(again.rateFragment);
    }
}
