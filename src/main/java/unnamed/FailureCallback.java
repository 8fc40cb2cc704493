/*
 * Callback invoked with the Exception that made an operation fail.
 */
package unnamed;

public interface FailureCallback {
    void onFailure(Exception e);
}
