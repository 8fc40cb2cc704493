package unnamed;

/**
 * Where the session's ring is kept: the session store, and a fallback store read when the first
 * has none.
 */
public final class CacheSession {
    public final Object sessionStore;
    public final Object fallbackStore;

    public CacheSession(Object sessionStore, Object fallbackStore) {
        this.sessionStore = sessionStore;
        this.fallbackStore = fallbackStore;
    }
}
