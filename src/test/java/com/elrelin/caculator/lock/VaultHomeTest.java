package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.ChangePassWordActivity;
import com.elrelin.caculator.lock.ui.activity.RetrievePasswordActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.ManageSpaceActivity;
import com.elrelin.caculator.lock.ui.activity.PermissionActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.purchase.PurchaseProActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import state.AppStateHelper;

/** The calculator, the passcode, the vault home and the ways back into it. */
@RunWith(RobolectricTestRunner.class)
public class VaultHomeTest {

    private static String text(CalculatorActivity calculator, int id) {
        return ((android.widget.TextView) calculator.findViewById(id)).getText().toString();
    }

    private static String nextScreen(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theCalculatorCalculates() {
        Host.vault();
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "12+3*2.5");
        assertEquals("=19.5", text(calculator, R.id.txt_result));
        Host.type(calculator, "d");
        assertEquals("=18", text(calculator, R.id.txt_result));
        Host.type(calculator, "=");
        Host.idle(2);
        assertEquals("18", text(calculator, R.id.edt_input));
        Host.type(calculator, "/0");
        assertEquals(calculator.getString(R.string.infini), text(calculator, R.id.txt_result));
        // a whole result that Java writes as 9.0E7
        Host.type(calculator, "d*5000000");
        assertEquals("=90.000.000", text(calculator, R.id.txt_result));
    }

    @Test
    public void firstRunMakesThePasscodeAfterAMismatch() {
        Host.storage(true);
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1234=1243");
        calculator.findViewById(R.id.txt_equal).performClick();
        assertEquals(View.VISIBLE, calculator.findViewById(R.id.tv_password_not_match).getVisibility());
        // the reset "X" and the help icon both show, apart
        Host.idle(1);
        Rect reset = new Rect();
        Rect help = new Rect();
        assertTrue(calculator.findViewById(R.id.btnReset).getGlobalVisibleRect(reset));
        assertTrue(calculator.findViewById(R.id.btn_help).getGlobalVisibleRect(help));
        assertFalse(Rect.intersects(reset, help));
        assertNull(Host.started(calculator));
        Host.type(calculator, "1234=");
        assertEquals("1234", AppStateHelper.getCalculatorPassword());
        assertTrue(AppStateHelper.isPasswordCreated());
        assertEquals(QuestionResetActivity.class.getName(), nextScreen(calculator));
    }

    @Test
    public void thePasscodeUnlocksAndTheUpgradeComesOnTop() {
        Host.vault();
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1+1=");
        assertNull(Host.started(calculator));
        Host.type(calculator, "d1234=");
        // the two screens start as one stack, the upgrade on top
        assertEquals(PurchaseProActivity.class.getName(), nextScreen(calculator));
        assertEquals(MainActivity.class.getName(), nextScreen(calculator));
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = Host.vault();
        int[] tiles = {R.id.tile_photo, R.id.tile_video, R.id.tile_audio, R.id.tile_file, R.id.tile_note,
                R.id.tile_contact, R.id.tile_browser, R.id.tile_download, R.id.tile_recycle_bin, R.id.tile_camera,
                R.id.tile_app_lock, R.id.tile_settings, R.id.upgrade_view};
        String[] screens = {"photo.album.PhotoAlbumActivity", "video.album.VideoAlbumActivity", "HideAudioActivity",
                "HideFileActivity", "NoteActivity", "contacts.ContactsActivity", "browser.activity.BrowserActivity",
                "download.DownloadActivity", "recycle_bin.RecycleBinActivity", "camera.CameraActivity",
                "GestureCreateActivity", "SettingsActivity", "purchase.PurchaseProActivity"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertTrue(screens[i], nextScreen(home).endsWith(screens[i]));
        }
    }

    @Test
    @Config(qualifiers = "ja")
    public void theSecurityQuestionRecoversAForgottenPasscodeAfterTheBan() {
        Host.storage(true);
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1234=1234=");
        QuestionResetActivity question = Host.open(shadowOf(calculator).getNextStartedActivity());
        question.binding.spinnerQuestion.setSelection(1);
        question.binding.editAnswer.setText("Rex");
        question.binding.checkFirst.setChecked(true);
        question.binding.checkSecond.setChecked(true);
        question.binding.btnConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_got).performClick();
        assertEquals(1, AppStateHelper.getSecurityQuestion());
        assertEquals(MainActivity.class.getName(), nextScreen(question));

        CalculatorActivity forgot = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(forgot, "11223344=");
        RetrievePasswordActivity retrieve = Host.open(shadowOf(forgot).getNextStartedActivity());
        for (String wrong : new String[] {"cat", "dog", "cow", "pig"}) {
            retrieve.binding.edtAnswer.setText(wrong);
            retrieve.binding.btnConfirm.performClick();
        }
        // the last warning (1 try left) colours its count, also in a short language
        Spanned left = (Spanned) retrieve.binding.tvRemainingAttempts.getText();
        assertEquals('1', left.charAt(left.getSpanStart(left.getSpans(0, left.length(), ForegroundColorSpan.class)[0])));
        assertEquals(View.VISIBLE, retrieve.binding.layoutLocked.getVisibility());
        assertFalse(retrieve.binding.btnConfirm.isEnabled());
        Host.idle(15 * 60);
        assertTrue(retrieve.binding.btnConfirm.isEnabled());
        retrieve.binding.edtAnswer.setText("Rex");
        retrieve.binding.btnConfirm.performClick();
        ChangePassWordActivity change = Host.open(shadowOf(retrieve).getNextStartedActivity());
        change.binding.newPassword.setText("5678");
        change.binding.confirmPassword.setText("5678");
        change.binding.saveButton.performClick();
        assertEquals("5678", AppStateHelper.getCalculatorPassword());
    }

    @Test
    public void leavingTheAppLocksItAndThePasscodeReturns() {
        Host.vault();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Host.app().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        Host.idle(1);
        home.pause().stop();
        home.restart().start().resume();
        Intent lock = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), lock.getComponent().getClassName());

        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class, lock).setup().get();
        shadowOf(calculator).setIsTaskRoot(false);
        Host.type(calculator, "1234=");
        assertTrue(calculator.isFinishing());
        assertNull(shadowOf(calculator).getNextStartedActivity());
        // coming back from a screen of the app itself does not lock
        home.pause().stop().restart().start().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void unlockingWithoutStorageAccessAsksForItThenOpensTheVault() {
        Host.vault();
        Host.storage(false);
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, "1234=");
        Intent ask = shadowOf(calculator).getNextStartedActivity();
        assertTrue(ask.getBooleanExtra("key_check_permission", false));
        PermissionActivity permission = Host.open(ask);
        permission.findViewById(R.id.btn_grant_permission).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_continue).performClick();
        Intent settings = shadowOf(permission).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        Host.storage(true);
        shadowOf(permission).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        Host.waitFor(() -> Host.started(permission) != null);
        assertEquals(MainActivity.class.getName(), nextScreen(permission));
    }

    @Test
    public void manageSpaceAsksThePasscodeThenClearsTheCache() throws Exception {
        Host.vault();
        java.io.File cached = new java.io.File(Host.app().getCacheDir(), "thumb.jpg");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        ManageSpaceActivity manage = Host.open(new Intent(Host.app(), ManageSpaceActivity.class));
        Intent ask = shadowOf(manage).getNextStartedActivity();
        assertTrue(ask.getBooleanExtra("key_manage_space", false));
        CalculatorActivity calculator = Host.open(ask);
        Host.type(calculator, "1234=");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(calculator).getResultCode());
        shadowOf(manage).receiveResult(ask, android.app.Activity.RESULT_OK, null);
        assertFalse(manage.isFinishing());
        manage.binding.tvClearCache.performClick();
        Host.idle(1);
        assertFalse(cached.exists());
        assertEquals(android.text.format.Formatter.formatFileSize(manage, 0), manage.binding.tvCacheSize.getText().toString());
        // a wrong way out of the calculator closes the screen
        ManageSpaceActivity again = Host.open(new Intent(Host.app(), ManageSpaceActivity.class));
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), android.app.Activity.RESULT_CANCELED, null);
        assertTrue(again.isFinishing());
    }
}
