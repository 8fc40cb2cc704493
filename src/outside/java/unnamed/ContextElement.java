/*
 * Context element whose kind changes only getKey: kind 0 answers the shared KEY, and any other
 * kind answers itself. fold hands the accumulator and this element to the given function. plus,
 * get and minusKey pass straight through to ContextScope's helpers, with the same call for every
 * kind.
 */
package unnamed;

public final class ContextElement implements Parameter, Key {
    public static final ContextElement KEY = new ContextElement(0);
    public static final ContextElement IDENTITY = new ContextElement(1);
    public final int kind;

    public ContextElement(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object fold(Object obj, BinaryFunction binaryFunction) {
        // This single element is folded once, so the result is just the function applied to the
        // initial value and this element.
        switch (this.kind) {
            case 0:
                return binaryFunction.invoke(obj, this);
            default:
                return binaryFunction.invoke(obj, this);
        }
    }

    @Override
    public final t20 plus(t20 context) {
        switch (this.kind) {
            case 0:
                return ContextScope.plus(this, context);
            default:
                return ContextScope.plus(this, context);
        }
    }

    @Override
    public final Parameter get(Key key) {
        switch (this.kind) {
            case 0:
                return ContextScope.get(this, key);
            default:
                return ContextScope.get(this, key);
        }
    }

    @Override
    public final Key getKey() {
        switch (this.kind) {
            case 0:
                // KEY itself has kind 0, so KEY.getKey() returns KEY.
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final t20 minusKey(Key key) {
        switch (this.kind) {
            case 0:
                return ContextScope.minusKey(this, key);
            default:
                return ContextScope.minusKey(this, key);
        }
    }
}
