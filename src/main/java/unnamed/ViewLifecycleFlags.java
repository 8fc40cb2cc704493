package unnamed;

/**
 * Where a presenter's view stands in its lifecycle (Presenter2.state); LifecycleCallbacks sets
 * them on start.
 */
public final class ViewLifecycleFlags {
    public boolean isStarted;
    public boolean isResumed;
    public boolean isPaused;
}
