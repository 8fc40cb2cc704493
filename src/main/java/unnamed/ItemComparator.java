package unnamed;

/**
 * Compares result items for list updates.
 */
public final class ItemComparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }
}
