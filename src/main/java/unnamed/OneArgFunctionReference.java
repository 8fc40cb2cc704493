/*
 * Adapts PhotoDoneHandler.whenDone to Function1: invoke passes its argument to the handler and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The function reference PhotoDoneHandler::whenDone, bound to its handler.
 */
public final class OneArgFunctionReference implements Function1 {
    public final Object receiver;

    /**
     * Only the receiver is kept; it must be a PhotoDoneHandler, or invoke's cast throws
     * ClassCastException.
     */
    public OneArgFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PhotoDoneHandler) receiver).whenDone(obj);
        return Unit.INSTANCE;
    }
}
