package unnamed;

/**
 * The outcome of a push registration (PushRegistrar.register): SyncSuccess or SyncFailure.
 */
public interface SyncResult {
}
