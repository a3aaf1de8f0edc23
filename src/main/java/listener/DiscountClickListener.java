package listener;

import android.view.View;

import com.lanbenix.billing.dialog.DiscountDialog;

/**
 * Buttons of the discount dialog. Kind 0: get the offer (the discounted product is bought); kind 1:
 * close the dialog.
 */
public final class DiscountClickListener implements View.OnClickListener {
    public final DiscountDialog dialog;
    public final int kind;

    public DiscountClickListener(DiscountDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialog.onGetOffer();
        } else {
            dialog.dismiss();
        }
    }
}
