package lazy;

/** Holds a value created on first use; lock on the holder while reading or setting it. */
public final class LazyHolder {
    public Object value;

    public LazyHolder() {
    }

    public LazyHolder(Object value) {
        this.value = value;
    }
}
