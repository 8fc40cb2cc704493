package unnamed;

/** A callback run on a timed trigger (ThrottledAction). */
public interface TimedCallback {
    void execute();
}
