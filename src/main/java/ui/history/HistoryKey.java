/*
 * Row value for the history list whose equality uses title and url only, so type and rank never
 * split duplicates.
 */
package ui.history;

/**
 * A composite key for deduplicating history entries by title and URL.
 */
public final class HistoryKey {

    public final int type;
    public final String url;
    public final String title;

    public int rank = Integer.MAX_VALUE;

    public HistoryKey(String title, String url, int type) {
        this.type = type;
        this.url = url;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
    if (!(obj instanceof HistoryKey)) {
        return false;
    }
    return ((HistoryKey) obj).title.equals(title)
        && ((HistoryKey) obj).url.equals(url);
    }

    @Override
    public int hashCode() {
    if (title == null || url == null)
        return 0;
    // Bitwise AND of both hashes, so keys equal by title and url always hash alike.
    return title.hashCode() & url.hashCode();
    }
}
