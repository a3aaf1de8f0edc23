/*
 * Final subclass that declares nothing, so it behaves exactly as its superclass.
 */
package ads.util;

public final class ExtendedAdRequest extends a8_2 {
}
