package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

/**
 * Runs one of several unrelated background jobs chosen by kind. Target and argument are cast to
 * the types that case expects, so a mismatched pairing fails with ClassCastException when call()
 * runs.
 */
public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskCallable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        int kind = this.kind;
        // Only case 5, a pending camera result turned by a transformer, is built here; the other
        // cases stay in the copy in src/outside/java.
        switch (kind) {
            case 5:
                ThrowingFunction resultHandler = (ThrowingFunction) this.target;
                // This blocks until the future finishes. ExecutionException and
                // InterruptedException propagate out of call().
                resultHandler.invoke(((PendingResult) this.argument).future.get());
                return Unit.INSTANCE;
        }
        return null;
    }
}
