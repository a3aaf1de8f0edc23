/*
 * Passes a primary loader, a secondary loader and a callback to the pair-loading base class.
 */
package ads.util;

import dramerex.PairLoaderBase;

import functions.ActionCallback;

public final class AdPairLoader extends PairLoaderBase {
    public AdPairLoader(AdLoader primary, AdLoader secondary, ActionCallback consumer) {
        super(primary, secondary, consumer);
    }
}
