/*
 * Shows the welcome screen and gets storage access before starting data loading on a background
 * thread. onCreate inflates the lazily built binding, wires the privacy link and both buttons,
 * creates the settings poller, and starts loading at once if ApiLevelUtils reports the permission
 * as granted. checkStoragePermission picks its path by API level. On Android 11 or above it sends
 * the user to the all-files access settings through manageStorageLauncher; below that it requests
 * WRITE_EXTERNAL_STORAGE through storagePermissionLauncher, or first shows a rationale dialog.
 * Launcher results go to WelcomePermissionCallback instances.
 */
package com.elrelin.caculator.lock.ui.activity.welcome;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import app.input.KeyboardUtils;
import app.insets.InsetsListener;
import app.polling.SettingsPollingHandler;
import app.span.LinkSpan;
import app.state.AppStateHelper;
import app.ui.AudioPlayerController;
import app.ui.DialogController;
import app.ui.binding.WelcomeBinding;
import app.util.ApiLevelUtils;
import app.welcome.WelcomeActionInvoker;
import app.welcome.WelcomeClickListener;
import app.welcome.WelcomePermissionCallback;
import app.welcome.WelcomeTask;


import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import kotlin.Lazy;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.LazyKt;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;

public final class WelcomeActivity extends BaseActivity {

    /**
     * Built on the first getValue by WelcomeActionInvoker mode 4; getBinding casts the result, so
     * every view access in onCreate reaches this same instance.
     */
    public final Lazy binding = LazyKt.lazy(new WelcomeActionInvoker(this, 4));

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
    /**
     * Both launchers are registered during construction, because registerForActivityResult has to
     * be called before the activity is started. The all-files launcher shares callback mode 0 with
     * settingsLauncher, while the runtime-permission launcher uses mode 1.
     */
    public final ActivityResultLauncher manageStorageLauncher;
    public final ActivityResultLauncher storagePermissionLauncher;

    /**
     * Created in onCreate with two WelcomeActionInvoker callbacks (modes 5 and 6), and
     * dereferenced in onDestroy.
     */
    public SettingsPollingHandler settingsPollingHandler;
    /**
     * Read from the launching intent's key_check_permission extra, and false when the extra is
     * absent.
     */
    public boolean checkPermission;
    /** The welcome helpers read the initial state under this name. */
    public static final int initialState = DEFAULT_VALUE;
    /** Returns from the app's settings page; the result is handled like the all-files screen's. */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new WelcomePermissionCallback(this, 0));

    public WelcomeActivity() {
        ActivityResultContracts.StartActivityForResult manageStorageContract = new ActivityResultContracts.StartActivityForResult();
        this.manageStorageLauncher = registerForActivityResult(manageStorageContract, new WelcomePermissionCallback(this, 0));

        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        this.storagePermissionLauncher = registerForActivityResult(permissionContract, new WelcomePermissionCallback(this, 1));
    }

    @Override
    public final void onForegroundClassChanged(String className) {
        // The flag is set only when the lock is active and the foreground class name equals this
        // activity's fully qualified name; in every other case it keeps its current value.
        if (AppStateHelper.isLockActive()) {
            if (WelcomeActivity.class.getName().equals(className)) {
                KeyboardUtils.welcomeShown = true;
            }
        }
    }

    public final WelcomeBinding getBinding() {
        return (WelcomeBinding) this.binding.getValue();
    }

    /**
     * templateResId must be a format string with one placeholder. The privacy-and-terms text fills
     * that placeholder, and the same text is then found in the result so only that run becomes a
     * link. Example: if the formatted text is "Read the " followed by a 12-character policy text,
     * indexOf returns 9 and the span covers 9 to 21.
     */
    public final SpannableString buildPrivacyText(int templateResId) {
        String privacyPolicyText = getString(R.string.privacy_policy_and_terms);
        String fullText = getString(templateResId, privacyPolicyText);
        int linkColor = getColor(R.color.primary);

        LinkSpan privacySpan = new LinkSpan(
                new WelcomeActionInvoker(this, 8),
                linkColor
        );

        SpannableString spannable = new SpannableString(fullText);
        int startIndex = fullText.indexOf(privacyPolicyText);
        int endIndex = startIndex + privacyPolicyText.length();

        // With exclusive-exclusive flags, text inserted at either edge does not take on the link.
        spannable.setSpan(privacySpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }


    /**
     * The message is set before show so the dialog opens with the loading text. Each lookup level
     * is null-checked, and without a dialog the WelcomeTask thread still starts, so loading runs
     * off the main thread either way.
     */
    public final void startDataLoading() {
        AudioPlayerController progressDialog = getProgressDialog();

        if (progressDialog != null) {
            String loadingText = getString(R.string.loading_data);
            View dialogView = progressDialog.dialogView;
            if (dialogView != null) {
                TextView progressText = dialogView.findViewById(R.id.tv_progress_text);
                if (progressText != null) {
                    progressText.setText(loadingText);
                }
            }
        }

        if (progressDialog != null) progressDialog.show();

        new Thread(new WelcomeTask(this, 0)).start();
    }

    public final void checkStoragePermission() {
        // Android 11 and above check the all-files access flag instead of the legacy write
        // permission.
        if (ApiLevelUtils.isAndroid11OrAbove()) {
            if (Environment.isExternalStorageManager()) {
                startDataLoading();
                return;
            }

            // Ask the user for all-files access in the system settings
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The package URI points the settings screen at this app's own entry.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                this.manageStorageLauncher.launch(intent);
            } catch (ActivityNotFoundException e) {
                // Without the per-app screen, the general all-files access list is opened instead.
                try {
                    this.manageStorageLauncher.launch(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                } catch (ActivityNotFoundException e2) {
                    // When neither settings screen exists, the failure is only logged and loading
                    // does not start.
                    e2.printStackTrace();
                }
            }
        } else {
            String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

            int permissionStatus = ContextCompat.checkSelfPermission(this, permission);
            if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
                startDataLoading();
                return;
            }

            // This is true after an earlier refusal that did not choose "don't ask again", so the
            // user sees the reason before the system prompt appears again.
            if (shouldShowRequestPermissionRationale(permission)) {
                showPermissionRationale();
                return;
            }

            this.storagePermissionLauncher.launch(permission);
        }
    }

    /**
     * The dialog's grant button runs WelcomeActionInvoker mode 7.
     */
    public final void showPermissionRationale() {
        DialogController controller = new DialogController(2);
        controller.builder = new AlertDialog.Builder(this);
        controller.setupView();
        controller.setCancelable();

        String title = getString(R.string.necessary_permission);
        controller.setTitle(title);

        String msgRes = getString(R.string.dialog_permission_refuse);
        controller.setMessage(msgRes);

        String textCancel = getString(R.string.cancel);
        controller.setNegativeText(textCancel);

        String textGrant = getString(R.string.grant);
        controller.setPositiveText(textGrant);

        controller.setPositiveButton(new WelcomeActionInvoker(this, 7));
        controller.setNegativeButton(new androidx.room.p0_2(9));

        controller.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar gets a dark style with a transparent scrim and the navigation bar a
        // dark_purple one. Insets are then left to the InsetsListener on the main view.
        EdgeToEdge.enable(this, SystemBarStyle.dark(0), SystemBarStyle.dark(getColor(R.color.dark_purple)));
        setContentView(getBinding().root);

        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.main),
                new InsetsListener(14)
        );

        com.bumptech.glide.Glide.with(this).load(R.drawable.img_welcome).into(getBinding().imageView);

        // Lets a title longer than its view scroll inside the TextView.
        getBinding().titleText.setMovementMethod(ScrollingMovementMethod.getInstance());

        getBinding().privacyText.setText(buildPrivacyText(R.string.welcome_privacy_message));
        // LinkMovementMethod is needed for taps on the LinkSpan to reach its action.
        getBinding().privacyText.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().primaryButton.setOnClickListener(new WelcomeClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new WelcomeClickListener(this, 0));

        settingsPollingHandler = new SettingsPollingHandler(this, new WelcomeActionInvoker(this, 5), new WelcomeActionInvoker(this, 6));
        checkPermission = getIntent().getBooleanExtra("key_check_permission", false);

        // When access is already granted, loading starts right away without showing any prompt.
        if(ApiLevelUtils.isPermissionGranted(this)) {
            startDataLoading();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing what-0 messages drops anything still queued on the poller, so it does not run
        // after the activity is destroyed.
        Handler handler = settingsPollingHandler;
        handler.removeMessages(0);
    }
}
