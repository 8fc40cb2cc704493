package unnamed;

/**
 * Gives the stored session token (the ring), or null.
 */
public interface SessionStore {
    String getToken();
}
