/*
 * Closable handle over a single query: parameters are bound by index, rows are stepped with
 * moveToNext, columns are read by type, and reset allows the query to run again.
 */
package app.db;

public interface Cursor2 extends AutoCloseable {
    void bindNull(final int index);
    void bindLong(final int index, final long value);
    void bindString(final int index, final String value);
    void bindBlob(final int index, final byte[] value);
    byte[] getBlob(final int index);
    int getColumnCount();
    String getColumnName(final int index);
    long getLong(final int index);
    boolean isNull(final int index);
    void reset();
    boolean moveToNext();
    String getString(final int index);
}
