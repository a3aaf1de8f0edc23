package callbacks;

import androidx.activity.OnBackPressedCallback;

/**
 * A back handler that takes the back key while enabled. Kind 2 is the onboarding's: back does
 * not leave the onboarding before it is finished, so the key is only consumed.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;

    public BackCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // The onboarding ends only through its own buttons.
    }
}
