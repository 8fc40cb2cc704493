/*
 * Callback pair that reports whether an operation succeeded or failed.
 */
package unnamed;

public interface ResultCallbacks {
    void onSuccess();
    void onFailure();
}
