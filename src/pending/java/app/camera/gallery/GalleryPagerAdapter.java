package app.camera.gallery;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.n0;
import androidx.fragment.app.Fragment$SavedState;
import androidx.fragment.app.u0_2;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.z_2;
import androidx.lifecycle.Lifecycle$State;
import androidx.viewpager.widget.ViewPager;

import com.elrelin.caculator.lock.ui.activity.camera.fragments.GalleryFragment;
import com.elrelin.caculator.lock.ui.activity.camera.fragments.PhotoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pager.BasePagerAdapter;
import text.Concat;

/**
 * One PhotoFragment per entry of the gallery fragment's mediaList. fragments and savedStates are
 * both indexed by page position. A destroyed page keeps its saved state so it can be rebuilt with
 * it later.
 */
public final class GalleryPagerAdapter extends BasePagerAdapter {
    public boolean inTransaction;
    public final GalleryFragment galleryFragment;
    public androidx.fragment.app.a_2 curTransaction = null;
    public final ArrayList savedStates = new ArrayList<>();
    public final ArrayList fragments = new ArrayList<>();
    public z_2 currentPrimary = null;
    public final u0_2 fragmentManager;
    public final int behavior;

    public GalleryPagerAdapter(GalleryFragment galleryFragment, u0_2 fragmentManager) {
        super();
        this.galleryFragment = galleryFragment;
        this.fragmentManager = fragmentManager;
        // Fixed at 1: pages are capped at STARTED through the transaction, and only the primary
        // page is raised to RESUMED.
        this.behavior = 1;
    }

    @Override
    public final void destroyItem(ViewPager pager, int position, Object obj) {
        z_2 fragment = (z_2) obj;
        u0_2 manager = this.fragmentManager;
        // A single transaction collects all adds, removes and lifecycle caps until finishUpdate
        // commits it.
        if (this.curTransaction == null) {
            manager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        ArrayList states;
        // Pads with nulls so that index position exists. Example: size 2 and position 4 adds three
        // nulls.
        while (true) {
            states = this.savedStates;
            if (states.size() > position) {
                break;
            }
            states.add(null);
        }
        Fragment$SavedState savedState;
        // The manager must hold this very fragment under its id. Otherwise an
        // IllegalStateException is created and the method does not return normally.
        if (fragment.v()) {
            manager.getClass();
            String who = fragment.f;
            y0_2 stateManager = (y0_2) ((HashMap) manager.c.e).get(who);
            z_2 managedFragment;
            if (stateManager == null || !(managedFragment = stateManager.c).equals(fragment)) {
                manager.d0(new IllegalStateException(n0.n("Fragment ", fragment, " is not currently in the FragmentManager")));
                throw null;
            }
            if (managedFragment.a_4 > -1) {
                savedState = new Fragment$SavedState(stateManager.o());
            } else {
                savedState = null;
            }
        } else {
            savedState = null;
        }
        // The fragment slot is emptied, so instantiateItem builds a fresh fragment that receives
        // this state.
        states.set(position, savedState);
        this.fragments.set(position, null);
        this.curTransaction.h(fragment);
        // A removed page can no longer be the primary one.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate() {
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        if (transaction != null) {
            // The flag keeps a re-entrant finishUpdate from committing the same transaction twice.
            // The pending transaction is dropped either way.
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    // commit the pending transaction right away, allowing state loss
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    transaction.h = false;
                    transaction.q.z(transaction, true);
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
    public final void onItemReleased(Object obj) {
    }

    @Override
    public final Object instantiateItem(ViewPager pager, int position) {
        ArrayList fragments = this.fragments;
        // A live fragment for this position is reused, with no new transaction work.
        if (fragments.size() > position) {
            z_2 existing = (z_2) fragments.get(position);
            if (existing != null) {
                return existing;
            }
        }
        if (this.curTransaction == null) {
            u0_2 manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        ArrayList mediaList = this.galleryFragment.mediaList;
        File file = (File) mediaList.get(position);
        z_2 photoFragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        // The page reads its file path from "file_name".
        bundle.putString("file_name", file.getAbsolutePath());
        photoFragment.Y(bundle);
        ArrayList states = this.savedStates;
        if (states.size() > position) {
            Fragment$SavedState savedState = (Fragment$SavedState) states.get(position);
            if (savedState != null) {
                // Saved state can only be applied before the fragment is attached to a manager.
                if (photoFragment.t != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle state = savedState.a;
                photoFragment.b_4 = state == null ? null : state;
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        if (photoFragment.E) {
            photoFragment.E = false;
        }
        int behavior = this.behavior;
        if (behavior == 0) {
            photoFragment.Z(false);
        }
        fragments.set(position, photoFragment);
        // With behavior 1, new pages start capped at STARTED. setPrimaryItem lifts the current
        // page to RESUMED.
        this.curTransaction.f(pager.getId(), photoFragment, null, 1);
        if (behavior == 1) {
            this.curTransaction.j(photoFragment, Lifecycle$State.STARTED);
        }
        return photoFragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return ((z_2) obj).H == view;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            // Both lists are rebuilt from scratch: states from "states", fragments from keys
            // "f<index>". Example: "f3" puts the fragment with the stored id at index 3. Any key
            // starting with "f" must be followed by a decimal index.
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            states.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (parcelableArray != null) {
                for (Parcelable state : parcelableArray) {
                    states.add((Fragment$SavedState) state);
                }
            }
            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    int index = Integer.parseInt(key.substring(1));
                    u0_2 manager = this.fragmentManager;
                    manager.getClass();
                    String who = bundle.getString(key);
                    z_2 fragment = null;
                    if (who != null) {
                        fragment = manager.c.n(who);
                        if (fragment == null) {
                            manager.d0(new IllegalStateException(Concat.of("Fragment no longer exists for key ", key, ": unique id ", who)));
                            throw null;
                        }
                    }
                    if (fragment != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        if (fragment.E) {
                            fragment.E = false;
                        }
                        fragments.set(index, fragment);
                    } else {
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
        // Returns null when there are no saved states and no live fragments.
        if (states.size() > 0) {
            Bundle stateBundle = new Bundle();
            Fragment$SavedState[] stateArray = new Fragment$SavedState[states.size()];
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
            z_2 fragment = (z_2) fragments.get(index);
            if (fragment != null && fragment.v()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // restoreState reads this key back as "f" followed by the index.
                String key = n0.j(index, "f");
                u0_2 manager = this.fragmentManager;
                manager.getClass();
                if (fragment.t != manager) {
                    manager.d0(new IllegalStateException(n0.n("Fragment ", fragment, " is not currently in the FragmentManager")));
                    throw null;
                }
                bundle.putString(key, fragment.f);
            }
            index++;
        }
    }

    @Override
    public final void setPrimaryItem(Object obj) {
        z_2 fragment = (z_2) obj;
        z_2 previous = this.currentPrimary;
        // Nothing changes when the same page is set as primary again.
        if (fragment != previous) {
            u0_2 manager = this.fragmentManager;
            int behavior = this.behavior;
            if (previous != null) {
                if (previous.E) {
                    previous.E = false;
                }
                if (behavior == 1) {
                    if (this.curTransaction == null) {
                        manager.getClass();
                        this.curTransaction = new androidx.fragment.app.a_2(manager);
                    }
                    // The previous primary drops back to STARTED before the new one is raised to
                    // RESUMED.
                    this.curTransaction.j(this.currentPrimary, Lifecycle$State.STARTED);
                } else {
                    previous.Z(false);
                }
            }
            if (!fragment.E) {
                fragment.E = true;
            }
            if (behavior == 1) {
                if (this.curTransaction == null) {
                    manager.getClass();
                    this.curTransaction = new androidx.fragment.app.a_2(manager);
                }
                this.curTransaction.j(fragment, Lifecycle$State.RESUMED);
            } else {
                fragment.Z(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewPager viewPager) {
        // Pages are added to the container by the pager's id, so a pager with no id cannot hold
        // them.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
