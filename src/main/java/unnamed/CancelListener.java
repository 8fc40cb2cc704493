/*
 * Declares a single no-argument callback, onCanceled, that returns nothing.
 */
package unnamed;

public interface CancelListener {
    void onCanceled();
}
