/*
 * Immutable cancellation outcome with an optional cause; the two shared instances exist only when
 * cause generation is off.
 */
package unnamed;

public final class CancellationResult {
    public final boolean cancelled;
    public final Throwable cause;
    public static CancellationResult NOT_CANCELLED;
    public static CancellationResult CANCELLED;

    public CancellationResult(Throwable cause, boolean cancelled) {
        this.cancelled = cancelled;
        this.cause = cause;
    }

    static {
        // With GENERATE_CANCELLATION_CAUSES set, both shared constants stay null, so code using
        // them must build its own instances.
        if (CancellationFlags.GENERATE_CANCELLATION_CAUSES) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancellationResult(null, false);
            CANCELLED = new CancellationResult(null, true);
        }
    }
}
