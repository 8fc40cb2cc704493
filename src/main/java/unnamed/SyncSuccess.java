package unnamed;

/**
 * The registration and the channels are in step with the server.
 */
public final class SyncSuccess implements SyncResult {
    public static final SyncSuccess INSTANCE = new SyncSuccess();

    @Override
    public String toString() {
        return "Success";
    }
}
