/*
 * Holds one Dranics event's values: the first five are fixed at construction, and label, extra,
 * section and log stay null until assigned directly.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * The values of one Dranics event as sent (DranicsNetworkModel copies them).
 */
public final class NetworkModelBuilder {
    public final String timestamp;
    /**
     * Boxed, so an event may carry no time offset at all.
     */
    public final Long timeOffset;
    public final String category;
    public final String action;
    public final String appBuildVersion;
    /**
     * Left mutable so the optional parts can be filled in after construction.
     */
    public String label;
    public Map<String, JsonElement> extra;
    public String section;
    public String log;

    public NetworkModelBuilder(String timestamp, Long timeOffset, String category, String action, String appBuildVersion) {
        this.timestamp = timestamp;
        this.timeOffset = timeOffset;
        this.category = category;
        this.action = action;
        this.appBuildVersion = appBuildVersion;
    }
}
