/*
 * Marker interface adding nothing beyond what AdCallback declares.
 */
package ads.util;

public interface AdEventListener extends AdCallback {
}
