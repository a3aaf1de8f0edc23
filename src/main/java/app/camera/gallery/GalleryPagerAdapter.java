/*
 * Feeds a ViewPager with one PhotoFragment per file in the gallery fragment's mediaList, following
 * the fragment-state pager pattern. instantiateItem and destroyItem queue adds and removes on one
 * shared FragmentTransaction, which finishUpdate commits at once. destroyItem saves a removed
 * fragment's state in savedStates by position, so that instantiateItem can restore it when the
 * page comes back. saveState and restoreState carry both position-indexed lists through a Bundle.
 * With behavior 1, only the primary page may reach RESUMED and the others are capped at STARTED.
 */
package app.camera.gallery;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.n0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.PhotoFragment;

import java.io.File;
import java.util.ArrayList;

public final class GalleryPagerAdapter extends PagerAdapter {
    /**
     * Set only while finishUpdate is committing; it keeps a nested finishUpdate call from
     * committing the same transaction again.
     */
    public boolean inTransaction;
    public final GalleryFragment galleryFragment;
    /**
     * The pending transaction shared by the item callbacks. Each callback creates it lazily, and
     * finishUpdate clears it after the commit.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Saved fragment state per page position, with null where a page has none.
     */
    public final ArrayList savedStates = new ArrayList<>();
    /**
     * The live fragment per page position, with null for pages never created or already destroyed.
     */
    public final ArrayList fragments = new ArrayList<>();
    public Fragment currentPrimary = null;
    public final FragmentManager fragmentManager;
    /**
     * The constructor fixes this at 1, so the setMaxLifecycle branches run and the
     * setUserVisibleHint branches do not.
     */
    public final int behavior;

    public GalleryPagerAdapter(GalleryFragment galleryFragment, FragmentManager fragmentManager) {
        super();
        this.galleryFragment = galleryFragment;
        this.fragmentManager = fragmentManager;
        this.behavior = 1;
    }

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        FragmentManager manager = this.fragmentManager;
        if (this.curTransaction == null) {
            // Calling getClass throws NullPointerException if the manager is null, before any
            // transaction is begun.
            manager.getClass();
            this.curTransaction = manager.beginTransaction();
        }
        ArrayList states;
        // Pads savedStates with nulls until index position exists. With size 1 and position 3, the
        // loop adds three nulls and stops at size 4.
        while (true) {
            states = this.savedStates;
            if (states.size() > position) {
                break;
            }
            states.add(null);
        }
        Fragment.SavedState savedState;
        // State is saved only for a fragment still attached to the manager. Otherwise null is
        // stored, and the page is later rebuilt fresh.
        if (fragment.isAdded()) {
            manager.getClass();
            savedState = manager.saveFragmentInstanceState(fragment);
        } else {
            savedState = null;
        }
        states.set(position, savedState);
        // Relies on instantiateItem having already padded fragments up to this position.
        this.fragments.set(position, null);
        this.curTransaction.remove(fragment);
        // Forgets a removed primary page, so setPrimaryItem never demotes a fragment that is no
        // longer in the pager.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        FragmentTransaction transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // commit the pending transaction right away, allowing state loss
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        ArrayList mediaList = this.galleryFragment.mediaList;
        return mediaList.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Returning POSITION_NONE for every object makes the ViewPager treat each page as changed
        // on notifyDataSetChanged. Every page is then destroyed and rebuilt, which keeps the pages
        // in step with an edited mediaList.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        ArrayList fragments = this.fragments;
        // A fragment still alive at this position is reused without touching the transaction.
        if (fragments.size() > position) {
            Fragment existing = (Fragment) fragments.get(position);
            if (existing != null) {
                return existing;
            }
        }
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = manager.beginTransaction();
        }
        ArrayList mediaList = this.galleryFragment.mediaList;
        // The ViewPager asks only for positions below getCount, which is the size of this same
        // list.
        File file = (File) mediaList.get(position);
        Fragment photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // The PhotoFragment receives the file's absolute path under "file_name".
        bundle.putString("file_name", file.getAbsolutePath());
        photoFragment.setArguments(bundle);
        ArrayList states = this.savedStates;
        // Applies the state that destroyItem saved when this position was removed earlier; it must
        // be set before the fragment is added.
        if (states.size() > position) {
            Fragment.SavedState savedState = (Fragment.SavedState) states.get(position);
            if (savedState != null) {
                photoFragment.setInitialSavedState(savedState);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // New pages start with their menu hidden; setPrimaryItem shows the menu only for the
        // current page.
        if (photoFragment.isMenuVisible()) {
            photoFragment.setMenuVisibility(false);
        }
        int behavior = this.behavior;
        if (behavior == 0) {
            photoFragment.setUserVisibleHint(false);
        }
        fragments.set(position, photoFragment);
        // Adds the fragment into the pager's own view id, which is why startUpdate insists that
        // the pager has one.
        this.curTransaction.add(pager.getId(), photoFragment);
        // Caps the new page at STARTED; setPrimaryItem later raises the current page to RESUMED.
        if (behavior == 1) {
            this.curTransaction.setMaxLifecycle(photoFragment, Lifecycle.State.STARTED);
        }
        return photoFragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page view belongs to a fragment only if it is that fragment's own view instance.
        return ((Fragment) obj).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        // A null parcelable leaves both lists unchanged.
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            // Both lists are cleared first, so the restored contents replace the current ones
            // rather than merge with them.
            states.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable state : parcelableArray) {
                    states.add((Fragment.SavedState) state);
                }
            }
            for (String key : bundle.keySet()) {
                // A key such as "f2" is parsed as page position 2, and the fragment stored under
                // it goes to that index. A key of "f" followed by non-digits makes parseInt throw
                // NumberFormatException.
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    FragmentManager manager = this.fragmentManager;
                    manager.getClass();
                    Fragment fragment = manager.getFragment(bundle, key);
                    if (fragment != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        if (fragment.isMenuVisible()) {
                            fragment.setMenuVisibility(false);
                        }
                        fragments.set(index, fragment);
                    } else {
                        // A fragment the manager cannot find is logged and skipped, leaving null
                        // at that index.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key ".concat(key));
                    }
                }
            }
        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle;
        ArrayList states = this.savedStates;
        // A Bundle is created only when there is something to save. With no states and no added
        // fragments, saveState returns null, which restoreState accepts.
        if (states.size() > 0) {
            Bundle stateBundle = new Bundle();
            Fragment.SavedState[] stateArray = new Fragment.SavedState[states.size()];
            states.toArray(stateArray);
            stateBundle.putParcelableArray("states", stateArray);
            bundle = stateBundle;
        } else {
            bundle = null;
        }
        int index = 0;
        while (true) {
            ArrayList fragments = this.fragments;
            if (index >= fragments.size()) {
                return bundle;
            }
            Fragment fragment = (Fragment) fragments.get(index);
            // Only fragments still added to the manager can be stored by putFragment; the others
            // are skipped.
            if (fragment != null && fragment.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                String key = n0.j(index, "f");
                FragmentManager manager = this.fragmentManager;
                manager.getClass();
                manager.putFragment(bundle, key, fragment);
            }
            index++;
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment previous = this.currentPrimary;
        // Setting the same fragment again changes nothing.
        if (fragment != previous) {
            FragmentManager manager = this.fragmentManager;
            int behavior = this.behavior;
            if (previous != null) {
                if (previous.isMenuVisible()) {
                    previous.setMenuVisibility(false);
                }
                if (behavior == 1) {
                    if (this.curTransaction == null) {
                        manager.getClass();
                        this.curTransaction = manager.beginTransaction();
                    }
                    // currentPrimary still equals previous here, so the old page is demoted to
                    // STARTED in the same transaction that promotes the new one.
                    this.curTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                } else {
                    previous.setUserVisibleHint(false);
                }
            }
            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }
            if (behavior == 1) {
                if (this.curTransaction == null) {
                    manager.getClass();
                    this.curTransaction = manager.beginTransaction();
                }
                this.curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewPager) {
        // -1 is View.NO_ID. Pages are added into this container id, so a pager without an id is
        // rejected before any update begins.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
