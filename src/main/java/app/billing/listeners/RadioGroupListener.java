/*
 * Routes a radio-group selection change by kind. Kind 0 casts target to YearlyPurchaseActivity and
 * refreshes its trial UI. Any other kind casts it to DialogBinding and binds a fresh click
 * listener to the button, carrying the newly checked id.
 */
package app.billing.listeners;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbenix.billing.ui.YearlyPurchaseActivity;

import app.ui.DialogBinding;
import app.lock.adapter.TaskOptionClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public RadioGroupListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                int i2 = YearlyPurchaseActivity.DEFAULT_INDEX;
                YearlyPurchaseActivity yearlyPurchaseActivity = (YearlyPurchaseActivity) this.target;
                Intrinsics.checkNotNullParameter(yearlyPurchaseActivity, "this$0");
                yearlyPurchaseActivity.updateTrialUi();
                return;
            default:
                DialogBinding dialogBinding = (DialogBinding) this.target;
                ((TextView) dialogBinding.layout.button).setOnClickListener(new TaskOptionClickListener(dialogBinding, i));
                return;
        }
    }
}
