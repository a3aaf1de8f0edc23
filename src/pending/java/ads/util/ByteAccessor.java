/*
 * Contract for reading one byte at an index of wj3 data, slicing a start-to-end range, and copying
 * the accessor.
 */
package ads.util;

import dramerex.wj3;

public interface ByteAccessor {
    byte byteAt(wj3 data, int index);

    wj3 slice(wj3 data, int start, int end);

    ByteAccessor copy();
}
