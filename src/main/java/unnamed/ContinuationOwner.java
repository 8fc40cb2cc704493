package unnamed;

/**
 * Owner of a suspended call that OwnerContinuation re-enters on resume; the key and callback are the ones the
 * continuation keeps across the suspension.
 */
public interface ContinuationOwner {
    Object continueWith(String key, ThrowingFunction callback, OwnerContinuation continuation);
}
