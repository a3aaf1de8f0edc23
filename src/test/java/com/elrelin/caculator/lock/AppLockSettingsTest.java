package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/** The app-lock settings: fingerprint, hidden keypad, unlock mode, animations and themes. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSettingsTest {

    @Before
    public void setUp() throws Exception {
        AppLockTest.newPhone();
    }

    /** The settings screen, from the app-lock list's settings button. */
    static SettingAppLockActivity settings() {
        ApplicationLockActivity list = Host.open(new Intent(Host.app(), ApplicationLockActivity.class));
        list.binding.settingsButton.performClick();
        return Host.open(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void switchesTakeEffectOnTheOverlay() throws Exception {
        ((ShadowBiometricManager) Shadow.extract(Host.app().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        LockService monitor = AppLockTest.monitorWithPin("com.example.chat");
        SettingAppLockActivity settings = settings();
        long t = SystemClock.uptimeMillis();
        settings.binding.fingerprintSwitch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settings.binding.fingerprintSwitch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(settings.binding.fingerprintSwitch.isChecked());
        settings.binding.fingerprintOptionSwitch.performClick();
        settings.findViewById(R.id.sw_animation).performClick();

        NumberUnlockService overlay = AppLockTest.pinOverlay("com.example.chat");
        assertEquals(View.INVISIBLE, overlay.views.layoutLeft.getVisibility());
        assertEquals(View.VISIBLE, overlay.views.lottieFingerprintLarge.getVisibility());
        Intent prompt = shadowOf((android.app.Application) Host.app()).getNextStartedActivity();
        assertEquals(TransparentLockActivity.class.getName(), prompt.getComponent().getClassName());
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        assertFalse(shadowOf(overlay).isStoppedBySelf());
        Host.idle(1);
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        monitor.onDestroy();
    }
}
