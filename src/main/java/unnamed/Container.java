package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push channels this app wants to be subscribed to; the second constructor the plate edit
 * screen's share action; or, for the analytics dispatcher, an event's remaining interceptors
 * (first) and the Analytics that takes it after them (second). (The other roles of this class are
 * still outside the build.)
 */
public final class Container {
    public final Set<String> channels;
    // The plate edit screen's share action: the share intent's factory and the screen's launcher.
    public ShareDialogFactory intentFactory;
    public IntentLauncher2 launcher;
    public Object first;
    public Object second;

    public Container(Set<String> channels) {
        this.channels = channels;
    }

    public Container(ShareDialogFactory intentFactory, IntentLauncher2 launcher) {
        this.channels = null;
        this.intentFactory = intentFactory;
        this.launcher = launcher;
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
