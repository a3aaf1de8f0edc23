package app.gallery;

import java.util.ArrayList;

/**
 * The hidden-media grid adapter under the name its long-press handler uses; see
 * app.holder.ActivityHolder.
 */
public class ActivityHolder extends app.holder.ActivityHolder {
    public ActivityHolder(ArrayList items) {
        super(items);
    }

    public ActivityHolder(int kind) {
        super(kind);
    }
}
