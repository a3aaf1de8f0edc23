package purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elrelin.calculator.lock.R;

/**
 * Views of yearly_purchase: the box that picks the yearly product when checked.
 */
public final class YearlyPurchaseBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;

    public YearlyPurchaseBinding(LinearLayout root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    public static YearlyPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.yearly_purchase, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static YearlyPurchaseBinding bind(View root) {
        return new YearlyPurchaseBinding((LinearLayout) root, root.findViewById(R.id.checkBox));
    }
}
