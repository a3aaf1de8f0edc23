/*
 * Plays one video passed in through the launching Intent, with a seek slider, play/pause, skip,
 * rotate and an options menu for recover, delete, share, orientation lock and info. onCreate
 * builds the view binding, hides the system bars, wires the listeners and shows the toolbar and
 * bottom control bar through animateControls. The system auto-rotate setting is watched by a
 * content observer registered in onCreate and removed in onDestroy, and updateRotationSetting
 * feeds autoRotateEnabled into onPrepareOptionsMenu. Playback position moves through currentTime,
 * which is saved and restored across recreation and drawn by updateProgress. Menu actions hand
 * work to executors, threads and confirm dialogs that call back into this activity.
 */
package com.elrelin.caculator.lock.ui.activity.video;

import finder.ViewFinder;

import app.media.util.MediaFileUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.j0_2;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.k0_2;

import com.lanbenix.adsmodule.MyBannerView;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.material.slider.Slider;

import app.task2.TaskRunnable;

import utils.ToastUtils;

import androidx.core.graphics.Insets;

import windowinsets.KeyboardUtils;

import app.billing.listeners.MultiTypeCallback;

import app.dispatch.MultiTypeDelegate;
import app.dispatch.MultiTypeHandler;

import app.dynamite.DynamiteUtils;

import app.executor.TaskExecutors;

import databinding.ActivityVideoViewBinding;

import app.handler.ActionHandler;

import app.video.VideoPreparedListener;
import app.video.VideoViewActivityHolder;
import app.video.VideoViewClickListener;
import app.video.VideoViewTask;

import format.SliderLabelFormatter;

import player.PlayerCompletionListener;
import player.PlayerErrorListener;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.cache.MediaDataHolder;

import app.ui.SettingsDialog;

public class VideoViewActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Handler bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ActivityVideoViewBinding binding;
    /**
     * Passed to animateControls at the end of onCreate, so the controls start in the layout chosen
     * for false.
     */
    public boolean controlsVisible = false;
    public ConstraintSet constraintSet;
    public VideoItem videoItem;
    /**
     * Playback position in milliseconds. onRestoreInstanceState writes it and updateProgress reads
     * it.
     */
    public int currentTime = 0;
    public boolean isRecycleBinOpen = false;
    public MediaDataHolder playerHelper;
    public SettingsDialog infoDialog;
    public final TaskRunnable hideControlsTask = new TaskRunnable(8, this);
    public boolean autoRotateEnabled = false;
    public ActionHandler orientationHelper;
    /**
     * True while the menu lock item has pinned the orientation. updateRotationSetting leaves the
     * requested orientation alone while this is set.
     */
    public boolean orientationLocked = false;
    public int retryCount = 0;
    public VideoViewTask viewHelper;

    /**
     * Called when the activity is first created.
     *
     * @param savedInstanceState Bundle containing the activity's previously saved state, or null.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it once the binding has been built.
        final View root = getLayoutInflater().inflate(R.layout.activity_video_view, null, false);
        final ConstraintLayout rootLayout = (ConstraintLayout) root;
        ActivityVideoViewBinding inflated = null;
        int missingId;
        // Labeled block: each lookup records its id in missingId before it runs, so a break leaves
        // missingId naming the first view that was not found.
        findViews:
        {
            missingId = R.id.banner;
            final MyBannerView banner = (MyBannerView) ViewFinder.findChildViewById(R.id.banner, root);
            if (banner == null) break findViews;
            missingId = R.id.file_hide_txt_title;
            final TextView fileTitle = (TextView) ViewFinder.findChildViewById(R.id.file_hide_txt_title, root);
            if (fileTitle == null) break findViews;
            missingId = R.id.frVideo;
            final FrameLayout frVideo = (FrameLayout) ViewFinder.findChildViewById(R.id.frVideo, root);
            if (frVideo == null) break findViews;
            missingId = R.id.img_fast_forward;
            final ImageView imgFastForward = (ImageView) ViewFinder.findChildViewById(R.id.img_fast_forward, root);
            if (imgFastForward == null) break findViews;
            missingId = R.id.img_play;
            final ImageView imgPlay = (ImageView) ViewFinder.findChildViewById(R.id.img_play, root);
            if (imgPlay == null) break findViews;
            missingId = R.id.img_remind;
            final ImageView imgRemind = (ImageView) ViewFinder.findChildViewById(R.id.img_remind, root);
            if (imgRemind == null) break findViews;
            missingId = R.id.img_rotate;
            final ImageView imgRotate = (ImageView) ViewFinder.findChildViewById(R.id.img_rotate, root);
            if (imgRotate == null) break findViews;
            missingId = R.id.ll_feature_video;
            // Looked up only to confirm it exists. It is not stored in the binding, and
            // animateControls reaches it by id instead.
            if ((LinearLayout) ViewFinder.findChildViewById(R.id.ll_feature_video, root) == null) break findViews;
            missingId = R.id.slider;
            final Slider slider = (Slider) ViewFinder.findChildViewById(R.id.slider, root);
            if (slider == null) break findViews;
            missingId = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(R.id.toolbar, root);
            if (toolbar == null) break findViews;
            missingId = R.id.tv_current_time;
            final TextView tvCurrentTime = (TextView) ViewFinder.findChildViewById(R.id.tv_current_time, root);
            if (tvCurrentTime == null) break findViews;
            missingId = R.id.tv_duration;
            final TextView tvDuration = (TextView) ViewFinder.findChildViewById(R.id.tv_duration, root);
            if (tvDuration == null) break findViews;
            missingId = R.id.video_view;
            final VideoView videoView = (VideoView) ViewFinder.findChildViewById(R.id.video_view, root);
            if (videoView == null) break findViews;
            inflated = new ActivityVideoViewBinding(rootLayout, rootLayout, banner, fileTitle, frVideo,
                    imgFastForward, imgPlay, imgRemind, imgRotate, slider, toolbar, tvCurrentTime, tvDuration,
                    videoView);
        }
        // Still null only if some break fired, so the exception names the missing view's resource
        // id.
        if (inflated == null) {
            final String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView(rootLayout);

        final Window window = getWindow();
        final View windowConfig = getWindow().getDecorView();
        final int sdk = Build.VERSION.SDK_INT;
        final WindowInsetsControllerCompat keyboardUtils;
        if (sdk >= 35) {
            keyboardUtils = new WindowInsetsControllerCompat(window, windowConfig);
        } else if (sdk >= 30) {
            keyboardUtils = new WindowInsetsControllerCompat(window, windowConfig);
        } else if (sdk >= 26) {
            keyboardUtils = new WindowInsetsControllerCompat(window, windowConfig);
        } else {
            keyboardUtils = new WindowInsetsControllerCompat(window, windowConfig);
        }
        // Hides the system bars, and the next line lets a swipe bring them back for a short time
        // before they hide again.
        keyboardUtils.hide(7);
        keyboardUtils.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        playerHelper = new MediaDataHolder(this, 10);
        orientationHelper = new ActionHandler(this);
        constraintSet = new ConstraintSet();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(R.string.title_view_video);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.color_white));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        final Intent i = getIntent();
        // May be null. The video setup below is then skipped, but onPrepareOptionsMenu and several
        // menu actions still read this field.
        videoItem = i.getParcelableExtra("video_object");
        isRecycleBinOpen = i.getBooleanExtra("recycle_bin_open_file_key", false);
        // Rebuilds the menu so onPrepareOptionsMenu sees the recycle-bin flag just read.
        invalidateOptionsMenu();

        if (videoItem != null) {
            final String videoPath = videoItem.getPathVideo();
            final long duration = videoItem.getDuration();
            binding.videoView.setVideoPath(videoPath);
            // The duration from the item goes to the prepared listener before playback is ready.
            binding.videoView.setOnPreparedListener(new VideoPreparedListener(this, duration));
            binding.videoView.setOnErrorListener(new PlayerErrorListener(this, 1));
            final String fileName = videoItem.getDisplayName();
            binding.fileTitle.setText(fileName);
        }

        // Each click listener receives this activity and a distinct integer code that picks its
        // action.
        binding.frVideo.setOnClickListener(new VideoViewClickListener(this, 0));
        binding.slider.addOnChangeListener(new VideoViewActivityHolder(this));
        binding.slider.setLabelFormatter(new SliderLabelFormatter(24));
        binding.imgRemind.setOnClickListener(new VideoViewClickListener(this, 1));
        binding.imgFastForward.setOnClickListener(new VideoViewClickListener(this, 2));
        binding.imgPlay.setOnClickListener(new VideoViewClickListener(this, 3));
        binding.videoView.setOnCompletionListener(new PlayerCompletionListener(1, this));
        binding.imgRotate.setOnClickListener(new VideoViewClickListener(this, 4));
        animateControls(controlsVisible);
        // Registered with descendants set to true. onDestroy unregisters this same observer
        // instance.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, rotationObserver);
        // Reads the current setting once, because the observer only reports later changes.
        updateRotationSetting();
        getOnBackPressedDispatcher().addCallback(this, new k0_2(29, this, false));
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the observer does not keep a reference to a
        // destroyed activity.
        getContentResolver().unregisterContentObserver(rotationObserver);
        super.onDestroy();
    }

    @Override
    public final void onForegroundClassChanged(String activityName) {
        // Sets the shared static flag only when the reported class is this activity. Nothing here
        // clears it.
        if (this.getClass().getName().equals(activityName)) {
            KeyboardUtils.foregroundMatched = true;
        }
    }

    /**
     * Initialize the contents of the Activity's standard options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return true so that the menu is displayed.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_video_view, menu);
        return true;
    }

    /**
     * Prepare the options menu to be displayed. Shows the rotation lock item only
     * when auto-rotation is enabled and adapts the items to the recycle bin mode.
     *
     * @param menu The options menu as last shown or first initialized by
     *             onCreateOptionsMenu().
     * @return the result of the base class implementation.
     * @see #onCreateOptionsMenu
     */
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem itemLockRotate = menu.findItem(R.id.item_lock_rotate);
        final MenuItem itemRecover = menu.findItem(R.id.item_recover);
        final MenuItem itemDelete = menu.findItem(R.id.item_delete);

        // The lock item appears only while system auto-rotate is on. Its icon shows the current
        // lock state.
        itemLockRotate.setVisible(autoRotateEnabled);
        if (autoRotateEnabled) {
            if (orientationLocked) {
                itemLockRotate.setIcon(R.drawable.ic_lock);
            } else {
                itemLockRotate.setIcon(R.drawable.ic_unlock_key);
            }
        }

        // In the recycle bin, delete is relabeled as permanent. Otherwise the recover item is
        // hidden when typeFile is 2, the same test item_info passes as its hidden flag.
        if (isRecycleBinOpen) {
            itemDelete.setTitle(R.string.permanent_deletion);
        } else {
            if (videoItem.getTypeFile() == 2)
                itemRecover.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Handles the selection of an item in the options menu.
     *
     * @param item The menu item that was selected.
     * @return the result of the base class implementation.
     * @see #onCreateOptionsMenu
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sends Up through the back dispatcher, so the callback registered in onCreate
                // handles it just like the back key.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.item_recover:
                if (isRecycleBinOpen) {
                    // In the recycle bin, recovery runs at once as a task on the serial executor,
                    // with no confirmation.
                    TaskExecutors.getInstance().serialExecutor.execute(new VideoViewTask(this, 2));
                } else {
                    DynamiteUtils.showConfirmDialog(this,
                            getString(R.string.recovery),
                            getString(R.string.message_dialog_recovery),
                            getString(R.string.cancel),
                            getString(R.string.ok),
                            new MultiTypeHandler(16, this), false);
                }
                break;
            case R.id.item_delete:
                // One dialog serves both modes. Title, message and confirm label switch on
                // isRecycleBinOpen, and the callback gets this activity.
                DynamiteUtils.showConfirmDialog(this,
                        isRecycleBinOpen ? getString(R.string.attention) : getString(R.string.delete),
                        isRecycleBinOpen ? getString(R.string.message_delete_recycle_bin) : getString(R.string.message_delete_dialog),
                        getString(R.string.cancel),
                        isRecycleBinOpen ? getString(R.string.delete) : getString(R.string.ok),
                        new MultiTypeCallback(16, this), false);
                break;
            case R.id.item_share:
                // The path is read on the UI thread and the share work runs on a new thread.
                final String path = videoItem.getPathVideo();
                new Thread(new j0_2(21, path, this)).start();
                break;
            case R.id.item_lock_rotate:
                // Toggles the lock. Unlocking returns the orientation to UNSPECIFIED. Locking pins
                // whichever of portrait or landscape is current.
                if (orientationLocked) {
                    Toast.makeText(this, getText(R.string.screen_orientation_is_unlocked), Toast.LENGTH_SHORT).show();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    orientationLocked = false;
                } else {
                    Toast.makeText(this, getText(R.string.locked_orientation_successfully), Toast.LENGTH_SHORT).show();
                    if (com.bumptech.glide.RecycleFileHelper.isPortrait(this)) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    orientationLocked = true;
                }
                // Refreshes the menu so the lock icon matches the new state.
                invalidateOptionsMenu();
                break;
            case R.id.item_info:
                // A new dialog is built on every selection and kept in infoDialog, so
                // onConfigurationChanged can dismiss it.
                final boolean isHidden = videoItem.getTypeFile() == 2;
                infoDialog = new SettingsDialog(this, videoItem, isHidden);
                infoDialog.show();
                break;
        }
        // Reached for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the position in milliseconds under current_time_key, then pauses. For example,
        // 15000 is saved and restored below as a seek to 15000.
        outState.putInt("current_time_key", binding.videoView.getCurrentPosition());
        binding.videoView.pause();
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Also stored in currentTime, so updateProgress can show the restored position.
        currentTime = savedInstanceState.getInt("current_time_key");
        binding.videoView.seekTo(currentTime);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        final Dialog dialog = infoDialog;
        // A showing info dialog is dismissed on every configuration change instead of being kept
        // across it.
        if (dialog != null && dialog.isShowing()) {
            infoDialog.dismiss();
        }
        ((MyBannerView) binding.banner).setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
        ViewCompat.requestApplyInsets(binding.rootLayout);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void applyInsetsPadding(View root, Insets insets) {
        // Installs an insets listener on the root that is given this activity and the supplied
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout,
                new androidx.fragment.app.d_2(28, this, insets));
    }

    // Notified when the system auto-rotate setting changes
    public final k4_2 rotationObserver = new k4_2(this, new Handler());

    public final void updateRotationSetting() {
        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on. A missing value falls back to 0,
        // which counts as off.
        this.autoRotateEnabled = Settings.System.getInt(
                getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;

        // Without a lock, the requested orientation goes back to UNSPECIFIED so the system setting
        // decides.
        if (!orientationLocked)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Lets onPrepareOptionsMenu show or hide the lock item for the new setting.
        this.invalidateOptionsMenu();
    }

    public final void animateControls(boolean visible) {
        // Starts from the current layout so only the toolbar and control-bar anchors change.
        constraintSet.clone(binding.root);
        // Visible: the toolbar sits under the banner and the control bar at the parent bottom.
        // Hidden: the toolbar's bottom meets the parent top and the bar's top meets the parent
        // bottom, which pushes both off screen. The opposite anchor is cleared first, because with
        // both edges connected a view would be centered between them.
        if (visible) {
            constraintSet.clear(R.id.toolbar, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.toolbar, ConstraintSet.TOP, R.id.banner, ConstraintSet.BOTTOM);
            constraintSet.clear(R.id.ll_feature_video, ConstraintSet.TOP);
            // DEFAULT_FLAG is 0, the same value as ConstraintSet.PARENT_ID, so these anchors point
            // at the parent.
            constraintSet.connect(R.id.ll_feature_video, ConstraintSet.BOTTOM, DEFAULT_FLAG, ConstraintSet.BOTTOM);
        } else {
            constraintSet.clear(R.id.toolbar, ConstraintSet.TOP);
            constraintSet.connect(R.id.toolbar, ConstraintSet.BOTTOM, DEFAULT_FLAG, ConstraintSet.TOP);
            constraintSet.clear(R.id.ll_feature_video, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.ll_feature_video, ConstraintSet.TOP, DEFAULT_FLAG, ConstraintSet.BOTTOM);
        }

        // Must come before applyTo, so the constraint change animates over 200 ms at a linear
        // rate.
        TransitionManager.beginDelayedTransition(binding.root, new ChangeBounds()
                .setDuration(200)
                .setInterpolator(new LinearInterpolator()));
        constraintSet.applyTo(binding.root);
        // Insets are requested again, so padding is reapplied after the controls move.
        ViewCompat.requestApplyInsets(binding.rootLayout);
    }

    public final void togglePlayPause() {
        // Decides from the player's own state. The icon then shows the next action: play while
        // paused, pause while playing.
        if (binding.videoView.isPlaying()) {
            binding.videoView.pause();
            binding.imgPlay.setImageDrawable(getDrawable(R.drawable.ic_player_play));
        } else {
            binding.videoView.start();
            binding.imgPlay.setImageDrawable(getDrawable(R.drawable.ic_player_pause));
        }
    }

    public final void showResultMessage(final boolean success) {
        // True gives the restored message with a count of 1 in the recycle bin, or the unhide
        // message elsewhere. False always gives the deleted message with a count of 1.
        final String message = success
                ? isRecycleBinOpen
                    ? String.format(getString(R.string.files_restored), 1)
                    : getString(R.string.success_unHide)
                : String.format(getString(R.string.files_deleted), 1);
        ToastUtils.showToast(message);
    }

    public final void updateProgress() {
        // Shows the time label even when the slider is left unchanged.
        final String current = MediaFileUtils.formatDuration(currentTime);
        binding.tvCurrentTime.setText(current);
        // Sets the slider only when the value is within 0 to valueTo. For example, with valueTo
        // 60000 a currentTime of 65000 updates only the label.
        if (currentTime >= 0 && currentTime <= binding.slider.getValueTo())
            binding.slider.setValue(currentTime);
    }
}
