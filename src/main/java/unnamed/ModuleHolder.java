package unnamed;

/**
 * Holds a module of the app's graph.
 */
public final class ModuleHolder {
    public Object module;

    public ServiceHolder3 createListener(ScreenTracker tracker) {
        return new ServiceHolder3(tracker);
    }
}
