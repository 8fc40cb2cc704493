package unnamed;

/**
 * Binds an item kind of a list. (The binding of each kind is still outside the build.)
 */
public final class ItemBinder {
    public final int kind;

    public ItemBinder(int kind) {
        this.kind = kind;
    }
}
