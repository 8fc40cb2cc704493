package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push channels this app wants to be subscribed to; or, for the analytics dispatcher, an event's
 * remaining interceptors (first) and the Analytics that takes it after them (second). (The other
 * roles of this class are still outside the build.)
 */
public final class Container {
    public final Set<String> channels;
    public Object first;
    public Object second;

    public Container(Set<String> channels) {
        this.channels = channels;
    }

    public Container(Object first, Object second) {
        this.channels = null;
        this.first = first;
        this.second = second;
    }

    public Set getSubscribedChannels() {
        return new LinkedHashSet<>(channels);
    }
}
