package com.elrelin.caculator.lock.ui.activity.download;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrelin.caculator.lock.files.entity.UrlDownloadExt;
import com.elrelin.caculator.lock.model.UrlLink;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.google.android.material.internal.l_2;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.DownloadClickListener;
import app.dispatch.DownloadListLoader;
import app.dispatch.DownloadResultHandler;
import app.dispatch.MultiTypeHandler;
import app.executor.TaskExecutors;
import app.ui.AudioPlayerController;
import app.ui.binding.ActivityDownloadBinding;
import callbacks.EventReceiver;
import callbacks.ServiceConnectionImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The vault's downloads: finished downloads (downloadList) and the ones running in
 * DownloadService (downloads). The screen starts and binds the service (ServiceConnectionImpl),
 * hears it through EventReceiver 7, adds links typed in DownloadDialog and opens the download
 * settings. The service, the list loaders and the row listeners drive it.
 */
public class DownloadActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityDownloadBinding binding;

    /** Finished downloads, loaded by DownloadListLoader. */
    public List<UrlDownloadExt> downloadList = new ArrayList<>();

    /** Running downloads, copied from the service; handlers read the list under four names. */
    public final ArrayList<UrlDownloadExt> downloads = new ArrayList<>();
    public final ArrayList<UrlDownloadExt> downloadItems = downloads;
    public final ArrayList<UrlDownloadExt> items = downloads;

    /** The download list adapter (l_2 downloads mode). */
    public l_2 adapter;

    /** The bound service; onServiceBound makes source the same service. */
    public DownloadService downloadService;
    public DownloadService source;

    public int selectedCount;
    public boolean allSelected;
    public boolean editMode;

    /** The audio player dialog; handlers use both names. */
    public AudioPlayerController currentDialog;
    public AudioPlayerController playerController;

    public final CompositeDisposable disposables = getDisposables();

    public final ServiceConnectionImpl connection = new ServiceConnectionImpl(4, this);
    public final EventReceiver receiver = new EventReceiver(7, this);

    /** Opens a finished download in the vault's viewers. */
    public final ActivityResultLauncher<Intent> viewerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new DownloadResultHandler(this).onResult(result));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new l_2();
        adapter.e = this;
        adapter.b_4 = downloads;
        adapter.d = downloadList;
        binding.rvDownloads.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDownloads.setAdapter(adapter);
        binding.actionView.setAction(new BackAction(this), 0);
        binding.actionView.setOnClickListener(new DownloadClickListener(this, 1));
        binding.addButton.setOnClickListener(new DownloadClickListener(this, 0));
        binding.settingsButton.setOnClickListener(view -> startActivity(new Intent(this, DownloadSettingsActivity.class)));
        Intent service = new Intent(this, DownloadService.class);
        startService(service);
        bindService(service, connection, Context.BIND_AUTO_CREATE);
        loadDownloads();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        unbindService(connection);
        super.onDestroy();
    }

    /** Links typed in the add dialog go to the service as one "key_send_url" broadcast. */
    public void addUrls(List<String> urls) {
        Single.fromCallable(() -> {
            ArrayList<UrlLink> links = new ArrayList<>();
            for (String url : urls) {
                links.add(new UrlLink(url.trim(), URLUtil.guessFileName(url.trim(), null, null)));
            }
            return links;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.rxjava3.core.SingleObserver) new MultiTypeHandler(0, this));
    }

    @Override
    public void onForegroundClassChanged(String className) {
    }

    /** The service's broadcasts are heard once it is bound, as EventReceiver 7 reads it. */
    public void onServiceBound() {
        source = downloadService;
        IntentFilter filter = new IntentFilter();
        filter.addAction("key_start");
        filter.addAction("key_pause");
        filter.addAction("key_progress");
        filter.addAction("key_action_download_completed");
        filter.addAction("key_error");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    public void loadDownloads() {
        TaskExecutors.getInstance().serialExecutor.execute(new DownloadListLoader(this, 0));
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.c = editMode;
        if (editMode) {
            binding.actionView.setAction(new CloseAction(), 1);
        } else {
            binding.actionView.setAction(new BackAction(this), 1);
            allSelected = false;
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        setEditMode(selectionMode);
    }

    public void updateEmptyView() {
        boolean empty = downloads.isEmpty() && downloadList.isEmpty();
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    public void checkEmpty() {
        updateEmptyView();
    }

    public void refreshMenu() {
        invalidateOptionsMenu();
    }

    public void updateSelectionUi() {
        refreshMenu();
    }

    /** Redraws the toolbar menu for the current selection. */
    public void t() {
        refreshMenu();
    }

    /** Redraws the running downloads after the service changed them. */
    public void updateControls() {
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateViews() {
        updateControls();
    }

    public void updateCount() {
        refreshMenu();
    }

    /** Drops a running download that finished or failed; a finished one joins the list below. */
    public void removeItem(int id) {
        for (int i = downloads.size() - 1; i >= 0; i--) {
            if (downloads.get(i).getId() == id) {
                downloads.remove(i);
            }
        }
        adapter.notifyDataSetChanged();
        loadDownloads();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
