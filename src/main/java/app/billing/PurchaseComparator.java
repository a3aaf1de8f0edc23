package app.billing;

import app.dynamite.DynamiteUtils;

import com.android.billingclient.api.Purchase;

import java.util.Comparator;

public final class PurchaseComparator implements Comparator {
    public final int type;

    public PurchaseComparator(int type) {
        this.type = type;
    }

    /**
     * Both types order purchases by purchase token, with compareNullable handling nulls. sameProducts relies
     * on this so that list order does not matter.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return DynamiteUtils.compareNullable(((Purchase) obj).getPurchaseToken(), ((Purchase) obj2).getPurchaseToken());
            default:
                return DynamiteUtils.compareNullable(((Purchase) obj).getPurchaseToken(), ((Purchase) obj2).getPurchaseToken());
        }
    }
}
