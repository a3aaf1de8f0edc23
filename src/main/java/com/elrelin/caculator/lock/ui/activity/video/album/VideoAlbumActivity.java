/*
 * Shows the user's video albums in a list and offers select, select-all and delete actions from
 * the menu. onCreate builds two fixed albums (default and download), an adapter that holds them
 * together with videoList, and the click listeners. It then starts loadVideos and subscribes to
 * VideoAlbumEvent on the bus, and both deliver their results on the main thread. Select mode is
 * shared state: setSelectMode swaps the action view between CloseAction and BackAction and flips
 * the adapter flag. selectMode and selectedCount then decide which menu items onPrepareOptionsMenu
 * shows, so each change to them is followed by invalidateOptionsMenu.
 */
package com.elrelin.caculator.lock.ui.activity.video.album;

import app.task.Task;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.d_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.v_2;

import ads.util.ColorMath;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;

import app.lock.callback.ClickHandler;

import confirm.ConfirmDialog;

import dialogbinding.ConfirmDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import keyboard.KeyboardUtils;

import app.billing.listeners.MultiTypeCallback;

import app.dispatch.MultiTypeDelegate;

import app.dispatch.MultiTypeHandler;

import java.util.ArrayList;
import java.util.Iterator;

import hidephoto.ComponentFactory;

import app.hidephoto.album.HideAlbumAdapter;

import io.reactivex.rxjava3.core.Single;

import app.browser.listeners.BackPressHandler;

import app.video2.VideoAlbumSupplier;

import app.video2.AlbumItemClickAction;

import app.video2.AlbumClickListener;

import app.cache.MediaDataHolder;

import viewbinding.VideoAlbumBinding;

import bus.RxBus;

import bus.VideoAlbumEvent;

import query.VideoQuery;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import helper.RateHelper;

import helper.ParcelReader;
import androidx.appcompat.app.ActionBar;

import com.elrelin.caculator.lock.utils.VideoLibrary;

public final class VideoAlbumActivity extends BaseActivity {
    public VideoAlbumItem defaultAlbum;
    public VideoAlbumItem downloadAlbum;

    public MediaDataHolder videoService;

    public HideAlbumAdapter videoAlbumAdapter;

    /**
     * Created lazily on the first getBinding call, and every later call returns the same
     * VideoAlbumBinding instance.
     */
    public final Lazy binding = LazyKt.lazy(new VideoAlbumSupplier(this, 0));

    public boolean selectMode = false;

    public static final int STATE_IDLE = 0;
    /**
     * Counts selections made through the select-all action and is compared with videoList.size()
     * for both the toggle direction and the checkbox icon; it is reset to STATE_IDLE whenever the
     * selection is cleared.
     */
    public int selectedCount = 0;

    /**
     * Passed to the adapter by reference, so its size is what updateEmptyState and the menu logic
     * read.
     */
    public final ArrayList videoList = new ArrayList<>();

    @Override
    public final void onForegroundClassChanged(String classNameForeground) {
        // Only sets the static KeyboardUtils flag when this activity's class comes to the
        // foreground; nothing here clears it.
        if (VideoAlbumActivity.class.getName().equals(classNameForeground)) {
            KeyboardUtils.isForeground = true;
        }
    }

    public final VideoAlbumBinding getBinding() {
        return (VideoAlbumBinding) binding.getValue();
    }

    /**
     * Runs two loads side by side. Three singles are merged into one result through Single.zip and the
     * delegate, and the library group load reports through its own callback. The merged
     * subscription is kept with addDisposable.
     */
    public final void loadVideos() {
        MediaDataHolder mediaDataHolder = videoService;

        d_2 videoSource = new d_2(27, this, mediaDataHolder);
        Single videoSingle = Single.create(videoSource);

        VideoQuery albumQuery = new VideoQuery(this, 2);
        Single albumSingle = Single.create(albumQuery);

        Task task = new Task(this, 10);
        ComponentFactory componentFactory = new ComponentFactory(18, task);
        Single groupSingle = Single.create(componentFactory);

        MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate(21, this);

        // Work runs on the io scheduler and the zipped result reaches MultiTypeCallback on the
        // main thread, so the callback can touch views; zip emits only after all three singles
        // succeed.
        addDisposable(Single.zip(videoSingle, albumSingle, groupSingle, multiTypeDelegate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MultiTypeCallback(24, this), Functions.ON_ERROR_MISSING));

        VideoLibrary videoLibrary = VideoLibrary.getInstance();

        ComponentFactory componentFactory2 = new ComponentFactory(24, this);

        // Runs outside the zip, so its callback can arrive before or after the merged result.
        videoLibrary.loadGroupsAsync(this, componentFactory2);
    }

    public final void exitSelectMode() {
        // The action view holds CloseAction only while select mode is on (see setSelectMode), so
        // outside select mode this does nothing.
        if (getBinding().actionView.getAction() instanceof CloseAction) {
            setSelectMode(false);
            selectedCount = STATE_IDLE;
            HideAlbumAdapter hideAlbumAdapter = videoAlbumAdapter;
            hideAlbumAdapter.clearSelection();
            invalidateOptionsMenu();
            return;
        }
    }

    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

        // The add button's visibility follows the inverse of selectMode.
        RateHelper.setVisibility(getBinding().addButton, 8, !selectMode);

        if (selectMode) {
            getBinding().actionView.setAction(new CloseAction(), 1);
            videoAlbumAdapter.selectMode = true;
        } else {
            getBinding().actionView.setAction(new BackAction(this), 0);
            videoAlbumAdapter.selectMode = false;
        }
        // A full rebind, so every row picks up the new selectMode flag.
        videoAlbumAdapter.notifyDataSetChanged();
    }

    public final void updateEmptyState() {
        // Empty only when all three sources are empty; for example, a default album with 2 videos
        // and no other videos still shows the list.
        boolean isEmpty = (downloadAlbum.getVideos().size() == 0 &&
                defaultAlbum.getVideos().size() == 0 &&
                videoList.size() == 0);

        RateHelper.setVisibility(getBinding().emptyView, 8, isEmpty);
        RateHelper.setVisibility(getBinding().recyclerView, 8, !isEmpty);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setSystemBarsAppearance(false);
        String defaultAlbumName = getString(R.string.lable_default);
        // Both fixed albums must exist before the adapter below, which takes them as its first two
        // arguments.
        defaultAlbum = new VideoAlbumItem(defaultAlbumName, -1L, new ArrayList<>(), false);

        String downloadAlbumName = getString(R.string.download);
        downloadAlbum = new VideoAlbumItem(downloadAlbumName, -2L, new ArrayList<>(), false);

        setSupportActionBar(getBinding().toolbar);
        getBinding().titleView.setText(R.string.videos);

        // Actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Created before loadVideos, which hands this holder to the video single.
        videoService = new MediaDataHolder(this, 10);

        // setSelectMode and exitSelectMode dereference this adapter, so they can only run after it
        // is built here.
        videoAlbumAdapter = new HideAlbumAdapter(
                defaultAlbum,
                downloadAlbum,
                videoList,
                new VideoAlbumSupplier(this, 1),
                new VideoAlbumSupplier(this, 2),
                new AlbumItemClickAction(this, 0),
                new AlbumItemClickAction(this, 1));

        getBinding().recyclerView.setAdapter(videoAlbumAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getBinding().addButton.setOnClickListener(new AlbumClickListener(this, 0));
        getBinding().actionView.setOnClickListener(new AlbumClickListener(this, 1));

        loadVideos();

        // Bus events arrive on the main thread, and the subscription is kept through addDisposable
        // alongside the load.
        Observable eventBusFlowable = RxBus.toObservable(VideoAlbumEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = eventBusFlowable.subscribe(new MultiTypeHandler(24, this));
        addDisposable(observer);

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.action_delete) {
            // Cancelable is set only when the dialog exposes a builder, and the confirm button
            // gets a ClickHandler that holds both the dialog and the onConfirm action.
            ConfirmDialog sheetDialog = ParcelReader.createConfirmDialog(this);
            AlertDialog.Builder dialogBuilder = sheetDialog.dialogBuilder;
            if (dialogBuilder != null) {
                dialogBuilder.setCancelable(true);
            }
            v_2 onConfirm = new v_2(10, this);
            ConfirmDialogBinding dialogBinding = (ConfirmDialogBinding) sheetDialog.binding;
            ClickHandler clickHandler = new ClickHandler(11, sheetDialog, onConfirm);
            dialogBinding.btnConfirm.setOnClickListener(clickHandler);
            sheetDialog.show();
        } else if (id == R.id.action_edit) {
            setSelectMode(true);
            invalidateOptionsMenu();
        } else if (id == R.id.action_select) {
            // Enable all items
            if (selectedCount < videoList.size()) {
                // Enables every adapter item, then sets selectedCount to videoList.size() so the
                // menu shows the active checkbox; for example, 4 videos with a count of 1 becomes
                // 4, and a second tap clears back to 0.
                Iterator it = videoAlbumAdapter.items.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    ((VideoAlbumItem) next).setEnable(true);
                }
                videoAlbumAdapter.notifyDataSetChanged();
                selectedCount = videoList.size();
            } else { // Disable all items
                videoAlbumAdapter.clearSelection();
                selectedCount = STATE_IDLE;
            }
            invalidateOptionsMenu();
        }

        // Every branch falls through to the superclass result.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // Three menu states: with no videos, edit, delete and select are hidden; in select mode,
        // delete and select are shown; otherwise only edit is shown.
        if (videoList.size() == 0) {
            ColorMath.setItemsVisible(menu, R.id.action_edit, false, R.id.action_delete, false);
            menu.findItem(R.id.action_select).setVisible(false);
        } else if (selectMode) {
            ColorMath.setItemsVisible(menu, R.id.action_edit, false, R.id.action_delete, true);
            menu.findItem(R.id.action_select).setVisible(true);
        } else {
            ColorMath.setItemsVisible(menu, R.id.action_edit, true, R.id.action_delete, false);
            menu.findItem(R.id.action_select).setVisible(false);
        }
        // With an empty list both sides are 0, so the icon is set to active even though the select
        // item is hidden.
        if (selectedCount == videoList.size()) {
            menu.findItem(R.id.action_select).setIcon(R.drawable.ic_checkbox_active);
        } else {
            menu.findItem(R.id.action_select).setIcon(R.drawable.ic_checkbox_inactive);
        }
        return true;
    }
}
