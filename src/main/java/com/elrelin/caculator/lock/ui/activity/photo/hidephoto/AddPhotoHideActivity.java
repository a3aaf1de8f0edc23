/*
 * Lists the photos of one folder in a three-column grid so the user can choose which ones to hide.
 * onCreate binds the layout and sets up the folder dialog and grid adapter. It then loads the
 * photos for the folder named in the intent extra on an IO thread and hands them to a callback on
 * the main thread. The toolbar check action selects or clears every loaded photo at once, adding
 * them to or handing them back from the shared ImageGroupManager image list, which is capped at
 * 5000 entries. The panel label shows that list's size, and the menu icon follows whether
 * selectedCount equals the number of loaded photos.
 */
package com.elrelin.caculator.lock.ui.activity.photo.hidephoto;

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
import androidx.fragment.app.d_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import androidx.appcompat.app.ActionBar;

import app.adapter.MultiTypeAdapter;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.files.entity.ImageModelExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.google.android.gms.internal.measurement.q4_2;

import app.executor.TaskExecutors;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import app.ui.binding.PanelListBinding;

import app.cache.MediaDataHolder;

import panelbinding.LayoutHideFeatureBinding;

import photoactions.PhotoCallback;
import photoactions.PhotoClickHandler;
import photoactions.PhotoFolderCallback;

import app.hide.task.HideTask;

import finder.ViewFinder;

public class AddPhotoHideActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_MODE = DEFAULT_ID;
    public PanelListBinding binding;
    public ShowFolderPhotoBottomDialog folderDialog;
    public final ArrayList folders = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public MediaDataHolder photoLoader;
    /**
     * Photos loaded for the current folder; select-all copies from here, and onPrepareOptionsMenu
     * compares its size with selectedCount.
     */
    public List photos;
    public int selectedCount = 0;
    public int photoGroupId = -1;
    public q4_2 interstitialHelper;

    /**
     * True when the next press of the check action should select everything; the action flips it
     * and onPrepareOptionsMenu recomputes it.
     */
    public boolean selectAll = true;

    /**
     * Sets the shared KeyboardUtils.foregroundMatched flag only when the reported class is this
     * activity; other names leave the flag as it was.
     */
    @Override
    public final void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            KeyboardUtils.foregroundMatched = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_add_photo_hide, null, false);

        // Bind the layout's views; the id of the first one missing is reported
        PanelListBinding bound = null;
        // Each nested step sets missingId before its lookup, so a failed lookup leaves missingId
        // naming that view; for example, with no toolbar the exception names R.id.toolbar.
        int missingId = R.id.file_bottom_txt_tips;
        // The tips text and the native view are only checked for presence and are not kept in the
        // binding.
        if ((TextView) ViewFinder.findChildViewById(R.id.file_bottom_txt_tips, view) != null) {
            missingId = R.id.file_hide_txt_title;
            TextView title = (TextView) ViewFinder.findChildViewById(R.id.file_hide_txt_title, view);
            if (title != null) {
                missingId = R.id.layout_hide_feature;
                View panelView = ViewFinder.findChildViewById(R.id.layout_hide_feature, view);
                if (panelView != null) {
                    LayoutHideFeatureBinding panel = LayoutHideFeatureBinding.bind(panelView);
                    missingId = R.id.nativeView;
                    if ((MySmallNativeView) ViewFinder.findChildViewById(R.id.nativeView, view) != null) {
                        missingId = R.id.rcl_image;
                        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(R.id.rcl_image, view);
                        if (list != null) {
                            missingId = R.id.rlt_no_item;
                            LinearLayout noItemLayout =
                                (LinearLayout) ViewFinder.findChildViewById(R.id.rlt_no_item, view);
                            if (noItemLayout != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar, view);
                                if (toolbar != null) {
                                    bound = new PanelListBinding((ConstraintLayout) view, title, panel, list,
                                        noItemLayout, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // bound is set only at the innermost step, so it is null exactly when one of the lookups
        // failed.
        if (bound == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = bound;
        ConstraintLayout root = (ConstraintLayout) view;
        setContentView(root);
        setSystemBarsAppearance(false);

        // Home-as-up makes the toolbar emit android.R.id.home, which onOptionsItemSelected turns
        // into a back press.
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        binding.title.setText(R.string.add_photo);
        folderDialog = new ShowFolderPhotoBottomDialog(folders, new j0_2(11, this), new PhotoFolderCallback(this, 0), true);
        interstitialHelper = new q4_2(this);

        photoLoader = new MediaDataHolder(this, 8);
        photos = new ArrayList<>();
        adapter = new MultiTypeAdapter(6, false);
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new GridLayoutManager(this, 3));

        // Null when the extra is absent; it is passed unchanged to the loading source.
        final String folder = getIntent().getStringExtra("key_album_photo");
        // Loading is subscribed on the IO scheduler and observed on the main thread, so the
        // callbacks below can touch views.
        final Single observable = Single.create(new d_2(16, this, folder)).subscribeOn(Schedulers.io());
        final Single observableOn = observable.observeOn(AndroidSchedulers.mainThread());
        // PhotoCallback 0 runs on subscribe and PhotoCallback 1 on error, before PhotoCallback 2
        // receives the result.
        final Single disposable = observableOn.doOnSubscribe(new PhotoCallback(this, 0)).doOnError(new PhotoCallback(this, 1));
        // After doOnError has run, the empty consumer receives the error and does nothing with it.
        final ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new PhotoCallback(this, 2), Functions.emptyConsumer());
        disposable.subscribe(consumerSingleObserver);
        // Kept in the activity's disposables so this subscription can be disposed together with
        // the others.
        disposables.add(consumerSingleObserver);

        adapter.source = this;

        ((FrameLayout) binding.panel.secondary).setOnClickListener(new PhotoClickHandler(this, 1));
        ((FrameLayout) binding.panel.primary).setOnClickListener(new PhotoClickHandler(this, 0));

        // Queued on the serial executor, so it runs after any task queued there earlier.
        TaskExecutors.getInstance().serialExecutor
            .execute(new HideTask(7, this, false));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (itemId == R.id.action_checkbox_add) {
            if (selectAll) {
                // The cap counts the shared list plus every loaded photo, including any already in
                // the list; for example, 4990 shared plus 20 loaded is 5010, so only the toast
                // appears and nothing is selected.
                if ((ImageGroupManager.getInstance().images == null
                    ? 0 : ImageGroupManager.getInstance().images.size()) + photos.size() <= 5000) {
                    for (int i = 0; i < adapter.items.size(); i++) {
                        ((ImageModelExt) adapter.items.get(i)).setEnable(true);
                    }
                    adapter.notifyItemRangeChanged(0, adapter.items.size());
                    // Matching selectedCount to the photo count makes onPrepareOptionsMenu show
                    // the active icon.
                    selectedCount = photos.size();
                    selectAll = false;
                    ImageGroupManager manager = ImageGroupManager.getInstance();
                    for (Object photo : photos) {
                        ImageModelExt model = (ImageModelExt) photo;
                        // Add photos that are not selected yet, up to the limit
                        if (manager.images.size() < 5000 && !manager.containsPath(model.getPath())) {
                            manager.images.add(model);
                        }
                    }
                } else {
                    Toast
                        .makeText(
                            AddPhotoHideActivity.this,
                            String.format(getString(R.string.limit_exceeded), 5000),
                            Toast.LENGTH_SHORT
                        )
                        .show();
                }
            } else {
                // Clearing unmarks every adapter item and passes each loaded photo to removeImage,
                // so entries from other folders stay in the shared list.
                for (int i = 0; i < adapter.items.size(); i++) {
                    ((ImageModelExt) adapter.items.get(i)).setEnable(false);
                }
                adapter.notifyItemRangeChanged(0, adapter.items.size());
                selectedCount = 0;
                selectAll = true;
                ImageGroupManager manager = ImageGroupManager.getInstance();
                if (manager.images != null) {
                    for (int i = 0; i < photos.size(); i++) {
                        manager.removeImage((ImageModelExt) photos.get(i));
                    }
                }
            }
            // The label is refreshed, then the menu is invalidated so onPrepareOptionsMenu runs
            // again and updates the icon and selectAll.
            updateTitle();
            supportInvalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the hide text followed by the shared list size in parentheses, using 0 when the list
     * is null; with 12 images it reads the hide text then (12).
     */
    public final void updateTitle() {
        final String title =
            getString(R.string.hide)
            + " (" +
                (ImageGroupManager.getInstance().images == null ? 0 : ImageGroupManager.getInstance().images.size())
            + ")";
        ((TextView) binding.panel.tertiary).setText(title);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The check action is hidden while no photos are loaded.
        menu.findItem(R.id.action_checkbox_add).setVisible(photos.size() != 0);
        // With zero photos and zero selected the counts are equal, so selectAll becomes false
        // while the item is hidden. This value overrides the one the action set.
        if (selectedCount == photos.size()) {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_active);
            selectAll = false;
        } else {
            menu.findItem(R.id.action_checkbox_add).setIcon(R.drawable.ic_check_square_inactive);
            selectAll = true;
        }
        return true;
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu looks up action_checkbox_add in the menu inflated here.
        getMenuInflater().inflate(R.menu.menu_add_video, menu);
        return true;
    }
}
