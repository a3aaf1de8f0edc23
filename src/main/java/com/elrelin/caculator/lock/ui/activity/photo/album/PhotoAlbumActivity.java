/*
 * Lists the albums in a RecyclerView and offers a selection mode in which a delete action is
 * available. onCreate builds two fixed albums, the adapter over the shared items list and the two
 * data services, then calls loadAlbums, which refills the lists asynchronously. It also keeps a
 * RefreshEvent subscription on the RxBus. selectionMode and selectedCount are shared between the
 * menu handlers, setSelectionMode and resetSelection. The menu is invalidated after the menu
 * handlers and resetSelection change them, so onPrepareOptionsMenu can work out again which
 * actions and which checkbox icon to show.
 */
package com.elrelin.caculator.lock.ui.activity.photo.album;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.g1_2;
import androidx.fragment.app.k0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.j0_2;

import ads.util.ColorMath;

import androidx.appcompat.app.AlertDialog;
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoAlbumItem;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.calculator.lock.R;
import com.google.android.gms.internal.measurement.q4_2;

import app.lock.callback.ClickHandler;

import io.reactivex.rxjava3.functions.Consumer;

import uikit.RateHelper;
import uikit.ParcelReader;
import androidx.appcompat.app.ActionBar;

import kotlin.Lazy;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import utils.KeyboardUtils;

import app.dispatch.MultiTypeDelegate;
import app.dispatch.MultiTypeHandler;

import java.util.ArrayList;
import java.util.Iterator;

import hidephoto.ComponentFactory;

import kotlin.LazyKt;

import app.hidephoto.album.HideAlbumAdapter;
import app.hidephoto.album.AlbumMenuAction;
import app.hidephoto.album.AlbumItemAction;
import app.hidephoto.album.AlbumButtonClick;

import io.reactivex.rxjava3.internal.functions.Functions;

import app.cache.MediaDataHolder;

import databinding.PhotoAlbumBinding;

import app.billing.listeners.MultiTypeCallback;

import app.views.AppBinder;

import dialogs.DialogHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import eventbus.RefreshEvent;
import eventbus.RxBus;

public final class PhotoAlbumActivity
        extends BaseActivity {
    public static final int NO_FLAGS = 0x0;

    /**
     * Builds the binding on first access, which is the setContentView call in onCreate; every
     * later getBinding call returns that same object.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new j0_2(9,this));
    public q4_2 groupImageService;
    public MediaDataHolder imageService;
    public HideAlbumAdapter photoAlbumAdapter;

    /**
     * True while the list is in selection mode; setSelectionMode keeps it in step with the
     * adapter's selectMode flag and the action view.
     */
    public boolean selectionMode;
    /**
     * Number of albums counted as selected. The select toggle sets it to items.size() or 0, and
     * onPrepareOptionsMenu compares it with items.size() to pick the checkbox icon.
     */
    public int selectedCount;
    /**
     * This one instance is handed to the adapter in onCreate and also decides the empty-list menu
     * state.
     */
    public final ArrayList items = new ArrayList<>();
    /** The album list under the name the album loader fills. */
    public final ArrayList albumGroups = items;
    public static final int DEFAULT_VALUE = NO_FLAGS;
    /**
     * Fixed entries created in onCreate with ids -1 and -2 and empty lists, passed to the adapter
     * separately from items.
     */
    public PhotoAlbumItem defaultAlbum;
    public PhotoAlbumItem downloadAlbum;



    @Override
    public final void onForegroundClassChanged(String newClassName) {
        // Only sets the flag when this activity comes to the foreground; a change to any other
        // class leaves it unchanged.
        if (PhotoAlbumActivity.class.getName().equals(newClassName)) {
            KeyboardUtils.active = true;
        }
    }

    /** Loads the albums again, e.g. when a RefreshEvent arrives. */
    public final void refreshAlbums() {
        loadAlbums();
    }

    public final PhotoAlbumBinding getBinding() {
        return (PhotoAlbumBinding) bindingLazy.getValue();
    }

    /**
     * Both services must be set before this runs, which onCreate ensures by creating them first.
     * If either is null, a NullPointerException is thrown before any source is built.
     */
    public final void loadAlbums() {
        MediaDataHolder serviceOne = imageService;
        if (serviceOne != null) {
            // The three Singles read from imageService, from this activity and from
            // groupImageService. Single.create defers each one until subscription, so nothing runs
            // before the subscribe call below.
            g1_2 lambdaQuery = new g1_2(29, serviceOne);
            Single lambdaPublisher = Single.create(lambdaQuery);
            ComponentFactory castMap = new ComponentFactory(0,this);
            Single binder = Single.create(castMap);
            q4_2 serviceTwo = groupImageService;
            if (serviceTwo != null) {
                ComponentFactory safeCastMap = new ComponentFactory(1, serviceTwo);
                Single lambdaHandler = Single.create(safeCastMap);
                // The three sources are read on the io thread and combined by MultiTypeHandler on
                // the main thread, which refills the lists the adapter shows. The result goes
                // straight to MultiTypeDelegate, and errors go to RxJava's default error handler.
                Single merged = Single.zip(lambdaPublisher.observeOn(AndroidSchedulers.mainThread()),
                        binder.observeOn(AndroidSchedulers.mainThread()),
                        lambdaHandler.observeOn(AndroidSchedulers.mainThread()),
                        new MultiTypeHandler(6,this));
                Single adapterFactory = merged.subscribeOn(Schedulers.io());
                MultiTypeDelegate lambdaConsumer = new MultiTypeDelegate(6,this);
                Consumer<Throwable> errorLogic = Functions.ON_ERROR_MISSING;
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(lambdaConsumer, errorLogic);
                adapterFactory.subscribe(observer);
                // The observer is handed to addDisposable so the pending load is tracked together
                // with the activity's other subscriptions.
                addDisposable(observer);
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * Does nothing unless the action view holds a CloseAction, which only setSelectionMode(true)
     * installs. So it only undoes an active selection mode: it turns the mode off, zeroes the
     * count, clears the adapter's selection and refreshes the menu.
     */
    public final void resetSelection() {
        if (getBinding().actionView.getAction() instanceof CloseAction) {
            setSelectionMode(false);
            selectedCount = 0;
            HideAlbumAdapter adapter = photoAlbumAdapter;
            if (adapter != null) {
                adapter.clearSelection();
                invalidateOptionsMenu();
                return;
            }
            throw null;
        }
    }

    /**
     * Switches the toolbar action, the add button and the adapter's selectMode together. When on,
     * a CloseAction replaces the back action and the add button is hidden; when off, a BackAction
     * returns and the button shows. The whole list is then rebound so rows redraw in the new mode.
     * selectedCount and the menu are left to the callers.
     */
    public final void setSelectionMode(boolean enable) {
        selectionMode = enable;
        if (enable) {
            getBinding().actionView.setAction(new CloseAction(), 1);
            getBinding().addButton.setVisibility(View.GONE);
            HideAlbumAdapter adapterOne = photoAlbumAdapter;
            if (adapterOne != null) {
                adapterOne.selectMode = true;
            } else {
                throw null;
            }
        } else {
            getBinding().actionView.setAction(new BackAction(this), 0);
            getBinding().addButton.setVisibility(View.VISIBLE);
            HideAlbumAdapter adapter = photoAlbumAdapter;
            if (adapter != null) {
                adapter.selectMode = false;
            } else {
                throw null;
            }
        }
        RecyclerView.Adapter photoAlbumAdapter = this.photoAlbumAdapter;
        if(photoAlbumAdapter!=null){
            photoAlbumAdapter.notifyDataSetChanged();
        } else {
            throw null;
        }
    }


    public final void updateEmptyState(boolean isEmpty) {
        // Both calls pass 8, the value of View.GONE, with opposite flags, so the empty view and
        // the album list are toggled against each other.
        RateHelper.toggleVisibility(getBinding().emptyView, 8, isEmpty);
        RecyclerView recyclerAlbum = getBinding().recyclerView;
        RateHelper.toggleVisibility(recyclerAlbum, 8, !isEmpty);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        setSystemBarsAppearance(false);

        // The default and download albums must exist before the adapter is built, because it takes
        // them as its first two arguments.
        String labelDefault = getString(R.string.lable_default);
        defaultAlbum = new PhotoAlbumItem(labelDefault, -1, new ArrayList<>(), 0);

        String labelDownload = getString(R.string.download);
        downloadAlbum = new PhotoAlbumItem(labelDownload, -2, new ArrayList<>(), 0);

        setSupportActionBar(getBinding().toolbar);

        getBinding().titleView.setText(R.string.title_encrypt_image);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        // The services are created before the loadAlbums call below, which throws if either one is
        // still null.
        imageService = new MediaDataHolder(this, 8);
        groupImageService = new q4_2(this);

        PhotoAlbumItem albumOne = defaultAlbum;
        if (albumOne != null) {
            PhotoAlbumItem albumTwo = downloadAlbum;
            if (albumTwo != null) {
                photoAlbumAdapter = new HideAlbumAdapter(
                        albumOne,
                        albumTwo,
                        items,
                        new AlbumMenuAction(this, 1),
                        new AlbumMenuAction(this, 2),
                        new AlbumItemAction(this, 0),
                        new AlbumItemAction(this, 1));

                RecyclerView recyclerAlbum = getBinding().recyclerView;
                HideAlbumAdapter lambdaFactory = photoAlbumAdapter;
                if (lambdaFactory != null) {
                    recyclerAlbum.setAdapter(lambdaFactory);

                    recyclerAlbum.setLayoutManager(new LinearLayoutManager(this));

                    getBinding().addButton.setOnClickListener(new AlbumButtonClick(this, 0));
                    getBinding().actionView.setOnClickListener(new AlbumButtonClick(this, 1));

                    // The first load starts only after the adapter and layout manager are
                    // attached, so the lists it fills are shown through the adapter.
                    loadAlbums();

                    // The RefreshEvent subscription is registered with addDisposable in the same
                    // way as the album load.
                    Observable monitoringStore = RxBus.toObservable(RefreshEvent.class);
                    MultiTypeCallback lambdaEvent = new MultiTypeCallback(6,this);
                    Disposable observer = monitoringStore.subscribe(lambdaEvent);
                    addDisposable(observer);

                    // The back-press callback is registered with this activity as its lifecycle
                    // owner, so the dispatcher drops it when the activity is destroyed.
                    getOnBackPressedDispatcher().addCallback(this, new k0_2(23, this, false));
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            throw null;
        }
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInfla = getMenuInflater();
        menuInfla.inflate(R.menu.action_bar, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DialogHelper dialogHelper;
        AppBinder dialogViews;
        int itemId = item.getItemId();
        if (itemId != R.id.action_delete) {
            if (itemId != R.id.action_edit) {
                // Select works as a toggle. If fewer than all albums are counted, every adapter
                // item is enabled and the count becomes items.size(); otherwise the selection is
                // cleared and the count reset. For example, with 4 albums and selectedCount 1, one
                // tap enables all 4 and sets the count to 4, and a second tap clears the selection
                // and sets it to 0.
                if (itemId == R.id.action_select) {
                    int i = selectedCount;
                    ArrayList list = items;
                    if (i < list.size()) {
                        HideAlbumAdapter photoAlbumAdapterOne = photoAlbumAdapter;
                        if (photoAlbumAdapterOne != null) {
                            Iterator albumIterator = photoAlbumAdapterOne.items.iterator();
                            while (albumIterator.hasNext()) {
                                Object next = albumIterator.next();
                                ((PhotoAlbumExt) next).setEnable(true);
                            }
                            photoAlbumAdapterOne.notifyDataSetChanged();
                            i = list.size();
                            selectedCount = i;
                        } else {
                            throw null;
                        }
                    } else {
                        HideAlbumAdapter photoAlbumAdapterOne = photoAlbumAdapter;
                        if (photoAlbumAdapterOne != null) {
                            photoAlbumAdapterOne.clearSelection();
                            selectedCount = 0;
                        } else {
                            throw null;
                        }
                    }


                    invalidateOptionsMenu();
                }
            } else {
                // Edit only enters selection mode; the menu is then rebuilt so delete and select
                // appear in place of edit.
                setSelectionMode(true);
                invalidateOptionsMenu();
            }
        } else {
            // Delete first shows a cancelable dialog. Only its positive button is wired, through
            // ClickHandler, to an AlbumMenuAction for this activity, together with the dialog
            // helper.
            dialogHelper = ParcelReader.createDialog(this);
            AlertDialog.Builder billing = dialogHelper.dialog;
            if (billing != null) {
                billing.setCancelable(true);
            }

            AlbumMenuAction listener = new AlbumMenuAction(this, 0);
            dialogViews = (AppBinder) dialogHelper.binding;
            if (dialogViews == null) {
                throw null;
            }
            TextView positive = (TextView) dialogViews.positiveButton;
            positive.setOnClickListener(new ClickHandler(11, dialogHelper, listener));
            dialogHelper.show();
        }

        // Every branch falls through to here, so the superclass result is what the framework
        // receives.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // With no albums all three actions are hidden. Otherwise, selection mode shows delete and
        // select, and normal mode shows only edit.
        ArrayList list = items;
        if (list.size() == 0) {
            ColorMath.setMenuItemsVisible(menu, R.id.action_edit, false, R.id.action_delete, false);
            menu.findItem(R.id.action_select).setVisible(false);
        } else {
            if (selectionMode) {
                ColorMath.setMenuItemsVisible(menu, R.id.action_edit, false, R.id.action_delete, true);
                menu.findItem(R.id.action_select).setVisible(true);
            } else {
                ColorMath.setMenuItemsVisible(menu, R.id.action_edit, true, R.id.action_delete, false);
                menu.findItem(R.id.action_select).setVisible(false);
            }
        }
        // The active checkbox icon appears only when the count equals the album total. An empty
        // list with a count of 0 also matches, but select is hidden in that case.
        if (selectedCount == list.size()) {
            menu.findItem(R.id.action_select).setIcon(R.drawable.ic_checkbox_active);
            return true;
        }
        menu.findItem(R.id.action_select).setIcon(R.drawable.ic_checkbox_inactive);
        return true;
    }
}
