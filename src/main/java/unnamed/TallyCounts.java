package unnamed;

/**
 * Mutable counters for pending, retry and failure tallies, each starting at zero.
 */
public final class TallyCounts {
    public int pendingCount = 0;
    public int retryCount = 0;
    public int failureCount = 0;
}
