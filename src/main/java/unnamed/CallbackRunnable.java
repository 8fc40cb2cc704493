package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tells a CompletionListener the outcome (exception or null); ResultNotifier posts it to the main
 * thread.
 */
public final class CallbackRunnable extends Lambda implements Function0 {
    public final int kind;
    public final CompletionListener listener;
    public final Throwable error;

    public CallbackRunnable(CompletionListener listener, Throwable error, int kind) {
        super(0);
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        listener.onComplete(error);
        return Unit.INSTANCE;
    }
}
