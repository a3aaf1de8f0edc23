/*
 * Holds four public int arrays that the static initializer fills once, when the class is first
 * initialised. final fixes only each array reference, so callers can still change the elements.
 * Being abstract, the class cannot be instantiated directly.
 */
package app.executor;

public abstract class ResourceIds {
    public static final int[] colorAttrIds;
    public static final int[] layoutAttrIds;
    public static final int[] longAttrIds;
    public static final int[] shortAttrIds;

    static {
        shortAttrIds = new int[] {
                2130968681,
                2130968682
        };
        longAttrIds = new int[] {
                2130968666,
                2130968668,
                2130968670,
                2130968819,
                2130968820,
                2130968896,
                2130968897,
                2130968899,
                2130969457
        };
        layoutAttrIds = new int[] {
                2130969294,
                2130969635
        };
        colorAttrIds = new int[] {
                2130969660,
                2130969661
        };
    }
}
