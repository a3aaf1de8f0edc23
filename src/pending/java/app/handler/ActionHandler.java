/*
 * Bundles many unrelated callback roles into one class. The kind number picks a role, and delegate
 * holds the object that role works on. Each method casts delegate to the type its role expects, so
 * calling a method meant for another kind fails with ClassCastException. Each constructor fixes
 * kind and delegate together, and several methods switch on kind to choose between two behaviours.
 * The roles include binding SQL arguments, finishing billing queries, recording and restoring
 * hidden files through a HideFileDao, parsing cached animations, reacting to menu and window-inset
 * callbacks, and listing a directory as FileModel entries.
 */
package app.handler;

import accessibility.SettingsDialog;

import android.animation.Animator;
import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.p0_2;
import androidx.appcompat.widget.a0_2;
import androidx.appcompat.widget.k2;
import androidx.appcompat.widget.l_2;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.viewpager2.widget.ViewPager2;

import auth.SignOutCallback;

import app.billing.BillingLifecycle;

import browser.BrowserMenuListener;
import browser.CancelClickListener;
import browser.DeleteClickListener;

import cache.CacheProvider;

import callbacks.CallbackWrapper;
import callbacks.Listener;

import checks.Intrinsics;

import ads.util.ColorMath;

import com.airbnb.lottie.network.FileExtension;
import com.airbnb.lottie.z_2;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.files.entity.FileModelExt;
import com.elrelin.caculator.lock.model.FileModel;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.e0_2;
import com.google.android.material.internal.f0_2;
import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.l1_2;

import confirm.ConfirmDialog;

import content.ContentListener;

import databinding.DialogLanguagePickerBinding;

import dialog.DialogBuilder;

import engine.EngineSource;

import info.InfoDialog;

import insets.InsetsCompat;
import insets.OnInsetsListener;
import insets.ViewRegistry;

import items.ItemListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import keyboard.KeyboardUtils;

import kotlin.Pair;

import logging.AnimationLogger;

import menu.ActivityHolder;
import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import providers.IndexedProvider;

import query.BoundQuery;

import quirks.QuirkRegistry;

import sqlite.SqlProgram;
import sqlite.ValueWriter;

import app.supplier.Supplier;

import app.task.Task;

import tasks.AppMeasurement;
import tasks.EventRunnable;
import tasks.Logger;
import tasks.TaskListener;

import threads.PoolThreadFactory;

import app.util.FileUtils;

import views.ViewFinder;

public final class ActionHandler
    implements Listener, MenuCallback, ActivityHolder, SettingsDialog, Supplier, TaskListener, ValueWriter,
               ConfirmDialog, SignOutCallback, ContentListener, OnInsetsListener, e0_2, ItemListener {

    // Selects which of the roles below this instance plays.
    public final int kind;

    /**
     * ActionHandler(int) leaves this null. Only provide for kind 1, hideFile and restoreFile check
     * for null; every other method dereferences it directly.
     */
    public Object delegate;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Used for roles without a dedicated constructor. The caller must pass the type that the
     * chosen kind's methods cast delegate to, for example a FrameLayout for kind 28 as bind does.
     */
    public ActionHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 10 takes whatever QuirkRegistry.quirks maps ExtraCroppingQuirk.class to, looked up once
     * here.
     */
    public ActionHandler() {
        this.kind = 10;

        ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) QuirkRegistry.quirks.get(ExtraCroppingQuirk.class);
        this.delegate = extraCroppingQuirk;
    }

    /**
     * Kind 29 holds the preference object that provide's default branch reads from. A kind-26
     * handler wrapping this one reaches the same object through its own delegate.
     */
    public ActionHandler(Context context) {
        this.kind = 29;
        androidx.preference.o_2 preferenceDialogFragment = new androidx.preference.o_2(context, 2);
        this.delegate = preferenceDialogFragment;
    }

    /**
     * Kind 2 uses the settings of a cached thread pool: no core threads, no thread limit and a
     * SynchronousQueue. Each task is handed straight to an idle thread or to a new one, and
     * threads idle for 60 seconds end.
     */
    public ActionHandler(PoolThreadFactory threadFactory) {
        this.kind = 2;
        this.delegate =
            new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                threadFactory);
    }

    /**
     * Kind 0 keeps the TaggedWrapper that parseAnimation writes temporary cache files into and
     * derives their names from.
     */
    public ActionHandler(TaggedWrapper wrapper, CacheProvider provider) {
        this.kind = 0;
        this.delegate = wrapper;
    }

    /**
     * Kind 24 keeps the root's overlay, not the root view itself.
     */
    public ActionHandler(ViewGroup root) {
        this.kind = 24;
        this.delegate = root.getOverlay();
    }

    /**
     * Kind 13: if getHideFileDao returns null, delegate stays null, and hideFile and restoreFile
     * then return early.
     */
    public ActionHandler(BaseActivity baseActivity) {
        this.kind = 13;
        this.delegate = null;

        AppDatabase appDatabase = AppDatabase.getInstance(baseActivity);
        this.delegate = appDatabase.getHideFileDao();
    }

    /**
     * Builds a new object on every call from two fields of the delegate; nothing is kept between
     * calls.
     */
    @Override
    public Object get() {
        a0_2 holder = (a0_2) this.delegate;
        return new com.bumptech.glide.load.engine.a_2((EngineSource) holder.c, (InfoDialog) holder.d);
    }

    /**
     * Validates an inflated layout before wrapping it. The root must contain a ProgressBar with id
     * aniLoading, or a NullPointerException names the missing resource. The root itself must be a
     * FrameLayout, or the cast fails.
     */
    public static ActionHandler bind(View rootView) {
        int id = R.id.aniLoading;
        ProgressBar aniLoading = (ProgressBar) ViewFinder.findChildView(id, rootView);
        if (aniLoading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActionHandler(28, (FrameLayout) rootView);
    }

    /**
     * Returns null, not an empty list, when the directory is missing, is not a directory, cannot
     * be read or has no entries, so callers must check for null. Entries keep the order listFiles
     * gives, which File does not specify.
     */
    public static ArrayList<FileModel> listFileModels(String path) {
        ArrayList<FileModel> listBackup = new ArrayList<>();
        // A null or empty path lists Environment.getRootDirectory() instead of failing.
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

    private void ignoreMenu(MenuModel menu) {}

    /**
     * Each kind returns a different product. Kind 1 forwards to a CallbackWrapper, and kinds 25
     * and 26 build new objects around another ActionHandler. Every other kind returns a field of
     * the preference object that ActionHandler(Context) stores.
     */
    @Override
    public Object provide() {
        switch (this.kind) {
            case 1:
                {
                    CallbackWrapper callbackWrapper = (CallbackWrapper) this.delegate;
                    // A kind-1 handler without a delegate reports IllegalStateException here
                    // instead of failing on the call below.
                    if (callbackWrapper == null) {
                        throw new IllegalStateException();
                    }
                    return callbackWrapper.provide();
                }
            case 26:
                {
                    // Two levels of delegation: this delegate must be an ActionHandler whose own
                    // delegate is the preference object, as a kind-29 handler holds.
                    Context context =
                        ((androidx.preference.o_2) ((ActionHandler) this.delegate).delegate).b;
                    return new l1_2(context);
                }
            case 25:
                {
                    // Repeated calls each get their own new wrapper chain around the same delegate
                    // handler.
                    CallbackWrapper callbackWrapper =
                        new CallbackWrapper(new IndexedProvider(1, (ActionHandler) this.delegate));
                    return new d0_2(callbackWrapper);
                }
            default:
                return ((androidx.preference.o_2) this.delegate).b;
        }
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.a_2 disposable) {}

    @Override
    public void applyTypeface(Typeface tf) {
        com.google.android.material.internal.c_2 textHelper =
            (com.google.android.material.internal.c_2) this.delegate;
        if (textHelper.m(tf)) {
            textHelper.i(false);
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        switch (this.kind) {
            // Kind 3 only forwards the closed menu to its delegate and skips the submenu handling
            // below.
            case 3:
                {
                    ((androidx.appcompat.app.d0_2) this.delegate).w(menu);
                    break;
                }
            default:
                // Closing a submenu closes its whole menu tree from the root, using close(false).
                // This happens before the stored callback is told about the submenu itself.
                if (menu instanceof SubMenuModel) {
                    ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
                }
                MenuCallback callback = ((l_2) this.delegate).e;
                // The callback is optional; with none stored, the close is carried out but not
                // reported further.
                if (callback != null) {
                    callback.onCloseMenu(menu, closeAll);
                }
                break;
        }
    }

    /**
     * Moves the binding's pager to one page before the given view's current item, but only when
     * viewPager2.r is true. The event is reported as handled in every case, and the index is -1
     * when the view is on its first page.
     */
    @Override
    public boolean perform(View view) {
        int index = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 viewPager2 = (ViewPager2) ((DialogLanguagePickerBinding) delegate).pager;
        if (viewPager2.r) {
            viewPager2.d(index);
        }
        return true;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        switch (this.kind) {
            // Kind 3 notifies the window callback with feature id 108 and then returns true,
            // whether or not a callback exists.
            case 3:
                {
                    Window.Callback callback =
                        ((androidx.appcompat.app.d0_2) this.delegate).l.getCallback();
                    if (callback != null) {
                        callback.onMenuOpened(108, menu);
                    }
                    break;
                }
            default:
                {
                    l_2 presenter = (l_2) this.delegate;
                    MenuModel rootMenu = presenter.c;
                    // The presenter's root menu is never opened as a submenu.
                    if (menu == rootMenu) {
                        return false;
                    }
                    // Any other menu must be a SubMenuModel, and its item id is stored on the
                    // presenter before the callback runs. With no callback the result is false.
                    presenter.y = ((SubMenuModel) menu).item.itemId;
                    MenuCallback callback = presenter.e;
                    return callback != null && callback.onOpenSubMenu(menu);
                }
        }
        return true;
    }

    /**
     * Binds slots from 1 up to argTypes.length - 1, choosing the value array by type code: 1 long,
     * 2 double, 3 string, 4 blob, 5 null. Slot 0 is never read, and any other code leaves the slot
     * unbound. For example, argTypes {0, 1, 3} binds longArgs[1] at index 1 and stringArgs[2] at
     * index 2.
     */
    @Override
    public void bindTo(SqlProgram statement) {
        BoundQuery query = (BoundQuery) this.delegate;
        int size = query.argTypes.length;
        for (int index = 1; index < size; index++) {
            int type = query.argTypes[index];
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            if (type == 5) {
                                statement.bindNull(index);
                            }
                        } else {
                            byte[] value = query.blobArgs[index];
                            // A missing blob or string value throws from checkNotNull; only type
                            // code 5 binds SQL NULL.
                            Intrinsics.checkNotNull(value);
                            statement.bindBlob(index, value);
                        }
                    } else {
                        String value2 = query.stringArgs[index];
                        Intrinsics.checkNotNull(value2);
                        statement.bindString(index, value2);
                    }
                } else {
                    statement.bindDouble(index, query.doubleArgs[index]);
                }
            } else {
                statement.bindLong(index, query.longArgs[index]);
            }
        }
    }

    /**
     * Any failure of the purchase query becomes a billing result with response code 6. The
     * lifecycle is marked loaded and done with null purchases.
     */
    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        com.android.billingclient.api.g_2 billingResult;
        com.android.billingclient.api.f_2 builder = com.android.billingclient.api.g_2.a();
        builder.a = 6;
        billingResult = builder.a();
        BillingLifecycle billingLifecycle = (BillingLifecycle) this.delegate;
        billingLifecycle.purchases.postValue(null);
        billingLifecycle.purchasesLoaded = true;
        billingLifecycle.billingResult.postValue(billingResult);
        billingLifecycle.queryDone = true;
    }

    /**
     * Records the bottom inset whenever j0 is set, but that alone never triggers an update. Only a
     * changed left inset (with k0 set) or right inset (with l0 set) reaches the update path. For
     * example, a left inset going from 0 to 24 sets markFabChanged; receiving 24 again returns at
     * once.
     */
    @Override
    public InsetsCompat g(View view, InsetsCompat insets, f0_2 relativePadding) {
        boolean updateFab;
        BottomAppBar bottomAppBar = (BottomAppBar) this.delegate;
        if (bottomAppBar.j0) {
            bottomAppBar.p0 = insets.getBottomInset();
        }
        boolean markFabChanged = false;
        if (bottomAppBar.k0) {
            markFabChanged = bottomAppBar.r0 != insets.getLeftInset();
            bottomAppBar.r0 = insets.getLeftInset();
        }
        if (bottomAppBar.l0) {
            boolean updated = bottomAppBar.q0 != insets.getRightInset();
            bottomAppBar.q0 = insets.getRightInset();
            updateFab = updated;
        } else {
            updateFab = false;
        }
        if (!markFabChanged && !updateFab) {
            return insets;
        }
        // Both running animators are cancelled first, so neither keeps running once I() and H()
        // are called.
        Animator moveAnimator = bottomAppBar.a0;
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        Animator modeAnimator = bottomAppBar.W;
        if (modeAnimator != null) {
            modeAnimator.cancel();
        }
        bottomAppBar.I();
        bottomAppBar.H();
        // The insets are returned as given; nothing is consumed here.
        return insets;
    }

    @Override
    public InsetsCompat onApplyInsets(View view, InsetsCompat insets) {
        AppBarLayout appBarLayout = (AppBarLayout) this.delegate;
        WeakHashMap weakHashMap = ViewRegistry.views;
        // The insets are kept only while the bar fits system windows; otherwise null is stored.
        // Objects.equals lets equal or null-to-null updates skip the relayout.
        InsetsCompat applied = appBarLayout.getFitsSystemWindows() ? insets : null;
        if (!Objects.equals(appBarLayout.g, applied)) {
            appBarLayout.g = applied;
            boolean willNotDraw = false;
            boolean hasInset =
                appBarLayout.v != null
                    && appBarLayout.getTopInset() > 0;
            // Drawing stays enabled only when v is set and the top inset is positive; otherwise
            // the bar is marked as not drawing.
            if (!hasInset) {
                willNotDraw = true;
            }
            appBarLayout.setWillNotDraw(willNotDraw);
            appBarLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Only kind 4 reacts. When b.a.p() is true the panel is reported closed. Otherwise it is
     * reported opened only if onPreparePanel with feature 0 accepts the menu; if it refuses,
     * neither call is made.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 4:
                {
                    p0_2 actionBar = (p0_2) this.delegate;
                    if (actionBar.b.a.p()) {
                        actionBar.c.onPanelClosed(108, menu);
                    } else if (actionBar.c.onPreparePanel(0, null, menu)) {
                        actionBar.c.onMenuOpened(108, menu);
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Kind 4 never handles items. Other kinds reach a BrowserMenuListener through the delegate's e
     * field and return false when it is null. With a listener, the method returns true for every
     * item id, including ids with no branch below.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        switch (this.kind) {
            case 4:
                {
                    return false;
                }
            default:
                {
                    BrowserMenuListener listener = (BrowserMenuListener) ((k2) this.delegate).e;
                    if (listener != null) {
                        int stateCode = BrowserActivity.STATE_CODE;
                        BrowserActivity activity = listener.activity;
                        if (menuItem.getItemId() == R.id.menu_delete) {
                            // Delete only opens a confirmation dialog; the deletion is left to
                            // DeleteClickListener when the positive button is pressed.
                            DialogBuilder builder = new DialogBuilder(activity);
                            ((androidx.appcompat.app.e_2) builder.params).c = R.drawable.icon_alert;
                            builder.setTitle(R.string.menu_delete);
                            builder.setMessage(R.string.hint_database);
                            builder.setPositiveButton(new DeleteClickListener(activity, 0));
                            builder.setNegativeButton(new CancelClickListener(1));
                            androidx.appcompat.app.i dialog = builder.create();
                            dialog.show();
                            KeyboardUtils.styleDialog(activity, dialog);
                        } else if (menuItem.getItemId() == R.id.menu_sortName) {
                            // Name sort writes sort_bookmark in the bookmarks album and
                            // sort_startSite in the home album. Any other album title writes
                            // nothing and switches no page.
                            if (activity.albumTitle.equals(activity.getString(R.string.album_title_bookmarks))) {
                                activity.preferences.edit().putString("sort_bookmark", "title").apply();
                                activity.bottomNavigation.setSelectedItemId(R.id.page_2);
                            } else if (activity.albumTitle.equals(activity.getString(R.string.album_title_home))) {
                                activity.preferences.edit().putString("sort_startSite", "title").apply();
                                activity.bottomNavigation.setSelectedItemId(R.id.page_1);
                            }
                        } else if (menuItem.getItemId() == R.id.menu_sortIcon) {
                            // Icon sort always applies to bookmarks, whatever album is open.
                            activity.preferences
                                .edit()
                                .putString("sort_bookmark", "time")
                                .apply();
                            activity.bottomNavigation.setSelectedItemId(R.id.page_2);
                        } else if (menuItem.getItemId() == R.id.menu_sortDate) {
                            // Date sort always applies to the start-site list, whatever album is
                            // open.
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
     * Chooses zip or JSON parsing, then chooses whether to read through a cache file. Without an
     * image assets folder the stream is parsed directly and no cache key is passed on. With one,
     * the stream is first written to a temporary file through the TaggedWrapper delegate and
     * parsed from that file under cacheKey.
     */
    public z_2 parseAnimation(
        String cacheKey, InputStream stream, String contentType, String imageAssetsFolder)
        throws IOException {
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }
        FileExtension ext;
        z_2 result;
        // Zip is also chosen when the part of the cache key before the first '?' ends in .lottie.
        // So a key like anim.lottie?v=2 is read as zip even with a JSON content type.
        if (contentType.contains("application/zip")
            || contentType.contains("application/x-zip")
            || contentType.contains("application/x-zip-compressed")
            || cacheKey.split("\\?")[0].endsWith(".lottie")) {
            AnimationLogger.debug();
            ext = FileExtension.ZIP;
            if (imageAssetsFolder == null) {
                result = com.airbnb.lottie.m_2.f(new ZipInputStream(stream), null);
            } else {
                File file = ((TaggedWrapper) this.delegate).writeTempCacheFile(cacheKey, stream, ext);
                result =
                    com.airbnb.lottie.m_2.f(new ZipInputStream(new FileInputStream(file)), cacheKey);
            }
        } else {
            AnimationLogger.debug();
            ext = FileExtension.JSON;
            if (imageAssetsFolder == null) {
                result = com.airbnb.lottie.m_2.c(stream, null);
            } else {
                File cacheFile = ((TaggedWrapper) this.delegate).writeTempCacheFile(cacheKey, stream, ext);
                result = com.airbnb.lottie.m_2.c(new FileInputStream(cacheFile.getAbsolutePath()), cacheKey);
            }
        }
        // After a cached parse that set result.a, the temporary file is renamed to its absolute
        // path with every ".temp" removed. The temporary name is rebuilt from
        // filenameForCacheKey(cacheKey, ext, true).
        if (imageAssetsFolder != null && result.a != null) {
            TaggedWrapper wrapper = (TaggedWrapper) this.delegate;
            File temp =
                new File(wrapper.getCacheDir(), TaggedWrapper.filenameForCacheKey(cacheKey, ext, true));
            String actualPath = temp.getAbsolutePath().replace(".temp", "");
            File actual = new File(actualPath);
            boolean renamed = temp.renameTo(actual);
            actual.toString();
            AnimationLogger.debug();
            // A failed rename is only logged. The parsed result is still returned, and the file
            // keeps its temporary name.
            if (!renamed) {
                AnimationLogger.warning(
                    "Unable to rename cache file "
                        + temp.getAbsolutePath()
                        + " to "
                        + actual.getAbsolutePath()
                        + ".");
            }
        }
        return result;
    }

    @Override
    public void onEvent(String string, String string1, Bundle bundle) {
        com.google.android.gms.measurement.internal.b_2 measurement =
            (com.google.android.gms.measurement.internal.b_2) this.delegate;
        // An empty first argument is never scheduled. A warning carrying the second argument is
        // logged when measurement.l is set; otherwise the event is dropped silently.
        if (TextUtils.isEmpty(string)) {
            AppMeasurement appMeasurement = measurement.l;
            if (appMeasurement == null) {
                return;
            }
            Logger logger = appMeasurement.logger;
            AppMeasurement.checkInitialized(logger);
            logger.warning.log(string1, "AppId not known when logging event");
            return;
        }
        // A non-empty call hands an EventRunnable holding this handler and all three arguments to
        // the object measurement.d() returns.
        measurement.d().O(new EventRunnable(this, string, string1, bundle));
    }

    /**
     * Returns false when no DAO is set or the insert returns a negative id. A file whose hidden
     * path is already recorded counts as hidden and is not inserted again.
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

    /**
     * The pair carries the billing result first and the purchase list second. Both go to a kind-20
     * Task that subscribes to processPurchases(list, false).
     */
    @Override
    public void onSuccess(Object object) {
        Pair pair = (Pair) object;
        Intrinsics.checkNotNullParameter(pair, "purchases");
        com.android.billingclient.api.g_2 billingResult = (com.android.billingclient.api.g_2) pair.a;
        List list = (List) pair.b;
        BillingLifecycle billingLifecycle = (BillingLifecycle) this.delegate;
        billingLifecycle.processPurchases(list, false).subscribe(new Task(20, billingLifecycle, billingResult, list));
    }

    /**
     * Works with bindTo: the SQL text and its argument bindings both come from the same BoundQuery
     * delegate.
     */
    @Override
    public String getSql() {
        return ((BoundQuery) this.delegate).sql;
    }

    /**
     * Moves a hidden file back to its old path. The record is deleted only after the rename
     * succeeds, so a failed move leaves the record in place. renameTo moves rather than copies and
     * fails when the two paths lie on different file systems.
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

    /**
     * The delegate must be a Service; getInstance is called with null for its two further
     * arguments.
     */
    public Logger getLogger() {
        AppMeasurement appMeasurement = AppMeasurement.getInstance((Service) this.delegate, null, null);
        Logger logger = appMeasurement.logger;
        AppMeasurement.checkInitialized(logger);
        return logger;
    }
}
