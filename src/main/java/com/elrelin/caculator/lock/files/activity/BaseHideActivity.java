/*
 * Holds the shared logic for a list of hidden items and groups. Subclasses supply the adapter, the
 * data loading and the delete, recover and preview actions, while this class runs edit mode,
 * dialogs, back navigation and state restore. onCreate calls initLayout and then initAdapter, so
 * views are found before the subclass builds its adapter. The recovery, delete and preview buttons
 * use their alpha as an enabled flag: setActionsEnabled and updateEmptyState set ENABLED_ALPHA or
 * DISABLED_ALPHA, and onClick acts only when the alpha equals ENABLED_ALPHA. Each confirmed delete
 * or recover leaves edit mode and reloads the current group.
 */
package com.elrelin.caculator.lock.files.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.MainActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;

import java.util.List;

import adapters.BaseHideAdapter;

public abstract class BaseHideActivity extends BaseActivity implements BaseHideAdapter.HideListener {
    public static final String TAG = "BaseHideActivity";

    /**
     * onClick compares alphas with these constants using ==, so a button only reacts when its
     * alpha was set to exactly ENABLED_ALPHA.
     */
    public static final float ENABLED_ALPHA = 1.0f;
    public static final float DISABLED_ALPHA = 0.3f;

    public BaseHideAdapter hideAdapter;
    public ActionView actionView;
    public View previewButton;
    public View editButton;
    public View addButton;
    public View recoveryButton;
    public View deleteButton;
    public TextView tipsText;
    public TextView titleText;
    public View tipsLayout;
    public CheckBox itemCheckBox;
    /**
     * String resource for the item kind, placed in both dialog titles and messages. Subclasses set
     * it in their initLayout.
     */
    public int itemNameResId;
    public int titleResId;
    public int titleEditResId;

    public boolean editMode;

    /**
     * Set by onRestoreInstanceState so the next onResume skips its own refresh, because the
     * restore has already started a load.
     */
    private boolean restoreLoadPending;

    /**
     * The dialog is dismissed first. Then the subclass deletes the selection, edit mode ends and
     * the current group is loaded again through loadGroup.
     */
    private void onDeleteOk(DialogInterface popupWindow, int which) {
        popupWindow.dismiss();
        deleteSelected();
        setEditMode(false);
        refresh();
    }

    private void onDeleteCancel(DialogInterface popupWindow, int which) {
        popupWindow.dismiss();
    }

    public static void onRecoverCancel(DialogInterface popupWindow, int which) {
        popupWindow.dismiss();
    }

    private void onRecoverOk(DialogInterface popupWindow, int which) {
        popupWindow.dismiss();
        recoverSelected();
        setEditMode(false);
        refresh();
    }

    /**
     * Ignores the isChecked argument and reads the item_file_checkbox view again, which findViews
     * also keeps as itemCheckBox.
     */
    private void onItemCheckChanged(CompoundButton buttonView, boolean isChecked) {
        setSelectAll(((CheckBox) findViewById(R.id.item_file_checkbox)).isChecked());
    }

    @Override
    public void onEnableChanged(BaseHideAdapter.IEnable iEnable) {
        setEditMode(true);
        hideAdapter.selectItem(iEnable);
        setActionsEnabled(true);
    }

    public abstract void openPreview();

    public void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.file_dialog_del) + getString(itemNameResId))
                .setMessage(getString(itemNameResId) + getString(R.string.file_dialog_del_missage))
                .setPositiveButton(getString(R.string.lock_ok), (dialogInterface, i) -> onDeleteOk(dialogInterface, i))
                .setNegativeButton(getString(R.string.lock_cancel), (dialogInterface, i) -> onDeleteCancel(dialogInterface, i))
                .create()
                .show();
    }

    public abstract void onSelectionCleared();

    public abstract void deleteSelected();

    public abstract boolean deleteAll();

    @Override
    public void setActionsEnabled(boolean enabled) {
        if (enabled) {
            recoveryButton.setAlpha(ENABLED_ALPHA);
            deleteButton.setAlpha(ENABLED_ALPHA);
        } else {
            recoveryButton.setAlpha(DISABLED_ALPHA);
            deleteButton.setAlpha(DISABLED_ALPHA);
        }
    }

    public void initLayout() {
        setContentView(R.layout.activity_file_hide);
        findViews();
    }

    public abstract void initAdapter();

    public boolean isEditing() {
        return editMode;
    }

    /**
     * Returns true when the back press was used. Outside the root group it loads the parent group.
     * At the root with a CloseAction on actionView, which setEditMode(true) supplies, it leaves
     * edit mode. False means the caller must leave the screen.
     */
    public boolean handleBack() {
        if (!hideAdapter.isRoot()) {
            int gid = hideAdapter.getParentGroupId();
            loadGroup(gid);
            return true;
        }

        if (actionView.getAction() instanceof CloseAction) {
            setEditMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // When handleBack does not use the press, this screen finishes and MainActivity is
                // started.
                if (handleBack()) {
                    break;
                }
                finish();

                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.hide_btn_add:
                openPreview();
                break;
            case R.id.pic_hide_img_del:
                if (v.getAlpha() == ENABLED_ALPHA) {
                    showDeleteDialog();
                }
                break;
            case R.id.pic_hide_img_recovery:
                if (v.getAlpha() == ENABLED_ALPHA) {
                    showRecoverDialog();
                }
                break;
            case R.id.pic_hide_btn_preview:
                // The preview button enters edit mode and the edit button leaves it. It stays
                // inert while updateEmptyState has dimmed it for an empty group.
                if (previewButton.getAlpha() == ENABLED_ALPHA) {
                    setEditMode(true);
                }
                break;
            case R.id.pic_hide_btn_edit:
                setEditMode(false);
                break;
            case R.id.item_file_checkbox:
                setSelectAll(itemCheckBox.isChecked());
                break;
            default:
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initLayout must come before initAdapter. The subclasses' initLayout fills tipsText and
        // the titles from views found by findViews.
        initLayout();
        initAdapter();
    }

    @Override
    public void onDestroy() {
        // Guards the case where the adapter was never created before destruction.
        if (hideAdapter != null) {
            hideAdapter.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key event that handleBack does not use, including keys other than back, starts
        // MainActivity and is reported as handled. The screen itself is not finished here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack()) {
                return true;
            }
        }

        goToMain();
        return true;
    }

    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this between onStart and onResume. With a saved non-root group, the
        // adapter is released and that group is loaded; otherwise the current group is refreshed.
        // In both cases restoreLoadPending stops onResume from loading a second time.
        boolean save = savedInstanceState.getBoolean("save");
        if (save) {
            int groupId = savedInstanceState.getInt("groupID");
            hideAdapter.release();
            loadGroup(groupId);
        } else {
            refresh();
        }
        restoreLoadPending = true;
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void refresh() {
        loadGroup(hideAdapter.getCurrentGroupId());
    }

    public abstract void loadGroup(int groupId);

    @Override
    public void onResume() {
        super.onResume();

        // Every resume leaves edit mode, clears the checkbox, disables the actions and reloads the
        // current group, unless a restore has just queued that load.
        setEditMode(false);
        itemCheckBox.setChecked(false);
        setActionsEnabled(false);
        if (restoreLoadPending) {
            restoreLoadPending = false;
        } else {
            refresh();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        boolean atRoot = hideAdapter.isRoot();
        outState.putBoolean("save", !hideAdapter.isRoot());
        // the group id is only read back when "save" is set
        if (!atRoot) {
            outState.putInt("groupID", hideAdapter.getCurrentGroupId());
        }
        super.onSaveInstanceState(outState);
    }

    public void showRecoverDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.file_dialog_recovery) + getString(itemNameResId))
                .setMessage(getString(itemNameResId) + getString(R.string.file_dialog_recovery_missage))
                .setPositiveButton(getString(R.string.lock_ok), (dialogInterface, i) -> onRecoverOk(dialogInterface, i))
                .setNegativeButton(getString(R.string.lock_cancel), BaseHideActivity::onRecoverCancel)
                .create()
                .show();
    }

    public abstract void recoverSelected();

    public void setEditMode(boolean enabled) {
        // Keeps editMode, the adapter and the header in step. In edit mode the preview and add
        // buttons hide, the edit button shows, actionView is given a CloseAction and the title is
        // blanked. Leaving edit mode restores a BackAction and the titleResId title.
        editMode = enabled;
        hideAdapter.setEditMode(enabled);
        if (enabled) {
            previewButton.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            actionView.c(new CloseAction(), 1);
            addButton.setVisibility(View.GONE);
            titleText.setText("");
        } else {
            previewButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            actionView.c(new BackAction(this), 0);
            addButton.setVisibility(View.VISIBLE);
            titleText.setText(titleResId);
        }
    }

    public void updateEmptyState(List<?> groups, List<?> files) {

        // Data counts as present if either list is non-null and non-empty. For example, an empty
        // groups list with files null gives notEmpty false, so the preview button is dimmed and
        // the tips show unless edit mode is on.
        boolean notEmpty = (groups != null && groups.size() > 0)
                || (files != null && files.size() > 0);

        if (notEmpty) {
            previewButton.setAlpha(ENABLED_ALPHA);
            tipsLayout.setVisibility(View.GONE);
        } else {
            previewButton.setAlpha(DISABLED_ALPHA);
            if (editMode) {
                tipsLayout.setVisibility(View.GONE);
            } else {
                tipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitleRes(int rid, int ridEdit) {
        titleResId = rid;
        titleEditResId = ridEdit;
    }

    public void findViews() {
        // Called from initLayout right after setContentView. The null check skips the listener
        // when the layout has no item_file_checkbox.
        previewButton = findViewById(R.id.pic_hide_btn_preview);
        editButton = findViewById(R.id.pic_hide_btn_edit);
        actionView = (ActionView) findViewById(R.id.btn_back);
        addButton = findViewById(R.id.hide_btn_add);
        recoveryButton = findViewById(R.id.pic_hide_img_recovery);
        deleteButton = findViewById(R.id.pic_hide_img_del);
        titleText = (TextView) findViewById(R.id.file_hide_txt_title);
        tipsText = (TextView) findViewById(R.id.file_bottom_txt_tips);
        tipsLayout = findViewById(R.id.file_bottom_layout_tips);
        itemCheckBox = (CheckBox) findViewById(R.id.item_file_checkbox);
        if (itemCheckBox != null) {
            itemCheckBox.setOnCheckedChangeListener((compoundButton, b) -> onItemCheckChanged(compoundButton, b));
        }
    }

    /**
     * Delegates to the adapter and is used by both the checkbox listener and the checkbox case in
     * onClick.
     */
    public void setSelectAll(boolean selectAll) {
        hideAdapter.selectAll(selectAll);
    }

    /** updateEmptyState, under the name the grid screens call. */
    public void onDataLoaded(List<?> groups, List<?> files) {
        updateEmptyState(groups, files);
    }

    /** Reads the screen's extras; the grid screens have none. */
    public void initExtras() {
    }
}
