package search;

import android.widget.Filterable;

import app.adapter.ContactsFilter;

/**
 * Filters a searchable list (contacts: mode 0, app-lock list: mode 3) by the typed text.
 */
public class SearchFilter {
    public final ContactsFilter filter;

    public SearchFilter(Filterable source, int mode) {
        filter = new ContactsFilter(source, mode);
    }

    public void filter(CharSequence query) {
        filter.filter(query);
    }
}
