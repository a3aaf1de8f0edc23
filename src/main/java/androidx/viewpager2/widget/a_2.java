package androidx.viewpager2.widget;

import app.storage.DownloadRecord;

import java.util.Comparator;

import ui.history.HistoryKey;

/**
 * The app's list orders, one per kind: 14 bookmarks by title (case ignored), 15 bookmarks by the
 * code kept in their TIME column, 16 history matches by where the query was found (rank).
 */
public final class a_2 implements Comparator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 14:
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((DownloadRecord) first).url),
                        String.valueOf(((DownloadRecord) second).url));
            case 15:
                return Long.compare(((DownloadRecord) first).total, ((DownloadRecord) second).total);
            default:
                return Integer.compare(((HistoryKey) first).rank, ((HistoryKey) second).rank);
        }
    }
}
