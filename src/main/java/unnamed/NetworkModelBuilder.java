package unnamed;

import com.google.gson.JsonElement;

import java.util.Map;

/**
 * One stored Dranics event as it is sent (ServiceAdapter.toNetworkModels builds it, also under the
 * name DranicsEvent; DranicsNetworkModel copies it). timestamp, timeOffset, category, action and
 * the version are given; label, extra, section and log are set afterwards.
 */
public final class NetworkModelBuilder {
    public final String timestamp;
    public final Long timeOffset;
    public final String category;
    public final String action;
    public final String appBuildVersion;
    public String label;
    public Map<String, JsonElement> extra;
    public String section;
    public String log;

    public NetworkModelBuilder(String timestamp, long timeOffset, String category, String action, String appBuildVersion) {
        this.timestamp = timestamp;
        this.timeOffset = timeOffset;
        this.category = category;
        this.action = action;
        this.appBuildVersion = appBuildVersion;
    }
}
