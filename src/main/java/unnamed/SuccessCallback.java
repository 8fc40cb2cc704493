/*
 * Receives the result of an operation once it has succeeded.
 */
package unnamed;

public interface SuccessCallback {
    void onSuccess(Object result);
}
