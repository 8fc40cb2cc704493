/*
 * Completes a shared ResultNotifier once, then gives each waiting callback its outcome. Mode 0
 * completes it with a failure, where the value is a Throwable; any other mode completes it with
 * the value as a success. The result field is checked and set under the notifier's lock, which
 * turns later completions into no-ops. Each callback list is drained with Iterator.remove, so
 * every callback is posted at most once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda implements ThrowingFunction {

    /**
     * 0 selects the failure path; any other value selects the success path.
     */
    public final int mode;
    public final CompositeDelegate owner;

    public CompletionHandler(CompositeDelegate owner, int mode) {
        // Arity 1 for the Kotlin Lambda base, matching invoke's single argument.
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                Throwable exception = (Throwable) value;
                ResultNotifier notifier = (ResultNotifier) this.owner.delegate;
                synchronized (notifier) {
                    // A non-null result means the notifier has already completed, so a second
                    // failure or success is dropped without notifying anyone.
                    if (notifier.result == null) {
                        FailureResult failure = new FailureResult(exception);
                        notifier.result = new ResultUnwrapper(failure);
                        Iterator pending = notifier.pendingCallbacks.iterator();

                        while (pending.hasNext()) {
                            PendingCallback next = (PendingCallback) pending.next();
                            FailureListener idGen = next.idGenerator;
                            // A pending callback without a failure listener gets nothing on
                            // failure, but it is still removed.
                            if (idGen != null) {
                                ResultNotifier.postToMainThread(
                                        new ErrorCallback(idGen, exception, 1));
                            }

                            pending.remove();
                        }

                        Iterator postCallback = notifier.mainThreadPosts.iterator();

                        while (postCallback.hasNext()) {
                            CompletionListener next = (CompletionListener) postCallback.next();
                            // General listeners get the exception here; on the success path they
                            // get null instead.
                            ResultNotifier.postToMainThread(
                                    new CallbackRunnable(next, exception, 10));
                            postCallback.remove();
                        }
                    }
                }
                // The return value is Unit.INSTANCE in every mode.
                return Unit.INSTANCE;
            }
            default: {
                ResultNotifier notifier = (ResultNotifier) this.owner.delegate;
                synchronized (notifier) {
                    if (notifier.result == null) {
                        // The raw value is stored, while the failure path wraps the exception in
                        // FailureResult first.
                        notifier.result = new ResultUnwrapper(value);
                        Iterator pending = notifier.pendingCallbacks.iterator();

                        while (pending.hasNext()) {
                            PendingCallback next = (PendingCallback) pending.next();

                            SuccessCallback callback = next.successCallback;
                            if (callback != null) {
                                ResultNotifier.postToMainThread(
                                        new ResultRunnable(callback, value, 1));
                            }

                            pending.remove();
                        }

                        Iterator postCallback = notifier.mainThreadPosts.iterator();

                        while (postCallback.hasNext()) {
                            CompletionListener next = (CompletionListener) postCallback.next();
                            ResultNotifier.postToMainThread(
                                    new CallbackRunnable(next, null, 10));
                            postCallback.remove();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
