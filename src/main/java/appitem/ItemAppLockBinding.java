package appitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrelin.calculator.lock.R;

import layout.LockItemBinding;

/**
 * Views of item_application_lock, an app row of the app-lock list: the root ConstraintLayout,
 * img_icon (app icon), txt_name (app name), txt_package_name (package), img_lock (lock state,
 * selected while locked) and layout_container (the row background; the root when absent).
 */
public final class ItemAppLockBinding extends LockItemBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView packageText;
    public final ImageView lockView;
    public final ConstraintLayout container;

    private ItemAppLockBinding(ConstraintLayout root, ImageView iconView, TextView nameText,
            TextView packageText, ImageView lockView, ConstraintLayout container) {
        super(root, lockView);
        this.root = root;
        this.iconView = iconView;
        this.nameText = nameText;
        this.packageText = packageText;
        this.lockView = lockView;
        this.container = container;
    }

    public static ItemAppLockBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        ImageView icon = require(rootView, R.id.img_icon);
        TextView name = require(rootView, R.id.txt_name);
        TextView packageName = require(rootView, R.id.txt_package_name);
        ImageView lock = require(rootView, R.id.img_lock);
        View container = rootView.findViewById(R.id.layout_container);
        return new ItemAppLockBinding(root, icon, name, packageName, lock,
                container instanceof ConstraintLayout ? (ConstraintLayout) container : root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
