package io;

import java.util.ArrayDeque;
import java.util.Deque;

/** Path helpers for '/'-separated file paths. */
public final class FilenameUtils {
    private FilenameUtils() {
    }

    public static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }

    /** The length of the root part: 1 for an absolute path ("/a"), 0 for a relative one, -1 for null. */
    public static int getPrefixLength(String path) {
        if (path == null) {
            return -1;
        }
        return !path.isEmpty() && isSeparator(path.charAt(0)) ? 1 : 0;
    }

    /**
     * Removes "." segments, resolves ".." against the segment before it and collapses doubled
     * separators, e.g. "/data/./pack//a/../b" gives "/data/pack/b". Null when ".." climbs above the
     * start of the path.
     */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        String unified = path.replace('\\', '/');
        boolean absolute = unified.startsWith("/");
        boolean trailing = unified.length() > 1 && unified.endsWith("/");
        Deque<String> parts = new ArrayDeque<>();
        for (String part : unified.split("/")) {
            if (part.isEmpty() || part.equals(".")) {
                continue;
            }
            if (part.equals("..")) {
                if (parts.isEmpty()) {
                    return null;
                }
                parts.removeLast();
            } else {
                parts.addLast(part);
            }
        }
        StringBuilder result = new StringBuilder(absolute ? "/" : "");
        result.append(String.join("/", parts));
        if (trailing && !parts.isEmpty()) {
            result.append('/');
        }
        return result.toString();
    }
}
