package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.languagepicker.activity.LanguageActivity;
import com.lanbenix.languagepicker.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The program's start: the first launch through to the calculator, and a later launch. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsLanguageThenOnboardingThenWelcome() {
        Host.storage(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle(6);
        Intent language = Host.started(splash);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        LanguageActivity picker = Host.open(language);
        androidx.recyclerview.widget.RecyclerView rows = picker.findViewById(R.id.rv_language_picker);
        assertTrue(rows.getChildCount() > 1);
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, null);
        Host.idle(1);

        Intent onboarding = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        OnboardingActivity pages = Host.open(onboarding);
        androidx.viewpager2.widget.ViewPager2 pager = pages.findViewById(R.id.screenViewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        // the bottom bar follows the page, and back does not leave the onboarding
        pager.setCurrentItem(1, false);
        Host.idle(1);
        com.lanbenix.languagepicker.model.OnboardingItem second = (com.lanbenix.languagepicker.model.OnboardingItem) onboarding.getParcelableArrayListExtra("onboarding_items").get(1);
        assertEquals(second.title, ((com.lanbenix.languagepicker.view.LpOnboardingBottomBar) pages.findViewById(R.id.lpBottomBar)).titleView.getText().toString());
        pages.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(pages.isFinishing());
        shadowOf(splash).receiveResult(onboarding, Activity.RESULT_OK, null);
        Host.idle(1);

        Intent welcomeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcomeIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        WelcomeActivity welcome = Host.open(welcomeIntent);
        Host.waitFor(() -> welcome.getBinding().imageView.getDrawable() != null);
        assertEquals(welcome.getString(R.string.lay_welcome_title), ((TextView) welcome.findViewById(R.id.tv_title)).getText().toString());
        Spanned privacy = (Spanned) welcome.getBinding().privacyText.getText();
        ClickableSpan[] links = privacy.getSpans(0, privacy.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(welcome.getString(R.string.privacy_policy_and_terms),
                privacy.subSequence(privacy.getSpanStart(links[0]), privacy.getSpanEnd(links[0])).toString());
        assertEquals(welcome.getString(R.string.lay_agree), welcome.getBinding().primaryButton.getText().toString());
        assertEquals(welcome.getString(R.string.lay_disagree), welcome.getBinding().secondaryButton.getText().toString());
        // without storage access nothing loads until the user agrees
        assertNull(Host.started(welcome));
    }

    @Test
    public void agreeWithStorageAccessLoadsTheVaultAndOpensTheCalculator() throws Exception {
        Host.storage(false);
        Host.installLauncherApp("com.example.notes");
        WelcomeActivity welcome = Host.open(new Intent(Host.app(), WelcomeActivity.class));

        welcome.getBinding().primaryButton.performClick();
        assertEquals(welcome.getString(R.string.necessary_permission), dialogText(R.id.tv_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        Intent settings = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());

        // the user allows all-files access in Settings and comes back
        Host.storage(true);
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> Host.started(welcome) != null);

        assertEquals(CalculatorActivity.class.getName(), Host.started(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        File root = new File(android.os.Environment.getExternalStorageDirectory(), ".calculator_lock_dont_delete_me");
        assertTrue(root.isDirectory());
        List<WorkInfo> work = WorkManager.getInstance(welcome).getWorkInfosForUniqueWork("lock_service_worker").get();
        assertEquals(1, work.size());
        Host.waitFor(() -> {
            try {
                return !Host.background(() -> AppDatabase.getInstance(welcome).getCommLockInfoDao().loadAllCommLockInfos()).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<CommLockInfo> apps = Host.background(() -> AppDatabase.getInstance(welcome).getCommLockInfoDao().loadAllCommLockInfos());
        assertEquals(1, apps.size());
        assertEquals("com.example.notes", apps.get(0).getPackageName());
        assertFalse(apps.get(0).getIsLocked());
    }

    @Test
    public void withoutStorageAccessTheDialogsExplainAndCancelFinishes() {
        Host.storage(false);
        WelcomeActivity welcome = Host.open(new Intent(Host.app(), WelcomeActivity.class));

        welcome.getBinding().primaryButton.performClick();
        assertEquals(welcome.getString(R.string.message_dialog_necessary_permission), dialogText(R.id.tv_message));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        welcome.getBinding().secondaryButton.performClick();
        assertEquals(welcome.getString(R.string.title_disagree_welcome), dialogText(R.id.tv_title));
        assertTrue(dialogText(R.id.tv_message).contains(welcome.getString(R.string.privacy_policy_and_terms)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_negative).performClick();
        assertTrue(welcome.isFinishing());
        assertNull(Host.started(welcome));
    }

    @Test
    public void laterLaunchGoesStraightToTheCalculator() {
        Host.storage(true);
        Host.app().getSharedPreferences("lp_splash", 0).edit()
                .putBoolean("language_done", true).putBoolean("onboarding_done", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle(6);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        WelcomeActivity welcome = Host.open(next);
        Host.waitFor(() -> Host.started(welcome) != null);
        assertEquals(CalculatorActivity.class.getName(), Host.started(welcome).getComponent().getClassName());
    }
}
