package backpress;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling picked by kind. Kind 1 swallows the back press, so the screen can only be left
 * through its own buttons.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;

    public BackPressCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // Kind 1 (and any other): nothing happens.
    }
}
