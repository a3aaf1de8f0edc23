package com.elrelin.caculator.lock.ui.widget;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import state.AppStateHelper;

/**
 * Keeps the app-lock pattern. The pattern is stored as a SHA-256 hash of its cell indices (for
 * example the L shape 0-3-6-7-8 is hashed from "03678") in the app's preferences, so the lock
 * screens compare a drawn pattern with {@link #matches} without ever keeping the pattern itself.
 */
public final class PatternHelper {
    /** Preference key of the pattern hash; empty or absent while no pattern is set. */
    public static final String KEY_PATTERN = "key_gesture_pattern";
    /** Patterns need at least this many points. */
    public static final int MIN_CELLS = 4;

    /** Whether a pattern has been created. */
    public static final PatternFlag enabled = new PatternFlag();

    private PatternHelper() {
    }

    /** The cell indices in drawing order, e.g. "03678". */
    public static String patternToString(List<?> pattern) {
        StringBuilder builder = new StringBuilder();
        if (pattern != null) {
            for (Object cell : pattern) {
                builder.append(((LockPatternView.Cell) cell).getIndex());
            }
        }
        return builder.toString();
    }

    public static String hash(List<?> pattern) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(patternToString(pattern).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the pattern as the app-lock pattern. */
    public static void save(List<?> pattern) {
        AppStateHelper.putString(KEY_PATTERN, hash(pattern));
    }

    public static void clear() {
        AppStateHelper.putString(KEY_PATTERN, "");
    }

    /** True when the drawn pattern is the stored one. False while no pattern is stored. */
    public static boolean matches(List<?> pattern) {
        String stored = AppStateHelper.getString(KEY_PATTERN, "");
        return pattern != null && !pattern.isEmpty() && stored != null && !stored.isEmpty()
                && stored.equals(hash(pattern));
    }

    public static boolean isCorrect(List<?> pattern) {
        return matches(pattern);
    }

    /** Reads the stored state each time, so it follows changes made elsewhere. */
    public static final class PatternFlag {
        public boolean get() {
            String stored = AppStateHelper.getString(KEY_PATTERN, "");
            return stored != null && !stored.isEmpty();
        }
    }
}
