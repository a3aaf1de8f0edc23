package com.elrelin.caculator.lock.service;

import state.AppStateHelper;

/**
 * The app-lock settings the number lock screen reads, from the app's settings (state.AppStateHelper).
 */
public final class SecurityPreferences {
    private SecurityPreferences() {
    }

    /** Hash of the app-lock PIN, empty while none is set. */
    public static String getPasswordHash() {
        return AppStateHelper.getStoredPassword();
    }

    /** Whether a fingerprint may unlock locked apps ("key_unlock_finger"). */
    public static boolean isFingerprintUnlock() {
        return AppStateHelper.isFingerprintEnabled();
    }

    /** Whether only the fingerprint unlocks and the keypad is hidden ("key_hide_pass_word"). */
    public static boolean isHidePassword() {
        return AppStateHelper.isHidePasswordEnabled();
    }

    /** Whether an animation plays after an unlock ("key_show_animation_unlock"). */
    public static boolean isUnlockAnimationEnabled() {
        return AppStateHelper.isAnimationEnabled();
    }

    /** The chosen unlock animation; -1 picks one at random. */
    public static int getUnlockAnimationIndex() {
        return AppStateHelper.getAnimationIndex();
    }
}
