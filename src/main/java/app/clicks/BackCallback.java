/*
 * Back-press callback that stores an integer type, passes its initial enabled flag to
 * OnBackPressedCallback and switches on that type when back is pressed.
 */
package app.clicks;

import androidx.activity.OnBackPressedCallback;

public final class BackCallback extends OnBackPressedCallback {
    public final int type;

    public BackCallback(int i, boolean z) {
        super(z);
        this.type = i;
    }

    private final void refreshState() {
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {

        }
    }
}
