package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.ui.activity.welcome.WelcomeActivity;
import com.elrelin.calculator.lock.R;
import com.lanbenix.languagepicker.activity.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The rules the start rests on: what the seeding keeps out, Back out of the onboarding, the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    private static List<CommLockInfo> lockList(Activity activity) throws Exception {
        return Host.background(() -> AppDatabase.getInstance(activity).getCommLockInfoDao().loadAllCommLockInfos());
    }

    private static WelcomeActivity loadOnce() {
        WelcomeActivity welcome = Host.open(new Intent(Host.app(), WelcomeActivity.class));
        Host.waitFor(() -> Host.started(welcome) != null);
        return welcome;
    }

    @Test
    public void seedingSkipsSystemAppsAndAppsAlreadyStored() throws Exception {
        Host.storage(true);
        Host.installLauncherApp("com.example.notes");
        Host.installLauncherApp("com.android.settings");
        WelcomeActivity first = loadOnce();
        Host.waitFor(() -> {
            try {
                return !lockList(first).isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        WelcomeActivity second = loadOnce();
        Thread.sleep(300);
        List<CommLockInfo> apps = lockList(second);
        assertEquals(1, apps.size());
        assertEquals("com.example.notes", apps.get(0).getPackageName());
    }

    @Test
    public void backOutOfTheOnboardingClosesTheSplashWithoutGoingOn() {
        Host.storage(false);
        Host.app().getSharedPreferences("lp_splash", 0).edit().putBoolean("language_done", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle(6);
        Intent onboarding = shadowOf(splash).getNextStartedActivity();
        shadowOf(splash).receiveResult(onboarding, Activity.RESULT_CANCELED, null);
        Host.idle(1);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void doneAppliesTheChosenLanguageAndCloses() {
        LanguageActivity picker = Host.open(new Intent(Host.app(), LanguageActivity.class));
        RecyclerView rows = picker.findViewById(R.id.rv_language_picker);
        rows.getChildAt(1).performClick();
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 1000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.findViewById(R.id.iv_done).performClick();
        Host.idle(1);
        assertEquals("es", AppCompatDelegate.getApplicationLocales().get(0).getLanguage());
        assertTrue(picker.isFinishing());
    }
}
