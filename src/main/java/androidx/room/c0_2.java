package androidx.room;

/**
 * The app's shared holder behind SmallNativeConfigApplier.getCache (an own class under a merged
 * library name): one instance, kept in c, with a text value b.
 */
public final class c0_2 {
    public static c0_2 c;

    public String b;
}
