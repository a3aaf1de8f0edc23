package checks;

import java.util.Objects;

/** Null checks that name the value in the exception message. */
public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNullValue(T value, String expression) {
        return Objects.requireNonNull(value, expression + " must not be null");
    }

    public static <T> T checkNotNullParameter(T value, String name) {
        return Objects.requireNonNull(value, "Parameter " + name + " must not be null");
    }
}
