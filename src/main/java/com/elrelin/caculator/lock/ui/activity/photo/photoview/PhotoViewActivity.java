/*
 * Shows hidden photos full screen, either as one image passed in the intent (styles -3 and -4) or
 * as a swipeable pager over a list loaded off the main thread. onCreate reads the style from the
 * intent and hides whichever of the image view and the pager goes unused. For the pager it
 * subscribes a loader on the io scheduler and observes the result on the main thread. setPhotos
 * replaces the list, refreshes the adapter and jumps to the saved position, and a page listener
 * keeps position in step with the page on screen. removeCurrentPhoto shrinks the list after a
 * restore or delete and closes with RESULT_OK once it is empty.
 */
package com.elrelin.caculator.lock.ui.activity.photo.photoview;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.k0_2;
import androidx.room.j0_2;
import androidx.viewpager.widget.ViewPager;

import app.cache.MediaDataHolder;

import com.bumptech.glide.i;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.google.android.gms.internal.measurement.q4_2;

import dialogs.InfoDialog;

import app.dispatch.MultiTypeDelegate;

import app.executor.TaskExecutors;

import app.handler.ActionHandler;

import hidephoto.SideSheetStateHandler;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import loader.FolderLoader;

import locale.RtlUtils;

import pager.PageChangeListener;

import app.photoview.PhotoListCallback;
import app.photoview.PhotoPagerAdapter;
import app.photoview.PhotoViewClickListener;
import app.photoview.PhotoViewFunction;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import state.ForegroundState;

import app.hide.task.HideTask;

public class PhotoViewActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;
    public i binding;
    /**
     * Handed to ShowFolderPhotoBottomDialog in onCreate, so the dialog and this activity read the
     * same list.
     */
    public final ArrayList folders = new ArrayList<>();
    /**
     * Backing list of pagerAdapter, which gets this same object; any change here needs
     * notifyDataSetChanged before the pager lays out again.
     */
    public final ArrayList photos = new ArrayList<>();
    /**
     * Read from "hide_image_style", -1 when the extra is absent: -3 and -4 show one image, -2
     * loads through FolderLoader, and any other value loads through SideSheetStateHandler.
     */
    public int hideImageStyle;
    /**
     * Null in pager mode, and in styles -3 and -4 when the intent has no "image_hide" extra.
     */
    public PhotoItem hiddenImage;
    public MediaDataHolder imageService;
    public ActionHandler actionHandler;
    /**
     * Index into photos of the page on screen; it may be past the end until the list has loaded.
     */
    public int position = 0;
    public boolean photosChanged = false;
    /**
     * Created only in pager mode, so setPhotos and removeCurrentPhoto must not run for styles -3
     * and -4.
     */
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Built only in the SideSheetStateHandler branch and null otherwise.
     */
    public ShowFolderPhotoBottomDialog folderDialog;
    public q4_2 daoHolder;

    // The names the viewer's helpers use: DAO holder, move-to folders, group (the style),
    // single photo, page on screen, and the photo and file services.
    public static final int DEFAULT_STYLE = DEFAULT_MODE;
    /**
     * Same q4_2 instance as daoHolder, assigned in onCreate.
     */
    public q4_2 analytics;
    /**
     * The very list object held in folders, not a copy.
     */
    public final ArrayList groups = folders;
    public int groupId;
    public PhotoItem singlePhoto;
    /**
     * Set together with position in onCreate and in the page listener.
     */
    public int currentPosition = 0;
    public MediaDataHolder hideImageHelper;
    public ActionHandler hideFileHelper;

    /**
     * Replaces the whole list and jumps to position with no animation. The title is set only when
     * position is an index of the new list.
     */
    public static void setPhotos(PhotoViewActivity photoViewActivity, List list) {
        photoViewActivity.photos.clear();
        photoViewActivity.photos.addAll(list);
        // The adapter must learn of the new size before setCurrentItem, because ViewPager throws
        // when its item count changes unannounced.
        photoViewActivity.pagerAdapter.notifyDataSetChanged();
        ViewPager viewPager = photoViewActivity.binding.j;
        viewPager.setCurrentItem(photoViewActivity.position, false);
        // With position 5 and a 3-photo list, no get(5) is made and the title keeps its old text.
        if (photoViewActivity.position < photoViewActivity.photos.size()) {
            photoViewActivity.binding.b.setText(((PhotoItem) photoViewActivity.photos.get(photoViewActivity.position)).getDisplayName());
        }
    }

    @Override
    public final void onForegroundClassChanged(String className) {
        // The flag is set only when the reported class is this exact runtime class; any other
        // class leaves it untouched.
        if (this.getClass().getName().equals(className)) {
            ForegroundState.sameActivity = true;
        }
    }

    public final void finishWithResult() {
        // The empty Intent just carries RESULT_OK back to the caller.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void removeCurrentPhoto() {
        photosChanged = true;
        int currentPosition = position;
        // position must be a valid index here; it is read into a local first because it is
        // overwritten below.
        photos.remove(currentPosition);
        // The pager hears of the removal before the screen can close, or its next layout throws.
        pagerAdapter.notifyDataSetChanged();
        // An empty list closes the viewer instead of showing a pager with no pages.
        if (photos.isEmpty()) {
            finishWithResult();
            return;
        }
        // Keeps the same index so the next photo slides in, or steps back at the end: removing
        // index 4 of 5 leaves 4 photos and newPos = min(4, 3) = 3.
        int newPos = Math.min(currentPosition, photos.size() - 1);
        position = newPos;
        currentPosition = newPos;
        binding.j.setCurrentItem(newPos);
    }

    /** The photo list under the name the list loaders call. */
    public static void updatePhotos(PhotoViewActivity photoViewActivity, List list) {
        setPhotos(photoViewActivity, list);
    }

    /** The photo on screen was restored or deleted (pager mode): it leaves the pager. */
    public final void refreshPhotos() {
        removeCurrentPhoto();
    }

    /** The single photo shown (styles -3 and -4) was restored or deleted: the viewer closes. */
    public final void onSinglePhotoRemoved() {
        photosChanged = true;
        finishWithResult();
    }

    public final void showMessage(String message) {
        showToast(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = i.j(getLayoutInflater());
        setContentView(binding.a_4);

        setSystemBarsAppearance(false);

        // Installs a VM policy with no checks enabled, replacing whatever policy was active
        // before.
        StrictMode.setVmPolicy(
            new StrictMode.VmPolicy.Builder()
                .build()
        );
        setSupportActionBar(binding.h);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        daoHolder = new q4_2(this);
        analytics = daoHolder;
        imageService = new MediaDataHolder(this, 8);
        actionHandler = new ActionHandler(this);
        hideImageHelper = imageService;
        hideFileHelper = actionHandler;
        // The style is copied into groupId so both names hold the same value.
        hideImageStyle = getIntent().getIntExtra("hide_image_style", -1);
        groupId = hideImageStyle;
        // Styles -3 and -4 show a single hidden image instead of the pager
        if (hideImageStyle == -3 || hideImageStyle == -4) {
            binding.j.setVisibility(View.GONE);
            hiddenImage = getIntent().getParcelableExtra("image_hide");
            singlePhoto = hiddenImage;
            if (hiddenImage != null) {
                // The placeholder and the error image are the same drawable, so a failed load
                // looks like one still loading.
                RequestBuilder requestBuilder = Glide.with(this).load(hiddenImage.getPathPhoto()).placeholder(R.drawable.default_picture);
                ((RequestBuilder) requestBuilder.error(R.drawable.default_picture)).into(binding.g);
                binding.b.setText(hiddenImage.getDisplayName());
            }
        } else {
            binding.g.setVisibility(View.GONE);
            position = getIntent().getIntExtra("position_image", 0);
            currentPosition = position;
            pagerAdapter = new PhotoPagerAdapter(photos);
            // Rotating the pager by 180 degrees reverses its swipe direction for right-to-left
            // layouts.
            if (RtlUtils.isRtl(this)) {
                binding.j.setRotation(180f);
            }
            binding.j.setAdapter(pagerAdapter);
            binding.j.addOnPageChangeListener(new PageChangeListener(1, this));
            // This listener keeps position current for the info menu and for removeCurrentPhoto.
            binding.j.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int page) {
                    position = page;
                    currentPosition = page;
                }
            });
            if (hideImageStyle == -2) {
                FolderLoader folderLoader = new FolderLoader(this, 1);
                // The loader runs on the io scheduler and its result is delivered on the main
                // thread, where views may be touched.
                Single singleObs = Single.create(folderLoader).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                singleObs.observeOn(scheduler).subscribe(new PhotoListCallback(this));
            } else {
                // binding.d is made visible only in this branch; the -2 branch leaves it as the
                // layout sets it.
                binding.d.setVisibility(View.VISIBLE);
                MediaDataHolder mediaHolder = imageService;
                int hideType = hideImageStyle;
                SideSheetStateHandler sideSheet = new SideSheetStateHandler(hideType, mediaHolder);
                Single singleObs = Single.create(sideSheet).subscribeOn(Schedulers.io());
                Scheduler scheduler = AndroidSchedulers.mainThread();
                singleObs.observeOn(scheduler).subscribe((SingleObserver) new MultiTypeDelegate(10, this));
                folderDialog = new ShowFolderPhotoBottomDialog(this.folders, new j0_2(13, this), new PhotoViewFunction(this, 0), false);
                // Runs on the shared serial executor, so it executes in order with other tasks
                // queued there.
                TaskExecutors.getInstance().serialExecutor.execute(new HideTask(9, this, false));
            }
        }

        // Styles -2 and -4 hide binding.e, though its click listener below is still attached.
        if (hideImageStyle == -2 || hideImageStyle == -4) {
            binding.e.setVisibility(View.GONE);
        }

        // The second argument, 0 to 3, selects which action PhotoViewClickListener performs for
        // each button.
        binding.e.setOnClickListener(new PhotoViewClickListener(this, 0));
        binding.c.setOnClickListener(new PhotoViewClickListener(this, 1));
        binding.f.setOnClickListener(new PhotoViewClickListener(this, 2));
        binding.d.setOnClickListener(new PhotoViewClickListener(this, 3));

        getOnBackPressedDispatcher().addCallback(this, new k0_2(24, this, false));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through the dispatcher lets the back callback registered in onCreate handle
            // the up button too.
            getOnBackPressedDispatcher().onBackPressed();
        } else if (item.getItemId() == R.id.info) {
            PhotoItem photoItem = null;
            // A missing hidden image, or a page the list has not loaded yet, shows no dialog.
            if (hideImageStyle == -4 || hideImageStyle == -3) {
                photoItem = hiddenImage;
            } else if (position < photos.size()) {
                photoItem = (PhotoItem) photos.get(position);
            }
            if (photoItem != null) {
                // The flag is true for styles -2 and -4, the same styles that hide binding.e.
                new InfoDialog(this, photoItem, hideImageStyle == -2 || hideImageStyle == -4).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
