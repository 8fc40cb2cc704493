package unnamed;

/**
 * Adds nothing to Event and passes the int and payload straight through.
 */
public final class TypedEvent extends Event {
    public TypedEvent(int i, Object obj) {
        super(i, obj);
    }
}
