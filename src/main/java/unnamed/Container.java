package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push channels this app wants to be subscribed to; the (ShareDialogFactory, IntentLauncher2)
 * constructor the plate edit screen's share action; for the analytics dispatcher, an event's
 * remaining interceptors (first) and the Analytics that takes it after them (second); or, built
 * empty or over a state store, the upload screen's data holder and state container. (The other
 * roles of this class are still outside the build.)
 */
public final class Container {
    public final Set<String> channels;
    // The plate edit screen's share action: the share intent's factory and the screen's launcher.
    public ShareDialogFactory intentFactory;
    public IntentLauncher2 launcher;
    public Object first;
    public Object second;

    /**
     * The upload screen's data holder: first and second are filled after construction.
     */
    public Container() {
        this.channels = null;
    }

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

    /**
     * A state container of the upload screen over its state store (first).
     */
    public Container(Dispatcher stateStore) {
        this.channels = null;
        this.first = stateStore;
    }

    /**
     * A handle over what this container holds, for the graph's parts that only keep it.
     */
    public ServiceHandle handle() {
        return new ServiceHandle(second instanceof IntentLauncher2 ? (IntentLauncher2) second : null);
    }

    public Set getSubscribedChannels() {
        return new LinkedHashSet<>(channels);
    }
}
