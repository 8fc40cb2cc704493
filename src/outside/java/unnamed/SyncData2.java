/*
 * Pairs a sync state with an optional cached payload and compares them by value. state must be
 * non-null because equals and hashCode call it directly, while a null cachedData hashes as 0.
 */
package unnamed;

public final class SyncData2 implements SyncStatus {
    public final SyncState state;
    public final CachedPayload cachedData;

    public SyncData2(SyncState state, CachedPayload cachedData) {
        this.state = state;
        this.cachedData = cachedData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SyncData2) {
                SyncData2 other = (SyncData2) o;
                if (this.state.equals(other.state) && ObjectUtils.b(this.cachedData, other.cachedData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the state hash plus the payload hash, using the same two fields as
        // equals.
        int i = this.state.hashCode() * 31;
        CachedPayload cached = this.cachedData;
        return i + (cached == null ? 0 : cached.hashCode());
    }

    @Override
    public final String toString() {
        return "SyncData(state=" + this.state + ", cachedData=" + this.cachedData + ")";
    }
}
