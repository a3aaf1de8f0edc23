/*
 * One Filter used by four list sources, chosen by mode. Mode 0 searches contact names in a
 * ContactAdapter. Mode 1 runs a cursor query for a CursorSource. Mode 2 ranks history entries by
 * where the query appears. Any other mode searches package names in an AppLockAdapter.
 * performFiltering runs on the Filter's worker thread, and publishResults applies the result on
 * the UI thread. Mode 0 and the default mode already replace the adapter's items during filtering.
 * Only mode 1 changes how a result is turned into text.
 */
package app.adapter;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.g3_2;

import app.lock.adapter.AppLockAdapter;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.caculator.lock.model.ContactModel;

import ui.history.HistoryAdapter;
import ui.history.HistoryKey;

import v2.CursorSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactsFilter extends Filter {
    public final int mode;
    /**
     * The source is cast to a different type in each mode, so it must match the mode it is paired
     * with.
     */
    public Filterable source;

    /**
     * This constructor sets mode 1 and leaves source null, so source must be assigned before
     * filtering.
     */
    public ContactsFilter() {
        this.mode = 1;
    }

    public ContactsFilter(Filterable source2, int mode2) {
        this.mode = mode2;
        this.source = source2;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        int i = this.mode;
        Filterable filterable = this.source;
        switch (i) {
            case 0:
                // This mode calls toString on the query without a null check. When the query is
                // empty, items becomes a new copy of allContacts.
                String lowerCase = charSequence.toString();
                if (lowerCase.isEmpty()) {
                    ContactAdapter contactAdapter = (ContactAdapter) filterable;
                    contactAdapter.items = new ArrayList<>(contactAdapter.allContacts);
                } else {
                    ArrayList arrayList = new ArrayList();
                    ContactAdapter contactAdapter2 = (ContactAdapter) filterable;
                    ArrayList<ContactModel> arrayList2 = contactAdapter2.allContacts;
                    int size = arrayList2.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object obj = arrayList2.get(i2);
                        i2++;
                        ContactModel contactModel = (ContactModel) obj;
                        // Profile rows never match. Other rows match a case-insensitive substring
                        // anywhere in the name, so "an" keeps both "Ann" and "Joan".
                        if (contactModel.isProfile() || !contactModel.getName().toLowerCase().contains(lowerCase.toLowerCase())) {
                            continue;
                        }
                        arrayList.add(contactModel);
                    }
                    // items is replaced here, before publishResults runs.
                    contactAdapter2.items = arrayList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = ((ContactAdapter) filterable).items;
                return filterResults;
            case 1:
                g3_2 g32 = (g3_2) ((CursorSource) filterable);
                String charSequence2;
                // A null query is passed on as an empty string.
                if (charSequence == null) {
                    charSequence2 = "";
                } else {
                    g32.getClass();
                    charSequence2 = charSequence.toString();
                }
                Cursor cursor = null;
                // Both checks must return 0 (View.VISIBLE) for the query to run. Otherwise cursor
                // stays null and the result is empty.
                if (g32.l.getVisibility() == 0 && g32.l.getWindowVisibility() == 0) {
                    try {
                        cursor = g32.g(g32.m, charSequence2);
                        if (cursor != null) {
                            // getCount runs inside the try, so a RuntimeException it throws is
                            // caught here along with one from the query.
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }
                    } catch (RuntimeException e) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                }
                FilterResults filterResults2 = new FilterResults();
                // count and values stay in step: a null cursor gives count 0 and no values.
                if (cursor != null) {
                    filterResults2.count = cursor.getCount();
                    filterResults2.values = cursor;
                } else {
                    filterResults2.count = 0;
                    filterResults2.values = null;
                }
                return filterResults2;
            case 2:
                // A null query returns empty results with count 0, which publishResults handles by
                // invalidating the list.
                if (charSequence == null) {
                    return new FilterResults();
                }
                ArrayList arrayList3 = new ArrayList();
                ArrayList<HistoryKey> arrayList4 = ((HistoryAdapter) filterable).allItems;
                int size2 = arrayList4.size();
                int i3 = 0;
                while (i3 < size2) {
                    int i4 = i3 + 1;
                    HistoryKey historyKey = arrayList4.get(i3);
                    // An entry matches on a case-sensitive hit in the title, a hit in the
                    // lower-cased title, or a case-sensitive hit in the url. The query itself is
                    // never lower-cased.
                    if (historyKey.title.contains(charSequence) || historyKey.title.toLowerCase().contains(charSequence) || historyKey.url.contains(charSequence)) {
                        if (historyKey.title.contains(charSequence) || historyKey.title.toLowerCase().contains(charSequence)) {
                            // rank is the index of the first title hit. For title "My News" and
                            // query "news", the exact title has no hit, but the lower-cased title
                            // has one at index 3, so rank becomes 3.
                            historyKey.rank = historyKey.title.contains(charSequence) ? historyKey.title.indexOf(charSequence.toString()) : historyKey.title.toLowerCase().indexOf(charSequence.toString());
                        } else if (historyKey.url.contains(charSequence)) {
                            // Only when the title has no hit does the url position become the
                            // rank.
                            historyKey.rank = historyKey.url.indexOf(charSequence.toString());
                        }
                        // rank is written onto the shared HistoryKey objects, so entries in
                        // allItems keep the rank from their last match.
                        arrayList3.add(historyKey);
                    }
                    i3 = i4;
                }
                Collections.sort(arrayList3, new androidx.viewpager2.widget.a_2(16));
                FilterResults filterResults3 = new FilterResults();
                filterResults3.values = arrayList3;
                filterResults3.count = arrayList3.size();
                return filterResults3;
            default:
                String lowerCase2 = charSequence.toString();
                if (lowerCase2.isEmpty()) {
                    AppLockAdapter appLockAdapter = (AppLockAdapter) filterable;
                    // When the query is empty, items becomes a new copy of filteredItems.
                    appLockAdapter.items = new ArrayList(appLockAdapter.filteredItems);
                } else {
                    ArrayList arrayList5 = new ArrayList();
                    AppLockAdapter appLockAdapter2 = (AppLockAdapter) filterable;
                    ArrayList arrayList6 = appLockAdapter2.filteredItems;
                    int size3 = arrayList6.size();
                    int i5 = 0;
                    while (i5 < size3) {
                        Object obj2 = arrayList6.get(i5);
                        i5++;
                        CommLockInfo commLockInfo = (CommLockInfoExt) obj2;
                        // Entries whose getAppInfo is null never match. The rest match on package
                        // name, ignoring case.
                        if (commLockInfo.getAppInfo() == null || !commLockInfo.getPackageName().toLowerCase().contains(lowerCase2.toLowerCase())) {
                            continue;
                        }
                        arrayList5.add(commLockInfo);
                    }
                    appLockAdapter2.items = arrayList5;
                }
                FilterResults filterResults4 = new FilterResults();
                filterResults4.values = ((AppLockAdapter) filterable).items;
                return filterResults4;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        int i = this.mode;
        Filterable filterable = this.source;
        switch (i) {
            case 0:
                ContactAdapter contactAdapter = (ContactAdapter) filterable;
                // An empty list reports the empty state; the assignment below still runs.
                if (contactAdapter.items.size() == 0) {
                    contactAdapter.clickListener.showEmptyState(true);
                } else if (!charSequence.toString().isEmpty()) {
                    // A leading "Favorite" row is dropped while searching. If it was the only row,
                    // the list is cleared and shown empty.
                    if (contactAdapter.items.get(0).getName().equals("Favorite")) {
                        ArrayList<ContactModel> arrayList = contactAdapter.items;
                        if (arrayList.size() == 1) {
                            contactAdapter.clickListener.showEmptyState(true);
                            arrayList.clear();
                            contactAdapter.notifyDataSetChanged();
                            return;
                        }
                        arrayList.remove(0);
                    }
                    // After a non-empty search, a header goes back in at position 0: headerContact
                    // when it is set, otherwise a new "A" title row. The "A" row is skipped when
                    // the query is "a" in either case.
                    ContactModel contactModel = contactAdapter.headerContact;
                    if (contactModel == null) {
                        if (!charSequence.toString().equalsIgnoreCase("a")) {
                            // The empty id makes ContactAdapter draw this row as a title.
                            contactAdapter.items.add(0, new ContactModel("", "A", "", false, false, false));
                        }
                    } else {
                        contactAdapter.items.add(0, contactModel);
                    }
                    contactAdapter.clickListener.showEmptyState(false);
                } else {
                    contactAdapter.clickListener.showEmptyState(false);
                }
                // values is the same list that performFiltering stored in items, so the header
                // edits above survive this assignment.
                contactAdapter.items = (ArrayList) filterResults.values;
                contactAdapter.notifyDataSetChanged();
                return;
            case 1:
                CursorSource cursorSource = (CursorSource) filterable;
                // b is called only when the result is non-null and differs from the current
                // cursor. A null result leaves the old cursor in place.
                Cursor cursor = cursorSource.cursor;
                Object obj = filterResults.values;
                if (obj != null && obj != cursor) {
                    cursor = (Cursor) obj;
                    ((g3_2) cursorSource).b(cursor);
                    return;
                }
                return;
            case 2:
                int i2 = filterResults.count;
                HistoryAdapter historyAdapter = (HistoryAdapter) filterable;
                // ready receives the match count, so it becomes 0 when nothing matched.
                historyAdapter.ready = i2;
                if (i2 > 0) {
                    historyAdapter.visibleItems = (List) filterResults.values;
                    historyAdapter.notifyDataSetChanged();
                    return;
                }
                // With no matches the list is invalidated instead of refreshed, and visibleItems
                // keeps its previous contents.
                historyAdapter.notifyDataSetInvalidated();
                return;
            default:
                ArrayList arrayList2 = (ArrayList) filterResults.values;
                AppLockAdapter appLockAdapter = (AppLockAdapter) filterable;
                appLockAdapter.items = arrayList2;
                // A null or empty result shows the empty state.
                if (arrayList2 == null || arrayList2.size() <= 0) {
                    appLockAdapter.callback.showEmptyState(true);
                } else {
                    // When the first row has app info, a blank CommLockInfoExt is inserted at
                    // position 0. If the first row already lacks app info, nothing is added.
                    if (((CommLockInfoExt) appLockAdapter.items.get(0)).getAppInfo() != null) {
                        appLockAdapter.items.add(0, new CommLockInfoExt());
                    }
                    appLockAdapter.callback.showEmptyState(false);
                }
                appLockAdapter.notifyDataSetChanged();
                return;
        }
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        switch (this.mode) {
            case 1:
                // Mode 1 hands the conversion to the source's c method. Every other mode uses
                // Filter's default.
                return ((g3_2) ((CursorSource) this.source)).c((Cursor) obj);
            default:
                return super.convertResultToString(obj);
        }
    }
}
