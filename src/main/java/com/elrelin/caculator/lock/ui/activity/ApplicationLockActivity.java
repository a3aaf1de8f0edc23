package com.elrelin.caculator.lock.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.q2_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.lock.adapter.AppLockAdapter;
import app.lock.callback.AppLockClickListener;
import app.lock.callback.ApplicationLockCallback;
import app.lock.callback.MultiModeWorker;
import app.task.Task;
import app.ui.PromptDialog;

import callbacks.EventReceiver;

import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.caculator.lock.ui.BaseActivity;

import databinding.ActivityApplicationLockBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of installed apps, each with a lock switch; a locked app asks for the app-lock PIN or
 * pattern whenever it comes to the front. Row 0 is the header with the unlock mode (tapping it
 * opens UnLockSettingActivity). The list is loaded by ApplicationLockCallback and filtered by the
 * search field (q2_2 kind 3) and the tabs All / Locked (AppLockClickListener 0 and 1); a tap on a
 * row is ClickHandler kind 21. Locking needs the draw-over-apps permission and usage access, which
 * the screen asks for (PromptDialog 1 and 3).
 */
public class ApplicationLockActivity extends BaseActivity {
    public static final int INIT_FLAG = 0;
    public static final int REQUEST_CODE = 1001;

    /** Whether a row can switch its lock: the overlay permission is there. */
    public static final class OverlayHelper {
        public boolean enabled;
    }

    public ActivityApplicationLockBinding binding;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** All rows, the header first; the adapter shows this list or a part of it. */
    public final ArrayList lockItems = new ArrayList();
    public AppLockAdapter appLockAdapter;
    public AppLockAdapter adapter;
    public Task lockTask;
    public Task task;
    public PackageManager packageManager;
    public Dialog permissionDialog;
    public Dialog accessDialog;
    public boolean lastStatus;
    /** Set once the overlay permission is known to be granted. */
    public boolean overlayPending = false;
    public final OverlayHelper overlayHelper = new OverlayHelper();
    /** Set by the "key_action_update_app_lock" broadcast: the list is loaded again on resume. */
    public boolean appLockUpdated = false;
    public boolean showAll = true;
    public ActivityResultLauncher<Intent> overlayPermissionLauncher;
    public ActivityResultLauncher<Intent> usageAccessLauncher;
    public ActivityResultLauncher<Intent> settingLauncher;
    private EventReceiver updateReceiver;

    @Override
    public void onForegroundClassChanged(String className) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplicationLockBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        packageManager = getPackageManager();
        lockTask = new Task(getApplicationContext(), 9);
        lockTask.initDao();
        task = lockTask;
        lastStatus = core.AppStateHelper.getStatus();

        appLockAdapter = new AppLockAdapter(disposables);
        appLockAdapter.callback = new MultiModeWorker(0, this);
        appLockAdapter.worker = appLockAdapter.callback;
        appLockAdapter.items = lockItems;
        appLockAdapter.filteredItems = lockItems;
        adapter = appLockAdapter;
        binding.appRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.appRecyclerView.setAdapter(appLockAdapter);

        overlayPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ApplicationLockCallback(this, 1));
        usageAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ApplicationLockCallback(this, 2));
        settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ApplicationLockCallback(this, 3));

        binding.editSearch.addTextChangedListener(new q2_2(3, this));
        binding.tabAll.setOnClickListener(new AppLockClickListener(this, 0));
        binding.tabLocked.setOnClickListener(new AppLockClickListener(this, 1));
        binding.settingsButton.setOnClickListener(new AppLockClickListener(this, 2));

        updateReceiver = new EventReceiver(3, this);
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
                new IntentFilter("key_action_update_app_lock"));

        loadApps();
        checkPermissions();
    }

    /** Loads the rows off the main thread (ApplicationLockCallback.subscribe) and shows them. */
    public final void loadApps() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ApplicationLockCallback callback = new ApplicationLockCallback(this, 0);
        MultiModeWorker emptyState = new MultiModeWorker(0, this);
        disposables.add(Single.create(callback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    callback.accept(list);
                    switchTab(showAll);
                    emptyState.showEmptyState(((List) list).size() <= 1);
                }, error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    emptyState.showEmptyState(true);
                }));
    }

    /** Shows every app (true) or only the locked ones (false). */
    public final void switchTab(boolean all) {
        showAll = all;
        binding.tabAll.setAlpha(all ? 1f : 0.5f);
        binding.tabLocked.setAlpha(all ? 0.5f : 1f);
        ArrayList shown;
        if (all) {
            shown = lockItems;
        } else {
            shown = new ArrayList();
            for (int i = 0; i < lockItems.size(); i++) {
                CommLockInfoExt item = (CommLockInfoExt) lockItems.get(i);
                if (i == 0 || Boolean.TRUE.equals(item.getIsLocked())) {
                    shown.add(item);
                }
            }
        }
        appLockAdapter.items = shown;
        appLockAdapter.filteredItems = shown;
        appLockAdapter.notifyDataSetChanged();
    }

    /** Asks for the overlay permission when it is missing, then for usage access. */
    public final void checkPermissions() {
        if (canDrawOverlays()) {
            overlayGranted();
            checkAccess();
            return;
        }
        PromptDialog dialog = new PromptDialog(this, 1);
        dialog.holder = new ApplicationLockCallback(this, 5);
        permissionDialog = dialog;
        dialog.show();
    }

    /** Asks for usage access when it is missing; with it the app-lock monitor is started. */
    public final void checkAccess() {
        if (!device.ApiLevelUtils.hasUsageAccess(this)) {
            PromptDialog dialog = new PromptDialog(this, 3);
            dialog.holder = new ApplicationLockCallback(this, 0);
            accessDialog = dialog;
            dialog.show();
            return;
        }
        new Thread(new androidx.appcompat.app.m_2(getApplicationContext(), 3)).start();
    }

    /** The overlay permission is there: a tap now stores the change, so ClickHandler 21 shows it at once. */
    private void overlayGranted() {
        overlayPending = true;
        overlayHelper.enabled = true;
        appLockAdapter.selectAll = true;
    }

    public final void requestOverlayPermission() {
        if (canDrawOverlays()) {
            overlayGranted();
            return;
        }
        new ApplicationLockCallback(this, 5).requestPermission();
    }

    private boolean canDrawOverlays() {
        try {
            return Settings.canDrawOverlays(this);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appLockUpdated) {
            appLockUpdated = false;
            loadApps();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (updateReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
        }
        disposables.dispose();
        super.onDestroy();
    }
}
