/*
 * Holds the settings for one channel: id, name, description, a group supplier and an importance
 * level, and refuses an empty id at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import java.util.Objects;

public final class ChannelSpec {
    public final String channelId;
    public final String channelName;
    public final String channelDescription;
    public final Function0 group;
    public final int importance;

    public ChannelSpec(final String channelId, final String channelName, final String channelDescription, final Function0 group, final int importance) {
        this.importance = importance;
        // A null group fails here with a NullPointerException, after importance has been set but
        // before any other field is.
        Objects.requireNonNull(group);
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelDescription;
        this.group = group;
        // All fields are already assigned when this check runs; for an empty id the warning is
        // logged first, then "throw null" raises a NullPointerException.
        if (StringUtils.isEmpty(channelId)) {
            IdGenerator.logWarning("Channel id can't be empty!");
            throw null;
        }
    }
}
