package unnamed;

/**
 * Suspending call that SuspendingInvoker re-enters with itself as continuation.
 */
public interface SuspendDelegate {
    Object invoke(Object input, kotlin.coroutines.Continuation continuation);
}
