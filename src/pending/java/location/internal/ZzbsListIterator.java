/*
 * Walks a zzbs list by index in either direction and refuses changes, so add and set always throw.
 * The cursor sits between elements. next reads the element and then moves the cursor forward,
 * while previous moves the cursor back and then reads.
 */
package location.internal;

import com.google.android.gms.internal.location.zzbs;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import collect.AbstractListIterator;

import util.ApiLevelUtils;

public final class ZzbsListIterator extends AbstractListIterator implements ListIterator {
  /**
   * This is list.size() taken once at construction. Later changes to the list do not move the
   * bounds used by hasNext.
   */
  public final int size;
  public int cursor;
  public final zzbs list;

  public ZzbsListIterator(zzbs list, int startIndex) {
    super(2);
    int size = list.size();
    // startIndex may equal size. With three elements and a start of 3, hasNext is false and
    // previous returns element 2.
    if (startIndex < 0 || startIndex > size) {
      throw new IndexOutOfBoundsException(ApiLevelUtils.positionIndexMessage(startIndex, size, "index"));
    } else {
      this.size = size;
      this.cursor = startIndex;
      this.list = list;
    }
  }

  public Object getElement(int index) {
    return this.list.get(index);
  }

  @Override
  public void add(Object object) {
    throw new UnsupportedOperationException();
  }

  public boolean hasNext() {
    return this.cursor < this.size;
  }

  public boolean hasPrevious() {
    return this.cursor > 0;
  }

  public Object next() {
    if (!this.hasNext()) {
      throw new NoSuchElementException();
    } else {
      return this.getElement(this.cursor++);
    }
  }

  public int nextIndex() {
    return this.cursor;
  }

  public Object previous() {
    if (!this.hasPrevious()) {
      throw new NoSuchElementException();
    } else {
      return this.getElement(--this.cursor);
    }
  }

  public int previousIndex() {
    return this.cursor - 1;
  }

  @Override
  public void set(Object object) {
    throw new UnsupportedOperationException();
  }
}
