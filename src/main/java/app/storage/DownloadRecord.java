/*
 * Mutable record of one download: url, target path, status, bytes so far and total, plus nullable
 * flags for a directory path and resumability.
 */
package app.storage;

public final class DownloadRecord {

    public final int id;
    public String url = null;
    public String path = null;
    public int status;

    public long sofar = 0;
    public Boolean pathAsDirectory = null;
    public Boolean resumable;
    public long total = 0;

    /**
     * The no-arg form marks id and status as unset with -1.
     */
    public DownloadRecord() {
        this.id = -1;
        this.status = -1;

    }

    /**
     * Leaves sofar and recordType at their starting value of 0.
     */
    public DownloadRecord(final String url, final String path, final int id, final int status, final Boolean pathAsDirectory,
                    final Boolean resumable, final long total) {
        this.url = url;
        this.path = path;
        this.id = id;
        this.status = status;
        this.pathAsDirectory = pathAsDirectory;
        this.resumable = resumable;
        this.total = total;
    }

    /** The row type readBookmark was given (0 history, 1 start site, 2 bookmark). */
    public int recordType;

}
