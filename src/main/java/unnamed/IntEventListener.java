package unnamed;

/**
 * A listener told of an int event (a position); MultiListener implements it and, in its list
 * role, forwards to further IntEventListeners.
 */
public interface IntEventListener {
    void onEvent(int pos);
}
