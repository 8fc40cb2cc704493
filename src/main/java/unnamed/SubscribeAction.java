/*
 * Runs a stored task for a subscribing visitor in one of two ways, chosen by mode. Mode 0 passes
 * the task a RuntimeWrapper built around the visitor and leaves the reporting of results to the
 * task. Any other mode calls the task with no argument and passes its return value to onSuccess or
 * its throwable to onError. In both modes the visitor gets its handle through onSubscribe before
 * the task runs.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

public final class SubscribeAction extends ActionHandler {

    /**
     * Mode 0 requires task to be a ThrowingFunction; any other value requires a Function0.
     */
    public final int mode;
    public final Function task;

    public SubscribeAction(final Function task, final int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void visit(final ActionVisitor actionVisitor) {
        switch (this.mode) {
            case 0: {
                final RuntimeWrapper runtimeWrapper = new RuntimeWrapper(actionVisitor);
                actionVisitor.onSubscribe(runtimeWrapper);
                try {
                    ((ThrowingFunction)this.task).invoke(runtimeWrapper);
                } catch (Throwable t) {
                    // A throw from the task, including a failed cast of task, goes to the
                    // wrapper's fail method instead of leaving visit.
                    runtimeWrapper.fail(t);
                }
                break;
            }
            default: {
                final CancelSignal cancelSignal = new CancelSignal();
                actionVisitor.onSubscribe(cancelSignal);
                // The task is not run at all if the visitor cancelled during onSubscribe.
                if (!cancelSignal.cancelled) {
                    Object b;
                    try {
                        b = ((Function0)this.task).invoke();
                    } catch (Throwable t2) {
                        // Wrapping the throwable in a FailureResult lets the success check and the
                        // error check below work on one value.
                        b = new FailureResult(t2);
                    }
                    // Cancellation is checked again after the task, so a cancel made while it ran
                    // stops both onSuccess and onError.
                    if (!(b instanceof FailureResult) && !cancelSignal.cancelled) {
                        actionVisitor.onSuccess(b);
                    }
                    final Throwable a = ResultUnwrapper.exceptionOrNull(b);
                    if (a != null && !cancelSignal.cancelled) {
                        actionVisitor.onError(a);
                    }
                }
                break;
            }
        }
    }
}
