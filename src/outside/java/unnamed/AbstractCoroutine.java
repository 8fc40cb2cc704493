/*
 * Base for a coroutine that is both a job and the continuation of its own body. The constructor
 * attaches as parent the CancellableTask that callersContext.U returns for JobKey.key and stores
 * the context built by callersContext.R. startCoroutine launches a block according to the start
 * mode, and resumeWith turns the block's result into a completion attempt. onCompleted splits a
 * final state into onFailure for a ThrowableHolder and onSuccess for anything else, both empty
 * hooks that subclasses can override.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

public abstract class AbstractCoroutine extends AbstractJob implements Continuation, TokenProvider {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext callersContext, boolean active) {
        super(active);

        CancellableTask parentJob = (CancellableTask) callersContext.U(JobKey.key);
        attachParent(parentJob);
        this.context = callersContext.R(this);
    }

    @Override
    public final String cancellationMessage() {
        return this.getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final void handleCancellation(CompletionHandlerException cause) {
        CoroutineSupport.handleException(this.context, cause);
    }

    public void onFailure(Throwable e, boolean immediate) {
    }

    public void onSuccess(Object value) {
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = Results.exceptionOrNull(result);
        // A failed result is wrapped in a ThrowableHolder with its flag false, while a successful
        // one is passed through unchanged.
        Object state = tryComplete(failure != null ? new ThrowableHolder(failure, false) : result);
        // When tryComplete returns the alreadyCompleting marker, afterResume is not called.
        if (state == CoroutineSupport.alreadyCompleting) {
            return;
        }
        afterResume(state);
    }

    @Override
    public final void onCompleted(Object state) {
        if (state instanceof ThrowableHolder) {
            ThrowableHolder errorState = (ThrowableHolder) state;
            // immediate is true only when the holder's flag, read through its field updater,
            // equals 1.
            this.onFailure(errorState.cause, ThrowableHolder.flagUpdater.get(errorState) == 1);
        } else {
            this.onSuccess(state);
        }
    }

    @Override
    public final CoroutineContext getAuthState() {
        return this.context;
    }

    public final void startCoroutine(StartMode start, AbstractCoroutine receiver, BinaryFunction block) {
        Object result;
        CoroutineContext coroutineContext;
        Object oldContext;
        // Ordinal 0 resumes the intercepted body cancellably, 1 does nothing, 2 resumes it through
        // the interceptor, and 3 runs the block directly on the calling thread.
        switch (start.ordinal()) {
            case 0:
                try {
                    Unit unit = Unit.a;
                    Objects2.resumeCancellable(ContinuationFactory.intercepted(((BlockFactory) block).create(receiver, this)), unit);
                    return;
                } catch (Throwable e) {
                    Throwable e2 = e;
                    Throwable pureException = e2;
                    // A DispatchException is replaced by its l field before the coroutine is
                    // failed with it and it is rethrown to the caller.
                    if (e2 instanceof DispatchException) {
                        pureException = ((DispatchException) e2).l;
                    }
                    resumeWith(ResultWrapper.failure(pureException));
                    throw sneakyThrow(pureException);
                }
            case 1:
                return;
            case 2:
                Unit unit3 = Unit.a;
                ContinuationFactory.intercepted(((BlockFactory) block).create(receiver, this)).resumeWith(unit3);
                return;
            case 3:
                try {
                    coroutineContext = this.context;
                    // The context change is undone in finally, so a throwing block still restores
                    // the previous context before the failure is reported.
                    oldContext = ContextScope.updateContext(coroutineContext, null);
                    try {
                        TransactionRunner.checkArity(2, block);
                        result = block.invoke(receiver, this);
                    } finally {
                        ContextScope.restoreContext(coroutineContext, oldContext);
                    }
                } catch (Throwable e3) {
                    resumeWith(ResultWrapper.failure(e3 instanceof DispatchException ? ((DispatchException) e3).l : e3));
                    return;
                }
                // COROUTINE_SUSPENDED leaves completion to a later resumeWith; any other value
                // completes the coroutine now.
                if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                    return;
                }
                return;
            default:
                CoroutineMarker.unreachable();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves unchecked. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
