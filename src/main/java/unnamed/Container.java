package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push channels this app wants to be subscribed to. (The other roles of this class are still
 * outside the build.)
 */
public final class Container {
    public final Set<String> channels;

    public Container(Set<String> channels) {
        this.channels = channels;
    }

    public Set getSubscribedChannels() {
        return new LinkedHashSet<>(channels);
    }
}
