/*
 * Shows a three-column grid of hidden photos for one group, whose id comes from the intent extra
 * "photo_group_id_key" and defaults to -1. onCreate builds the view binding and adapter, then
 * loadPhotos picks a loader. Groups -1 and up load through GroupPhotosCallable, keep the add
 * button and create the folder bottom sheet. Group -2 loads through HiddenPhotosCallable and hides
 * the add button and two action frames. Both loaders run on an io thread and deliver results on
 * the main thread. Selection mode, the per-item enable flags, selectedCount and photoList together
 * decide which action frames are enabled and which menu items and icons are shown.
 */
package com.elrelin.caculator.lock.ui.activity.photo;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.k0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import com.selvenor.ratemodule.RateFragment;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.dialog.ShowFolderPhotoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.caculator.lock.utils.BottomSpaceDecoration;
import com.elrelin.caculator.lock.utils.ThemeManager;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import consumers.ActivityConsumer;

import app.ui.binding.MainScreenBinding;

import app.executor.TaskExecutors;

import gallery.ActivityHolder;

import hidephoto.GroupPhotosCallable;
import hidephoto.HidePhotoClickListener;
import hidephoto.HidePhotoLoadCallback;
import hidephoto.HidePhotoNameCallback;
import hidephoto.HidePhotoResultListener;
import hidephoto.HidePhotoRunnable;

import input.KeyboardUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.activity.result.ActivityResultLauncher;

import listeners.RateCompletionListener;

import app.cache.MediaDataHolder;

import ads.util.ColorMath;

import rating.CompletionListener;

import refresh.RefreshPhotosRunnable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import security.PasswordHasher;

import tasks.HiddenPhotosCallable;

import app.util.FileUtils;

import finder.ViewFinder;

/**
 * The two listener interfaces are met by onForegroundClassChanged and onCompleted; everything else
 * is activity lifecycle, loading and selection handling.
 */
public class HidePhotoActivity extends BaseActivity implements RateCompletionListener, CompletionListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Passed to the folder bottom sheet in onCreate, which only happens for group ids of -1 and
     * up.
     */
    public final ArrayList photoItems = new ArrayList();
    /**
     * Backing list of the grid adapter, created in onCreate. replacePhotos refills it in place
     * rather than assigning a new list, and its size drives select-all and the menu state.
     */
    public ArrayList photoList;
    public MediaDataHolder imageService;
    public MainScreenBinding binding;
    public boolean initialized = false;
    public boolean selectionMode = false;
    public String pendingText = "";
    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HidePhotoResultListener(this, 1));
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new HidePhotoResultListener(this, 2));
    public RateFragment rateFragment;
    /**
     * Number of items whose enable flag is set. Action frames are enabled only while it is above
     * zero.
     */
    public int selectedCount;
    public ActivityHolder adapter;
    /**
     * Values of -1 and up use the group loader and -2 uses the hidden-photos loader. loadPhotos
     * has no branch for values below -2, so those load nothing.
     */
    public int groupId;
    public ShowFolderPhotoBottomDialog folderDialog;
    public q4_2 inAppHelper;
    // The names the grid's helpers use for the folder sheet and the adapter.
    public static final int DEFAULT_MODE = DEFAULT_VALUE;
    public ShowFolderPhotoBottomDialog bottomDialog;
    public ActivityHolder photoAdapter;

    /**
     * getCompoundDrawables returns the start, top, end and bottom slots, and empty slots are null
     * and skipped. SRC_IN keeps each icon's shape but replaces its colour, so icons match the
     * text. For example, color -1 is opaque white as an ARGB int.
     */
    public static void tintTextView(TextView textView, int color) {
        textView.setTextColor(color);
        Drawable[] drawables = textView.getCompoundDrawables();
        int count = drawables.length;

        for(int index = 0; index < count; ++index) {
            Drawable drawable = drawables[index];
            if (drawable != null) {
                PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN
                );
                drawable.setColorFilter(filter);
            }
        }

    }

    @Override
    public final void onForegroundClassChanged(String className) {
        // Only ever sets the shared static flag to true, and only when the reported class is
        // exactly this activity's class.
        if (this.getClass().getName().equals(className)) {
            KeyboardUtils.sameClassForeground = true;
        }

    }

    /**
     * Flips one item's flag and moves the count by one. For example, with two selected,
     * deselecting one leaves 1 and actions stay enabled; deselecting the last gives 0 and disables
     * them.
     */
    public final void toggleItemSelection(PhotoItem item) {
        boolean wasEnabled = item.isEnable();
        boolean enabled = true;
        if (!wasEnabled) {
            item.setEnable(true);
            ++this.selectedCount;
        } else {
            item.setEnable(false);
            --this.selectedCount;
        }

        if (this.selectedCount <= 0) {
            enabled = false;
        }

        this.setActionsEnabled(Boolean.valueOf(enabled));
    }

    public final void loadPhotos() {
        // The icon is visible only for a real group id above -1, so it is hidden for both -1 and
        // -2.
        binding.icon.setVisibility(groupId > -1 ? View.VISIBLE : View.GONE);
        if (groupId >= -1) {
            setProgressText(R.string.loading_data);
            showProgress();
            // Group -1 gets its label text straight away; any other group's label work is queued
            // on the serial executor.
            if (groupId == -1) {
                binding.hint.setText(getString(R.string.lable_default));
            } else {
                TaskExecutors.getInstance().serialExecutor.execute(new HidePhotoRunnable(this, 5));
            }

            MediaDataHolder service = imageService;
            int group = groupId;
            // The query runs on an io thread, and its result is delivered on the main thread so
            // HidePhotoLoadCallback can touch views.
            GroupPhotosCallable callable = new GroupPhotosCallable(group, service);
            Single subscribed = Single.create(callable)
                    .subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            subscribed.observeOn(scheduler).subscribe(new HidePhotoLoadCallback(this));
            binding.addButton.setVisibility(View.VISIBLE);
        } else if (groupId == -2) {
            // This group offers no move or recovery actions and no add button
            binding.frameMiddle.setVisibility(View.INVISIBLE);
            binding.frameBottom.setVisibility(View.INVISIBLE);
            // Loads for group -2 the same way, with ActivityConsumer handling success and
            // HidePhotoResultListener handling errors.
            HiddenPhotosCallable callable = new HiddenPhotosCallable(this, 1);
            Single subscribed = Single.create(callable)
                    .subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Single single = subscribed.observeOn(scheduler);
            HidePhotoResultListener listener = new HidePhotoResultListener(this, 0);
            ActivityConsumer consumer = new ActivityConsumer(4, this);

            try {
                single.subscribe(consumer, listener);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FileUtils.rethrowIfFatal(e);
                NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }

             // Kept hidden here; setSelectionMode also skips re-showing it for group -2.
             binding.addButton.setVisibility(View.GONE);
        }

    }

    /**
     * Shares the serial executor with the label task queued by loadPhotos; showDialog is handed to
     * the runnable unchanged.
     */
    public final void refreshPhotos(boolean showDialog) {
        TaskExecutors.getInstance().serialExecutor.execute(new RefreshPhotosRunnable(5, this, showDialog));
    }

    public final void clearSelection() {
        // A CloseAction in the action view means selection mode is on, so outside selection mode
        // this call does nothing.
        if (this.binding.actionView.getAction() instanceof CloseAction) {
            this.setSelectionMode(false);
            this.selectedCount = 0;
            this.invalidateOptionsMenu();
            ActivityHolder photoAdapter = this.adapter;
            // Clears every item's flag first, then redraws once with a single notifyDataSetChanged
            // after the loop.
            Iterator iterator = photoAdapter.items.iterator();

            while(true) {
                if (!iterator.hasNext()) {
                    photoAdapter.notifyDataSetChanged();
                    break;
                }

                PhotoItem item = (PhotoItem)iterator.next();
                item.setEnable(false);
            }
        }

    }

    /**
     * Entering selection mode does not reset selectedCount; callers such as clearSelection zero it
     * themselves.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        if (enabled) {
            // The action view switches to a close button in selection mode and back to a back
            // button when leaving.
            this.binding.actionView.a(new CloseAction(), 1);
            this.binding.addButton.setVisibility(View.GONE);
            this.adapter.selectable = true;
            this.binding.header.setVisibility(View.VISIBLE);
        } else {
            this.binding.header.setVisibility(View.GONE);
            this.binding.actionView.a(new BackAction(this), 0);
            // Group -2 never shows the add button, so leaving selection mode must not bring it
            // back.
            if (this.groupId != -2) {
                this.binding.addButton.setVisibility(View.VISIBLE);
            }

            this.adapter.selectable = false;
            // Leaving selection mode always greys out the action frames, whatever the count is.
            this.setActionsEnabled(Boolean.FALSE);
        }

        // One full redraw so each cell picks up the new selectable flag.
        this.adapter.notifyDataSetChanged();
    }

    /** Rebuilds the menu after the list changed. */
    public final void refreshUi() {
        invalidateOptionsMenu();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hidden view keeps its layout space.
     */
    public final void toggleEmptyView(boolean empty) {
        if (empty) {
            this.binding.list.setVisibility(View.INVISIBLE);
            this.binding.footer.setVisibility(View.VISIBLE);
        } else {
            this.binding.footer.setVisibility(View.INVISIBLE);
            this.binding.list.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The fragment is created once and reused on later calls. It is shown only while it has no
     * dialog.
     */
    public final void showRateDialog() {
        if (this.rateFragment == null) {
            Bundle arguments = new Bundle();
            arguments.putString("app_id", "com.elrelin.calculator.lock");
            RateFragment fragment = new RateFragment();
            fragment.setArguments(arguments);
            this.rateFragment = fragment;
        }

        RateFragment fragment = this.rateFragment;
        if (fragment.getDialog() == null) {
            // show can throw IllegalStateException, for example once the activity's state has been
            // saved. The trace is printed and the dialog is skipped.
            try {
                fragment.show(this.getSupportFragmentManager(), "RateFragment");
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The argument must not be photoList itself, because clear would empty it before addAll copies
     * anything.
     */
    public final void replacePhotos(List photos) {
        this.photoList.clear();
        this.photoList.addAll(photos);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * The Boolean is unboxed, so passing null would throw a NullPointerException.
     */
    public final void setActionsEnabled(Boolean enabled) {
        this.binding.frameMiddle.setEnabled(enabled);
        this.binding.frameTop.setEnabled(enabled);
        this.binding.frameBottom.setEnabled(enabled);
        if (enabled) {
            // -1 is opaque white, used for the enabled look; the disabled look uses the purple_100
            // colour.
            tintTextView(this.binding.subtitle, -1);
            tintTextView(this.binding.titleText, -1);
            tintTextView(this.binding.emptyText, -1);
        } else {
            tintTextView(this.binding.subtitle, this.getColor(R.color.purple_100));
            tintTextView(this.binding.titleText, this.getColor(R.color.purple_100));
            tintTextView(this.binding.emptyText, this.getColor(R.color.purple_100));
        }

    }

    @Override
    public final void onCompleted() {
        // Stores the rated flag in shared preferences under "rated_key".
        ThemeManager.getPrefs().saveBoolean("rated_key", true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_hide_photo, null, false);
        // Before each lookup, missingId is set to that view's id. If any lookup returns null,
        // control falls past the nested ifs to the throw, which names the first missing view. For
        // example, a layout without tvMore fails with R.id.tvMore.
        int missingId = R.id.bot_container;
        LinearLayout botContainer = (LinearLayout)ViewFinder.findChildViewById(R.id.bot_container, view);
        if (botContainer != null) {
            missingId = R.id.btn_back;
            ActionView backButton = (ActionView)ViewFinder.findChildViewById(R.id.btn_back, view);
            if (backButton != null) {
                missingId = R.id.file_bottom_txt_tips;
                TextView tipsText = (TextView)ViewFinder.findChildViewById(R.id.file_bottom_txt_tips, view);
                if (tipsText != null) {
                    missingId = R.id.file_hide_txt_title;
                    TextView titleView = (TextView)ViewFinder.findChildViewById(R.id.file_hide_txt_title, view);
                    if (titleView != null) {
                        missingId = R.id.frDelete;
                        FrameLayout deleteFrame = (FrameLayout)ViewFinder.findChildViewById(R.id.frDelete, view);
                        if (deleteFrame != null) {
                            missingId = R.id.frMove;
                            FrameLayout moveFrame = (FrameLayout)ViewFinder.findChildViewById(R.id.frMove, view);
                            if (moveFrame != null) {
                                missingId = R.id.frRecovery;
                                FrameLayout recoveryFrame = (FrameLayout)ViewFinder.findChildViewById(R.id.frRecovery, view);
                                if (recoveryFrame != null) {
                                    missingId = R.id.hide_btn_add;
                                    FloatingActionButton addButton = (FloatingActionButton)ViewFinder.findChildViewById(R.id.hide_btn_add, view);
                                    if (addButton != null) {
                                        missingId = R.id.hide_view_list;
                                        RecyclerView listView = (RecyclerView)ViewFinder.findChildViewById(R.id.hide_view_list, view);
                                        if (listView != null) {
                                            missingId = R.id.img_rename;
                                            ImageView renameImage = (ImageView)ViewFinder.findChildViewById(R.id.img_rename, view);
                                            if (renameImage != null) {
                                                missingId = R.id.rlt_no_item;
                                                LinearLayout noItemLayout = (LinearLayout)ViewFinder.findChildViewById(R.id.rlt_no_item, view);
                                                if (noItemLayout != null) {
                                                    missingId = R.id.toolbar_title;
                                                    Toolbar toolbar = (Toolbar)ViewFinder.findChildViewById(R.id.toolbar_title, view);
                                                    if (toolbar != null) {
                                                        missingId = R.id.tvDelete;
                                                        TextView deleteText = (TextView)ViewFinder.findChildViewById(R.id.tvDelete, view);
                                                        if (deleteText != null) {
                                                            missingId = R.id.tvMore;
                                                            TextView moreText = (TextView)ViewFinder.findChildViewById(R.id.tvMore, view);
                                                            if (moreText != null) {
                                                                missingId = R.id.tvRecovery;
                                                                TextView recoveryText = (TextView)ViewFinder.findChildViewById(R.id.tvRecovery, view);
                                                                if (recoveryText != null) {
                                                                    LinearLayout root = (LinearLayout)view;
                                                                    this.binding = new MainScreenBinding(root, botContainer, backButton, titleView, deleteFrame, moveFrame, recoveryFrame, addButton, listView, renameImage, noItemLayout, toolbar, deleteText, moreText, recoveryText);
                                                                    this.setContentView(root);
                                                                    this.setSystemBarsAppearance(false);
                                                                    // The toolbar's title and up arrow are hidden; back
                                                                    // is handled by the action view and the back-press
                                                                    // callback instead.
                                                                    this.setSupportActionBar(this.binding.toolbar);
                                                                    if (this.getSupportActionBar() != null) {
                                                                        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                                        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                                                    }

                                                                    this.inAppHelper = new q4_2(this);
                                                                    // photoList must exist before the adapter is built
                                                                    // from it, and both must exist before loadPhotos
                                                                    // runs.
                                                                    this.photoList = new ArrayList();
                                                                    this.imageService = new MediaDataHolder(this, 8);
                                                                    this.adapter = new ActivityHolder(this.photoList);
                                                                    this.photoAdapter = this.adapter;
                                                                    this.binding.list.setAdapter(this.adapter);
                                                                    // Three columns. The decoration adds padding_bottom
                                                                    // pixels of bottom spacing.
                                                                    this.binding.list.setLayoutManager(new GridLayoutManager(this, 3));
                                                                    this.binding.list.addItemDecoration(new BottomSpaceDecoration(this.getResources().getDimensionPixelSize(R.dimen.padding_bottom)));
                                                                    this.groupId = this.getIntent().getIntExtra("photo_group_id_key", -1);
                                                                    this.loadPhotos();
                                                                    // The folder bottom sheet and the refresh exist only
                                                                    // for groups -1 and up, so folderDialog stays null
                                                                    // for group -2.
                                                                    if (this.groupId >= -1) {
                                                                        this.folderDialog = new ShowFolderPhotoBottomDialog(this.photoItems, new j0_2(7, this), new HidePhotoNameCallback(this, 2), false);
                                                                        this.bottomDialog = this.folderDialog;
                                                                        this.refreshPhotos(false);
                                                                    }

                                                                    // Each click listener gets a different number to
                                                                    // select its action.
                                                                    this.binding.actionView.setOnClickListener(new HidePhotoClickListener(this, 2));
                                                                    this.binding.addButton.setOnClickListener(new HidePhotoClickListener(this, 3));
                                                                    this.binding.frameTop.setOnClickListener(new HidePhotoClickListener(this, 4));
                                                                    this.binding.frameMiddle.setOnClickListener(new HidePhotoClickListener(this, 5));
                                                                    this.binding.frameBottom.setOnClickListener(new HidePhotoClickListener(this, 0));
                                                                    this.binding.icon.setOnClickListener(new HidePhotoClickListener(this, 1));
                                                                    // Tied to this activity's lifecycle, so the
                                                                    // back-press callback is removed when the activity
                                                                    // is destroyed.
                                                                    this.getOnBackPressedDispatcher().addCallback(this, new k0_2(22, this, false));

                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full "package:type/entry" name, which makes the message
        // identify the view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.hide_action_bar, menu);
        MenuItem selectItem = menu.findItem(R.id.action_select);
        // The select item's title is computed when the menu is inflated, not taken from the menu
        // resource.
        selectItem.setTitle(PasswordHasher.getSelectTitle(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        ActivityHolder photoAdapter;
        ArrayList items;
        int size;
        if (itemId != R.id.action_choose) {
            if (itemId == R.id.action_select) {
                this.setSelectionMode(true);
                this.invalidateOptionsMenu();
            }
        } else {
            // Select-all toggles. For example, with 5 photos and 3 selected, all 5 get set and the
            // count becomes 5; choosing again clears all and gives 0. It relies on adapter.items
            // and photoList holding the same entries, since flags are set on one and the count is
            // taken from the other.
            if (this.selectedCount < this.photoList.size()) {
                photoAdapter = this.adapter;
                items = photoAdapter.items;
                size = items.size();

                for(int index = 0; index < size; ++index) {
                    ((PhotoItem)items.get(index)).setEnable(true);
                }

                photoAdapter.notifyDataSetChanged();
                this.selectedCount = this.photoList.size();
            } else {
                photoAdapter = this.adapter;
                items = photoAdapter.items;
                size = items.size();

                for(int index = 0; index < size; ++index) {
                    ((PhotoItem)items.get(index)).setEnable(false);
                }

                photoAdapter.notifyDataSetChanged();
                this.selectedCount = 0;
            }

            // Enabled only when at least one item remains selected after the toggle.
            boolean enabled = true;
            if (this.selectedCount <= 0) {
                enabled = false;
            }

            this.setActionsEnabled(enabled);
            this.invalidateOptionsMenu();
        }

        // Both branches fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // An empty list hides both items. Otherwise selection mode shows only the choose item and
        // normal mode shows only the select item.
        if (this.photoList.size() == 0) {
            ColorMath.setItemsVisible(menu, R.id.action_choose, false, R.id.action_select, false);
        } else if (this.selectionMode) {
            ColorMath.setItemsVisible(menu, R.id.action_select, false, R.id.action_choose, true);
        } else {
            ColorMath.setItemsVisible(menu, R.id.action_select, true, R.id.action_choose, false);
        }

        // An empty list with a count of 0 matches here and gets the active icon, but the item is
        // hidden in that case.
        if (this.selectedCount == this.photoList.size()) {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_active);
        } else {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_inactive);
        }

        return true;
    }
}
