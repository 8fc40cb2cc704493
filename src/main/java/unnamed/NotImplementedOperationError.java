/*
 * Error for operations that have no implementation; the int constructor ignores its argument and
 * uses a fixed message.
 */
package unnamed;

public final class NotImplementedOperationError extends Error {
    public NotImplementedOperationError(int unused) {
        super("An operation is not implemented.");
    }

    public NotImplementedOperationError(String message) {
        super(message);
    }
}
