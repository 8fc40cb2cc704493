package unnamed;

/**
 * Resolves a result item's view type.
 */
public final class ViewTypeResolver {
    public final int kind;

    public ViewTypeResolver(int kind) {
        this.kind = kind;
    }
}
