/*
 * Immutable log upload request holding times, client info, an optional source and the event list,
 * with value-based equals, hashCode and toString. The network policy is not a field. Every
 * instance uses NetworkPolicy.DEFAULT, so it enters hashing and output but never makes two
 * requests differ.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {

    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        NetworkPolicy networkPolicy = NetworkPolicy.DEFAULT;
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBase) {
            LogRequest other = (LogRequest) (LogRequestBase) obj;
            long otherRequestTimeMs = other.requestTimeMs;
            if (this.requestTimeMs == otherRequestTimeMs) {
                long otherRequestUptimeMs = other.requestUptimeMs;
                // clientInfo and logEvents are compared with equals directly and must be non-null.
                // The list comparison depends on order, so the same events in another order are
                // not equal.
                if (this.requestUptimeMs == otherRequestUptimeMs && this.clientInfo.equals(other.clientInfo)) {
                    Integer otherLogSource = other.logSource;
                    Integer thisLogSource = this.logSource;
                    // A null logSource matches only another null; otherwise Integer.equals
                    // decides.
                    if (thisLogSource == null) {
                        if (otherLogSource != null) {
                            return false;
                        }
                    } else if (!thisLogSource.equals(otherLogSource)) {
                        return false;
                    }
                    String otherLogSourceName = other.logSourceName;
                    String thisLogSourceName = this.logSourceName;
                    if ((thisLogSourceName == null ? otherLogSourceName == null : thisLogSourceName.equals(otherLogSourceName)) && this.logEvents.equals(other.logEvents)) {
                        NetworkPolicy networkPolicy = NetworkPolicy.DEFAULT;
                        // Both sides are the same constant, so this check holds whenever the
                        // earlier fields match.
                        if (networkPolicy.equals(networkPolicy)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        long requestUptimeMs = this.requestUptimeMs;
        // Each long is folded to an int as its high 32 bits xor its low bits, the same result as
        // Long.hashCode. Each step xors in one field and then multiplies by 1000003.
        int clientInfoWithUptime = ((((int) ((requestTimeMs >>> 32) ^ requestTimeMs) ^ 1000003) * 1000003 ^ (int) ((requestUptimeMs >>> 32) ^ requestUptimeMs)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        Integer num = this.logSource;
        // A null source or name contributes 0, matching the null handling in equals, so equal
        // requests hash alike.
        int hashCode = (clientInfoWithUptime ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.logSourceName;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        int eventsHashCode = this.logEvents.hashCode() ^ hashCode2;
        return (eventsHashCode * 1000003) ^ NetworkPolicy.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // qosTier always prints the DEFAULT policy.
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + NetworkPolicy.DEFAULT + "}";
    }
}
