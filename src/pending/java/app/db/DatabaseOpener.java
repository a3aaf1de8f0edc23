/*
 * Opens a QueryConnection for a database named by the caller; the connection is AutoCloseable.
 */
package app.db;

public interface DatabaseOpener {
    QueryConnection open(final String dbName);
}
