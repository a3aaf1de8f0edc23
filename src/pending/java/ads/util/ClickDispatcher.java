/*
 * One click listener class serves two actions. Mode 0 sends clicks to the handler's primary click
 * action, and any other mode sends them to the secondary one.
 */
package ads.util;

import dramerex.ClickHandler;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final ClickHandler left;
    public final int right;

    public ClickDispatcher(ClickHandler receiver, int mode) {
        this.right = mode;
        this.left = receiver;
    }

    @Override
    public final void onClick(View view) {
        // For example, mode 1 and mode -1 both reach onSecondaryClick.
        int case2 = this.right;
        ClickHandler receiver = this.left;
        switch (case2) {
            case 0:
                ClickHandler.onPrimaryClick(receiver, view);
                break;
            default:
                ClickHandler.onSecondaryClick(receiver, view);
                break;
        }
    }
}
