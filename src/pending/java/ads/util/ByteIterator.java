/*
 * Iterator extension adding nextByte, which returns the next element as a primitive byte.
 */
package ads.util;

import java.util.Iterator;

public interface ByteIterator extends Iterator {
    byte nextByte();
}
