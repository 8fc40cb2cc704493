package unnamed;

/**
 * One class plays many unrelated roles, and the final kind field records which one. Each
 * constructor fixes kind and gives the four untyped slots their meaning for that role. Kind 17 is
 * the sharebus provider's scope: ring supplier, device id store, debug flag and shared-data storage.
 * (The other roles are still outside the build.)
 */
public final class EventSource {
    public Object first, second, third, fourth;
    public final int kind;

    public EventSource(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
