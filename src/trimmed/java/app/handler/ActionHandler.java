/*
 * Combines a menu callback and a single-result observer in one class. The kind number decides
 * which role an instance plays, and delegate holds the object that role works on. Billing results
 * arrive through onSuccess and onError and are written to a BillingLifecycle. Browser menu choices
 * update sort preferences or open a delete dialog. hideFile and restoreFile record and undo hidden
 * files through the HideFileDao that the BaseActivity constructor fetches, and listFileModels and
 * bind are static helpers for listing a directory and checking an inflated layout.
 */
package app.handler;

import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.billing.BillingLifecycle;

import browser.BrowserMenuListener;
import browser.CancelClickListener;
import browser.DeleteClickListener;

import kotlin.jvm.internal.Intrinsics;

import ads.util.ColorMath;

import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.model.FileModel;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import dialog.DialogBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import keyboard.KeyboardUtils;

import kotlin.Pair;

import androidx.appcompat.view.menu.MenuBuilder;

import app.task.Task;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.FileUtils;

public final class ActionHandler
    implements MenuBuilder.Callback, SingleObserver {

    // Selects which of the roles below this instance plays.
    public final int kind;

    /**
     * Its runtime type depends on kind and is set by the constructor that picked that kind. For
     * example, kind 13 holds a HideFileDao and kind 17 holds a BillingLifecycle.
     */
    public Object delegate;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The caller must pass the type that the chosen kind's methods cast delegate to, such as a
     * BrowserMenuListener for menu handling or a FrameLayout for kind 28.
     */
    public ActionHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * If getHideFileDao returns null, delegate stays null, and hideFile and restoreFile then
     * return early.
     */
    public ActionHandler(BaseActivity baseActivity) {
        this.kind = 13;
        this.delegate = null;

        AppDatabase appDatabase = AppDatabase.getInstance(baseActivity);
        this.delegate = appDatabase.getHideFileDao();
    }

    /**
     * Throws NullPointerException naming the resource when the root lacks a ProgressBar with id
     * aniLoading. The root must also be a FrameLayout, or the cast fails.
     */
    public static ActionHandler bind(View rootView) {
        int id = R.id.aniLoading;
        ProgressBar aniLoading = (ProgressBar) rootView.findViewById(id);
        if (aniLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActionHandler(28, (FrameLayout) rootView);
    }

    /**
     * Returns null rather than an empty list when the directory is missing, cannot be read or is
     * empty. A null or empty path lists Environment.getRootDirectory() instead, and entries keep
     * listFiles order.
     */
    public static ArrayList<FileModel> listFileModels(String path) {
        ArrayList<FileModel> listBackup = new ArrayList<>();
        File fileDirectory =
            (path == null || path.isEmpty()) ? Environment.getRootDirectory() : new File(path);
        File[] listFiles = fileDirectory.listFiles();
        if (listFiles == null || listFiles.length == 0) {
            return null;
        }
        for (File file : listFiles) {
            FileModel fileModel = new FileModel();
            if (file.isDirectory()) {
                fileModel.setFileType(FileModel.FILE_DIR);
            } else {
                fileModel.setFileType(FileModel.FILE_FILE);
            }
            fileModel.setName(file.getName());
            fileModel.setPath(file.getPath());
            listBackup.add(fileModel);
        }
        return listBackup;
    }

    private void ignoreMenu(MenuBuilder menu) {}

    @Override
    public void onSubscribe(Disposable disposable) {}

    /**
     * Any error marks the lifecycle loaded and done with null purchases and a billing result whose
     * response code is 6.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        com.android.billingclient.api.BillingResult billingResult;
        com.android.billingclient.api.BillingResult.Builder builder = com.android.billingclient.api.BillingResult.newBuilder();
        builder.setResponseCode(6);
        billingResult = builder.build();
        BillingLifecycle billingLifecycle = (BillingLifecycle) this.delegate;
        billingLifecycle.purchases.postValue(null);
        billingLifecycle.purchasesLoaded = true;
        billingLifecycle.billingResult.postValue(billingResult);
        billingLifecycle.queryDone = true;
    }

    /**
     * No kind reacts to menu mode changes.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            default:
                break;
        }
    }

    /**
     * Kind 4 always returns false. For other kinds delegate is the BrowserMenuListener, and a null
     * listener leaves the item unhandled. With a listener, every item id returns true, even ids
     * with no branch below.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 4:
                {
                    return false;
                }
            default:
                {
                    BrowserMenuListener listener = (BrowserMenuListener) this.delegate;
                    if (listener != null) {
                        int stateCode = BrowserActivity.STATE_CODE;
                        BrowserActivity activity = listener.activity;
                        // Delete only asks for confirmation; DeleteClickListener acts once the
                        // positive button is pressed.
                        if (menuItem.getItemId() == R.id.menu_delete) {
                            DialogBuilder builder = new DialogBuilder(activity);
                            builder.setIcon(R.drawable.icon_alert);
                            builder.setTitle(R.string.menu_delete);
                            builder.setMessage(R.string.hint_database);
                            builder.setPositiveButton(new DeleteClickListener(activity, 0));
                            builder.setNegativeButton(new CancelClickListener(1));
                            androidx.appcompat.app.AlertDialog dialog = builder.create();
                            dialog.show();
                            KeyboardUtils.styleDialog(activity, dialog);
                        } else if (menuItem.getItemId() == R.id.menu_sortName) {
                            // Name sort writes sort_bookmark in the bookmarks album and
                            // sort_startSite in the home album. Any other album title writes
                            // nothing and selects no page.
                            if (activity.albumTitle.equals(activity.getString(R.string.album_title_bookmarks))) {
                                activity.preferences.edit().putString("sort_bookmark", "title").apply();
                                activity.bottomNavigation.setSelectedItemId(R.id.page_2);
                            } else if (activity.albumTitle.equals(activity.getString(R.string.album_title_home))) {
                                activity.preferences.edit().putString("sort_startSite", "title").apply();
                                activity.bottomNavigation.setSelectedItemId(R.id.page_1);
                            }
                        } else if (menuItem.getItemId() == R.id.menu_sortIcon) {
                            // Icon sort always applies to bookmarks and date sort always to the
                            // start-site list, whatever album is open.
                            activity.preferences
                                .edit()
                                .putString("sort_bookmark", "time")
                                .apply();
                            activity.bottomNavigation.setSelectedItemId(R.id.page_2);
                        } else if (menuItem.getItemId() == R.id.menu_sortDate) {
                            activity.preferences.edit().putString("sort_startSite", "ordinal").apply();
                            activity.bottomNavigation.setSelectedItemId(R.id.page_1);
                        } else {
                            if (menuItem.getItemId() == R.id.menu_filter) {
                                activity.showFilter();
                            }
                        }
                        return true;
                    }
                    break;
                }
        }
        return false;
    }

    /**
     * Returns true without inserting when the hidden path is already recorded, and false when no
     * DAO is set. Otherwise it returns whether the insert gave a non-negative id.
     */
    public boolean hideFile(FileModelExt fileExt, File hideFile) {
        boolean hidden = false;
        HideFileDao hideFileDao = (HideFileDao) this.delegate;
        if (hideFileDao == null) {
            return false;
        }

        hidden =
            hideFileDao.isHideFileExist(hideFile.getAbsolutePath());

        if (hidden) {
            return true;
        }
        // The new record is given id -1 and a timestamp from ColorMath.currentTime().
        long result =
            hideFileDao.insert(
                new HideFile(
                    -1, fileExt.getName(),
                    fileExt.getPath(), hideFile.getPath(), ColorMath.currentTime()));
        return result >= 0;
    }

    @Override
    public void onSuccess(Object object) {
        // Pair.first holds the billing result and Pair.second holds the purchase list. Both are passed on
        // to the Task once processing completes.
        Pair pair = (Pair) object;
        Intrinsics.checkNotNullParameter(pair, "purchases");
        com.android.billingclient.api.BillingResult billingResult = (com.android.billingclient.api.BillingResult) pair.getFirst();
        List list = (List) pair.getSecond();
        BillingLifecycle billingLifecycle = (BillingLifecycle) this.delegate;
        billingLifecycle.processPurchases(list, false).subscribe(new Task(20, billingLifecycle, billingResult, list));
    }

    /** restoreFile, under the name the photo viewer calls. */
    public void recoverFile(HideFile hideFile) {
        restoreFile(hideFile);
    }

    /**
     * The record is deleted only after the rename succeeds, so a failed move keeps it. renameTo
     * moves rather than copies and fails across file systems.
     */
    public void restoreFile(HideFile hideFile) {
        if (hideFile == null) {
            return;
        }
        File newFile = new File(hideFile.getNewPathUrl());
        File oldFile = new File(hideFile.getOldPathUrl());
        FileUtils.createExternalDirs(oldFile.getAbsolutePath());
        HideFileDao hideFileDao = (HideFileDao) this.delegate;
        if (hideFileDao == null) {
            return;
        }

        boolean restored = newFile.renameTo(oldFile);
        if (restored) {
            hideFileDao.delete(hideFile);
        }
    }

}
