/*
 * Shows a three-column grid of videos that the user can add to the shared VideoLibrary list, with
 * a bottom panel that shows the target folder and a running hide count. onCreate binds the layout,
 * sets up the toolbar, folder dialog and adapter, then loads the videos on an io thread and hands
 * the result to VideoListCallback instances on the main thread. The menu checkbox toggles
 * select-all. onPrepareOptionsMenu compares selectedCount with selectedVideos.size() to pick the
 * icon and set selectAll. onOptionsItemSelected then adds or removes every entry of selectedVideos
 * in VideoLibrary.videos, capped at 5000, and refreshes the count and the menu.
 */
package com.elrelin.caculator.lock.ui.activity.video.addvideo;

import androidx.appcompat.app.ActionBar;

import app.adapter.MultiTypeAdapter;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import app.ui.binding.PanelListBinding;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.VideoModelExt;
import com.elrelin.caculator.lock.model.VideoModel;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.elrelin.caculator.lock.utils.VideoLibrary;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.video.callbacks.GroupSelectListener;
import app.video.callbacks.HideVideoClickListener;
import handlers.VideoListCallback;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.cache.MediaDataHolder;

import app.browser.listeners.BackPressHandler;

import app.views.AppBinder;

import prefs.AppStateHelper;


import io.reactivex.rxjava3.schedulers.Schedulers;


import app.task.Task;

import finder.ViewFinder;

public class AddVideoHideActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public static final int DEFAULT_MODE = 0;
    /**
     * Source list for select-all and deselect-all; its size is compared with selectedCount to
     * decide whether everything is currently selected.
     */
    public List<VideoModelExt> selectedVideos;
    public MediaDataHolder mediaHelper;
    public MultiTypeAdapter videoAdapter;
    public PanelListBinding binding;
    /**
     * Replaced in onCreate by a reference to VideoLibrary's groups list, which the folder dialog
     * is built with.
     */
    public ArrayList hiddenVideos = new ArrayList<>();
    /**
     * Set to selectedVideos.size() by select-all and to 0 by deselect-all; equality with that size
     * is what onPrepareOptionsMenu treats as all selected.
     */
    public int selectedCount = 0;
    /**
     * True means the next checkbox tap selects everything. onPrepareOptionsMenu recomputes it each
     * time the menu is prepared, so the value set by a tap is replaced on the next preparation.
     */
    public boolean selectAll = true;
    public Task loadHelper;
    /**
     * Stays -1 until onCreate reads the saved group id; refreshAlbumTitle uses it to look up the
     * folder name shown in the panel.
     */
    public long albumId = -1L;
    public ShowFolderVideoBottomDialog folderDialog;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_add_video_hide, null, false);
        // Bind the layout's views; a missing one aborts with its resource name.
        int missingId = R.id.file_bottom_txt_tips;
        // missingId is moved forward before each lookup, so when a check fails it names the view
        // that was not found; the tips and native views are only checked for presence, not kept.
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
                        missingId = R.id.rcl_video;
                        RecyclerView list = (RecyclerView) ViewFinder.findChildView(R.id.rcl_video, root);
                        if (list != null) {
                            missingId = R.id.rlt_no_item;
                            LinearLayout emptyView = (LinearLayout) ViewFinder.findChildView(R.id.rlt_no_item,
                                    root);
                            if (emptyView != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildView(R.id.toolbar, root);
                                if (toolbar != null) {
                                    // The cast requires the inflated layout's root to be a
                                    // ConstraintLayout.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    binding = new PanelListBinding(rootLayout, title, panel, list, emptyView,
                                            toolbar);

                                    setContentView(rootLayout);
                                    setSystemBarsAppearance(false);
                                    // Holds the same list object as the library, not a copy, so
                                    // changes to the groups are visible through hiddenVideos.
                                    hiddenVideos = VideoLibrary.getInstance().groups;

                                    setSupportActionBar(binding.toolbar);
                                    ActionBar actionBar = getSupportActionBar();
                                    if (actionBar != null) {
                                        actionBar.setDisplayHomeAsUpEnabled(true);
                                        actionBar.setHomeButtonEnabled(true);
                                        actionBar.setDisplayShowTitleEnabled(false);
                                    }

                                    binding.title.setText(R.string.add_video);

                                    // Must be read before refreshAlbumTitle runs below, because
                                    // that method looks up the folder name for this id.
                                    albumId = AppStateHelper.getSelectedGroupId();
                                    GroupSelectListener groupSelectListener = new GroupSelectListener(this, 0);
                                    folderDialog = new ShowFolderVideoBottomDialog(hiddenVideos, new j0_2(17, this),
                                            groupSelectListener, true);

                                    mediaHelper = new MediaDataHolder(this, 10);
                                    loadHelper = new Task(this, 10);
                                    selectedVideos = new ArrayList<>();

                                    videoAdapter = new MultiTypeAdapter(5, false);
                                    binding.list.setAdapter(videoAdapter);
                                    binding.list.setLayoutManager(new GridLayoutManager(this, 3));

                                    // Load the videos off the main thread and deliver the result on it.
                                    VideoListCallback loadVideos = new VideoListCallback(this, 4);
                                    Single backgroundSingle = Single.create(loadVideos).subscribeOn(Schedulers.io());
                                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                    Single mainThreadSingle = backgroundSingle.observeOn(mainScheduler);
                                    VideoListCallback firstCallback = new VideoListCallback(this, 0);
                                    // doOnSubscribe runs firstCallback when the subscription
                                    // starts, and doOnError runs secondCallback on failure; the
                                    // final error consumer does nothing, so secondCallback is the
                                    // only error handling.
                                    Single firstStage = mainThreadSingle.doOnSubscribe(firstCallback);
                                    VideoListCallback secondCallback = new VideoListCallback(this, 2);
                                    Single loadSource = firstStage.doOnError(secondCallback);
                                    VideoListCallback resultCallback = new VideoListCallback(this, 3);
                                    Consumer<Throwable> errorHandler = Functions.emptyConsumer();
                                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultCallback,
                                            errorHandler);
                                    loadSource.subscribe(observer);
                                    // Registers the observer with addDisposable, the BaseActivity
                                    // method it is handed to.
                                    addDisposable(observer);

                                    videoAdapter.source = this;

                                    ((FrameLayout) binding.panel.secondary)
                                            .setOnClickListener(new HideVideoClickListener(this, 0));
                                    ((FrameLayout) binding.panel.primary)
                                            .setOnClickListener(new HideVideoClickListener(this, 1));

                                    // Fills the folder label once onCreate has set folderDialog
                                    // and albumId, both of which it reads.
                                    refreshAlbumTitle();

                                    getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; missingId then holds that view's ID,
        // and its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns without changes once the activity is finishing or destroyed; otherwise redraws the
     * dialog's folder list when its adapter exists and writes the group name for albumId into the
     * panel label.
     */
    public final void refreshAlbumTitle() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (folderDialog.folderAdapter != null) {
            folderDialog.folderAdapter.notifyDataSetChanged();
        }
        String albumName = VideoLibrary.getInstance().getGroupName(this, albumId);
        ((TextView) binding.panel.folderLabel).setText(getHideToFolderMessage(albumName));

    }

    @Override
    public final void onForegroundClassChanged(String className) {
        // Sets the shared flag only when the reported class is this activity's own; any other name
        // leaves it unchanged.
        if (getClass().getName().equals(className)) {
            KeyboardUtils.currentScreenMatched = true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_video, menu);
        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The checkbox is hidden while selectedVideos is empty; in that case 0 == 0 still sets
        // selectAll to false.
        menu.findItem(R.id.action_checkbox_add).setVisible(selectedVideos.size() != 0);

        // Example: with 12 videos and selectedCount 12, the icon is active and selectAll becomes
        // false, so the next tap deselects. With selectedCount 0, the icon is inactive and the
        // next tap selects all.
        if (selectedCount == selectedVideos.size()) {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_active);
            selectAll = false;
        } else {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_inactive);
            selectAll = true;
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.action_checkbox_add) {
            if (selectAll) {
                // A null library list counts as 0 hidden videos.
                int hiddenVideoCount = VideoLibrary.getInstance().videos == null
                        ? 0
                        : VideoLibrary.getInstance().videos.size();

                // Example: 300 videos here plus 4800 already in the library is 5100, over 5000, so
                // nothing changes and the limit toast appears. With 4700 already there, the total
                // is 5000 and the selection proceeds.
                if (selectedVideos.size() + hiddenVideoCount <= 5000) {
                    MultiTypeAdapter adapter = videoAdapter;
                    for (int i = 0; i < adapter.items.size(); i++) {
                        ((VideoModelExt) adapter.items.get(i)).setEnable(true);
                    }
                    adapter.notifyItemRangeChanged(0, adapter.items.size());
                    selectedCount = selectedVideos.size();
                    selectAll = false;
                    VideoLibrary videoLibrary = VideoLibrary.getInstance();
                    if (videoLibrary.videos == null) {
                        videoLibrary.videos = new ArrayList<>();
                    }
                    for (VideoModel video : selectedVideos) {
                        // Each add is checked again against 5000, and a path already in the
                        // library is skipped, so repeating select-all adds no duplicates.
                        if (videoLibrary.videos.size() < 5000 && !videoLibrary.containsPath(video.getPath())) {
                            videoLibrary.videos.add(video);
                        }
                    }
                } else {
                    Toast.makeText(this,
                            String.format(getString(R.string.videos_limit_exceeded), Integer.valueOf(5000)),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                MultiTypeAdapter adapter = videoAdapter;
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((VideoModelExt) adapter.items.get(i)).setEnable(false);
                }
                adapter.notifyItemRangeChanged(0, adapter.items.size());
                selectedCount = 0;
                selectAll = true;
                // Removes only the entries of selectedVideos; videos the library got from
                // elsewhere stay.
                for (int i = 0; i < selectedVideos.size(); i++) {
                    VideoLibrary.getInstance().removeVideo(selectedVideos.get(i));
                }
            }

            // Runs after all three outcomes, including the limit toast. Invalidating the menu
            // makes onPrepareOptionsMenu recompute the icon and selectAll.
            updateHideCount();
            invalidateOptionsMenu();
        }
        // The result comes from super for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes the hide string followed by the library's video count in parentheses, e.g. 42 videos
     * append " (42)"; a null list shows 0.
     */
    public final void updateHideCount() {
        ((TextView) binding.panel.tertiary).setText(getString(R.string.hide) + " ("
                + (VideoLibrary.getInstance().videos == null
                ? 0
                : VideoLibrary.getInstance().videos.size())
                + ")");
    }
}
