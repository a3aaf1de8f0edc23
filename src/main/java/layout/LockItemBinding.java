package layout;

import android.view.View;
import android.widget.ImageView;

/**
 * The views of an app row of the app-lock list that the lock toggle touches: the row and its lock
 * icon (selected while the app is locked). appitem.ItemAppLockBinding is the full binding.
 */
public class LockItemBinding {
    public final View root;
    public final ImageView lockIcon;

    public LockItemBinding(View root, ImageView lockIcon) {
        this.root = root;
        this.lockIcon = lockIcon;
    }
}
