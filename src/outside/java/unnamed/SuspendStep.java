/*
 * Continuation step whose invokeSuspend passes its input to pi2.B and returns that same object.
 */
package unnamed;

public final class SuspendStep extends b20 {

    @Override
    public final Object invokeSuspend(Object obj) {
        pi2.B(obj);
        return obj;
    }

    public SuspendStep(z10 completion, t20 context) {
        super(completion, context);
    }
}
