package unnamed;

/**
 * Marker for the credentials part of a SubscriptionKey.
 */
public interface AccountCredentials {
}
