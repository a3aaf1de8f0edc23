package listeners;

import android.view.Menu;

/** Shows or hides two menu items at once (see ads.util.ColorMath). */
public final class MenuUtils {
    private MenuUtils() {
    }

    public static void setItemsVisible(Menu menu, int firstId, boolean firstVisible, int secondId, boolean secondVisible) {
        ads.util.ColorMath.setItemsVisible(menu, firstId, firstVisible, secondId, secondVisible);
    }
}
