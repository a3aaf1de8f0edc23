package gallery;

import java.util.ArrayList;

/**
 * The photo grid's adapter (HidePhotoActivity); see app.holder.ActivityHolder.
 */
public class ActivityHolder extends app.gallery.ActivityHolder {
    public ActivityHolder(ArrayList items) {
        super(items);
    }
}
