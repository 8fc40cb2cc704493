/*
 * Wraps a FailureListener and a Throwable as a no-argument Kotlin function: invoking it passes the
 * stored error to the listener's onFailure and returns Unit, whatever kind holds.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ErrorCallback extends Lambda implements Function0 {
    public final int kind;
    public final FailureListener callback;
    public final Throwable error;
    public ErrorCallback(FailureListener callback, Throwable error, int kind) {
        // Zero is the lambda's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                callback.onFailure(error);
                return Unit.INSTANCE;
            }
            default: {
                callback.onFailure(error);
                return Unit.INSTANCE;
            }
        }
    }
}
