package dialogs;

import android.app.Activity;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.model.ItemIcon;

import kotlin.jvm.functions.Function0;

/**
 * Shows the launcher icon picked in the icon sheet and asks to apply it; OK runs onSelect.
 */
public class IconDialog {
    public final Activity activity;

    public ItemIcon icon;

    /** Applies the icon; a Function0 or a Runnable. */
    public Object onSelect;

    public AlertDialog dialog;

    public IconDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        ImageView image = new ImageView(activity);
        if (icon != null) {
            image.setImageResource(icon.getIconSquare());
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(image)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> select())
                .create();
        dialog.show();
    }

    public void select() {
        if (onSelect instanceof Function0) {
            ((Function0<?>) onSelect).invoke();
        } else if (onSelect instanceof Runnable) {
            ((Runnable) onSelect).run();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
