package unnamed;

/**
 * Adds nothing to InstallSource and passes the int and payload straight through.
 */
public final class TypedEvent extends InstallSource {
    public TypedEvent(int i, Object obj) {
        super(i, obj);
    }
}
