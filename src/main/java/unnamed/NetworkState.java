package unnamed;

/**
 * Current Internet connectivity.
 */
public final class NetworkState {
    /** {@code true} if have internet connectivity with any type of connection */
    public final boolean isConnected;
    /** {@code true} if the connection is validated */
    public final boolean isValidated;
    /** {@code true} if connection is metered */
    public final boolean isMetered;
    /** {@code true} if not in roaming */
    public final boolean isNotRoaming;
    /** {@code true} if access to the Internet is blocked */
    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState state = (NetworkState) obj;
        if (this.isConnected != state.isConnected) {
            return false;
        }
        if (this.isValidated != state.isValidated) {
            return false;
        }
        if (this.isMetered != state.isMetered) {
            return false;
        }
        if (this.isNotRoaming != state.isNotRoaming) {
            return false;
        }
        return this.isBlocked == state.isBlocked;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isBlocked) + ((Boolean.hashCode(this.isNotRoaming) + ((Boolean.hashCode(this.isMetered) + ((Boolean.hashCode(this.isValidated) + (Boolean.hashCode(this.isConnected) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ")";
    }
}
