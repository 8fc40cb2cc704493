package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * Handles a corruption by delegating to the given function.
 */
public final class CorruptionHandlerAdapter implements h30 {
    public final ThrowingFunction callback;

    public CorruptionHandlerAdapter(ThrowingFunction function) {
        this.callback = function;
    }

    /**
     * Whatever the function returns or throws passes through unchanged.
     */
    @Override
    public Object b(CorruptionException corruptionException) {
        return this.callback.invoke(corruptionException);
    }
}
