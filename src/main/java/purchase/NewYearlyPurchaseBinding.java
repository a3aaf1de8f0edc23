package purchase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elrelin.calculator.lock.R;

/**
 * Views of new_yearly_purchase: the box that picks the yearly product when checked.
 */
public final class NewYearlyPurchaseBinding {
    public final LinearLayout root;
    public final CheckBox checkBox;

    public NewYearlyPurchaseBinding(LinearLayout root, CheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    public static NewYearlyPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.new_yearly_purchase, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewYearlyPurchaseBinding bind(View root) {
        return new NewYearlyPurchaseBinding((LinearLayout) root, root.findViewById(R.id.checkBox));
    }
}
