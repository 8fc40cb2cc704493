package unnamed;

/**
 * Told when the user asks to try a failed load again.
 */
public interface RetryListener {

    void onRetry();
}
