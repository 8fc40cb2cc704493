package unnamed;

public final class SuspendAction extends ArityLambda implements BinaryFunction {

    public SuspendAction(int i, ContinuationContext continuation) {
        super(i, continuation);
    }

    @Override
    public final ContinuationContext create(Object obj, ContinuationContext continuation) {
        return new SuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendAction create = (SuspendAction) create((Scope) obj, (ContinuationContext) obj2);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
