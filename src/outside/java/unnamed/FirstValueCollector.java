/*
 * Writes each emitted value into the shared cache's l field and then throws AbortFlowException
 * carrying this collector, so emit never returns normally and the emitting flow stops after one
 * value. Both kinds behave the same way.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class FirstValueCollector implements ValueCollector {
    public final int kind;
    public final ResultCache cache;

    public FirstValueCollector(int kind, ResultCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final Object emit(Object value, SuspendCallback continuation) {
        int kind1 = this.kind;
        ResultCache cache = this.cache;
        switch (kind1) {
            case 0:
                cache.l = value;
                throw new AbortFlowException(this);
            default:
                cache.l = value;
                throw new AbortFlowException(this);
        }
    }
}
