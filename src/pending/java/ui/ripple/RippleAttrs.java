/*
 * Holds twelve consecutive, ascending attribute resource ids used as the ripple layout's styleable
 * attribute array.
 */
package ui.ripple;

/**
 * Styleable attribute ids of the ripple layout.
 */
public abstract class RippleAttrs {
    public static final int[] attrs = {
            2130969621,
            2130969622,
            2130969623,
            2130969624,
            2130969625,
            2130969626,
            2130969627,
            2130969628,
            2130969629,
            2130969630,
            2130969631,
            2130969632
    };
}
