/*
 * Closable connection that turns SQL text into a Cursor2 for binding and stepping.
 */
package app.db;

public interface QueryConnection extends AutoCloseable {
    Cursor2 query(final String sql);
}
