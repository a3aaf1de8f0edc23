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
import android.view.ViewGroup;

import com.elrelin.caculator.lock.service.LockService;
import com.elrelin.caculator.lock.service.NumberUnlockService;
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity;
import com.elrelin.caculator.lock.ui.activity.GestureCreateActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.NumberCreateActivity;
import com.elrelin.caculator.lock.ui.activity.UnLockSettingActivity;
import com.elrelin.caculator.lock.ui.activity.animation.AnimationSelectionActivity;
import com.elrelin.caculator.lock.ui.activity.SettingAppLockActivity;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.widget.AnimationLayout;
import com.elrelin.calculator.lock.R;

import common.HashUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import state.AppStateHelper;

/** The app-lock settings: fingerprint, hidden keypad, unlock mode, animations and themes. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSettingsTest {

    @Before
    public void setUp() {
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

    @Test
    public void pinModeMakesThePinFirst() {
        MainActivity home = Host.vault();
        home.findViewById(R.id.tile_app_lock).performClick();
        GestureCreateActivity pattern = Host.open(shadowOf(home).getNextStartedActivity());
        AppLockTest.draw(pattern.binding.lockPatternView, 0, 1, 2, 5);
        AppLockTest.draw(pattern.binding.lockPatternView, 0, 1, 2, 5);
        settings().findViewById(R.id.txt_unlock_mode).performClick();
        UnLockSettingActivity mode = Host.open(shadowOf((android.app.Application) Host.app()).getNextStartedActivity());
        assertFalse(mode.enabledMode);
        mode.binding.passwordRow.performClick();
        NumberCreateActivity create = Host.open(shadowOf(mode).getNextStartedActivity());
        AppLockTest.pin(create, "73197319");
        assertTrue(create.isFinishing());
        assertTrue(AppStateHelper.isNumberKey());
        assertEquals(HashUtils.md5("7319"), AppStateHelper.getStoredPassword());
    }

    @Test
    public void chosenAnimationPlaysOnTheOverlay() throws Exception {
        LockService monitor = AppLockTest.monitorWithPin("com.example.chat");
        SettingAppLockActivity settings = settings();
        settings.findViewById(R.id.sw_animation).performClick();
        settings.findViewById(R.id.txt_choose_animation).performClick();
        AnimationSelectionActivity animations = Host.open(shadowOf(settings).getNextStartedActivity());
        animations.binding.rvAnimations.measure(0, 0);
        animations.binding.rvAnimations.layout(0, 0, 480, 800);
        animations.binding.rvAnimations.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, animations.binding.root.rootLayout.getVisibility());
        Host.idle(2);
        assertEquals(View.GONE, animations.binding.root.rootLayout.getVisibility());
        assertEquals(0, AppStateHelper.getAnimationIndex());

        NumberUnlockService overlay = AppLockTest.pinOverlay("com.example.chat");
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        Host.idle(1);
        // The first animation fades the lock screen out; then the overlay closes.
        assertEquals(0f, overlay.views.animationLayout.getAlpha(), 0f);
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        monitor.onDestroy();
    }

    @Test
    public void tileAnimationBreaksTheOverlayIntoTiles() throws Exception {
        LockService monitor = AppLockTest.monitorWithPin("com.example.chat");
        SettingAppLockActivity settings = settings();
        settings.findViewById(R.id.sw_animation).performClick();
        settings.findViewById(R.id.txt_choose_animation).performClick();
        AnimationSelectionActivity animations = Host.open(shadowOf(settings).getNextStartedActivity());
        animations.binding.rvAnimations.measure(0, 0);
        animations.binding.rvAnimations.layout(0, 0, 480, 2000);
        animations.binding.rvAnimations.findViewHolderForAdapterPosition(AnimationLayout.FIRST_TILE_ANIMATION).itemView.performClick();
        Host.idle(2);

        NumberUnlockService overlay = AppLockTest.pinOverlay("com.example.chat");
        AnimationLayout layout = overlay.views.animationLayout;
        ViewGroup parent = (ViewGroup) layout.getParent();
        for (int key : new int[]{2, 5, 8, 0}) overlay.numberViews.get(key).performClick();
        // 3 columns by 5 rows of tiles stand in the lock screen's place while they fly apart.
        assertEquals(null, layout.getParent());
        assertEquals(5, ((ViewGroup) parent.getChildAt(0)).getChildCount());
        assertEquals(3, ((ViewGroup) ((ViewGroup) parent.getChildAt(0)).getChildAt(4)).getChildCount());
        Host.idle(1);
        assertEquals(parent, layout.getParent());
        assertEquals(1, parent.getChildCount());
        assertEquals(View.INVISIBLE, layout.getVisibility());
        assertTrue(shadowOf(overlay).isStoppedBySelf());
        monitor.onDestroy();
    }
}
