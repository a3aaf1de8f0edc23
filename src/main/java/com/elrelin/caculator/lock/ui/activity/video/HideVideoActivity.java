/*
 * Shows hidden videos in a three-column grid, or a list of albums, depending on the group id
 * passed in the starting Intent, and adds a selection mode whose bottom action frames act on the
 * chosen videos. onCreate binds every required view and fails with the missing view's resource
 * name, builds the adapter over the shared videos list, then calls loadVideos. loadVideos runs a
 * loader on the io scheduler and hands its result to a callback on the main thread. Selection
 * state is kept in selectMode and selectedCount, and onPrepareOptionsMenu reads both, so code that
 * changes them calls invalidateOptionsMenu afterwards. Several fields name the same object twice:
 * videoList is videos, videoRestorer is videoService, groupService and groupRepository are
 * groupVideoService, and folderList is folderItems.
 */
package com.elrelin.caculator.lock.ui.activity.video;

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

import adapters.ActivityHolder;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.dialog.ShowFolderVideoBottomDialog;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.caculator.lock.utils.BottomSpaceDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.binding.MainScreenBinding;

import dialog.ConfirmDialog;

import app.dispatch.MultiTypeHandler;

import app.executor.TaskExecutors;

import helper.MenuUtils;

import app.video.HideVideoAlbumCallback;
import app.video.HideVideoClickListener;
import app.video.HideVideoNameCallback;
import app.video.HideVideoResultCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.activity.result.ActivityResultLauncher;

import loader.GroupVideosLoader;

import app.cache.MediaDataHolder;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import app.task.Task;

import source.VideoAlbumsLoader;

import app.hide.task.HideTask;

import util.KeyboardUtils;

import finder.ViewFinder;

/**
 * Field state is shared with the callback, listener and task objects, which each receive this
 * activity as an argument.
 */
public class HideVideoActivity extends BaseActivity {

    public static final int DEFAULT_STATE;

    public MainScreenBinding binding;
    /**
     * The single list behind the grid. applyAlbum refills it in place rather than replacing it, so
     * the adapter's items and the videoList alias keep pointing at the same object.
     */
    public ArrayList videos;
    public ActivityHolder adapter;
    public MediaDataHolder videoService;
    public Task groupVideoService;

    /**
     * Read from the "video_group_id_key" extra, defaulting to -1. Values of -1 and above mean
     * video mode, 0 and above also show the rename icon, -2 means album list mode, and any lower
     * value loads nothing.
     */
    public long groupId;
    public boolean selectMode = false;
    /**
     * Compared against videos.size() to choose between select-all and clear, and to pick the
     * checkbox icon. With 5 videos and 2 selected, choosing selects all 5.
     */
    public int selectedCount;
    public boolean restoring = false;
    public String title = "";

    /**
     * Handed to the folder bottom sheet. folderList below is initialized from it, so it must stay
     * declared first for the alias to point at this list.
     */
    public final ArrayList folderItems = new ArrayList<>();

    // The names the grid's helpers use: constants, the folder list, the video list, the services,
    // the viewer launcher, the album name and the changed flag.
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;
    public final ArrayList folderList = folderItems;
    /**
     * Null until onCreate assigns it the videos list.
     */
    public ArrayList videoList;
    public MediaDataHolder videoRestorer;
    public Task groupService;
    /**
     * Points at pickLauncher once the constructor has run.
     */
    public ActivityResultLauncher resultLauncher;
    public String albumName = "";
    /** Set when videos were restored, deleted, moved or added, so the caller reloads. */
    public boolean dataChanged = false;
    /**
     * Created only in video mode (groupId >= -1), so it stays null in album list mode.
     */
    public ShowFolderVideoBottomDialog folderDialog;
    /** The group-video service under the name the album name tasks use. */
    public Task groupRepository;

    /**
     * Launchers are registered in the constructor because registerForActivityResult must be called
     * before the activity is created. The two launchers differ only in the 0 or 1 passed to their
     * callback.
     */
    public final ActivityResultLauncher chooseLauncher;
    public final ActivityResultLauncher pickLauncher;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Registers both result launchers and makes pickLauncher the one exposed as resultLauncher.
     */
    public HideVideoActivity() {
        chooseLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new HideVideoResultCallback(this, 0)
        );
        pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new HideVideoResultCallback(this, 1)
        );
        resultLauncher = pickLauncher;
    }

    /**
     * Shows one album: it copies the name into the title fields and the hint view, swaps the
     * album's videos into the shared list, and then resets selection state. It touches views, so
     * it has to run on the main thread.
     */
    public static void applyAlbum(HideVideoActivity activity, VideoAlbumItem item) {
        activity.title = item.getName();
        activity.albumName = item.getName();
        activity.binding.hint.setText(item.getName());
        // Clearing and refilling keeps the same list object that the adapter and videoList already
        // hold.
        activity.videos.clear();
        activity.videos.addAll(item.getVideos());
        ActivityHolder holder = activity.adapter;
        holder.items = activity.videos;
        holder.notifyDataSetChanged();
        activity.adapter.activity = activity;
        // Also hides the header, restores the back action and disables the action frames.
        // selectedCount is reset here because setSelectionMode leaves it alone.
        activity.setSelectionMode(false);
        activity.selectedCount = 0;
        // Run after the list is refilled, so an empty album shows the footer instead of the grid.
        activity.updateEmptyState();
        activity.invalidateOptionsMenu();
    }

    /**
     * Sets the static KeyboardUtils.foregroundMatched flag when the reported class name equals
     * this activity's runtime class name. This method only ever sets the flag to true.
     */
    @Override
    public final void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            KeyboardUtils.foregroundMatched = true;
        }
    }

    public final void loadVideos() {
        // The rename icon is shown only for a real group id of 0 or more, and hidden for -1 and
        // -2.
        binding.icon.setVisibility(groupId > -1L ? View.VISIBLE : View.GONE);

        // Ids of -1 and above load videos. The fixed id -1 uses a loader built over videoService,
        // and any other id uses GroupVideosLoader with that id.
        if (groupId >= -1L) {
            setProgressText(R.string.loading_data);
            showProgressDialog();
            MediaDataHolder service = videoService;
            Task groupService = groupVideoService;
            long albumId = groupId;
            Single source;
            if (albumId == -1L) {
                androidx.fragment.app.d_2 loader = new androidx.fragment.app.d_2(27, this, service);
                source = Single.create(loader);
            } else {
                GroupVideosLoader loader = new GroupVideosLoader(groupService, albumId);
                source = Single.create(loader);
            }
            // The loader runs on the io scheduler and the result is delivered on the main thread,
            // because the callback updates views.
            Single subscribed = source.subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            subscribed.observeOn(mainThread).subscribe(new HideVideoAlbumCallback(this));
            binding.addButton.setVisibility(View.VISIBLE);
        } else if (groupId == -2L) {
            binding.frameMiddle.setVisibility(View.INVISIBLE);
            binding.frameBottom.setVisibility(View.INVISIBLE);
            setProgressText(R.string.loading_data);
            showProgressDialog();
            VideoAlbumsLoader loader = new VideoAlbumsLoader(this, 2);
            Single subscribed = Single.create(loader).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            subscribed.observeOn(mainThread).subscribe((SingleObserver) new MultiTypeHandler(15, this));
            binding.addButton.setVisibility(View.GONE);
        }
    }

    /**
     * Queues the album refresh on the shared serial executor, so refreshes run one at a time in
     * the order they were submitted. The flag is passed through unchanged.
     */
    public final void refreshAlbums(boolean moveToAlbum) {
        TaskExecutors.getInstance().serialExecutor.execute(new HideTask(10, this, moveToAlbum));
    }

    /**
     * Returns true after leaving selection mode and clearing every item's enabled flag, but only
     * while the close action is showing. Otherwise it returns false and changes nothing.
     */
    public final boolean handleClose() {
        if (binding.actionView.getAction() instanceof CloseAction) {
            setSelectionMode(false);
            selectedCount = 0;
            invalidateOptionsMenu();
            ActivityHolder holder = adapter;
            Iterator iterator = holder.items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                ((VideoItem) item).setEnable(false);
            }
            holder.notifyDataSetChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turning selection on shows the close action and the header and hides the add button. Turning
     * it off restores the back action, brings back the add button except in album list mode, and
     * disables the action frames. Callers must refresh the options menu themselves.
     */
    public final void setSelectionMode(boolean enable) {
        selectMode = enable;
        if (selectMode) {
            binding.actionView.setAction(new CloseAction(), 1);
            binding.addButton.setVisibility(View.GONE);
            binding.header.setVisibility(View.VISIBLE);
            adapter.selectable = true;
        } else {
            binding.header.setVisibility(View.GONE);
            binding.actionView.setAction(new BackAction(this), 0);
            if (groupId != -2L) {
                binding.addButton.setVisibility(View.VISIBLE);
            }
            adapter.selectable = false;
            setActionsEnabled(Boolean.FALSE);
        }
        adapter.notifyDataSetChanged();
    }

    /** applyAlbum, under the names the album loaders call. */
    public static void showAlbum(HideVideoActivity activity, VideoAlbumItem item) {
        applyAlbum(activity, item);
    }

    /**
     * Another entry point that does exactly what applyAlbum does; it returns nothing.
     */
    public static void getListVideoPath(HideVideoActivity activity, VideoAlbumItem item) {
        applyAlbum(activity, item);
    }

    /** A change the album list must see: the screen will end with RESULT_OK. */
    public final void setResultChanged(boolean changed) {
        // Passing false does nothing, so once RESULT_OK is set it stays for the life of the
        // screen. The Intent carries no extras.
        if (changed) {
            setResult(RESULT_OK, new android.content.Intent());
        }
    }

    public final void updateEmptyView() {
        updateEmptyState();
    }

    public final void updateToolbar() {
        invalidateOptionsMenu();
    }

    /**
     * The boolean is boxed into the Boolean that setActionsEnabled takes.
     */
    public final void updateSelectionBar(boolean enabled) {
        setActionsEnabled(enabled);
    }

    /**
     * Exactly one of the grid and the footer is visible: the footer shows only when the list is
     * empty. INVISIBLE keeps the grid's space in the layout.
     */
    public final void updateEmptyState() {
        if (videos.size() == 0) {
            binding.list.setVisibility(View.INVISIBLE);
            binding.footer.setVisibility(View.VISIBLE);
        } else {
            binding.footer.setVisibility(View.INVISIBLE);
            binding.list.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Boolean is unboxed both for setEnabled and in the if, so passing null throws
     * NullPointerException. When enabled, text and icons are tinted -1, which is opaque white;
     * when disabled, they use purple_100.
     */
    public final void setActionsEnabled(Boolean enabled) {
        binding.frameMiddle.setEnabled(enabled);
        binding.frameTop.setEnabled(enabled);
        binding.frameBottom.setEnabled(enabled);
        if (enabled) {
            tintTextView(binding.subtitle, -1);
            tintTextView(binding.titleText, -1);
            tintTextView(binding.emptyText, -1);
        } else {
            tintTextView(binding.subtitle, getColor(R.color.purple_100));
            tintTextView(binding.titleText, getColor(R.color.purple_100));
            tintTextView(binding.emptyText, getColor(R.color.purple_100));
        }
    }

    /**
     * Sets the text color and gives each non-null compound drawable (start, top, end, bottom) a
     * SRC_IN filter. That filter keeps each icon's shape and alpha but replaces its color with the
     * same color as the text.
     */
    public static void tintTextView(TextView textView, int color) {
        textView.setTextColor(color);
        Drawable[] drawables = textView.getCompoundDrawables();
        int count = drawables.length;
        for (int index = 0; index < count; ++index) {
            Drawable drawable = drawables[index];
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_hide_video, null, false);
        // Tìm lần lượt từng view bắt buộc, thiếu view nào thì báo lỗi với ID đó
        int i = R.id.bot_container;
        // i always holds the id being looked up, so if any lookup returns null the error thrown
        // after the nest names that exact view.
        LinearLayout bottomContainer = (LinearLayout) ViewFinder.findChildViewById(R.id.bot_container, view);
        if (bottomContainer != null) {
            i = R.id.btn_back;
            ActionView backButton = (ActionView) ViewFinder.findChildViewById(R.id.btn_back, view);
            if (backButton != null) {
                i = R.id.file_bottom_txt_tips;
                // This view is only checked for presence; it is not passed into the binding.
                if ((TextView) ViewFinder.findChildViewById(R.id.file_bottom_txt_tips, view) != null) {
                    i = R.id.file_hide_txt_title;
                    TextView titleView = (TextView) ViewFinder.findChildViewById(R.id.file_hide_txt_title, view);
                    if (titleView != null) {
                        i = R.id.frDelete;
                        FrameLayout deleteFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.frDelete, view);
                        if (deleteFrame != null) {
                            i = R.id.frMove;
                            FrameLayout moveFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.frMove, view);
                            if (moveFrame != null) {
                                i = R.id.frRecovery;
                                FrameLayout recoveryFrame = (FrameLayout) ViewFinder.findChildViewById(R.id.frRecovery,
                                        view);
                                if (recoveryFrame != null) {
                                    i = R.id.hide_btn_add;
                                    FloatingActionButton addButton = (FloatingActionButton) ViewFinder.findChildViewById(
                                            R.id.hide_btn_add, view);
                                    if (addButton != null) {
                                        i = R.id.hide_view_list;
                                        RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(
                                                R.id.hide_view_list, view);
                                        if (listView != null) {
                                            i = R.id.img_rename;
                                            ImageView renameImage = (ImageView) ViewFinder.findChildViewById(
                                                    R.id.img_rename, view);
                                            if (renameImage != null) {
                                                i = R.id.rlt_no_item;
                                                LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(
                                                        R.id.rlt_no_item, view);
                                                if (emptyLayout != null) {
                                                    i = R.id.toolbar_title;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(
                                                            R.id.toolbar_title, view);
                                                    if (toolbar != null) {
                                                        i = R.id.tvDelete;
                                                        TextView deleteText = (TextView) ViewFinder.findChildViewById(
                                                                R.id.tvDelete, view);
                                                        if (deleteText != null) {
                                                            i = R.id.tvMore;
                                                            TextView moreText = (TextView) ViewFinder.findChildViewById(
                                                                    R.id.tvMore, view);
                                                            if (moreText != null) {
                                                                i = R.id.tvRecovery;
                                                                TextView recoveryText = (TextView) ViewFinder.findChildViewById(
                                                                        R.id.tvRecovery, view);
                                                                if (recoveryText != null) {
                                                                    // The inflated root must be a LinearLayout, because
                                                                    // it becomes the binding's root.
                                                                    LinearLayout root = (LinearLayout) view;
                                                                    binding = new MainScreenBinding(root, bottomContainer,
                                                                            backButton, titleView, deleteFrame, moveFrame,
                                                                            recoveryFrame, addButton, listView, renameImage,
                                                                            emptyLayout, toolbar, deleteText, moreText,
                                                                            recoveryText);
                                                                    setContentView(root);
                                                                    setSystemBarsAppearance(false);
                                                                    // The toolbar must be installed first, or
                                                                    // getSupportActionBar below returns null and the
                                                                    // title settings are skipped.
                                                                    setSupportActionBar(binding.toolbar);

                                                                    //Chỉnh nội dung tiêu đề
                                                                    binding.hint.setText(R.string.video);

                                                                    if (getSupportActionBar() != null) {
                                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                                                    }

                                                                    //Xác định so album
                                                                    groupId = getIntent().getLongExtra("video_group_id_key", -1L);

                                                                    // The list, the services and their aliases must
                                                                    // exist before loadVideos and refreshAlbums run,
                                                                    // because both read them.
                                                                    videos = new ArrayList<>();
                                                                    videoService = new MediaDataHolder(this, 10);
                                                                    groupVideoService = new Task(this, 10);
                                                                    videoList = videos;
                                                                    videoRestorer = videoService;
                                                                    groupService = groupVideoService;
                                                                    groupRepository = groupVideoService;

                                                                    ArrayList list = videos;
                                                                    ActivityHolder activityHolder = new ActivityHolder(4);
                                                                    // The grid starts out not selectable;
                                                                    // setSelectionMode changes this later.
                                                                    activityHolder.selectable = false;
                                                                    activityHolder.items = list;
                                                                    adapter = activityHolder;
                                                                    binding.list.setAdapter(activityHolder);

                                                                    //Cấu hình layout dạng lưới
                                                                    binding.list.setLayoutManager(new GridLayoutManager(this, 3));

                                                                    //Xác định vùng hiển thị dữ liệu, hiển thị trống dưới danh sách
                                                                    RecyclerView recyclerView = binding.list;
                                                                    int dimensionPixelSize = getResources()
                                                                            .getDimensionPixelSize(R.dimen.padding_bottom);
                                                                    // Adds padding_bottom pixels of space below the
                                                                    // list.
                                                                    recyclerView.addItemDecoration(new BottomSpaceDecoration(dimensionPixelSize));

                                                                    //Bắt đầu load dữ liệu
                                                                    loadVideos();

                                                                    // The folder sheet and the album refresh are set up
                                                                    // only in video mode. Album list mode skips them, so
                                                                    // folderDialog stays null there.
                                                                    if (groupId >= -1L) {
                                                                        ArrayList dialogItems = folderItems;
                                                                        j0_2 callback = new j0_2(16, this);
                                                                        HideVideoNameCallback nameCallback = new HideVideoNameCallback(this, 2);
                                                                        folderDialog = new ShowFolderVideoBottomDialog(dialogItems,
                                                                                callback, nameCallback, false);

                                                                        this.refreshAlbums(false);
                                                                    }

                                                                    //Nút thêm
                                                                    binding.addButton.setOnClickListener(new HideVideoClickListener(this, 0));
                                                                    //Nút quay lại
                                                                    binding.actionView.setOnClickListener(new HideVideoClickListener(this, 1));
                                                                    //Nút xoá
                                                                    binding.frameTop.setOnClickListener(new HideVideoClickListener(this, 2));
                                                                    //Nút di chuyển
                                                                    binding.frameMiddle.setOnClickListener(new HideVideoClickListener(this, 3));
                                                                    //Nút khôi phục
                                                                    binding.frameBottom.setOnClickListener(new HideVideoClickListener(this, 4));
                                                                    //Nút đổi tên
                                                                    binding.icon.setOnClickListener(new HideVideoClickListener(this, 5));

                                                                    // The back callback is tied to this activity's
                                                                    // lifecycle, so it is removed when the activity is
                                                                    // destroyed.
                                                                    getOnBackPressedDispatcher().addCallback(this, new k0_2(28, this, false));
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
        // Reached only when one lookup returned null. getResourceName turns i into the full
        // "package:type/name" form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.hide_action_bar, menu);
        MenuItem menuItem = menu.findItem(R.id.action_select);
        menuItem.setTitle(ConfirmDialog.getSelectTitle(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Choose toggles between select-all and clear. Select enters selection mode. Both cases
        // then fall through to super, whose result is what gets returned.
        switch (item.getItemId()) {
            case R.id.action_choose:
                // With 5 videos and 3 selected, every item is marked and the count becomes 5. With
                // 5 of 5 selected, every item is cleared and the count becomes 0. An empty list
                // takes the clear branch, because 0 < 0 is false.
                if (selectedCount < videos.size()) {

                    for (Object vid : adapter.items) {
                        ((VideoItem) vid).setEnable(true);
                    }

                    adapter.notifyDataSetChanged();
                    selectedCount = videos.size();
                } else {
                    for (Object vid : adapter.items) {
                        ((VideoItem) vid).setEnable(false);
                    }

                    adapter.notifyDataSetChanged();
                    selectedCount = 0;
                }

                Boolean hasResult = null;
                // The action frames are enabled only when at least one video is selected.
                if (selectedCount <= 0) {
                    hasResult = false;
                } else {
                    hasResult = true;
                }
                setActionsEnabled(hasResult);
                invalidateOptionsMenu();
                break;
            case R.id.action_select:
                setSelectionMode(true);
                invalidateOptionsMenu();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // An empty list hides both items, selection mode shows only choose, and normal mode shows
        // only select.
        if (videos.size() == 0) {
            MenuUtils.setItemsVisible(menu, R.id.action_select, false, R.id.action_choose, false);
        } else if (selectMode) {
            MenuUtils.setItemsVisible(menu, R.id.action_select, false, R.id.action_choose, true);
        } else {
            MenuUtils.setItemsVisible(menu, R.id.action_select, true, R.id.action_choose, false);
        }

        // The active checkbox shows when every video is selected. An empty list also matches,
        // since 0 == 0, but choose is hidden in that case.
        if (selectedCount == videos.size()) {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_active);
        } else {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_inactive);
        }

        return true;
    }
}
