/*
 * Describes an image through its scale, width, height, URI and Drawable.
 */
package ads.util;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ImageAsset {
    double getScale();

    int getWidth();

    int getHeight();

    Uri getUri();

    Drawable getDrawable();
}
