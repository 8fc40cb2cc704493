package unnamed;

/**
 * Told once that a ResultNotifier completed: the failure's exception, or null on success.
 */
public interface CompletionListener {
    void onComplete(Throwable error);
}
