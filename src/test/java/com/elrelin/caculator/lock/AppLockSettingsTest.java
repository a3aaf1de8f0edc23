package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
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
import com.elrelin.caculator.lock.ui.activity.SplashActivity;
import com.elrelin.caculator.lock.ui.activity.TransparentLockActivity;
import com.elrelin.caculator.lock.ui.activity.UnlockThemeActivity;
import com.elrelin.caculator.lock.utils.TaskCompleteListener;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.elrelin.caculator.lock.widget.AnimationLayout;
import com.elrelin.calculator.lock.R;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.x1_2;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import common.HashUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowToast;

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

    /** Firebase's and Play's side: the storage bucket "themes" and Play's copy of the asset packs. */
    @Rule
    public TemporaryFolder cloud = new TemporaryFolder();

    /**
     * The theme tree (theme 3) in the bucket, then the splash's theme-list sync (TaskCompleteListener
     * 0) once remote config has answered version 1. No Firebase project is configured here (a default
     * Firebase app would start Crashlytics) and remote config cannot fetch offline, so the sync gets a
     * Firebase app whose storage bucket is "themes" and a finished fetch.
     */
    private void syncThemeList() throws Exception {
        File tree = cloud.newFolder("storage", "themes", "calculator_lock");
        Files.writeString(new File(tree, "theme_tree.json").toPath(), "[{\"id\": 3, \"name\": \"Neon\","
                + " \"textColorNumber\": \"#FFFF0000\", \"strokeColorNumber\": \"#FF0000FF\", \"stroke_width\": 1,"
                + " \"textColorMessage\": \"#FF00FF00\"}]");
        System.setProperty("firebase.storage.dir", new File(cloud.getRoot(), "storage").getPath());
        System.setProperty("play.assetpacks.dir", new File(cloud.getRoot(), "packs").getPath());
        FirebaseApp firebase = FirebaseApp.initializeApp(Host.app(), new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("key").setProjectId("calculator-lock").setStorageBucket("themes").build(), "themes");
        try {
            ThemeManager.storageInstance = new ThemeManager();
            ThemeManager.storageInstance.value = FirebaseStorage.getInstanceImpl(firebase, Uri.parse("gs://themes"));
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance(firebase);
            Task<Void> answered = remoteConfig.setDefaultsAsync(Collections.singletonMap("calculator_lock_theme_unlock_version", 1L));
            Host.waitFor(answered::isComplete);
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            new TaskCompleteListener(splash, remoteConfig, 0).onComplete(Tasks.forResult(true));
            SharedPreferences prefs = (SharedPreferences) ThemeManager.getPrefs().value;
            Host.waitFor(() -> prefs.getLong("key_theme_unlock_version", 0) == 1);
        } finally {
            firebase.delete();
        }
    }

    /** The themes screen from the app-lock settings, once the theme pack has been asked for. */
    private static UnlockThemeActivity themes() {
        SettingAppLockActivity settings = settings();
        settings.findViewById(R.id.txt_unlock_theme).performClick();
        UnlockThemeActivity themes = Host.open(shadowOf(settings).getNextStartedActivity());
        themes.binding.themeList.measure(0, 0);
        themes.binding.themeList.layout(0, 0, 480, 800);
        return themes;
    }

    @Test
    public void downloadedThemeDrawsTheOverlay() throws Exception {
        LockService monitor = AppLockTest.monitorWithPin("com.example.chat");
        File pack = cloud.newFolder("packs", "on_demand_resource_asset_pack", "theme_app_lock_pack", "Theme_3");
        for (String file : new String[]{"theme_preview_3.webp", "bg_theme_3.webp", "ic_number_default_theme_3.webp",
                "ic_number_input_theme_3.webp", "ic_delete_theme_3.webp", "font_theme_3.ttf"}) {
            Files.write(new File(pack, file).toPath(), new byte[]{'R', 'I', 'F', 'F'});
        }
        syncThemeList();
        UnlockThemeActivity themes = themes();
        // the theme pack is fetched on Play's executor, then its status comes on the main thread
        ((ExecutorService) ((x1_2) ThemeManager.getAssetPacks(themes).value).h.a()).submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        themes.binding.themeList.layout(0, 0, 480, 800);
        assertEquals("Neon", themes.themes.get(1).getName());
        View card = themes.binding.themeList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, card.findViewById(R.id.img_download).getVisibility());
        card.findViewById(R.id.img_theme).performClick();
        Host.waitFor(() -> themes.themes.get(1).isDownloaded() && themes.themes.get(1).isSelected());
        themes.binding.applyButton.performClick();

        NumberUnlockService overlay = AppLockTest.pinOverlay("com.example.chat");
        assertEquals(Color.GREEN, overlay.views.tvMessage.getCurrentTextColor());
        assertEquals(Color.RED, overlay.numberViews.get(5).getCurrentTextColor());
        assertEquals(Color.BLUE, overlay.numberViews.get(5).getOutlineColor());
        assertTrue(overlay.theme.getIcPasswordDefault().endsWith("theme_app_lock_pack/Theme_3/ic_number_default_theme_3.webp"));
        monitor.onDestroy();
    }

    @Test
    public void themeWhosePackIsNotThereIsNotPicked() throws Exception {
        Host.vault();
        syncThemeList();
        UnlockThemeActivity themes = themes();
        themes.binding.themeList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_theme).performClick();
        Host.waitFor(() -> themes.getString(R.string.app_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(themes.themes.get(1).isSelected());
    }
}
