package core;

/** What a listener acts on: the screen that owns it and the item it is for. */
public final class Holder {
    public final Object owner;
    public final Object target;

    public Holder(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }
}
