package unnamed;

/**
 * Holds ResultListeners across the host's pause and resume (TransitionListener gives empty
 * defaults).
 */
public interface ResultListenerHost {
    void addListener(ResultListener listener);

    void onPause();

    void onResume();

    void clearListener(ResultListener listener);
}
