/*
 * Kotlin coroutine lambda whose body only rethrows a failed result. invoke creates a fresh
 * instance for the given continuation and runs that body once, returning Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public SuspendAction(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the new instance is created with arity 2 to match the
        // two-argument Function2.
        return new SuspendAction(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendAction create = (SuspendAction) create((CoroutineScope) obj, (Continuation) obj2);
        create.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
