/*
 * Coroutine context that pairs a wrapped context with a Throwable; fold, plus, get and minusKey
 * all forward to the wrapped context, so for element lookup and combination it acts exactly like
 * that context.
 */
package unnamed;

public final class ExceptionContext implements CoroutineContext {

    public final CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return this.context.plus(other);
    }

    @Override
    public final Element get(Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return this.context.minusKey(key);
    }
}
