package com.elrelin.caculator.lock.data;

import java.util.Comparator;

/**
 * Sort order of the vault lists, newest first; the kind says which list:
 * 2 hidden audio (moveDate), 3 hidden files (moveDate), 4 notes (id), 8 downloads (id).
 * Any other kind keeps the list order.
 */
public final class AudioComparator implements Comparator<Object> {
    private final int kind;

    public AudioComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 2:
                return Long.compare(((HideAudio) rhs).getMoveDate(), ((HideAudio) lhs).getMoveDate());
            case 3:
                return Long.compare(((HideFile) rhs).getMoveDate(), ((HideFile) lhs).getMoveDate());
            case 4:
                return Integer.compare(((Note) rhs).getId(), ((Note) lhs).getId());
            case 8:
                return Integer.compare(((UrlDownload) rhs).getId(), ((UrlDownload) lhs).getId());
            default:
                return 0;
        }
    }
}
