/*
 * Contract with two required loading methods and an optional notifyEvent hook whose default does
 * nothing.
 */
package ads.util;

import dramerex.fs2;
import dramerex.g43;

public interface AdRequestHandler {
    BaseListener loadAd(fs2 adRequest, dramerex.h1_2 monetizer, Object configModel);

    void loadAdWithCallback(fs2 adRequest, dramerex.h1_2 monetizer, AdCloseListener adCloseListener, g43 onPreload);

    default void notifyEvent(AdEvent event) {
    }
}
