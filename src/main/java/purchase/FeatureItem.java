package purchase;

/**
 * One row of a purchase screen's feature list: an icon and a text, both resources.
 */
public class FeatureItem {
    public final int iconRes;
    public final int textRes;

    public FeatureItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTextRes() {
        return textRes;
    }
}
