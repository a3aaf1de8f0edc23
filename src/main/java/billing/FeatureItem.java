package billing;

/**
 * A feature row under the name the app's purchase screen builds it by; the same row the feature
 * adapter shows.
 */
public final class FeatureItem extends purchase.FeatureItem {
    public FeatureItem(int iconRes, int textRes) {
        super(iconRes, textRes);
    }
}
