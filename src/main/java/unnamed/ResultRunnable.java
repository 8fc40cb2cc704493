package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hands a success value to its callback; ResultNotifier posts it to the main thread.
 */
public final class ResultRunnable extends Lambda implements Function0 {
    public final int kind;
    public final SuccessCallback callback;
    public final Object value;

    public ResultRunnable(SuccessCallback callback, Object value, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        callback.onSuccess(value);
        return Unit.INSTANCE;
    }
}
