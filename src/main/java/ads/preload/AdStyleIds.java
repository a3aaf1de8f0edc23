/*
 * Holds six static int tables filled in the static block, plus four more names that point at the
 * same arrays.
 */
package ads.preload;

public abstract class AdStyleIds {
    public static final int[] attrsLarge;
    public static final int[] attrsSingle;
    public static final int[] attrsCompact;
    public static final int[] attrsRounded;
    public static final int[] attrsFlat;
    public static final int[] attrsMinimal;

    static {
        attrsLarge = new int[] {2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769,
                2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778,
                2130968779, 2130968780, 2130968781, 2130968782, 2130968783
        };
        attrsSingle = new int[] {2130968634};
        attrsCompact = new int[] {2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641,
                2130968642
        };
        attrsRounded = new int[] {2130968643, 2130968644, 2130968645
        };
        attrsFlat = new int[] {2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652
        };
        attrsMinimal = new int[] {2130968653, 2130968654, 2130968655, 2130968656
        };
    }

    /** Names the ad views use for the same tables. */
    public static final int[] attrsCollapsibleBanner = attrsSingle;
    /**
     * Field initializers run after the static block above because they follow it in the text, so
     * these read filled arrays; placed before it, they would read null. Each is the same array
     * object as its source, so a write through one name shows through all.
     */
    public static final int[] collapsibleBanner = attrsSingle;
    public static final int[] attrsCollapsibleNative = attrsCompact;
    public static final int[] nativeViewAttrs = attrsMinimal;
}
