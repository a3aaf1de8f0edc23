package adapters;

/**
 * The video grid's adapter (HideVideoActivity); see app.holder.ActivityHolder.
 */
public class ActivityHolder extends app.gallery.ActivityHolder {
    public ActivityHolder(int kind) {
        super(kind);
    }
}
