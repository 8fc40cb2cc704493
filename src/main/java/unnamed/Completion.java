package unnamed;

/**
 * Told when a step ends: succeeded or cancelled.
 */
public interface Completion {
    void onSuccess();

    void onCancel();
}
