/*
 * Recycle bin screen. It loads deleted files off the main thread into fileList and shows them in a
 * three-column grid. The user can select some of them to delete or restore. Several pieces of
 * state must stay in step: inSelectionMode, each item's enable flag, and selectedCount, the number
 * of flags set. toggleItem changes one flag. The choose menu item selects all or clears all.
 * Leaving selection mode clears every flag. Each change then calls invalidateOptionsMenu, so
 * onPrepareOptionsMenu can rebuild the menu from the list size, the mode and the count.
 */
package com.elrelin.caculator.lock.ui.activity.recycle_bin;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.k0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import bindings.ActivityRecycleBinBinding;

import com.elrelin.caculator.lock.files.entity.RecycleFileExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;
import com.google.android.material.internal.l_2;

import consumers.ResultConsumer;

import dialogs.ConfirmDialogHolder;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.MenuUtils;

import app.lock.tasks.RecycleFileLoader;

import lockstate.LockState;

import recyclebin.RecycleBinClickListener;
import recyclebin.RecycleItemListener;

import androidx.activity.result.ActivityResultLauncher;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;


import texts.SelectTitles;
import texts.TextColors;

import androidx.appcompat.app.ActionBar;
import viewutils.ViewUtils;

public final class RecycleBinActivity extends BaseActivity {
    public app.ui.AudioPlayerController confirmDialogHolder;
    public boolean inSelectionMode;
    public l_2 mAdapter;
    /** The same adapter, under the name the item and refresh handlers use. */
    public l_2 adapter;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Backing list given to the adapter in onCreate. Its size decides which menu items show and
     * whether everything counts as selected.
     */
    public final ArrayList fileList = new ArrayList<>();
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity is started.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RecycleFileLoader(this));
    /**
     * Number of items whose enable flag is set. It goes up or down by one in toggleItem, is set to
     * the full size or to 0 by the choose item, and is reset to 0 when selection mode ends.
     */
    public int selectedCount;
    /**
     * The binding is built on the first getBinding call. onCreate makes that call before
     * setContentView, so the later calls reuse the same instance.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new j0_2(15, this));

    public final ActivityRecycleBinBinding getBinding() {
        return (ActivityRecycleBinBinding) this.binding$delegate.getValue();
    }

    /**
     * Entering selection mode swaps the action view to a close action. Leaving swaps it back,
     * disables both buttons, and clears every item flag along with the count. Either way, the mode
     * then goes to the adapter and the action layout's visibility follows it.
     */
    public final void setSelectionMode(boolean selecting) {
        this.inSelectionMode = selecting;
        if (selecting) {
            getBinding().actionView.setAction(new CloseAction(), 1);
        } else {
            getBinding().actionView.setAction(new BackAction(this), 0);
            updateActionButtons(false);
            this.selectedCount = 0;
            l_2 adapter = this.mAdapter;
            ArrayList items = adapter.b_4;
            int size = items.size();
            // Every item is cleared so that a later entry into selection mode starts with nothing
            // selected and the count at 0 matches.
            for (int i = 0; i < size; i++) {
                ((RecycleFileExt) items.get(i)).setEnable(false);
            }
            adapter.notifyDataSetChanged();
            invalidateOptionsMenu();
        }
        l_2 adapter2 = this.mAdapter;
        adapter2.c = selecting;
        ViewUtils.setVisible(getBinding().layoutActions, 8, selecting);
        l_2 adapter3 = this.mAdapter;
        // This redraw runs in both branches, so leaving selection mode redraws the grid twice.
        adapter3.notifyDataSetChanged();
    }

    public final void showEmptyView(boolean empty) {
        // Exactly one of the empty view and the grid is visible: empty shows the empty view and
        // hides the grid.
        ViewUtils.setVisible(getBinding().layoutEmpty, 8, empty);
        ViewUtils.setVisible(getBinding().rvFiles, 8, !empty);
    }

    /**
     * After a load or a restore/delete pass: the empty view when no file is left, else the grid;
     * the menu follows the list, which loads after the menu is first made.
     */
    public final void updateBottomBar(boolean empty) {
        showEmptyView(empty);
        invalidateOptionsMenu();
    }

    public final void updateActionButtons(boolean enabled) {
        getBinding().btnDelete.setEnabled(enabled);
        getBinding().btnRecovery.setEnabled(enabled);
        // The buttons' enabled state and the label colours change together: -1 when enabled,
        // purple_100 when disabled.
        if (enabled) {
            TextView tvDelete = getBinding().tvDelete;
            TextColors.apply(tvDelete, -1);
            TextView tvRecovery = getBinding().tvRecovery;
            TextColors.apply(tvRecovery, -1);
            return;
        }
        TextView tvDelete2 = getBinding().tvDelete;
        TextColors.apply(tvDelete2, getColor(R.color.purple_100));
        TextView tvRecovery2 = getBinding().tvRecovery;
        TextColors.apply(tvRecovery2, getColor(R.color.purple_100));
    }

    /**
     * Flips one item and keeps the count in step. For example, with 2 selected, tapping a selected
     * item gives 1 and the buttons stay enabled; tapping the last one gives 0 and disables them.
     * Only that row is redrawn, so position must be the item's adapter position. The menu refresh
     * updates the select-all icon.
     */
    public final void toggleItem(RecycleFileExt recycleFileExt, int position) {
        if (recycleFileExt.isEnable()) {
            recycleFileExt.setEnable(false);
            this.selectedCount--;
        } else {
            recycleFileExt.setEnable(true);
            this.selectedCount++;
        }
        updateActionButtons(this.selectedCount > 0);
        l_2 adapter = this.mAdapter;
        adapter.notifyItemChanged(position);
        invalidateOptionsMenu();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        setLockEnabled(false);
        // The adapter must exist before it is attached to the grid, and before the loader result
        // or any item callback reads mAdapter.
        this.mAdapter = new l_2(this.fileList, new RecycleItemListener(this, 0), new RecycleItemListener(this, 1));
        this.adapter = this.mAdapter;
        ActivityRecycleBinBinding binding = getBinding();
        RecyclerView rvFiles = binding.rvFiles;
        rvFiles.setLayoutManager(new GridLayoutManager(this, 3));
        l_2 adapter = this.mAdapter;
        rvFiles.setAdapter(adapter);
        String string = getString(R.string.message_notify_recycle_bin);
        // The message format gets one argument, the integer 10. Arrays.copyOf only builds the
        // one-element varargs array.
        String message = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(10)}, 1));
        binding.tvMessage.setText(message);
        setSupportActionBar(getBinding().toolbar);
        getBinding().tvTitle.setText(R.string.recycle_bin);
        // getSupportActionBar is non-null only after setSupportActionBar. Its own title is hidden
        // because tvTitle shows the title.
        ActionBar appBar = getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(false);
            appBar.setDisplayShowTitleEnabled(false);
        }
        RecycleFileLoader loader = new RecycleFileLoader(this);
        // Files are loaded off the main thread (Room refuses it) and shown on it. The subscription
        // goes through addDisposable, and errors go to RxJava's default error handler.
        addDisposable(Single.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(13, this)));
        // One click listener class serves the action view, delete and recovery, told apart by the
        // index 0, 1 and 2.
        getBinding().actionView.setOnClickListener(new RecycleBinClickListener(this, 0));
        getBinding().btnDelete.setOnClickListener(new RecycleBinClickListener(this, 1));
        getBinding().btnRecovery.setOnClickListener(new RecycleBinClickListener(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new k0_2(27, this, false));
    }

    @Override
    public final void onForegroundClassChanged(String className) {
        // Only a match with this class sets the flag. Nothing here clears it.
        if (RecycleBinActivity.class.getName().equals(className)) {
            LockState.inApp = true;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hide_action_bar, menu);
        // The select item's title is set once when the menu is built. Returning true makes the
        // menu show.
        menu.findItem(R.id.action_select).setTitle(SelectTitles.selectTitle(this));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_choose) {
            int size;
            // Select-all toggles. If fewer than all items are selected, every item is set and the
            // count becomes the list size; otherwise every item is cleared and the count becomes
            // 0. For example, with 5 files and 3 selected, one tap gives 5 and the next gives 0.
            if (this.selectedCount < this.fileList.size()) {
                l_2 adapter = this.mAdapter;
                ArrayList items = adapter.b_4;
                int size2 = items.size();
                for (int i = 0; i < size2; i++) {
                    ((RecycleFileExt) items.get(i)).setEnable(true);
                }
                adapter.notifyDataSetChanged();
                size = this.fileList.size();
            } else {
                l_2 adapter2 = this.mAdapter;
                ArrayList items2 = adapter2.b_4;
                int size3 = items2.size();
                for (int i2 = 0; i2 < size3; i2++) {
                    ((RecycleFileExt) items2.get(i2)).setEnable(false);
                }
                adapter2.notifyDataSetChanged();
                size = 0;
            }
            this.selectedCount = size;
            updateActionButtons(size > 0);
            invalidateOptionsMenu();
        } else if (itemId == R.id.action_select) {
            setSelectionMode(true);
            invalidateOptionsMenu();
        }
        // The handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // An empty list hides both items. Otherwise selection mode shows only choose, and normal
        // mode shows only select.
        if (this.fileList.size() == 0) {
            MenuUtils.setItemsVisible(menu, R.id.action_choose, false, R.id.action_select, false);
        } else if (this.inSelectionMode) {
            MenuUtils.setItemsVisible(menu, R.id.action_select, false, R.id.action_choose, true);
        } else {
            MenuUtils.setItemsVisible(menu, R.id.action_select, true, R.id.action_choose, false);
        }
        // With an empty list the count 0 equals the size 0, so the active icon is set, but the
        // item is hidden by the step above.
        if (this.selectedCount == this.fileList.size()) {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_active);
        } else {
            menu.findItem(R.id.action_choose).setIcon(R.drawable.ic_checkbox_inactive);
        }
        return true;
    }

    @Override
    public final void onStop() {
        // The confirm dialog is dismissed when the screen stops, before super.onStop. A missing
        // holder or a missing dialog is skipped.
        ConfirmDialogHolder dialogHolder = this.confirmDialogHolder;
        if (dialogHolder != null) {
            AppCompatDialog dialog = dialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        super.onStop();
    }
}
