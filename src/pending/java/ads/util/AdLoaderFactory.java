/*
 * Builds an AdLoader for a given ad request and its request info.
 */
package ads.util;

import dramerex.AdRequest;
import dramerex.AdRequestInfo;

public interface AdLoaderFactory {
    AdLoader createLoader(AdRequest event, AdRequestInfo info);
}
