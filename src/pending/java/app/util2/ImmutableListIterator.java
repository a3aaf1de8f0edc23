/*
 * Read-only bidirectional ListIterator over a zzah list. The size is read once at construction.
 * position is a cursor between elements, running from 0 to size: next returns the item at position
 * and then advances, and previous steps back and then returns that item.
 */
package app.util2;

import com.google.android.gms.internal.common.zzah;

import appstate.AppStateHelper;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import iterators.AbstractListIterator;

public final class ImmutableListIterator extends AbstractListIterator implements ListIterator {
    public final int size;
    public int position;
    public final zzah list;

    public ImmutableListIterator(zzah list, int startIndex) {
        super(1);
        int listSize = list.size();
        // startIndex equal to the size is allowed and leaves the cursor after the last element;
        // for a list of 3, index 5 throws.
        if (startIndex >= 0 && startIndex <= listSize) {
            this.size = listSize;
            this.position = startIndex;
            this.list = list;
            return;
        }
        throw new IndexOutOfBoundsException(AppStateHelper.positionIndexMessage(startIndex, listSize, "index"));
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }

    public final boolean hasNext() {
        return this.position < this.size;
    }

    public final boolean hasPrevious() {
        return this.position > 0;
    }

    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            // With [a, b] at position 0, next returns a and moves to 1; previous then returns a
            // again and moves back to 0.
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.position;
    }

    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.position - 1;
    }

    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
