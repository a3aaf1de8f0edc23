/*
 * Reacts when touch exploration is switched on or off by adjusting the view reached through the
 * held g1_2. Two listeners are equal when they wrap equal g1_2 objects, so equal instances count
 * as the same listener in equals-based collections.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.g1_2;

import com.google.android.material.search.SearchBar;

import java.util.WeakHashMap;

import view.ViewUtils;
import widget.TextFieldHelper;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final g1_2 liveRegion;

    public TouchExplorationListener(g1_2 liveRegion) {
        this.liveRegion = liveRegion;
    }

    /**
     * A listener equals itself at once; otherwise only the wrapped g1_2 objects are compared, and
     * hashCode hashes that same object to stay consistent.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TouchExplorationListener other)) return false;
        return this.liveRegion.equals(other.liveRegion);
    }

    @Override
    public final int hashCode() {
        return this.liveRegion.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        g1_2 region = this.liveRegion;
        // Kind 5 wraps a search bar, any other kind a text field dropdown
        switch (region.a_4) {
            case 5:{
                // The SearchBar is focusable in touch mode exactly while touch exploration is on.
                int searchBarValue = SearchBar.m0;
                ((SearchBar) region.b).setFocusableInTouchMode(enabled);
                break;
            }
            default: {
                com.google.android.material.textfield.h_2 delegate = (com.google.android.material.textfield.h_2) region.b;
                AutoCompleteTextView autoCompleteTextView = delegate.h;
                // A null h changes nothing, and so does an editable h. Otherwise d gets importance
                // 2 while exploring and 1 when not.
                if (autoCompleteTextView != null && !TextFieldHelper.isEditable(autoCompleteTextView)) {
                    int importance = enabled ? 2 : 1;
                    WeakHashMap weakHashMap = ViewUtils.viewMap;
                    delegate.d.setImportantForAccessibility(importance);
                    break;
                }
                break;
            }
        }
    }
}
