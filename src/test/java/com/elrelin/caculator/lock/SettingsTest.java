package com.elrelin.caculator.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.elrelin.caculator.lock.ui.activity.CalculatorActivity;
import com.elrelin.caculator.lock.ui.activity.ChangeBackgroundActivity;
import com.elrelin.caculator.lock.ui.activity.ChangePassWordActivity;
import com.elrelin.caculator.lock.ui.activity.DisguiseActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.activity.PrivacyActivity;
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity;
import com.elrelin.caculator.lock.ui.activity.SettingsActivity;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;
import com.elrelin.calculator.lock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import state.AppStateHelper;

/** The vault's settings: passcode, security question, disguise icon and background, language, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Clicks the view and opens the screen it started. */
    private static <T extends Activity> T next(Activity from, int id) {
        from.findViewById(id).performClick();
        return Host.open(shadowOf(from).getNextStartedActivity());
    }

    private static SettingsActivity settings(MainActivity home) {
        return next(home, R.id.tile_settings);
    }

    private static boolean unlocks(String keys) {
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.type(calculator, keys);
        Intent next = shadowOf(calculator).getNextStartedActivity();
        return next != null && next.getComponent() != null;
    }

    @Test
    public void changingThePasscodeMakesTheNewOneUnlock() {
        DisguiseActivity disguise = next(settings(Host.vault()), R.id.tv_disguise);
        ChangePassWordActivity change = next(disguise, R.id.tv_change_password);
        change.binding.newPassword.setText("5678");
        change.binding.confirmPassword.setText("5678");
        change.binding.saveButton.performClick();
        assertTrue(change.isFinishing());
        assertFalse(unlocks("1234="));
        assertTrue(unlocks("5678="));
    }

    @Test
    public void theSecurityQuestionChanges() {
        QuestionResetActivity question = next(settings(Host.vault()), R.id.tv_security_question);
        question.binding.spinnerQuestion.setSelection(2);
        Host.idle(1);
        // the chosen question reads white on the dark screen
        assertEquals(android.graphics.Color.WHITE, ((android.widget.TextView) question.binding.spinnerQuestion.getSelectedView()).getCurrentTextColor());
        question.binding.editAnswer.setText("Paris");
        question.binding.checkFirst.setChecked(true);
        question.binding.checkSecond.setChecked(true);
        question.binding.btnConfirm.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_got).performClick();
        assertEquals(2, AppStateHelper.getSecurityQuestion());
        assertEquals("Paris", AppStateHelper.getSecurityAnswer());
        // from the settings it goes back there, not to a new vault home
        assertTrue(question.isFinishing());
        assertNull(shadowOf(question).getNextStartedActivity());
    }

    /** Opens the icon sheet from the disguise screen, laid out so its icons can be read. */
    private static RecyclerView iconSheet(DisguiseActivity disguise) {
        disguise.findViewById(R.id.tv_change_icon).performClick();
        Host.idle(1);
        RecyclerView icons = disguise.dialogFragment.requireView().findViewById(R.id.rv_icons);
        icons.measure(0, 0);
        icons.layout(0, 0, 1080, 1000);
        return icons;
    }

    /** Taps the icon at index, the sheet's OK, then the given button of the icon dialog. */
    private static void pickIcon(DisguiseActivity disguise, RecyclerView icons, int index, int button) {
        icons.getChildAt(index).findViewById(R.id.img_calculator).performClick();
        Host.idle(1);
        disguise.dialogFragment.requireView().findViewById(R.id.tv_ok).performClick();
        Host.idle(1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Host.idle(1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenIconPersistsOnlyItsLauncherEntryIsOnAndTheCalculatorShowsIt() {
        DisguiseActivity disguise = next(settings(Host.vault()), R.id.tv_disguise);
        RecyclerView icons = iconSheet(disguise);
        assertEquals(3, icons.getAdapter().getItemCount());
        icons.getChildAt(2).findViewById(R.id.img_calculator).performClick();
        Host.idle(1);
        assertNotSame(icons.getChildAt(0).getBackground().getCurrent(), icons.getChildAt(2).getBackground().getCurrent());
        pickIcon(disguise, icons, 2, android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, AppStateHelper.getSelectedIconIndex());
        // opened again, the sheet marks the icon in use, also after a tap on another was cancelled
        for (int round = 0; round < 2; round++) {
            RecyclerView again = iconSheet(disguise);
            assertTrue(again.getChildAt(2).isSelected());
            assertFalse(again.getChildAt(1).isSelected());
            pickIcon(disguise, again, 1, android.content.DialogInterface.BUTTON_NEGATIVE);
        }
        assertEquals(2, AppStateHelper.getSelectedIconIndex());
        // the launcher shows the app by the chosen alias alone
        List<ResolveInfo> entries = disguise.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(disguise.getPackageName()), 0);
        assertEquals(1, entries.size());
        assertEquals("com.elrelin.caculator.lock.ui.activity.ClockAlias", entries.get(0).activityInfo.name);
        CalculatorActivity calculator = Host.open(new Intent(Host.app(), CalculatorActivity.class));
        Host.waitFor(() -> {
            if (!(calculator.binding.imgIconApp.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap shown = ((BitmapDrawable) calculator.binding.imgIconApp.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == 0xFFFF9800;
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedBackgroundIsSavedAndTheHomeShowsIt() throws Exception {
        MainActivity home = Host.vault();
        ChangeBackgroundActivity change = next(next(settings(home), R.id.tv_disguise), R.id.tv_change_background);
        File image = new File(Environment.getExternalStorageDirectory(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        change.findViewById(R.id.tv_pick_image).performClick();
        Intent pick = shadowOf(change).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        change.findViewById(R.id.tv_save).performClick();
        assertTrue(change.isFinishing());
        assertEquals(Uri.fromFile(image).toString(), AppStateHelper.getBackgroundPath());
        Host.waitFor(() -> {
            if (!(home.binding.imgBackground.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap shown = ((BitmapDrawable) home.binding.imgBackground.getDrawable()).getBitmap();
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED;
        });
    }

    @Test
    public void theLanguageDialogSwitchesTheAppLanguage() {
        SettingsActivity settings = settings(Host.vault());
        settings.findViewById(R.id.ll_language).performClick();
        Host.idle(1);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rc_language);
        rows.getChildAt(1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("español", settings.binding.languageText.getText().toString());
    }

    @Test
    public void aboutLeadsToPrivacyAndFeedbackWithImagesTheOtherAppAndRating() throws Exception {
        SettingsActivity settings = settings(Host.vault());
        settings.findViewById(R.id.tv_more_apps).performClick();
        assertEquals("market://details?id=com.elrelin.filerecovery",
                shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.tv_rate).performClick();
        Host.idle(1);
        assertTrue(settings.rateFragment.getDialog().isShowing());

        Activity about = next(settings, R.id.tv_about);
        about.findViewById(R.id.tv_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        FeedbackActivity feedback = next(about, R.id.tv_feedback);
        RecyclerView images = feedback.binding.rvImages;
        for (int i = 1; i <= 5; i++) {
            images.scrollToPosition(feedback.imageUris.size() - 1);
            Host.idle(1);
            images.findViewHolderForAdapterPosition(feedback.imageUris.size() - 1).itemView
                    .findViewById(R.id.rlt_container).performClick();
            Intent pick = shadowOf(feedback).getNextStartedActivity();
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/" + i)));
            Host.idle(1);
        }
        // four images and the "add" tile, which hides once the list is full
        assertEquals(5, feedback.imageUris.size());
        assertFalse(feedback.imageUris.contains(Uri.parse("content://media/images/5")));
        feedback.binding.edtFeedback.setText("The app is slow");
        assertEquals("15/1000", feedback.binding.textCount.getText().toString());
        feedback.findViewById(R.id.tv_send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("The app is slow"));
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(attached.contains(Uri.parse("content://media/images/4")));
    }

    @Test
    public void emptyOrMismatchedInputChangesNothing() {
        SettingsActivity settings = settings(Host.vault());
        DisguiseActivity disguise = next(settings, R.id.tv_disguise);
        ChangePassWordActivity change = next(disguise, R.id.tv_change_password);
        change.binding.newPassword.setText("5678");
        change.binding.confirmPassword.setText("5679");
        change.binding.saveButton.performClick();
        assertEquals("1234", AppStateHelper.getCalculatorPassword());
        ChangeBackgroundActivity background = next(disguise, R.id.tv_change_background);
        background.findViewById(R.id.tv_save).performClick();
        assertTrue(background.isFinishing());
        assertEquals("", AppStateHelper.getBackgroundPath());
        FeedbackActivity feedback = next(next(settings, R.id.tv_about), R.id.tv_feedback);
        feedback.findViewById(R.id.tv_send).performClick();
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertEquals(feedback.getString(R.string.message_description), feedback.binding.edtFeedback.getError().toString());
        // OK without a row tapped keeps the language
        settings.findViewById(R.id.ll_language).performClick();
        Host.idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
    }
}
