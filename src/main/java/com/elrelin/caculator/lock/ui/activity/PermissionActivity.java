package com.elrelin.caculator.lock.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import ads.util.ClickListener;

import app.dynamite.DynamiteUtils;
import app.lock.callback.MultiModeWorker;
import app.lock.callback.PermissionResultHandler;
import app.lock.callback.PermissionResultTask;
import app.platform.ApiLevelUtils;

import com.elrelin.calculator.lock.R;

/**
 * Asks again for the storage access the vault needs, when it was withdrawn after the welcome
 * screen (the calculator opens this screen with "key_check_permission"). Once access is granted,
 * PermissionResultTask does the same setup as the welcome screen and opens MainActivity
 * (startMain) or the calculator. It is not a BaseActivity: that base sends every screen without
 * storage access back to the calculator.
 */
public final class PermissionActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    /** Result of the system settings page (all-files access or the app's details). */
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new PermissionResultHandler(this, 0));
    /** The runtime storage permission (below Android 11); storagePermissionLauncher is the same. */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(this, 1));
    public final ActivityResultLauncher storagePermissionLauncher = permissionLauncher;

    public Dialog loadingDialog;
    public boolean startMain;
    private boolean setupStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        startMain = getIntent().getBooleanExtra("key_check_permission", false);
        View grant = findViewById(R.id.btn_grant_permission);
        // The explanation dialog's Continue asks for the access (ClickHandler kind 0).
        grant.setOnClickListener(new ClickListener(11, this));
        if (ApiLevelUtils.hasStoragePermission(this)) {
            onPermissionGranted();
        }
    }

    /** Access granted: shows the loading dialog and runs the setup off the main thread, once. */
    public void onPermissionGranted() {
        if (setupStarted || isFinishing() || isDestroyed()) {
            return;
        }
        setupStarted = true;
        View progress = getLayoutInflater().inflate(R.layout.dialog_progress, null, false);
        TextView text = progress.findViewById(R.id.tv_progress_text);
        if (text != null) {
            text.setText(R.string.loading_data);
        }
        loadingDialog = new AlertDialog.Builder(this).setView(progress).setCancelable(false).create();
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.show();
        new Thread(new PermissionResultTask(this, 0)).start();
    }

    /** After a refusal: explains why the access is needed; Grant asks again, Cancel closes. */
    public void showRationale() {
        DynamiteUtils.showConfirmDialog(this,
                getString(R.string.necessary_permission),
                getString(R.string.dialog_permission_refuse),
                getString(R.string.cancel),
                getString(R.string.grant),
                new MultiModeWorker(0, this),
                true);
    }

    public void requestPermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
