/*
 * Adapts one of three lambda types to ValueCallback, with the type picked by kind: 0 for
 * CallbackLambda, 1 for DispatchLambda, and any other value for LambdaDispatcher2. accept forwards
 * the value to that lambda. equals and hashCode both go by the wrapped lambda, so two wrappers
 * around the same lambda are equal and hash alike.
 */
package unnamed;

public final class FunctionDelegateWrapper implements ValueCallback, FunctionDelegateHolder {

    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or every method's cast throws
     * ClassCastException.
     */
    public final ThrowingFunction delegate;

    public FunctionDelegateWrapper(final ThrowingFunction functionDelegate, final int kind) {
        this.kind = kind;
        this.delegate = functionDelegate;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0:
                ((CallbackLambda) this.delegate).invoke(value);
                return;
            case 1:
                ((DispatchLambda) this.delegate).invoke(value);
                return;
            default:
                ((LambdaDispatcher2) this.delegate).invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(final Object other) {
        // Equality is reference identity between this delegate and the other holder's delegate,
        // and kind is not compared. The other object must be both a ValueCallback and a
        // FunctionDelegateHolder.
        if (other instanceof ValueCallback && other instanceof FunctionDelegateHolder) {
            switch (this.kind) {
                case 0:
                    return (CallbackLambda) this.delegate == ((FunctionDelegateHolder) other).getFunctionDelegate();
                case 1:
                    return (DispatchLambda) this.delegate == ((FunctionDelegateHolder) other).getFunctionDelegate();
                default:
                    return (LambdaDispatcher2) this.delegate == ((FunctionDelegateHolder) other).getFunctionDelegate();
            }
        } else {
            return false;
        }
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (CallbackLambda) this.delegate;
            case 1:
                return (DispatchLambda) this.delegate;
            default:
                return (LambdaDispatcher2) this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((CallbackLambda) this.delegate).hashCode();
            case 1:
                return ((DispatchLambda) this.delegate).hashCode();
            default:
                return ((LambdaDispatcher2) this.delegate).hashCode();
        }
    }
}
