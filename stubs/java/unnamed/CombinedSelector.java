package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for Fotoapparat's internal filtered selector under the name the camera controller uses
 * (kind 25): the outer selector picks among the options the inner predicate accepts.
 */
public final class CombinedSelector implements ThrowingFunction {
    public final ThrowingFunction outer;
    public final int kind;
    public final ThrowingFunction inner;

    public CombinedSelector(ThrowingFunction outer, int kind, ThrowingFunction inner) {
        this.outer = outer;
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke(Object arg) {
        ArrayList accepted = new ArrayList();
        for (Object item : (Iterable) arg) {
            if (Boolean.TRUE.equals(inner.invoke(item))) {
                accepted.add(item);
            }
        }
        return outer.invoke(accepted);
    }
}
