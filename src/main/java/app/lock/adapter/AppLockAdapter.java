/*
 * RecyclerView adapter for the app-lock list, where row 0 is a header showing the unlock mode and
 * every later row is one app entry. onCreateViewHolder picks the layout that getItemViewType chose
 * and wraps it in an AppLockViewHolder. onBindViewHolder hands the CommLockInfoExt at that
 * position to the holder's bind. Holders reach back through the public fields: disposables
 * collects their background icon loads, and items is read for the row count and the last-row
 * background.
 */
package app.lock.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import finder.ViewFinder;
import ads.util.ColorMath;

import app.adapter.ContactsFilter;
import app.lock.callback.MultiModeWorker;

import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.calculator.lock.R;

import header.ContactTitleBinding;
import appitem.ItemAppLockBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class AppLockAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Supplied by the caller; each app row without a ready label and icon adds its load
     * subscription here, so disposing it cancels loads that have not finished.
     */
    public final CompositeDisposable disposables;
    /**
     * Backing list whose entries are cast to CommLockInfoExt on bind. Index 0 is shown as the
     * header row and still counts toward getItemCount. Null means no rows.
     */
    public ArrayList items;

    public boolean selectAll = false;
    public MultiModeWorker callback;
    /** The same worker as callback, under the name the header row's click reads. */
    public MultiModeWorker worker;
    public ArrayList filteredItems;

    public AppLockAdapter(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public final int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 gets the header layout. The layout resource ID doubles as the view type,
        // which onCreateViewHolder switches on.
        if (i == 0)
            return R.layout.item_title_application_lock;
        else
            return R.layout.item_application_lock;
    }

    @Override
    public android.widget.Filter getFilter() {
        return new ContactsFilter(this, 3);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is a layout resource ID (see getItemViewType), so it is passed straight to the
        // inflate helper. Any unknown ID falls into the app-row branch.
        View view = ColorMath.inflate(viewGroup, viewType, viewGroup, false);
        switch (viewType) {
            case R.layout.item_application_lock:
            default: {
                ItemAppLockBinding binding = ItemAppLockBinding.bind(view);
                return new AppLockViewHolder(this,
                        binding);
            }
            case R.layout.item_title_application_lock: {
                // All four header children must exist, though only txt_password_mode is kept in
                // the binding. i tracks the ID being checked, so the exception below names the
                // first one missing.
                int i = R.id.img_icon;
                if (((ImageView) ViewFinder.findChild(i, view)) != null) {
                    i = R.id.img_lock;
                    if (((ImageView) ViewFinder.findChild(i, view)) != null) {
                        i = R.id.txt_name;
                        if (((TextView) ViewFinder.findChild(i, view)) != null) {
                            i = R.id.txt_password_mode;
                            TextView passwordModeText = (TextView) ViewFinder.findChild(i, view);
                            if (passwordModeText != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                ContactTitleBinding binding = new ContactTitleBinding(constraintLayout, passwordModeText);
                                return new AppLockViewHolder(this,
                                        binding);
                            }
                        }
                    }
                }


                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast comes before the null check, so the entry at position 0 must also be a
        // CommLockInfoExt or null. A null entry skips bind, leaving a recycled holder with
        // whatever it showed before.
        CommLockInfoExt list = (CommLockInfoExt) this.items.get(position);
        AppLockItemBinder binder = (AppLockItemBinder) viewHolder;
        if (list != null) {
            binder.bind(list,position);
        }
    }
}
