package androidx.appcompat.app;

/**
 * Shared string and hash helpers of the app's data classes (toString, hashCode, messages).
 */
public final class n0 {
    private n0() {
    }

    /** (hash + value.hashCode()) * multiplier, one step of a data class hashCode. */
    public static int d(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** (hash + Long.hashCode(value)) * multiplier. */
    public static int c(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String t(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String u(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String n(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String p(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    public static String D(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** prefix followed by the number, e.g. j(3, "f") gives "f3". */
    public static String j(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, number, suffix, e.g. k(2, "%.", "f") gives "%.2f". */
    public static String k(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String q(Object first, Object second, Object third, Object fourth, Object fifth) {
        return String.valueOf(first) + second + third + fourth + fifth;
    }

    /** A builder already holding the five parts, for the caller to go on appending. */
    public static StringBuilder x(Object first, Object second, Object third, Object fourth, Object fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
