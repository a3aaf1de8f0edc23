/*
 * Shows a two-column grid of video albums. An album tap opens AddVideoHideActivity for that album,
 * and finishing either starts HideVideoActivity or returns the chosen group id to the caller.
 * onCreate binds the same panel-and-list layout, reads the add_hide_video_key extra into
 * addHideMode, builds the folder dialog and adapter, loads the albums on an io thread with results
 * delivered on the main thread, and fills the folder label. finishWithSelection branches on
 * addHideMode and asks VideoLibrary to reload groups. finish always empties VideoLibrary.videos,
 * so a selection built in AddVideoHideActivity is dropped when this screen finishes.
 */
package com.elrelin.caculator.lock.ui.activity.video.addvideo;

import androidx.appcompat.app.ActionBar;

import app.adapter.MultiTypeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import app.ui.binding.PanelListBinding;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.elrelin.caculator.lock.utils.VideoLibrary;

import io.reactivex.rxjava3.functions.Consumer;

import dialogs.DialogHost;
import dialogs.ListDialog;

import io.reactivex.rxjava3.internal.functions.Functions;

import handlers.AlbumClickListener;
import app.video.callbacks.AlbumGroupSelectListener;
import app.video.callbacks.AlbumVideoCallback;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import androidx.activity.result.ActivityResultLauncher;

import app.lock.adapter.ItemClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.cache.MediaDataHolder;

import models.AlbumModel;

import app.views.AppBinder;

import prefs.AppStateHelper;


import io.reactivex.rxjava3.schedulers.Schedulers;


import app.task.Task;

import finder.ViewFinder;

/**
 * Receives album taps through ItemClickListener.onItemClick, with the adapter's source set to this
 * activity.
 */
public class AlbumVideoActivity extends BaseActivity implements ItemClickListener {
    public static final int INITIAL_STATE;
    public static final int DEFAULT_MODE = 0;
    public List<AlbumModel> albums;
    public MediaDataHolder mediaHelper;
    public PanelListBinding binding;
    public MultiTypeAdapter albumAdapter;
    public Task loadHelper;
    /**
     * Read from the add_hide_video_key extra. When true, finishWithSelection starts
     * HideVideoActivity; when false, it returns the group id as the activity result.
     */
    public boolean addHideMode = false;
    public ArrayList hiddenVideos = new ArrayList<>();
    public int selectedCount = 0;
    /**
     * Stays -1 until onCreate reads the saved group id; it is both the id shown in the panel and
     * the value finishWithSelection passes on.
     */
    public long albumId = -1L;
    public ShowFolderVideoBottomDialog folderDialog;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher albumLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new AlbumVideoCallback(this, 6));

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_album_video_activty, null, false);
        // Bind the layout's views; a missing one aborts with its resource name.
        int missingId = R.id.file_bottom_txt_tips;
        // missingId is moved forward before each lookup, so a failed check leaves it naming the
        // missing view; the tips and native views are checked but not kept.
        if ((TextView) ViewFinder.findChildView(R.id.file_bottom_txt_tips, root) != null) {
            missingId = R.id.file_hide_txt_title;
            TextView title = (TextView) ViewFinder.findChildView(R.id.file_hide_txt_title, root);
            if (title != null) {
                missingId = R.id.layout_hide_feature;
                View panelView = ViewFinder.findChildView(R.id.layout_hide_feature, root);
                if (panelView != null) {
                    AppBinder panel = AppBinder.bind(panelView);
                    missingId = R.id.nativeView;
                    if ((MySmallNativeView) ViewFinder.findChildView(R.id.nativeView, root) != null) {
                        missingId = R.id.rcl_album;
                        RecyclerView list = (RecyclerView) ViewFinder.findChildView(R.id.rcl_album, root);
                        if (list != null) {
                            missingId = R.id.rlt_no_item;
                            LinearLayout emptyView = (LinearLayout) ViewFinder.findChildView(R.id.rlt_no_item,
                                    root);
                            if (emptyView != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(R.id.toolbar, root);
                                if (toolbar != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new PanelListBinding(rootLayout, title, panel, list, emptyView,
                                            toolbar);

                                    setContentView(rootLayout);

                                    setSystemBarsAppearance(false);

                                    Intent intent = getIntent();
                                    // Defaults to false when the extra is absent, which selects
                                    // the return-a-result path.
                                    addHideMode = intent.getBooleanExtra("add_hide_video_key", false);

                                    // Shares the library's groups list object with the folder
                                    // dialog built below.
                                    hiddenVideos = VideoLibrary.getInstance().groups;

                                    setSupportActionBar(binding.toolbar);
                                    ActionBar actionBar = getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                        actionBar.setHomeButtonEnabled(true);
                                        actionBar.setDisplayShowTitleEnabled(false);
                                    }
                                    binding.title.setText(R.string.select_video_album);

                                    albumId = AppStateHelper.getSelectedGroupId();
                                    AlbumGroupSelectListener groupSelectListener = new AlbumGroupSelectListener(this,
                                            0);
                                    folderDialog = new ShowFolderVideoBottomDialog(hiddenVideos, new j0_2(18, this),
                                            groupSelectListener, true);
                                    mediaHelper = new MediaDataHolder(this, 10);
                                    loadHelper = new Task(this, 10);
                                    albums = new ArrayList<>();
                                    albumAdapter = new MultiTypeAdapter(7);

                                    binding.list.setLayoutManager(new GridLayoutManager(this, 2));
                                    binding.list.setAdapter(albumAdapter);

                                    // Load the albums off the main thread and deliver the result on it.
                                    AlbumVideoCallback loadAlbums = new AlbumVideoCallback(this, 7);
                                    Single backgroundSingle = Single.create(loadAlbums).subscribeOn(Schedulers.io());
                                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                    Single mainThreadSingle = backgroundSingle.observeOn(mainScheduler);
                                    AlbumVideoCallback firstCallback = new AlbumVideoCallback(this, 3);
                                    Single firstStage = mainThreadSingle.doOnSubscribe(firstCallback);
                                    AlbumVideoCallback secondCallback = new AlbumVideoCallback(this, 4);
                                    // doOnSubscribe and doOnError attach AlbumVideoCallback
                                    // instances around the load; the final error consumer does
                                    // nothing, so failures reach only secondCallback.
                                    Single loadSource = firstStage.doOnError(secondCallback);
                                    AlbumVideoCallback resultCallback = new AlbumVideoCallback(this, 5);
                                    Consumer<Throwable> errorHandler = Functions.emptyConsumer();
                                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultCallback,
                                            errorHandler);
                                    loadSource.subscribe(observer);
                                    addDisposable(observer);

                                    // Same steps as AddVideoHideActivity.refreshAlbumTitle, done
                                    // inline: skipped once finishing or destroyed, otherwise
                                    // redraws the folder list and labels the panel with the group
                                    // name for albumId.
                                    if (!isFinishing() && !isDestroyed()) {
                                        if (folderDialog.folderAdapter != null) {
                                            folderDialog.folderAdapter.notifyDataSetChanged();
                                        }
                                        String albumName = VideoLibrary.getInstance().getGroupName(this, albumId);
                                        ((TextView) binding.panel.folderLabel)
                                                .setText(getHideToFolderMessage(albumName));
                                    }

                                    albumAdapter.source = this;

                                    ((FrameLayout) binding.panel.secondary)
                                            .setOnClickListener(new AlbumClickListener(this, 0));
                                    ((FrameLayout) binding.panel.primary)
                                            .setOnClickListener(new AlbumClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the exception names that view's resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            KeyboardUtils.currentScreenMatched = true;
        }
    }

    /**
     * Shows a ListDialog through the shared DialogHost, then passes albumId under
     * video_group_id_key either to a new HideVideoActivity or as a RESULT_OK result.
     */
    public final void finishWithSelection() {
        ListDialog progressDialog = new ListDialog();
        DialogHost.shared.show(progressDialog);

        if (addHideMode) {
            Intent intent = new Intent(this, HideVideoActivity.class);
            intent.putExtra("video_group_id_key", albumId);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("video_group_id_key", albumId);
            setResult(Activity.RESULT_OK, intent);
        }
        // The group reload is started before finish() runs, and finish then clears
        // VideoLibrary.videos.
        VideoLibrary.getInstance()
                .loadGroupsAsync(this, new AlbumVideoCallback(this, 0)
                );
        finish();
    }

    /**
     * Returns true for every item, so all menu events count as handled here; only home is acted
     * on.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    /**
     * Passes the album's name, not an id, under key_album_video; the result returns to the
     * AlbumVideoCallback registered with albumLauncher.
     */
    @Override
    public final void onItemClick(AlbumModel album) {
        String albumName = album.name;
        Intent intent = new Intent(this, AddVideoHideActivity.class);
        intent.putExtra("key_album_video", albumName);
        albumLauncher.launch(intent);
    }

    /**
     * Each call to finish(), including the one in finishWithSelection, empties the shared video
     * list before the activity closes; a null or empty list is left as it is.
     */
    @Override
    public final void finish() {
        VideoLibrary videoLibrary = VideoLibrary.getInstance();
        if (videoLibrary.videos != null && videoLibrary.videos.size() != 0) {
            videoLibrary.videos.clear();
        }
        super.finish();
    }
}
