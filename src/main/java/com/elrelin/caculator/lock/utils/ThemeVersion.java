/*
 * Immutable holder for a theme unlock version passed between download listeners.
 */
package com.elrelin.caculator.lock.utils;

public final class ThemeVersion {
    public final long version;

    public ThemeVersion(long version) {
        this.version = version;
    }
}
