/*
 * Empty interface that adds no members to oe_2.
 */
package ads.util;

public interface MarkerInterface extends oe_2 {
}
