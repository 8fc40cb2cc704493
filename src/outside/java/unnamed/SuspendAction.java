package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class SuspendAction extends ArityLambda implements BinaryFunction {

    public SuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendAction create = (SuspendAction) create((Scope) obj, (Continuation) obj2);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
