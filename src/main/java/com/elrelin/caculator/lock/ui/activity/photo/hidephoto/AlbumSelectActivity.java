/*
 * Shows photo albums in a two-column grid and collects chosen photos in the shared
 * ImageGroupManager list until the user confirms. onCreate binds the layout and reads whether the
 * screen was opened in add-hide mode. It loads the album list on an IO thread, hands it to an
 * AlbumCallback on the main thread, and queues a LoadAlbumsTask on the serial executor.
 * confirmSelection either starts HidePhotoActivity with the chosen group id or returns that id as
 * the result. The overridden finish empties the shared image list each time it runs.
 */
package com.elrelin.caculator.lock.ui.activity.photo.hidephoto;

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

import androidx.appcompat.app.ActionBar;

import app.adapter.MultiTypeAdapter;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.HidePhotoActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.utils.ImageGroupManager;
import com.google.android.gms.internal.measurement.q4_2;

import events.AppEventBus;
import events.InterstitialEvent;

import app.executor.TaskExecutors;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import app.ui.binding.PanelListBinding;

import app.cache.MediaDataHolder;

import panelbinding.LayoutHideFeatureBinding;

import photoactions.AlbumCallback;
import photoactions.AlbumClickHandler;
import photoactions.FolderDialogCallback;
import photoactions.LoadAlbumsTask;

import androidx.activity.result.ActivityResultLauncher;

import finder.ViewFinder;

public class AlbumSelectActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;
    public PanelListBinding binding;
    public MultiTypeAdapter adapter;
    public List albums;
    public MediaDataHolder photoLoader;

    /**
     * Starts at -1; confirmSelection sends it as is under photo_group_id_key.
     */
    public int selectedGroupId = -1;
    public ShowFolderPhotoBottomDialog folderDialog;
    public final ArrayList folders = new ArrayList<>();

    public int selectedCount = 0;
    /**
     * Read from the add_hide_photo_key extra in onCreate, default false; it decides whether
     * confirmSelection launches HidePhotoActivity or returns a result.
     */
    public boolean addHideMode = false;
    /**
     * Registered as a field initializer, which runs before onCreate; activity result launchers
     * must be registered before the activity is started. Results go to an AlbumCallback built with
     * 6.
     */
    public final ActivityResultLauncher activityLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new AlbumCallback(this, 6));

    public q4_2 interstitialHelper;

    /**
     * Sets the shared KeyboardUtils.foregroundMatched flag only when the reported class is this
     * activity.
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
        View view = getLayoutInflater().inflate(R.layout.activity_album_select, null, false);

        // Bind the layout's views; the id of the first one missing is reported
        PanelListBinding bound = null;
        // Same ordered lookup as the add screen, except that the list id here is rcl_album; the
        // first view that is missing is named in the exception.
        int missingId = R.id.file_bottom_txt_tips;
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
                        missingId = R.id.rcl_album;
                        RecyclerView list = (RecyclerView) ViewFinder.findChildViewById(R.id.rcl_album, view);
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
        // bound stays null only when a lookup failed, because it is assigned at the innermost
        // step.
        if (bound == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = bound;
        ConstraintLayout root = (ConstraintLayout) view;
        setContentView(root);
        setSystemBarsAppearance(false);

        // Read before the adapter and callbacks are set up, so confirmSelection can rely on it.
        addHideMode = getIntent().getBooleanExtra("add_hide_photo_key", false);

        interstitialHelper = new q4_2(this);

        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        binding.title.setText(R.string.select_photo_album);
        folderDialog = new ShowFolderPhotoBottomDialog(
            folders,
            new j0_2(12, this),
            new FolderDialogCallback(this, 1),
            true);

        photoLoader = new MediaDataHolder(this, 8);
        albums = new ArrayList<>();

        // Here the grid layout manager is set before the adapter, with two columns.
        adapter = new MultiTypeAdapter(7);
        binding.list.setLayoutManager(new GridLayoutManager(this, 2));
        binding.list.setAdapter(adapter);

        // The album source runs on the IO scheduler, and the result is delivered on the main
        // thread.
        final Single observable = Single.create(new AlbumCallback(this, 1))
            .subscribeOn(Schedulers.io());

        final Single observableOn = observable.observeOn(AndroidSchedulers.mainThread());

        // AlbumCallback 2 runs on subscribe and 3 on error, before AlbumCallback 4 receives the album list.
        final Single disposable = observableOn.doOnSubscribe(new AlbumCallback(this, 2)).doOnError(new AlbumCallback(this, 3));
        // After doOnError has run, the empty consumer receives the error and ignores it.
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new AlbumCallback(this, 4), Functions.emptyConsumer());
        disposable.subscribe(consumerSingleObserver);
        // Registered with the activity so the subscription can be disposed with its others.
        addDisposable(consumerSingleObserver);

        // Runs on the serial executor after any task queued there earlier. confirmSelection queues
        // the same task again.
        TaskExecutors.getInstance().serialExecutor
            .execute(new LoadAlbumsTask(this, 0));

        ((FrameLayout) binding.panel.secondary).setOnClickListener(new AlbumClickHandler(this, 0));

        // An AlbumCallback becomes the adapter's source here, while the add screen uses the
        // activity itself.
        adapter.source = new AlbumCallback(this, 5);

        ((FrameLayout) binding.panel.primary).setOnClickListener(new AlbumClickHandler(this, 1));
    }

    /**
     * With a null or empty shared list it only finishes. With 3 images in add-hide mode it queues
     * LoadAlbumsTask, posts an InterstitialEvent, starts HidePhotoActivity with selectedGroupId,
     * clears the list and finishes.
     */
    public final void confirmSelection() {
        // A null shared list is treated as an empty one, so the confirm branch is skipped.
        if ((ImageGroupManager.getInstance().images == null ? new ArrayList<>() : ImageGroupManager.getInstance().images).size() > 0) {
            TaskExecutors.getInstance().serialExecutor
                .execute(new LoadAlbumsTask(this, 0));

            if (addHideMode) {
                InterstitialEvent interstitialEvent = new InterstitialEvent();
                AppEventBus.instance.post(interstitialEvent);
                Intent intent = new Intent(this, HidePhotoActivity.class);
                intent.putExtra("photo_group_id_key", selectedGroupId);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("photo_group_id_key", selectedGroupId);
                // setResult has to run before finish for the caller to receive RESULT_OK with the
                // group id; with an empty selection no result is set.
                setResult(RESULT_OK, intent);
            }
            ImageGroupManager manager = ImageGroupManager.getInstance();
            if (manager.images != null && manager.images.size() != 0) {
                manager.images.clear();
            }
        }
        // Reached on both paths, so the screen always closes after a confirm.
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home-as-up becomes a back press. Every item returns true without calling super.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    /**
     * Each call to finish empties the shared image list before the activity closes, so selections
     * made here do not carry over to the next screen that reads it.
     */
    @Override
    public final void finish() {
        ImageGroupManager manager = ImageGroupManager.getInstance();
        if (manager.images != null && manager.images.size() != 0) {
            manager.images.clear();
        }
        super.finish();
    }
}
